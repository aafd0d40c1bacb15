/*
 * onCreate reads the arguments. onViewCreated finds the views, wires the swatch strip, starts a
 * capture and fills the strip from the arguments or from the repository. A capture opens the
 * camera under a five-tick watchdog that falls back to a plain wall. Snapping to or tapping a
 * swatch goes through selectColour to applyColour, which colours the overlay and records the uid
 * among the recent colours in shared preferences. Saving multiplies the frame by the colour,
 * writes a PNG and stores the image and the colour in the idea off the main thread. onDestroyView
 * releases subscriptions, posted runnables and the camera.
 */
package com.norsazo.ar.views.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.PayloadClickHandler;
import app.ui.helpers.RgbColors;

import com.norsazo.analytics.EventTracker;
import com.norsazo.ar.adapters.ColorAdapter;
import com.norsazo.ar.views.recyclerutil.CustomLinearSnapHelper;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.BaseScreen;
import com.norsazo.framework.base.MessageDialog;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.IdeaRepository;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.MyIdeaNameBottomSheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Visualizer without AR: a picture of the wall from the device camera, painted with the colour
 * picked in the swatch strip. Where the camera gives no picture (no camera, or none within
 * CAPTURE_TIMEOUT_SECONDS) a plain wall is shown. The visualisation can be saved to an idea.
 * Arguments (from VisualizerFragment): selectedPosition, colorList, idea_id_key, idea_name_key,
 * idea_space_key, collectionId, IsMoreColorButtonEnabled, IsRecentColorButtonEnabled.
 */
