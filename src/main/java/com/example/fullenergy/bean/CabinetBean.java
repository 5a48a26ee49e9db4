package com.example.fullenergy.bean;

/**
 * A cabinet on the map. flag "1" online, business_hour_type "1" open 24 h (else start_time to
 * end_time, "HH:mm:ss"), jing = longitude and wei = latitude as strings, battery_voltage lists the
 * voltages it serves ("48,60"). isShow is map state only (1 = not in the latest answer).
 * Two beans are equal when they have the same id.
 */
public class CabinetBean {
    private String id;
    private String flag;
    private int surplus;
    private int surplus48;
    private int surplus60;
    private String business_hour_type;
    private String start_time;
    private String end_time;
    /**
     * jing is the longitude. Parse both jing and wei to doubles before building a LatLng, which
     * takes latitude first.
     */
    private String jing;
    private String wei;
    private String city_id;
    private String cabinet_name;
    private String address;
    private String battery_voltage;
    private String cabinet_number;
    private String mobile;
    /**
     * Defaults to 0 on every fresh parse until setIsShow changes it.
     */
    private int isShow;

    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    public int getSurplus() {
        return surplus;
    }

    public int getSurplus48() {
        return surplus48;
    }

    public int getSurplus60() {
        return surplus60;
    }

    public String getBusiness_hour_type() {
        return business_hour_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getJing() {
        return jing;
    }

    public String getWei() {
        return wei;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCabinet_name() {
        return cabinet_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBattery_voltage() {
        return battery_voltage;
    }

    public String getCabinet_number() {
        return cabinet_number;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only, so the same cabinet from two answers compares equal in list and
        // set lookups. A bean with a null id equals nothing, not even itself.
        return o instanceof CabinetBean && id != null && id.equals(((CabinetBean) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same id gives the same hash, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
