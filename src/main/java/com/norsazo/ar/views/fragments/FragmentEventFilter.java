package com.norsazo.ar.views.fragments;

import androidx.fragment.app.Fragment;

import com.norsazo.framework.base.MessageDialog;

import io.reactivex.functions.Predicate;

/**
 * Filter of screen events; kind picks the job. Kind 2 (target a fragment, payload the idea name):
 * the colour availability check — a colour already in the idea passes (and the user is told so),
 * so that only an available colour goes on to be saved.
 */
public final class FragmentEventFilter implements Predicate<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public FragmentEventFilter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean test(Object value) {
        if (Boolean.TRUE.equals(value)) {
            return false;
        }
        Fragment fragment = (Fragment) target;
        if (fragment.getActivity() != null) {
            new MessageDialog(fragment.getActivity(), androidx.activity.j.p(fragment.getContext(), "workspace_colour_exists")
                    + " '" + payload + "'").show();
        }
        return true;
    }
}
