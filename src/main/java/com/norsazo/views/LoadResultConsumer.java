/*
 * Routes one asynchronous result to the screen that asked for it: the constructor stores a target
 * object and a kind, and accept casts both the target and the value according to that kind. Store
 * results arrive through the StoreListener callback instead of accept. A target or value of
 * another type than its kind expects fails with a ClassCastException at the cast.
 */
package com.norsazo.views;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.InspirationAdapter;
import com.norsazo.adapters.VideoGuideAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.VideoListFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.stores.StoreInfoFragment;
import com.norsazo.views.fragments.stores.interfaces.StoreListener;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * A lambda whose kind picks the job.
 * Kind 7 (target a StoreInfoFragment): the stores loaded become its store cards; a fragment no
 * longer shown ignores them.
 * Kind 2 (target a MainActivity): the colour of a deep link opens on its detail screen.
 * Kinds 3 (InspirationFragment), 4 (VideoListFragment), 6 (NewIdeaFragment) and 8
 * (ProductFilterFragment): see accept.
 */
public final class LoadResultConsumer implements StoreListener, Consumer<Object> {
    /**
     * Held as Object; each branch casts it to the class its kind expects.
     */
    public final Object target;
    public final int kind;

    public LoadResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStoresLoaded(List stores) {
        StoreInfoFragment fragment = (StoreInfoFragment) target;
        // Such a fragment keeps its previous stores, and its list is left untouched.
        if (fragment.getActivity() == null || fragment.recyclerView == null) {
            return;
        }
        // The stores are put on the fragment first, so the fragment holds them when setUpStoreList
        // is called with it.
        fragment.stores = stores;
        StoreInfoFragment.setUpStoreList(fragment);
    }

    /** Kind 2: a deep link's colour opens; kind 8: the products found for the selected filters are shown. */
    @Override
    public void accept(Object value) {
        // Kind 7 and any value not listed here fall through the switch and do nothing, so a
        // consumer of kind 7 acts only through onStoresLoaded.
        switch (kind) {
            case 2:
                ((MainActivity) target).loadFragment(new ColourDetailPageFragment((Color) value));
                return;
            case 8:
                ((ProductFilterFragment) target).showFilteredProducts((List) value);
                return;
            case 3:
                // Kind 3: the inspirations are listed in the InspirationFragment.
                InspirationFragment inspirationFragment = (InspirationFragment) target;
                // Clearing before adding replaces the contents rather than appending, so a second
                // emission doesn't double the list; that same list object is then given to the
                // adapter.
                inspirationFragment.inspirationItems.clear();
                inspirationFragment.inspirationItems.addAll((List<InspirationModelWithColourList>) value);
                // Each emission sets a new layout manager and a new adapter instead of updating
                // the old ones.
                inspirationFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(inspirationFragment.getContext()));
                inspirationFragment.binding.recyclerView.setAdapter(
                        new InspirationAdapter(inspirationFragment.inspirationItems, inspirationFragment));
                return;
            case 4:
                // Kind 4: the video guides are listed in the VideoListFragment.
                VideoListFragment videoListFragment = (VideoListFragment) target;
                videoListFragment.binding.videoList.setLayoutManager(new LinearLayoutManager(videoListFragment.getContext()));
                videoListFragment.binding.videoList.setAdapter(new VideoGuideAdapter((List) value));
                return;
            case 6:
                // Kind 6: the new idea is stored under the id; the screen that asked for it gets it
                // and the new-idea screen closes.
                ((NewIdeaFragment) target).onIdeaSaved((Long) value);
                return;
        }
    }
}
