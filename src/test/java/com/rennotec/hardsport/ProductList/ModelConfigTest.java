/*
 * Checks ModelConfig's per-factory tables through its shared instance: two band models each for
 * ODM and WINNER, WINNER's service UUIDs in order, ODM's notify UUIDs, and empty lists for unknown
 * names.
 */
package com.rennotec.hardsport.ProductList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.UUID;

public class ModelConfigTest {
    private final ModelConfig config = ModelConfig.getInstance();

    @Test
    public void modelsAndUuidsPerFactory() {
        assertEquals(2, config.getBandModelsByFactory("ODM").size());
        assertEquals(2, config.getBandModelsByFactory("WINNER").size());
        assertEquals(Arrays.asList(UUID.fromString("6E40FFF0-B5A3-F393-E0A9-E50E24DCCA9E"), config.secondaryServiceUUID),
                config.getServiceUUIDs("WINNER"));
        assertEquals(Arrays.asList(config.primaryNotifyUUID, config.secondaryNotifyUUID), config.getConfUUIDs("ODM"));
    }

    @Test
    public void unknownFactoryHasNothing() {
        // The lookup is case-sensitive: odm finds nothing even though ODM has two models.
        assertTrue(config.getBandModelsByFactory("odm").isEmpty());
        assertTrue(config.getServiceUUIDs("NONE").isEmpty());
        assertTrue(config.getConfUUIDs("NONE").isEmpty());
    }
}
