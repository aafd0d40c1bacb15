/*
 * Hosts the step-by-step product finder as a page of the products section by placing one
 * ProductStepFragment in its child container. The finder checks for this holder as its parent to
 * decide how back and show-all behave.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.de.dulux.R;

/**
 * The product finder page of the products section: the finder's steps run in its child
 * container. listener is the section (ProductsTabs) when the page sits in it; the finder's
 * "all products" button switches the section back to its first page.
 */
public class ProductsHolder extends Fragment {

    public FragmentParentBinding binding;
    public Object listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so it is whatever fragment hosts this page, or null when the page is
        // added straight to an activity.
        listener = getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child fragment manager restores the finder itself, so a
        // new one is added only when the container is still empty.
        if (getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, new ProductStepFragment())
                    .commit();
        }
    }
}
