package portinglib;

import javax.microedition.rms.RecordStore;

/**
 * Stand-in for the porting library's save store. Slot n is record n + 1 of one RecordStore.
 */
public final class SaveStore {
    private static final String STORE_NAME = "save";

    /** The slot's bytes, or null when the store, the record or its data is missing. */
    public static byte[] readRecord(int slot) {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            try {
                if (store.getNextRecordID() <= slot + 1) {
                    return null;
                }
                return store.getRecord(slot + 1);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Writes the slot's bytes, adding empty records up to it. The callers pass null as the third
     * argument; the stand-in has no use for it.
     */
    public static void writeRecord(int slot, byte[] data, Object unused) throws Exception {
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            while (store.getNextRecordID() <= slot + 1) {
                store.addRecord(null, 0, 0);
            }
            store.setRecord(slot + 1, data, 0, data.length);
        } finally {
            store.closeRecordStore();
        }
    }
}
