/*
 * Describes an available app version: the version string, a title, a build value, release remarks,
 * a download link, a milestone number and a platform.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class CheckVersionResult {

    private String version;

    private String version_title;

    /**
     * Kept as a string, so any comparison with an installed build must parse it first; this class
     * does no comparison.
     */
    private String version_build;

    private String version_remark;

    private String downlink;

    /**
     * The only numeric field; it reads 0 when never set, and no meaning for its values is defined
     * here.
     */
    private int milestone;

    private String platform;


    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public void setVersion_remark(String version_remark) {
        this.version_remark = version_remark;
    }

    public String getDownlink() {
        return downlink;
    }

    public void setDownlink(String downlink) {
        this.downlink = downlink;
    }

    public String getVersion_build() {
        return version_build;
    }

    public void setVersion_build(String version_build) {
        this.version_build = version_build;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMilestone() {
        return milestone;
    }

    public void setMilestone(int milestone) {
        this.milestone = milestone;
    }
}
