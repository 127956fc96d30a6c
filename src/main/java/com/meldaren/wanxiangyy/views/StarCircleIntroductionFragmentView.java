/*
 * Callback contract for an introduction screen: star detail, first-page actor products and
 * further-page actor products each pair a success taking a BaseModel result with a parameterless
 * failure, and both product successes also receive a movieActorCode string.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;

public interface StarCircleIntroductionFragmentView extends BaseView {
    void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> data,String movieActorCode);

    void findMoreMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> data,String movieActorCode);

    void getStarDetailSuccess(BaseModel<ResultStarDetail> data);

    void getStarDetailFail();

    void findMovieActorAllProductByActorCodeFail();

    void findMoreMovieActorAllProductByActorCodeFail();
}
