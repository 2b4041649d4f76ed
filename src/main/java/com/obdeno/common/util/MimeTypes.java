package com.obdeno.common.util;

import java.net.URLConnection;

import okhttp3.MediaType;

/**
 * The media type of a local file, for the file parts of an upload (FileInfo).
 */
public class MimeTypes {

    /**
     * Judged from the file-name extension: ".../photo.jpg" gives image/jpeg. A name whose type is
     * not known gives null, and the part is then sent without a Content-Type.
     */
    public static MediaType getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? null : MediaType.parse(type);
    }
}
