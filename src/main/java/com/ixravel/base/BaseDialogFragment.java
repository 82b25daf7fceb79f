/*
 * An empty base that adds nothing to DialogFragment.
 */
package com.ixravel.base;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
