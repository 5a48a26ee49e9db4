package com.example.fullenergy.bean;

/**
 * Bought bike state: sell > 0 when a bike was bought, bind_battery "1" when a battery is bound,
 * effect_reward_time the seconds left to bind a battery for the reward.
 */
public class BuyBikeBean {
    private int sell;
    /**
     * A string code: "1" means a battery is bound.
     */
    private String bind_battery;
    private RowBean row;
    private String companyname;
    private String mobile;
    private String address;
    /**
     * The seconds come as text and must be parsed before any countdown.
     */
    private String effect_reward_time;

    public int getSell() {
        return sell;
    }

    public String getBind_battery() {
        return bind_battery;
    }

    public RowBean getRow() {
        return row;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getEffect_reward_time() {
        return effect_reward_time;
    }

    /**
     * The purchase; start_time is when it was bought.
     */
    public static class RowBean {
        private String start_time;

        public String getStart_time() {
            return start_time;
        }
    }
}
