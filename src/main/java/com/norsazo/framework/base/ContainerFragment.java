/*
 * Host screen that inflates fragment_parent and keeps a stack of child screens in
 * binding.childContainer through its child FragmentManager. onViewCreated adds the root only when
 * the container is empty, so a restored child survives recreation. reset pops the child stack back
 * to the root. refresh asks the top child to reload or to update its ideas.
 */
package com.norsazo.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

/**
 * A screen that hosts its own screens: the root of a bottom tab, or About. They are opened in
 * binding.childContainer, on the child back stack; the first one is given by createRootFragment().
 */
public abstract class ContainerFragment extends Fragment {

    public FragmentParentBinding binding;

    /** The first of the hosted screens. */
    protected abstract Fragment createRootFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores its own fragments, and adding the root again
        // would place a second copy.
        if (getChildFragmentManager().findFragmentById(binding.childContainer.getId()) == null) {
            Fragment root = createRootFragment();
            if (root != null) {
                // commitNow places the root at once, before the view is used. The root is not put
                // on the back stack, so popping never removes it.
                getChildFragmentManager().beginTransaction()
                        .replace(binding.childContainer.getId(), root, root.getClass().getName())
                        .commitNow();
            }
        }
    }

    /**
     * Goes back to the tab's first screen (before a deep link opens another one).
     */
    public void reset() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // Popping inclusive to the first entry removes everything pushed over the root. For
            // example, stack [B, C] empties and the root stays.
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The tab is shown again: the screen on top loads its content again.
     */
    public void refresh() {
        if (!isAdded() || binding == null) {
            return;
        }
        Fragment child = getChildFragmentManager().findFragmentById(binding.childContainer.getId());
        // Reloadable is checked first, so a child that is both only reloads.
        if (child instanceof ReloadableFragment) {
            ((ReloadableFragment) child).reload();
        } else if (child instanceof IdeaViewModel.Listener) {
            // My ideas: an idea may have been created, changed or deleted on the screen above it.
            ((IdeaViewModel.Listener) child).onIdeasChanged();
        }
    }

    /**
     * Switches the app to a section (implemented by the activity).
     */
    public interface NavigatorCallback {
        void navigateTo(int destination, Bundle arguments);
    }
}
