package com.example.fullenergy.bean;

/**
 * Cabinet QR code content: type 0 online cabinet (data = cabinet code), type 1 offline cabinet (data = offline code).
 */
public class QRBean {
    /**
     * Defaults to 0 when absent, which reads as an online cabinet.
     */
    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
