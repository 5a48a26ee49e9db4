package com.example.fullenergy.bean;

/**
 * Envelope of every server answer: {"code":100,"message":"...","data":...}. code 100 ok, 101 set a
 * password, 102 other success, 200 error, 300 login expired, 350 logged out.
 */
public class ResultBean<T> {
    /**
     * Check code before reading data; data may be null when the answer is an error.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
