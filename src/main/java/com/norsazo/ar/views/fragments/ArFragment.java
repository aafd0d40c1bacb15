/*
 * Adds a painting layer to CameraFragment. paintedColours is a stack: a wall tap pushes the
 * selected colour, undo pops it and a confirmed reset empties it. After each change, showPainting
 * puts the top colour on the overlay or hides the overlay. onViewCreated lets CameraFragment find
 * its views first and then replaces several of its listeners. A capture renders the frame and
 * posts it with a copy of the stack. onSnapshotReady makes that bitmap the new frame and empties
 * the stack. Order in the stack matters, and a colour painted twice appears twice.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.PayloadClickHandler;
import app.ui.callbacks.ScreenClickListener;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The AR visualizer (devices with ARCore installed, see VisualizerFragment): the camera
 * visualizer with the AR tools — each tap on the wall paints it with the colour picked, undo and
 * reset of the painting, a snapshot, tips, help and the wall info window, sharing the colour.
 */
public class ArFragment extends CameraFragment {
    // ClickDispatcher variants: a tap on the wall, the colour label
    public static final int WALL_CLICK = 6;
    public static final int LABEL_CLICK = 27;

    // Colours painted on the wall, last one on top
    public final List<Color> paintedColours = new ArrayList<>();
    /**
     * Set by onSnapshotReady; the same bitmap also becomes frame through showFrame.
     */
    public Bitmap snapshot;

    public static void onTipsClick(ArFragment fragment, View view) {
        fragment.showMessage("visualizer_ar_tips");
    }

    public static void onBackClick(ArFragment fragment, View view) {
        fragment.close();
    }

    public static void onUndoClick(ArFragment fragment, View view) {
        // Undo on an empty stack changes nothing, but showPainting still runs and keeps the
        // overlay hidden.
        if (!fragment.paintedColours.isEmpty()) {
            fragment.paintedColours.remove(fragment.paintedColours.size() - 1);
        }
        fragment.showPainting();
    }

    /**
     * Reset asks first (ArFragmentClickListener: 0 keeps the painting, 1 clears it).
     */
    public static void onResetClick(ArFragment fragment, View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The new dialog replaces the field, and the dismiss and confirm handlers below read that
        // field.
        fragment.dialog = new BaseAction();
        fragment.dialog.show(fragment.getActivity(), MarketTexts.getText(fragment.getContext(), "visualizer_ar_reset"));
        fragment.dialog.positiveButton.setOnClickListener(new ArFragmentClickListener(fragment, 1));
        fragment.dialog.negativeButton.setOnClickListener(new ArFragmentClickListener(fragment, 0));
    }

    public static void onSaveClick(ArFragment fragment, View view) {
        fragment.onSaveClicked();
    }

    public static void onDialogDismissClick(ArFragment fragment, View view) {
        fragment.dialog.dismiss();
    }

    public static void onDialogConfirmClick(ArFragment fragment, View view) {
        fragment.dialog.dismiss();
        // Clearing before showPainting is what hides the overlay; the selected colour is kept, so
        // the next tap paints it again.
        fragment.paintedColours.clear();
        fragment.showPainting();
    }

    /**
     * Snapshot of the painted wall (TaskRunnable kind 0 hands it on).
     */
    public static void onCaptureClick(ArFragment fragment, View view) {
        // renderVisualisation copies frame and reads selectedColour, so without both there is
        // nothing to render.
        if (fragment.frame == null || fragment.selectedColour == null) {
            return;
        }
        // The stack is copied so that later taps or undos do not change what travels with this
        // snapshot; the task runs later on the main thread.
        fragment.handler.post(new TaskRunnable(fragment, fragment.renderVisualisation(), new ArrayList<>(fragment.paintedColours), 0));
    }

    public static void onCloseClick(ArFragment fragment, View view) {
        fragment.close();
    }

    public static void onShareClick(ArFragment fragment, View view) {
        if (fragment.selectedColour != null && fragment.getActivity() != null) {
            NumberAndShareUtils.share(fragment.getActivity(), fragment.selectedColour.getUid(), fragment.selectedColour.getPrimaryLabel(), 0);
        }
    }

    public static void onRecentColoursClick(ArFragment fragment, View view) {
        fragment.loadRecentColours();
    }

    public static void onMoreColoursClick(ArFragment fragment, View view) {
        fragment.openMoreColours();
    }

    public static void onHelpClick(ArFragment fragment, View view) {
        fragment.showMessage("visualizer_ar_help");
    }

    public static void onInfoClick(ArFragment fragment, View view) {
        ArrayList<String> uids = new ArrayList<>();
        for (Color color : fragment.paintedColours) {
            uids.add(color.getUid());
        }
        SimpleMessageWindowsARVisualizationWallInfoFragment.newInstance(uids)
                .show(fragment.getChildFragmentManager(), SimpleMessageWindowsARVisualizationWallInfoFragment.TAG);
    }

    /**
     * Colours saved in the idea: they fill the strip.
     */
    public static void onSavedColoursLoaded(ArFragment fragment, List colours) {
        // The unchecked cast assumes the list holds Color objects. The copy keeps the strip from
        // sharing the caller's list, and the first colour is selected.
        fragment.setColours(new ArrayList<>((List<Color>) colours), 0);
    }

    public static void onColoursLoaded(ArFragment fragment, List colours) {
        // Keeps the previous selectedPosition, which setColours clamps: 7 on a list of 3 selects
        // index 2.
        fragment.setColours(new ArrayList<>((List<Color>) colours), fragment.selectedPosition);
    }

