/*
 * Carries a list of message entries plus a count, both stored as given, and ListBean holds the
 * fields of one entry. Nothing here converts or checks values, so callers parse the time, type and
 * read flag themselves.
 */
package com.pelnonor.baseswago.model.home;

import java.util.List;

public class OfficialMsgModel {

    /**
     * Kept as text and set apart from list, so it is not tied to list.size(); the two can differ
     * and callers must not assume they match.
     */
    private String count;
    private List<ListBean> list;
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message entry in which every value, including message_is_read and message_time, is a
     * String rather than a number, boolean or date, so reading them as such needs parsing first.
     */
    public static class ListBean {
        private String id;
        private String message_title;
        private String message_content;
        private String message_time;
        private String message_type;
        private String message_is_read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_time() {
            return message_time;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getMessage_is_read() {
            return message_is_read;
        }

        public void setMessage_is_read(String message_is_read) {
            this.message_is_read = message_is_read;
        }
    }
}
