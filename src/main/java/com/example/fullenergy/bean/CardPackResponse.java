package com.example.fullenergy.bean;

/**
 * Card pack (user/myResource/cardLists); the answer is a list of {@link ListsBean}.
 */
public class CardPackResponse {

    /**
     * One card: card_type "1" count card, "2" days card, "3" days card with a count; status
     * "1"/"2"/"3" as the card pack shows it. timecard_exp_time is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListsBean {
        private String card_name;
        private String status;
        /**
         * A string code "1", "2" or "3". The type decides whether a count, a time limit or both
         * apply to this card.
         */
        private String card_type;
        private String time_area;
        private String buy_member;
        /**
         * Text as sent, not an int.
         */
        private String num;
        private String end_time;
        private String timecard_exp_time;

        public String getCard_name() {
            return card_name;
        }

        public String getStatus() {
            return status;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getTime_area() {
            return time_area;
        }

        public String getBuy_member() {
            return buy_member;
        }

        public String getNum() {
            return num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTimecard_exp_time() {
            return timecard_exp_time;
        }
    }
}
