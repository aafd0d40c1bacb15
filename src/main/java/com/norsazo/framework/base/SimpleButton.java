/*
 * AppCompatButton subclass with no behaviour of its own. Its three constructors forward unchanged,
 * covering creation in code, XML inflation and an explicit default style attribute.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button.
 */
public class SimpleButton extends AppCompatButton {

    public SimpleButton(Context context) {
        super(context);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
