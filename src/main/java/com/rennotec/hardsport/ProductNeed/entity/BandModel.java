/*
 * An immutable value holder whose constructor takes every field. Only the factory name, the
 * service UUID and the notify UUID have getters here, which is what GATT setup reads.
 */
package com.rennotec.hardsport.ProductNeed.entity;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One band model of a factory: the SDK and data-processing classes that serve it, and the GATT
 * service with its write and notify characteristics.
 */
public class BandModel {
    private final String factoryName;
    private final boolean needPair;
    /**
     * These are Class objects, not instances; nothing in this class creates them.
     */
    private final Class<?> sdkClass;
    private final Class<?> dataProcessingClass;
    private final UUID serviceUUID;
    private final UUID writeUUID;
    /** The notify characteristic: the one whose client-config descriptor is written. */
    private final UUID confUUID;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show here.
     */
    private final ArrayList<String> scanFilter;

    public BandModel(String factoryName, boolean needPair, Class<?> sdkClass, Class<?> dataProcessingClass,
                     UUID serviceUUID, UUID writeUUID, UUID confUUID, ArrayList<String> scanFilter) {
        this.factoryName = factoryName;
        this.needPair = needPair;
        this.sdkClass = sdkClass;
        this.dataProcessingClass = dataProcessingClass;
        this.serviceUUID = serviceUUID;
        this.writeUUID = writeUUID;
        this.confUUID = confUUID;
        this.scanFilter = scanFilter;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public UUID getConfUUID() {
        return confUUID;
    }
}
