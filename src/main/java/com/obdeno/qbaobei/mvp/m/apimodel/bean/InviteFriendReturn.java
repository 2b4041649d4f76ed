/*
 * Response model that adds a NewFriendNum count and a list of DirectRelative entries, each an int
 * Id and a Name, to APIReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class InviteFriendReturn extends APIReturn {
    private int NewFriendNum;
    private List<DirectRelative> DirectRelative;

    /**
     * The accessors are spelled getDiretRelative and setDiretRelative, without the c in the field
     * name, so callers must use that spelling.
     */
    public List<com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn.DirectRelative> getDiretRelative() {
        return DirectRelative;
    }

    public int getNewFriendNum() {
        return NewFriendNum;
    }

    public void setDiretRelative(List<com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn.DirectRelative> directRelative) {
        DirectRelative = directRelative;
    }

    public void setNewFriendNum(int newFriendNum) {
        NewFriendNum = newFriendNum;
    }

    public class DirectRelative {
        /**
         * These fields are package-private rather than private, so other classes in this package
         * can read Id and Name directly.
         */
        int Id;
        String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
