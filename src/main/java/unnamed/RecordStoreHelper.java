package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Helper for opening, reading and writing a record store
 * 
 */
public final class RecordStoreHelper {

    /**
     * Record storage variable
     */
    private RecordStore store = null;

    /**
     * Open record store
     * 
     */
    public final void openStore(final String storeName) {
        try {
            // true creates the store if it is missing. If opening fails, store keeps its old
            // value, and later calls on a null store log the exception instead of throwing.
            store = RecordStore.openRecordStore(storeName, true);
        } catch (Exception e) {
            System.out.println("Exception at opening RecordStore: " + e.toString());
        }
    }

    /**
     * close store
     * 
     */
    public final void closeStore() {
        try {
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Exception at closing RecordStore: " + e.toString());
        }
    }

    /**
     * Add new record into the store
     * 
     */
    public final void addRecord(final String rowdata) {

        // convert to bytes
        final byte[] stringAsBytes = rowdata.getBytes();

        try {
            // write data
            store.addRecord(stringAsBytes, 0, stringAsBytes.length);
        } catch (Exception e) {
            System.out.println("Exception at adding data into RecordStore: " + e.toString());
        }
    }

    /**
     * Update current data to the store record
     * 
     */
    public final void updateRecord(final int index, final String data) {

        // convert to bytes
        final byte[] stringAsBytes = data.getBytes();

        try {
            // write data
            store.setRecord(1, stringAsBytes, 0, stringAsBytes.length);
        } catch (Exception e) {
            System.out.println("Exception at adding data into RecordStore: " + e.toString());
        }
    }

    /**
     * Read the first record from the store
     * 
     */
    public final String readRecord(final int index) {

        String s = null;
        try {
            // Starts at 5 bytes and grows to the record size when the record is larger, so
            // getRecord always has room.
            byte[] recData = new byte[5];
            if (store.getRecordSize(1) > recData.length) {
                recData = new byte[store.getRecordSize(1)];
            }
            // len is the real byte count, so a 3-byte record becomes a 3-character string with no
            // trailing zero bytes.
            int len = store.getRecord(1, recData, 0);
            // Convert record bytes to a string
            s = new String(recData, 0, len);
        } catch (Exception e) {
            System.out.println("Exception at reading one row data from RecordStore = " + e.toString());
        }

        // Returns null when the store is not open or the record cannot be read.
        return s;

    }

    // Return true if records exist on this recordStore
    public final boolean hasRecords() {
        boolean hasValues = false;

        try {
            // Any error, including a store that was never opened, reports false.
            hasValues = store.getNumRecords() > 0;
        } catch (Exception e) {
            System.out.println("Exception at adding data into RecordStore: " + e.toString());
        }

        return hasValues;

    }
}
