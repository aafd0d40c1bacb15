/*
 * Resolves the golden questions screen's views once: close and skip controls, two info texts, the
 * question list, a submit button and a progress bar. The fields are final, so views replaced in
 * the hierarchy later are not picked up.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_golden_questions. */
public class FragmentGoldenQuestionsBinding extends BaseBinding {
  /**
   * A plain View, so any view type at close_button fits here.
   */
  public final View closeButton;
  public final TextView infoText1;
  public final TextView infoText2;
  public final RecyclerView questionList;
  public final Button submitButton;
  /**
   * Typed as TextView; Button is itself a TextView subclass, so either kind of view satisfies the
   * cast.
   */
  public final TextView skipButton;
  public final ProgressBar progressBar;

  public FragmentGoldenQuestionsBinding(View root, DataBindingComponent component) {
    super(root, component);
    closeButton = root.findViewById(R.id.close_button);
    infoText1 = root.findViewById(R.id.info_text1);
    infoText2 = root.findViewById(R.id.info_text2);
    questionList = root.findViewById(R.id.question_list);
    submitButton = root.findViewById(R.id.submit_button);
    skipButton = root.findViewById(R.id.skip_button);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
