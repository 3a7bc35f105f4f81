package com.pelberio.mobileballistics.helper.zip;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Provides response data by unzipping the response.
 */
public class ZipDataProvider {

    private static final String LOG_TAG = ZipDataProvider.class.getSimpleName();

    /**
     * Method for unzipping a zipFile and handing each entry's data to the listener.
     *
     * @param zipFile   the actual zipFile
     * @param listener  the entryListener for processing the entry
     * @throws Exception if reading fails or the listener throws
     */
    public void processStream(File zipFile, EntryProcessedListener listener) throws Exception {

        // A null, missing or empty file returns without calling the listener.
        if (zipFile != null && zipFile.exists() && zipFile.length() > 0) {

            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));

            try {
                Log.i(LOG_TAG, "Unzipping received package.");

                ZipEntry entry;

                while ((entry = zipInputStream.getNextEntry()) != null) {

                    // Each entry is fully buffered in memory before the listener sees it, so a
                    // large entry needs a matching heap.
                    ByteArrayOutputStream temporaryOutputStream = new ByteArrayOutputStream();

                    int count;
                    byte[] data = new byte[1024];
                    // read returns -1 at the end of the current entry, not the end of the archive.
                    while ((count = zipInputStream.read(data)) != -1) {
                        temporaryOutputStream.write(data, 0, count);
                    }

                    listener.onEntryProcessed(entry, temporaryOutputStream.toByteArray());

                    zipInputStream.closeEntry();
                }

            } finally {

                // Closes the stream even when the listener throws; the exception still propagates.
                zipInputStream.close();
            }
        }
    }
}
