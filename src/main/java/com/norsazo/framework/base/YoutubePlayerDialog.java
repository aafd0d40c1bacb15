/*
 * A dialog fragment whose only content is a WebView built in onCreateView. It reads the video id
 * from its arguments and loads EMBED_URL followed by that id, or dismisses itself when no id was
 * passed. onDestroyView destroys the WebView and clears the field, so each new view gets a fresh
 * WebView.
 */
package com.norsazo.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Plays a YouTube video (argument "Youtube_Video_Id") in a dialog, in the YouTube embed player.
 */
public class YoutubePlayerDialog extends androidx.fragment.app.DialogFragment {

    public static final String ARG_VIDEO_ID = "Youtube_Video_Id";
    public static final String EMBED_URL = "https://www.youtube.com/embed/";

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        // Scripts are switched on before anything loads so the embed player page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String videoId = getArguments() != null ? getArguments().getString(ARG_VIDEO_ID) : null;
        // Without a video id there is nothing to play.
        if (videoId == null || videoId.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            // The id is appended to EMBED_URL unchanged, with no encoding.
            webView.loadUrl(EMBED_URL + videoId);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // destroy releases the WebView's resources, and the field is cleared so the destroyed
            // instance is not reached again.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
