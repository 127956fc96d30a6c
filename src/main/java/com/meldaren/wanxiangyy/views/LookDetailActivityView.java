/*
 * Extends BaseView with the widest set of callbacks here: movie lookup, recommendations, user
 * info, following, payment, scoring, sharing, leveled comments, room list and joining, play URL
 * and video lookup. Most come as Success/Fail pairs where Success takes a BaseModel wrapping a
 * typed result and Fail takes nothing. An implementor therefore learns that a call failed but not
 * why.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;

import java.util.List;

public interface LookDetailActivityView  extends BaseView {

    /**
     * listPosition and isUpdate arrive beside the movie, so the implementation can act on them
     * without holding its own copy.
     */
    void findMovieByCodeSuccess(BaseModel<ResultMovie> baseModelResult,int listPosition,boolean isUpdate);

    void findMovieByCodeFail();

    void getRecommendMovieSuccess(BaseModel<List<ResultMovie>> baseModelResult);

    void getRecommendMovieFail();

    void getUserInfo(BaseModel<ResultUserInfo> baseModelResult,int flag);

    void sendUgcUserFollowSuccess(int position,String state);

    void appPayMovieSuccess(BaseModel<ResultAppPay> baseModelResult);

    /**
     * Unlike every other Fail callback here, this one receives the BaseModel, so its contents stay
     * readable on failure.
     */
    void appPayMovieFail(BaseModel<ResultAppPay> baseModelResult);

    void getPayTypeSuccess(BaseModel<ResultPayType> baseModelResult);

    void userScoreMovieSuccess(String msg);

    void getShareSuccess(BaseModel<ResultShare> baseModelResult,String platForm,String url );

    void sendUserCommentSuccess(int position,int whichFlag,String msg);

    void getMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> baseModelResult);

    void getMovieCommentByLevelFail();

    void getMoreMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> baseModelResult);

    void getMoreMovieCommentByLevelFail();

    /**
     * whichFlag and page come with the child comments, alongside the payload.
     */
    void getChildMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> baseModelResult,int whichFlag,int page);

    void getChildMovieCommentByLevelFail();

    void userThumbUpCommentSuccess(int position,int whichFlag,String msg);

    void findUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> baseModelResult);

    void findUserByMovieCodeFail();

    void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModelResult);

    void getMovieRoomListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModelResult);

    void joinMovieRoomFail();

    void joinMovieRoomError();

    /**
     * Of the four join callbacks, only this one carries a value, an int code.
     */
    void joinMovieRoomDeleted(int code);




    void getLookMoviePlayUrlSuccess(BaseModel<ResultMovieUrl> baseModelResult);

    void getLookMoviePlayUrlFail();


    void findFilmVideoSuccess(BaseModel<ResultHuaxu> baseModelResult);

    void findFilmVideoFail();
}
