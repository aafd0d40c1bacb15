/*
 * EditText that turns keyboard, focus, text and touch events into OnActionListener.Action values
 * and forwards them through report. report drops them while no listener is set. Every constructor
 * calls init, which sets the search IME action and attaches the three listeners. onTouchEvent
 * catches a release over the end drawable, empties the field and reports CLEAR. Because setText
 * fires the text watcher, a clear reports TEXT_CHANGED first and CLEAR after it.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search field that reports its actions to an OnActionListener: search (keyboard search key),
 * text changed, focus changed, and clear (tap on the end drawable, which empties the field).
 */
public class SimpleSearchEditText extends AppCompatEditText {

    public OnActionListener onActionListener;

    public SimpleSearchEditText(Context context) {
        super(context);
        init();
    }

    public SimpleSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    private void init() {
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Other IME actions return false, so the default editor handling still runs.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                report(OnActionListener.Action.SEARCH);
                return true;
            }
            return false;
        });
        // Fires on gaining and on losing focus alike; listeners read hasFocus() to tell the two
        // apart.
        setOnFocusChangeListener((v, hasFocus) -> report(OnActionListener.Action.FOCUS_CHANGED));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                report(OnActionListener.Action.TEXT_CHANGED);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end side (start, top, end, bottom).
        Drawable end = getCompoundDrawablesRelative()[2];
        // Hit test on x only. With width 600, end padding 20 and a 40 px drawable, a release at x
        // ≥ 540 clears.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            setText("");
            report(OnActionListener.Action.CLEAR);
            // Returning true keeps the event from the default EditText touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void report(OnActionListener.Action action) {
        if (onActionListener != null) {
            onActionListener.onSearchAction(action);
        }
    }

    public interface OnActionListener {

        void onSearchAction(Action action);

        /** The order matters: listeners compare ordinals (3 is CLEAR). */
        enum Action {
            SEARCH,
            TEXT_CHANGED,
            FOCUS_CHANGED,
            CLEAR
        }
    }
}
