/*
 * Holds a resultFlag string and two independent lists of ResultBean entries, result1 and result2.
 * Each entry carries a cabinet's id, name, address, contact number, the jing and wei strings, and
 * int flag and counter values. Setting one list leaves the other untouched, and either may be null
 * until set.
 */
package com.example.fullenergy.bean;

import java.util.List;

public class RecCabResponse {

    private String resultFlag;

    public String getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public List<ResultBean> getResult1() {
        return result1;
    }

    public void setResult1(List<ResultBean> result1) {
        this.result1 = result1;
    }

    public List<ResultBean> getResult2() {
        return result2;
    }

    public void setResult2(List<ResultBean> result2) {
        this.result2 = result2;
    }

    /**
     * Both lists start null, so callers that iterate them need a null check. Their place after the
     * accessors makes no difference to Java.
     */
    private List<ResultBean> result1;

    private List<ResultBean> result2;

    /**
     * Static nested, so entries can be created without an outer RecCabResponse instance.
     */
    public static class ResultBean {
        /**
         * id : 50
         * flag : 1
         * surplus : 0
         * full_surplus : 1
         * eighty_surplus : 0
         * sixty_surplus : 0
         */

        private String id;
        private String cabinet_name;
        private String address;
        private String mobile;
        private String cabinet_number;
        private String jing;
        private String wei;
        /**
         * flag and the four surplus counters are int, so any that is never set stays 0. The sample
         * shows surplus 0 alongside full_surplus 1, so these are independent numbers and surplus
         * is not computed here from the others.
         */
        private int flag;
        private int surplus;
        private int full_surplus;
        private int eighty_surplus;
        private int sixty_surplus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCabinet_name() {
            return cabinet_name;
        }

        public void setCabinet_name(String cabinet_name) {
            this.cabinet_name = cabinet_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCabinet_number() {
            return cabinet_number;
        }

        public void setCabinet_number(String cabinet_number) {
            this.cabinet_number = cabinet_number;
        }

        public String getJing() {
            return jing;
        }

        public void setJing(String jing) {
            this.jing = jing;
        }

        public String getWei() {
            return wei;
        }

        public void setWei(String wei) {
            this.wei = wei;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public int getFull_surplus() {
            return full_surplus;
        }

        public void setFull_surplus(int full_surplus) {
            this.full_surplus = full_surplus;
        }

        public int getEighty_surplus() {
            return eighty_surplus;
        }

        public void setEighty_surplus(int eighty_surplus) {
            this.eighty_surplus = eighty_surplus;
        }

        public int getSixty_surplus() {
            return sixty_surplus;
        }

        public void setSixty_surplus(int sixty_surplus) {
            this.sixty_surplus = sixty_surplus;
        }


    }
}
