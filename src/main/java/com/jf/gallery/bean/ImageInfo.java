package com.jf.gallery.bean;

/**
 * One picked or captured image, known by its file path.
 */
public class ImageInfo {
    public String imagePath;
}
