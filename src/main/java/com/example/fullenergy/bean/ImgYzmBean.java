package com.example.fullenergy.bean;

/**
 * Image captcha; img_url is loaded with Glide.
 */
public class ImgYzmBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
