/*
 * Queries external audio media for id and title where IS_MUSIC is not 0. Each row becomes an
 * unchecked MusicInfo, in the provider's default order, since no sort order is given.
 */
package com.rennotec.hardsport.ui.homepage.sleep;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.rennotec.hardsport.entity.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/** Reads the device's music from the MediaStore. */
public class MusicUtils {

    /** The tracks the MediaStore marks as music, with id and title; none when there is no cursor. */
    public static List<MusicInfo> getMusicList(Context context) {
        List<MusicInfo> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, null);
        // ContentResolver.query can return null, for example when the provider is unavailable; the
        // empty list is returned then.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            list.add(new MusicInfo(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
