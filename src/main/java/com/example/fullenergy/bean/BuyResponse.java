package com.example.fullenergy.bean;

/**
 * Order list (user/myResource/orderLists); the answer is a list of {@link DataBean}.
 */
public class BuyResponse {

    /**
     * One order: type 1 a bike (cname = where it was bought), type 2 a card (gname, price).
     * time is "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {
        private String time;
        /**
         * Decides which fields apply: cname for 1, gname and price for 2.
         */
        private int type;
        private String gname;
        /**
         * Text as sent, not a number.
         */
        private String price;
        private String cname;

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getGname() {
            return gname;
        }

        public String getPrice() {
            return price;
        }

        public String getCname() {
            return cname;
        }
    }
}
