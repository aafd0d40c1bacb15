/*
 * Picks a tile for each IdeaItem by the ordinal of its IdeaType: ADD_IDEA_TYPE gets the add tile,
 * and every other type gets the idea tile, which casts the item to MyIdeaCustomClass. Holders keep
 * the adapter and reach the screen through adapter.listener. Taps on the add tile, on an idea
 * (through IdeaItemClickListener) and on the options button all end in IdeaItemListener. setItems,
 * which is also reachable through presenter, replaces the contents and redraws the grid.
 */
package com.norsazo.adapters;

import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.IdeaType;
import com.norsazo.databinding.LayoutAddIdeaItemBinding;
import com.norsazo.databinding.LayoutIdeaItemBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.IdeaItem;
import com.norsazo.utils.MarketTexts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The ideas grid of My Ideas: the "add a new idea" tile and one tile per idea (name, date and a
 * strip of its colours). The screen fills items and calls notifyDataSetChanged.
 */
public final class IdeaListAdapter extends RecyclerView.Adapter<IdeaListAdapter.ItemHolder> {

    /** At most this many colours are shown in a tile's strip. */
    public static final int MAX_STRIP_COLOURS = 5;

    public final IdeaItemListener listener;
    public final ArrayList<IdeaItem> items = new ArrayList<>();
    /** The same list as items, under the name the idea dialog uses. */
    public final ArrayList ideas = items;
    /** Replaces the shown items (used from a holder, see PayloadClickHandler type 3). */
    public final Presenter presenter = this::setItems;

    public interface Presenter {
        void setItems(List<? extends IdeaItem> newItems);
    }

    public IdeaListAdapter(IdeaItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<? extends IdeaItem> newItems) {
        // items is cleared before the copy, so passing items (or ideas) itself leaves the grid
        // empty.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, and onCreateViewHolder compares against the same
        // ordinal, so the two always agree.
        return items.get(position).getType().ordinal();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than ADD_IDEA_TYPE is built as an idea tile.
        if (viewType == IdeaType.ADD_IDEA_TYPE.ordinal()) {
            LayoutAddIdeaItemBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                    R.layout.layout_add_idea_item, parent, false);
            return new AddIdeaViewHolder(this, binding);
        }
        LayoutIdeaItemBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.layout_idea_item, parent, false);
        return new IdeaViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Base of the two tiles; it keeps the adapter for the click listeners. */
    public abstract static class ItemHolder extends RecyclerView.ViewHolder {
        public final IdeaListAdapter adapter;

        public ItemHolder(IdeaListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        public abstract void bind(IdeaItem item);
    }

    /** The "add a new idea" tile: a tap starts the new-idea flow. */
    public static final class AddIdeaViewHolder extends ItemHolder {
        public final LayoutAddIdeaItemBinding binding;

        public AddIdeaViewHolder(IdeaListAdapter adapter, LayoutAddIdeaItemBinding binding) {
            super(adapter, binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(IdeaItem item) {
            binding.addIcon.setImageResource(R.drawable.ic_add);
            binding.addTitle.setText(MarketTexts.getText(itemView.getContext(), "workspace_projects_createnewidea"));
            // The add tile reports isNewIdea as true and passes its own placeholder item along.
            itemView.setOnClickListener(v -> adapter.listener.onIdeaClicked(item, true));
        }
    }

    public static final class IdeaViewHolder extends ItemHolder {
        public final LayoutIdeaItemBinding binding;

        public IdeaViewHolder(IdeaListAdapter adapter, LayoutIdeaItemBinding binding) {
            super(adapter, binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(IdeaItem item) {
            // Every item that is not an add tile has to be a MyIdeaCustomClass, or this cast
            // throws ClassCastException.
            MyIdeaCustomClass idea = (MyIdeaCustomClass) item;
            binding.ideaName.setText(idea.getMyIdeaName().getIdeaName());
            // getIdeaDate is read as epoch milliseconds and formatted with the device's date
            // format for its locale.
            binding.ideaDate.setText(DateFormat.getDateFormat(itemView.getContext()).format(new Date(idea.getIdeaDate())));
            // One swatch per colour of the idea, up to MAX_STRIP_COLOURS.
            binding.colourStrip.removeAllViews();
            // The strip was emptied just above, so a recycled tile shows only this idea's colours.
            // A null list leaves the strip empty.
            List<MyIdeaColourDetails> colours = idea.getMyIdeaColourDetailsList();
            if (colours != null) {
                // Each swatch gets weight 1. For example, 8 colours show only the first 5, each a
                // fifth of the width, and 2 colours each take half.
                for (int i = 0; i < colours.size() && i < MAX_STRIP_COLOURS; i++) {
                    View swatch = new View(itemView.getContext());
                    swatch.setBackground(new ColorDrawable(ColourAdapter.parseRgb(colours.get(i).color.getRgb())));
                    binding.colourStrip.addView(swatch, new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
            }
            binding.optionsButton.setImageResource(R.drawable.ic_remove);
            // A tap on the whole tile goes through IdeaItemClickListener with this holder. The
            // options button calls onIdeaOptionsClicked, which by default leads to
            // onDeleteClicked.
            itemView.setOnClickListener(new IdeaItemClickListener(this, item));
            binding.optionsButton.setOnClickListener(v -> adapter.listener.onIdeaOptionsClicked(item));
        }
    }
}
