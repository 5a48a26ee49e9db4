/*
 * Holds two input strings, an int has value and the text fields has_mobile and has_idcard. It is
 * Serializable with no serialVersionUID, so Java computes one from the class structure, and adding
 * or changing fields changes that id.
 */
package com.example.fullenergy.bean;

import java.io.Serializable;

public class HasBind implements Serializable {

    /**
     * has : 1
     */

    private String inputName;
    private String inputCarId;
    /**
     * has is int while has_mobile and has_idcard are strings, so when unset has reads 0 and the
     * other two read null.
     */
    private int has;
    private String has_mobile;
    private String has_idcard;

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getInputCarId() {
        return inputCarId;
    }

    public void setInputCarId(String inputCarId) {
        this.inputCarId = inputCarId;
    }

    public int getHas() {
        return has;
    }

    public void setHas(int has) {
        this.has = has;
    }

    public String getHas_mobile() {
        return has_mobile;
    }

    public void setHas_mobile(String has_mobile) {
        this.has_mobile = has_mobile;
    }

    public String getHas_idcard() {
        return has_idcard;
    }

    public void setHas_idcard(String has_idcard) {
        this.has_idcard = has_idcard;
    }
}
