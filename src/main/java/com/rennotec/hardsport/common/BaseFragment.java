package com.rennotec.hardsport.common;

import androidx.fragment.app.Fragment;

/** Base of the app's pager pages. */
public class BaseFragment extends Fragment {
}
