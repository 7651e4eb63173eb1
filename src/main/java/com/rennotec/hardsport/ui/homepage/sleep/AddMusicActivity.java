/*
 * Lets the user tick tracks from the device's music list and hand the ticked ones back to the
 * caller. A background task loads the tracks through MusicUtils and pre-ticks those whose id
 * matches a track in the incoming "musicList" extra. Typing in the search box swaps the adapter to
 * a title-filtered list, and isSearching records which list the tapped row positions refer to.
 * Confirming posts MusicChanged and returns the ticked tracks with result code 1.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.entity.MusicInfo;
import com.rennotec.hardsport.eventbus.MusicChanged;
import com.rennotec.hardsport.ui.adapter.AddMusicListAdapter;
import com.rennotec.hardsport.ui.widget.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMusicActivity extends Activity {
    /**
     * Starts empty and is replaced on the background thread by loadTask, so a search typed before
     * loading finishes finds nothing.
     */
    List<MusicInfo> musicList = new ArrayList<>();

    @BindView(R.id.listview)
    ListView listview;

    AddMusicListAdapter adapter;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtSure)
    TextView txtSure;
    @BindView(R.id.searchMusic)
    ClearEditText searchMusic;

    /**
     * Holds the tracks passed in by the caller, or null when no extra was given; sure() replaces
     * it with the new selection.
     */
    List<MusicInfo> selectedMusic;
    List<MusicInfo> searchResults;
    /**
     * True while the adapter shows searchResults instead of musicList.
     */
    boolean isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.acitivity_addmusic);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; a missing extra gives null, which loadTask
        // checks for.
        selectedMusic = (List<MusicInfo>) getIntent().getSerializableExtra("musicList");
        adapter = new AddMusicListAdapter(getApplicationContext(), musicList);
        listview.setAdapter(adapter);
        initListeners();
        loadMusic();
    }

    private void loadMusic() {
        // loadTask is one AsyncTask instance, and an AsyncTask can be executed only once, so a
        // second call here would throw IllegalStateException.
        loadTask.execute();
    }

    @OnClick(R.id.txtCancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.txtSure)
    public void sure() {
        // The ticked tracks are collected anew in musicList order (the intent may hand no list).
        // Unticked tracks drop out, and the order need not match the incoming list.
        selectedMusic = new ArrayList<>();
        for (MusicInfo musicInfo : musicList) {
            if (musicInfo.isChecked()) {
                selectedMusic.add(musicInfo);
            }
        }
        EventBus.getDefault().post(new MusicChanged());
        Intent intent = new Intent(AddMusicActivity.this, SleepMusicActivity.class);
        intent.putExtra("musicList", (Serializable) selectedMusic);
        // The result code is 1, not RESULT_OK (-1), so the receiving activity has to test for 1.
        setResult(1, intent);
        finish();
    }

    private void initListeners() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In search mode the tapped hit is the same object as in musicList, so toggling it
                // also changes the full list. The screen then leaves search mode: for example,
                // typing "love" shows two hits, and tapping the first toggles it and returns to
                // the full list with the box cleared.
                if (isSearching == false) {
                    musicList.get(position).setChecked(!musicList.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    searchResults.get(position).setChecked(!searchResults.get(position).isChecked());
                    isSearching = false;
                    adapter.setMusicList(musicList);
                    // Clearing the text also fires onTextChanged with empty text, which takes the
                    // else branch and restores musicList a second time.
                    searchMusic.setText("");
                }
            }
        });
        searchMusic.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时更新
                if (s.toString().trim().length() > 0) {
                    searchResults = new ArrayList<>();
                    for (MusicInfo musicInfo : musicList) {
                        // contains is a case-sensitive substring match on the title.
                        if (musicInfo.getTitle().contains(s.toString())) {
                            searchResults.add(musicInfo);
                        }
                    }
                    isSearching = true;
                    adapter.setMusicList(searchResults);
                } else {
                    isSearching = false;
                    adapter.setMusicList(musicList);
                }
            }
        });
    }

    /**
     * doInBackground reads the tracks and pre-ticks them off the main thread; onPostExecute then
     * gives the finished list to the adapter on the main thread.
     */
    AsyncTask loadTask = new AsyncTask() {
        @Override
        protected Object doInBackground(Object[] params) {
            musicList = MusicUtils.getMusicList(getApplicationContext());
            int size = musicList.size();
            // Pre-ticking is skipped when nothing was loaded or nothing was passed in; otherwise
            // each incoming track is compared by id with every loaded track.
            if (size > 0 && selectedMusic != null && selectedMusic.size() > 0) {
                for (MusicInfo musicInfo : selectedMusic) {
                    for (int i = 0; i < size; i++) {
                        if (musicInfo.getId() == musicList.get(i).getId()) {
                            musicList.get(i).setChecked(true);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            adapter.setMusicList(musicList);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Resources getResources() {
        // resets the configuration to defaults, e.g. ignoring the system font scale
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
