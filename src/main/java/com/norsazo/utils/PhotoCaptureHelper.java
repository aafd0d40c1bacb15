/*
 * Holds the activity, the launcher for the camera intent and the URI of the last requested
 * capture. It also creates the empty JPEG file that a capture writes into.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a profile photo with the camera app: the file it writes to, its content URI, and the
 * launcher whose result the profile screen handles.
 */
public class PhotoCaptureHelper {
    public final Activity activity;
    public final ActivityResultLauncher<Intent> cameraLauncher;
    /** Where the last capture was asked to write. */
    public Uri photoUri;

    public PhotoCaptureHelper(Activity activity, ActivityResultLauncher<Intent> cameraLauncher) {
        this.activity = activity;
        this.cameraLauncher = cameraLauncher;
    }

    /** A new empty JPEG file in the app's pictures folder. */
    public File createImageFile() throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead. Both folders are app-specific.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // createTempFile adds random digits after the seconds stamp, so two captures in the same
        // second still get distinct files.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }
}
