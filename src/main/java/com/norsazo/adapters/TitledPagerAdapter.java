/*
 * Pages through fragments held in a list, with titles taken from a parallel list at the same
 * index. Both lists are filled from outside and must stay the same length.
 */
package com.norsazo.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class TitledPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList fragments = new ArrayList<>();
    public ArrayList titles = new ArrayList<>();

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Every page is reported as gone, so notifyDataSetChanged makes the pager drop all pages and
     * rebuild them from the lists.
     */
    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);

    }

}
