/*
 * Predicate that is true for each permission the app does not hold yet, so filtering a list of
 * permissions leaves only the ones still to request.
 */
package com.norsazo.views.fragments.userprofile;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.function.Predicate;

/**
 * Keeps the permissions the profile screen's app does not hold yet.
 */
public class PermissionFilter implements Predicate<String> {
    public final ProfilePhotoFragment fragment;

    public PermissionFilter(ProfilePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(String permission) {
        // requireContext throws while the fragment is not attached, so the filter can only be used
        // while ProfilePhotoFragment is added.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED;
    }
}
