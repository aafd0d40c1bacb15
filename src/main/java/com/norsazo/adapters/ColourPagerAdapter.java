/*
 * Supplies the tabs of a colour detail screen: a product tab at position 0 and a combination tab
 * at position 1. Each tab is created fresh, with the colour and idea details packed into its
 * argument bundle. The idea id decides which extras the product tab receives, while the
 * combination tab always gets the idea fields.
 */
package com.norsazo.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColorDetailCombinationTabFragment;
import com.norsazo.views.fragments.colours.ColorDetailProductTabFragment;

/**
 * Fragment pager adapter for Colour tabs.
 */
public final class ColourPagerAdapter extends FragmentStatePagerAdapter {

    public Color color;
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    /**
     * Only positions 0 and 1 produce a fragment, so this count is expected to be at most 2.
     */
    public int pageCount;
    public boolean fromRecentlyViewed;

    public ColourPagerAdapter(FragmentManager fm, int pageCount, Color color, int ideaId, String ideaName, String ideaSpace, boolean fromRecentlyViewed) {
        super(fm);
        this.pageCount = pageCount;
        this.color = color;
        this.ideaId = ideaId;
        this.ideaName = ideaName;
        this.ideaSpace = ideaSpace;
        this.fromRecentlyViewed = fromRecentlyViewed;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0:
                // With ideaId 5 the product tab gets the idea id, name and space along with the
                // colour. With ideaId 0 or below it gets the colour and the recently-viewed flag
                // instead.
                if(ideaId > 0) {
                    Fragment fragment = new ColorDetailProductTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("idea_id", ideaId);
                    bundle.putString("idea_name", ideaName);
                    bundle.putString("idea_space", ideaSpace);
                    bundle.putParcelable("color_model", color);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    Fragment fragment = new ColorDetailProductTabFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("color_model", color);
                    bundle.putBoolean("is_from_recently_viewed_item", fromRecentlyViewed);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            case 1: {
                // The combination tab receives the idea fields whatever ideaId is, including 0,
                // but never the recently-viewed flag.
                Fragment fragment = new ColorDetailCombinationTabFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("color_model", color);
                bundle.putInt("idea_id", ideaId);
                bundle.putString("idea_name", ideaName);
                bundle.putString("idea_space", ideaSpace);
                fragment.setArguments(bundle);
                return fragment;
            }
            default: return null;
        }
    }
}
