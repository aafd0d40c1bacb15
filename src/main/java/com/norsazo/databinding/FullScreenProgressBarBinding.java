/*
 * Holds the container, inner frame and spinner of the full-screen progress layout, each found by
 * id on the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/full_screen_progress_bar. */
public class FullScreenProgressBarBinding extends BaseBinding {
  public final FrameLayout progressContainer;
  public final FrameLayout progressView;
  public final ProgressBar progressBar;

  /**
   * The lookups run only after the base constructor returns, so every field here is still unset
   * while the base constructor runs.
   */
  public FullScreenProgressBarBinding(View root, DataBindingComponent component) {
    super(root, component);
    progressContainer = root.findViewById(R.id.progress_container);
    progressView = root.findViewById(R.id.progress_view);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
