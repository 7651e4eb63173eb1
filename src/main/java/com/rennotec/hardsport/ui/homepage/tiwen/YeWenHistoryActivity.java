package com.rennotec.hardsport.ui.homepage.tiwen;

import com.rennotec.hardsport.common.BaseActivity;

/** Night temperature history; only opened here. */
public class YeWenHistoryActivity extends BaseActivity {
}
