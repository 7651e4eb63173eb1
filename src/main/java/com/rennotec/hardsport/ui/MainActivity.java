package com.rennotec.hardsport.ui;

import android.content.Intent;
import android.os.Bundle;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.ui.homepage.tiwen.TiWenHistoryActivity;
import com.rennotec.hardsport.ui.mypage.main.view.SetLineItemView;

/** The launcher and home page: the ranging records, and a row for each other screen. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openOnClick(R.id.rowTiwen, TiWenHistoryActivity.class);
    }

    private void openOnClick(int rowId, Class<?> screen) {
        ((SetLineItemView) findViewById(rowId)).setOnItemClick(() -> startActivity(new Intent(this, screen)));
    }
}
