/*
 * Holds an item record for passing between Android components as a Parcelable: an id, price and
 * cost-price text, discount values, several text fields, and a list of nested activity records.
 * writeToParcel and the Parcel constructor are a matched pair that write and read the fields in
 * one fixed sequence. The nested CmbPayActivityListsBean repeats the same scheme for its own
 * fields. CREATOR is what the platform calls to rebuild an instance or allocate an array of them.
 */
package com.example.fullenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardInfoBean2 implements Parcelable {

    /**
     * id : 3
     * price : 6元
     * company : 月
     * cost_price : 6.80
     * true_discount : 50
     * payment : 1
     * is_add_discount_content : 0
     * discount_content :
     * cmbPayActivityLists : []
     */

    private int id;
    private String content;
    private String price;
    private String goodsname;
    private String company;
    private String cost_price;
    /**
     * true_discount is an int while price and cost_price are text, so the sample price and
     * cost_price keep any unit text exactly as written, with no numeric parsing here.
     */
    private int true_discount;
    private String payment;
    /**
     * The explicit 0 is also what an int gets by default. The Parcel constructor overwrites it
     * with the value read back.
     */
    private int is_add_discount_content = 0;//0 无
    private String discount_content;//赠送优惠套餐提示文案
    private String use_content;
    /**
     * After a parcel round trip this is always a new ArrayList, even if the original was null.
     * writeList writes a count of -1 for null, and readList then adds nothing.
     */
    private List<CmbPayActivityListsBean> cmbPayActivityLists;
    private String thumb;
    private String intro;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Leaves every reference field null and every int at 0.
     */
    public CardInfoBean2() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getIs_add_discount_content() {
        return is_add_discount_content;
    }

    public void setIs_add_discount_content(int is_add_discount_content) {
        this.is_add_discount_content = is_add_discount_content;
    }

    public String getDiscount_content() {
        return discount_content;
    }

    public void setDiscount_content(String discount_content) {
        this.discount_content = discount_content;
    }

    public String getUse_content() {
        return use_content;
    }

    public void setUse_content(String use_content) {
        this.use_content = use_content;
    }

    public int getTrue_discount() {
        return true_discount;
    }

    public void setTrue_discount(int true_discount) {
        this.true_discount = true_discount;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CmbPayActivityListsBean> getCmbPayActivityLists() {
        return cmbPayActivityLists;
    }

    public void setCmbPayActivityLists(List<CmbPayActivityListsBean> cmbPayActivityLists) {
        this.cmbPayActivityLists = cmbPayActivityLists;
    }

    //Parcelable
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor must read the same types in
        // the same sequence. Inserting a field means adding a write here and a read at the
        // matching position there. If thumb were read before the list, every later value would be
        // read from the wrong position.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeString(this.price);
        dest.writeString(this.goodsname);
        dest.writeString(this.company);
        dest.writeString(this.cost_price);
        dest.writeInt(this.true_discount);
        dest.writeString(this.payment);
        dest.writeInt(this.is_add_discount_content);
        dest.writeString(this.discount_content);
        dest.writeString(this.use_content);
        // writeList writes the element count and then each element with a type tag; a null list is
        // written as count -1.
        dest.writeList(this.cmbPayActivityLists);
        dest.writeString(this.thumb);
        dest.writeString(this.intro);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel and is reached through CREATOR
     * below.
     */
    protected CardInfoBean2(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.price = in.readString();
        this.goodsname = in.readString();
        this.company = in.readString();
        this.cost_price = in.readString();
        this.true_discount = in.readInt();
        this.payment = in.readString();
        this.is_add_discount_content = in.readInt();
        this.discount_content = in.readString();
        this.use_content = in.readString();
        // A fresh list is created because readList appends into the list it is given rather than
        // returning one. The nested class's loader lets readList locate CmbPayActivityListsBean
        // when rebuilding each element.
        this.cmbPayActivityLists = new ArrayList<CmbPayActivityListsBean>();
        in.readList(this.cmbPayActivityLists, CmbPayActivityListsBean.class.getClassLoader());
        this.thumb = in.readString();
        this.intro = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray allocates a typed
     * array of nulls of the requested size.
     */
    public static final Creator<CardInfoBean2> CREATOR = new Creator<CardInfoBean2>() {
        @Override
        public CardInfoBean2 createFromParcel(Parcel source) {
            return new CardInfoBean2(source);
        }

        @Override
        public CardInfoBean2[] newArray(int size) {
            return new CardInfoBean2[size];
        }
    };

    /**
     * Nested activity record that is both Serializable and Parcelable. Its parcel layout is
     * separate from the outer one and covers only its own ten fields.
     */
    public static class CmbPayActivityListsBean implements Serializable, Parcelable {
        /**
         * act_name : 周末买芝麻芯卡第2年半价
         * act_copywriting : 周末买芝麻芯卡第2年半价
         * act_title : 招行用户 周末买一送一半
         * act_content : 招行信用卡客户送半价芝麻芯卡一次
         * is_top_notice : 1
         * is_jump : 1
         * jump_url : https://www.baidu.com/
         */

        private String act_name;
        private String act_start_time;
        private String act_end_time;
        private String act_copywriting;
        private String act_title;
        private String act_content;
        /**
         * is_top_notice and is_jump are ints and read 0 when never set, while the sample above
         * gives both as 1.
         */
        private int is_top_notice;
        private String top_notice_content;
        private int is_jump;
        private String jump_url;

        public String getAct_name() {
            return act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public String getAct_start_time() {
            return act_start_time;
        }

        public void setAct_start_time(String act_start_time) {
            this.act_start_time = act_start_time;
        }

        public String getAct_end_time() {
            return act_end_time;
        }

        public void setAct_end_time(String act_end_time) {
            this.act_end_time = act_end_time;
        }

        public String getAct_copywriting() {
            return act_copywriting;
        }

        public void setAct_copywriting(String act_copywriting) {
            this.act_copywriting = act_copywriting;
        }

        public String getAct_title() {
            return act_title;
        }

        public void setAct_title(String act_title) {
            this.act_title = act_title;
        }

        public String getAct_content() {
            return act_content;
        }

        public void setAct_content(String act_content) {
            this.act_content = act_content;
        }

        public int getIs_top_notice() {
            return is_top_notice;
        }

        public void setIs_top_notice(int is_top_notice) {
            this.is_top_notice = is_top_notice;
        }

        public String getTop_notice_content() {
            return top_notice_content;
        }

        public void setTop_notice_content(String top_notice_content) {
            this.top_notice_content = top_notice_content;
        }

        public int getIs_jump() {
            return is_jump;
        }

        public void setIs_jump(int is_jump) {
            this.is_jump = is_jump;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        //Parcelable
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same rule as the outer class: the ten values, eight strings and two ints, are
            // written in the order the Parcel constructor reads them. Any new field must go into
            // both places at the same position.
            dest.writeString(this.act_name);
            dest.writeString(this.act_start_time);
            dest.writeString(this.act_end_time);
            dest.writeString(this.act_copywriting);
            dest.writeString(this.act_title);
            dest.writeString(this.act_content);
            dest.writeInt(this.is_top_notice);
            dest.writeString(this.top_notice_content);
            dest.writeInt(this.is_jump);
            dest.writeString(this.jump_url);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default, so this keeps a
         * no-argument constructor available. It leaves all strings null and both ints 0.
         */
        public CmbPayActivityListsBean() {
        }

        protected CmbPayActivityListsBean(Parcel in) {
            this.act_name = in.readString();
            this.act_start_time = in.readString();
            this.act_end_time = in.readString();
            this.act_copywriting = in.readString();
            this.act_title = in.readString();
            this.act_content = in.readString();
            this.is_top_notice = in.readInt();
            this.top_notice_content = in.readString();
            this.is_jump = in.readInt();
            this.jump_url = in.readString();
        }

        /**
         * Rebuilds nested records when they are read back as Parcelables, which is how the outer
         * readList restores list elements. newArray returns an array of nulls.
         */
        public static final Creator<CmbPayActivityListsBean> CREATOR = new Creator<CmbPayActivityListsBean>() {
            @Override
            public CmbPayActivityListsBean createFromParcel(Parcel source) {
                return new CmbPayActivityListsBean(source);
            }

            @Override
            public CmbPayActivityListsBean[] newArray(int size) {
                return new CmbPayActivityListsBean[size];
            }
        };
    }


}
