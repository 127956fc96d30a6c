/*
 * Declares, as one Retrofit service interface, every HTTP POST call the app makes to its backend;
 * Retrofit generates the implementation, and each method returns an RxJava 2 Observable that wraps
 * the server's reply in a BaseModel envelope, with the payload type given as BaseModel's type
 * argument. Methods whose body is an okhttp3 RequestBody send those bytes unchanged, so the caller
 * builds the JSON and sets its media type. Methods taking a bean have it serialized by the
 * converter registered on the Retrofit instance. Several paths are declared more than once, with
 * different body or response types, such as getUserInfo, sendUserFollow, userThumbUp and
 * getContentDetail. Each declaration is a separate method, so callers choose the shape by the
 * overload or name they call. Paths starting with "/" resolve against the host root of the base
 * URL, while the two written without one (sendPhoneCode and sendCircleThumbUpComment) resolve
 * relative to the base URL's own path.
 */
package com.meldaren.wanxiangyy.api;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsQuitLogin;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultAccount;
import com.meldaren.wanxiangyy.beans.result.ResultAccountRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaClock;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.beans.result.ResultCityId;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultFilm;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultFilms;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMemberMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultMovieSource;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.beans.result.ResultSession;
import com.meldaren.wanxiangyy.beans.result.ResultSheet;
import com.meldaren.wanxiangyy.beans.result.ResultSignUpUser;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.beans.result.VipPrepayIdResult;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsDeletePublish;
import com.meldaren.wanxiangyy.discovery.bean.ParamsMovieClass;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestCommentListByDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestFindInfoList;
import com.meldaren.wanxiangyy.discovery.bean.RequestFollowList;
import com.meldaren.wanxiangyy.discovery.bean.RequestHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.RequestInfoList;
import com.meldaren.wanxiangyy.discovery.bean.RequestTopicDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultCommentChild;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultMovieClass;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.message.bean.RequestGetMessageSub;
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.message.bean.ResultMessageInfo;
import com.meldaren.wanxiangyy.mine.bean.ParamsBindWechat;
import com.meldaren.wanxiangyy.mine.bean.ParamsCheckVersion;
import com.meldaren.wanxiangyy.mine.bean.RequestBindPhone;
import com.meldaren.wanxiangyy.mine.bean.RequestFeedBack;
import com.meldaren.wanxiangyy.mine.bean.RequestUpdateInfo;
import com.meldaren.wanxiangyy.mine.bean.RequestVerifyPhoneCode;
import com.meldaren.wanxiangyy.mine.bean.ResultBindWx;
import com.meldaren.wanxiangyy.mine.bean.ResultCheckVersion;
import com.meldaren.wanxiangyy.mine.bean.ResultUnBindWx;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.nearby.bean.RequestReleaseCommentBean;
import com.meldaren.wanxiangyy.nearby.bean.RequestThumbUpBean;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.publish.bean.PublishBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit通信接口
 */

public interface ApiServer {


    /**
     * 公共模块
     */


    /**
     * 验证手机验证码
     */
    @POST("/openapi/common/verifyPhoneCode")
    Observable<BaseModel> verifyPhoneCode(@Body RequestVerifyPhoneCode phoneParams);


    /**
     * 获取分享信息
     */
    @POST("/openapi/common/getShareInfo")
    Observable<BaseModel<ResultShare>> getShareInfo(@Body ParamsInfoShare jsonObject);

    /**
     * 获取分享信息
     */
    @POST("/openapi/common/getShareInfo")
    Observable<BaseModel<ResultShare>> getShareInfo(@Body RequestBody jsonObject);

    /**
     * 校验版本
     */
    @POST("/openapi/common/checkLocalPackage")
    Observable<BaseModel<ResultCheckVersion>> checkLocalPackage(@Body ParamsCheckVersion params);

    /**
     * 发送反馈
     */
    @POST("/openapi/common/sendSystemError")
    Observable<BaseModel> sendSystemError(@Body RequestFeedBack params);

    /**
     * 获取充值列表，
     */
    @POST("/openapi/common/getAppRechargeList")
    Observable<BaseModel<ResultChargeList>> getAppRechargeList(@Body RequestBody params);

    /**
     * 发送短信
     */
    @POST("openapi/common/sendPhoneCode")
    Observable<BaseModel> sendMessageCode(@Body RequestBody params);

    /**
     * 验证码登录
     */
    @POST("/openapi/common/phoneCodeLogin")
    Observable<BaseModel<ResultLogin>> loginByCode(@Body RequestBody params);

