/*
 * Runs the network calls behind the star-news screen: the banner, the click-ranking list, my star
 * circles, follow, like, share, joining a fan group and deleting a post. Each public method fills
 * a params bean, serializes it with Gson into a JSON request body, and passes the apiServer call
 * plus an inline BaseObserver to addDisposable. The observers deliver results to the
 * StarFragmentView only while baseView is non-null, and they send failures to showError. Extra
 * arguments such as position, title or cover are never put in the request; they are captured and
 * handed back so the view knows which item the reply belongs to.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserFollow;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteDynamic;
import com.meldaren.wanxiangyy.beans.params.ParamsHotInfo;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.StarFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 星闻fragment presenter
 */
public class StarFragmentPresenter extends BasePresenter<StarFragmentView> {

    public StarFragmentPresenter(StarFragmentView baseView) {
        super(baseView);
    }


    /**
     * web主题轮播列表
     *
     * @param columnId  ca3 星闻  星闻首页固定参数 4
     * @param requestId 区分是哪个界面
     * @param channelId 客户端标识 3
     * @param UA        用户代理 多端区分参数 1
     */
    public void findBanner(String columnId, String requestId, String channelId, String UA) {
        ParamsBanner paramsBanner = new ParamsBanner(columnId, requestId, channelId, UA);
        // With Gson's default settings a null field is left out of the JSON, so a parameter passed
        // as null is absent from the body rather than sent as null.
        String json = new Gson().toJson(paramsBanner);
        // FormBody.create is the static RequestBody.create reached through the subclass, so the
        // body is the JSON text with the JSON media type, not a form-encoded body; every method
        // below builds its body the same way.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The reply is read as a BaseModel wrapping a list of banners, and the observer is also
        // given baseView.
        addDisposable(apiServer.findBanner(requestBody), new BaseObserver<List<ResultBanner>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> listBaseModel) {
                // A null baseView means there is no screen to update, so the reply is dropped;
                // every callback in this class has the same guard.
                if (null != baseView) {
                    baseView.findBannerSuccess(listBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    // The message is shown first, then findBannerFail lets the view run its own
                    // fallback for the banner area.
                    baseView.showError(msg);
                    baseView.findBannerFail();
                }
            }
        });
    }

    /**
     * 点击排行
     *
     * @param UA        用户代理 多端区分参数 1
     * @param catsId    分类ID 0全部 1新闻 2电影 3电视 4美剧 5动画 6综艺 9动漫 28娱乐
     * @param channelId 渠道Id 3
     * @param pageSize  pageSize
     */
    public void getHotInfoList(String UA, String catsId, String channelId, String pageSize) {
        // catsId picks the category as a string code, for example "0" for all or "2" for films per
        // the parameter docs.
        ParamsHotInfo paramsHotInfo = new ParamsHotInfo(UA, catsId, channelId, pageSize);
        String json = new Gson().toJson(paramsHotInfo);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The reply is a ResultStarDynamic, delivered to getHotInfoListSuccess, or to
        // getHotInfoListFail after the error message.
        addDisposable(apiServer.getHotInfoList(requestBody), new BaseObserver<ResultStarDynamic>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultStarDynamic> resultStarDynamicBaseModel) {
                if (null != baseView) {
                    baseView.getHotInfoListSuccess(resultStarDynamicBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getHotInfoListFail();
                }
            }
        });
    }

    /**
     * 更多点击排行
     *
     * @param UA        用户代理 多端区分参数 1
     * @param catsId    分类ID 0全部 1新闻 2电影 3电视 4美剧 5动画 6综艺 9动漫 28娱乐
     * @param channelId 渠道ID  3
     * @param pageSize  pageSize
     */
    public void getMoreHotInfoList(String UA, String catsId, String channelId, String pageSize) {
        // The request is identical to getHotInfoList and uses the same endpoint; only the view
        // callbacks differ, so the view can handle a further page separately from the first load.
        ParamsHotInfo paramsHotInfo = new ParamsHotInfo(UA, catsId, channelId, pageSize);
        String json = new Gson().toJson(paramsHotInfo);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getHotInfoList(requestBody), new BaseObserver<ResultStarDynamic>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultStarDynamic> resultStarDynamicBaseModel) {
                if (null != baseView) {
                    baseView.getMoreHotInfoListSuccess(resultStarDynamicBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getMoreHotInfoListFail();
                }
            }
        });
    }

    /**
     * 我的明星圈列表
     *
     * @param UA     用户代理 多端区分参数 1
     * @param pageNo 页号
     * @param userId 用户ID
     */
    public void getMyStarList(String UA, String pageNo, String userId) {
        // pageNo is sent as a string; the same request with a later page number belongs in
        // getMoreMyStarList so the result reaches the "more" callbacks.
        ParamsMyStarCircle paramsMyStarCircle = new ParamsMyStarCircle(UA, pageNo, userId);
        String json = new Gson().toJson(paramsMyStarCircle);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMyStarList(requestBody), new BaseObserver<ResultMyStarCircle>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
                if (null != baseView) {
                    baseView.getMyStarListSuccess(resultMyStarCircleBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getMyStarListFail();
                }
            }
        });
    }

    /**
     * 更多我的明星圈列表
     *
     * @param UA     用户代理 多端区分参数 1
     * @param pageNo 页号
     * @param userId 用户ID
     */
    public void getMoreMyStarList(String UA, String pageNo, String userId) {
        // The endpoint is the same as getMyStarList's; success and failure go to
        // getMoreMyStarListSuccess and getMoreMyStarListFail instead.
        ParamsMyStarCircle paramsMyStarCircle = new ParamsMyStarCircle(UA, pageNo, userId);
        String json = new Gson().toJson(paramsMyStarCircle);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMyStarList(requestBody), new BaseObserver<ResultMyStarCircle>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
                if (null != baseView) {
                    baseView.getMoreMyStarListSuccess(resultMyStarCircleBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getMoreMyStarListFail();
                }
            }
        });
    }

    /**
     * A+B成为好友
     *
     * @param UA        用户代理 多端区分参数 1
     * @param accept_id 接收关注用户id
     * @param oper_type 关注操作类型 add 关注,del 取消关注
     */
    public void sendCircleUserFollow(String UA, String accept_id, String oper_type, int position) {
        // oper_type is both sent and echoed back: "add" or "del" tells the view which way the
        // follow changed, and position tells it which row to update.
        ParamsCircleUserFollow paramsCircleUserFollow = new ParamsCircleUserFollow(UA, accept_id, oper_type);
        String json = new Gson().toJson(paramsCircleUserFollow);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The observer is raw, so the reply body is not read; only a successful call triggers the
        // callback.
        addDisposable(apiServer.sendCircleUserFollow(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView) {

                    baseView.sendCircleUserFollowSuccess(oper_type, position);
                }
            }

            @Override
            public void onError(String msg) {
                // A failure only shows the message; no per-item callback runs, so the view is not
                // told which row's follow request failed.
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 点赞 取消点赞 动态
     *
     * @param UA          用户代理 多端区分参数 1
     * @param content_id  点赞内容id
     * @param thumbOnType 点赞动作  1 点赞  2 取消点赞
     */
    public void userThumbUpCircle(String UA, String content_id, String thumbOnType, int position) {
        // thumbOnType is "1" to like and "2" to unlike per the parameter docs; it and position
        // return to userThumbUpCircleSuccess so the view can flip the right item.
        ParamsCircleUserThumbUp paramsStarCircleThumbUp = new ParamsCircleUserThumbUp(UA, content_id, thumbOnType);
        String json = new Gson().toJson(paramsStarCircleThumbUp);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.userThumbUpCircle(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView) {
                    baseView.userThumbUpCircleSuccess(thumbOnType, position);
                }
            }


            @Override
            public void onError(String msg) {
                // As with follow, failure shows the message and does not report the position.
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * @param title       passed back to the view on success
     * @param info        passed back to the view on success
     * @param share_url   分享URL
     * @param share_img   分享图片
     * @param target      分享渠道 wechat wechatcircle weibo qq qzone
     * @param target_id   媒体界面id
     * @param target_name 分享内容名称
     * @param target_pic  分享内容海报图
     * @param target_desc 媒体描述
     * @param target_type 来源渠道 热播,圈子,影讯,原创,新闻
     * @param cover       passed back to the view on success
     */
    public void getShareInfo(final String title, final String info, String share_url, String share_img, String target, String target_id, String target_type, String target_name, String target_pic, String target_desc, final int position, final String cover) {
        // The eight request fields go into ParamsInfoShare in the order of the method's own
        // parameters; title, info, position and cover stay out of the request.
        ParamsInfoShare params = new ParamsInfoShare(share_url, share_img, target, target_id, target_type, target_name, target_pic, target_desc);
        String json = new Gson().toJson(params);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getShareInfo(requestBody), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> infoShareBaseModel) {
                if (null != baseView) {

                    // The share reply is passed along with the captured title, info, position and
                    // cover, so the view has both the server data and its own display fields.
                    baseView.getShareSuccess(infoShareBaseModel, title, info, position, cover);
                }
            }


            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 影讯页加入加入影迷群
     *
     * @param UA      用户代理 多端区分参数（传：3）
     * @param cinemas 孵化影院id
     * @param user_id 当前用户id
     */
    public void joinMovieRoom(String UA, String cinemas, String user_id, final int position) {
        // The JSON is serialized inline here, but the body is the same JSON body as in the other
        // methods.
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(UA, cinemas, user_id);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsJoinRoom));
        addDisposable(apiServer.joinMovieRoom(requestBody), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> objectBaseModel) {
                if (null != baseView) {
                    baseView.joinMovieRoomSuccess(objectBaseModel);
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> objectBaseModel) {
                if (null != baseView) {
                    // The codes are compared as exact strings: "6003" calls joinMovieRoomDeleted
                    // with the captured position, "9003" calls joinMovieRoomFail, and any other
                    // code falls through to the last branch.
                    if (objectBaseModel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    } else if (objectBaseModel.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        // For an unlisted code the view first runs its generic error hook, then
                        // the server's errorMsg is shown as a toast.
                        baseView.joinMovieRoomError();
                        ToastUtil.show(objectBaseModel.getErrorMsg());
                    }
                }
            }

            // Network or transport failures show the message and run the generic error hook.
            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }
        });
    }

    /**
     * 删除圈子内容
     */
    public void deleteMyPushContent(String UA, String content_id, String user_id, final int postion) {
        // The request carries UA, content_id and user_id; postion is kept only for the success
        // callback.
        ParamsDeleteDynamic paramsDeleteDynamic = new ParamsDeleteDynamic(UA, content_id, user_id);
        String json = new Gson().toJson(paramsDeleteDynamic);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.deleteMyPushContent(requestBody), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView) {
                    // The view gets back the position of the deleted item, not the reply body.
                    baseView.deleteMyPushContentSuccess(postion);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
