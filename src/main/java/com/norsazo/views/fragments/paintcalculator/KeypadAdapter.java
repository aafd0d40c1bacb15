/*
 * Supplies the paint calculator's keypad buttons, one button per entry in keys, each a quarter of
 * totalHeight tall so that four rows fill it. The key at position 11 is styled as the green tick
 * and gets its own click handler, while every other key gets an indexed listener carrying its
 * position.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import androidx.core.content.ContextCompat;

import com.norsazo.adapters.IndexedClickListener;
import com.norsazo.de.dulux.R;

import java.util.ArrayList;

/* A {@link BaseAdapter} to handle all keypad buttons */
public final class KeypadAdapter extends BaseAdapter {

    /**
     * Receives the key presses; the constructor accepts only the paint calculator fragment.
     */
    public KeypadListener listener;
    public ArrayList<String> keys;
    /**
     * Pixel height shared by the four rows; for example, 800 gives rows of 200.
     */
    public int totalHeight;

    public KeypadAdapter(final PaintCalculatorFragment listener, final ArrayList keys,
                         final int totalHeight) {
        this.listener = listener;
        this.keys = keys;
        this.totalHeight = totalHeight;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(final int position) {
        // No item objects or stable ids are exposed, since the labels come straight from keys.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh view is inflated for each position instead of reusing convertView.
        View view = inflater.inflate(R.layout.item_keypad, null);
        view.setLayoutParams(new AbsListView.LayoutParams
            (AbsListView.LayoutParams.MATCH_PARENT, totalHeight / 4));
        final Button button = view.findViewById(R.id.keypad_button);
        button.setText(String.valueOf(keys.get(position)));
        // Position 11 is the tick key
        if (position == 11) {
            Drawable drawable = ContextCompat.getDrawable(view.getContext(),
                R.drawable.ic_green_tick_mark);
            int tickColor = ContextCompat.getColor(view.getContext(),
              R.color.colorGreenProductDetails);
            button.setTextColor(tickColor);
            button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // The tick label is shrunk to the sp_5 dimension, applied as pixels because
            // getDimension already converts it.
            button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.sp_5));
            button.setOnClickListener(new app.ui.callbacks.ClickHandler(this, 13));
        } else {
            button.setOnClickListener(new IndexedClickListener(position,1,this));
        }
        return view;
    }
}
