/*
 * Decodes each image path with BitmapFactory at bind time and, on a tap, pushes that path to
 * clickEvents. Because it is a PublishSubject, subscribers only receive taps made after they
 * subscribe. The path list is kept by reference and may be null, which counts as empty.
 */
package com.norsazo.adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemViewImageBinding;
import com.norsazo.de.dulux.R;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Lists the images of an idea, decoded from their file paths. A tap emits the image's path on
 * clickEvents.
 */
public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {

    public final List<String> imagePaths;
    /**
     * A PublishSubject does not replay, so a tap made before anyone subscribes is lost.
     */
    public final PublishSubject<String> clickEvents = PublishSubject.create();

    public ImagesAdapter(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewImageBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_view_image, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String path = imagePaths.get(position);
        // decodeFile returns null for a file it cannot decode, which leaves the image view empty.
        holder.binding.image.setImageBitmap(BitmapFactory.decodeFile(path));
        // The lambda captures the path rather than the position, so a tap reports exactly the path
        // that was bound.
        holder.binding.image.setOnClickListener(v -> clickEvents.onNext(path));
    }

    @Override
    public int getItemCount() {
        // The fragment passes null when it got no "image_paths" argument.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewImageBinding binding;

        public ImageViewHolder(ItemViewImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
