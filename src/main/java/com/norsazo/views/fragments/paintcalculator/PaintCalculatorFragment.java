package com.norsazo.views.fragments.paintcalculator;

import a.a.a.a.b.d.c.u;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.ar.views.fragments.ScreenValueConsumer;
import com.norsazo.databinding.FragmentPaintCalculatorBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts the pager and keypad. Key presses arrive in emitInput and reach the visible page through
 * inputSubject.
 */
public class PaintCalculatorFragment extends BaseFragment implements BaseCallback, KeypadListener {
    public FragmentPaintCalculatorBinding binding;
    public static final int DEFAULT_INDEX = 0;

    public String[] tabTitles = new String[2];
    public Products product;
    public io.reactivex.subjects.b_2<KeypadInput> inputSubject;
    public io.reactivex.subjects.b_2<String> unitSubject;
    public io.reactivex.disposables.b_2 disposables = new io.reactivex.disposables.b_2();

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // The arguments must carry a "product" parcelable, because onViewCreated dereferences it.
        product = getArguments().getParcelable("product");
        binding = (FragmentPaintCalculatorBinding) androidx.databinding.d_2
            .c(inflater, R.layout.fragment_paint_calculator,
                container, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both subjects must exist before the adapter is set, since holders subscribe when
        // created.
        inputSubject = new io.reactivex.subjects.b_2<>();
        unitSubject = new io.reactivex.subjects.b_2<>();
        binding.viewPager.setAdapter(new PaintCalculatorAdapter(product.getName(), inputSubject, unitSubject));
        int tabSelectedColor = androidx.core.content.a_2.d_2.a(getContext(),R.color.tab_selected_color);
        binding.tabLayout.setSelectedTabIndicatorColor(tabSelectedColor);
        int colorStateList = androidx.core.content.a_2.d_2.a(getContext(),
            R.color.grey_color);
        binding.tabLayout.setTabTextColors(colorStateList, tabSelectedColor);
        binding.closeButton.setOnClickListener(new app.ui.callbacks.ActionClickListener(this, 9));
        tabTitles[0] = androidx.activity.j.p(getContext(),"paintcalculator_total_area_title");
        tabTitles[1] = androidx.activity.j.p(getContext(),"paintcalculator_height_width_title");
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
            new com.adyen.checkout.bacs.j(this, 8));
        // Link the tabs with the pager; the pager adapter set above must already be in place.
        mediator.attach();
        binding.keypadContainer.post(new u(this, 5));
        // The observer is added to disposables below so onDestroyView releases it.
        io.reactivex.disposables.Disposable unitObserver = unitSubject.subscribe(new ScreenValueConsumer(this, 6));
        Bundle bundle = a.a.a.a.a.c.c_2.a("item_id", a.a.a.a.a.c.k.a(product.getProductId(), " | ", product.getName()),
            "content_type", "Calculator|Open");
        // Logged once per view creation under "paint_calculator".
        AnalyticsBridge.getInstance()
            .logEvent(bundle, "paint_calculator");
        disposables.b(unitObserver);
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
        // Releases the unit observer tied to this view's subjects.
        disposables.e();
    }

    @Override
    public final void emitInput(final String input) {

        // Owner strings must match those the page holders compare. Pager position 1 is height &
        // width, and any other position is total area.
        String owner = (binding.viewPager.getCurrentItem() == 1) ? "Height & Width" : "Total Area";
        KeypadInput clickData = new KeypadInput();
        clickData.action = input;
        clickData.owner = owner;
        inputSubject.onNext(clickData);
    }
}
