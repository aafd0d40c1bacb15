package com.norsazo.framework.base;

/**
 * Base of the app's dialog screens.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
}
