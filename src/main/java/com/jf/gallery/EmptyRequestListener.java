package com.jf.gallery;

/**
 * Registered by GalleryInitializer with the image pipeline; its trim does nothing.
 */
final class EmptyRequestListener implements com.facebook.common.memory.MemoryTrimmable {
    @Override
    public void trim(com.facebook.common.memory.MemoryTrimType trimType) {
    }
}
