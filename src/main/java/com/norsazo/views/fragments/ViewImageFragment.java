/*
 * Shows one image decoded from a file path given in the arguments. It then sets up the host
 * MainActivity's navigation bar, toolbar and toolbar icon, and wires the help text to a
 * MenuItemClickListener of kind 1.
 */
package com.norsazo.views.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsazo.databinding.FragmentViewImageBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.activities.MenuItemClickListener;

public class ViewImageFragment extends BaseFragment implements BaseCallback {

    public FragmentViewImageBinding binding;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once in onCreate so the path outlives view recreation; without arguments it
            // stays null and no image is decoded.
            imagePath = getArguments().getString("image_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_view_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(imagePath != null && !imagePath.isEmpty()) {
            // decodeFile returns null when the file cannot be decoded, and setImageBitmap with
            // null leaves the image view empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
            binding.image.setImageBitmap(myBitmap);
        }

        // The cast requires the host to be MainActivity.
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setUpNavBar();
        mainActivity.setUpToolbar();
        mainActivity.setUpToolbarIcon();
        binding.helpText.setOnClickListener(new MenuItemClickListener(mainActivity, 1));
    }

}
