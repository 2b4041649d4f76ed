package com.jf.gallery;

/**
 * Registered by GalleryInitializer with the image pipeline; it declares no members of its own.
 */
final class EmptyRequestListener implements com.facebook.common.h.a_2 {
}
