/*
 * The two kinds of gallery entry, IMAGE and CAMERA.
 */
package com.jf.gallery.data;

public enum MediaType {
    IMAGE,
    CAMERA
}
