package com.rennotec.hardsport.ui.mvp.login;

import com.rennotec.hardsport.common.BaseActivity;

/** The sign-in screen, opened after logout; it holds nothing here. */
public class LoginActivity extends BaseActivity {
}
