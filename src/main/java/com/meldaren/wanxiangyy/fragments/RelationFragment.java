/*
 * Shows one of five user-relation lists, picked by a type argument, in a pull-to-refresh
 * RecyclerView; the friends list also gets a search box and an invitation-sharing flow. initData
 * reads the type, wires the listeners and asks the presenter for the first page. The presenter
 * answers through the RelationFragmentView callbacks, which replace or extend the shared users
 * list and settle the refresh layout. indexNum carries the paging cursor from each response into
 * the next load-more request. A search hides the paged list behind a separate result list until
 * the query text is cleared, and the invitation path ends in popups that share the link, copy it,
 * or save a QR card as a PNG.
 */
package com.meldaren.wanxiangyy.fragments;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.MineFriendsAdapter;
import com.meldaren.wanxiangyy.adapter.SearchMineFriendsAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.presenter.RelationFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.RelationFragmentView;
import com.meldaren.wanxiangyy.weight.RemindShareQrDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Create instances through newInstance so the type argument is present. Without arguments,
 * initData keeps the TYPE_FRIEND default.
 */
public class RelationFragment extends BaseFragment<RelationFragmentPresenter> implements RelationFragmentView {


    @BindView(R.id.rc_friends)
    RecyclerView rc_friends;

    @BindView(R.id.view_error)
    View view_error;

    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The backing list of selectFriendsAdapter. It is only mutated in place (clear, addAll,
     * element setters), never reassigned, because the adapter was built over this same instance
     * and would stop seeing changes.
     */
    private List<ResultShare.FriendUser> users;
    /**
     * Backing list for searchSelectFriendsAdapter, refilled in place on each search result for the
     * same reason as users.
     */
    private List<ResultSearchFriends.SearchFriend> friends;


    private MineFriendsAdapter selectFriendsAdapter;
    private SearchMineFriendsAdapter searchSelectFriendsAdapter;

    /**
     * The five TYPE_ values 1 to 5 are stored under PARAM_TYPE. They select which presenter query
     * runs on first load, refresh and load-more.
     */
    public static final int TYPE_FRIEND = 0x1;

    public static final int TYPE_ATTENTION = 0x2;

    public static final int TYPE_FAN = 0x3;

    public static final int TYPE_BE_LOOKED = 0x4;

    public static final int TYPE_LOOKED = 0x5;


    /**
     * Used when the fragment has no arguments; newInstance always supplies one.
     */
    private int type = TYPE_FRIEND;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ralations;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    public static final String PARAM_TYPE = "type";



    @Override
    protected RelationFragmentPresenter createPresenter() {
        return new RelationFragmentPresenter(this);
    }

