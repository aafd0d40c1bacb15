/*
 * Hosts one page in child_fragment_container and decides only once which page it is. The palette
 * is used when isPicking finds a picking marker, otherwise the browsing pager. The start page
 * shares this flow's arguments, and results this flow receives are passed on to every child.
 * selectedPage is static, so ColourPickerFragment reads and writes one value across all flows in
 * the process.
 */
package com.norsazo.views.fragments.colours;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentParentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;

/**
 * The colours section. Opened to browse (arguments "FLOW_INITIATOR", "launch_page": a non-empty
 * launch page opens the colour picker page), it shows ColourPickerFragment. Opened to pick a
 * colour for a product or the paint calculator ("args_from_product_details", "product_colors",
 * "collectionId", ...), it shows ColourPaletteFragment, which answers this fragment's target.
 */
public class ColourPickerFlow extends BaseFragment {

    /** The page of the colours section shown last (see ColourPickerFragment's page constants). */
    public static int selectedPage;

    public FragmentParentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child manager restores the page it had. A new page is therefore added
        // only when the container is empty; otherwise two pages would stack.
        if (getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null) {
            Fragment start = isPicking() ? new ColourPaletteFragment() : new ColourPickerFragment();
            // A picking palette answers this flow's target (it lives in another fragment manager).
            start.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_fragment_container, start, start.getClass().getName())
                    .commit();
        }
    }

    /** True when opened to choose a colour for a product, not to browse. */
    public boolean isPicking() {
        Bundle arguments = getArguments();
        // Any one marker is enough; arguments with only launch_page lead to browsing.
        return arguments != null && (arguments.getBoolean("args_from_product_details")
                || arguments.containsKey("product_colors") || arguments.containsKey("collectionId"));
    }

    /**
     * Results for this flow (a new idea made from the colour of the year, request 101) go on to
     * the pages inside it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child gets the same request code, result code and data.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            child.onActivityResult(requestCode, resultCode, data);
        }
    }
}
