/*
 * The outer class has no fields of its own; the list is read as DataBean items. Every DataBean
 * field is a string, type included, so checks compare text such as "2" and never numbers. Fields
 * that a message's type does not use are not set and stay null, so each screen reads only the
 * group that belongs to the type.
 */
package com.example.fullenergy.bean;

/**
 * Message center (user/homepage/messagecenter); the answer is a list of {@link DataBean}.
 */
public class CenterMsgResponse {

    /**
     * One message. type "1" unbind result, "2" promotion (title, thumb, url), "3" card given,
     * "4" return-bike request, "5" identity denied.
     */
    public static class DataBean {
        private String id;
        private String type;
        private String create_time;
        private String untie_pass;
        private String battery;
        private String reason;
        private String title;
        private String thumb;
        private String url;
        private String card_name;
        private String has_give;
        private String overdue;
        private String apply_status;

        public String getId() {
            return id;
        }

        /**
         * The type is a string, so compare it with equals; == on strings tests identity, not
         * content.
         */
        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUntie_pass() {
            return untie_pass;
        }

        public String getBattery() {
            return battery;
        }

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getHas_give() {
            return has_give;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getApply_status() {
            return apply_status;
        }
    }
}
