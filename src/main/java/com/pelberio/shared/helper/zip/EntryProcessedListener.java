package com.pelberio.shared.helper.zip;

import java.util.zip.ZipEntry;

/**
 * Listener, which gets called for each entry while a zip is processed.
 */
public abstract class EntryProcessedListener {

    /**
     * Processes a single entry of a zip.
     *
     * @param zipEntry the actual zipEntry
     * @param data     the data byteArray of the actual zipEntry
     */
    public abstract void onEntryProcessed(ZipEntry zipEntry, byte[] data) throws Exception;
}
