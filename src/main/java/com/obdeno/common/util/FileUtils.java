package com.obdeno.common.util;

import java.io.File;

public class FileUtils {

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static void clearDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child.getPath());
            }
            child.delete();
        }
    }

    /**
     * The total size of the file, or of everything under the directory, formatted for display.
     */
    public static String getFormattedSize(String path) {
        return NetworkUtils.formatSize(sizeOf(new File(path)));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
