package com.example.fullenergy.bean;

/**
 * Identity check state: status 0 none, 1 reviewing, 2 passed, 3 denied.
 */
public class VerifyResultBean {
    private int status;
    private String realname;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRealname() {
        return realname;
    }
}
