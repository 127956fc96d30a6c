/*
 * Loads the topic list page and runs topic searches, reusing apiServer and topicList from
 * FindListViewModel. getTopicList asks for the first page and splits one reply into two LiveData
 * streams: recently joined topics and hot topics. pushSearchTopicList sends a name and a cursor
 * and posts the whole reply to searchResult. Both run on an IO thread, deliver on the main thread
 * and show the error text as a toast on failure.
 */
package com.meldaren.wanxiangyy.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.discovery.bean.RequestHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表页（最近参与 + 热门话题）和话题搜索。topicList 和 apiServer 沿用 FindListViewModel。
 */
public class TopicListViewModel extends FindListViewModel {

    /**
     * Recently joined topics from userJoinList. They are posted only when the list is non-empty,
     * so an observer keeps its last value when the user has joined none.
     */
    public final MutableLiveData<List<ResultGetHotTopicList.TopicListBean>> joinedList = new MutableLiveData<>();
    /**
     * The whole search reply; its topic list is never null when posted.
     */
    public final MutableLiveData<ResultGetHotTopicList> searchResult = new MutableLiveData<>();

    /**
     * 热门话题；同一个应答里的 userJoinList（最近参与）发到 joinedList。
     * 和 FindListViewModel 一样，空列表不发送。
     */
    @Override
    public void getTopicList() {
        RequestHotTopicList requestHotTopicList = new RequestHotTopicList();
        requestHotTopicList.setUserId(SharedPreferencesUtils.getUserId());
        // Always "0", so this call only ever fetches the first page of hot topics.
        requestHotTopicList.setIndexNum("0");
        apiServer.getHotTopicList(requestHotTopicList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultGetHotTopicList>() {
            @Override
            public void onSuccess(BaseModel<ResultGetHotTopicList> result) {
                // A reply without data posts neither list.
                if (result.getData() == null) {
                    return;
                }
                // 先发最近参与，页面按发送顺序排列两段
                if (result.getData().getUserJoinList() != null && result.getData().getUserJoinList().size() > 0)
                    joinedList.postValue(result.getData().getUserJoinList());
                if (result.getData().getTopicList() != null && result.getData().getTopicList().size() > 0)
                    topicList.postValue(result.getData().getTopicList());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 按名称搜索话题，indexNum 为分页游标（"0" 第一页）
     */
    public void pushSearchTopicList(String topicName, String indexNum) {
        RequestHotTopicList requestHotTopicList = new RequestHotTopicList();
        requestHotTopicList.setUserId(SharedPreferencesUtils.getUserId());
        requestHotTopicList.setIndexNum(indexNum);
        requestHotTopicList.setTopicName(topicName);
        apiServer.pushSearchTopicList(requestHotTopicList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultGetHotTopicList>() {
            @Override
            public void onSuccess(BaseModel<ResultGetHotTopicList> result) {
                if (result.getData() != null) {
                    // 页面直接读 getTopicList().size()，没有结果时给空列表
                    if (result.getData().getTopicList() == null) {
                        // Patches the reply object itself before posting. A reply with null data
                        // posts nothing, so the page gets no update for it.
                        result.getData().setTopicList(new ArrayList<>());
                    }
                    searchResult.postValue(result.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
