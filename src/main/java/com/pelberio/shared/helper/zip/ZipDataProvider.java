/*
 * Unpacks a zip file entry by entry, reads each entry fully into memory, and hands its header and
 * bytes to a listener in archive order. A null, missing or empty file is skipped without error.
 * The stream is closed even when a read or the listener throws.
 */
package com.pelberio.shared.helper.zip;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipDataProvider {
    private static final String LOG_TAG = ZipDataProvider.class.getSimpleName();

    public void processStream(final File zipFile, final EntryProcessedListener onEntryProcessedListener) throws Exception {
        if (zipFile != null && zipFile.exists() && zipFile.length() > 0) {
            final ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            try {
                Log.i(LOG_TAG, "Unzipping received package.");
                ZipEntry ze;
                // Each inner read loop stops at -1, which ends the current entry, not the archive.
                // The whole entry is buffered before the callback runs.
                while ((ze = zis.getNextEntry()) != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    onEntryProcessedListener.onEntryProcessed(ze, outputStream.toByteArray());
                    zis.closeEntry();
                }
            } finally {
                zis.close();
            }
        }
    }
}