    /**
     * 密码登录
     */
    @POST("/openapi/common/userLogin")
    Observable<BaseModel<ResultLogin>> userLogin(@Body RequestBody params);


    /**
     * 微信登录
     */
    @POST("/openapi/common/appWeixinLoginNew")
    Observable<BaseModel<ResultWechatLogin>> appWeixinLoginNew(@Body RequestBody params);

    /**
     * 绑定手机
     */
    @POST("/openapi/common/appBindUserPhone")
    Observable<BaseModel<ResultBindPhone>> appBindUserPhone(@Body RequestBody params);


    /**
     * 用户新增充值订单
     * 获取微信支付预交易单号
     */
    @POST("/openapi/user/appRecharge")
    Observable<BaseModel<VipPrepayIdResult>> appRecharge(@Body RequestBody params);


    /**
     * 乐聊模块
     */


    @POST("/openapi/stream/type/searchTypeInfoByName")
    Observable<BaseModel<ResultSearchAll>> searchTypeInfoByName(@Body RequestBody requestBody);

    /**
     * Searches across all content types, where searchTypeInfoByName above searches a single type.
     * It shares the ResultSearchAll payload with that method, so the same parsing and display code
     * can handle either response. The caller builds the whole request body, including the search
     * text and any paging fields, because the interface adds nothing to it. Like every method
     * here, no request is sent until the returned Observable is subscribed, and each new
     * subscription sends the POST again.
     */
    @POST("/openapi/stream/all/searchAllInfoByName")
    Observable<BaseModel<ResultSearchAll>> searchAllInfoByName(@Body RequestBody requestBody);

    /**
     * The payload is declared as a bare List<String>, so the converter builds the list straight
     * from the envelope's data field using the generic type Retrofit reads from this method's
     * signature. If the server returns an object instead of an array there, conversion fails and
     * the error is delivered through the Observable's onError, not as a BaseModel. An empty array
     * gives an empty list, so callers must handle that case themselves.
     */
    @POST("/openapi/stream/hotSearch")
    Observable<BaseModel<List<String>>> hotSearch(@Body RequestBody requestBody);

    /**
     * Loads the home page through the stream path and returns a single ResultRecommend payload.
     * The recommendation calls under faceMovie just below return lists of ResultMovie or a
     * ResultHotMovie, so screens that combine these calls have to handle each response shape
     * separately.
     */
    @POST("/openapi/stream/findHomePage")
    Observable<BaseModel<ResultRecommend>> findHomePage(@Body RequestBody params);

    /**
     * 推荐首页
     */
    @POST("/openapi/faceMovie/getRecommendMovie")
    Observable<BaseModel<List<ResultMovie>>> getRecommendMovie(@Body RequestBody jsonObject);

    /**
     * 最新影片
     */
    @POST("/openapi/faceMovie/findLatestMovie")
    Observable<BaseModel<List<ResultMovie>>> findLatestMovie(@Body RequestBody jsonObject);

    /**
     * 推荐影片
     */
    @POST("/openapi/faceMovie/findRecommendMovie")
    Observable<BaseModel<ResultHotMovie>> findRecommendMovie(@Body RequestBody jsonObject);

    /**
     * 找影片
     */
    @POST("/openapi/faceMovie/findMovieByName")
    Observable<BaseModel<List<ResultHotMovie.Movie>>> findMovieByName(@Body RequestBody jsonObject);

    /**
     * 影片收视大户
     */
    @POST("/openapi/faceMovie/findUserByMovieCode")
    Observable<BaseModel<ResultLookDetailUserList>> findUserByMovieCode(@Body RequestBody jsonObject);

    /**
     * 相关演员
     */
    @POST("/openapi/faceMovie/findRelatedMovieActor")
    Observable<BaseModel<List<ResultAboutActor>>> findRelatedMovieActor(@Body RequestBody jsonObject);

    /**
     * 演员所有作品
     */
    @POST("/openapi/faceMovie/findMovieActorAllProductByActorCode")
    Observable<BaseModel<ResultActorAllProduct>> findMovieActorAllProductByActorCode(@Body RequestBody jsonObject);

    /**
     * 会员最热影片
     */
    @POST("/openapi/faceMovie/findHotMovie")
    Observable<BaseModel<ResultLookHotMovie>> findLookHotMovie(@Body RequestBody jsonObject);

    /**
     * 单个影片详情
     */
    @POST("/openapi/faceMovie/findMovieByCode")
    Observable<BaseModel<ResultMovie>> findMovieByCode(@Body RequestBody jsonObject);

