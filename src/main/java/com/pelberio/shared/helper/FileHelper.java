package com.pelberio.shared.helper;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;

/**
 * File access of the catalogue update: the app's internal file folder, json files in the assets
 * and on disk, and the moves between the update folders.
 */
public interface FileHelper {

    /**
     * The folder of the app's own files; the update folders are made below it.
     */
    File getInternalFileDir();

    /**
     * Reads the json file at the given path inside the assets into the referenced type.
     */
    <T> T readObjectFromJsonAssetFile(TypeReference<?> typeReference, String assetPath) throws IOException;

    /**
     * Reads the json file into the referenced type.
     */
    <T> T readObjectFromJson(TypeReference<?> typeReference, File file) throws IOException;

    /**
     * Writes the data to the file, replacing it; missing parent folders are made.
     */
    void writeToFile(File file, byte[] data) throws IOException;

    /**
     * Deletes the file, or the folder with everything in it. A missing file is no error.
     */
    void delete(File file) throws IOException;

    /**
     * Copies the files (not the sub folders) of the assets folder into the target folder.
     */
    void copyFromAssetsFolder(String assetFolder, File targetFolder) throws IOException;

    /**
     * Moves everything below currentFolder to the same relative path below targetFolder, where
     * the relative path is taken from rootFolder. The emptied source folders are removed.
     */
    void recursiveMove(File rootFolder, File currentFolder, File targetFolder) throws IOException;
}
