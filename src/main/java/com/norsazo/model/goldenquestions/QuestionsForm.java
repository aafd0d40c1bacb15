package com.norsazo.model.goldenquestions;

import androidx.databinding.ObservableArrayList;

/**
 * The newsletter questionnaire. formData is filled when the questions arrive; lists that show it
 * listen to its changes.
 */
public class QuestionsForm {
    public final ObservableArrayList<GoldenQuestion> formData = new ObservableArrayList<>();
}