    /**
     * 用户清空观影历史
     */
    @POST("/openapi/faceMovie/removeUserWatchRecord")
    Observable<BaseModel> removeUserWatchRecord(@Body RequestBody jsonObject);

    /**
     * 用户热度榜影片
     */
    @POST("/openapi/faceMovie/findMemberMovie")
    Observable<BaseModel<ResultMemberMovie>> findMemberMovie(@Body RequestBody jsonObject);

    /**
     * 获取猫眼影片详情的数据
     */
    @POST("/openapi/faceMovie/getCatMovieShow")
    Observable<BaseModel<List<ResultCatMovie>>> getCatMovieShow(@Body RequestBody jsonObject);

    /**
     * 获取影片频道影片信息
     */

    @POST("/openapi/faceMovie/findChannelMovie")
    Observable<BaseModel<ResultChannelMovie>> findChannelMovie(@Body RequestBody jsonObject);

    /**
     * 获取影片轮播列表
     */
    @POST("/openapi/faceMovie/findBanner")
    Observable<BaseModel<List<ResultBanner>>> findBanner(@Body RequestBody jsonObject);

    /**
     * 电影筛选接口
     */
    @POST("/openapi/faceMovie/findFilterMovie")
    Observable<BaseModel<List<ResultMovie>>> findFilterMovie(@Body RequestBody jsonObject);

    /**
     * 获取花絮视频
     */
    @POST("/openapi/faceMovie/findFilmVideo")
    Observable<BaseModel<ResultHuaxu>> findFilmVideo(@Body RequestBody jsonObject);

    /**
     * 发送影评
     */
    @POST("/openapi/faceMovie/sendMovieComment")
    Observable<BaseModel> sendMovieComment(@Body RequestBody jsonObject);

    /**
     * 获取影评列表
     */
    @POST("/openapi/faceMovie/getMovieCommentByLevel")
    Observable<BaseModel<ResultPgcCommentList>> getMovieCommentByLevel(@Body RequestBody jsonObject);

    /**
     * 影评点赞
     */
    @POST("/openapi/faceMovie/thumbMovieComment")
    Observable<BaseModel> thumbMovieComment(@Body RequestBody jsonObject);

    /**
     * 影单详情
     */
    @POST("/openapi/faceMovie/getMovieListDetail")
    Observable<BaseModel<ResultSheet>> getMovieListDetail(@Body RequestBody jsonObject);

    /**
     * 获取影片播放地址
     */
    @POST("/openapi/faceMovie/getMoviePlayUrl")
    Observable<BaseModel<ResultMovieUrl>> getLookMoviePlayUrl(@Body RequestBody params);

    /**
     * 给影片打分
     */
    @POST("/openapi/faceMovie/userScoreMovie")
    Observable<BaseModel> userScoreMovie(@Body RequestBody jsonObject);

    /**
     * 获取内容详情
     */
    @POST("/openapi/stream/getContentDetail")
    Observable<BaseModel<ResultInfoList.InfoListBean>> getContentDetail(@Body RequestContentDetail params);


    /**
     * 获取约影内容详情
     */
    @POST("/openapi/stream/getContentDetail")
    Observable<BaseModel<ResultInfoList.InfoListBean>> getAppointmentContentDetail(@Body RequestBody params);


    /**
     * 获取影片播放地址
     */
    @POST("/openapi/movie/getMoviePlayUrl")
    Observable<BaseModel<ResultMovieUrl>> getMoviePlayUrl(@Body RequestBody params);


    /**
     * 获取影片分类
     */
    @POST("/openapi/movie/getMovieClass")
    Observable<BaseModel<List<ResultMovieClass>>> getMovieClass(@Body ParamsMovieClass params);

    /**
     * 影片反馈
     */
    @POST("/openapi/movie/movieFeedBack")
    Observable<BaseModel> movieFeedBack(@Body RequestBody params);


    /**
     * 注销
     */
    @POST("/openapi/user/quitLogin")
    Observable<BaseModel> quitLogin(@Body ParamsQuitLogin params);

    /**
     * 更新用户信息
     */
    @POST("/openapi/user/updateUserInfo")
    Observable<BaseModel> updateUserInfo(@Body RequestUpdateInfo params);

    /**
     * 更新用户手机号
     */
    @POST("/openapi/user/updateUserPhone")
    Observable<BaseModel> updateUserPhone(@Body RequestBindPhone params);

    /**
     * 上传经纬度
     */
    @POST("/openapi/user/updateLatitudeAndlongitude")
    Observable<BaseModel> updateLatitudeAndlongitude(@Body RequestBody params);

