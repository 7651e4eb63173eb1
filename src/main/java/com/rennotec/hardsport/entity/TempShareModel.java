/*
 * Built by SqlHelper.getTempShareList. date holds the combined yyyy-MM-dd HH:mm time, and temps
 * holds the temperature as text.
 */
package com.rennotec.hardsport.entity;

/** One stored temperature reading, as shared in the .xls file. */
public class TempShareModel {
    public String deviceName;
    public String deviceMac;
    public String date;
    public String temps;

    public TempShareModel(String deviceName, String deviceMac, String date, String temps) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.date = date;
        this.temps = temps;
    }
}
