/*
 * RadioGroup that can hand back the checked button view itself, not only its id.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The delivery methods to choose from; each button's tag is its shipping rate id.
 */
public class ShippingRateGroup extends RadioGroup {

    public ShippingRateGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button, or null. */
    public View getCheckedItem() {
        // With nothing checked the id is View.NO_ID (-1), and findViewById returns null for that
        // id.
        return findViewById(getCheckedRadioButtonId());
    }
}