    /**
     * 获取用户账户
     */
    @POST("/openapi/user/getUserAccount")
    Observable<BaseModel<ResultAccount>> getUserAccount(@Body RequestBody params);

    /**
     * 提现
     */
    @POST("/openapi/user/userAppWithdraw")
    Observable<BaseModel> userAppWithdraw(@Body RequestBody params);

    /**
     * 获取用户信息
     */
    @POST("/openapi/user/getUserInfo")
    Observable<BaseModel<ResultUserInfo>> getUserInfo(@Body RequestUserIdParams params);

    /**
     * 用户特权
     */
    @POST("/openapi/user/getUserSpecial")
    Observable<BaseModel<List<ResultPrivilege>>> getUserSpecial(@Body RequestBody params);


    /**
     * 获取用户充值活动列表
     */
    @POST("/openapi/user/getAppRechargeActivity")
    Observable<BaseModel<List<ResultAppRecharge>>> getAppRechargeActivity(@Body RequestBody params);

    /**
     * 评论
     */
    @POST("/openapi/user/sendUserNoisyComment")
    Observable<BaseModel> sendUserNoisyComment(@Body RequestBody params);

    /**
     * 获取用户观点列表
     */
    @POST("/openapi/community/getCommentListByNoisy")
    Observable<BaseModel<ResultNoiseComment>> getCommentListByNoisy(@Body RequestBody params);

    /**
     * 回复列表
     */
    @POST("/openapi/community/getNoisyCommentListByLevel")
    Observable<BaseModel<ResultCommentChild>> getNoisyCommentListByLevel(@Body RequestBody params);

    /**
     * 删除动态
     */
    @POST("/openapi/user/deleteMyPushContent")
    Observable<BaseModel> deleteMyPushContent(@Body RequestBody params);

    /**
     * 点赞圈子评论
     */
    @POST("/openapi/user/userThumbCircleComment")
    Observable<BaseModel> userThumbCircleComment(@Body RequestBody params);


    /**
     * 用户点赞观点回复
     */
    @POST("/openapi/user/userThumbNoisyComment")
    Observable<BaseModel> userThumbNoisyComment(@Body RequestBody params);

    /**
     * 重置密码
     */
    @POST("/openapi/user/resetUserPassword")
    Observable<BaseModel> resetPassWord(@Body RequestBody params);

    /**
     * 设置密码
     */
    @POST("/openapi/user/setUserPassword")
    Observable<BaseModel> setUserPassword(@Body RequestBody params);

    /**
     * 获取附近的人
     */
    @POST("/openapi/user/getNearbyUser")
    Observable<BaseModel<ResultNearbyUser>> getNearbyUser(@Body RequestBody params);

    /**
     * 用户的影片房列表
     */
    @POST("/openapi/common/getMovieRoomList")
    Observable<BaseModel<ResultMovieList>> getMovieRoomList(@Body RequestBody params);

    /**
     * 举报原因请求
     */
    @POST("/openapi/user/getReportReasonList")
    Observable<BaseModel<ResultReportReason>> getReportReasonList(@Body RequestBody params);

    /**
     * 用户举报
     */
    @POST("/openapi/user/sendUserReport")
    Observable<BaseModel> sendUserReport(@Body RequestBody params);

    /**
     * 获取房间人数
     */
    @POST("/openapi/common/getRoomUserNum")
    Observable<BaseModel<ResultRoomUserNum>> getRoomUserNum(@Body RequestBody params);

    /**
     * 用户收藏
     */
    @POST("/openapi/user/sendUserCollect")
    Observable<BaseModel> sendUserCollect(@Body RequestBody params);

    /**
     * 获取用户粉丝列表
     */
    @POST("/openapi/user/queryUserFansList")
    Observable<BaseModel<ResultFriends>> queryUserFansList(@Body RequestFollowList params);

    /**
     * 用户关注
     */
    @POST("/openapi/user/sendUserFollow")
    Observable<BaseModel> sendUserFollow(@Body RequestBody params);

    /**
     * 用户删除动态
     */
    @POST("/openapi/user/deleteMyPushContent")
    Observable<BaseModel> deleteMyAppointment(@Body RequestBody params);

    /**
     * 获取用户关注列表
     */
    @POST("/openapi/user/queryUserFollowList")
    Observable<BaseModel<ResultFriends>> getFollowLists(@Body RequestFollowList params);

    /**
     * 获取用户好友列表
     */
    @POST("/openapi/user/queryUserFriendList")
    Observable<BaseModel<ResultFriends>> queryUserFriendList(@Body RequestBody params);

    /**
     * 获取用户可见列表
     */
    @POST("/openapi/user/queryUserBeLookList")
    Observable<BaseModel<ResultFriends>> queryUserBeLookList(@Body RequestFollowList params);

