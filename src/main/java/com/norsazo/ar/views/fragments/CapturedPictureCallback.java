/*
 * Turns a captured JPEG into a bitmap on an io thread, then delivers it on the main thread, where
 * FragmentListConsumer kind 0 takes the result. The subscription is added to the fragment's
 * disposables so it is tied to the fragment. Errors from the chain go to CameraFragment.logError.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picture callback of CameraFragment: the JPEG of the capture is decoded off the main
 * thread and shown (FragmentListConsumer kind 0). A picture that can't be decoded shows the plain
 * wall.
 */
public final class CapturedPictureCallback implements Camera.PictureCallback {
    public final CameraFragment fragment;

    public CapturedPictureCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        fragment.disposables.add(Single.fromCallable(() -> decode(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentListConsumer(this, 0), CameraFragment::logError));
    }

    public Bitmap decode(byte[] data) {
        // Null or empty data skips decoding. Bytes that BitmapFactory cannot decode give null, so
        // both cases fall back to plainFrame.
        Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap != null ? bitmap : fragment.plainFrame();
    }

    public static void onBitmapReady(CapturedPictureCallback callback, Bitmap bitmap) {
        // The camera is released before the frame replaces the preview.
        callback.fragment.releaseCamera();
        callback.fragment.showFrame(bitmap);
    }
}
