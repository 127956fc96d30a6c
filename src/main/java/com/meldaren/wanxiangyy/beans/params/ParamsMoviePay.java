/*
 * Gathers the order data for paying for a film. channelId, productId, outOrderId, userId, body,
 * totalFee, ip and roomId come through the eight-argument constructor, and movieWatchDate is added
 * afterwards. Every field is a String, so amounts, addresses and dates are kept as text in
 * whatever form the caller writes them.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影片支付参数。movieWatchDate 不在构造方法里，用 setter 填写。
 */
public class ParamsMoviePay extends ParamsJsonBaseBean {
    private String channelId;
    private String productId;
    private String outOrderId;
    private String userId;
    private String body;
    /**
     * totalFee has no unit or format checked here. Whatever the caller passes, such as "1000" or
     * "10.00", is stored unchanged, so the caller must use the form the receiving side expects.
     */
    private String totalFee;
    /**
     * ip is taken as given. The bean never looks up the device address itself.
     */
    private String ip;
    private String roomId;
    private String movieWatchDate;

    /**
     * All eight arguments are Strings in a fixed order, so swapping two of them, for example
     * outOrderId and userId, compiles and stores wrong values without any error.
     */
    public ParamsMoviePay(String channelId, String productId, String outOrderId, String userId, String body, String totalFee, String ip, String roomId) {
        this.channelId = channelId;
        this.productId = productId;
        this.outOrderId = outOrderId;
        this.userId = userId;
        this.body = body;
        this.totalFee = totalFee;
        this.ip = ip;
        this.roomId = roomId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMovieWatchDate() {
        return movieWatchDate;
    }

    public void setMovieWatchDate(String movieWatchDate) {
        this.movieWatchDate = movieWatchDate;
    }
}