    /**
     * 获取用户信息
     */
    @POST("/openapi/user/getUserInfo")
    Observable<BaseModel<ResultLookDetailUserList.LookUser>> getUserInfo(@Body RequestBody params);

    /**
     * 微信账号绑定
     */
    @POST("/openapi/common/userWeixinBind")
    Observable<BaseModel<ResultBindWx>> appBindWx(@Body ParamsBindWechat params);

    /**
     * 解除微信绑定
     */
    @POST("/openapi/common/removeWeixinBind")
    Observable<BaseModel<BaseModel>> removeWeixinBind(@Body ResultUnBindWx params);


    /**
     * 检索用户所关注的朋友
     */
    @POST("/openapi/user/getAndSearchUserFriend")
    Observable<BaseModel<ResultSearchFriends>> getAndSearchUserFriend(@Body RequestBody params);

    /**
     * 搜索话题列表
     */
    @POST("/openapi/community/pushSearchTopicList")
    Observable<BaseModel<ResultGetHotTopicList>> pushSearchTopicList(@Body RequestHotTopicList params);

    /**
     * 获取用户的动态列表
     */
    @POST("/openapi/user/getUserPushList")
    Observable<BaseModel<ResultInfoList>> getUserPushList(@Body RequestFindInfoList params);

    /**
     * 用户发布动态
     */
    @POST("/openapi/user/pushUserContent")
    Observable<BaseModel> pushUserContent(@Body PublishBean params);

    /**
     * 删除用户的动态
     */
    @POST("/openapi/user/deleteMyPushContent")
    Observable<BaseModel> deleteMyPushContent(@Body ParamsDeletePublish params);

    /**
     * 圈子评论点赞
     */
    @POST("openapi/user/sendCircleThumbUpComment")
    Observable<BaseModel> sendCircleThumbUpComment(@Body RequestBody params);

    /**
     * 圈子点赞
     */
    @POST("/openapi/user/userThumbUpCircle")
    Observable<BaseModel> userThumbUpCircle(@Body RequestBody params);

    /**
     * 发送关注圈粉
     */
    @POST("/openapi/user/sendCircleUserFollow")
    Observable<BaseModel> sendCircleUserFollow(@Body RequestBody params);

    /**
     * 影院评论点赞
     */
    @POST("/openapi/cinemaNearby/auth/userThumbUpComment")
    Observable<BaseModel> userThumbUpComment(@Body RequestThumbUpBean requestThumbUpBean);

    /**
     * 评论点赞
     */

    @POST("/openapi/user/userThumbUpComment")
    Observable<BaseModel<ResultPgcCommentList>> userThumbUpComment(@Body RequestBody params);

    /**
     * 给观点点赞回复
     */
    @POST("/openapi/user/userThumbUpComment")
    Observable<BaseModel> userFindThumbUpComment(@Body RequestUserThumbComment params);

    /**
     * 用户点赞
     */
    @POST("/openapi/user/userThumbUp")
    Observable<BaseModel> userThumbUp(@Body ParamsThumbUp params);

    /**
     * 用户点赞
     */
    @POST("/openapi/user/userThumbUp")
    Observable<BaseModel> userThumbUp(@Body RequestBody params);

    /**
     * 发布约影内容
     */
    @POST("/openapi/user/pushUserContent")
    Observable<BaseModel> pushAppointmentContent(@Body RequestBody params);

    /**
     * 发送用户评论
     */
    @POST("/openapi/user/sendUserComment")
    Observable<BaseModel> sendUserComment(@Body RequestUserComment json);

    /**
     * 获取发现首页热点列表
     */
    @POST("/openapi/findInfo/getHotInfoList")
    Observable<BaseModel<ResultInfoList>> getHotInfoList(@Body RequestFindInfoList params);

    /**
     * 获取全部列表
     */
    @POST("/openapi/findInfo/getInfoDetailList")
    Observable<BaseModel<ResultInfoList>> getInfoDetailList(@Body RequestInfoList params);

    /**
     * 获取话题下的列表
     */
    @POST("/openapi/findInfo/getInfoListByTopic")
    Observable<BaseModel<ResultInfoList>> getInfoListByTopic(@Body RequestTopicDetail params);

    /**
     * 获取发现评论列表
     */
    @POST("/openapi/stream/getCommentListByDetail")
    Observable<BaseModel<ResultNoiseComment>> getFindCommentListByDetail(@Body RequestCommentListByDetail params);

