/*
 * Lists several images whose paths come in the arguments. onCreate reads the path list, and
 * onViewCreated builds an ImagesAdapter over it and forwards the adapter's click events to a
 * FragmentResultConsumer of kind 6. It then prepares the MainActivity bars and points the help
 * text at a PhoneDialClickListener. onDestroyView clears the click subscription.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ImagesAdapter;
import com.norsazo.ar.views.fragments.FragmentResultConsumer;
import com.norsazo.databinding.FragmentViewImagesBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseCallback;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.activities.PhoneDialClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import java.util.ArrayList;

public class ViewImagesFragment extends BaseFragment implements BaseCallback {

    public FragmentViewImagesBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts as an empty list for the no-arguments case; when arguments exist it is replaced by
     * the stored list, which is null if the key is absent.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imagePaths = getArguments().getStringArrayList("image_paths");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_view_images, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the click subscription but leaves the container usable, so a later
        // onViewCreated can add a new one.
        if(disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is rebuilt on every view creation from the same imagePaths list.
        binding.imageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ImagesAdapter imageAdapter = new ImagesAdapter(imagePaths);
        binding.imageList.setAdapter(imageAdapter);

        // Each view creation adds one more click subscription to the same disposables container,
        // which onDestroyView then clears.
        disposables.add(new ObservableDoOnEach<>(imageAdapter.clickEvents, new FragmentResultConsumer(this, 6), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe());

        // The cast requires the host to be MainActivity.
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setUpNavBar();
        mainActivity.setUpToolbar();
        mainActivity.setUpToolbarIcon();
        binding.helpText.setOnClickListener(new PhoneDialClickListener(mainActivity,1));
    }
}
