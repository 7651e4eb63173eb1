package com.rennotec.hardsport.eventbus;

/** Events about the step data. */
public class StepChangeNotify {

    /** Asks the band layer to sync now. */
    public static class SyncData {
    }
}
