/*
 * Presenter for a comment list. It loads first pages, further pages and nested replies, sends
 * likes and replies, and reports each result to DetailCommentFragmentView. Every request carries
 * the user id read from SharedPreferencesUtils at call time, and every callback is skipped when
 * baseView is null. The position arguments are never sent; they come back in the success callbacks
 * so the view knows which row to update.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.RequestCommentListByDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

public class DetailCommentFragmentPresenter extends BasePresenter<DetailCommentFragmentView> {

    public DetailCommentFragmentPresenter(DetailCommentFragmentView baseView) {
        super(baseView);
    }

    /**
     * Loads a first page of comments. This method and the two below send the same request and
     * differ only in which view callbacks receive the result.
     */
    public void getCommentListByNoisy(String noiseCode, String pageSize, String pageIndex) {
        // RequestCommentListByDetail takes the page index before the page size, the reverse of
        // this method's parameter order.
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), pageIndex, pageSize, noiseCode);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentListByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> result) {
                if (baseView != null) {
                    baseView.getNoiseCommentListSuccess(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getNoiseCommentListFail();
                }
            }
        });
    }

    /**
     * Fetches comments for a nested reply list. postion and childPosition mark the row that asked
     * for them and are returned unchanged with the result.
     */
    public void getChildCommentListByNoisy(String noiseCode, String pageSize, String pageIndex, int postion, int childPosition) {
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), pageIndex, pageSize, noiseCode);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentListByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> result) {
                if (baseView != null) {
                    baseView.getChildCommentListSuccess(result, postion, childPosition);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getNoiseCommentListFail();
                }
            }
        });
    }

    /**
     * Loads a later page. Success and failure go to separate "more" callbacks, so the view can
     * tell a later page from a first page.
     */
    public void getMoreCommentListByNoisy(String noiseCode, String pageSize, String pageIndex) {
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), pageIndex, pageSize, noiseCode);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentListByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> result) {
                if (baseView != null) {
                    baseView.getMoreNoiseCommentListSuccess(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getMoreNoiseCommentListFail();
                }
            }
        });
    }

    public void userThumbNoisyComment(String noiseId, String type, String noiseCode, int postion, int childPosition) {
        // Integer.parseInt throws NumberFormatException for a non-numeric type, before any request
        // is sent. userThumbSuccess receives the original type string.
        RequestUserThumbComment requestUserThumbComment = new RequestUserThumbComment(SharedPreferencesUtils.getUserId(), noiseCode, noiseId, Integer.parseInt(type));
        addDisposable(apiServer.userFindThumbUpComment(requestUserThumbComment), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel result) {
                if (baseView != null) {
                    baseView.userThumbSuccess(postion, childPosition, type);
                }
            }

            @Override
            public void onError(String msg) {
                // Like and reply failures go to the generic showError with the message, unlike the
                // list loads.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void sendUserNoisyComment(int postion, int childPosition, String noiseId, String userId, String targetId, String headPhoto, String nickName, String sex, String csContent, String csType) {
        // The request is built from the stored user id plus userId, targetId, headPhoto and
        // csType. userId is also passed back to sendCommentSuccess with the two positions.
        RequestUserComment requestUserComment = new RequestUserComment(SharedPreferencesUtils.getUserId(), userId, targetId, headPhoto, csType);
        addDisposable(apiServer.sendUserComment(requestUserComment), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel result) {
                if (baseView != null) {
                    baseView.sendCommentSuccess(postion, childPosition, userId);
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
