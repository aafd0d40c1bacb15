package com.norsazo.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Opening animation screen (holds no state of its own).
 */
public class OpeningAnimationViewModel extends ViewModel {
}
