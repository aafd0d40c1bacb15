/*
 * Shows colour palettes in a horizontal snapping list and routes colour clicks. onCreate reads the
 * position and idea fields and opens the preferences used by refresh, and onViewCreated sets up
 * the list layout and snap helper. onActivityCreated creates viewModel and subscribes to the
 * colour wall count stream, whose items go to a ResultConsumer on the main thread. A click either
 * returns a reordered colour list to a BottomSheetChildFragment target or opens a colour detail
 * page, optionally swapping in a same-named colour that has tester products. Subscriptions live in
 * disposables and are cleared in onStop.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ColorPaletteAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.EventTracker;
import com.norsazo.ar.views.fragments.BottomSheetChildFragment;
import com.norsazo.ar.views.fragments.ColorFunction;
import com.norsazo.ar.views.fragments.ColorWallCountMapper;
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper;
import com.norsazo.databinding.FragmentColorPillarBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.ResultConsumer;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.ColorPaletteViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.VideoListViewModel;
import com.norsazo.views.Refreshable;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ColorPillarFragment extends Fragment implements Refreshable, ColorPaletteAdapter.OnColorClickListener {
    public FragmentColorPillarBinding binding;
    // Filled from the "position" argument and later overwritten in onColorClicked with the first
    // completely visible list item, which LinearLayoutManager reports as -1 when no item is fully
    // visible.
    public int position;
    public int ideaId;
    public String ideaName;
    public LinearLayoutManager layoutManager;
    // Created in onActivityCreated; onColorClicked uses its application for repository access, so
    // clicks rely on it being set.
    public ColorPaletteViewModel viewModel;
    public CustomLinearSnapHelper snapHelper;
    public static final int DEFAULT_INDEX = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public VideoListViewModel videoListViewModel;
    public String ideaSpace;
    public SharedPreferenceManager preferenceManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ColorPaletteViewModel.class);
        // Each colour wall count emission is flat-mapped through ColorWallCountMapper into a new
        // stream. The work runs on the io scheduler, and doOnNext handles each item on the main
        // thread, where views can be touched.
        io.reactivex.Observable colorWallCount = ColorRepository.getInstance(viewModel.getApplication()).getColorWallCount()
                .flatMap((io.reactivex.functions.Function) new ColorWallCountMapper(viewModel, 1));
        disposables.add(colorWallCount.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new ResultConsumer(this, 3)).subscribe());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the "norsazo_preferences" file for refresh; the tester flag in onColorClicked is
        // read from a different file, "norsazo_configurations".
        preferenceManager = new SharedPreferenceManager(getActivity(),"norsazo_preferences",Context.MODE_PRIVATE);

        if (getArguments() != null) {
            position = this.getArguments().getInt("position");
            ideaId = this.getArguments().getInt("idea_id");
            ideaName = this.getArguments().getString("idea_name");
            ideaSpace = this.getArguments().getString("idea_space");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentColorPillarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_pillar, container, false);
        AnalyticsBridge.getInstance().setScreenName(ColourPickerFlow.class, "colour_palettes");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when detached, since getActivity() is then null.
        if (getActivity() != null)
            (( MainActivity) getActivity()).onChildViewDestroyed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            // Clearing on stop drops the wall count subscription and any colour finder load
            // started by refresh.
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoListViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        // Turned off so the horizontal list does not take part in a parent's nested scrolling.
        binding.colorPillarList.setNestedScrollingEnabled(false);

        snapHelper = new CustomLinearSnapHelper();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.colorPillarList.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(binding.colorPillarList);
    }

    @Override
    public void onColorClicked(final Color color, int clickedPosition, ArrayList colourList) {
        EventTracker.trackEvent("Color Clicked", "Click", color.getPrimaryLabel());
        Fragment fragment = this.getTargetFragment();
        // The palette result goes straight to the target fragment's onActivityResult, and only
        // when the target set through setTargetFragment is a BottomSheetChildFragment; with a null
        // colourList the intent carries no extras.
        if (fragment != null && (this.getTargetFragment() instanceof BottomSheetChildFragment)) {
            Intent result = new Intent();
            if (colourList != null) {
                ArrayList<Color> finalColorList = new ArrayList<Color>();
                ArrayList<Color> middleColorList = new ArrayList<Color>();
                ArrayList<Color> lastColorList = new ArrayList<Color>();
                // This local position shadows the field and becomes the clicked colour's index in
                // the reordered list.
                int position = 0;
                // The list is split by index modulo 3 into three groups, each kept in original
                // order, and the groups are then joined. For seven colours (indices 0 to 6) the
                // groups are 0,3,6 then 1,4 then 2,5, giving 0,3,6,1,4,2,5. Clicking index 5 finds
                // one colour already in the last group, so position = 1 + 3 + 2 = 6, the slot
                // where index 5 now sits.
                for (int i = 0; i < colourList.size(); i++) {
                    Color colour = (Color) colourList.get(i);
                    int val = (i % 3);
                    switch (val) {
                        case 0:
                            if (i == clickedPosition) {
                                position = finalColorList.size();
                            }
                            finalColorList.add(colour);
                            break;
                        case 1:
                            if (i == clickedPosition) {
                                // The offsets are the sizes of the groups before: the first
                                // holds (n + 2) / 3 colours, the second (n + 1) / 3.
                                position = middleColorList.size() + (colourList.size() + 2) / 3;
                            }
                            middleColorList.add(colour);
                            break;
                        case 2:
                            if (i == clickedPosition) {
                                position = lastColorList.size() + (colourList.size() + 2) / 3 + (colourList.size() + 1) / 3;
                            }
                            lastColorList.add(colour);
                            break;
                    }
                }
                finalColorList.addAll(middleColorList);
                finalColorList.addAll(lastColorList);
                result.putParcelableArrayListExtra("colorList", finalColorList);
                result.putExtra("selectedPosition", position);
            }
            fragment.onActivityResult(BottomSheetChildFragment.PALETTE_REQUEST, BottomSheetChildFragment.PALETTE_RESULT, result);
        } else {
            if (binding.colorPillarList.getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.colorPillarList.getLayoutManager();
                position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            }
            SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
            // Defaults to false when the key is absent, which sends the click straight to
            // openColorDetail.
            Boolean testerLogicEnabled = sharedPreferenceManager.getBoolean("colourTesterLogicEnabled", false);

            if (testerLogicEnabled) {
                // blockingGet makes the click handler wait on its own thread until the io
                // scheduler delivers the tester products for the clicked colour.
                Products products = com.norsazo.persistance.repository.ProductsColoursFromMainPaletteRepository.getInstance(viewModel.getApplication()).getProductsForTesters(color.getUid()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();

                if (products != null) {
                    openColorDetail(color);
                } else {
                    // Colours sharing the clicked colour's primary label are fetched and mapped by
                    // ColorFunction into SearchResults whose tag is read back as a Color below.
                    List<SearchResult> colorList = (List<SearchResult>) ((List) com.norsazo.persistance.repository.ColorRepository.getInstance(viewModel.getApplication())
                            .getAllColorWithSameName(color.getPrimaryLabel())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet())
                            .stream().map(new ColorFunction(1))
                            .collect(Collectors.toList());

                    boolean isTesterColorExists = false;
                    // Scans in list order, skips the clicked colour by case-insensitive uid, and
                    // opens the first same-named colour with tester products. One blocking query
                    // runs per colour checked, and break ensures only one detail page is
                    // requested.
                    for (int i = DEFAULT_INDEX; i < colorList.size(); i++) {
                        Color sameNameColour = (Color) colorList.get(i).getTag();
                        if (!sameNameColour.getUid().equalsIgnoreCase(color.getUid())) {
                            Products productsFound = com.norsazo.persistance.repository.ProductsColoursFromMainPaletteRepository.getInstance(viewModel.getApplication()).getProductsForTesters(sameNameColour.getUid()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
                            if (productsFound != null) {
                                openColorDetail(sameNameColour);
                                isTesterColorExists = true;
                                break;
                            }
                        }
                    }
                    // With no same-named tester colour, the clicked colour opens after all, so
                    // each path in this branch calls openColorDetail exactly once.
                    if (!isTesterColorExists) {
                        openColorDetail(color);
                    }

                }
            } else {
                openColorDetail(color);
            }
        }
    }


    public void openColorDetail(Color color) {
        MainActivity activity = (MainActivity) getActivity();
        // Does nothing when detached; otherwise passes the idea id, name and space along with the
        // colour's uid and collection id.
        if (activity != null)
            activity.loadFragment(new ColourDetailPageFragment(ideaId, color.getUid(), color.getCollectionId(), ideaName, ideaSpace));

    }


    @Override
    public void refresh() {
        // The returned disposable goes into disposables, so onStop disposes the colour finder
        // load; "colorfinder" is passed along with the child fragment manager.
        disposables.add(StringUtils.loadColorFinder(videoListViewModel, getChildFragmentManager(), "colorfinder", getActivity(), preferenceManager, true));
    }
}
