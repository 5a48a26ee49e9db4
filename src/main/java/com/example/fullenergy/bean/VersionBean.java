package com.example.fullenergy.bean;

/**
 * Latest app version: version is a numeric version code string, is_force "1" forces the update.
 */
public class VersionBean {
    /**
     * Compare as a parsed number, not as text: "10" sorts before "9" as a string.
     */
    private String version;
    private String version_name;
    private String downUrl;
    /**
     * Any value other than "1", null included, leaves the update optional.
     */
    private String is_force;

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getIs_force() {
        return is_force;
    }
}
