/*
 * Builds the products section as a two-page ViewPager2 with matching tabs: page 0 lists all
 * products and page 1 hosts the finder through ProductsHolder.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.norsazo.databinding.FragmentProductsMainBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * The products section: two pages, all products (by category) and the product finder.
 */
public class ProductsTabs extends Fragment {

    /**
     * Page indexes shared by createFragment and the tab titles; any position other than
     * PAGE_PRODUCTS gets the finder and its title.
     */
    public static final int PAGE_PRODUCTS = 0;
    public static final int PAGE_FINDER = 1;

    public FragmentProductsMainBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_products_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // FragmentStateAdapter asks for a page whenever it needs one, so a new instance
                // must be returned on each call.
                return position == PAGE_PRODUCTS ? new ProductListFragment() : new ProductsHolder();
            }

            @Override
            public int getItemCount() {
                // Must match the page constants; a third page would also get a ProductsHolder from
                // createFragment.
                return 2;
            }
        });
        // attach() links the tabs to the pages and calls this lambda once per tab to set its
        // title.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(MarketTexts.getText(getContext(),
                position == PAGE_PRODUCTS ? "mainmenu_productsTitle" : "productfinder_title"))).attach();
    }
}
