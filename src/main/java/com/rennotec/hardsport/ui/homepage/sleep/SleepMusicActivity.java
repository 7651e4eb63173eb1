/*
 * Starts AddMusicActivity with the current list as a serializable "musicList" extra and request
 * code 1. When the result code is 1, it replaces the list with the returned one and shows the
 * titles. The list starts empty.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.common.BaseActivity;
import com.rennotec.hardsport.entity.MusicInfo;

import java.util.ArrayList;

/** Sleep music: the chosen tracks' titles, and a button that opens AddMusicActivity to change them. */
public class SleepMusicActivity extends BaseActivity {
    ArrayList<MusicInfo> musicList = new ArrayList<>();
    TextView txtMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleepmusic);
        txtMusic = findViewById(R.id.txtMusic);
        findViewById(R.id.txtAdd).setOnClickListener(v -> startActivityForResult(
                new Intent(this, AddMusicActivity.class).putExtra("musicList", musicList), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddMusicActivity answers 1 on Sure; on Cancel the list stays as it was.
        if (resultCode == 1) {
            // The returned list replaces the current one, so the next add starts from the tracks
            // chosen now. data must carry the extra whenever the result code is 1.
            musicList = (ArrayList<MusicInfo>) data.getSerializableExtra("musicList");
            StringBuilder titles = new StringBuilder();
            for (MusicInfo musicInfo : musicList) {
                // Each title ends with a newline: tracks A and B show as A, newline, B, newline.
                titles.append(musicInfo.getTitle()).append('\n');
            }
            txtMusic.setText(titles);
        }
    }
}
