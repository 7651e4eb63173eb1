/*
 * Shows the home layout, puts RangingFragment into the home container and wires each settings row
 * to start its screen. Rows are SetLineItemView instances whose item-click callback starts a plain
 * intent with no extras.
 */
package com.rennotec.hardsport.ui;

import android.content.Intent;
import android.os.Bundle;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.ui.homepage.ranging.RangingFragment;
import com.rennotec.hardsport.ui.mypage.MyGoalActivity;
import com.rennotec.hardsport.ui.mypage.LogoutActivity;
import com.rennotec.hardsport.ui.mypage.JieshiShouhuanActivity;
import com.rennotec.hardsport.ui.homepage.sleep.SleepMusicActivity;
import com.rennotec.hardsport.ui.homepage.sleep.SleepStaticActivity;
import com.rennotec.hardsport.ui.homepage.tiwen.TiWenHistoryActivity;
import com.rennotec.hardsport.ui.mypage.main.view.SetLineItemView;

/** The launcher and home page: the ranging records, and a row for each other screen. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after a restore, the fragment manager re-adds the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.homeContainer, new RangingFragment()).commit();
        openOnClick(R.id.rowGoal, MyGoalActivity.class);
        openOnClick(R.id.rowLogout, LogoutActivity.class);
        openOnClick(R.id.rowJieshi, JieshiShouhuanActivity.class);
        openOnClick(R.id.rowSleepStatic, SleepStaticActivity.class);
        openOnClick(R.id.rowSleepMusic, SleepMusicActivity.class);
        openOnClick(R.id.rowTiwen, TiWenHistoryActivity.class);
    }

    /**
     * Each row id must exist in activity_main and be a SetLineItemView; otherwise the cast or the
     * null view fails as soon as the activity starts.
     */
    private void openOnClick(int rowId, Class<?> screen) {
        ((SetLineItemView) findViewById(rowId)).setOnItemClick(() -> startActivity(new Intent(this, screen)));
    }
}
