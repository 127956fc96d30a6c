/*
 * Shows a two-column grid of recommended movies for one movieTvType, plus a recently-watched card,
 * and turns a tap on either into a screening room, a VIP prompt or a WeChat purchase. The
 * presenter loads pages keyed by the server-returned indexNum cursor and reports back through the
 * view callbacks, which swap the list contents and the empty and error views. The selection
 * handlers share currentPosition (-1 meaning the play record) and selectMovie, so the pay-channel,
 * pay-order and pay-result steps must run in that order for the same movie. Payment and VIP
 * outcomes arrive as EventBus events, so the fragment registers in initData and unregisters in
 * onDestroy. A successful room creation enters the NIM chat room before ProjectionActivity opens.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.CreateCinemaMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventOpenVip;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.presenter.CreateCinemaRecommendFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WXPayUtil;
import com.meldaren.wanxiangyy.views.CreateCinemaRecommendFragmentView;
import com.meldaren.wanxiangyy.weight.BuyByWechatMovieDialog;
import com.meldaren.wanxiangyy.weight.BuyMovieDialog;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionVipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateCinemaRecommendFragment extends BaseFragment<CreateCinemaRecommendFragmentPresenter> implements CreateCinemaRecommendFragmentView {

    /**
     * Grid of recommended movies; hidden when a first-page load returns nothing or fails.
     */
    @BindView(R.id.rc_movies)
    RecyclerView rc_movies;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Card for the play record. Clicking it runs the same selection rules as a grid item, with -1
     * standing for the play record wherever a position is needed.
     */
    @BindView(R.id.card_history)
    CardView card_history;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.iv_history)
    ImageView iv_history;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Backing list shared with the adapter. It is replaced in full on refresh and appended on load
     * more, so positions passed to the listeners index into it.
     */
    private List<ResultHotMovie.Movie> movies;
    private CreateCinemaMovieAdapter createCinemaMovieAdapter;

    /**
     * Paging cursor sent to the presenter. It is reset to "0" for a fresh first page and
     * overwritten with the server's next value after every successful load.
     */
    private String indexNum = "0";
    /**
     * Category read from the fragment arguments in initData and sent with every list request.
     */
    private String movieTvType;

    /**
     * Only the first load of this fragment instance shows the loading dialog; later loads rely on
     * the refresh header.
     */
    private boolean isFirst = true;

    /**
     * Index into movies of the movie being paid for, or -1 for playRecord. It travels through
     * getPayChannel and appPayMovie so their callbacks know which movie is meant.
     */
    private int currentPosition;

    /**
     * Play record from the latest first-page result; null hides the history card.
     */
    private ResultHotMovie.Movie playRecord;



    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_cinema_tab;
    }

    @Override
    protected CreateCinemaRecommendFragmentPresenter createPresenter() {
        // The presenter gets this fragment as its view, so every load and pay result comes back
        // through the callbacks below.
        return new CreateCinemaRecommendFragmentPresenter(this);
    }


    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, and initData can run again for
        // the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // Load more is switched off here; pull-to-refresh is the only gesture this method enables.
        refresh.setEnableLoadMore(false);

        // Needs arguments on the fragment; getArguments() returning null would throw here.
        movieTvType = getArguments().getString("movieTvType");


        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rc_movies.setLayoutManager(gridLayoutManager);
        rc_movies.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext())));
        movies = new ArrayList<>();
        createCinemaMovieAdapter = new CreateCinemaMovieAdapter(getContext(), movies);
        createCinemaMovieAdapter.setSelectListener(movieSelectListener);
        rc_movies.setAdapter(createCinemaMovieAdapter);

        // Both dialogs are created here and reused: buyMovieDialog is shown to non-members before
        // payment, buyByWechatMovieDialog lists the pay channels.
        buyMovieDialog = new BuyMovieDialog(getContext());
        buyMovieDialog.setBuyMovieListener(buyMovieListener);

        buyByWechatMovieDialog = new BuyByWechatMovieDialog(getContext());
        buyByWechatMovieDialog.setPayListener(payListener);

        // Always start from the first page so the result replaces the list.
        indexNum = "0";
        if (isFirst) {
            showLoadingDialog("加载中···");
        }
        isFirst = false;
        // The user id comes from SharedPreferences and is "" when none is stored.
        mPresenter.findRecommendMovie(
                (String)SharedPreferencesUtils.getParam(
                        BaseContent.USERID,""),
                movieTvType,
                indexNum);

    }
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Continues from the cursor left by the last success; the result goes to
            // findMoreHotMovieSuccess or findMoreHotMovieFail.
            mPresenter.findMoreRecommendMovie((String)SharedPreferencesUtils.getParam(
                    BaseContent.USERID,""),movieTvType, indexNum);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Resetting the cursor makes the reply a first page, which findHotMovieSuccess uses to
            // replace the list.
            indexNum = "0";
            mPresenter.findRecommendMovie(
                    (String) SharedPreferencesUtils.getParam(
                            BaseContent.USERID,""),
                    movieTvType,
                    indexNum);
        }
    };



    /**
     * Handles a first page, from initData, pull-to-refresh or a completed purchase.
     */
    @Override
    public void findHotMovieSuccess(BaseModel<ResultHotMovie> baseModel) {
        dissMissDialog();
        indexNum = baseModel.getData().getIndexNum();
        playRecord = baseModel.getData().getPlayRecord();
        // The empty view shows only when there is neither a play record nor any movie; a play
        // record alone keeps the list area visible.
        if ( playRecord== null&&baseModel.getData().getMovieList().size()==0){
            view_empty.setVisibility(View.VISIBLE);
            rc_movies.setVisibility(View.GONE);
        }else{
            view_empty.setVisibility(View.GONE);
            rc_movies.setVisibility(View.VISIBLE);
        }

       if (playRecord == null){
            card_history.setVisibility(View.GONE);
        }else{
            card_history.setVisibility(View.VISIBLE);
            ImageLoader.loadBannerImage(playRecord.getMoviePic(), iv_history);
            tv_name.setText(getResources().getString(R.string.recently_watch)+"："+playRecord.getMovieName());
        }
        view_error.setVisibility(View.GONE);

        // Fewer than 20 items marks the last page: 12 movies ends with no more data, while exactly
        // 20 leaves paging open.
        if (baseModel.getData().getMovieList().size()<20){
            refresh.finishRefreshWithNoMoreData();
        }else{
            refresh.finishRefresh(true);
        }
        // Clearing before adding makes a refresh replace the list rather than append to it.
        movies.clear();
        movies.addAll(baseModel.getData().getMovieList());
        createCinemaMovieAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.card_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.card_history:
                if (playRecord!=null){
                    // A title with episodes opens the episode picker, whose choice returns through
                    // tvListener.
                    if (playRecord.getTvList().size()>0){
                        TvSelectTopDialogFragment tvSelectDialogFragment =
                                new TvSelectTopDialogFragment();
                        Bundle bundle = new Bundle();
                        tvSelectDialogFragment.setTvListener(tvListener);
                        bundle.putSerializable("movie", playRecord);
                        tvSelectDialogFragment.setArguments(bundle);
                        tvSelectDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");

                    }else{
                        // movieFree "1" is for members only, where MEMBER "1" marks a member.
                        if (playRecord.getMovieFree().equals("1")) {
                            if (!Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                                // Confirming opens OpenVipActivity with the movie code and type
                                // "1"; when VIP is later granted, receiveOpenVip picks that code
                                // up and creates the room.
                                new RemindProjectionVipDialog(getContext(), () -> {
                                    Intent intent = new Intent(getContext(), OpenVipActivity.class);//创建Intent。
                                    intent.putExtra("movieCode", playRecord.getMovieCode());
                                    intent.putExtra("type", "1");
                                    startActivity(intent);//启动Intent
                                }).show();
                            } else {
                                showLoadingDialog("创建中...");
                                mPresenter.createMovieRoom(
                                        (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), playRecord.getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                            }

                        } else if (playRecord.getMovieFree().equals("2")) {
                            // isBuy maps to an action: "1" gives 0 and creates the room at once;
                            // "0" gives 1 and "2" gives 2, and both go to payment. Any other value
                            // leaves -1 and nothing happens.
                            int action = -1;

                            switch (playRecord.getIsBuy()) {
                                case "0":
                                    action = 1;
                                    break;
                                case "1":
                                    action = 0;
                                    break;
                                case "2":
                                    action = 2;
                                    break;
                            }
                            switch (action) {
                                case 0:
                                    showLoadingDialog("创建中...");
                                    mPresenter.createMovieRoom(
                                            (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), playRecord.getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                                    break;

                                case 1:
                                case 2:
                                    // -1 tells getPayTypeSuccess to pay for playRecord instead of
                                    // a grid item.
                                    currentPosition = -1;

                                    // Members go straight to the pay channels; others see
                                    // buyMovieDialog first, whose buy() requests the channels with
                                    // the same currentPosition.
                                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                                        mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(
                                                BaseContent.USERID, ""), currentPosition);
                                    } else {
                                        if (playRecord != null) {
                                            buyMovieDialog.show();
                                            buyMovieDialog.setDate(playRecord);
                                        }
                                    }
                                    break;
                            }

                        } else {
                            // Any other movieFree value creates the room with "1" as the last
                            // argument instead of "2".
                            showLoadingDialog("创建中...");
                            mPresenter.createMovieRoom(
                                    (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), playRecord.getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Ends the refresh as failed and shows only the error view; the old list stays in movies but
     * is hidden.
     */
    @Override
    public void findHotMovieFail() {
        dissMissDialog();
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_movies.setVisibility(View.GONE);
    }


    @Override
    public void findMoreHotMovieSuccess(BaseModel<ResultHotMovie> baseModel) {
        // The cursor advances before the size check so the next load-more continues after this
        // page.
        indexNum = baseModel.getData().getIndexNum();
        // Same 20-item rule as the first page, applied to the footer.
        if (baseModel.getData().getMovieList().size()<20){
            refresh.finishLoadMoreWithNoMoreData();
        }else{
            refresh.finishLoadMore(true);
        }
        movies.addAll(baseModel.getData().getMovieList());
        // The inserted range starts at the old size: with 20 shown and 20 arriving, the size
        // becomes 40 and items 20 to 39 are announced.
        createCinemaMovieAdapter.notifyItemRangeInserted(movies.size()-baseModel.getData().getMovieList().size(),
                baseModel.getData().getMovieList().size());
    }

    @Override
    public void findMoreHotMovieFail() {
        // indexNum is left as it was, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }

    /**
     * The loading dialog from the caller stays up until the chat-room enter call returns.
     */
    @Override
    public void createMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel) {

        // Joins the NIM chat room whose id the server returned for the new room.
        EnterChatRoomData data = new EnterChatRoomData(baseModel.getData().getRoomId());
        data.setAvatar((String)SharedPreferencesUtils.getParam(BaseContent.USERLOGO,""));//头像
        // Falls back to a default display name when the stored nickname is empty.
        data.setNick(((String)SharedPreferencesUtils.getParam(BaseContent.NICKNAME,"")).isEmpty()?"约影用户":(String)SharedPreferencesUtils.getParam(BaseContent.NICKNAME,""));//昵称
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        dissMissDialog();
                        Intent intent = new Intent(getActivity(), ProjectionActivity.class);   //创建Intent对象，由一个活动跳转到另一个活动
                        // Role "1" and the whole join result are handed to ProjectionActivity.
                        intent.putExtra("role", "1");
                        intent.putExtra("resultJoinRoom", (Serializable) baseModel.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int i) {
                        dissMissDialog();
                        // Code 13003 shows the kicked-out toast; any other failure code shows the
                        // logout reminder.
                        if (i == 13003) {
                            ToastUtil.show("你已被踢出此放映厅！");
                        } else {
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Exceptions get the same logout reminder as unknown failure codes.
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        dissMissDialog();
                    }
                });
    }

    @Override
    public void createMovieRoomFail() {
        // Closes the loading dialog and shows the logout reminder.
        dissMissDialog();
        new RemindLogoutDialog(getContext(), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void createMovieRoomError() {
        // Only closes the loading dialog.
        dissMissDialog();
    }

    @Override
    public void getPayTypeSuccess(BaseModel<ResultPayType> baseModel,int position) {
        // position echoes currentPosition: -1 pays for playRecord and 0 or more pays for that
        // movie in the list. Values below -1 do nothing.
        if (position==-1){
            if (playRecord!=null){
                // selectMovie set here is what payListener orders and what recivePayResult matches
                // against.
                selectMovie = playRecord;
                buyByWechatMovieDialog.show();
                buyByWechatMovieDialog.setDate(playRecord,baseModel.getData().getPayList());
            }
        }else if (position >=0){
            selectMovie = movies.get(position);
            buyByWechatMovieDialog.show();
            buyByWechatMovieDialog.setDate(movies.get(position),baseModel.getData().getPayList());
        }

    }

    @Override
    public void appPayMovieSuccess(BaseModel<ResultAppPay> baseModel, String movieCode,int position) {
        // The server's prepay id and the movie code go into the WeChat request.
        weChatPay(baseModel.getData().getpId(), movieCode,position);
    }

    @Override
    public void appPayMovieFail(BaseModel<ResultAppPay> baseModel) {
        dissMissDialog();
    }

    /**
     * Builds a WeChat PayReq from the prepay id, signs it and hands it to the WeChat app. extData
     * carries the movie code so the later pay result can be matched to selectMovie.
     */
    private void weChatPay(String prepayId, String movieCode,int position) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_MCH_ID"; // 商户号
        req.prepayId = prepayId;  // 预支付id
        req.packageValue = "Sign=WXPay";
        // 32-character random string from Utils.
        req.nonceStr = Utils.getRandomStringByLength(32);//随机字符串
        // System.currentTimeMillis() in milliseconds, as a decimal string.
        req.timeStamp = String.valueOf(System.currentTimeMillis());
        req.extData = movieCode;

        // A TreeMap keeps the keys in ascending order, which the signed string in createSign
        // depends on.
        SortedMap<Object, Object> paymentParams = new TreeMap<>();
        paymentParams.put("appid", req.appId);
        paymentParams.put("noncestr", req.nonceStr);
        paymentParams.put("package", req.packageValue);
        paymentParams.put("partnerid", req.partnerId);
        paymentParams.put("prepayid", req.prepayId);
        paymentParams.put("timestamp", req.timeStamp);

        // The sign must be computed after every other field of req is set, since it covers their
        // values.
        String paySign = createSign("UTF-8", paymentParams);
        req.sign = paySign;
        iwxapi.sendReq(req);
    }

    /**
     * 微信签名
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        // Joins the sorted entries as k=v&, then appends the key pair and returns the uppercase
        // MD5 hex. For the map from weChatPay this gives
        // appid=…&noncestr=…&package=Sign=WXPay&partnerid=…&prepayid=…&timestamp=…&key=….
        StringBuilder sb = new StringBuilder();
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        for (Object e : es) {
            Map.Entry entry = (Map.Entry) e;
            // Keys must be Strings; any other key type throws ClassCastException here.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null or empty values and any entry named sign or key are left out of the signed
            // string.
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k).append("=").append(v).append("&");
            }
        }
        sb.append("key=").append("YOUR_WECHAT_API_KEY");
        //MD5加密并转换成大写
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }

    /**
     * Receives the episode picker's choice. type plays the role of movieFree: "1" members only,
     * "2" paid, anything else free with last argument "1".
     */
    private TvSelectTopDialogFragment.TvListener tvListener = (position, movieCode, type) -> {
        if (type.equals("1")){
            if (!Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                new RemindProjectionVipDialog(getContext(), () -> {
                    Intent intent = new Intent(getContext(), OpenVipActivity.class);//创建Intent。
                    intent.putExtra("movieCode", movieCode);
                    intent.putExtra("type", "1");
                    startActivity(intent);//启动Intent
                }).show();
            } else {
                showLoadingDialog("创建中...");
                mPresenter.createMovieRoom(
                        (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
            }
        }else if (type.equals("2")){
            int action = -1;

            // In the paid case the purchase state is read from movies at the given position, using
            // the same isBuy-to-action mapping as the click handlers.
            switch (movies.get(position).getIsBuy()) {
                case "0":
                    action = 1;
                    break;
                case "1":
                    action = 0;
                    break;
                case "2":
                    action = 2;
                    break;
            }
            switch (action) {
                case 0:
                    showLoadingDialog("创建中...");
                    mPresenter.createMovieRoom(
                            (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    break;

                case 1:
                case 2:
                    // Remembers which list entry is being bought for getPayTypeSuccess and
                    // appPayMovie.
                    currentPosition = position;
                    Log.e("appPayMovi", "----->" + currentPosition);

                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")){
                        mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(
                                BaseContent.USERID, ""), currentPosition);
                    }else {
                        if (movies.get(position)!=null) {
                            this.buyMovieDialog.show();
                            this.buyMovieDialog.setDate(movies.get(position));
                        }
                    }
                    break;
            }
        }else{
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom(
                    (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
        }

    };


    /**
     * A non-member confirming purchase continues to the pay channels for the movie in
     * currentPosition.
     */
    private BuyMovieDialog.BuyMovieListener buyMovieListener = new BuyMovieDialog.BuyMovieListener() {
        @Override
        public void buy() {
            mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(
                    BaseContent.USERID, ""), currentPosition);
        }
    };



    /**
     * Starts an order for selectMovie through the chosen channel. It stops early when WeChat is
     * not installed, and the result goes to appPayMovieSuccess or appPayMovieFail.
     */
    private BuyByWechatMovieDialog.PayListener payListener = new BuyByWechatMovieDialog.PayListener() {
        @Override
        public void pay(String payType,String payId) {
            if (!WXPayUtil.isWxAppInstalled(getContext())) {
                ToastUtil.show(getContext(), "手机尚未安装微信");
                return;
            }
            // selectMovie is null until getPayTypeSuccess has run, and in that case no order is
            // placed.
            if (selectMovie!=null) {
                showLoadingDialog("支付中···");
                mPresenter.appPayMovie(
                        (String) SharedPreferencesUtils.getParam(
                                BaseContent.USERID, ""),
                        "1", payId,payId, payType, selectMovie.getMovieCode(),"A", "ANDROID",selectMovie.getMovieWatchDate(),
                        selectMovie.getMovieCode(), currentPosition);
            }
        }
    };

    /**
     * Handles a grid tap. A title with episodes opens the picker with the movie and its position;
     * otherwise the same movieFree and isBuy rules as the history card apply to movies at that
     * position.
     */
    private CreateCinemaMovieAdapter.MovieSelectListener movieSelectListener = (position) -> {
        if (movies.get(position).getTvList().size()>0){
            TvSelectTopDialogFragment tvSelectDialogFragment =
                    new TvSelectTopDialogFragment();
            Bundle bundle = new Bundle();
            tvSelectDialogFragment.setTvListener(tvListener);
            bundle.putSerializable("movie", movies.get(position));
            // The picker needs the position so tvListener can look up the movie's purchase state.
            bundle.putInt("position", position);
            tvSelectDialogFragment.setArguments(bundle);
            tvSelectDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
        }else{
            if (movies.get(position).getMovieFree().equals("1")) {
                if (!Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                    new RemindProjectionVipDialog(getContext(), () -> {
                        Intent intent = new Intent(getContext(), OpenVipActivity.class);//创建Intent。
                        intent.putExtra("movieCode", movies.get(position).getMovieCode());
                        intent.putExtra("type", "1");
                        startActivity(intent);//启动Intent
                    }).show();
                } else {
                    showLoadingDialog("创建中...");
                    mPresenter.createMovieRoom(
                            (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                }

            } else if (movies.get(position).getMovieFree().equals("2")) {
                int action = -1;

                // Same mapping as elsewhere: "1" creates the room, "0" and "2" pay, other values
                // do nothing.
                switch (movies.get(position).getIsBuy()) {
                    case "0":
                        action = 1;
                        break;
                    case "1":
                        action = 0;
                        break;
                    case "2":
                        action = 2;
                        break;
                }
                switch (action) {
                    case 0:
                        showLoadingDialog("创建中...");
                        mPresenter.createMovieRoom(
                                (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                        break;

                    case 1:
                    case 2:
                        // The position is kept for the pay-channel and order callbacks.
                        currentPosition = position;
                        Log.e("appPayMovi", "----->" + currentPosition);

                        if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")){
                            mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(
                                    BaseContent.USERID, ""), currentPosition);
                        }else {
                            if (movies.get(position)!=null) {
                                this.buyMovieDialog.show();
                                this.buyMovieDialog.setDate(movies.get(position));
                            }
                        }
                        break;
                }

            } else {
                showLoadingDialog("创建中...");
                mPresenter.createMovieRoom(
                        (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
            }

        }

    };

    /**
     * Created in initData and reused for every purchase.
     */
    private BuyMovieDialog buyMovieDialog;
    private BuyByWechatMovieDialog buyByWechatMovieDialog;


    /**
     * Movie chosen for payment in getPayTypeSuccess; cleared only when another movie is chosen.
     */
    private ResultHotMovie.Movie selectMovie;

    /**
     * Handles the WeChat pay result posted on EventBus. It always closes the loading dialog first.
     */
    @Subscribe
    public void recivePayResult(EventPayResult payResult){
        dissMissDialog();
        switch (payResult.getCode()){

            case BaseResp.ErrCode.ERR_OK:
                // Only results whose extData carries a movie code are handled.
                if (!((PayResp)payResult.getBaseResp()).extData.isEmpty()) {
                    // The code must equal selectMovie's, so results for other purchases are
                    // ignored.
                    if (selectMovie != null && ((PayResp)payResult.getBaseResp()).extData.equals(selectMovie.getMovieCode())) {
                        // Reloads the first page so the list shows the new purchase state, then
                        // creates a room for the bought movie.
                        indexNum = "0";
                        mPresenter.findRecommendMovie((String) SharedPreferencesUtils.getParam(
                                BaseContent.USERID, ""),
                                movieTvType,
                                indexNum);
                        ToastUtil.show("购买成功");
                        showLoadingDialog("创建中...");
                        mPresenter.createMovieRoom(
                                (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), ((PayResp)payResult.getBaseResp()).extData, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    }
                }

                break;
            // Failure and cancel only show a toast; other result codes do nothing beyond closing
            // the dialog.
            case BaseResp.ErrCode.ERR_COMM:
                ToastUtil.show("支付失败");
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show("支付取消");
                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void receiveOpenVip(EventOpenVip openVip){
        // Acts only on a non-empty movie code with type "1", the extras the VIP prompts here put
        // on OpenVipActivity, and then creates the room as a member would.
        if (openVip.getMovieCode() != null && !openVip.getMovieCode().isEmpty() && openVip.getType().equals("1")) {
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom(
                    (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), openVip.getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
        }
    }


}
