/*
 * Callbacks delivering two kinds of actor lookup results, a related-actor list and one actor's
 * full product list, each as a success method taking a BaseModel plus a failure method.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;

import java.util.List;

/**
 * @Description: 演员详情界面view
 */

public interface ActorActivityView extends BaseView {

    void findRelatedMovieActorSuccess(BaseModel<List<ResultAboutActor>> baseModel);

    void findRelatedMovieActorFail();

    void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String actorCode);

    void findMovieActorAllProductByActorCodeFail(String actorCode);
}
