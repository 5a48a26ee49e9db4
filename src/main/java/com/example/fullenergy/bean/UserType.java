package com.example.fullenergy.bean;

/**
 * The user's kind (not JSON): 1 visitor, 2 registered only, 3 bought a bike, 4 rents a bike,
 * 17 sublet, 18 sublet ended, 33 small-vehicle owner, 34 small-vehicle renter.
 */
public class UserType {
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Takes any int; nothing here limits it to the listed codes.
     */
    public void setType(int type) {
        this.type = type;
    }
}
