package com.norsazo.views;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Plain bottom sheet; its close view dismisses it (ClickDispatcher2 kind 10).
 */
public class SimpleBottomSheet extends BottomSheetDialogFragment {
}
