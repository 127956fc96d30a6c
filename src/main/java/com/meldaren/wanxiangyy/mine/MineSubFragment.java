/*
 * Shows a paged, pull-to-refresh list of content items for one list type (DYNAMIC by default, or
 * Like), fetched through MineSubViewModel and shown as FindListItem rows in a FlexibleAdapter.
 * Each request sends the current pageNum to getUserPushList. The infoList observer replaces or
 * appends rows, decides whether more pages exist, and stores the page marker the response returns.
 * Row callbacks send thumbs-up, follow, delete, sign-up and share actions to the view model and
 * patch the adapter in place. The item being shared is kept in shareBean and shareCover, so a
 * friend picked in SearchFriendsActivity can be sent that item in onActivityResult.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.discovery.items.FindListItem;
import com.meldaren.wanxiangyy.fragments.LazyLoadBaseFragment;
import com.meldaren.wanxiangyy.message.items.ListEmptyItem;
import com.meldaren.wanxiangyy.mine.viewmodel.MineSubViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineSubFragment extends LazyLoadBaseFragment{


    public static final Integer DYNAMIC = 1;  //动态
    private static final String TYPE = "type";
    /**
     * With this list type, un-thumbing a row (thumbType 2) removes it from the list.
     */
    public static final Integer Like = 3;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Read from the arguments in onCreate and falls back to DYNAMIC when the argument is absent.
     * It selects both the request and the row layout type.
     */
    int type = DYNAMIC;
    /**
     * The value "0" marks the first page: the observer clears old rows, finishes the refresh and
     * shows the empty placeholder only then. After each response it is replaced by the marker the
     * server returns.
     */
    private String pageNum = "0";
    /**
     * A response with fewer items than this marks the end of the data.
     */
    private final int pageSize = 10;
    MineSubViewModel viewModel;
    FlexibleAdapter<IFlexible> mFlexibleAdapter;

    /**
     * The type is stored in the arguments Bundle rather than a field, so it survives fragment
     * recreation and is read back in onCreate.
     */
    public static MineSubFragment newInstance(int type) {
        MineSubFragment fragment = new MineSubFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and created before initView, so setupViewModel can observe it.
        viewModel = new ViewModelProvider(this).get(MineSubViewModel.class);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE,DYNAMIC);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView(View rootView) {

        initViews();
        setupViewModel();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resets paging on every resume, so the observer clears the old rows and shows a fresh
        // first page.
        pageNum = "0";
        viewModel.getUserPushList(type,pageNum);
    }

    /**
     * Set by the observer after each page. It starts true so the first load-more request goes out.
     */
    private boolean isHasNext = true;
    private void initViews(){
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows are added only by the infoList observer.
        mFlexibleAdapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page whose marker the previous response stored in pageNum.
                if (isHasNext){
                    viewModel.getUserPushList(type,pageNum);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = "0";
                viewModel.getUserPushList(type,pageNum);
            }
        });
    }

    /**
     * The last item the user chose to share and its cover. They outlive the popup because the
     * friend picker returns its result later, in onActivityResult.
     */
    ResultInfoList.InfoListBean shareBean;
    String shareCover = "";
    private void setupViewModel(){
        viewModel.infoList.observe(this, new Observer<ResultInfoList>() {
            @Override
            public void onChanged(ResultInfoList resultInfoList) {
                // On the first page, old rows are cleared so a refresh replaces the list instead
                // of appending to it.
                if (TextUtils.equals(pageNum,"0")){
                    mFlexibleAdapter.clear();
                }
                if (resultInfoList.getContentList().size() > 0){
                    for (int i = 0; i < resultInfoList.getContentList().size(); i++) {
                        ResultInfoList.InfoListBean item = resultInfoList.getContentList().get(i);
                        // Tags each item with its page marker and its index within that page.
                        item.setIndexNum(pageNum);
                        item.setLocation(i);
                        int itemType;
                        // Rows get layout type 4 in the DYNAMIC list and 5 in any other list. The
                        // current user id goes to FindListItem as well.
                        if (type == DYNAMIC){
                            itemType = 4;
                        }else {
                            itemType = 5;
                        }
                        final FindListItem itemView =new FindListItem(getActivity(), item,itemType,SharedPreferencesUtils.getUserId());
                        itemView.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                            @Override
                            public void userThumbUp(String infoCode, int thumbType, int position) {
                                viewModel.userThumbUpInfo(infoCode, thumbType);
                                // In the Like list, thumbType 2 drops the row at the given
                                // position right away, without waiting for the server.
                                if (type == Like && thumbType == 2){
                                    mFlexibleAdapter.removeItem(position);
                                    mFlexibleAdapter.notifyDataSetChanged();
                                }
                                // The empty-list check runs only while a listener is attached. If
                                // the list is then empty, a single ListEmptyItem placeholder is
                                // added.
                                if (onDataEmptyListener != null){
                                    onDataEmptyListener.needRefresh();
                                    if (mFlexibleAdapter.getItemCount() == 0){
                                        mFlexibleAdapter.addItem(new ListEmptyItem());//添加一个就好了
                                        mFlexibleAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void userAttention(String uid, int type, int device) {
                                // The follow request uses the callback's own type parameter, which
                                // shadows the fragment's list type here.
                                viewModel.sendUserFollow(uid, type);
                                mFlexibleAdapter.notifyDataSetChanged();
                                if (onDataEmptyListener != null){
                                    onDataEmptyListener.needRefresh();
                                }
                            }

                            @Override
                            public void delete(String infoCode,int position) {
                                // The row is removed only in the DeleteListener callback, so it
                                // stays visible until the view model reports back.
                                viewModel.deleteMyPushContent(infoCode, position,new MineSubViewModel.DeleteListener() {
                                    @Override
                                    public void delete(int result) {
                                        mFlexibleAdapter.removeItem(position);
                                        mFlexibleAdapter.notifyDataSetChanged();
                                        if (onDataEmptyListener != null){
                                            onDataEmptyListener.needRefresh();
                                            if (mFlexibleAdapter.getItemCount() == 0){
                                                mFlexibleAdapter.addItem(new ListEmptyItem());//添加一个就好了
                                                mFlexibleAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void signUp(String infoCode,int position) {
                                // Sends "1" with the user id and info code. On success or fail the
                                // callbacks change the status on the captured item and notify with
                                // payload 1, so only that row is rebound. On delete the row is
                                // removed.
                                viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", infoCode, position, new MineSubViewModel.SignUpAppointmentListener() {
                                    @Override
                                    public void success(int position) {
                                        //success 报名成功  ，fail 报名被拒 ，delete 取消或者删除报名，刷新item位置
                                        item.setSignUpStatus("0");
                                        mFlexibleAdapter.notifyItemChanged(position, 1);
                                    }

                                    @Override
                                    public void fail(int position) {
                                        item.setSignUpStatus("2");
                                        mFlexibleAdapter.notifyItemChanged(position, 1);
                                    }

                                    @Override
                                    public void delete(int position) {
                                        mFlexibleAdapter.removeItem(position);
                                        mFlexibleAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void share(int position) {
                                // Stored before the request so onActivityResult can rebuild the
                                // message if the user later picks a friend from the search screen.
                                shareBean = item;
                                shareCover = itemView.getCover();
                                // Items of type "4" are shared with the movie name and appointment
                                // time as the description and kind "7". All other items use their
                                // info content and kind "5".
                                if (TextUtils.equals(item.getType(), "4")){
                                    viewModel.getShareInfo("@"+item.getUserName(),"电影名:"+item.getMovieName()+"\n时间："+item.getAppointmentTime(),SharedPreferencesUtils.getUserId(),"7","","","",item.getInfoCode(),"","", new MineSubViewModel.ShareListener() {
                                        @Override
                                        public void success(BaseModel<ResultShare> model, String title, String desc) {
                                            showShareWindow(model.getData(),title,desc,item,itemView.getCover());
                                        }
                                    });
                                }else {
                                    viewModel.getShareInfo("@"+item.getUserName(),item.getInfoContent(),SharedPreferencesUtils.getUserId(),"5","","","",item.getInfoCode(),"","", new MineSubViewModel.ShareListener() {
                                        @Override
                                        public void success(BaseModel<ResultShare> model, String title, String desc) {
                                            showShareWindow(model.getData(),title,desc,item,itemView.getCover());
                                        }
                                    });
                                }

                            }
                        });
                        mFlexibleAdapter.addItem(itemView);
                    }
                    // One full refresh after the loop instead of one per added row.
                    mFlexibleAdapter.notifyDataSetChanged();
                }else {
                    // An empty first page shows the placeholder. An empty later page adds nothing.
                    if (TextUtils.equals(pageNum,"0")){
                        mFlexibleAdapter.addItem(new ListEmptyItem());
                        mFlexibleAdapter.notifyDataSetChanged();
                    }
                }
                // For example, a page of 10 items sets isHasNext true and a page of 7 sets it
                // false. On the first page finishLoadMore is used even for a short page. The next
                // load-more then reaches finishLoadMoreWithNoMoreData through the false flag.
                isHasNext = resultInfoList.getContentList().size() >= pageSize;
                if (isHasNext || TextUtils.equals(pageNum,"0")){
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                if (TextUtils.equals(pageNum,"0")){
                    refreshLayout.finishRefresh();
                }

                // Must stay last, because the checks above compare against the marker of the page
                // just shown. The next load-more sends the new marker.
                pageNum = resultInfoList.getIndexNum();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only needRefresh is called in this class; the two empty callbacks are left to the
     * implementer.
     */
    public interface onDataEmptyListener{
        void onPushEmpty(boolean empty);
        void onLikeEmpty(boolean empty);
        void needRefresh();
    }
    MineSubFragment.onDataEmptyListener onDataEmptyListener;

    public void setOnDataEmptyListener(MineSubFragment.onDataEmptyListener onDataEmptyListener) {
        this.onDataEmptyListener = onDataEmptyListener;
    }


    /**
     * 分享
     */
    final void showShareWindow(ResultShare model, String title, String desc, ResultInfoList.InfoListBean item,String cover) {
        // A user with no stored id is sent to the login screen instead of seeing the popup.
        if (SharedPreferencesUtils.getUserId().isEmpty()){
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The two share buttons differ only in the boolean flag passed to shareWeb. Both use the
        // movie vertical picture for type "4" items and the row cover for all others.
        view.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (item!=null){
                WxShareUtils.shareWeb(getContext(),"YOUR_WX_APP_ID",model.getShareUrl(),title,desc,
                        BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo),
                        true,TextUtils.equals(item.getType(), "4")?item.getMovieVerticalPic():cover);
            }
        });
        view.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (item!=null){
                WxShareUtils.shareWeb(getContext(),"YOUR_WX_APP_ID",model.getShareUrl(),title,desc,
                        BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo),
                        false,TextUtils.equals(item.getType(), "4")?item.getMovieVerticalPic():cover);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v-> popupWindow.dismiss());
        // Copies the share URL as plain text to the clipboard, then closes the popup.
        view.findViewById(R.id.ll_link).setOnClickListener(view1 -> {
            ClipboardManager clipboardManager= (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", model.getShareUrl());
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();
        });
        // Both friend buttons open the friend search with request code 100. onActivityResult then
        // sends the stored shareBean to the chosen friend.
        view.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(MineSubFragment.this,100);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(MineSubFragment.this,100);
            popupWindow.dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list starts empty and is bound to the adapter before it is filled. The click
        // listener reads it by position, so it must hold the same entries the adapter shows.
        List<ResultShare.FriendUser> userList = new ArrayList<>();
        FriendsAdapter adapter = new FriendsAdapter(getContext(),userList);
        recyclerView.setAdapter(adapter);
        // Type "4" items are sent as an appointment with movie details. All others are sent as
        // dynamic content with the share title, description and cover.
        adapter.setFriendsListener(position->{
            if (item!=null){
                if (!TextUtils.equals(item.getType(), "4")) {
                    PrivateChatActivity.startActivityWithDynamic(getContext(),userList.get(position).getFollowUserId(),
                            userList.get(position).getFollowNickName(), userList.get(position).getFollowUserLogo(),
                            item.getInfoCode(), title, desc, cover);
                }else {
                    PrivateChatActivity.startActivityWithAppointment(getContext(),userList.get(position).getFollowUserId(),
                            userList.get(position).getFollowNickName(), userList.get(position).getFollowUserLogo(), item.getInfoCode(),
                            item.getUserName(),item.getMovieName(),item.getMovieVerticalPic(),item.getAppointmentTime());
                }
            }
            popupWindow.dismiss();
        });
        userList.clear();
        userList.addAll(model.getFollowList());
        adapter.notifyDataSetChanged();
        // The whole friends row is hidden when the follow list is empty.
        view.findViewById(R.id.fl_friends).setVisibility(userList.size()==0 ? View.GONE : View.VISIBLE);
        //设置软键盘不会挡住popupwindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With focusable, a background drawable and outside touch together, a touch outside the
        // popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true); //设置PopupWindow可触摸

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Undoes the 0.5 dimming applied right after showAtLocation, however the popup is closed.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so the fragment must be attached;
        // requireNonNull throws otherwise.
        final WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 100 with result code 101, non-null data and a stored
        // shareBean. The friend comes from the userId, nickName and userLogo extras. For non-"4"
        // items the title is rebuilt as "@" plus the user name, matching the share request.
        if (requestCode == 100 && resultCode == 101){
            if (data!=null){
                if (shareBean!=null){
                    if (!TextUtils.equals(shareBean.getType(), "4")) {
                        PrivateChatActivity.startActivityWithDynamic(getContext(),data.getStringExtra("userId"),
                                data.getStringExtra("nickName"), data.getStringExtra("userLogo"),
                                shareBean.getInfoCode(), "@"+shareBean.getUserName(), shareBean.getInfoContent(), shareCover);
                    }else {
                        PrivateChatActivity.startActivityWithAppointment(getContext(),data.getStringExtra("userId"),
                                data.getStringExtra("nickName"), data.getStringExtra("userLogo"), shareBean.getInfoCode(), shareBean.getUserName(),
                                shareBean.getMovieName(), shareBean.getMovieVerticalPic(), shareBean.getAppointmentTime());
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
