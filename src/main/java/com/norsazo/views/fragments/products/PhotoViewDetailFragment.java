/*
 * Builds one ViewImageFragment per image path in onCreate and pages through them in the child
 * container. fragmentList starts with a null placeholder, so index 1 is always the photo on
 * screen. onViewCreated shows the first photo only when the container has no child yet, so a
 * recreated view keeps the restored one. showFragment swaps the child and then trims the list,
 * keeping that index-1 rule for the tap handler.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickHandler;

import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.views.fragments.ViewImageFragment;

import java.util.ArrayList;

/**
 * Full-screen photos (argument "images": image paths), one ViewImageFragment each in the child
 * container. fragmentList holds the photo before the shown one (null for the first), the shown one
 * and the ones after it, so a tap on the photo (ClickHandler 15) shows fragmentList[2], or leaves
 * after the last photo.
 */
public class PhotoViewDetailFragment extends Fragment {

    public FragmentParentBinding binding;
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getArguments() != null ? getArguments().getStringArrayList("images") : null;
        // The leading null lets index 1 hold the shown photo from the start, e.g. three paths give
        // [null, p1, p2, p3].
        fragmentList.add(null);
        if (images != null) {
            for (String image : images) {
                Bundle arguments = new Bundle();
                arguments.putString("image_path", image);
                ViewImageFragment fragment = new ViewImageFragment();
                fragment.setArguments(arguments);
                fragmentList.add(fragment);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.childContainer.setOnClickListener(new ClickHandler(this, 15));
        // A size above one means at least one path was given; the container check keeps a restored
        // child from being replaced.
        if (fragmentList.size() > 1 && getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null) {
            showFragment(fragmentList.get(1));
        }
    }

    /**
     * Shows the photo; the list then starts with the photo before it.
     */
    public final void showFragment(Fragment fragment) {
        // The index is taken before trimming; a fragment not in the list gives -1 and trims
        // nothing.
        int index = fragmentList.indexOf(fragment);
        getChildFragmentManager().beginTransaction().replace(R.id.child_fragment_container, fragment).commit();
        // Drops everything before the predecessor, e.g. showing p2 at index 2 removes the null and
        // leaves [p1, p2, p3] with p2 at index 1; at index 1 or below nothing is removed.
        if (index > 1) {
            fragmentList.subList(0, index - 1).clear();
        }
    }

    public final void popStack() {
        // Pops only when the parent has a back stack; otherwise it does nothing.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        }
    }
}
