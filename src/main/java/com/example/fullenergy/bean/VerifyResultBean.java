package com.example.fullenergy.bean;

/**
 * Identity check state: status 0 none, 1 reviewing, 2 passed, 3 denied (with the reason and the
 * time of the denied submission).
 */
public class VerifyResultBean {
    /**
     * 0 (none) also when the JSON lacks the field, as Gson leaves the default.
     */
    private int status;
    private String realname;
    private String reason;
    /**
     * The snake-case name must match the JSON key, or Gson leaves the field null.
     */
    private String create_time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRealname() {
        return realname;
    }

    public String getReason() {
        return reason;
    }

    public String getCreate_time() {
        return create_time;
    }
}
