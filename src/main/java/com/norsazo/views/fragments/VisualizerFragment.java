/*
 * Hosts the visualizer and picks its content: ArFragment when ARGlobals.USE_ARCORE is set and
 * ARCore is supported and installed, CameraFragment otherwise. The content goes into the frame
 * container only once camera permission is granted. onCreateView and onViewCreated put the host
 * MainActivity into full screen and hide its footer, and onDestroyView restores the footer,
 * toolbar and navigation bar. onStart either shows the settings dialog, shows the rationale
 * dialog, requests the permission with code 200, or adds the content. onRequestPermissionsResult
 * handles the answer to that request.
 */
package com.norsazo.views.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsazo.adapters.ActionClickListener;
import com.norsazo.adapters.OpenSettingsClickListener;
import com.norsazo.ar.ar_utils.ARGlobals;
import com.norsazo.ar.ar_utils.ARUtils;
import com.norsazo.ar.views.fragments.ArFragment;
import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.LayoutPageVisualizerBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.PermissionResultListener;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;
import com.google.ar.core.ArCoreApk;

public class VisualizerFragment extends BaseFragment implements PermissionResultListener {
    public static final String TAG = VisualizerFragment.class.getName();
    public LayoutPageVisualizerBinding binding;

    /**
     * Created once in onCreate and reused by every replace transaction, so onStart and the
     * permission result put the same instance into the frame.
     */
    public BaseFragment contentFragment;
    public String[] permissions = new String[]{Manifest.permission.CAMERA};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppPreferences(getActivity());
        // checkAvailability can also report states such as not installed or still checking; only
        // SUPPORTED_INSTALLED counts, and every other result falls back to CameraFragment.
        boolean hasArCore = (ArCoreApk.getInstance().checkAvailability(getActivity()) == ArCoreApk.Availability.SUPPORTED_INSTALLED);
        Log.d(TAG, "has_arcore = " + hasArCore);
        
        if (ARGlobals.USE_ARCORE && hasArCore) {
            contentFragment = new ArFragment();
        } else {
            contentFragment = new CameraFragment();
        }

        // The content fragment gets the same arguments bundle as this fragment.
        contentFragment.setArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_page_visualizer, container, false);
        // FLAG_FULLSCREEN is set on the activity window here and cleared in onDestroyView; the
        // hardware-acceleration flag is not cleared there.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        ((MainActivity) getActivity()).setUpNavBar();

        ((MainActivity) getActivity()).setUpToolbar();

        ((MainActivity) getActivity()).setUpFullScreen();
        ((MainActivity) getActivity()).setUpToolbarIcon();

        AnalyticsBridge.getInstance().logScreenView(VisualizerFragment.class, "visualizer");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the title, then hides the host's footer, which onDestroyView makes visible again.
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_bottomNavBar_Visualizer"));
        ((MainActivity) getActivity()).binding.footer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).binding.footer.setVisibility(View.VISIBLE);
        // Undoes the full-screen flag from onCreateView and makes the toolbar and navigation
        // containers visible before the activity restores them.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((MainActivity) getActivity()).binding.toolbarContainer.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).binding.navBarContainer.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).restoreToolbar();
        ((MainActivity) getActivity()).restoreNavBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null)
            return;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When ARUtils.getFromPref returns true, no system prompt is made. A BaseAction dialog
            // with the denied text is shown, its positive button bound to
            // OpenSettingsClickListener and its cancel button to ActionClickListener kind 2.
            if (ARUtils.getFromPref(getActivity())) {
                FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                final BaseAction permissionDialog = new BaseAction();
                permissionDialog.show(activity, MarketTexts.getText(activity, "permissions_cameradeniedmessage"));
                permissionDialog.positiveButton.setText(MarketTexts.getText(activity, "permissions_customsettingsbutton"));
                permissionDialog.positiveButton.setOnClickListener(new OpenSettingsClickListener(this, permissionDialog, activity, 1));

                permissionDialog.negativeButton.setText(MarketTexts.getText(activity, "web_cancelbutton"));
                permissionDialog.negativeButton.setOnClickListener(new ActionClickListener(2, this, permissionDialog));
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the system says a rationale should be shown, the app's own dialog comes
                    // first; otherwise the system prompt is requested with code 200, which
                    // onRequestPermissionsResult matches.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        showCameraPermissionDialog();
                    } else {
                        requestPermissions(permissions, 200);
                    }
                }
            }
        } else {
            // With the permission already held, the content fragment, whichever class it is,
            // replaces the frame's content under the tag CameraFragTag.
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.frame, contentFragment, "CameraFragTag");
            transaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // Each result pairs with the permission at the same index. Only CAMERA is requested,
            // so the loop normally runs once, and an empty result array, as when the request is
            // interrupted, does nothing.
            for (int index = 0; index < grantResults.length; index++) {
                final String permission = permissions[index];
                if (getActivity() != null && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // A denial that still allows a rationale shows the explanation dialog again. A
                    // denial without one is recorded through ARUtils.saveToPreferences, and the
                    // screen is left.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        showCameraPermissionDialog();
                    } else {
                        ARUtils.saveToPreferences(getActivity());
                        navigateBack();
                    }
                } else if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.frame, contentFragment, "CameraFragTag");
                    transaction.commit();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows a BaseAction dialog with the camera-denied text, whose OK button gets
     * ConfirmClickListener kind 10 and whose cancel button gets CameraRationaleCancelListener kind
     * 6; it does nothing while detached.
     */
    public void showCameraPermissionDialog() {

        if(getActivity() == null)
            return;

        final BaseAction permissionDialog = new BaseAction();
        permissionDialog.show(getActivity(), MarketTexts.getText(getActivity(),"permissions_cameradeniedmessage"));
        permissionDialog.positiveButton.setText(MarketTexts.getText(getActivity(), "workspace_dialogs_ok"));
        permissionDialog.positiveButton.setOnClickListener(new ConfirmClickListener(10, this, permissionDialog));

        permissionDialog.negativeButton.setText(MarketTexts.getText(getActivity(), "web_cancelbutton"));
        permissionDialog.negativeButton.setOnClickListener(new CameraRationaleCancelListener(6, this, permissionDialog));
    }

    /**
     * The settings dialog was cancelled (adapters.ActionClickListener kind 2): without the camera
     * the visualizer cannot run, so it is left.
     */
    public void onDialogClosed() {
        navigateBack();
    }

    public void navigateBack() {
        // Delegates to the host's back handling; when no activity is attached, nothing happens.
        MainActivity activity = (MainActivity) getActivity();
        if(activity != null) {
            activity.onBackPressed();
        }
    }
}
