/*
 * Issues the network requests behind the movie detail page and hands each result to
 * LookDetailActivityView through a named success or failure callback. Each public method builds a
 * parameter object, turns it into a JSON body with jsonBody and registers the call with
 * addDisposable. The anonymous BaseObserver then checks baseView for null before every view call.
 * The comment list uses one endpoint for three purposes, told apart only by the callback that
 * receives the page. Joining a room and paying override extError to react to error results, and
 * removeUserWatchRecord alone is neither registered nor reported back.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAddress;
import com.meldaren.wanxiangyy.beans.params.ParamsFilmVideo;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsLookDetailUser;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieComment;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieDetail;
import com.meldaren.wanxiangyy.beans.params.ParamsMoviePay;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.discovery.bean.ParamsNoisyThumb;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.LookDetailActivityView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 影片详情（播放、购买、评论、放映厅、观众）
 *
 * 每个请求把参数对象用 Gson 转成 JSON 请求体；位置等只在客户端用的参数不发送，随结果原样交回 view。
 */
public class LookDetailActivityPresenter extends BasePresenter<LookDetailActivityView> {

    public LookDetailActivityPresenter(LookDetailActivityView baseView) {
        // The view is passed to BasePresenter; every callback below reaches it through the
        // inherited baseView field and skips the call when it is null.
        super(baseView);
    }

