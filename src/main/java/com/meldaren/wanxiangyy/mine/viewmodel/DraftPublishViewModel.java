/*
 * Uploads a draft's content through pushUserContent and reports the outcome on isPublishSuccess.
 * When the reply carries non-null data, the draft at the bean's draft index is removed through
 * DraftUtils and true is posted. On error, false is posted and the message is toasted.
 * publishVideo and publishPic send the same request and differ only in the order of the removal
 * and the success post.
 */
package com.meldaren.wanxiangyy.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.publish.bean.PublishBean;
import com.meldaren.wanxiangyy.utils.DraftUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

public class DraftPublishViewModel extends ViewModel {


    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Stays unset after a reply whose data is null, so in that case observers get neither true nor
     * false.
     */
    public final MutableLiveData<Boolean> isPublishSuccess = new MutableLiveData<>();


    public void publishVideo(PublishBean bean) {
        apiServer.pushUserContent(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (baseModel.getData() != null) {
                            // The index comes from the bean the callback captured, so the bean has
                            // to carry the index of the draft being published when the call is
                            // made.
                            DraftUtils.removeDraft(bean.getDraftIndex());
                            isPublishSuccess.postValue(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Posting false lets the screen react to the failure, and the draft is
                        // left in place.
                        isPublishSuccess.postValue(false);
                        ToastUtil.show(msg);
                    }
                });
    }

    public void publishPic(PublishBean t) {
        apiServer.pushUserContent(t)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (baseModel.getData() != null) {
                            isPublishSuccess.postValue(true);
                            // postValue only queues the update for the main thread, so observers
                            // still run after this removal even though the post is written first.
                            DraftUtils.removeDraft(t.getDraftIndex());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        isPublishSuccess.postValue(false);
                        ToastUtil.show(msg);
                    }
                });
    }
}
