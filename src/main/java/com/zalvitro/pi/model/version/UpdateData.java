/*
 * Carries an app upgrade reply: release notes, two int flags and a version string. Each
 * @SerializedName pins the Gson JSON key, so renaming a field leaves the wire format unchanged.
 */
package com.zalvitro.pi.model.version;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * APP - 升级
 */
public class UpdateData implements Serializable {

    //版本内容
    @SerializedName("content")
    private String content;

    //是否强制升级
    @SerializedName("isForce")
    private int isForce;

    //是否要更新
    @SerializedName("isNew")
    private int isNew;

    //版本号
    @SerializedName("version")
    private String version;

    public String getContent() {
        return content;
    }

    /**
     * Both flags stay 0 when the key is absent, because Gson leaves missing primitives at their
     * default.
     */
    public int getIsForce() {
        return isForce;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
