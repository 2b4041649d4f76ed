/*
 * Response model for a reminder list: a Total count and a List of MyEvent entries, added to
 * APIReturn. Each MyEvent ties a user and a baby, by id and name, to a task with its id, name,
 * title, icon, URL and separate date and time strings. Total and the list are set independently,
 * so the count need not match the list size.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class GetRemindListReturn extends APIReturn {

    private int Total;
    /**
     * Named List like the java.util type; in the method signatures List<MyEvent> still resolves to
     * the type.
     */
    private List<MyEvent> List;

    public List<MyEvent> getList() {
        return List;
    }

    public int getTotal() {
        return Total;
    }

    public void setList(List<MyEvent> list) {
        List = list;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public class MyEvent {

        private int UserId;
        /**
         * TaskId is a String while UserId and BabyId are ints, so comparing task ids needs equals,
         * not ==.
         */
        private String TaskId;
        private String BabyName;
        private String Icon;
        /**
         * Date and Time are kept as two raw strings; nothing here joins, parses or validates them.
         */
        private String Date;
        private String Time;
        private String Title;
        private String Url;
        private int BabyId;
        private String TaskName;

        public int getBabyId() {
            return BabyId;
        }

        public String getBabyName() {
            return BabyName;
        }

        public String getDate() {
            return Date;
        }

        public String getIcon() {
            return Icon;
        }

        public String getTaskId() {
            return TaskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }

        public int getUserId() {
            return UserId;
        }

        public void setBabyId(int babyId) {
            BabyId = babyId;
        }

        public void setBabyName(String babyName) {
            BabyName = babyName;
        }

        public void setDate(String date) {
            Date = date;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public void setTaskName(String taskName) {
            TaskName = taskName;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }
}
