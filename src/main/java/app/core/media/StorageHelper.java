/*
 * Resolves per-type media directories under app storage, shared through one instance.
 */
package app.core.media;

import com.ralnetix.elevator.cn.common.MyApplication;

import java.io.File;

/**
 * App storage directories: 1 = photos, 2 = files, 3 = videos.
 */
public final class StorageHelper {

    private static final StorageHelper INSTANCE = new StorageHelper();

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    /** Returns the directory for the type, created if missing, ending with a separator. */
    public String getDirectory(int type) {
        File root = MyApplication.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; internal storage
        // is used then.
        if (root == null) {
            root = MyApplication.getInstance().getFilesDir();
        }
        // Any type other than 1 or 3 maps to the file directory, for example 2 or 7.
        File dir = new File(root, type == 1 ? "image" : type == 3 ? "video" : "file");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
