/*
 * Implements FileHelper on the Context's internal files folder and its AssetManager, using a
 * Jackson ObjectMapper for json. Streams opened here are closed in finally blocks. Writing,
 * copying and moving first create target folders with makeFolder, which throws IOException when
 * one cannot be made. delete and recursiveMove walk folder trees depth first, handling the
 * children before removing the folder itself, since File.delete fails on a folder that still holds
 * entries. recursiveMove rebuilds each path relative to rootFolder below the target.
 */
package com.pelberio.shared.helper;

import android.content.Context;

import at.solvonex.mobile.csslib.helper.StreamHelper;
import at.solvonex.mobile.csslib.log.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * {@link FileHelper} on the app's internal storage and assets; json is read with the given mapper.
 */
public class FileHelperImpl implements FileHelper {

    private final Context context;
    /**
     * Its type factory turns a TypeReference into the full type both read methods ask for.
     */
    private final ObjectMapper objectMapper;

    public FileHelperImpl(Context context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
    }

    @Override
    public File getInternalFileDir() {
        return context.getFilesDir();
    }

    @Override
    public <T> T readObjectFromJsonAssetFile(TypeReference<?> typeReference, String assetPath) throws IOException {
        InputStream inputStream = context.getAssets().open(assetPath);
        try {
            // constructType keeps the generic arguments, so a List of a model class is read with
            // that element type instead of as a list of maps.
            return objectMapper.readValue(inputStream, objectMapper.getTypeFactory().constructType(typeReference));
        } finally {
            StreamHelper.close(inputStream);
        }
    }

    @Override
    public <T> T readObjectFromJson(TypeReference<?> typeReference, File file) throws IOException {
        // Jackson opens and closes the file itself here. A missing file or bad json throws
        // IOException.
        return objectMapper.readValue(file, objectMapper.getTypeFactory().constructType(typeReference));
    }

    @Override
    public void writeToFile(File file, byte[] data) throws IOException {
        // The parent is null for a bare file name, and makeFolder skips null.
        makeFolder(file.getParentFile());
        // FileOutputStream truncates an existing file, so the data replaces rather than appends.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            // Closing in finally releases the file when write throws.
            out.close();
        }
    }

    @Override
    public void delete(File file) throws IOException {
        // listFiles returns null for a plain file or a missing path, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The exists check makes a missing file no error. Children were deleted first because
        // File.delete fails on a non-empty folder.
        if (file.exists() && !file.delete()) {
            throw new IOException("Could not delete " + file);
        }
    }

    @Override
    public void copyFromAssetsFolder(String assetFolder, File targetFolder) throws IOException {
        makeFolder(targetFolder);
        // Only the names directly inside the asset folder are returned.
        String[] names = context.getAssets().list(assetFolder);
        if (names == null) {
            return;
        }
        for (String name : names) {
            // Asset paths use '/', which is also File.separator on Android.
            String assetPath = assetFolder + File.separator + name;
            String[] children = context.getAssets().list(assetPath);
            // a name that lists children is a sub folder; a name with a separator lies in one
            if ((children != null && children.length > 0) || name.contains("/")) {
                // Sub folders are skipped. AssetManager.list returns an empty array for a plain
                // file, so files pass this check.
                continue;
            }
            InputStream inputStream = context.getAssets().open(assetPath);
            try {
                // REPLACE_EXISTING overwrites an earlier copy; without it Files.copy would throw
                // FileAlreadyExistsException.
                Files.copy(inputStream, new File(targetFolder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                StreamHelper.close(inputStream);
            }
        }
    }

    @Override
    public void recursiveMove(File rootFolder, File currentFolder, File targetFolder) throws IOException {
        File[] children = currentFolder.listFiles();
        // listFiles is null when currentFolder is no readable folder. Nothing is then moved or
        // deleted.
        if (children == null) {
            return;
        }
        // For example, with root /x/update and current /x/update/img, relativize gives "img/", so
        // target/img is made. On the first call current equals root, which gives "" and makes the
        // target itself.
        makeFolder(new File(targetFolder, rootFolder.toURI().relativize(currentFolder.toURI()).getPath()));
        for (File child : children) {
            if (child.isDirectory()) {
                recursiveMove(rootFolder, child, targetFolder);
            } else {
                // For example, /x/update/img/a.png becomes target/img/a.png.
                File target = new File(targetFolder, rootFolder.toURI().relativize(child.toURI()).getPath());
                Log.v(this, "moving " + child + " to " + target);
                // REPLACE_EXISTING lets an updated file overwrite the one already in the target.
                Files.move(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Every child was moved or recursed into, so the folder is empty here. The root folder
        // itself is removed too.
        if (!currentFolder.delete()) {
            throw new IOException("Could not delete " + currentFolder);
        }
    }

    private static void makeFolder(File folder) throws IOException {
        // The isDirectory check keeps an existing folder from counting as a failed mkdirs. A path
        // that is an existing plain file fails mkdirs and throws.
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not create " + folder);
        }
    }
}
