/*
 * Shows the home screen: a welcome line and a horizontal strip of recently viewed items for
 * signed-in users with stored details, above a list of home items loaded through the view model.
 * onCreateView inflates the layout and adjusts the activity's container and bottom navigation,
 * onViewCreated builds the adapter and the recently viewed strip, and onActivityCreated, which
 * runs after it, sets up the colour-scanner icon and either starts a load or redraws the items it
 * already holds. showHomeItems pushes items and recentItems into the adapter; the load's
 * subscription lives in disposables, which onDestroyView clears. Several reactions are wired
 * through helper classes built from this fragment and a kind number.
 */
package com.norsazo.views.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.HomeAdapter;
import com.norsazo.adapters.RecentlyViewedAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.FragmentResultConsumer;
import com.norsazo.ar.views.fragments.StreamErrorConsumer;
import com.norsazo.databinding.FragmentHomeBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.FragmentActions;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.RecentlyViewedUtils;
import com.norsazo.utils.ResourceProvider;
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.PairedCallback;
import com.norsazo.views.activities.ConnectionStatusObserver;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeAdapter.Listener, FragmentActions, RecentlyViewedAdapter.Listener {
    public HomeViewModel viewModel;
    /**
     * Handed to the adapter in showHomeItems; it is not reassigned in this class, so the
     * favoriteIdeas alias keeps pointing at the same map.
     */
    public HashMap recentItems = new HashMap<>();
    /** The same map as recentItems, under the name ScreenActionConsumer kind 1 fills it by. */
    public HashMap favoriteIdeas = recentItems;
    public AccountManager accountManager;

    public HomeAdapter adapter;
    public FragmentHomeBinding binding;
    /**
     * Null until something assigns it; onActivityCreated takes null as the sign to start a fresh
     * load instead of redrawing.
     */
    public List<Object> items;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can accept the next
     * view's subscription.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void openVisualizer() {
        // Does nothing when the fragment is detached; the cast assumes the host is MainActivity.
        if(getActivity()!=null) {
            ((MainActivity) getActivity()).openFragment(new VisualizerFragment());
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE);
        AppPreferences.load(requireContext());
        this.binding.loadingView.setVisibility(View.GONE);
        if(getActivity() != null) {
            // When the stored colourScannerEnabled flag is set (default false) a connection
            // observer is registered on the activity; otherwise the nix option icon shows its
            // disabled drawable.
            if (new SharedPreferenceManager(getContext(), "norsazo_configurations", Context.MODE_PRIVATE)
                    .getBoolean("colourScannerEnabled", false)) {
                ((MainActivity) getActivity()).connectionStatus.register(
                        new ConnectionStatusObserver(new app.shared.internal.support.ui.callbacks.NixConnectionCallback(this)));
            } else {
                binding.nixOptionImage.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_option_disabled));
            }
        }

        // The click listener is set whether or not the scanner is enabled; ClickDispatcher kind 9
        // decides what a tap does.
        this.binding.nixOptionImage.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 9));

        if (this.items == null) {
            HomeViewModel homeViewModel = this.viewModel;
            Observable allHomeItemsInSequence = homeViewModel.repository.getAllHomeItemsInSequence();
            // Each emitted sequence is mapped through PairedCallback, and FragmentResultConsumer
            // kind 5 then sees every mapped result in the inner stage.
            Observable homeItems = allHomeItemsInSequence.map(new PairedCallback(homeViewModel, allHomeItemsInSequence));
            FragmentResultConsumer itemsConsumer = new FragmentResultConsumer(this, 5);
            Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            Action emptyAction = Functions.EMPTY_ACTION;
            // Both stages are plain doOnEach wrappers with no scheduler added, so callbacks run on
            // whatever thread the repository observable emits on.
            ObservableDoOnEach withItemsConsumer =
                    new ObservableDoOnEach<>(homeItems, itemsConsumer, emptyConsumer,
                            emptyAction, emptyAction);
            StreamErrorConsumer errorConsumer = new StreamErrorConsumer(5);
            // the outer stage only handles errors
            Disposable disposable = new ObservableDoOnEach<>(withItemsConsumer,
                    emptyConsumer, errorConsumer, emptyAction, emptyAction).subscribe();
            // onDestroyView clears the container, so a load that has not delivered by then is
            // dropped. It is started again with the next view while items is still null.
            this.disposables.add(disposable);
        } else {
            // A list kept from earlier, for example when the view is rebuilt while this fragment
            // instance survives, is redrawn without loading again.
            this.showHomeItems();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false, so the returned root is attached by the fragment
        // manager.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        AnalyticsBridge.getInstance().setScreenName(HomeFragment.class,"home");
        // The 20 px bottom margin is set on the activity's shared content container, so it stays
        // in effect after this fragment leaves unless something changes it again.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)((MainActivity)
                requireActivity()).binding.contentContainer.getLayoutParams();
        layoutParams.bottomMargin = 20;
       ((MainActivity)
                requireActivity()).binding.contentContainer.setLayoutParams(layoutParams);
        ((MainActivity)
                requireActivity()).showBottomNavigation();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter for each view; it shows nothing until showHomeItems hands it items.
        this.adapter = new HomeAdapter(this);
        this.binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.binding.homeRecyclerView.setAdapter(this.adapter);
        accountManager = AccountManager.getInstance(getContext());
        // Both a login and stored user details are required; if either is missing, the welcome and
        // recently viewed sections are both hidden.
        if (accountManager.isLoggedIn() && accountManager.hasUserDetails()) {
            binding.welcomeContainer.setVisibility(View.VISIBLE);
            binding.recentlyViewedContainer.setVisibility(View.VISIBLE);
            // The text is the market text for login_welcome_msg, a space, the stored firstNames
            // (empty if absent) and an exclamation mark, giving "<message> <firstNames>!".
            String welcome = MarketTexts.getText(getContext(), "login_welcome_msg") + " "
                    + accountManager.preferences.getString("firstNames", "") + "!";
            binding.welcomeText.setText(welcome);

            if (getContext() != null) {
                // A white rounded box with a 2 px green stroke; the eight radii are an x and y
                // pair of 20 px for each of the four corners.
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(ContextCompat.getColor(getContext(), R.color.white_bg_color));
                shape.setStroke(2, ContextCompat.getColor(getContext(), R.color.consumer_app_green));
                shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                // Earlier strips are removed first so that building the view again does not stack
                // a second strip.
                binding.recentlyViewedContainer.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ArrayList data = RecentlyViewedUtils.getItems(getContext());
                // removes the recently viewd element if data is empty
                if (data.isEmpty()) {
                    binding.recentlyViewedContainer.setVisibility(View.GONE);
                } else {
                    int itemCount = data.size();
                    // Tablets fit 6 items in one row and phones 3; 4 items on a phone exceed 3 and
                    // show the right arrow, while on a tablet they do not.
                    int maxSingleRowCount = DeviceUtils.isTablet(getContext()) ? 6 : 3;

                    View stripView = inflater.inflate(R.layout.layout_recently_viewed_mutliple_element_item, null);

                    LinearLayout itemContainer = stripView.findViewById(R.id.recently_viewed_item_container);
                    View arrowView = stripView.findViewById(R.id.right_arrow_indicator_iv);
                    // Reversed in place before the adapter gets it, so items appear in the reverse
                    // of their stored order.
                    Collections.reverse(data);
                    RecyclerView recyclerViewContainer = stripView.findViewById(R.id.recently_viewed_item_recyclerview_container);
                    RecentlyViewedAdapter recentItemRecyclerViewAdapter = new RecentlyViewedAdapter(getContext(), data, this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewContainer.setHasFixedSize(true);
                    recyclerViewContainer.setLayoutManager(layoutManager);
                    recyclerViewContainer.setAdapter(null);
                    recyclerViewContainer.setAdapter(recentItemRecyclerViewAdapter);
                    if (itemCount > maxSingleRowCount) {
                        arrowView.setVisibility(View.VISIBLE);

                    }

                    // The strip is added only when the inflated layout has the item container;
                    // otherwise nothing is added, though the outer container stays visible.
                    if(itemContainer!=null) {
                        itemContainer.setBackground(shape);
                        binding.recentlyViewedContainer.addView(stripView);
                    }
                }
            }
        } else {
            binding.welcomeContainer.setVisibility(View.GONE);
            binding.recentlyViewedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the activity on every resume, not only the first.
        if(getActivity()!=null) {
            ((MainActivity) getActivity()).onHomeResumed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            // The floating view is hidden only when the activity reports its overlay as showing.
            if (activity.overlayState.isShowing()) {
                activity.binding.floatingView.setVisibility(View.GONE);
            }
        }
    }

    /** The home items and favourites are shown again (ScreenActionConsumer kind 1). */
    public void updateAdapter() {
        showHomeItems();
    }

    public void showHomeItems() {
        HomeAdapter adapter = this.adapter;
        // Passes the current items reference, which is null until a load has set it, and the same
        // recentItems map each time.
        adapter.items = this.items;
        adapter.recentItems = this.recentItems;
        adapter.resourceProvider = new ResourceProvider(getContext());
        this.adapter.notifyDataSetChanged();
        // Each redraw also sets the analytics screen name to ideas, after onCreateView set it to
        // home.
        AnalyticsBridge.getInstance().setScreenName(HomeFragment.class,"ideas");
    }

}