    /**
     * 回复他人的观点发送用户回复
     */
    @POST("/openapi/user/sendUserCircleComment")
    Observable<BaseModel> sendUserCircleComment(@Body RequestBody params);

    /**
     * 圈子发送用户评论
     */
    @POST("/openapi/user/circleSendUserComment")
    Observable<BaseModel> circleSendUserComment(@Body RequestBody params);

    /**
     * 发现获取用户关注列表——用户观点页
     */
    @POST("/openapi/user/queryUserFollowList")
    Observable<BaseModel<ResultFollowList>> getFollowList(@Body RequestFollowList params);

    /**
     * 获取用户看过列表
     */
    @POST("/openapi/user/queryUserLookList")
    Observable<BaseModel<ResultFriends>> queryUserLookList(@Body RequestFollowList params);

    /**
     * 获取用户好友列表
     */
    @POST("/openapi/user/queryUserFriendList")
    Observable<BaseModel<ResultFollowList>> queryUserFriendList(@Body RequestFollowList params);

    /**
     * 发送用户关注的事件
     */
    @POST("/openapi/user/sendUserFollow")
    Observable<BaseModel> sendUserFollow(@Body ParamsAttention params);

    /**
     * 获取所有热门话题的列表
     */
    @POST("/openapi/community/getHotTopicList")
    Observable<BaseModel<ResultGetHotTopicList>> getHotTopicList(@Body RequestHotTopicList params);

    /**
     * 查询用户关注热门话题的列表
     */
    @POST("/openapi/findInfo/queryUserFollowTopic")
    Observable<BaseModel<ResultGetHotTopicList>> queryUserFollowTopic(@Body RequestHotTopicList params);

    /**
     * 获取用户记录列表
     */
    @POST("/openapi/user/queryUserRecordList")
    Observable<BaseModel<ResultRecord>> queryUserRecordList(@Body RequestBody params);

    /**
     * 获取房间影片列表
     */
    @POST("/openapi/room/getMovieListByRoomId")
    Observable<BaseModel<ResultMovieSource>> getMovieListByRoomId(@Body RequestBody params);

    /**
     * 发送用户评论
     */
    @POST("/openapi/user/sendUserComment")
    Observable<BaseModel> sendUserComment(@Body RequestBody appointmentRequestBean);

    /**
     * 消息通知
     *
     * @param requestBody
     * @return
     */
    @POST("/openapi/message/getMyMsgList")
    Observable<BaseModel<ResultCommentList>> getMsgList(@Body RequestGetMessageSub requestBody);

    /**
     * 消息通知
     *
     * @param requestBody
     * @return
     */
    @POST("/openapi/message/getMyNoticeList")
    Observable<BaseModel<ResultCommentList>> getNoticeList(@Body RequestGetMessageSub requestBody);

    /**
     * 消息通知
     *
     * @param requestBody
     * @return
     */
    @POST("/openapi/message/getMyCommentList")
    Observable<BaseModel<ResultCommentList>> getMyCommentList(@Body RequestGetMessageSub requestBody);

    /**
     * 消息通知
     *
     * @param requestBody
     * @return
     */
    @POST("/openapi/message/getMyBePraisedList")
    Observable<BaseModel<ResultCommentList>> getMyPraisedList(@Body RequestGetMessageSub requestBody);

    /**
     * 更新房间影片信息
     */
    @POST("/openapi/room/updateRoomMovieInfo")
    Observable<BaseModel> updateRoomMovieInfo(@Body RequestBody params);

    /**
     * 同步影片房播放
     */
    @POST("/openapi/room/synPlayMovieRoom")
    Observable<BaseModel> synPlayMovieRoom(@Body RequestBody params);


    /**
     * 邀请好友
     */
    @POST("/openapi/common/inviteFriendLink")
    Observable<BaseModel<ResultInvitation>> inviteFriendLink(@Body RequestBody params);

    /**
     * 赠送礼物
     */
    @POST("/openapi/user/sendUserGift")
    Observable<BaseModel<ResultSendGift>> sendUserGift(@Body RequestBody params);

    /**
     * 发起观影房
     */
    @POST("/openapi/room/createMovieRoom")
    Observable<BaseModel<ResultJoinRoom>> createMovieRoom(@Body RequestBody params);

    /**
     * 加入影片房
     */
    @POST("/openapi/room/joinMovieRoom")
    Observable<BaseModel<ResultJoinRoom>> joinMovieRoom(@Body RequestBody params);

    /**
     * 获取房间用户列表
     */
    @POST("/openapi/room/getUserListByRoom")
    Observable<BaseModel<ResultJoinRoom>> getUserListByRoom(@Body RequestBody params);

