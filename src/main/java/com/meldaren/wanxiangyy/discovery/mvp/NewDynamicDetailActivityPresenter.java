/*
 * Turns actions on one post's detail screen into API calls and routes each outcome back to
 * NewDynamicDetailActivityView. Each public method builds a request bean, passes the API call and
 * an anonymous BaseObserver to addDisposable, and the observer forwards success or failure to
 * baseView. Most requests take the acting user from SharedPreferencesUtils.getUserId(); share and
 * delete instead use the userId argument and are sent as Gson-built JSON bodies. Values the server
 * does not return, such as list positions, the follow flag or the like state, are captured by the
 * observers and echoed to the view so it can update the right item.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteDynamic;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestCommentListByDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each response callback checks baseView for null before using it, so any result handled while the
 * presenter has no view is dropped instead of throwing.
 */
public class NewDynamicDetailActivityPresenter extends BasePresenter<NewDynamicDetailActivityView> {
    public NewDynamicDetailActivityPresenter(NewDynamicDetailActivityView view) {
        super(view);
    }

    //获取详情
    public void getContentDetail(String id, String userId) {
        // The first constructor argument is the stored user id, not the id parameter; the userId
        // argument fills the second slot.
        RequestContentDetail requestContentDetail = new RequestContentDetail(SharedPreferencesUtils.getUserId(), userId);
        addDisposable(apiServer.getContentDetail(requestContentDetail), new BaseObserver<ResultInfoList.InfoListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInfoList.InfoListBean> resultInfoListBeanBaseModel) {
                // On success the whole BaseModel is forwarded unchanged, so unpacking the post
                // bean is up to the view.
                if (baseView != null) {
                    baseView.getContentDetailSuccess(resultInfoListBeanBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // Failure reports twice: a generic error message and a dedicated callback,
                    // which the view can use to reset its loading state.
                    baseView.getContentDetailFail();
                }
            }
        });
    }


    //关注、取消关注
    public void sendCircleUserFollow(String userId, String circleId, String follow) {
        // The follow argument is sent as a string, and a null follow becomes the text "null"
        // through string concatenation; the same follow value, not anything from the response, is
        // what the success callback receives.
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), circleId, "" + follow, "1");
        addDisposable(apiServer.sendUserFollow(paramsAttention), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.sendCircleUserFollowSuccess(follow);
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

    //点赞动态
    public void userThumbUpCircle(String userId, String contentId, String continued) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric continued, such
        // as "1a", before any request is built, so callers must pass a decimal string.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), contentId, Integer.parseInt(continued));
        addDisposable(apiServer.userThumbUp(paramsThumbUp), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // The original string continued is echoed back so the view can show the new
                    // like state without reading the response.
                    baseView.userThumbUpCircleSuccess(continued);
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

    //进入动态获取评论列表
    public void getCommentListByDynamic(String token, String userId, String circleId, String currentPage) {
        // The same endpoint serves first pages, later pages and child comments; only currentPage
        // and the callback chosen differ between the three methods.
        RequestCommentListByDetail requestCommentByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), circleId, userId, currentPage);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel) {
                if (baseView != null) {
                    baseView.getCommentListByCircleSuccess(resultNoiseCommentBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getCommentListByCircleFail();
                }
            }
        });
    }

    //上拉加载更多评论
    public void getMoreCommentListByDynamic(String token, String userId, String circleId, String currentPage) {
        // Same request as the first-page load; the success goes to a separate callback so the view
        // can append rather than replace the list.
        addDisposable(apiServer.getFindCommentListByDetail(new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), circleId, userId, currentPage)), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel) {
                if (baseView != null) {
                    baseView.getMoreCommentListByCircleSuccess(resultNoiseCommentBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getMoreCommentListByCircleFail();
                }
            }
        });
    }


    //进入动态获取二级评论
    public void getChildCommentListByDynamic(String token, String userId, String circleId, String currentPage, final int position, final int childPosition) {
        // The circleId slot here identifies whose replies are fetched.
        RequestCommentListByDetail requestCommentByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), circleId, userId, currentPage);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel) {
                if (baseView != null) {
                    // position and childPosition are captured when the call is made and returned
                    // untouched, so they must still point at the same items when the reply
                    // arrives.
                    baseView.getChildCommentListByCircleSuccess(resultNoiseCommentBaseModel, position, childPosition);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // Failure reuses the first-page fail callback; there is no child-specific fail
                    // callback in the view.
                    baseView.getCommentListByCircleFail();
                }
            }
        });
    }

    //点赞评论
    public void sendCircleThumbUpComment(String userId, String contentId, String continued, String commentId, final int position, final int childPosition) {
        // continued is parsed the same way as for post likes and throws on non-numeric input
        // before the request is sent.
        RequestUserThumbComment requestUserThumbComment = new RequestUserThumbComment(SharedPreferencesUtils.getUserId(), commentId, contentId, Integer.parseInt(continued));
        addDisposable(apiServer.userFindThumbUpComment(requestUserThumbComment), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // The like state and both positions come from the caller, not from the
                    // response body.
                    baseView.userThumbUpCommentSuccess(position, childPosition, continued);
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

    //评论动态
    public void  sendUserCircleComment(final int position, final int childPosition, String userId, final String id, String reply,  String cate, final String token, String method, String targetId, String content) {
        // The request carries the stored user id, id, reply, cate and content; position,
        // childPosition and id are handed back on success so the view knows which item received
        // the comment.
        RequestUserComment requestUserComment = new RequestUserComment(SharedPreferencesUtils.getUserId(), id, reply, cate, content);

        addDisposable(apiServer.sendUserComment(requestUserComment), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.sendUserCommentSuccess(position, childPosition, id);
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

    //分享内容

    public void getShareInfo(final String title, final String info, String shareId, String shareUrl, String shareTitle, String shareImg, String shareText, String userId, String sharePosition, String currentEnvironment) {
        // Unlike the bean-based calls, share parameters are serialized here with Gson into a JSON
        // string.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(shareId, shareUrl, shareTitle, shareImg, shareText, userId, sharePosition, currentEnvironment);
        Gson gson = new Gson();
        String shareJson = gson.toJson(paramsInfoShare);
        // The JSON is wrapped as an application/json body with UTF-8 charset; FormBody.create is
        // the inherited RequestBody.create, so no form encoding is applied.
        RequestBody shareParams = FormBody.create(MediaType.parse("application/json; charset=utf-8"), shareJson);
        addDisposable(apiServer.getShareInfo(shareParams), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView != null) {
                    // title and info are not sent to the server; they are held by the observer and
                    // passed back alongside the share result.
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




    //删除我发布的动态
    public void deleteMyPushContent(String contentId, String userId, String token) {
        // The delete request uses the caller's userId and token rather than the stored user id.
        ParamsDeleteDynamic paramsDeleteDynamic = new ParamsDeleteDynamic(contentId, userId, token);
        Gson gson = new Gson();
        String shareJson = gson.toJson(paramsDeleteDynamic);
        RequestBody shareParams = FormBody.create(MediaType.parse("application/json; charset=utf-8"), shareJson);
        addDisposable(apiServer.deleteMyPushContent(shareParams), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {

                if (baseView != null) {
                    // Success carries no data, and failure only shows the error message.
                    baseView.deleteMyPushContentSuccess();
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
}
