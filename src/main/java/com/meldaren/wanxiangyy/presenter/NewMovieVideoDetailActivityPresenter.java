/*
 * Runs the network calls behind the video detail screen: content detail, recommendations, comment
 * pages, likes, posting comments and share info. Each public method packs its arguments into a
 * request bean and serializes it to JSON with Gson. It wraps the JSON in an OkHttp body and hands
 * the apiServer call, with an anonymous BaseObserver, to addDisposable. The observer's callbacks
 * forward the BaseModel, or a failure signal, to the matching NewMovieVideoDetailActivityView
 * method, and each callback does nothing when baseView is null. Extra arguments such as pY, cY,
 * typeId or the share title are not sent; the observer captures them and hands them back
 * unchanged.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsPgcCommentList;
import com.meldaren.wanxiangyy.beans.params.ParamsSendComment;
import com.meldaren.wanxiangyy.beans.params.ParamsThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.NewMovieVideoDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewMovieVideoDetailActivityPresenter extends BasePresenter<NewMovieVideoDetailActivityView> {

    public NewMovieVideoDetailActivityPresenter(NewMovieVideoDetailActivityView baseView) {
        super(baseView);
    }

    /**
     * Fetches one content item. Its outcomes split three ways: onSuccess passes the PGCList model
     * on, onError gets only a message and calls the fail hook without showing it, and extError
     * receives the whole BaseModel.
     */
    public void getPgcContentDetail(String contentId, String contentType) {
        com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail requestContentDetail = new com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail(contentId, contentType);
        String strEntity = new Gson().toJson(requestContentDetail);
        // FormBody.create resolves to RequestBody's static create(MediaType, String), so the body
        // is the raw JSON text rather than form-encoded fields; the same pattern appears in every
        // method below.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getPgcContentDetail(body), new BaseObserver<ResultPgcList.PGCList>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultPgcList.PGCList> movieListBaseModel) {
                if (baseView != null) {
                    baseView.getPgcContentDetailSuccess(movieListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getPgcContentDetailFail();
                }
            }

            // The full model goes to getPgcContentDetailDelete, so the view can read the server's
            // error code and message itself.
            @Override
            public void extError(BaseModel<ResultPgcList.PGCList> basemodel) {
                if (baseView != null) {
                    baseView.getPgcContentDetailDelete(basemodel);
                }
            }
        });
    }

    /**
     * Sends the same RequestContentDetail bean as getPgcContentDetail but to a different endpoint.
     * It has no extError override, so that case is left to BaseObserver's own extError.
     */
    public void findRecommendInfoList(String contentId, String contentType) {
        com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail requestContentDetail = new com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail(contentId, contentType);
        String strEntity = new Gson().toJson(requestContentDetail);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.findRecommendInfoList(body), new BaseObserver<ResultPgcList>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultPgcList> baseModel) {
                if (baseView != null) {
                    baseView.findRecommendInfoListSuccess(baseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.findRecommendInfoListFail();
                }
            }


        });
    }

    /**
     * This is the first of three methods that post ParamsPgcCommentList to the same
     * getPgcCommentListByDetail endpoint. They differ only in which view callbacks get the result,
     * so the view can tell a first load, a child-comment load and a further page apart. pageNo and
     * pageSize are strings and go into the JSON as given.
     */
    public void getPgcCommentListByDetail(String contentId, String contentType, String pageNo, String pageSize) {
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId, contentType, pageNo, pageSize);
        String strEntity = new Gson().toJson(paramsPgcCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> movieListBaseModel) {
                if (baseView != null) {
                    baseView.getPgcCommentListByDetailSuccess(movieListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On failure this shows the message and then calls the fail hook, unlike
                    // getPgcContentDetail, which only calls its fail hook.
                    baseView.showError(msg);
                    baseView.getPgcCommentListByDetailFail();
                }
            }


        });
    }

    /**
     * The request matches getPgcCommentListByDetail exactly. pY and cY are not sent; the observer
     * keeps them and passes them back with the result unchanged.
     */
    public void getPgcChildCommentListByDetail(String contentId, String contentType, String pageNo, String pageSize, int pY, int cY) {
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId, contentType, pageNo, pageSize);
        String strEntity = new Gson().toJson(paramsPgcCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                if (baseView != null) {
                    baseView.getPgcChildCommentListByDetailSuccess(basemodel, pY, cY);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getPgcChildCommentListByDetailFail();
                }
            }


        });
    }

    /**
     * Same request and endpoint as the two methods above. The caller supplies the next pageNo, and
     * the result is reported through the More callbacks.
     */
    public void getMorePgcCommentListByDetail(String contentId, String contentType, String pageNo, String pageSize) {
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId, contentType, pageNo, pageSize);
        String strEntity = new Gson().toJson(paramsPgcCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                if (baseView != null) {
                    baseView.getMorePgcCommentListByDetailSuccess(basemodel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getMorePgcCommentListByDetailFail();
                }
            }


        });
    }

    /**
     * The observer is typed ResultPgcCommentList, but onSuccess never reads the body. It reports
     * only pY, cY and typeId back, and a failure only shows the message, with no fail callback.
     */
    public void userThumbUpComment(String userId, String commentId, String typeId, String parentCommentId, int pY, int cY) {
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(userId, commentId, typeId, parentCommentId);
        String strEntity = new Gson().toJson(paramsThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.userThumbUpComment(body), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                if (baseView != null) {
                    baseView.userThumbUpCommentSuccess(pY, cY, typeId);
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
     * pY and cY stay out of ParamsSendComment and come back through sendUserCommentSuccess
     * together with commentType. Only the other eight arguments are sent.
     */
    public void sendUserComment(int pY, int cY, String userId, String commentType, String parentId, String parentSubType, String commentContent,
                                String toUserId, String toUserName, String toUserAvatar) {

        ParamsSendComment paramsSendComment = new ParamsSendComment(userId, commentType, parentId, parentSubType, commentContent, toUserId, toUserName, toUserAvatar);
        String strEntity = new Gson().toJson(paramsSendComment);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // A raw BaseObserver is enough because the reply body is not read on success.
        addDisposable(apiServer.sendUserComment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                if (baseView != null) {
                    baseView.sendUserCommentSuccess(pY, cY, commentType);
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
     * Differs from userThumbUpComment in its bean, which has no parent comment id, and in calling
     * userThumbUpFail after showError on failure.
     */
    public void userThumbUp(String userId, String commentId, String typeId) {

        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(userId, commentId, typeId);
        String strEntity = new Gson().toJson(paramsUserThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.userThumbUp(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                if (baseView != null) {
                    baseView.userThumbUpSuccess(typeId);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.userThumbUpFail();

                }
            }


        });
    }

    /**
     * shareTitle and shareContent are not part of ParamsInfoShare, so only the other eight
     * arguments reach the server. The two are handed to getShareSuccess alongside the returned
     * ResultShare.
     */
    public void getShareInfo(String shareTitle, String shareContent, String userId, String shareType, String contentType, String contentId, String content,
                             String nickname, String photoUrl, String path) {

        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(userId, shareType, contentType, contentId, content, nickname, photoUrl, path);
        String strEntity = new Gson().toJson(paramsInfoShare);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultShare> basemodel) {
                if (baseView != null) {
                    baseView.getShareSuccess(basemodel, shareTitle, shareContent);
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