    /**
     * 单个影片详情（接口：findMovieByCode）
     */
    public void findMovieByCode(String userId, String movieCode, int listPosition, boolean isUpdate) {
        ParamsMovieDetail paramsMovieDetail = new ParamsMovieDetail(userId, movieCode);
        // listPosition and isUpdate are not sent. They are captured and handed back with the
        // result, so different callers can use the same request and tell their cases apart by
        // these two values.
        addDisposable(apiServer.findMovieByCode(jsonBody(paramsMovieDetail)), new BaseObserver<ResultMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovie> resultMovieBaseModel) {
                if (baseView != null) {
                    baseView.findMovieByCodeSuccess(resultMovieBaseModel, listPosition, isUpdate);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // A failure shows the message first and then calls findMovieByCodeFail; both
                    // are skipped once the view is gone.
                    baseView.findMovieByCodeFail();
                }
            }
        });
    }

    /**
     * 推荐影片
     */
    public void getRecommendMovie(String userId) {
        // ParamsAddress is built from the user id alone; getPayChannel reuses the same parameter
        // shape.
        ParamsAddress paramsAddress = new ParamsAddress(userId);
        addDisposable(apiServer.getRecommendMovie(jsonBody(paramsAddress)), new BaseObserver<List<ResultMovie>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultMovie>> listBaseModel) {
                if (baseView != null) {
                    baseView.getRecommendMovieSuccess(listBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getRecommendMovieFail();
                }
            }
        });
    }

    /**
     * 观众的用户信息（弹窗），position 原样交回
     */
    public void getUserInfo(String otherUserId, int position) {
        // Unlike the other requests, the caller's own id is read from SharedPreferencesUtils
        // rather than passed in. The params object also goes to apiServer.getUserInfo directly,
        // without jsonBody, so how it is encoded is decided by the API interface.
        RequestUserIdParams params = new RequestUserIdParams(SharedPreferencesUtils.getUserId());
        params.setOtherUserId(otherUserId);
        addDisposable(apiServer.getUserInfo(params), new BaseObserver<ResultUserInfo>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultUserInfo> resultUserInfoBaseModel) {
                if (baseView != null) {
                    // position comes back unchanged, so the view can tie the profile to the row
                    // that asked for it.
                    baseView.getUserInfo(resultUserInfoBaseModel, position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // There is no failure callback for this request; the view only shows the
                    // message.
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 关注 / 取消关注用户，成功时把 actionType 交回（"1" 关注）
     */
    public void sendUgcUserFollow(String userId, String targetUserId, String actionType, String sourceType, int position) {
        ParamsUgcAttention paramsUgcAttention = new ParamsUgcAttention(userId, targetUserId, actionType, sourceType);
        // BaseObserver<Object> is used because the response body is not read. Success reports the
        // actionType that was sent, so the view sets the follow state from what it asked for, not
        // from server data.
        addDisposable(apiServer.sendUgcUserFollow(jsonBody(paramsUgcAttention)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> baseModel) {
                if (baseView != null) {
                    baseView.sendUgcUserFollowSuccess(position, actionType);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取支付渠道
     */
    public void getPayChannel(String userId) {
        ParamsAddress paramsAddress = new ParamsAddress(userId);
        addDisposable(apiServer.getPayChannel(jsonBody(paramsAddress)), new BaseObserver<ResultPayType>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPayType> resultPayTypeBaseModel) {
                if (baseView != null) {
                    // On failure only the message is shown; no pay-type callback runs, so the view
                    // keeps whatever channel list it had.
                    baseView.getPayTypeSuccess(resultPayTypeBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 影片支付（下单后由 view 拉起微信支付）
     */
    public void appPayMovie(String channelId, String productId, String outOrderId, String userId,
                            String body, String totalFee, String ip, String roomId, String movieWatchDate) {
        // The constructor takes eight of the nine inputs, in the same order as this method's
        // parameters except movieWatchDate.
        ParamsMoviePay mParams = new ParamsMoviePay(channelId, productId, outOrderId, userId, body,
                totalFee, ip, roomId);
        // 观影时间不在构造方法里，要在 toJson 之前设置
        mParams.setMovieWatchDate(movieWatchDate);
        addDisposable(apiServer.appPayMovie(jsonBody(mParams)), new BaseObserver<ResultAppPay>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultAppPay> resultAppPayBaseModel) {
                if (baseView != null) {
                    baseView.appPayMovieSuccess(resultAppPayBaseModel);
                }
            }

            @Override
            public void extError(BaseModel<ResultAppPay> resultAppPayBaseModel) {
                // 和创建放映厅的支付一样：提示 data.resMsg，再把整个结果交给 view（其中带着应付金额）
                super.extError(resultAppPayBaseModel);
                // The error result must carry data, because the message shown is read from
                // data.resMsg rather than from the model's own error message.
                if (baseView != null) {
                    baseView.showError(resultAppPayBaseModel.getData().getResMsg());
                    baseView.appPayMovieFail(resultAppPayBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // onError receives only a message and no result model. The view therefore
                    // shows the message and hides its loading state instead of getting
                    // appPayMovieFail.
                    baseView.hideLoading();
                }
            }
        });
    }

    /**
     * 给影片打分，成功时把分数交回
     */
    public void userScoreMovie(String userId, String movieCode, String score) {
        // Reuses ParamsMovieDetail with the score set on it, so the same params class carries the
        // score alongside the user and movie code.
        ParamsMovieDetail paramsMovieDetail = new ParamsMovieDetail(userId, movieCode);
        paramsMovieDetail.setMovieScore(score);
        addDisposable(apiServer.userScoreMovie(jsonBody(paramsMovieDetail)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> baseModel) {
                if (baseView != null) {
                    // The score that was sent is handed back, not anything from the response. For
                    // example, a rating of "8" reports "8" to the view once the server accepts it.
                    baseView.userScoreMovieSuccess(score);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取分享，title 和 info 不发送，随结果交回
     */
    public void getShareInfo(String title, String info, String userId, String type, String cinemaCode, String shareUserId,
                             String movieCode, String infoCode, String circleCode, String actorCode) {
        // Eight share fields are sent as given. title and info are held by the callback and come
        // back with the share result, so the view need not keep them between request and reply.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(userId, type, cinemaCode, shareUserId, movieCode, infoCode, circleCode, actorCode);
        addDisposable(apiServer.getShareInfo(jsonBody(paramsInfoShare)), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView != null) {
                    baseView.getShareSuccess(resultShareBaseModel, title, info);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 发送影评 / 回复。position、childPosition 不发送；成功时和评论内容一起交回
     */
    public void sendMovieComment(int position, int childPosition, String userId, String id, String movieCode, String comment, String replyUserId) {
        // The comment text is sent and also captured. On success the view receives it with
        // position and childPosition, so it can show the new comment without fetching the list
        // again.
        RequestUserComment requestUserComment = new RequestUserComment(userId, id, movieCode, comment, replyUserId);
        addDisposable(apiServer.sendMovieComment(jsonBody(requestUserComment)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> baseModel) {
                if (baseView != null) {
                    baseView.sendUserCommentSuccess(position, childPosition, comment);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 影评列表第一页
     */
    public void getMovieCommentByLevel(String userId, String indexNum, String movieCode, String commentId) {
        // The first page, the next page and a comment's replies all use this one endpoint. They
        // differ only in the indexNum and commentId the caller passes and in the callback that
        // receives the list.
        ParamsMovieComment paramsMovieComment = new ParamsMovieComment(userId, indexNum, movieCode, commentId);
        addDisposable(apiServer.getMovieCommentByLevel(jsonBody(paramsMovieComment)), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultPgcCommentListBaseModel) {
                if (baseView != null) {
                    baseView.getMovieCommentByLevelSuccess(resultPgcCommentListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // The first-page failure has its own callback, separate from the load-more
                    // failure, so the two loading states stay independent.
                    baseView.getMovieCommentByLevelFail();
                }
            }
        });
    }

    /**
     * 影评列表加载更多：同一个请求，结果走 more 回调，view 追加而不是替换
     */
    public void getMoreMovieCommentByLevel(String userId, String indexNum, String movieCode, String commentId) {
        ParamsMovieComment paramsMovieComment = new ParamsMovieComment(userId, indexNum, movieCode, commentId);
        addDisposable(apiServer.getMovieCommentByLevel(jsonBody(paramsMovieComment)), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultPgcCommentListBaseModel) {
                if (baseView != null) {
                    baseView.getMoreMovieCommentByLevelSuccess(resultPgcCommentListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // Reports getMoreMovieCommentByLevelFail, not the first-page failure, so a
                    // failed load-more does not look like a failed refresh to the view.
                    baseView.getMoreMovieCommentByLevelFail();
                }
            }
        });
    }

    /**
     * 展开某条评论的回复（commentId 为该评论 id）。position、childPosition 不发送，随结果交回
     */
    public void getChildMovieCommentByLevel(String userId, String indexNum, String movieCode, String commentId, int position, int childPosition) {
        ParamsMovieComment paramsMovieComment = new ParamsMovieComment(userId, indexNum, movieCode, commentId);
        // position and childPosition are returned with the replies, so the view can place them
        // under the comment that was expanded.
        addDisposable(apiServer.getMovieCommentByLevel(jsonBody(paramsMovieComment)), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultPgcCommentListBaseModel) {
                if (baseView != null) {
                    baseView.getChildMovieCommentByLevelSuccess(resultPgcCommentListBaseModel, position, childPosition);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getChildMovieCommentByLevelFail();
                }
            }
        });
    }

    /**
     * 影评点赞 / 取消（actionType "1" 点赞），成功时交回位置和 actionType
     */
    public void thumbMovieComment(String userId, String movieCode, String actionType, String commentId, int position, int childPosition) {
        // ParamsNoisyThumb takes commentId first and userId last, an order different from this
        // method's parameters. Swapping the arguments would send the ids in the wrong fields.
        ParamsNoisyThumb paramsNoisyThumb = new ParamsNoisyThumb(commentId, movieCode, actionType, userId);
        addDisposable(apiServer.thumbMovieComment(jsonBody(paramsNoisyThumb)), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> baseModel) {
                if (baseView != null) {
                    // The view updates from the actionType that was sent, since the response body
                    // is not read.
                    baseView.userThumbUpCommentSuccess(position, childPosition, actionType);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 影片收视大户（观众列表）
     */
    public void findUserByMovieCode(String movieId, String userCode, String page, String size) {
        // page and size are passed as strings straight into ParamsLookDetailUser; no defaults are
        // applied here.
        ParamsLookDetailUser paramsLookDetailUser = new ParamsLookDetailUser(movieId, userCode, page, size);
        addDisposable(apiServer.findUserByMovieCode(jsonBody(paramsLookDetailUser)), new BaseObserver<ResultLookDetailUserList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLookDetailUserList> resultLookDetailUserListBaseModel) {
                if (baseView != null) {
                    baseView.findUserByMovieCodeSuccess(resultLookDetailUserListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findUserByMovieCodeFail();
                }
            }
        });
    }

    /**
     * 正在放映这部影片的放映厅
     */
    public void getMovieRoomList(String cityId, String userId, String recordCursor, String movieCode) {
        // movieCode is not a constructor argument, so it is set afterwards. It must be set before
        // jsonBody serialises the object on the next line.
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(cityId, userId, recordCursor);
        paramsMovieRoomList.setMovieCode(movieCode);
        addDisposable(apiServer.getMovieRoomList(jsonBody(paramsMovieRoomList)), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> movieListBaseModel) {
                if (baseView != null) {
                    baseView.getMovieRoomListSuccess(movieListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }

    /**
     * 参加放映厅，请求和 LookMovieActivityPresenter.joinMovieRoom 相同
     */
    public void joinMovieRoom(String movieId, String userId, String sign, int position) {
        // On success the view gets only the result model; position is kept for the dissolved-room
        // case in extError.
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(movieId, userId, sign);
        addDisposable(apiServer.joinMovieRoom(jsonBody(paramsJoinRoom)), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(resultJoinRoomBaseModel);
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    // "6003" 放映厅已解散：交回位置，view 把它从列表移除；"9003" 加入失败；其余提示服务端信息
                    if (resultJoinRoomBaseModel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    } else if (resultJoinRoomBaseModel.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        baseView.joinMovieRoomError();
                        ToastUtil.show(resultJoinRoomBaseModel.getErrorMsg());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // onError reports through joinMovieRoomError, the same callback as an
                    // unrecognised error code, so the view handles both alike.
                    baseView.joinMovieRoomError();
                }
            }
        });
    }

    /**
     * 获取影片播放地址
     */
    public void getLookMoviePlayUrl(String userId, String movieCode) {
        ParamsMovieDetail paramsMovieDetail = new ParamsMovieDetail(userId, movieCode);
        // Uses the same user and movie parameters as findMovieByCode; only the endpoint and the
        // callbacks differ.
        addDisposable(apiServer.getLookMoviePlayUrl(jsonBody(paramsMovieDetail)), new BaseObserver<ResultMovieUrl>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieUrl> resultMovieUrlBaseModel) {
                if (baseView != null) {
                    baseView.getLookMoviePlayUrlSuccess(resultMovieUrlBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getLookMoviePlayUrlFail();
                }
            }
        });
    }

    /**
     * 花絮视频（videoType 由调用方给出）
     */
    public void findFilmVideo(String videoType, String movieCode) {
        // Both values are sent as given. The result goes to findFilmVideoSuccess, and a failure
        // goes to findFilmVideoFail after the message.
        ParamsFilmVideo paramsFilmVideo = new ParamsFilmVideo(videoType, movieCode);
        addDisposable(apiServer.findFilmVideo(jsonBody(paramsFilmVideo)), new BaseObserver<ResultHuaxu>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultHuaxu> resultHuaxuBaseModel) {
                if (baseView != null) {
                    baseView.findFilmVideoSuccess(resultHuaxuBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findFilmVideoFail();
                }
            }
        });
    }

    /**
     * 离开页面时清除观影记录；view 没有对应回调，结果不处理。
     * 页面随即关闭，detachView 会取消 addDisposable 登记的请求，所以这里直接订阅，不登记。
     */
    public void removeUserWatchRecord(String userId, String movieCode) {
        ParamsMovieDetail paramsMovieDetail = new ParamsMovieDetail(userId, movieCode);
        // The raw BaseObserver is built without a view and both callbacks are empty, so neither
        // success nor failure reaches the page. subscribeOn(Schedulers.io()) moves the call off
        // the calling thread.
        apiServer.removeUserWatchRecord(jsonBody(paramsMovieDetail)).subscribeOn(Schedulers.io()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private RequestBody jsonBody(Object params) {
        // Every request above shares this helper. Gson serialises whatever params object it is
        // given, and RequestBody's static create, reached through FormBody, wraps that JSON text
        // with an application/json UTF-8 type. A new Gson is made on each call, so no serialiser
        // state is shared between requests.
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
