package com.rennotec.hardsport.eventbus;

/** Posted when the user has changed the chosen sleep music. */
public class MusicChanged {
}
