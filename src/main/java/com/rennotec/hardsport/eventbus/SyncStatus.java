/*
 * A single mutable flag carried as an event; the constructor sets it.
 */
package com.rennotec.hardsport.eventbus;

/** Posted when a sync starts (isSync true) and when it ends (false). */
public class SyncStatus {
    public boolean isSync;

    public SyncStatus(boolean isSync) {
        this.isSync = isSync;
    }
}
