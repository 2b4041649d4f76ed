/*
 * Plain holder for one folder's name, path, images and count.
 */
package com.jf.gallery.data;

import java.util.List;

public class ImageFolder {
    public String name;
    public String path;
    public List<MediaItem> images;
    public int count = 0;

    public ImageFolder() {
    }

}
