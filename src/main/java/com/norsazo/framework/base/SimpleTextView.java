/*
 * A text view with AppCompat's behaviour. Its three constructors only pass their arguments on, and
 * it adds one call that shows a text looked up by key through MarketTexts.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import com.norsazo.utils.MarketTexts;

/**
 * The app's text view; it can show a text looked up by key.
 */
public class SimpleTextView extends AppCompatTextView {

    public SimpleTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the constructor that takes a context and attributes, so this view can
     * be declared in XML.
     */
    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the text of the key (the key itself when there is none). */
    public void setTextByTextId(String key) {
        setText(MarketTexts.getText(getContext(), key));
    }
}
