/*
 * Wraps one private SharedPreferences file named AppArgs behind a cached instance. It offers typed
 * getters and setters, plus named accessors for specific keys and their defaults. getInstance
 * always keys the cache to the application context. Every setter writes through apply, which
 * returns before the write reaches disk. A read right after a set still sees the new value,
 * because apply updates the in-memory map at once.
 */
package com.rennotec.hardsport.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in one SharedPreferences file. */
public class AppArgs {
    private static AppArgs instance;
    private final Context context;
    private final SharedPreferences sp;

    private AppArgs(Context context) {
        // This is always an application context (see getInstance), so the cached instance does not
        // hold an activity.
        this.context = context;
        sp = context.getSharedPreferences("AppArgs", Context.MODE_PRIVATE);
    }

    /** Made anew for a new application (a new test under Robolectric). */
    public static AppArgs getInstance(Context context) {
        // Comparing against context.getApplicationContext() means any activity of the same app
        // reuses the instance; only another application object replaces it.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new AppArgs(context.getApplicationContext());
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The type of the bound band, such as R30A. */
    public String getRealDeviceType() {
        return getString("realDeviceType", "");
    }

    public String getDeviceName() {
        return getString("deviceName", "");
    }

    /** True for Celsius. */
    public boolean getWeatherCUnit() {
        return getBoolean("weatherCUnit", true);
    }

    public int getStepGoal() {
        // With no stored goal, the step target reads as 10000; setStepGoal writes the same
        // target_step key.
        return getInt("target_step", 10000);
    }

    public void setStepGoal(int steps) {
        setInt("target_step", steps);
    }

    /**
     * Sleep and weight goals are written under target_sleep and target_weight; the weight is kept
     * as text.
     */
    public void setSleepGoal(int hours) {
        setInt("target_sleep", hours);
    }

    public void setWeightGoal(String weight) {
        setString("target_weight", weight);
    }

    /**
     * Reads fall back to visitor when no nickname has been set.
     */
    public String getNickname() { return getString("nickname", "visitor"); }
    public void setNickname(String v) { setString("nickname", v); }
    public void setAccount(String v) { setString("account", v); }
    public void setPassword(String v) { setString("password", v); }
    public void setToken(String v) { setString("token", v); }
    public void setUserid(String v) { setString("userid", v); }
    public void setAvater(String v) { setString("avater", v); }
    public void setSignState(String v) { setString("signState", v); }
    public void setAutoLogin(boolean v) { setBoolean("autoLogin", v); }
    public void setLoginPlatForm(int v) { setInt("loginPlatForm", v); }
    public void setfansNum(int v) { setInt("fansNum", v); }
    public void setfocusNum(int v) { setInt("focusNum", v); }
}
