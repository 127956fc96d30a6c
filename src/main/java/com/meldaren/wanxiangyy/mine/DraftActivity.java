/*
 * Lists the drafts kept by DraftUtils and lets the user delete a draft after a confirmation
 * dialog, or publish a picture or video draft through DraftPublishViewModel. initData builds the
 * list first and then starts observing isPublishSuccess. When a publish succeeds, the whole list
 * is rebuilt from DraftUtils with a fresh adapter. An empty-state view is shown whenever no rows
 * remain.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.mine.items.DraftListItem;
import com.meldaren.wanxiangyy.mine.viewmodel.DraftPublishViewModel;
import com.meldaren.wanxiangyy.publish.bean.PublishBean;
import com.meldaren.wanxiangyy.utils.DraftUtils;
import com.meldaren.wanxiangyy.utils.LogUtils;
import com.meldaren.wanxiangyy.weight.RemindDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class DraftActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private FlexibleAdapter<IFlexible> mAdapter;
    private DraftPublishViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DraftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
          // setupView runs before the view model is fetched, but the row listeners only use
          // viewModel when clicked, by which time setupViewModel has assigned it.
          setupView();
          setupViewModel();
    }


    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(DraftPublishViewModel.class);


        // The back button is wired here rather than in setupView, so a rebuild of the list does
        // not attach the listener again.
        findViewById(R.id.imgBack).setOnClickListener(v->{
            finish();
        });
        // Observing with this activity as lifecycle owner stops callbacks once the activity is
        // destroyed.
        viewModel.isPublishSuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                // Rebuilds the rows from DraftUtils so the list matches the stored drafts.
                setupView();
            }
        });
    }

    private void setupView() {
        // Each call installs a brand-new adapter, so a rebuild after publishing drops every old
        // row instead of adding duplicates.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FlexibleAdapter(null);
        recyclerView.setAdapter(mAdapter);
        if (DraftUtils.getDraftList().size() > 0) {
            for (PublishBean drafts : DraftUtils.getDraftList()) {
                LogUtils.e(drafts);
                // Each row gets its own listener; the callbacks capture that row's PublishBean, so
                // delete and publish act on the right draft.
                DraftListItem item = new DraftListItem(this, drafts);
                item.setOnFindItemClickListener(new DraftListItem.OnDraftItemClickListener() {
                    @Override
                    public void deleteDraft(PublishBean publishBean, int position) {
                        RemindDialog dialog = new RemindDialog(DraftActivity.this, "确定删除此草稿吗？", new RemindDialog.DraftListener() {
                            @Override
                            public void confirm() {
                                // Storage removal is keyed by the draft's own index, while the
                                // adapter row is removed by the position the item reports. The two
                                // stay separate, so both must refer to the same draft.
                                DraftUtils.removeDraft(publishBean.getDraftIndex());
                                mAdapter.removeItem(position);
                                mAdapter.notifyDataSetChanged();
                                // After a delete the empty view is toggled from the adapter's
                                // remaining count, e.g. deleting the last of one draft leaves 0
                                // rows and shows it.
                                if (mAdapter.getItemCount() == 0) {
                                    findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.emptyView).setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void publishPicDraft(PublishBean publishBean) {
                        viewModel.publishPic(publishBean);
                    }

                    @Override
                    public void publishVideoDraft(PublishBean publishBean) {
                        viewModel.publishVideo(publishBean);
                    }
                });
                mAdapter.addItem(item);
                // Runs once per added row; a list of five drafts triggers five full refreshes.
                mAdapter.notifyDataSetChanged();

            }
            // Reached only when at least one draft was loaded, so the empty view is hidden here.
            findViewById(R.id.emptyView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        }


    }
}
