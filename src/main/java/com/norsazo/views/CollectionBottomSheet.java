/*
 * Bottom sheet dialog fragment that lists colour collections in a vertical RecyclerView and passes
 * itself to the adapter as the selection listener. The caller fills collections and selectedId
 * before the view is created, because onViewCreated builds the adapter from them. onCreateView
 * inflates the shared bottom-sheet layout, sets a market-specific title, wires the close button to
 * dismiss and hides the create-new-idea button. Each dismissal emits true on dismissSubject.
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

import com.norsazo.adapters.CollectionAdapter;
import com.norsazo.databinding.LayoutBottomSheetBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Collection;
import com.norsazo.utils.MarketTexts;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Bottom sheet to display the colour collections list
 */

public class CollectionBottomSheet extends BottomSheetDialogFragment implements CollectionAdapter.CollectionSelectionListener {

    public RecyclerView recyclerView;
    public List<Collection> collections;
    public CollectionListener listener;
    public LayoutBottomSheetBinding binding;
    /**
     * Id of the collection to mark as selected, passed unchanged to the adapter.
     */
    public String selectedId;

    /**
     * A PublishSubject delivers only to observers that subscribed before an emission, so
     * subscribers must attach before the sheet is dismissed.
     */
    public PublishSubject<Boolean> dismissSubject = PublishSubject.create();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LayoutBottomSheetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);
        // Kept in a field because onViewCreated needs it after inflation.
        recyclerView = binding.recyclerView;

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.titleText.setText(MarketTexts.getText(getContext(), "akzo_letscolour_select_colour_collection"));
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
        // Reads collections and selectedId at this point, so reassigning either field afterwards
        // does not reach this adapter.
        CollectionAdapter collectionAdapter = new CollectionAdapter(collections, selectedId, this);
        recyclerView.setAdapter(collectionAdapter);
    }


    public interface CollectionListener {
        void onCollectionSelected(Collection item);
    }

}