    /**
     * Stores the type in the arguments Bundle instead of a field, so it is read back in initData
     * after the fragment is recreated.
     */
    public static RelationFragment newInstance(int type) {
        RelationFragment fragment = new RelationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.fl_edit)
    FrameLayout fl_edit;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.rc_search_friends)
    RecyclerView rc_search_friends;

    @BindView(R.id.fl_search)
    FrameLayout fl_search;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Paging cursor sent to the presenter. It is reset to "0" before every first-page request and
     * replaced by the server's getIndexNum value after each successful page, so load-more
     * continues from where the last response ended.
     */
    private String indexNum = "0";

    @Override
    protected void initData() {

        // A missing Bundle keeps the default type; a Bundle without the key would yield getInt's
        // default of 0, which matches no case below.
        if(getArguments() != null){
            type = getArguments().getInt(PARAM_TYPE);
        }

        // Only the friends list offers search, so the search bar is hidden for every other type.
        if(type == TYPE_FRIEND){
            fl_edit.setVisibility(View.VISIBLE);
        }else {
            fl_edit.setVisibility(View.GONE);
        }

        et_search.setOnEditorActionListener(editorActionListener);
        et_search.addTextChangedListener(textWatcher);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        rc_friends.setLayoutManager(new LinearLayoutManager(getContext()));
        users = new ArrayList<>();
        selectFriendsAdapter = new MineFriendsAdapter(users,getContext());
        // Both list adapters are set up before the first query is sent, so the success callbacks
        // always find non-null lists and adapters.
        selectFriendsAdapter.setFriendsListener(new MineFriendsAdapter.FriendsListener() {
            @Override
            public void friendSelect(String entId,String logo, String name) {
                OthersActivity.startActivity(getContext(),entId);
            }

            @Override
            public void attention(int position,String userId) {
                // Sends "2" when the row is currently followed ("1") and "1" otherwise, along with
                // the row position. sendUgcUserFollowSuccess later uses that position to update
                // the same row.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(),userId,users.get(position).getUserIsFollow().equals("1") ? "2": "1","1",position);
            }

            @Override
            public void invitation() {
                // Both storage permissions are needed before asking for the invitation link,
                // because the QR option later writes a PNG to external storage. Otherwise they are
                // requested with code 101, which onRequestPermissionsResult matches.
                if((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
                    mPresenter.inviteFriendLink(SharedPreferencesUtils.getUserId());
                }else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},101);
                }
            }
        });
        rc_friends.setAdapter(selectFriendsAdapter);

        rc_search_friends.setLayoutManager(new LinearLayoutManager(getContext()));
        friends = new ArrayList<>();
        searchSelectFriendsAdapter = new SearchMineFriendsAdapter(friends,getContext());
        searchSelectFriendsAdapter.setFriendsListener((entId, logo, name) -> {
            OthersActivity.startActivity(getContext(),entId);
        });
        rc_search_friends.setAdapter(searchSelectFriendsAdapter);

        // Each branch resets the cursor to "0" and requests the first page of the list for this
        // type. The default branch sends nothing, so an unknown type leaves the list empty.
        switch (type){
            case TYPE_FRIEND:
                indexNum = "0";
                mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(),indexNum,"");
                break;
            case TYPE_ATTENTION:
                indexNum = "0";
                mPresenter.getFollowList(indexNum);
                break;
            case TYPE_FAN:
                indexNum = "0";
                mPresenter.queryUserFansList(indexNum);
                break;
            case TYPE_BE_LOOKED:
                indexNum = "0";
                mPresenter.queryUserBeLookList(indexNum);
                break;
            case TYPE_LOOKED:
                indexNum = "0";
                mPresenter.queryUserLookList(indexNum);
                break;
            default:
                break;
        }

        // Blank queries are ignored; results arrive in getAndSearchUserFriendSuccess, which swaps
        // the search list in.
        iv_search.setOnClickListener(v -> {
            if(et_search.getText().toString().length() > 0){
                mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(),et_search.getText().toString(),"");
            }
        });
    }




    @Override
    public void queryUserFriendListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        // The cursor is saved before anything else so the next onLoadMore continues after this
        // page.
        indexNum = friendsBaseModel.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        view_empty.setVisibility(View.GONE);
        rc_friends.setVisibility(View.VISIBLE);
        // Ten items is treated as a full page. For example, 7 items marks the list as having no
        // more data, while 10 keeps load-more enabled.
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishRefreshWithNoMoreData();
        }else {
            refresh.finishRefresh(true);
        }
        users.clear();
        // A synthetic entry with type 1 is put first, ahead of the fetched friends. Adapter
        // positions therefore run one ahead of the server list, and positions passed back by the
        // adapter index into users directly.
        ResultShare.FriendUser friendUser = new ResultShare.FriendUser();
        friendUser.setType(1);
        users.add(friendUser);
        users.addAll(friendsBaseModel.getData().getFollowList());
        selectFriendsAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the list is hidden behind the error view and the refresh indicator is stopped
     * with a failure state.
     */
    @Override
    public void queryUserFriendListFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_friends.setVisibility(View.GONE);
    }

    @Override
    public void queryMoreUserFriendListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        indexNum = friendsBaseModel.getData().getIndexNum();
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore(true);
        }
        users.addAll(friendsBaseModel.getData().getFollowList());
        // The insert range starts at the old size. For example, with 11 rows and 10 new items,
        // users grows to 21 and rows 11 to 20 are announced.
        selectFriendsAdapter.notifyItemRangeInserted(users.size() - friendsBaseModel.getData().getFollowList().size(),friendsBaseModel.getData().getFollowList().size());
    }

    @Override
    public void queryMoreUserFriendListFail() {
        // Only the load-more footer is reset; rows already shown stay visible.
        refresh.finishLoadMore(false);
    }

    @Override
    public void getAndSearchUserFriendSuccess(BaseModel<ResultSearchFriends> friendsBaseModel, String search) {
        // The match string is handed to the adapter before the data changes, so the rebind already
        // uses the new query.
        searchSelectFriendsAdapter.setMatch(search);
        friends.clear();
        friends.addAll(friendsBaseModel.getData().getFriendList());
        searchSelectFriendsAdapter.notifyDataSetChanged();
        // The search panel replaces the whole refresh layout; afterTextChanged switches them back
        // when the box is emptied.
        fl_search.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        if(friends.size() == 0){
            ll_empty.setVisibility(View.VISIBLE);
            rc_search_friends.setVisibility(View.GONE);
        }else {
            ll_empty.setVisibility(View.GONE);
            rc_search_friends.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFollowListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        // Unlike the friends list, this list has no synthetic first row, so an empty response
        // shows view_empty.
        indexNum = friendsBaseModel.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        if(friendsBaseModel.getData().getFollowList().size() == 0){
            view_empty.setVisibility(View.VISIBLE);
            rc_friends.setVisibility(View.GONE);
        }else {
            view_empty.setVisibility(View.GONE);
            rc_friends.setVisibility(View.VISIBLE);
        }
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishRefreshWithNoMoreData();
        }else {
            refresh.finishRefresh(true);
        }
        users.clear();
        users.addAll(friendsBaseModel.getData().getFollowList());
        selectFriendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFollowListFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_friends.setVisibility(View.GONE);
    }

    @Override
    public void getMoreFollowListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        indexNum = friendsBaseModel.getData().getIndexNum();
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore(true);
        }
        users.addAll(friendsBaseModel.getData().getFollowList());
        // Same insert-range arithmetic as queryMoreUserFriendListSuccess, without the header
        // offset, since that row is only added to the friends list.
        selectFriendsAdapter.notifyItemRangeInserted(users.size() - friendsBaseModel.getData().getFollowList().size(),friendsBaseModel.getData().getFollowList().size());
    }

    @Override
    public void getMoreFollowListFail() {
            refresh.finishLoadMore(false);
    }

    @Override
    public void queryUserFansListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        // Mirrors getFollowListSuccess for the fans list, with the same 10-item page rule and
        // empty view.
        indexNum = friendsBaseModel.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        if(friendsBaseModel.getData().getFollowList().size() == 0){
            view_empty.setVisibility(View.VISIBLE);
            rc_friends.setVisibility(View.GONE);
        }else {
            view_empty.setVisibility(View.GONE);
            rc_friends.setVisibility(View.VISIBLE);
        }
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishRefreshWithNoMoreData();
        }else {
            refresh.finishRefresh(true);
        }
        users.clear();
        users.addAll(friendsBaseModel.getData().getFollowList());
        selectFriendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryUserFansListFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_friends.setVisibility(View.GONE);
    }

    @Override
    public void queryMoreUserFansListSuccess(BaseModel<ResultFriends> friendsBaseModel) {
        indexNum = friendsBaseModel.getData().getIndexNum();
        if(friendsBaseModel.getData().getFollowList().size() < 10){
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore(true);
        }
        users.addAll(friendsBaseModel.getData().getFollowList());
        selectFriendsAdapter.notifyItemRangeInserted(users.size() - friendsBaseModel.getData().getFollowList().size(),friendsBaseModel.getData().getFollowList().size());
    }

    @Override
    public void queryMoreUserFansListFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void sendUgcUserFollowSuccess(String state,int position) {
        // Any state other than "1" is stored as "0", so the next tap on the row sends "1" again.
        if(state.equals("1")){
            users.get(position).setUserIsFollow("1");
        }else {
            users.get(position).setUserIsFollow("0");
        }
        // The payload argument asks the adapter for a partial rebind of that row instead of a full
        // one.
        selectFriendsAdapter.notifyItemChanged(position,1);
    }

    @Override
    public void inviteFriendLinkSuccess(BaseModel<ResultInvitation> stringBaseModel) {
        // The popup is built only once the server has returned the invitation data that every
        // share option needs.
        showInvitationWindow(stringBaseModel.getData());
    }


    /**
     * The popup's button listeners close over resultInvitation, so every action uses the link and
     * logo from this one response.
     */
    private void showInvitationWindow(ResultInvitation resultInvitation){
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popwindow_invitation, null);
        // 设置按钮的点击事件

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            // The ll_weixin row passes true and the ll_pyq row passes false; every other argument,
            // including the share URL, title, description and bundled logo, is identical.
            WxShareUtils.shareWeb(getContext(),"YOUR_WX_APP_ID",resultInvitation.getShareUrl(),
                    "快来《约影》和我一起玩耍",
                    "@"+ SharedPreferencesUtils.getNiceName()+"\n约影-用影视连接你我",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo),true,resultInvitation.getLogo());
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            WxShareUtils.shareWeb(getContext(),"YOUR_WX_APP_ID",resultInvitation.getShareUrl(),
                    "快来《约影》和我一起玩耍",
                    "@"+ SharedPreferencesUtils.getNiceName()+"\n约影-用影视连接你我",
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo),false,resultInvitation.getLogo());
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_link).setOnClickListener(v -> {
            // The share URL is copied as plain text; the "Label" string is only the clip
            // description.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("Label", resultInvitation.getShareUrl());
            cm.setPrimaryClip(clip);
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_rq).setOnClickListener(v -> {
            // The dismiss listener runs first and restores full alpha, and then showSharePic dims
            // the window again. Reversing the order would leave the new popup over an undimmed
            // window.
            popupWindow.dismiss();
            showSharePic(resultInvitation);
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // A background drawable is set so the popup can be dismissed by outside touches and by
        // back; ColorDrawable(0) keeps it fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Every way of closing the popup (buttons, outside touch, back) goes through this
        // listener, so the dim is always undone.
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);

        });
        // Anchored to the bottom of the screen, full width, and height taken from the inflated
        // layout.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void showSharePic(ResultInvitation resultInvitation){
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popwindow_share_pic, null);
        // 设置按钮的点击事件

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card view that gets rendered to an image; it has to be laid out on screen before
        // loadBitmapFromView can measure it.
        View ll_view = contentView.findViewById(R.id.ll_view);
        contentView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            // The share runs only through RemindShareQrDialog's callback, and only then is the
            // card saved and read back as a bitmap. Both share rows pass the same arguments except
            // the "0" and "1" dialog argument and the final boolean.
            new RemindShareQrDialog(getContext(), "0",
                    () -> WxShareUtils.sharePic(getContext(),"YOUR_WX_APP_ID",getBitmap(saveBitmap(ll_view)),true)).show();
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            new RemindShareQrDialog(getContext(), "1",
                    () -> WxShareUtils.sharePic(getContext(),"YOUR_WX_APP_ID",getBitmap(saveBitmap(ll_view)),false)).show();
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        contentView.findViewById(R.id.ll_save).setOnClickListener(v -> {
            // Saving reads the returned path, so the toast is shown only when saveBitmap
            // returned a path.
            if (!saveBitmap(ll_view).isEmpty()) {
                ToastUtil.show("已保存至本地相册");
            }
            popupWindow.dismiss();
        });
        ImageView iv_qr = contentView.findViewById(R.id.iv_qr);
        // The QR image, name, profession and avatar are filled in before the popup is shown, so
        // the rendered card contains them once loaded.
        ImageLoader.loadImage(resultInvitation.getQrUrl(),iv_qr);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        tv_name.setText(resultInvitation.getNickName());
        TextView tv_introduction = contentView.findViewById(R.id.tv_introduction);
        CircleImageView iv_head = contentView.findViewById(R.id.iv_head);
        tv_introduction.setText(resultInvitation.getProfession());
        ImageLoader.loadHeadImage(resultInvitation.getUserLogo(),iv_head);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);

        });
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }

    /**
     * Reads the image bounds first, then decodes the whole file and returns a copy scaled to those
     * same bounds. For example, a 720x1280 PNG comes back as 720x1280.
     */
    public static Bitmap getBitmap(String picPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int sampleSize = 0;
        options.inJustDecodeBounds = false;
        // BitmapFactory treats an inSampleSize of 1 or less as 1, so the second decode keeps full
        // resolution.
        options.inSampleSize = sampleSize;

        // On an empty path or an unreadable file the decode yields null, and so does this method.
        Bitmap decoded = BitmapFactory.decodeFile(picPath, options);
        if (decoded == null) {
            return null;
        }
        WeakReference<Bitmap> weak = new WeakReference<>(decoded);
        // The scaled copy has the same size as the decoded image.
        Bitmap bitmap = Bitmap.createScaledBitmap(weak.get(), imageWidth, imageHeight, true);

        return bitmap;
    }

    /**
     * Renders the view to an ARGB bitmap and writes it as a timestamp-named PNG in the external
     * storage root. It returns the absolute path, or "" when storage is not mounted or writing
     * fails.
     */
    private String saveBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(1024 * 1024);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap mBitmap = loadBitmapFromView(v);
        String path = "";
        try {
            // The not-mounted case throws into the catch below, so it is handled the same way as a
            // write failure.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                // The current time in milliseconds gives each save its own file name, so repeated
                // saves never overwrite one another.
                File file = new File(sdCardDir,
                        Calendar.getInstance().getTimeInMillis() + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                // The path is assigned only after the file is written, so a file that cannot be
                // created or written still leaves the result as "".
                path = file.getAbsolutePath();
                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so it shows up in the gallery.
                // getContext must be non-null here, or requireNonNull throws inside the try and
                // the path is still returned.
                Objects.requireNonNull(getContext()).sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                        , uri));
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the save succeeded, so the drawing cache enabled above is always
        // released.
        v.destroyDrawingCache();
        return path;
    }

    /**
     * The view must already have non-zero width and height, since Bitmap.createBitmap rejects zero
     * dimensions.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mBitmap);
        c.drawColor(Color.WHITE);
        // Re-lays the view at the origin with its current size, so it draws from the top-left
        // corner of the bitmap.
        view.layout(0, 0, w, h);
        view.draw(c);
        return mBitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 is the one used in the invitation callback. The result arrays are not examined
        // before the link is requested.
        if(requestCode == 101){
            mPresenter.inviteFriendLink(SharedPreferencesUtils.getUserId());
        }
    }

    //更改透明度
    public void setBackgroundAlpha(float alpha) {
        // Alpha 0.5 dims the whole activity window behind a popup, and 1.0 restores it. It needs
        // an attached activity, since getActivity is dereferenced directly.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves their default handling in place.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if(et_search.getText().toString().length() > 0){
                    mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(),et_search.getText().toString(),"");
                }
                // Returns true even for an empty query, so the search key does nothing else while
                // the box is blank.
                return true;
            }
            return false;
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the text is the only way back from the search panel to the paged list; the
            // list keeps its old contents and is not reloaded.
            if(s.toString().length() == 0){
                refresh.setVisibility(View.VISIBLE);
                fl_search.setVisibility(View.GONE);
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more sends the cursor saved by the last successful page without resetting it;
            // answers return through the queryMore and getMore callbacks, which append instead of
            // replacing.
            switch (type){
                case TYPE_FRIEND:
                    mPresenter.queryMoreUserFriendList(SharedPreferencesUtils.getUserId(),indexNum,"");
                    break;
                case TYPE_ATTENTION:
                    mPresenter.getMoreFollowList(indexNum);
                    break;
                case TYPE_FAN:
                    mPresenter.queryMoreUserFansList(indexNum);
                    break;
                case TYPE_BE_LOOKED:
                    mPresenter.queryMoreUserBeLookList(indexNum);
                    break;
                case TYPE_LOOKED:
                    mPresenter.queryMoreUserLookList(indexNum);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh repeats the first-load requests from initData, resetting the cursor
            // to "0" so the success callbacks replace the list.
            switch (type){
                case TYPE_FRIEND:
                    indexNum = "0";
                    mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(),indexNum,"");
                    break;
                case TYPE_ATTENTION:
                    indexNum = "0";
                    mPresenter.getFollowList(indexNum);
                    break;
                case TYPE_FAN:
                    indexNum = "0";
                    mPresenter.queryUserFansList(indexNum);
                    break;
                case TYPE_BE_LOOKED:
                    indexNum = "0";
                    mPresenter.queryUserBeLookList(indexNum);
                    break;
                case TYPE_LOOKED:
                    indexNum = "0";
                    mPresenter.queryUserLookList(indexNum);
                    break;
                default:
                    break;
            }
        }
    };
}
