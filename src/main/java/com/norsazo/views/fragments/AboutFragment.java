/*
 * Supplies LicenseListFragment as the first screen of the About screen's child container, which
 * ContainerFragment asks for through createRootFragment.
 */
package com.norsazo.views.fragments;

import androidx.fragment.app.Fragment;
import com.norsazo.framework.base.ContainerFragment;


/**
 * "About" from the drawer: hosts the app information and licence list in its child container,
 * where a chosen licence's text opens on the child back stack.
 */
public class AboutFragment extends ContainerFragment {

    @Override
    protected Fragment createRootFragment() {
        return new LicenseListFragment();
    }
}
