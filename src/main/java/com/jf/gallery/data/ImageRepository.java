package com.jf.gallery.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker's in-memory media store: the device's images read from MediaStore, newest first, and
 * the same images grouped into one folder per directory. init reads them again, so a picker that
 * opens later also sees photos taken in the meantime.
 */
public class ImageRepository {

    private static ImageRepository instance;

    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
    };

    private Context context;
    private List<MediaItem> allImages = new ArrayList<>();
    private List<ImageFolder> folders = new ArrayList<>();
    private List<MediaItem> selectedImages = new ArrayList<>();

    private ImageRepository() {
    }

    public static synchronized ImageRepository getInstance() {
        if (instance == null) {
            instance = new ImageRepository();
        }
        return instance;
    }

    /**
     * Reloads every image from MediaStore. Images smaller than the filter size in either direction
     * are left out. The all-images list starts with the camera cell, which the grid shows as its
     * first item.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        AlbumFilterPrefs filter = AlbumFilterPrefs.getInstance(this.context);
        int minWidth = filter.getMinWidth();
        int minHeight = filter.getMinHeight();

        allImages.clear();
        folders.clear();
        MediaItem camera = new MediaItem();
        camera.type = MediaType.CAMERA;
        allImages.add(camera);

        Cursor cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // Folders keep the order in which their newest image was met.
        Map<String, ImageFolder> folderMap = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                if (cursor.getInt(3) < minWidth || cursor.getInt(4) < minHeight) {
                    continue;
                }
                MediaItem item = readItem(cursor);
                allImages.add(item);

                File directory = new File(item.name).getParentFile();
                ImageFolder folder = folderMap.get(directory.getAbsolutePath());
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.name = directory.getName();
                    folder.path = directory.getAbsolutePath();
                    folder.images = new ArrayList<>();
                    folderMap.put(folder.path, folder);
                }
                folder.images.add(item);
                folder.count++;
            }
        } finally {
            cursor.close();
        }
        folders.addAll(folderMap.values());
    }

    /**
     * Builds the item for one image Uri, e.g. a photo the media scanner has just added. Returns
     * null when MediaStore has no such image.
     */
    public static MediaItem findMediaItem(Context context, Uri uri) {
        MediaItem item = null;
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    item = readItem(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return item;
    }

    /**
     * name holds the file path and id the MediaStore id; DATE_ADDED is in seconds.
     */
    private static MediaItem readItem(Cursor cursor) {
        MediaItem item = new MediaItem();
        item.id = String.valueOf(cursor.getLong(0));
        item.name = cursor.getString(1);
        item.dateAdded = cursor.getLong(2);
        return item;
    }

    /**
     * The minimum size is stored for the next init. Needs a context from an earlier init.
     */
    public void setFilterSize(int width, int height) {
        AlbumFilterPrefs.getInstance(context).setMinSize(width, height);
    }

    public List<ImageFolder> getFolders() {
        return folders;
    }

    public List<MediaItem> getAllImages() {
        return allImages;
    }

    /**
     * Keeps a copy, because the caller clears its own list right after.
     */
    public void setSelectedImages(List<MediaItem> images) {
        selectedImages = new ArrayList<>(images);
    }
}
