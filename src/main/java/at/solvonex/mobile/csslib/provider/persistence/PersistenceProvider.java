package at.solvonex.mobile.csslib.provider.persistence;

import java.io.File;

/**
 * Access to files the app has stored.
 */
public final class PersistenceProvider {

    private PersistenceProvider() {
    }

    /**
     * @return the file at the path when it exists, else null (also for a null path).
     */
    public static File getExistingFile(String path) {
        if (path == null) {
            return null;
        }
        final File file = new File(path);
        return file.exists() ? file : null;
    }
}
