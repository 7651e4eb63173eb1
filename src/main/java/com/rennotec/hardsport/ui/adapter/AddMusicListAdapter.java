/*
 * A BaseAdapter over a list of MusicInfo. getView inflates item_addmusic only when no recycled row
 * is given, then fills the title and the checkbox from the track's checked flag. setMusicList
 * swaps the whole list and refreshes it. Because the list is held as given, a changed checked flag
 * shows after the next notifyDataSetChanged.
 */
package com.rennotec.hardsport.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.entity.MusicInfo;

import java.util.List;

/** Rows of the add-music list: each track's title and its tick. */
public class AddMusicListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Must not be null, since getCount calls size on it.
     */
    private List<MusicInfo> musicList;

    public AddMusicListAdapter(Context context, List<MusicInfo> musicList) {
        this.context = context;
        this.musicList = musicList;
    }

    public void setMusicList(List<MusicInfo> musicList) {
        this.musicList = musicList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public Object getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addmusic, parent, false);
        }
        // Title and tick are both set on every call, so a recycled row keeps nothing from the
        // track it showed before.
        MusicInfo musicInfo = musicList.get(position);
        ((TextView) convertView.findViewById(R.id.txtTitle)).setText(musicInfo.getTitle());
        ((CheckBox) convertView.findViewById(R.id.cbChecked)).setChecked(musicInfo.isChecked());
        return convertView;
    }
}
