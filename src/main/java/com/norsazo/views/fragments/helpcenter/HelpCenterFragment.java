/*
 * Lists the video guides stored by VideoRepository in a vertical list. The adapter and the
 * VideoGuideHandler share one guides list, which showGuides refills in place, so a tap always
 * resolves its position against the rows on screen. The load is subscribed in onViewCreated and
 * cleared in onDestroyView, which ties it to the life of the view.
 */
package com.norsazo.views.fragments.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.VideoGuideAdapter;
import com.norsazo.ar.views.fragments.VideoGuideHandler;
import com.norsazo.databinding.FragmentVideoGuideBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.repository.VideoRepository;
import com.norsazo.utils.MarketTexts;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Help centre ("video guide" in the drawer): the market's video guides; a tapped guide plays in
 * a YoutubePlayerDialog in this screen's child fragment manager (MultiActionClickListener kind 2).
 */
public class HelpCenterFragment extends BaseFragment {
    public FragmentVideoGuideBinding binding;
    public VideoGuideAdapter adapter;
    /**
     * Final and only refilled, never replaced, because the adapter and the click handler both hold
     * this same list object.
     */
    public final List<VideoGuide> guides = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_guide, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "help_howtovideo"));
        binding.emptyText.setText(MarketTexts.getText(getContext(), "help_no_videos"));
        // Hidden until the load answers, so the empty text does not flash before the guides
        // arrive.
        binding.emptyText.setVisibility(View.GONE);
        adapter = new VideoGuideAdapter(guides);
        // The handler gets the same list object as the adapter, so both see every refill.
        adapter.listener = new VideoGuideHandler(2, this, guides);
        binding.guideList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.guideList.setAdapter(adapter);
        // A failed load is shown as an empty list, which brings up the empty text instead of
        // leaving the screen blank.
        disposables.add(VideoRepository.getInstance(requireContext()).getAllVideoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGuides, error -> showGuides(new ArrayList<>())));
    }

    /** Shows the guides, or the empty text when there are none. */
    public void showGuides(List<VideoGuide> list) {
        guides.clear();
        guides.addAll(list);
        // Needed because the adapter's list object is unchanged; without this call the list would
        // keep drawing the old rows.
        adapter.notifyDataSetChanged();
        binding.emptyText.setVisibility(guides.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so a late result cannot reach the old binding.
        disposables.clear();
        super.onDestroyView();
    }
}