    /**
     * 申请圈主
     */
    @POST("/openapi/star/appCircleOwner")
    Observable<BaseModel> appCircleOwner(@Body RequestBody params);

    /**
     * 获取房间影片
     */
    @POST("/openapi/room/getRoomMovie")
    Observable<BaseModel> getRoomMovie(@Body RequestBody params);


    /**
     * 离开影片房
     */
    @POST("/openapi/room/leaveMovieRoom")
    Observable<BaseModel> leaveMovieRoom(@Body RequestBody params);

    /**
     * 更新影片房的信息
     */
    @POST("/openapi/room/updateMovieRoom")
    Observable<BaseModel> updateMovieRoom(@Body RequestBody params);

    /**
     * 明星列表
     */
    @POST("/openapi/star/getStarList")
    Observable<BaseModel<ResultStarList>> getStarList(@Body RequestBody params);

    /**
     * 明星详情
     */
    @POST("/openapi/star/getStarDetail")
    Observable<BaseModel<ResultStarDetail>> getStarDetail(@Body RequestBody params);

    /**
     * 获取动态评论列表
     */
    @POST("/openapi/star/getCommentListByDetail")
    Observable<BaseModel<ResultPgcCommentList>> getCommentListByDynamic(@Body RequestBody jsonObject);

    /**
     * 获取圈子评论列表
     */
    @POST("/openapi/star/getCommentListByCircle")
    Observable<BaseModel<ResultPgcCommentList>> getCommentListByCircle(@Body RequestBody jsonObject);

    /**
     * 获取动态详情
     */
    @POST("/openapi/star/getContentDetail")
    Observable<BaseModel<ResultStarDynamic.StarDynamic>> getContentDetail(@Body RequestBody jsonObject);

    /**
     * 圈子成员
     */
    @POST("/openapi/star/getStarCircleFansList")
    Observable<BaseModel<ResultCircleFans>> getStarCircleFansList(@Body RequestBody params);

    /**
     * 获取我加入的圈子的圈子列表
     */
    @POST("/openapi/star/getMyStarList")
    Observable<BaseModel<ResultMyStarCircle>> getMyStarList(@Body RequestBody params);

    /**
     * 加入退出圈子
     */
    @POST("/openapi/star/joinAndLeaveStarCircle")
    Observable<BaseModel> joinAndLeaveStarCircle(@Body RequestBody params);

    /**
     * 动态list
     */
    @POST("/openapi/star/getHotInfoList")
    Observable<BaseModel<ResultStarDynamic>> getHotInfoList(@Body RequestBody jsonObject);

    /**
     * 获取电影院的信息,
     */
    @POST("/openapi/cinemaNearby/getCinemaList")
    Observable<BaseModel<ResultCinemaList>> getCinemaList(@Body RequestBody jsonObject);

    /**
     * 获取电影院的影片
     */
    @POST("/openapi/cinemaNearby/getCinemaFilmList")
    Observable<BaseModel<ResultFilms>> getCinemaFilmList(@Body RequestBody jsonObject);

    /**
     * 获取电影的场次
     */
    @POST("/openapi/cinemaNearby/getCinemaFilmSessionList")
    Observable<BaseModel<ResultSession>> getCinemaFilmSessionList(@Body RequestBody jsonObject);

    /**
     * 获取电影院详情
     */
    @POST("/openapi/cinemaNearby/getCinemaDetail")
    Observable<BaseModel<ResultCinemaDetail>> getCinemaDetail(@Body RequestBody jsonObject);

    /**
     * 获取电影的详情
     */
    @POST("/openapi/film/getAppFilmDetail")
    Observable<BaseModel<ResultFilmDetail>> getFilmDetail(@Body RequestBody jsonObject);

    /**
     * 获取电影列表
     */
    @POST("/openapi/film/getFilmList")
    Observable<BaseModel<ResultFilm>> getFilmList(@Body RequestBody jsonObject);

    /**
     * 获取城市的ID
     */
    @POST("/openapi/film/getAppMaoYanCity")
    Observable<BaseModel<ResultCityId>> getAppMaoYanCity(@Body RequestBody jsonObject);

    /**
     * 用户添加sign up
     */
    @POST("/openapi/cinemaNearby/userSignUpAppointment")
    Observable<BaseModel> userSignUpAppointment(@Body ParamsSignUpAppointment json);

    /**
     * 用户添加sign up
     */
    @POST("/openapi/cinemaNearby/userSignUpAppointment")
    Observable<BaseModel> userSignUpAppointment(@Body RequestBody json);