public class CameraFragment extends BaseScreen implements ColorAdapter.ColorNameListener,
        MyIdeaNameBottomSheet.MyIdeaNameSheetListener, RecentColoursBottomSheetFragment.Listener {
    public static final String TAG = "CameraFragment";
    public static final int CAPTURE_TIMEOUT_SECONDS = 5;
    /**
     * rememberRecentColour drops the oldest uids beyond this count.
     */
    public static final int MAX_RECENT_COLOURS = 10;
    /**
     * Key of a comma-joined uid list in norsazo_preferences, most recent first.
     */
    public static final String KEY_RECENT_COLOURS = "visualizer_recent_colours";
    // Colour of the plain wall shown when the camera gives no picture
    public static final int PLAIN_WALL_COLOUR = 0xFFE8E4DC;
    // ClickDispatcher variants: BaseScreen action (retake) and camera buttons
    public static final int SCREEN_CLICK = 28;
    public static final int CAMERA_CLICK = 29;

    /**
     * Main-looper handler; its pending runnables are removed in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds every subscription made here. clear in onDestroyView disposes them and still accepts
     * new ones if the view is created again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public View rootView;
    public ImageView frameView;
    public View paintOverlay;
    public TextView colourNameView;
    public RecyclerView colourList;
    public View loadingView;
    public View loadingIndicator;
    public Button recentButton;
    public Button moreButton;
    public Button saveButton;
    public ColorAdapter adapter;
    public CustomLinearSnapHelper snapHelper;
    public BaseAction dialog;
    public MyIdeaNameBottomSheet bottomSheet;
    public Camera camera;

    /**
     * Null until a camera picture or the plain wall is shown. startCapture resets it, the watchdog
     * and the loading animation test it, and renderVisualisation needs it.
     */
    public Bitmap frame;
    /**
     * The list behind the adapter; setColours stores the list it is given, not a copy.
     */
    public List<Color> colours = new ArrayList<>();
    /**
     * onPaletteLoaded puts these in front of the palette.
     */
    public List<Color> favouriteColours = new ArrayList<>();
    /**
     * The last colour passed to applyColour, or null before the first one.
     */
    public Color selectedColour;
    /**
     * Position to select when colours arrive; BottomSheetChildFragment sets it before calling
     * onColoursLoaded.
     */
    public int selectedPosition;
    /**
     * Above 0, a save goes straight into this idea. At 0, which is also the value when the
     * argument is missing, the user chooses an idea.
     */
    public int ideaId;
    public String ideaName;
    public String ideaSpace;
    public String collectionId;
    public boolean moreColoursEnabled = true;
    public boolean recentColoursEnabled = true;

    // Static callbacks of the dispatch classes (CameraEventConsumer, CameraListConsumer, CameraRunnable, ...)

    public static void onPaletteLoaded(CameraFragment fragment, List palette) {
        // Favourites keep their order and come first. Palette colours follow unless their uid is
        // already present, which also drops repeats within the palette. For example, favourites
        // [A, B] and palette [B, C, C] give [A, B, C], with A selected.
        List<Color> combined = new ArrayList<>(fragment.favouriteColours);
        for (Object item : palette) {
            Color color = (Color) item;
            if (indexOf(combined, color) < 0) {
                combined.add(color);
            }
        }
        fragment.setColours(combined, 0);
    }

    /**
     * Watchdog of the capture, once a second: without a picture by the last tick the plain wall is
     * shown.
     */
    public static void onTimerTick(CameraFragment fragment, Long tick) {
        // interval(1 s).take(5) emits ticks 0 to 4, the last about five seconds after the start.
        // Only tick 4 acts, and only if no frame has arrived by then; it releases the camera and
        // shows the plain wall.
        if (fragment.frame == null && tick != null && tick >= CAPTURE_TIMEOUT_SECONDS - 1) {
            fragment.releaseCamera();
            fragment.showFrame(fragment.plainFrame());
        }
    }

    public static void onRecentColoursLoaded(CameraFragment fragment, List recent) {
        // The colours arrive asynchronously, and once the fragment is detached
        // getChildFragmentManager would throw.
        if (!fragment.isAdded()) {
            return;
        }
        RecentColoursBottomSheetFragment sheet = new RecentColoursBottomSheetFragment();
        // The sheet gets its own copy of the colours and reports a choice back to this fragment as
        // its listener.
        sheet.colours = new ArrayList<>((List<Color>) recent);
        sheet.listener = fragment;
        sheet.show(fragment.getChildFragmentManager(), RecentColoursBottomSheetFragment.TAG);
        DialogRegistry.getInstance().registerDialogFragment(sheet);
    }

    public static void onFavouriteColoursLoaded(CameraFragment fragment, List favourites) {
        // The copy replaces any earlier favourites. The colours of pillar 0 are then read on an io
        // thread and delivered on the main thread.
        fragment.favouriteColours = new ArrayList<>((List<Color>) favourites);
        fragment.disposables.add(Observable.fromCallable(() -> ColorRepository.getInstance(fragment.appContext()).getColorsOfPillar(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CameraEventConsumer(fragment, 0), CameraFragment::logError));
    }

    public static void startLoadingAnimation(CameraFragment fragment) {
        // Once a frame is shown there is nothing to wait for, so no animation starts.
        if (fragment.loadingView == null || fragment.frame != null) {
            return;
        }
        fragment.loadingView.setVisibility(View.VISIBLE);
        ObjectAnimator pulse = ObjectAnimator.ofFloat(fragment.loadingIndicator, View.ALPHA, 1f, 0.3f, 1f);
        pulse.setDuration(900L);
        pulse.addListener(new LoadingPulseListener(fragment));
        pulse.start();
    }

    public static void showCrashDialog(CameraFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The loading view is hidden first so that it does not stay up behind the error dialog.
        fragment.hideLoading();
        fragment.dialog = new BaseAction();
        fragment.dialog.showMessageDialog(fragment.getActivity(), false,
                MarketTexts.getText(fragment.getContext(), "visualizer_camera_error"), null);
        fragment.dialog.positiveButton.setOnClickListener(new PayloadClickHandler(5, fragment, fragment.dialog));
    }

    public static void onCloseClick(CameraFragment fragment, View view) {
        fragment.close();
    }

    /**
     * Colours picked elsewhere (more colours): they fill the strip, at selectedPosition.
     */
    public static void onColoursLoaded(CameraFragment fragment, List colours) {
        // For example, selectedPosition 3 with five colours selects the fourth; with two colours
        // it is clamped to the second.
        fragment.setColours(new ArrayList<>((List<Color>) colours), fragment.selectedPosition);
    }

    /**
     * A new idea was created for a visualisation.
     */
    public static void onIdeaIdReceived(String ideaName, Long ideaId) {
        EventTracker.trackEvent("Idea Created", "Click", ideaName);
        Log.d(TAG, "idea " + ideaName + " created: " + ideaId);
    }

    public static void onPermissionResult(Boolean granted) {
        Log.d(TAG, "camera permission granted: " + granted);
    }

    public static void onIdeaSaved(CameraFragment fragment, MyIdeaVisualizationColour colour, MyIdeaName idea, Long imageId) {
        // idea must not be null, because its name labels both the event and the message.
        EventTracker.trackEvent("Visualization Saved", "Click", idea.getIdeaName());
        if (fragment.getActivity() != null) {
            new MessageDialog(fragment.getActivity(), MarketTexts.getText(fragment.getContext(), "visualizer_saved")
                    + " '" + idea.getIdeaName() + "'").show();
        }
    }

    public static void handleBaseScreenClick(BaseScreen screen, View view) {
        screen.onScreenAction();
    }

    public static void handleCameraClick(CameraFragment fragment, View view) {
        // One dispatcher variant serves three buttons, so the view id decides; any other id does
        // nothing.
        int id = view.getId();
        if (id == R.id.btnSaveVisualisation) {
            fragment.onSaveClicked();
        } else if (id == R.id.btnRecentColours) {
            fragment.loadRecentColours();
        } else if (id == R.id.btnMoreColours) {
            fragment.openMoreColours();
        }
    }

    /**
     * Button of the camera error dialog: the dialog closes and so does the visualizer.
     */
    public static void onActionClick(CameraFragment fragment, BaseAction action, View view) {
        // The dialog is dismissed, and then close leaves through the activity's back handling.
        action.dismiss();
        fragment.close();
    }

    // Screen

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 and getString gives null for missing keys, while the two button flags
        // default to true.
        Bundle args = getArguments();
        if (args != null) {
            selectedPosition = args.getInt("selectedPosition");
            ideaId = args.getInt("idea_id_key");
            ideaName = args.getString("idea_name_key");
            ideaSpace = args.getString("idea_space_key");
            collectionId = args.getString("collectionId");
            moreColoursEnabled = args.getBoolean("IsMoreColorButtonEnabled", true);
            recentColoursEnabled = args.getBoolean("IsRecentColorButtonEnabled", true);
            ArrayList<Color> list = args.getParcelableArrayList("colorList");
            // Without a colorList the empty list stays, and onViewCreated then loads the palette.
            if (list != null) {
                colours = list;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        frameView = view.findViewById(R.id.ivCameraFrame);
        paintOverlay = view.findViewById(R.id.vPaintOverlay);
        colourNameView = view.findViewById(R.id.tvColourName);
        colourList = view.findViewById(R.id.rvColours);
        loadingView = view.findViewById(R.id.llLoading);
        loadingIndicator = view.findViewById(R.id.pbLoading);
        recentButton = view.findViewById(R.id.btnRecentColours);
        moreButton = view.findViewById(R.id.btnMoreColours);
        saveButton = view.findViewById(R.id.btnSaveVisualisation);
        ((TextView) view.findViewById(R.id.tvLoading)).setText(MarketTexts.getText(getContext(), "visualizer_loading"));
        colourNameView.setText(MarketTexts.getText(getContext(), "visualizer_select_colour"));
        recentButton.setText(MarketTexts.getText(getContext(), "visualizer_recent_colours"));
        moreButton.setText(MarketTexts.getText(getContext(), "visualizer_more_colours"));
        saveButton.setText(MarketTexts.getText(getContext(), "visualizer_save"));
        recentButton.setVisibility(recentColoursEnabled ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(moreColoursEnabled ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.ivClose).setOnClickListener(new FragmentButtonListener(this, 3));
        // ArFragment replaces this listener, and several others, after this method returns.
        frameView.setOnClickListener(new ClickDispatcher(this, SCREEN_CLICK));
        recentButton.setOnClickListener(new ClickDispatcher(this, CAMERA_CLICK));
        moreButton.setOnClickListener(new ClickDispatcher(this, CAMERA_CLICK));
        saveButton.setOnClickListener(new ClickDispatcher(this, CAMERA_CLICK));
        setUpColourList();

        // Posted, so it runs after this method and startCapture have returned.
        handler.post(new CameraRunnable(this, 0));
        // Started before the colours load, so the picture and the palette arrive independently.
        startCapture();
        // setColours selects a colour, and applyColour then uses paintOverlay and colourNameView,
        // so this must come after the views are found.
        if (colours.isEmpty()) {
            loadPalette();
        } else {
            setColours(colours, selectedPosition);
        }
    }

    /**
     * Swatch strip: the swatch snapped to the middle, or tapped, is the colour painted.
     */
    public void setUpColourList() {
        colourList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        snapHelper = new CustomLinearSnapHelper();
        snapHelper.attachToRecyclerView(colourList);
        colourList.addOnScrollListener(new SnapListener(this));
        // Click listeners are set as swatch views attach, not in the adapter.
        colourList.addOnChildAttachStateChangeListener(new SwatchClickBinder(this));
    }

    public void loadPalette() {
        disposables.add(ColorRepository.getInstance(appContext()).getFavouriteColors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CameraListConsumer(this, 1), CameraFragment::logError));
    }

    public void setColours(List<Color> list, int position) {
        // The list is stored even without a view, so onViewCreated finds it when the view is
        // created again.
        colours = list;
        if (colourList == null) {
            return;
        }
        // The side padding centres a 48 dp swatch. At density 3 and a width of 1080 px, the swatch
        // is 144 px and the padding is (1080 - 144) / 2 = 468 px. A screen narrower than one
        // swatch gets 0.
        int swatchWidth = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = Math.max(0, (getResources().getDisplayMetrics().widthPixels - swatchWidth) / 2);
        adapter = new ColorAdapter(colours, padding, this, 1, collectionId);
        colourList.setAdapter(adapter);
        if (!colours.isEmpty()) {
            // The position is clamped into range: 12 with five colours selects index 4, and -1
            // selects 0. An empty list sets the adapter but selects nothing, so selectedColour
            // keeps its old value.
            selectColour(Math.max(0, Math.min(position, colours.size() - 1)));
        }
    }

    public void selectColour(int position) {
        // Out-of-range positions, and a strip without an adapter, are ignored.
        if (adapter == null || position < 0 || position >= colours.size()) {
            return;
        }
        adapter.setSelectedItem(position);
        colourList.scrollToPosition(position);
        applyColour(colours.get(position));
    }

    @Override
    public void onColorSelected(int position, List<Color> colorList) {
        // Uses the adapter's list and position directly, without moving the strip's selection or
        // scroll.
        applyColour(colorList.get(position));
    }

    /**
     * Paints the wall with the colour and remembers it among the recent colours.
     */
    public void applyColour(Color color) {
        // Colours are compared by uid. Picking the colour already selected repaints it but leaves
        // the recent list alone; color must not be null.
        boolean changed = selectedColour == null || !selectedColour.getUid().equals(color.getUid());
        selectedColour = color;
        paintOverlay.setBackgroundColor(colourValue(color));
        paintOverlay.setVisibility(View.VISIBLE);
        colourNameView.setText(color.getPrimaryLabel());
        if (changed) {
            rememberRecentColour(color);
        }
    }

    public static int colourValue(Color color) {
        // parseColor throws IllegalArgumentException if the string from RgbColors is not a form it
        // accepts.
        return android.graphics.Color.parseColor(RgbColors.toColorString(color.getRgb()));
    }

    /**
     * Matches by uid rather than by object identity, and returns the first match or -1.
     */
    public static int indexOf(List<Color> list, Color color) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUid().equals(color.getUid())) {
                return i;
            }
        }
        return -1;
    }

    // Camera

    /**
     * Takes a picture with the device camera (CapturedPictureCallback receives it). Without a camera the
     * plain wall is shown at once; a camera that fails to start shows the error dialog.
     */
    public void startCapture() {
        // Reset first, so that the watchdog and the loading animation treat the new capture as
        // still waiting.
        frame = null;
        // The watchdog starts before any camera call, so a capture that fails or never delivers
        // still ends on the plain wall after five ticks.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS).take(CAPTURE_TIMEOUT_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CameraEventConsumer(this, 1), CameraFragment::logError));
        if (Camera.getNumberOfCameras() == 0) {
            // showFrame sets frame, so the watchdog's later ticks do nothing.
            showFrame(plainFrame());
            return;
        }
        try {
            // Camera 0 is opened. The legacy API needs a running preview, here on an unused
            // SurfaceTexture, before takePicture, which later hands the JPEG data to the callback.
            camera = Camera.open(0);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new CapturedPictureCallback(this));
        } catch (IOException | RuntimeException e) {
            // IOException comes from setPreviewTexture, while open, startPreview and takePicture
            // report failures as RuntimeException. The camera is released before the runnable is
            // posted.
            logError(e);
            releaseCamera();
            handler.post(new CameraRunnable(this, 1));
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // Nulling the field makes a repeated call do nothing.
            camera.release();
            camera = null;
        }
    }

    /**
     * A plain wall, the size of the screen.
     */
    public Bitmap plainFrame() {
        // Clamped to at least 1 px, because createBitmap throws for a zero width or height.
        int width = Math.max(1, getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(1, getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets PLAIN_WALL_COLOUR, which renderVisualisation later multiplies with the
        // chosen colour.
        bitmap.eraseColor(PLAIN_WALL_COLOUR);
        return bitmap;
    }

    public void showFrame(Bitmap bitmap) {
        // frame is set even when the view is gone, so a later render or save can still use it.
        frame = bitmap;
        if (frameView != null) {
            frameView.setImageBitmap(bitmap);
        }
        hideLoading();
    }

    public boolean isLoading() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Tap on the picture: a new picture of the wall.
     */
    @Override
    public void onScreenAction() {
        // The held camera is released first, because opening a camera that this process already
        // holds fails.
        releaseCamera();
        startCapture();
    }

    // Recent and more colours

    public void rememberRecentColour(Color color) {
        // Reads the stored list, removes the uid wherever it is, puts it first, then trims to
        // MAX_RECENT_COLOURS. For example, [b, c, a] plus a gives [a, b, c], and an eleventh
        // distinct uid pushes out the last one.
        List<String> uids = recentColourUids(appContext());
        String uid = (String) new RecentColorFunction(0).apply(color);
        uids.remove(uid);
        uids.add(0, uid);
        while (uids.size() > MAX_RECENT_COLOURS) {
            uids.remove(uids.size() - 1);
        }
        // apply writes in the background, and the list is stored back as one comma-joined string.
        appContext().getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).edit()
                .putString(KEY_RECENT_COLOURS, String.join(",", uids)).apply();
    }

    public static List<String> recentColourUids(Context context) {
        // An empty value becomes an empty list, because splitting "" would give one empty uid.
        String stored = context.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).getString(KEY_RECENT_COLOURS, "");
        List<String> uids = new ArrayList<>();
        if (stored != null && !stored.isEmpty()) {
            // Arrays.asList is fixed-size, so its items are copied into an ArrayList that callers
            // can change.
            uids.addAll(Arrays.asList(stored.split(",")));
        }
        return uids;
    }

    public void loadRecentColours() {
        ColorRepository repository = ColorRepository.getInstance(appContext());
        // concatMapMaybe keeps the stored order, most recent first, and drops uids that have no
        // colour detail; toList then emits one list, which may be empty.
        disposables.add(Observable.fromIterable(recentColourUids(appContext()))
                .concatMapMaybe(repository::getColorDetail)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CameraListConsumer(this, 0), CameraFragment::logError));
    }

    @Override
    public void onRecentColourSelected(List<Color> recent, int position) {
        // The copy keeps the strip from sharing the sheet's list.
        setColours(new ArrayList<>(recent), position);
    }

    public void openMoreColours() {
        MoreColourBottomSheetFragment sheet = new MoreColourBottomSheetFragment();
        Bundle args = new Bundle();
        // The sheet's keys are idea_id, idea_name and idea_space, not the _key names this fragment
        // reads.
        args.putInt("idea_id", ideaId);
        args.putString("idea_name", ideaName);
        args.putString("idea_space", ideaSpace);
        sheet.setArguments(args);
        sheet.show(getChildFragmentManager(), MoreColourBottomSheetFragment.TAG);
        DialogRegistry.getInstance().registerDialogFragment(sheet);
    }

    // Saving

    public void onSaveClicked() {
        // renderVisualisation needs both a frame and a selected colour, so without them only a
        // message is shown.
        if (selectedColour == null || frame == null) {
            new MessageDialog(getActivity(), MarketTexts.getText(getContext(), "visualizer_select_colour")).show();
            return;
        }
        IdeaRepository repository = IdeaRepository.getInstance(appContext());
        // With a known idea the picture goes straight into it. Otherwise all ideas are loaded, so
        // that one can be picked or created in the sheet.
        if (ideaId > 0) {
            disposables.add(repository.getIdea(ideaId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveToIdea, CameraFragment::logError));
        } else {
            disposables.add(repository.getAllIdeas()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showIdeaSheet, CameraFragment::logError));
        }
    }

    public void showIdeaSheet(List<MyIdeaName> ideas) {
        bottomSheet = new MyIdeaNameBottomSheet();
        // Ideas and listener are set before the sheet is shown; choices come back through
        // onBottomSheetClicked or onCreateNewIdeaClicked.
        bottomSheet.ideas = ideas;
        bottomSheet.listener = this;
        bottomSheet.show(getChildFragmentManager(), "BottomSheet");
        DialogRegistry.getInstance().registerDialogFragment(bottomSheet);
    }

    @Override
    public void onBottomSheetClicked(MyIdeaName idea) {
        dismissIdeaSheet();
        saveToIdea(idea);
    }

    /**
     * A new idea, named after the colour, takes the visualisation.
     */
    @Override
    public void onCreateNewIdeaClicked() {
        dismissIdeaSheet();
        MyIdeaName idea = new MyIdeaName();
        // selectedColour is non-null here because onSaveClicked checked it before the sheet was
        // shown.
        String name = selectedColour.getPrimaryLabel();
        idea.setIdeaName(name);
        idea.setTimeStamp(MarketTexts.currentTimeMillis());
        Consumer<Long> announce = new FragmentResultConsumer(name, 1);
        // doOnNext sits above subscribeOn, so the announce consumer runs on the io thread with the
        // new id. It runs before the main-thread subscriber sets that id on the idea and saves.
        disposables.add(IdeaRepository.getInstance(appContext()).insertIdea(idea)
                .doOnNext(announce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    idea.setIdeaId(id.intValue());
                    saveToIdea(idea);
                }, CameraFragment::logError));
    }

    public void dismissIdeaSheet() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            DialogRegistry.getInstance().unregisterDialogFragment(bottomSheet);
        }
    }

    /**
     * The painted picture goes to the app's images (images/&lt;name&gt;.png) and to the idea, with
     * its colour.
     */
    public void saveToIdea(MyIdeaName idea) {
        // Rendered on the main thread now, so the saved picture and colour are those at the moment
        // of saving, even if the selection changes meanwhile.
        Bitmap visualisation = renderVisualisation();
        Color colour = selectedColour;
        MyIdeaVisualizationColour visualizationColour = new MyIdeaVisualizationColour();
        visualizationColour.ideaId = idea.getIdeaId();
        visualizationColour.colorUid = colour.getUid();
        // The application context is taken here, because requireContext would throw if the
        // fragment detached before the io work runs.
        Context context = appContext();
        IdeaRepository repository = IdeaRepository.getInstance(context);
        disposables.add(Observable.fromCallable(() -> {
                    // For idea 7, the file is visualisation_7_ followed by the current
                    // milliseconds and .png.
                    String name = "visualisation_" + idea.getIdeaId() + "_" + System.currentTimeMillis() + ".png";
                    writeImage(context, name, visualisation);
                    MyIdeaVisualizationImageDetails image = new MyIdeaVisualizationImageDetails();
                    image.ideaId = idea.getIdeaId();
                    image.name = name;
                    // The image row is saved first. Its id then passes through the colour save,
                    // which uses the colour's collection id, so the consumer receives the image
                    // id. An error at any step skips the rest and goes to logError.
                    return repository.saveVisualizationImage(image);
                })
                .flatMap(imageId -> repository.saveIdeaColour(idea.getIdeaId(), colour.getUid(), colour.getCollectionId(),
                        new MyIdeaColors()).map(colourId -> imageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedConsumer(visualizationColour, idea), CameraFragment::logError));
    }

    public Consumer<Object> savedConsumer(MyIdeaVisualizationColour colour, MyIdeaName idea) {
        return new IdeaDeleteConsumer(this, colour, idea, 0);
    }

    /**
     * The picture with the colour laid over it (multiplied, so the wall's light and shade stay).
     */
    public Bitmap renderVisualisation() {
        // A mutable copy, so frame itself stays unpainted.
        Bitmap result = frame.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(colourValue(selectedColour));
        // MULTIPLY scales each channel by the colour's channel: a white pixel takes the colour as
        // it is, a grey of 128 under a channel of 200 gives about 100, and black stays black, so
        // shading survives.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, result.getWidth(), result.getHeight(), paint);
        return result;
    }

    public static void writeImage(Context context, String name, Bitmap bitmap) throws IOException {
        File dir = new File(context.getFilesDir(), "images");
        // mkdirs returning false while the folder is still missing means it could not be made, so
        // the write stops with an IOException.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("no images folder");
        }
        // try-with-resources closes the stream even when compress throws; PNG ignores the quality
        // value.
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public Context appContext() {
        return requireContext().getApplicationContext();
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "visualizer", throwable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen pauses, and only a new startCapture opens it
        // again.
        releaseCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending work so that no result reaches the views of a destroyed view
        // hierarchy.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        colourList = null;
    }

    /**
     * Selects the swatch the strip snapped to once scrolling stops.
     */
    public static class SnapListener extends RecyclerView.OnScrollListener {
        public final CameraFragment fragment;

        public SnapListener(CameraFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                return;
            }
            View snapped = fragment.snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapped != null) {
                int position = recyclerView.getChildAdapterPosition(snapped);
                // Selects only when the snapped swatch differs from the current colour's index. If
                // the selected colour is not in the list, indexOf gives -1 and any position counts
                // as different.
                if (position != RecyclerView.NO_POSITION && (fragment.selectedColour == null
                        || position != indexOf(fragment.colours, fragment.selectedColour))) {
                    fragment.selectColour(position);
                }
            }
        }
    }

    /**
     * Makes each swatch of the strip selectable by a tap.
     */
    public static class SwatchClickBinder implements RecyclerView.OnChildAttachStateChangeListener {
        public final CameraFragment fragment;

        public SwatchClickBinder(CameraFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A listener is set each time a view attaches, since recycled views attach again for
            // other positions.
            view.setOnClickListener(v -> {
                // The position is read at click time, so it matches whatever the view shows then;
                // NO_POSITION, as for a view being removed, is ignored.
                int position = fragment.colourList.getChildAdapterPosition(v);
                if (position != RecyclerView.NO_POSITION) {
                    fragment.selectColour(position);
                }
            });
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    }
}
