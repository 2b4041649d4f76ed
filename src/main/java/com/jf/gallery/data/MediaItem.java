/*
 * Serializable record of one gallery entry; selected and selectedOrder track picking, with order
 * -1 meaning unpicked and picked items numbered from 0.
 */
package com.jf.gallery.data;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public Long dateAdded;
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MediaType type = MediaType.IMAGE;
    public String path;

    public boolean selected = false;

    public int selectedOrder = -1;

    public String name;
    private String tag;

   public void setTag(String tag){
       this.tag = tag;
   }
}
