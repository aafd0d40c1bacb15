/*
 * One click listener class serves two confirm buttons: onClick branches on kind, casts target and
 * value to what that kind needs, and does nothing for any other kind.
 */
package com.norsazo.views.fragments;

import android.view.View;

import com.norsazo.adapters.GoldenQuestionsAdapter;
import com.norsazo.framework.base.BaseAction;

/**
 * Click listeners of confirming buttons, by kind, with a value.
 * Kind 8: the golden questions' submit sends the answers of the adapter (value).
 * Kind 10: "OK" in the visualizer's camera rationale dialog (value) closes it and asks for the
 * camera permission again (request 200).
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    public ConfirmClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            GoldenQuestionsFragment fragment = (GoldenQuestionsFragment) target;
            // The progress bar is shown before submitting; GoldenQuestionsSubmitListener receives
            // the fragment and the adapter whose answers are sent.
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            fragment.viewModel.submit(new GoldenQuestionsSubmitListener(fragment, (GoldenQuestionsAdapter) value));
        } else if (kind == 10) {
            VisualizerFragment fragment = (VisualizerFragment) target;
            ((BaseAction) value).dismiss();
            // Asks again for the fragment's own permissions array; the result of this request
            // comes back with request code 200.
            fragment.requestPermissions(fragment.permissions, 200);
        }
    }
}
