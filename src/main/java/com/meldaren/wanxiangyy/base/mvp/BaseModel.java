/*
 * Wraps a server reply as resCode, errorCode, errorMsg and a payload typed by T, with plain
 * getters and setters. It is Serializable, so writing out a whole BaseModel also needs its data to
 * be serializable.
 */
package com.meldaren.wanxiangyy.base.mvp;

import java.io.Serializable;

/**
 * 服务器的统一返回：结果码、错误码、错误信息和数据
 */
public class BaseModel<T> implements Serializable {

    private String resCode;

    private String errorCode;

    private String errorMsg;

    /**
     * Payload whose type depends on the request, for example ResultReportReason for the report
     * reasons.
     */
    private T data;

    public BaseModel(String resCode, String errorCode, String errorMsg, T data) {
        this.resCode = resCode;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
