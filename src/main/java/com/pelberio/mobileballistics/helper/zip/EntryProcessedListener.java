package com.pelberio.mobileballistics.helper.zip;

import java.util.zip.ZipEntry;

/**
 * Listener, which gets called during the zip processing.
 */
public abstract class EntryProcessedListener {

    /**
     * Abstract method for processing a single entry of an zip.
     *
     * @param zipEntry the actual zipEntry
     * @param data     the data byteArray of the actual zipEntry
     */
    public abstract void onEntryProcessed(ZipEntry zipEntry, byte[] data) throws Exception;
}