    public static void onIdeaIdReceived(String ideaName, Long ideaId) {
        CameraFragment.onIdeaIdReceived(ideaName, ideaId);
    }

    /**
     * The snapshot stays on screen and is what a save then stores.
     */
    public static void onSnapshotReady(ArFragment fragment, Bitmap bitmap, List colours) {
        // showFrame makes the snapshot the frame, so later renders and saves start from it, and it
        // also hides the loading view.
        fragment.snapshot = bitmap;
        fragment.paintedColours.clear();
        fragment.showFrame(bitmap);
        // The stack is empty now, so the overlay is hidden; the snapshot already holds the colour
        // that renderVisualisation multiplied in.
        fragment.paintOverlay.setVisibility(View.INVISIBLE);
    }

    public static void hideLoading(ArFragment fragment) {
        fragment.hideLoading();
    }

    public static void onIdeaSaved(ArFragment fragment, MyIdeaVisualizationColour colour, MyIdeaName idea, Long imageId) {
        CameraFragment.onIdeaSaved(fragment, colour, idea, imageId);
    }

    /**
     * A tap on the wall paints it with the colour picked.
     */
    public static void handleClick(ArFragment fragment, View view) {
        if (fragment.selectedColour != null) {
            fragment.paintedColours.add(fragment.selectedColour);
            fragment.showPainting();
        }
    }

    /**
     * The colour label shows or hides the AR tools.
     */
    public static void handleButtonClick(ArFragment fragment, View view) {
        View tools = fragment.rootView.findViewById(R.id.llArTools);
        // Only VISIBLE counts as shown, so a tool row that is GONE or INVISIBLE becomes VISIBLE.
        tools.setVisibility(tools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Button of a message dialog (tips, help, camera error).
     */
    public static void onActionClick(ArFragment fragment, BaseAction action, View view) {
        action.dismiss();
    }

    /**
     * A tap on the loading screen hides it (FragmentRunnable default does the same later).
     */
    public static void onViewClicked(ArFragment fragment, View view) {
        // The runnable goes through the main-thread handler, so it is dropped if onDestroyView
        // removes pending callbacks first.
        fragment.handler.post(new FragmentRunnable(fragment, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because CameraFragment assigns rootView, frameView, the buttons and the
        // loading view there and sets its own listeners.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.llArTools).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ivShare).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ivInfo).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ivHelp).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ivClose).setOnClickListener(new ArFragmentActionListener(this, 1));
        view.findViewById(R.id.ivTips).setOnClickListener(new ArFragmentActionListener(this, 0));
        view.findViewById(R.id.ivUndo).setOnClickListener(new ArFragmentButtonListener(this, 0));
        view.findViewById(R.id.ivReset).setOnClickListener(new ArFragmentButtonListener(this, 1));
        // A View holds only one OnClickListener, so this replaces CameraFragment's CAMERA_CLICK
        // listener on the save button; the recent and more buttons below are replaced the same
        // way.
        saveButton.setOnClickListener(new ArFragmentButtonListener(this, 2));
        view.findViewById(R.id.ivCapture).setOnClickListener(new ArFragmentTapListener(this, 0));
        view.findViewById(R.id.ivShare).setOnClickListener(new FragmentButtonListener(this, 0));
        recentButton.setOnClickListener(new FragmentButtonListener(this, 1));
        moreButton.setOnClickListener(new FragmentButtonListener(this, 2));
        view.findViewById(R.id.ivHelp).setOnClickListener(new FragmentClickListener(this, 0));
        view.findViewById(R.id.ivInfo).setOnClickListener(new FragmentClickListener(this, 1));
        // frameView had CameraFragment's SCREEN_CLICK listener, so after this a tap on the picture
        // goes to WALL_CLICK instead of taking a new picture.
        frameView.setOnClickListener(new ClickDispatcher(this, WALL_CLICK));
        colourNameView.setOnClickListener(new ClickDispatcher(this, LABEL_CLICK));
        loadingView.setOnClickListener(new ScreenClickListener(this, 3));
    }

    /**
     * The AR visualizer paints on tap, not on picking a colour.
     */
    @Override
    public void applyColour(Color color) {
        // super sets the overlay to the picked colour and records it as recent. showPainting then
        // overrides the overlay with the top of the stack, or hides it when nothing is painted
        // yet.
        super.applyColour(color);
        showPainting();
    }

    /**
     * The wall shows the last colour painted, if any.
     */
    public void showPainting() {
        if (paintedColours.isEmpty()) {
            paintOverlay.setVisibility(View.INVISIBLE);
            return;
        }
        // For example, after painting A and then B the overlay takes B's colour; one undo brings
        // back A.
        paintOverlay.setBackgroundColor(colourValue(paintedColours.get(paintedColours.size() - 1)));
        paintOverlay.setVisibility(View.VISIBLE);
    }

    public void showMessage(String key) {
        if (getActivity() == null) {
            return;
        }
        // Replaces any earlier dialog in the field; the positive button's handler is given this
        // dialog as its payload.
        dialog = new BaseAction();
        dialog.showMessageDialog(getActivity(), true, MarketTexts.getText(getContext(), key), null);
        dialog.positiveButton.setOnClickListener(new PayloadClickHandler(4, this, dialog));
    }

    @Override
    public Consumer<Object> savedConsumer(MyIdeaVisualizationColour colour, MyIdeaName idea) {
        // saveToIdea subscribes this consumer to the saved image id, so overriding it changes only
        // what follows a successful save.
        return new IdeaCreateConsumer(this, colour, idea, 0);
    }
}
