/*
 * Holds the keys for locally stored values, the success result code and the server addresses, all
 * derived from serverHost and serverPort. The static initializers build the addresses once at
 * class load. setServer rebuilds them for a new host and port, and ApiRetrofit.getInstance picks
 * up the new baseUrl on its next call. The fields are plain mutable statics with no locking.
 */
package com.meldaren.wanxiangyy.base;

/**
 * 常量：本地存储的键、服务器地址和结果码
 */
public class BaseContent {

    /**
     * 服务器所在的机器（本机）。服务器地址、图片地址和上传地址都由它得出，测试可以改它。
     */
    public static String serverHost = "localhost";
    public static int serverPort = 18880;

    /**
     * Built from serverHost and serverPort at class load; assigning serverHost alone later leaves
     * it unchanged, only setServer rebuilds it.
     */
    public static String baseUrl = "http://" + serverHost + ":" + serverPort + "/";
    //图片、视频地址（对象存储的桶）
    public static String imageBase = "http://" + serverHost + ":" + serverPort + "/obs/wanxiang";
    //对象存储（OBS）：用 IP 地址时客户端按路径风格上传（http://IP:端口/桶/键）
    public static String endPoint = "http://127.0.0.1:" + serverPort;
    public static String ak = "local-ak";
    public static String sk = "local-sk";

    //H5 页面
    public static String UserAgreementUrl = baseUrl + "h5/userAgreement.html";
    /**
     * These pages and the ticket links below all start with baseUrl, and setServer relies on that
     * when it swaps the prefix.
     */
    public static String PrivacyAgreementUrl = baseUrl + "h5/privacyAgreement.html";
    public static String ServiceAgreementUrl = baseUrl + "h5/serviceAgreement.html";
    public static String AnchorAgreementUrl = baseUrl + "h5/anchorAgreement.html";
    public static String AccountCancellationUrl = baseUrl + "h5/accountCancellation.html";
    //猫眼购票
    public static String catUrl = baseUrl + "h5/cat/seat.html?seqNo={seqNo}";
    /**
     * Holds the literal placeholders {seqNo} and {filmCode}; nothing in this class fills them in.
     */
    public static String catMovieToCinema = baseUrl + "h5/cat/cinemas.html?filmCode={filmCode}";
    public static String catOrderUrl = baseUrl + "h5/cat/orders.html";

    //云信聊天室消息环境
    public static String YunxinChoosing = "release";

    //请求成功的结果码
    public static final String basecode = "0000";

    /**
     * 服务器换了地方（测试在空闲端口起服务器时）：所有地址跟着换
     */
    public static void setServer(String host, int port) {
        String old = baseUrl;
        serverHost = host;
        serverPort = port;
        baseUrl = "http://" + host + ":" + port + "/";
        imageBase = "http://" + host + ":" + port + "/obs/wanxiang";
        endPoint = "http://" + ("localhost".equals(host) ? "127.0.0.1" : host) + ":" + port;
        // A link that no longer starts with the old prefix is left unchanged by replace.
        UserAgreementUrl = UserAgreementUrl.replace(old, baseUrl);
        PrivacyAgreementUrl = PrivacyAgreementUrl.replace(old, baseUrl);
        ServiceAgreementUrl = ServiceAgreementUrl.replace(old, baseUrl);
        AnchorAgreementUrl = AnchorAgreementUrl.replace(old, baseUrl);
        AccountCancellationUrl = AccountCancellationUrl.replace(old, baseUrl);
        catUrl = catUrl.replace(old, baseUrl);
        catMovieToCinema = catMovieToCinema.replace(old, baseUrl);
        catOrderUrl = catOrderUrl.replace(old, baseUrl);
    }

    //本地存储的键
    public static final String USERID = "userId";
    public static final String USERNAME = "userName";
    public static final String NICKNAME = "nickName";
    public static final String USERLOGO = "userLogo";
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String MEMBER = "member";
    public static final String EXPIRETIME = "expireTime";
    public static final String LOGINTYPE = "loginType";
    public static final String SETPASS = "setPass";
    public static final String OPENID = "openId";
    public static final String WXNAME = "wxName";
    public static final String ISBINDWEIXIN = "isBindWeixin";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String CITY = "city";
    public static final String CITYID = "cityId";
    public static final String SEARCH = "search";
    public static final String SEARCHHISTORY = "searchHistory";
    public static final String SEARCHHISTORYMOVIE = "searchHistoryMovie";
    public static final String PUBLISHTEXT = "publishText";
    public static final String ISUSEARFACE = "isUseArFace";
}
