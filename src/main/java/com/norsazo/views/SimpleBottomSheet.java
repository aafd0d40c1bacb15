package com.norsazo.views;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Plain bottom sheet; its close view dismisses it (ClickDispatcher variant 32).
 */
public class SimpleBottomSheet extends BottomSheetDialogFragment {
}
