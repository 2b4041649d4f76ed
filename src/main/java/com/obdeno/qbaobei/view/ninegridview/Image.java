/*
 * Holds one picture record together with a width and a height.
 */
package com.obdeno.qbaobei.view.ninegridview;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;

public class Image {
    private Pic pic;
    private int width;
    private int height;

    public Image(Pic pic, int width, int height) {
        super();
        this.pic = pic;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public Pic getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    @Override
    public String toString() {
        // Needs a non-null pic; it prints the 150 size URL and the two dimensions.
        return "image---->>url=" + pic.getSize150()+ "width=" + width + "height" + height;
    }

}
