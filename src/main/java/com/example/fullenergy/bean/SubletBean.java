package com.example.fullenergy.bean;

/**
 * Sublet of a bike (subletType 1) or battery (2); end_time is epoch seconds, status "1" active, "2" expired, "3" stopped.
 */
public class SubletBean {
    /**
     * An int, 1 or 2, while status is a string code.
     */
    private int subletType;
    /**
     * Epoch seconds as text, unlike the date strings elsewhere. Multiply by 1000 to get Java
     * milliseconds.
     */
    private String end_time;
    private String status;
    private String business_name;
    private String business_mobile;
    private String address;

    public int getSubletType() {
        return subletType;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_mobile() {
        return business_mobile;
    }

    public String getAddress() {
        return address;
    }
}