    /**
     * 获取影片列表
     */
    @POST("/openapi/film/getAPPFilmList")
    Observable<BaseModel<ResultFilmHot>> getAPPFilmList(@Body RequestBody jsonObject);

    /**
     * 影院打卡
     */
    @POST("/openapi/cinemaNearby/sendCinemaClock")
    Observable<BaseModel<ResultCinemaClock>> sendCinemaClock(@Body RequestBody jsonObject);

    /**
     * 获取报名用户列表
     */
    @POST("/openapi/cinemaNearby/getSignUpUserList")
    Observable<BaseModel<ResultSignUpUser>> getSignUpUserList(@Body RequestBody jsonObject);

    /**
     * 关注用户
     */
    @POST("/openapi/user/sendUserFollow")
    Observable<BaseModel> sendUgcUserFollow(@Body RequestBody jsonObject);

    /**
     * 获取约影影片
     */
    @POST("/openapi/cinemaNearby/getDatingMovie")
    Observable<BaseModel<ResultDatingMovie>> getDatingMovie(@Body RequestBody jsonObject);

    /**
     * 获取PGC评论列表
     */
    @POST("/openapi/stream/getCommentListByDetail")
    Observable<BaseModel<ResultPgcCommentList>> getPgcCommentListByDetail(@Body RequestBody params);

    /**
     * 获取PGC内容详情
     */
    @POST("/openapi/stream/getContentDetail")
    Observable<BaseModel<ResultPgcList.PGCList>> getPgcContentDetail(@Body RequestBody params);

    /**
     * pgc列表
     */
    @POST("/openapi/pgc/findPGCInfoList")
    Observable<BaseModel<ResultPgcList>> findPGCInfoList(@Body RequestBody jsonObject);

    /**
     * pgc推荐列表
     */
    @POST("/openapi/pgc/findRecommendInfoList")
    Observable<BaseModel<ResultPgcList>> findRecommendInfoList(@Body RequestBody jsonObject);

    /**
     * 获取影院评论详情
     */
    @POST("/openapi/cinemaNearby/getCommentDetail")
    Observable<BaseModel<ResultCinemaListBean.CinemaCommentListBean>> getCinemaCommentDetail(@Body RequestBody jsonObject);

    /**
     *   查询影院当下的评论列表
     */
    @POST("/openapi/cinemaNearby/getCommentListByDetail")
    Observable<BaseModel<ResultCinemaListBean>> getCommentListByDetail(@Body RequestBody jsonObject);

    /**
     *  发布看影院的评论
     */
    @POST("/openapi/cinemaNearby/releaseComment")
    Observable<BaseModel> releaseComment(@Body RequestBody params);

    /**
     * 发布看影院的评论
     */
    @POST("/openapi/cinemaNearby/auth/releaseComment")
    Observable<BaseModel> releaseCommentNew(@Body RequestReleaseCommentBean params);

    /**
     * 获取首页消息信息
     */
    @POST("/openapi/message/getHomeMessageInfo")
    Observable<BaseModel<ResultMessageInfo>> getHomeMessageInfo(@Body RequestUserIdParams params);

    /**
     * 公告
     */
    @POST("/openapi/message/getOfficialMessageList")
    Observable<BaseModel<ResultOfficialMessage>> getOfficialMessageList(@Body RequestBody params);

    /**
     * 读信息
     */
    @POST("/openapi/message/readMessage")
    Observable<BaseModel> readMessage(@Body RequestBody params);


    /**
     * 获取支付渠道
     */
    @POST("/openapi/product/getPayChannel")
    Observable<BaseModel<ResultPayType>> getPayChannel(@Body RequestBody jsonObject);


    /**
     * 影片支付
     */
    @POST("/openapi/user/appPayMovie")
    Observable<BaseModel<ResultAppPay>> appPayMovie(@Body RequestBody jsonObject);

    /**
     * 最热影片
     */
    @POST("/openapi/faceMovie/findHotMovie")
    Observable<BaseModel<ResultHotMovie>> findHotMovie(@Body RequestBody params);


    /**
     * 保存明星圈
     */
    @POST("/openapi/star/saveStarCircle")
    Observable<BaseModel> saveStarCircle(@Body RequestBody params);

    /**
     * 设置管理员
     */
    @POST("/openapi/star/promotedAndUndoAdmin")
    Observable<BaseModel> promotedAndUndoAdmin(@Body RequestBody params);


    /**
     * 账户充值
     */
    @POST("/openapi/user/appAccountRecharge")
    Observable<BaseModel<ResultAccountRecharge>> appAccountRecharge(@Body RequestBody jsonObject);


}
