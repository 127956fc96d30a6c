/*
 * Loads the topics the stored user follows, one page index at a time, and puts each non-null
 * result into the topicList LiveData. The request runs on the Rx io scheduler and its callback on
 * the Android main thread. A failed request leaves topicList unchanged and shows nothing.
 */
package com.meldaren.wanxiangyy.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.discovery.bean.RequestHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

public class AttentionTopicViewModel extends ViewModel {
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Each successful call replaces the previous value, and nothing here accumulates pages, so
     * observers see only the latest page.
     */
    public final MutableLiveData<ResultGetHotTopicList> topicList = new MutableLiveData<>();


    /**
     * indexNum is passed through as given, and the user id is read from SharedPreferencesUtils
     * each time the method is called.
     */
    public void queryUserFollowTopic(String indexNum) {
        RequestHotTopicList r = new RequestHotTopicList();
        r.setUserId(SharedPreferencesUtils.getUserId());
        r.setIndexNum(indexNum);
        apiServer.queryUserFollowTopic(r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultGetHotTopicList>() {
                    @Override
                    public void onSuccess(BaseModel<ResultGetHotTopicList> baseModel) {
                        // A reply with null data leaves topicList as it was, so observers keep the
                        // previous list rather than receiving null.
                        if (baseModel.getData() != null) {
                            topicList.postValue(baseModel.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
