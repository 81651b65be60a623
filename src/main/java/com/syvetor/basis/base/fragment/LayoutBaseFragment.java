package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of the pages that a business puts on the main screen.
 */
public class LayoutBaseFragment extends Fragment {
}
