/*
 * Fetches one page of posts for a topic in a chosen order and posts it to infoList, while
 * isLoading tracks the request. The request is built from the saved user id, the page cursor, the
 * order as text and the topic code. It runs on an IO thread and delivers on the main thread.
 */
package com.meldaren.wanxiangyy.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.discovery.bean.RequestTopicDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 话题详情下的帖子列表（最新 / 最热）。点赞、关注、删除、报名、分享沿用 FindListViewModel，
 * 这里只加按话题取列表。
 */
public class TopicDetailListViewModel extends FindListViewModel {

    public final MutableLiveData<ResultInfoList> infoList = new MutableLiveData<>();

    /**
     * 获取话题下的列表
     *
     * @param type      TopicDetailListFragment.LATEST / HOT
     * @param pageNum   分页游标，"0" 为第一页
     * @param topicCode 话题编码
     */
    public void getInfoList(int type, String pageNum, String topicCode) {
        // The int order goes out as text; for example, type 1 becomes "1".
        RequestTopicDetail requestTopicDetail = new RequestTopicDetail(SharedPreferencesUtils.getUserId(), pageNum, String.valueOf(type), topicCode);
        // isLoading turns true on subscribe and false when the stream ends either way. The
        // callbacks below also set it false, so the refresh stops even when nothing is posted.
        apiServer.getInfoListByTopic(requestTopicDetail).doOnSubscribe(disposable -> {
            isLoading.postValue(true);
        }).doOnTerminate(() -> {
            isLoading.postValue(false);
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultInfoList>() {
            @Override
            public void onSuccess(BaseModel<ResultInfoList> result) {
                // 没有数据时不发送，由 isLoading 结束刷新
                if (result.getData() != null && result.getData().getInfoList() != null) {
                    infoList.postValue(result.getData());
                }
                isLoading.postValue(false);
            }

            @Override
            public void onError(String msg) {
                isLoading.postValue(false);
            }
        });
    }
}
