/*
 * A plain mutable holder filled by DataRepo.getTiWenDaily. Each position list lines up by index
 * with its value list.
 */
package com.rennotec.hardsport.entity;

import java.util.ArrayList;
import java.util.List;

/** A day's temperatures (°C): the real-time and the other readings, positions in minutes of the day. */
public class HealthTiWenModel {
    public List<Float> realValueList = new ArrayList<>();
    public List<Integer> realPosList = new ArrayList<>();
    public List<Float> valueList = new ArrayList<>();
    public List<Integer> posList = new ArrayList<>();
    /** Below -200 when the day has no reading. */
    public float minTemp = -1000;
    /**
     * Uses the same sentinel as minTemp and stays at -1000 when no row was read.
     */
    public float maxTemp = -1000;
}
