/*
 * Package-private like entry holding a user's id, nick and avatar, plus a final reference to a
 * Share that the only constructor sets once.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

class ShareLike {

        private String UserAvatar;
        private int UserId;
        private String UserNick;
        /**
         * Never reassigned after construction, and there are no getter or setter methods for it.
         */
        final Share share;

    ShareLike(Share share){
        this.share = share;
    }
        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String UserAvatar) {
            this.UserAvatar = UserAvatar;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserNick() {
            return UserNick;
        }

        public void setUserNick(String UserNick) {
            this.UserNick = UserNick;
        }
    }
