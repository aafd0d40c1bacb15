/*
 * Hosts the paint calculator for the product passed in the arguments: a two-page pager with tabs,
 * a keypad and a close button. Key presses come back through emitInput, which tags each with the
 * visible page's owner name and publishes it on inputSubject; both page holders listen, and only
 * the matching one reacts. Computed results travel the other way on unitSubject to a consumer
 * subscribed here. That subscription lives in disposables and is cleared in onDestroyView, and an
 * open event is logged to analytics each time the view is created.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.ScreenValueConsumer;
import com.norsazo.databinding.FragmentPaintCalculatorBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.TabTitleAndSplashCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.core.util.BundleFactory;
import app.core.util.TextBuilder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class PaintCalculatorFragment extends BaseFragment implements BaseCallback, KeypadListener {
    public FragmentPaintCalculatorBinding binding;

    /**
     * Index 0 holds the total area title and index 1 the height-and-width title, matching the
     * pager positions.
     */
    public String[] tabTitles = new String[2];
    public Products product;
    public PublishSubject<KeypadInput> inputSubject;
    public PublishSubject<String> unitSubject;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // The arguments must carry a "product" parcelable, because its name and id are read in
        // onViewCreated.
        product = getArguments().getParcelable("product");
        binding = (FragmentPaintCalculatorBinding) DataBindingUtil
            .inflate(inflater, R.layout.fragment_paint_calculator,
                container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New subjects are made on every view creation, before the adapter that hands them to the
        // page holders.
        inputSubject = PublishSubject.create();
        unitSubject = PublishSubject.create();
        binding.viewPager.setAdapter(new PaintCalculatorAdapter(product.getName(), inputSubject, unitSubject));
        int tabSelectedColor = ContextCompat.getColor(getContext(),R.color.tab_selected_color);
        binding.tabLayout.setSelectedTabIndicatorColor(tabSelectedColor);
        int tabTextColor = ContextCompat.getColor(getContext(),
            R.color.grey_color);
        binding.tabLayout.setTabTextColors(tabTextColor, tabSelectedColor);
        binding.closeButton.setOnClickListener(new app.ui.callbacks.ActionClickListener(this, 9));
        tabTitles[0] = MarketTexts.getText(getContext(),"paintcalculator_total_area_title");
        tabTitles[1] = MarketTexts.getText(getContext(),"paintcalculator_height_width_title");
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
            new TabTitleAndSplashCallback(this, 8));
        // Link the tabs with the pager; the pager adapter set above must already be in place.
        mediator.attach();
        // Posted so the keypad is built on a later pass of the UI thread, after this view has been
        // laid out.
        binding.keypadContainer.post(new KeypadBuilder(this, 5));
        io.reactivex.disposables.Disposable unitObserver = unitSubject.subscribe(new ScreenValueConsumer(this, 6));
        // The item id joins product id and name, so id 42 and name X give "42 | X".
        Bundle bundle = BundleFactory.create("item_id", TextBuilder.concat(product.getProductId(), " | ", product.getName()),
            "content_type", "Calculator|Open");
        AnalyticsBridge.getInstance()
            .logEvent(bundle, "paint_calculator");
        disposables.add(unitObserver);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = data != null ? data.getExtras() : null;
        // Forwarded only when extras exist and a target fragment is set, always as RESULT_OK
        // whatever resultCode was.
        if (bundle != null && getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                new Intent().putExtras(bundle));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the unit subscription but keeps the container usable if the view is
        // recreated.
        disposables.clear();
    }

    @Override
    public final void emitInput(final String input) {

        // Only page 1 maps to the height-and-width owner; any other page, including 0, is labelled
        // Total Area.
        String owner = (binding.viewPager.getCurrentItem() == 1) ? "Height & Width" : "Total Area";
        KeypadInput clickData = new KeypadInput();
        clickData.action = input;
        clickData.owner = owner;
        inputSubject.onNext(clickData);
    }
}
