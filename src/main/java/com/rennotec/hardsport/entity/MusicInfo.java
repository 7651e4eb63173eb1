/*
 * Serializable so that lists of tracks can travel as intent extras between SleepMusicActivity and
 * AddMusicActivity. id and title are fixed, while checked starts false and changes as the user
 * ticks.
 */
package com.rennotec.hardsport.entity;

import java.io.Serializable;

/** A track of the device's music: its MediaStore id, its title, and whether the user ticked it. */
public class MusicInfo implements Serializable {
    private final long id;
    private final String title;
    private boolean checked;

    public MusicInfo(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
