/*
 * A dialog listing the colours painted on the walls. newInstance stores the colour uids, and
 * onViewCreated looks each uid up in ColorRepository off the main thread. It passes the found
 * colours as one list to FragmentListConsumer kind 2. onColoursLoaded turns such a list into the
 * dialog text. The lookup is tied to the view, and onDestroyView cancels it.
 */
package com.norsazo.ar.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.MarketTexts;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Info window of the AR visualizer: the colours painted on the walls (argument "colour_uids").
 */
public class SimpleMessageWindowsARVisualizationWallInfoFragment extends DialogFragment {
    public static final String TAG = "WallInfo";
    /**
     * Created in onCreateView; onColoursLoaded writes into it, so it must only be called while the
     * view exists.
     */
    public TextView messageView;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static SimpleMessageWindowsARVisualizationWallInfoFragment newInstance(ArrayList<String> colourUids) {
        SimpleMessageWindowsARVisualizationWallInfoFragment fragment = new SimpleMessageWindowsARVisualizationWallInfoFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("colour_uids", colourUids);
        fragment.setArguments(args);
        return fragment;
    }

    public static void onColoursLoaded(SimpleMessageWindowsARVisualizationWallInfoFragment fragment, List colours) {
        // The text is the title followed by one line per colour: two colours with labels A and B
        // give "title\nA\nB", and an empty list gives the title alone.
        StringBuilder text = new StringBuilder(MarketTexts.getText(fragment.getContext(), "visualizer_wall_info_title"));
        for (Object item : colours) {
            text.append('\n').append(((Color) item).getPrimaryLabel());
        }
        fragment.messageView.setText(text.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageView = new TextView(inflater.getContext());
        // Padding is 24 density-independent pixels, converted to pixels: at density 2.0 this is 48
        // px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        // An ARGB colour int: black with alpha 0xDE, so the text is slightly transparent.
        messageView.setTextColor(0xDE000000);
        return messageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing list are read as null and replaced below by an empty
        // list, so the lookup still runs and completes.
        ArrayList<String> uids = getArguments() != null ? getArguments().getStringArrayList("colour_uids") : null;
        ColorRepository repository = ColorRepository.getInstance(requireContext().getApplicationContext());
        // concatMapMaybe keeps the uids' order and drops uids with no stored colour; toList then
        // emits one list, possibly empty, on the main thread.
        disposables.add(Observable.fromIterable(uids != null ? uids : new ArrayList<String>())
                .concatMapMaybe(repository::getColorDetail)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentListConsumer(this, 2), CameraFragment::logError));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not dispose, cancels the running lookup but keeps the container usable if the
        // view is created again.
        disposables.clear();
    }
}
