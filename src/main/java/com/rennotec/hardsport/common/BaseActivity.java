/*
 * Registers every subclass with ActivityUtils when it is created and removes it when it is
 * destroyed, so ActivityUtils lists an activity only between those two callbacks.
 */
package com.rennotec.hardsport.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rennotec.hardsport.utils.ActivityUtils;

/** Base of the app's own activities: each is known to ActivityUtils while it is open. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }
}
