package com.rennotec.hardsport.ui.configpage;

import com.rennotec.hardsport.common.BaseActivity;

/** Shares the ranging records; opened from the ranging list. */
public class RangingShareActivity extends BaseActivity {
}
