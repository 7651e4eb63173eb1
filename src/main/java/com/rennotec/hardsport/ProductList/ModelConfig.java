/*
 * Holds the Bluetooth GATT UUIDs and the band models the app can drive. The constructor builds the
 * model list once, and the lookup methods filter it by factory name. The names "ODM" and "WINNER"
 * are the same tags BLELowVersionScan attaches to scan results. Each factory has two entries, one
 * for the primary service and one for the secondary service with its own write and notify
 * characteristics, and both are paired with that factory's OdmSdk and DataProcessing classes.
 */
package com.rennotec.hardsport.ProductList;

import com.rennotec.hardsport.ProductList.odm.DataProcessing;
import com.rennotec.hardsport.ProductList.odm.OdmSdk;
import com.rennotec.hardsport.ProductNeed.entity.BandModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ModelConfig {

    private static ModelConfig instance;

    /**
     * Built on the Bluetooth base UUID, so these are the 16-bit short ids FF00 and FF01; they are
     * public and static, unlike most constants here.
     */
    public final static UUID firstServiceUUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public final static UUID firstCharacteristicUUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    private final UUID characteristicUserDescriptionUUID = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, which a client writes
     * to switch on notifications for a characteristic; getClientConfigUUID hands it out.
     */
    private final UUID clientConfigUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String winnerKey = "BD6A87F0FF9C787C73390A6220187014";

    private final UUID primaryServiceUUID = UUID.fromString("6E40FFF0-B5A3-F393-E0A9-E50E24DCCA9E");
    public final UUID secondaryServiceUUID = UUID.fromString("DE5BF728-D711-4e47-AF26-65E3012A5DC7");
    public final UUID primaryWriteUUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public final UUID primaryNotifyUUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public final UUID secondaryWriteUUID = UUID.fromString("DE5BF729-D711-4e47-AF26-65E3012A5DC7");
    public final UUID secondaryNotifyUUID = UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7");

    private final String odmKey = "D0002D121E4B0FA4994ECEB5F0FF0579";

    /**
     * 0x2A27 and 0x2A26 are the standard hardware and firmware revision string characteristics of
     * the Device Information service 0x180A.
     */
    public final UUID hardwareRevisionUUID = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
    public final UUID firmwareRevisionUUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
    public final UUID deviceInformationServiceUUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");

    public final UUID customServiceUUID = UUID.fromString("14701820-620a-3973-7c78-9cfff0876abd");
    public final UUID customCharacteristicOneUUID = UUID.fromString("14701830-620a-3973-7c78-9cfff0876abd");
    public final UUID customCharacteristicTwoUUID = UUID.fromString("14701831-620a-3973-7c78-9cfff0876abd");

    private ArrayList<BandModel> bandModels;


    private ModelConfig() {

        bandModels = new ArrayList<>();

        initBandModels();
    }

    private void initBandModels() {

        // ODM 与 WINNER 共用同一个扫描过滤列表
        ArrayList<String> scanFilterForOdm = new ArrayList<String>();
        scanFilterForOdm.add(odmKey);

        // Entries are stored in this order: ODM primary, ODM secondary, WINNER primary, WINNER
        // secondary. The lookups keep that order, so getServiceUUIDs("ODM") returns
        // primaryServiceUUID and then secondaryServiceUUID.
        bandModels.add(new BandModel("ODM", false, OdmSdk.class,
                DataProcessing.class, primaryServiceUUID, primaryWriteUUID, primaryNotifyUUID, scanFilterForOdm));
        bandModels.add(new BandModel("ODM", false, OdmSdk.class,
                DataProcessing.class, secondaryServiceUUID, secondaryWriteUUID, secondaryNotifyUUID, scanFilterForOdm));

        // The WINNER classes share simple names with the imported ODM ones but live in the winer
        // package, so they are written fully qualified.
        bandModels.add(new BandModel("WINNER", false, com.rennotec.hardsport.ProductList.winer.OdmSdk.class,
                com.rennotec.hardsport.ProductList.winer.DataProcessing.class, primaryServiceUUID, primaryWriteUUID, primaryNotifyUUID, scanFilterForOdm));
        bandModels.add(new BandModel("WINNER", false, com.rennotec.hardsport.ProductList.winer.OdmSdk.class,
                com.rennotec.hardsport.ProductList.winer.DataProcessing.class, secondaryServiceUUID, secondaryWriteUUID, secondaryNotifyUUID, scanFilterForOdm));


        ArrayList<String> scanFilterForWinner = new ArrayList<String>();
        scanFilterForWinner.add(winnerKey);

    }

    /**
     * The first call builds the model list; every later call returns that same instance.
     */
    public static ModelConfig getInstance() {
        if (instance == null)
            instance = new ModelConfig();

        return instance;
    }

    public ArrayList<BandModel> getBandModels() {
        // Returns the live field rather than a copy, so a caller who changes it changes what every
        // later lookup sees.
        return bandModels;
    }

    public ArrayList<BandModel> getBandModelsByFactory(String factoryName) {
        ArrayList<BandModel> bandModelsByFactory = new ArrayList<>();
        for (BandModel bandModel : bandModels) {
            // Matching uses equals, so it is case-sensitive; an unknown or differently cased name
            // returns an empty list.
            if (bandModel.getFactoryName().equals(factoryName)) {
                bandModelsByFactory.add(bandModel);
            }
        }
        return bandModelsByFactory;
    }

    public UUID getClientConfigUUID() {
        return clientConfigUUID;
    }

    public List<UUID> getServiceUUIDs(String factoryName) {
        ArrayList<UUID> UUIDs = new ArrayList<>();
        for (BandModel model : bandModels) {
            if (model.getFactoryName().equals(factoryName)) {
                // The contains check keeps a UUID from being added twice. For "WINNER", the two
                // entries have different services, so two UUIDs come back; two entries sharing one
                // service would give a single UUID.
                if (!UUIDs.contains(model.getServiceUUID())) {
                    UUIDs.add(model.getServiceUUID());
                }
            }
        }
        return UUIDs;
    }

    public List<UUID> getConfUUIDs(String factoryName) {
        ArrayList<UUID> UUIDs = new ArrayList<>();
        for (BandModel model : bandModels) {
            if (model.getFactoryName().equals(factoryName)) {
                // Uses the same factory filtering and de-duplication as getServiceUUIDs, applied
                // to each model's getConfUUID value.
                if (!UUIDs.contains(model.getConfUUID())) {
                    UUIDs.add(model.getConfUUID());
                }
            }
        }
        return UUIDs;
    }
}
