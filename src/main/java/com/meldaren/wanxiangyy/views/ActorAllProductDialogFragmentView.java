/*
 * Callbacks for an actor's product list, split into a first load and a "more" load, with success
 * and failure for each; every method takes the actor code, so failures also receive it.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;

/**
 * @Description: 演员所有作品弹窗view
 */

public interface ActorAllProductDialogFragmentView extends BaseView {

    void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String actorCode);

    void findMovieActorAllProductByActorCodeFail(String actorCode);

    void findMoreMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String actorCode);

    void findMoreMovieActorAllProductByActorCodeFail(String actorCode);
}
