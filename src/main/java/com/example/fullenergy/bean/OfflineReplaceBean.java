package com.example.fullenergy.bean;

/**
 * A swap made at a cabinet while it was offline, as carried by the cabinet's offline QR code (see
 * utils.OfflineEncryption): a mobile, b old battery, c new battery, d cabinet number, e swap start
 * and f swap end time (epoch ms), g old door, h new door, i old battery soc, j new battery soc,
 * k replace code, l replace type.
 */
public class OfflineReplaceBean {
    private String a;
    private String b;
    private String c;
    private String d;
    /**
     * e and f are epoch milliseconds, and f minus e is the swap length. For example, e 1000 and f
     * 46000 give 45 s.
     */
    private long e;
    private long f;
    private int g;
    private int h;
    /**
     * i and j are the old and new battery charge (soc) as ints.
     */
    private int i;
    private int j;
    private String k;
    private int l;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public long getE() {
        return e;
    }

    public long getF() {
        return f;
    }

    public int getG() {
        return g;
    }

    public int getH() {
        return h;
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }

    public String getK() {
        return k;
    }

    public int getL() {
        return l;
    }
}
