/*
 * Package-private picture entry with three strings named by size and a final Share reference that
 * its only constructor fixes. Unlike Pic, it has no id, time or height.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

class SharePic {

        private String Size150;
        private String Size300;
        private String Size800;
        final Share share;

    SharePic(Share share){
        this.share = share;
    }
        public String getSize150() {
            return Size150;
        }

        public void setSize150(String Size150) {
            this.Size150 = Size150;
        }

        public String getSize300() {
            return Size300;
        }

        public void setSize300(String Size300) {
            this.Size300 = Size300;
        }

        public String getSize800() {
            return Size800;
        }

        public void setSize800(String Size800) {
            this.Size800 = Size800;
        }
    }
