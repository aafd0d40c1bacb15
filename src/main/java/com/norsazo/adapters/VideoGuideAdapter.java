/*
 * Lists video guides, each with a title and a thumbnail loaded from bundled images through
 * ImageUtils.loadDrawable. An "images/" prefix is stripped from the thumbnail path before loading.
 * A guide without a thumbnail gets a null drawable. The listener is a public field left null by
 * the constructor and assigned afterwards.
 */
package com.norsazo.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemVideoGuideBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.utils.ImageUtils;

import java.util.List;

/**
 * The help centre's video guides: thumbnail and title per row. A tapped row is handled by
 * MultiActionClickListener kind 2 with this adapter's listener.
 */
public final class VideoGuideAdapter extends RecyclerView.Adapter<VideoGuideAdapter.VideoGuideViewHolder> {
    public final List<VideoGuide> guides;
    /**
     * Not set by the constructor; it stays null until something assigns it.
     */
    public VideoGuideListener listener;

    public VideoGuideAdapter(List<VideoGuide> guides) {
        this.guides = guides;
    }

    @NonNull
    @Override
    public VideoGuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_video_guide, parent, false);
        return new VideoGuideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoGuideViewHolder holder, int position) {
        VideoGuide guide = guides.get(position);
        holder.binding.titleText.setText(guide.title);
        String thumbnail = guide.thumbnailUrl;
        // Shipped thumbnails are named "images/<name>"; ImageUtils looks under images/ itself.
        if (thumbnail != null && thumbnail.startsWith("images/")) {
            // For example, "images/guide1.png" becomes "guide1.png"; a path without the prefix is
            // passed unchanged.
            thumbnail = thumbnail.substring("images/".length());
        }
        BitmapDrawable drawable = thumbnail != null ? ImageUtils.loadDrawable(holder.itemView.getContext(), thumbnail) : null;
        // A null drawable clears any image a recycled holder was still showing.
        holder.binding.thumbnailImage.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    /** Listener of the rows (a VideoGuideHandler holding the help centre and the guides). */
    public interface VideoGuideListener {
    }

    public static final class VideoGuideViewHolder extends RecyclerView.ViewHolder {
        public final ItemVideoGuideBinding binding;

        public VideoGuideViewHolder(@NonNull ItemVideoGuideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
