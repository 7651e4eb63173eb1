/*
 * An immutable row of the ranging table as SqlHelper.getRampingEntities reads it: device name, MAC
 * and test moment time, kept as the stored strings.
 */
package com.rennotec.hardsport.entity;

/** One stored ranging record. */
public class RampingEntity {
    private final String deviceName;
    private final String mac;
    private final String testMomentTime;

    public RampingEntity(String deviceName, String mac, String testMomentTime) {
        this.deviceName = deviceName;
        this.mac = mac;
        this.testMomentTime = testMomentTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public String getTestMomentTime() {
        return testMomentTime;
    }
}
