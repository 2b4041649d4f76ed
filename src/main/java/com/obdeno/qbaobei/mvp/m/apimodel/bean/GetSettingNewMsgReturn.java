/*
 * Response model holding a List of MsgConfig entries, each an int Id, a Name and an int Enable, on
 * top of APIReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetSettingNewMsgReturn extends APIReturn {

    private List<MsgConfig> List;

    public List<MsgConfig> getList() {
        return List;
    }

    public void setList(List<MsgConfig> list) {
        List = list;
    }

    /**
     * Static nested class, unlike the inner entry types in the other beans, so it can be built as
     * new GetSettingNewMsgReturn.MsgConfig() without an outer instance.
     */
    public static class MsgConfig {
        private int Id;
        private String Name;
        private int Enable;

        public int getEnable() {
            return Enable;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
