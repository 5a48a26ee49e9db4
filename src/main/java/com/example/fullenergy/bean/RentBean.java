/*
 * Has only getters; end_time stays text and must be parsed with its stated pattern before any time
 * comparison.
 */
package com.example.fullenergy.bean;

/**
 * Rental of a bike; end_time is "yyyy-MM-dd HH:mm:ss".
 */
public class RentBean {
    private String end_time;
    private String companyname;
    private String mobile;
    private String address;

    public String getEnd_time() {
        return end_time;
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
}
