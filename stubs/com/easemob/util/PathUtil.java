// Stand-in for the EaseMob chat SDK 2.x (com.easemob.util.PathUtil), which no registry serves.
package com.easemob.util;

import com.easemob.chat.EMChat;

import java.io.File;

/**
 * Where the chat client keeps its files, under the app's files directory (EMChat.init gives the
 * context).
 */
public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * The directory of sent and downloaded chat images, made when missing.
     */
    public File getImagePath() {
        File dir = new File(EMChat.getInstance().getAppContext().getFilesDir(), "easemob/image");
        dir.mkdirs();
        return dir;
    }
}
