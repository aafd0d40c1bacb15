/*
 * Bottom sheet listing trend collections in a vertical RecyclerView, with the sheet passed to
 * TrendsAdapter as selection listener. The caller sets collections and selectedPosition before the
 * view is created, because onViewCreated builds the adapter from them. The title comes from market
 * texts and the create-new-idea button is hidden. Each dismissal emits true on dismissSubject.
 */
package com.norsazo.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.callbacks.ButtonClickDispatcher;


import com.norsazo.adapters.TrendsAdapter;
import com.norsazo.databinding.LayoutBottomSheetBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.utils.MarketTexts;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Bottom sheet to display the colour collections list
 */

public class TrendsCollectionBottomSheet extends BottomSheetDialogFragment implements TrendsAdapter.TrendsSelectionListener {

    public RecyclerView recyclerView;
    public List<TrendsCollection> collections;
    public TrendsCollectionListener listener;
    public LayoutBottomSheetBinding binding;

    /**
     * Row index handed to the adapter as the selection; an int field that is never set stays 0.
     */
    public int selectedPosition;
    public PublishSubject<Boolean> dismissSubject = PublishSubject.create();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LayoutBottomSheetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);
        recyclerView = binding.recyclerView;
        // Unlike the other sheets here, close is wired through ButtonClickDispatcher with this
        // sheet and code 4 rather than a dismiss lambda.
        binding.closeButton.setOnClickListener(new ButtonClickDispatcher(this, 4));

        binding.titleText.setText(MarketTexts.getText(getContext(), "colour_collection_dropdown"));
        binding.createNewIdeaButton.setVisibility(View.GONE);

        return binding.getRoot();
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissSubject.onNext(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Reads collections and selectedPosition now; assigning them later does not update this
        // adapter.
        TrendsAdapter trendsAdapter = new TrendsAdapter(collections, selectedPosition, this);
        recyclerView.setAdapter(trendsAdapter);
    }


    public interface TrendsCollectionListener {
        void onCollectionSelected(TrendsCollection item);

    }
}
