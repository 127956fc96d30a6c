/*
 * Shows a film's videos as a paged, refreshable list inside a dialog. initData reads the movie
 * code and highlighted position from the arguments, sizes the content area, binds the adapter to
 * the shared sidelights list, and asks the presenter for page one. The presenter answers through
 * the success and fail callbacks, which fill that list and set the error, empty and list views and
 * the refresh state. The pageNum field is shared by pull-to-refresh and load-more. Tapping an item
 * dismisses the dialog and reports the video to the listener set through setSidelightsListener.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AllSidelightsAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultSidelights;
import com.meldaren.wanxiangyy.presenter.SidelightsDialogFragmentPresenter;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.SidelightsDialogFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

public class SidelightsDialogFragment extends BaseDialogFragment<SidelightsDialogFragmentPresenter> implements SidelightsDialogFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rc_sidelights)
    RecyclerView rc_sidelights;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Next page to request; refresh resets it to 1, and it advances only after a full page of 10
     * arrives.
     */
    private int pageNum = 1;
    private String movieCode;
    /**
     * A value of -1 means no item is marked as playing; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int currentPosition = -1;
    private List<ResultSidelights> sidelights;
    private SidelightsListener sidelightsListener;
    private AllSidelightsAdapter allSidelightsAdapter;
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected SidelightsDialogFragmentPresenter createPresenter() {
        return new SidelightsDialogFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sidelights;
    }

    @Override
    protected void initData() {
        movieCode=getArguments().getString("movieCode");
        currentPosition=getArguments().getInt("currentPosition");
        ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();
        int height[] = ScreenUtils.getScreenSize(Objects.requireNonNull(getActivity()));
        // Sets the content height to the second screen-size entry minus 210 dp, so the list area
        // has a fixed height rather than wrapping its rows.
        layoutParams.height=height[1]-UIUtils.dp2px(getActivity(),210);
        ll_content.setLayoutParams(layoutParams);

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_sidelights.setLayoutManager(new LinearLayoutManager(getContext()));
        sidelights=new ArrayList<>();
        allSidelightsAdapter=new AllSidelightsAdapter(sidelights,getContext());

        // The position indexes sidelights, the same list the adapter shows. The dialog is
        // dismissed even when no listener is set.
        allSidelightsAdapter.setAllSidelightsListener(position -> {
            dismiss();
            if (sidelightsListener!=null){
                sidelightsListener.select(sidelights.get(position).getVideoUrl(),sidelights.get(position).getVideoPhoto(),position);
            }
        });
        rc_sidelights.setAdapter(allSidelightsAdapter);
        // The last argument is the page size of 10 that the success callbacks compare against to
        // decide whether more pages exist.
        mPresenter.findFilmVideo("1",movieCode,String.valueOf(pageNum),"10");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists, so its window can be made full width and content high,
        // with the default window background removed.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(null);
    }

    @OnClick(R.id.iv_close_detail)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close_detail) {
            dismiss();
        }
    }

    /**
     * Handles the first page and every refresh. With 10 videos, pageNum goes from 1 to 2 so the
     * next load-more asks for page 2. With 7 videos, load-more is turned off. The count label
     * shows the server's total plus a suffix.
     */
    @Override
    public void findFilmVideoSuccess(BaseModel<ResultHuaxu> resultHuaxu) {
        view_error.setVisibility(View.GONE);
        tv_count.setText(resultHuaxu.getData().getTotalNum()+"条");
        if (resultHuaxu.getData().getVideoList().size()==0){
            view_empty.setVisibility(View.VISIBLE);
            rc_sidelights.setVisibility(View.GONE);
        }else {
            view_empty.setVisibility(View.GONE);
            rc_sidelights.setVisibility(View.VISIBLE);
        }
        if (resultHuaxu.getData().getVideoList().size()==10){
            pageNum++;
            refresh.finishRefresh(true);
        }else {
            refresh.finishRefreshWithNoMoreData();
        }
        // Clearing first makes a refresh replace the list instead of appending a duplicate first
        // page.
        sidelights.clear();
        sidelights.addAll(resultHuaxu.getData().getVideoList());

        // Only an index inside the loaded page is marked. For example, position 12 with 10 rows
        // loaded is skipped, and load-more never marks it afterward.
        if (currentPosition!=-1&&currentPosition<sidelights.size()){
            sidelights.get(currentPosition).setPlaying(true);
        }
        allSidelightsAdapter.notifyDataSetChanged();
    }

    @Override
    public void findFilmVideoFail() {
        // The error view replaces both the empty view and the list. A failed refresh leaves
        // pageNum as it was.
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_sidelights.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    /**
     * Appends the next page. A full page of 10 keeps load-more enabled; a shorter page ends it.
     */
    @Override
    public void findMoreFilmVideoSuccess(BaseModel<ResultHuaxu> resultHuaxu) {
        if (resultHuaxu.getData().getVideoList().size()==10){
            pageNum++;
            refresh.finishLoadMore(true);
        }else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        sidelights.addAll(resultHuaxu.getData().getVideoList());

        // The insert starts at the old size. For example, 10 rows plus 10 new ones gives start 10
        // and count 10.
        allSidelightsAdapter.notifyItemRangeInserted(sidelights.size()-resultHuaxu.getData().getVideoList().size(),resultHuaxu.getData().getVideoList().size());
    }

    @Override
    public void findMoreFilmVideoFail() {
        // pageNum is not advanced, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);

    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener=new
            OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.findMoreFilmVideo("1",movieCode,String.valueOf(pageNum),"10");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting pageNum before the request makes the refresh fetch page 1, whose success
            // then replaces the list.
            pageNum=1;
            mPresenter.findFilmVideo("1",movieCode,String.valueOf(pageNum),"10");
        }
    };
    /**
     * Receives the chosen video's URL, its cover image and its index in the loaded list.
     */
    public interface SidelightsListener{
        void select(String url,String cover,int  position);
    }
    /**
     * Needs to be set before the user taps an item; without it, a tap only closes the dialog.
     */
    public void setSidelightsListener(SidelightsListener sidelightsListener) {
        this.sidelightsListener = sidelightsListener;
    }
}
