/*
 * Sends the recommend screen's network requests and reports each outcome to a
 * RecommendFragmentView. Every public method follows the same path: it builds a params bean, turns
 * it into JSON with Gson, and wraps it in an okhttp RequestBody marked as UTF-8 JSON. It then
 * passes the matching apiServer call and a BaseObserver to the inherited addDisposable. Each
 * observer callback checks baseView for null and then calls one success or failure method on the
 * view, often handing back caller values such as position, action or type. The methods share only
 * the inherited apiServer and baseView, and need no particular call order.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAppFilm;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserFollow;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteDynamic;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.params.ParamsRecommend;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.RecommendFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentView> {

    /**
     * The view goes to the BasePresenter constructor; the callbacks below reach it only through
     * the inherited baseView field.
     */
    public RecommendFragmentPresenter(RecommendFragmentView view) {
        super(view);
    }


    /**
     * 获取banner
     *
     * @param type
     * @param supportScenes
     * @param dataScene
     * @param showScene
     */
    public void findBanner(String type, String supportScenes, String dataScene, String showScene) {
        ParamsBanner params = new ParamsBanner(type, supportScenes, dataScene, showScene);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // FormBody.create resolves to the static RequestBody.create(MediaType, String), so the
        // JSON string is encoded with the charset named in the media type, here UTF-8.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The type argument fixes the payload shape that onSuccess receives inside BaseModel, here
        // a list of banners.
        addDisposable(apiServer.findBanner(body), new BaseObserver<List<ResultBanner>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> mo) {
                // Responses arrive after the call returns, and baseView may be null by then; in
                // that case the result is silently dropped.
                if (baseView != null) {
                    baseView.findBannerSuccess(mo);
                }
            }

            @Override
            public void onError(String errorCode) {
                // A failure both shows the error code and calls findBannerFail, so the view learns
                // the banner load ended without data.
                if (baseView != null) {
                    baseView.showError(errorCode);
                    baseView.findBannerFail();
                }
            }
        });
    }

    /**
     * 获取电影房列表
     *
     * @param pageSize
     * @param onePage
     * @param pageToken
     */
    public void getMovieRoomList(String pageSize, String onePage, String pageToken) {
        // The three paging values are sent as given, as strings; this method does not check or
        // convert them.
        ParamsMovieRoomList movieRoomParams = new ParamsMovieRoomList(pageSize, onePage, pageToken);
        String json = new Gson().toJson(movieRoomParams);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMovieRoomList(body), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> mo) {
                if (baseView != null) {
                    baseView.getMovieRoomListSuccess(mo);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }

    /**
     * 加入电影房
     *
     * @param movieRoomId
     * @param password
     * @param userId
     */
    public void joinMovieRoom(String movieRoomId, String password, String userId, int position) {
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(movieRoomId, password, userId);
        String json = new Gson().toJson(paramsJoinRoom);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> mo) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(mo);
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> mo) {
                if (baseView != null) {
                    //6003  房间被删除
                    if (mo.getErrorCode().equals("6003")){
                        baseView.joinMovieRoomDeleted(position);
                    }else  if (mo.getErrorCode().equals("9003")){
                        baseView.joinMovieRoomFail();
                    }else {
                        baseView.joinMovieRoomError();
                        ToastUtil.show(mo.getErrorMsg());
                    }
                }
            }

            @Override
            public void onError(String errorCode) {
                // When the request fails outright, the view gets the error code and
                // joinMovieRoomError, the same callback as an unrecognized server code, but
                // without the toast.
                if (baseView != null) {
                    baseView.showError(errorCode);
                    baseView.joinMovieRoomError();
                }
            }
        });
    }

    /**
     * 获取影片列表
     */
    public void getFilmList(String type, String index) {
        // type goes into the request and is also passed back to getFilmListSuccess, so a view that
        // asks for several film lists can tell which reply is which.
        ParamsAppFilm paramsAppFilm = new ParamsAppFilm(type, index);
        Gson gson = new Gson();
        String json = gson.toJson(paramsAppFilm);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getAPPFilmList(body), new BaseObserver<ResultFilmHot>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFilmHot> mo) {
                if (baseView != null) {
                    baseView.getFilmListSuccess(mo,type);
                }
            }

            @Override
            public void onError(String errorCode) {
                // Unlike the other failure handlers, this one does not call showError; the view
                // only receives getFilmListFail.
                if (baseView != null) {
                    baseView.getFilmListFail();
                }
            }
        });
    }

    /**
     * 获取首页数据
     */
    public void findHomePage(String pageSize, String pageToken) {
        // findMoreHomePage sends the same request to the same endpoint. Only the view callbacks
        // differ, so the first page and a load-more page reach separate view methods.
        ParamsRecommend paramsRecommend = new ParamsRecommend(pageSize, pageToken);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.findHomePage(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> mo) {
                if (baseView != null) {
                    baseView.findHomePageSuccess(mo);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                    baseView.findHomePageFail();
                }
            }
        });
    }

    /**
     * 点击关注
     */
    public void sendUgcUserFollow(String userId, String followedUserId, String action, String analysisKey, int position) {
        // userId is the first argument here, while sendCircleUserFollow takes followedUserId
        // first, so callers must match each signature.
        ParamsUgcAttention paramsUgcAttention = new ParamsUgcAttention(userId, followedUserId, action, analysisKey);
        Gson gson = new Gson();
        String json = gson.toJson(paramsUgcAttention);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUgcUserFollow(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> mo) {
                // The response body is ignored. The view gets position and action back, in that
                // order, and can update the followed state of that row.
                if (baseView != null) {
                    baseView.sendUgcUserFollowSuccess(position, action);
                }
            }

            @Override
            public void onError(String errorCode) {
                // A failure only shows the error code; no callback carries position, so any change
                // the view already made to the row stays unless the view undoes it itself.
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }


    /**
     * 点击点赞
     */
    public void userThumbUp(String bId, String userId, String action, int position) {
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(bId, userId, action);
        Gson gson = new Gson();
        String json = gson.toJson(paramsUserThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The observer is raw because the reply content is unused; success is reported as
        // userThumbUpSuccess(action, position), the reverse argument order of
        // sendUgcUserFollowSuccess.
        addDisposable(apiServer.userThumbUp(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel mo) {
                if (baseView != null) {
                    baseView.userThumbUpSuccess(action, position);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }

    /**
     * 圈子点赞
     */
    public void userThumbUpCircle(String bId, String userId, String action, int position) {
        // Same flow as userThumbUp, but with a different params bean and endpoint, and success
        // goes to userThumbUpCircleSuccess.
        ParamsCircleUserThumbUp paramsCircleUserThumbUp = new ParamsCircleUserThumbUp(bId, userId, action);
        Gson gson = new Gson();
        String json = gson.toJson(paramsCircleUserThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.userThumbUpCircle(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel mo) {
                if (baseView != null) {
                    baseView.userThumbUpCircleSuccess(action, position);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }

    /**
     * 点击关注
     */
    public void sendCircleUserFollow(String followedUserId, String userId, String action, int position) {
        ParamsCircleUserFollow paramsCircleUserFollow = new ParamsCircleUserFollow(followedUserId, userId, action);
        Gson gson = new Gson();
        String json = gson.toJson(paramsCircleUserFollow);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The raw observer discards the reply. Success returns action and position, and failure
        // only shows the error code.
        addDisposable(apiServer.sendCircleUserFollow(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel mo) {
                if (baseView != null) {
                    baseView.sendCircleUserFollowSuccess(action, position);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }

    /**
     * 加载更多首页数据
     */
    public void findMoreHomePage(String pageSize, String pageToken) {
        // The request is identical to findHomePage. pageToken is what the caller uses to ask for
        // the next page, and replies go to findMoreHomePageSuccess and findMoreHomePageFail.
        ParamsRecommend movieRoomParams = new ParamsRecommend(pageSize, pageToken);
        String json = new Gson().toJson(movieRoomParams);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.findHomePage(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> mo) {
                if (baseView != null) {
                    baseView.findMoreHomePageSuccess(mo);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                    baseView.findMoreHomePageFail();
                }
            }
        });
    }


    /**
     * 获取内容分享
     */
    public void getShareInfo(String title, String content, String type, String contentId, String contentImage, String contentTitle, String contentUrl, String miniImage, String miniTitle, String miniUrl, String cover) {
        // Only eight of the eleven arguments, type through miniUrl, go into the request. title,
        // content and cover are held by the callback and handed to getShareSuccess together with
        // the server's reply.
        ParamsInfoShare join = new ParamsInfoShare(type, contentId, contentImage, contentTitle, contentUrl, miniImage, miniTitle, miniUrl);
        String json = new Gson().toJson(join);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> mo) {
                if (baseView != null) {
                    baseView.getShareSuccess(mo, title, content, cover);
                }
            }

            @Override
            public void onError(String errorCode) {
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }

    /**
     * 删除动态
     */
    public void deleteMyPushContent(String lang, String roomId, String action, int position) {
        // lang, roomId and action go into the request. position stays local and is returned to
        // deleteMyPushContentSuccess, so the view can remove that entry.
        ParamsDeleteDynamic paramsDeleteDynamic = new ParamsDeleteDynamic(lang, roomId, action);
        Gson gson = new Gson();
        String json = gson.toJson(paramsDeleteDynamic);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.deleteMyPushContent(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel mo) {
                if (baseView != null) {
                    // The deletion is reported by list position alone, so the view's list must
                    // still have the same order when the reply arrives.
                    baseView.deleteMyPushContentSuccess(position);
                }
            }

            @Override
            public void onError(String errorCode) {
                // A failed deletion only shows the error code, and the view is not told which
                // position failed.
                if (baseView != null) {
                    baseView.showError(errorCode);
                }
            }
        });
    }

}
