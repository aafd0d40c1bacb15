package com.norsazo.framework.base;

import androidx.fragment.app.Fragment;

/**
 * Base of full-screen screens shown without the app's bars (the opening animation).
 */
public class BaseScreenFragment extends Fragment {
}
