/*
 * Request parameters for a version check, carrying the user id, OS type and version name, all set
 * at construction and changeable by setters.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 版本检查参数。
 */
public class ParamsCheckVersion extends ParamsJsonBaseBean {
    private String userId;
    private String osType;
    private String versionName;

    /**
     * Three string parameters in the order userId, osType, versionName; the compiler cannot catch
     * them being passed in the wrong order.
     */
    public ParamsCheckVersion(String userId, String osType, String versionName) {
        this.userId = userId;
        this.osType = osType;
        this.versionName = versionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
