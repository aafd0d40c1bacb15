/*
 * Shows one inspiration trend: its title, description and detail image, plus its colours loaded
 * through the view model. The trend arrives as the inspiration_model parcelable argument in
 * onCreate, which also logs an item-list analytics event. onViewCreated fills in the text and
 * image, and onActivityCreated, which runs after it, logs a view-detail event and subscribes to
 * the colour load, keeping the subscription for onDestroyView to dispose. Choosing a colour, by id
 * or by Color object, adds a colour detail page to the activity.
 */
package com.norsazo.views.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.adapters.InspirationColoursAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.analytics.ItemListAnalytics;
import com.norsazo.ar.views.fragments.ScreenValueConsumer;
import com.norsazo.databinding.FragmentInspirationDetailsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ImageUtils;
import com.norsazo.viewmodels.fragmentviewmodel.InspirationDetailViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import java.util.Collections;
import java.util.List;

public class InspirationDetailFragment extends BaseFragment implements InspirationColoursAdapter.Listener {
    /**
     * Set only from the inspiration_model argument; every lifecycle method here reads it without
     * checking, so the fragment needs that argument.
     */
    public InspirationModelWithColourList inspirationModel;
    public InspirationDetailViewModel viewModel;
    public FragmentInspirationDetailsBinding binding;
    public CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            inspirationModel = getArguments().getParcelable("inspiration_model");
        }

        String colourCollectionId = inspirationModel.trendsCollection.getColorCollectionId();

        // Logs a list of a single item built from the colour collection id and 1, under the
        // trend's display name with an empty last argument.
        List<ItemListAnalytics.Item> list = Collections.singletonList(new ItemListAnalytics.Item(colourCollectionId, 1));

        ItemListAnalytics.getInstance(getContext()).logItemList(getContext(), list, inspirationModel.trendsCollection.getDisplayName(), "");
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspiration_details, container, false);
        AnalyticsBridge.getInstance().setScreenName(InspirationDetailFragment.class,"idea_detail");
        // inspiration_detail is set right after idea_detail, so it is the last screen name set
        // here.
        AnalyticsBridge.getInstance().setScreenName(InspirationDetailFragment.class,"inspiration_detail");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(InspirationDetailViewModel.class);

        TrendsCollection  trendsCollection  = inspirationModel.getTrendsCollection();

        AnalyticsEvents.logViewItemDetail("Inspiration", trendsCollection.getColorCollectionId(), trendsCollection.getDisplayName(), "");
        // A new container on every call, because onDestroyView disposes the old one and a disposed
        // container disposes anything added to it later.
        disposables = new CompositeDisposable();
        // Colours are loaded by the trend collection id, while both analytics calls use the colour
        // collection id.
        io.reactivex.Observable observable =
                viewModel.loadTrendColours(inspirationModel.trendsCollection.getTrendCollectionId());
        // ScreenValueConsumer kind 2 receives each emitted value.
        ScreenValueConsumer colourConsumer = new ScreenValueConsumer(this, 2);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // handles each emitted item with the consumer; errors and completion are ignored
        Disposable subscribe = new ObservableDoOnEach<>(observable, colourConsumer,
                emptyConsumer, emptyAction, emptyAction).subscribe();

        // Kept so onDestroyView can end the load when the view goes away.
        disposables.add(subscribe);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).showToolbar();

        // Runs before onActivityCreated, so the title and description show before any colours
        // arrive.
        binding.titleText.setText(inspirationModel.trendsCollection.getDisplayName());
        binding.descriptionText.setText(inspirationModel.trendsCollection.getDisplayDescription());

        String imageName = inspirationModel.trendsCollection.getImageDetailFilepath();
        // A null path leaves the image view as the layout set it, and so does a drawable that
        // comes back null; a path such as "a/b.jpg" is looked up as "a-b.jpg".
        if (imageName != null) {
            // image files are looked up with '/' replaced by '-'
            imageName = imageName.replaceAll("/", "-");
            BitmapDrawable drawable =
                    ImageUtils.loadDrawable(getContext(), imageName);
            if (drawable != null) {
                binding.detailImage.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposed, not cleared, so this container cannot be reused; onActivityCreated makes a new
        // one for the next view.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onColourIdSelected(String collectionId) {
        // Builds the detail page from the id alone; onColourSelected builds it from a full Color,
        // and both add it under the same tag.
        ColourDetailPageFragment colourDetailFragment = new ColourDetailPageFragment(collectionId);
        ((MainActivity) getActivity()).addFragment(colourDetailFragment,
                "tag_color_detail_page_fragment");
    }

    @Override
    public void onColourSelected(Color color, String tag) {
        ColourDetailPageFragment colourDetailFragment = new ColourDetailPageFragment(color);
        ((MainActivity) getActivity()).addFragment(colourDetailFragment,
                "tag_color_detail_page_fragment");
    }
}
