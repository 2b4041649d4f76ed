/*
 * Plain holder for one parsed emoji: the resource name, the mipmap id resolved from that name, and
 * the bracketed text that is inserted into input and used as the lookup key.
 */
package com.obdeno.qbaobei.view.comment;

public class EmojiEntity {

    private String emojiDes;

    private int emojiId;

    private String fileName;

    public String getEmojiDes() {
        return emojiDes;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setEmojiDes(String emojiDes) {
        this.emojiDes = emojiDes;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
