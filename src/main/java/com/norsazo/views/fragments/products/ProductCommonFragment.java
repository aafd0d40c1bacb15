/*
 * Creates the product details screen once, in onViewCreated, and only when the child container is
 * empty, so recreation keeps the restored child. The child gets a copy of this fragment's
 * arguments with the idea id copied to the key it reads. Back presses reach a callback tied to the
 * view's lifecycle, which unwinds the child back stack first. When that stack is empty, the
 * callback disables itself and dispatches the press again so the activity's next handler runs.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.de.dulux.R;

/**
 * Holds the product details screen in its child container, where the product screen also opens
 * the colour palette and a new idea. Back pops those first. The arguments are the product
 * screen's (product_key, color_key, isFromColorDetail, idea keys, ...).
 */
public class ProductCommonFragment extends Fragment {

    public FragmentParentBinding binding;

    public static ProductCommonFragment newInstance(Bundle arguments) {
        ProductCommonFragment fragment = new ProductCommonFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null) {
            // Copying leaves this fragment's own arguments unchanged.
            Bundle arguments = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            // The product screen reads the idea id as "idea_key"; callers pass "idea_id_key"
            if (arguments.containsKey("idea_id_key") && !arguments.containsKey("idea_key")) {
                arguments.putInt("idea_key", arguments.getInt("idea_id_key"));
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, ProductDetailsFragment.newInstance(arguments), ProductDetailsFragment.TAG)
                    .commit();
        }
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                } else {
                    // Disabling first keeps the re-dispatched press from landing here again; the
                    // callback stays disabled for the rest of this view's life.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }
}
