/*
 * An empty base that adds nothing to Fragment.
 */
package com.ixravel.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
