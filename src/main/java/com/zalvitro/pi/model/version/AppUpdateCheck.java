/*
 * Holds the download link and latest version string for an app update check, with plain getters
 * and setters and no validation.
 */
package com.zalvitro.pi.model.version;

public class AppUpdateCheck {

    /**
     * url : 版本url
     * versionNum : 最新版本
     */

    private String url;
    private String versionNum;

    public String getUrl() {
        return url;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
