/*
 * Lists idea names in the shared bottom-sheet row layout. A tap on a name passes that MyIdeaName
 * to the sheet listener through onBottomSheetClicked. The list is kept by reference, so the owner
 * has to notify the adapter when it is filled later.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.MyIdeaNameBottomSheet;

import java.util.List;

/**
 * Lists idea names in the shared bottom-sheet row layout. A tap hands the idea to the sheet's
 * listener.
 */
public final class MyIdeaNameAdapter extends RecyclerView.Adapter<MyIdeaNameAdapter.IdeaNameViewHolder> {

    /**
     * Kept by reference and may be null until the ideas are loaded.
     */
    public final List<MyIdeaName> ideas;
    public final MyIdeaNameBottomSheet.MyIdeaNameSheetListener listener;

    public MyIdeaNameAdapter(List<MyIdeaName> ideas, MyIdeaNameBottomSheet.MyIdeaNameSheetListener listener) {
        this.ideas = ideas;
        this.listener = listener;
    }

    @Override
    public IdeaNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false);
        return new IdeaNameViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(IdeaNameViewHolder holder, int position) {
        MyIdeaName idea = ideas.get(position);
        holder.nameView.setText(idea.getIdeaName());
        // Only the text view is clickable, not the whole row, and the tap reports the MyIdeaName
        // object that was bound.
        holder.nameView.setOnClickListener(v -> listener.onBottomSheetClicked(idea));
    }

    @Override
    public int getItemCount() {
        // A sheet shown before the ideas arrive lists nothing.
        return ideas == null ? 0 : ideas.size();
    }

    public static final class IdeaNameViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public IdeaNameViewHolder(View itemView) {
            super(itemView);
            // The row layout is shared with other bottom sheets, and this is its single text view.
            nameView = itemView.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
