/*
 * An empty base that adds nothing to BottomSheetDialogFragment.
 */
package com.ixravel.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
