/*
 * Bottom sheet that lists the user's idea names and offers a create-new-idea button. The caller
 * sets ideas and listener before the view is created. onCreateView binds the create button to
 * listener.onCreateNewIdeaClicked, and onViewCreated hands both ideas and listener to
 * MyIdeaNameAdapter. Each dismissal, by the close button or otherwise, emits true on
 * dismissSubject.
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

import com.norsazo.adapters.MyIdeaNameAdapter;
import com.norsazo.databinding.LayoutBottomSheetBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Bottom sheet to display the ideas list
 */

public class MyIdeaNameBottomSheet extends BottomSheetDialogFragment {

    public RecyclerView recyclerView;

    /**
     * Used for the create-new-idea button and also passed to the adapter.
     */
    public MyIdeaNameSheetListener listener;

    public List<MyIdeaName> ideas;


    public LayoutBottomSheetBinding binding;
    public PublishSubject<Boolean> dismissSubject = PublishSubject.create();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LayoutBottomSheetBinding) DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false);
        recyclerView = binding.recyclerView;
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.createNewIdeaButton.setOnClickListener(v -> {
            // The field is read at click time, so a listener assigned after onCreateView still
            // receives this click. A null listener throws here.
            listener.onCreateNewIdeaClicked();
        });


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
        // Captures ideas and listener as they are now; later reassignment of either field is not
        // seen by this adapter.
        MyIdeaNameAdapter ideasAdapter = new MyIdeaNameAdapter(ideas, listener);
        recyclerView.setAdapter(ideasAdapter);
    }

    public interface MyIdeaNameSheetListener {
        void onBottomSheetClicked(MyIdeaName item);

        void onCreateNewIdeaClicked();
    }

}
