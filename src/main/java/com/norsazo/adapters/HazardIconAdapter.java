/*
 * Shows one tile per hazard entry: its icon code as a caption, and an image loaded through
 * ImageUtils from "ghs/<code>.png". When the code is null or no drawable comes back, the image
 * view is hidden and only the caption remains. The icons are copied at construction, and the
 * constructor's Context is used both for inflating and for loading images.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.sku.GhsHazardIcons;
import com.norsazo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The GHS hazard pictograms of an article, in the health and safety section. Each icon shows its
 * image ("ghs/<code>.png" in the images) and its code, e.g. "GHS07".
 */
public class HazardIconAdapter extends RecyclerView.Adapter<HazardIconAdapter.IconViewHolder> {

    public final Context context;
    /**
     * A copy of the constructor list; later changes to the caller's list are not seen.
     */
    public final List<GhsHazardIcons> icons = new ArrayList<>();

    public HazardIconAdapter(Context context, List<GhsHazardIcons> icons) {
        this.context = context;
        this.icons.addAll(icons);
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hazard_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        String code = icons.get(position).icon;
        holder.code.setText(code);
        // A null code skips loading altogether. For the code "GHS07" the path is "ghs/GHS07.png".
        BitmapDrawable drawable = code == null ? null : ImageUtils.loadDrawable(context, "ghs/" + code + ".png");
        holder.image.setImageDrawable(drawable);
        // GONE rather than INVISIBLE, so a tile without an image does not keep empty space for it.
        holder.image.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        // The code text also serves as the accessibility description; a null code leaves none.
        holder.image.setContentDescription(code);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView code;

        public IconViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.hazard_icon_image);
            code = itemView.findViewById(R.id.hazard_icon_code);
        }
    }
}
