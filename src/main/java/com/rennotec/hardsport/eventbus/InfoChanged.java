package com.rennotec.hardsport.eventbus;

/** Posted when the user's settings (such as the goals) may have changed. */
public class InfoChanged {
}
