/*
 * Lists topics under two headers, recently joined and hot, and searches topics as the user types.
 * Started with startActivity, a tap opens the topic's TopicDetailActivity. Started with
 * startActivityWithResult, a tap returns topicCode and topicName with result code 10086 and closes
 * the screen. Any non-empty search text puts a new SearchTopicFragment into container, over the
 * list.
 */
package com.meldaren.wanxiangyy.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.items.RecommendTitleItem;
import com.meldaren.wanxiangyy.discovery.items.TopicListItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.TopicListViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class TopicListActivity extends BaseActivity {
    ///////////////////////////////////////////////////////////////////////////
    //
    // ViewModel
    //
    ///////////////////////////////////////////////////////////////////////////
    private TopicListViewModel viewModel;

    ///////////////////////////////////////////////////////////////////////////
    //
    // 布局控件
    //
    ///////////////////////////////////////////////////////////////////////////
    private RecyclerView recyclerView;
    private FlexibleAdapter<IFlexible> adapter;
    private EditText et_search;
    private View container;

    ///////////////////////////////////////////////////////////////////////////
    //
    // 变量
    //
    ///////////////////////////////////////////////////////////////////////////
    private boolean isNeedResult = false;

    public static void startActivity(Context context) {
        Intent topic_list = new Intent(context, TopicListActivity.class);
        context.startActivity(topic_list);
    }

    /**
     * The caller receives the chosen topic under request code 10086.
     */
    public static void startActivityWithResult(Activity activity, boolean isNeedResult) {
        Intent topic_list = new Intent(activity, TopicListActivity.class);
        topic_list.putExtra("isNeedResult", isNeedResult);
        activity.startActivityForResult(topic_list, 10086);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing extra means a plain launch, in which a tap opens the topic.
            isNeedResult = getIntent().getBooleanExtra("isNeedResult", false);
        }
        setupView();
        setupViewModel();
        // Both sections are filled from the view model's LiveData, each observed in
        // setupViewModel.
        viewModel.getTopicList();
    }

    private void setupView() {
        recyclerView = findViewById(R.id.recyclerView);
        et_search = findViewById(R.id.et_search);
        container = findViewById(R.id.container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.imgBack).setOnClickListener(v -> {
            finish();
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the search fragment with one for the full current text;
                // clearing the field hides the container and shows the topic list again.
                if (s.length() > 0) {
                    addSearchResult(s.toString());
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });

    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(TopicListViewModel.class);
        // Each section is appended after the existing items, so the sections appear in the order
        // the two LiveData deliver.
        viewModel.joinedList.observe(this, topicBeans -> {
            // An empty list adds no header, so that section is left out entirely.
            if (topicBeans.size() > 0) {
                adapter.addItem(new RecommendTitleItem("最近参与"));
                addListItem(topicBeans);
            }
        });

        viewModel.topicList.observe(this, topicBeans -> {
            if (topicBeans.size() > 0) {
                adapter.addItem(new RecommendTitleItem("热门话题"));
                addListItem(topicBeans);
            }
        });
    }

    private void addListItem(List<ResultGetHotTopicList.TopicListBean> topicBeans
    ) {
        for (ResultGetHotTopicList.TopicListBean bean : topicBeans) {
            TopicListItem item = new TopicListItem(this, bean);
            item.setOnTopicItemClickListener(bean1 -> {
                // The result path reads the loop's bean, and the detail path reads the bean the
                // item passes back.
                if (!isNeedResult) {
                    TopicDetailActivity.startActivity(this, bean1.getTopicCode(), bean1.getTopicName(), false);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("topicCode", bean.getTopicCode());
                    intent.putExtra("topicName", bean.getTopicName());
                    // The result code is 10086, the same number as the request code used by
                    // startActivityWithResult.
                    setResult(10086, intent);
                    finish();
                }

            });
            adapter.addItem(item);
        }
        // Rebinds the whole list once after all items of this section have been added.
        adapter.notifyDataSetChanged();
    }

    private void addSearchResult(String text) {
        // replace keeps at most one search fragment in the container, discarding the one for the
        // previous text.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, SearchTopicFragment.newInstance(text, isNeedResult))
                .commit();
    }
}
