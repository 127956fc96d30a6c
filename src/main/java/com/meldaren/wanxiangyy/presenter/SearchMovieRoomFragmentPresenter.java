/*
 * Searches movie rooms by name and sends a request to join a chosen room, reporting each outcome
 * to the view. The two search methods share one endpoint and parameters and differ only in their
 * first-page and "more" callbacks, with queryName echoed back on success. joinMovieRoom has three
 * outcomes. onSuccess forwards the model. extError branches on the model's error code. onError
 * shows the message and reports a generic join error. The list position passed to joinMovieRoom is
 * captured by the observer, so the view can act on the row that was tapped. Each callback does
 * nothing when baseView is null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.SearchMovieRoomFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchMovieRoomFragmentPresenter extends BasePresenter<SearchMovieRoomFragmentView> {
    public SearchMovieRoomFragmentPresenter(SearchMovieRoomFragmentView baseView) {
        super(baseView);
    }

    /**
     * The callback parameter is named for rooms but has the same ResultSearchAll type as the other
     * search screens use.
     */
    public void searchTypeInfoByName(String userId, String queryName, String queryType, String currentPage, String pageSize, String isHot) {
        ParamsSearchType params = new ParamsSearchType(userId, queryName, queryType, currentPage, pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchRoom) {
                if (baseView != null) {
                    baseView.searchAllInfoByNameSuccess(resultSearchRoom, queryName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();
                }
            }
        });
    }

    /**
     * Sends the same request as searchTypeInfoByName; the reply goes to the "more" callbacks so
     * the view can append it.
     */
    public void searchMoreTypeInfoByName(String userId, String queryName, String queryType, String currentPage, String pageSize, String isHot) {
        ParamsSearchType params = new ParamsSearchType(userId, queryName, queryType, currentPage, pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    baseView.searchMoreAllInfoByNameSuccess(resultSearchAll, queryName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchMoreAllInfoByNameFail();
                }
            }
        });
    }


    /**
     * 加入影视房请求
     *
     * @param userId
     * @param movieRoomId
     * @param movieRoomPwd
     */
    public void joinMovieRoom(String userId, String movieRoomId, String movieRoomPwd, int position) {
        //通知服务器
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(userId, movieRoomId, movieRoomPwd);
        // Body holds the user id, room id and room password, serialized as JSON like the search
        // requests.
        String jsonString = new Gson().toJson(paramsJoinRoom);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> joinRoomModel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(joinRoomModel);
                }
            }
            // Reached with a parsed model rather than a message, so the server's error code and
            // text are available here.
            @Override
            public void extError(BaseModel<ResultJoinRoom> joinRoomModel) {
                if (baseView != null) {
                    // Code "6003" passes the captured position to joinMovieRoomDeleted, and "9003"
                    // calls joinMovieRoomFail without it.
                    if (joinRoomModel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    } else if(joinRoomModel.getErrorCode().equals("9003")){
                        baseView.joinMovieRoomFail();
                    } else{
                        // Any other code reports a generic join error and toasts the server's own
                        // message, so the user sees the server's reason.
                        baseView.  joinMovieRoomErroe();
                        ToastUtil.show(joinRoomModel.getErrorMsg());
                    }
                }
            }
            @Override
            public void onError(String msg) {
                // For a failure that has no parsed model, the message is shown and the same
                // generic joinMovieRoomErroe is called as for an unknown error code.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.joinMovieRoomErroe();
                }
            }
        });

    }


}
