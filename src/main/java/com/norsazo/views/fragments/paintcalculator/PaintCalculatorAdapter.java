package com.norsazo.views.fragments.paintcalculator;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import app.support.common.helpers.core.util.ViewInflater;

/**
 * Two fixed pages: position 0 is total-area input and position 1 is height & width.
 */
public final class PaintCalculatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public io.reactivex.subjects.b_2<KeypadInput> inputSubject;
    public io.reactivex.subjects.b_2<String> unitSubject;
    public String productName;

    public PaintCalculatorAdapter( String productName,
                                  io.reactivex.subjects.b_2<KeypadInput> inputSubject,
                                  io.reactivex.subjects.b_2<String> unitSubject) {
        this.productName = productName;
        this.inputSubject = inputSubject;
        this.unitSubject = unitSubject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // View type 1 is used only for position 0.
        if (viewType == 1) {
            final View view = ViewInflater.inflate(parent,
                R.layout.layout_total_area,parent,false);
            return new MeasurementInputViewHolder(view, productName, inputSubject, unitSubject);
        } else {
            final View view = ViewInflater.inflate(parent,
                R.layout.layout_height_width,parent,false);
            return new HeightWidthViewHolder(view, productName, inputSubject, unitSubject);
        }
    }

    /**
     * Nothing is bound here; each holder sets itself up in its constructor. HeightWidthViewHolder
     * subscribes to inputSubject there, so every creation adds a subscriber.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Must stay in step with the two tab titles set by the fragment.
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }
}
