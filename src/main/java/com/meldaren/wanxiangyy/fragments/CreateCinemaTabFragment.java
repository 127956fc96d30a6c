/*
 * Shows a paged two-column grid of movies fetched through the presenter, and turns a tap on a
 * movie into a screening-room creation, a membership prompt or a purchase. Presenter callbacks
 * fill the list and close the refresh layout, and indexNum carries the server's paging cursor from
 * one request to the next. A purchase runs getPayChannel, then the pay-type dialog, appPayMovie
 * and a signed WeChat PayReq. The outcome returns as an EventPayResult on EventBus and is matched
 * to selectMovie by movie code. A created room is entered as a NIM chat room before
 * ProjectionActivity opens, and currentPosition and selectMovie link the purchase steps together.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.meldaren.wanxiangyy.presenter.CreateCinemaTabFragmentPresenter;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WXPayUtil;
import com.meldaren.wanxiangyy.views.CreateCinemaTabFragmentView;
import com.meldaren.wanxiangyy.weight.BuyByWechatMovieDialog;
import com.meldaren.wanxiangyy.weight.BuyMovieDialog;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionVipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateCinemaTabFragment extends BaseFragment<CreateCinemaTabFragmentPresenter> implements CreateCinemaTabFragmentView {
    /**
     * Paging cursor sent with each list request. It is reset to "0" before a full reload and
     * replaced by the value the server returns after every successful page.
     */
    private String indexNum = "0";
    /**
     * Read once from the fragment arguments and passed unchanged to every list request.
     */
    private String movieTvType;
    /**
     * The same list object is handed to the adapter in initData. It is only changed in place, and
     * the adapter is notified after each change.
     */
    private List<ResultHotMovie.Movie> movies;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_movies)
    RecyclerView rc_movies;
    @BindView(R.id.card_history)
    CardView card_history;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.iv_history)
    ImageView iv_history;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private CreateCinemaMovieAdapter createCinemaMovieAdapter;
    private BuyMovieDialog buyMovieDialog;
    private BuyByWechatMovieDialog buyByWechatMovieDialog;
    /**
     * Index into movies of the movie being bought. It is stored before a pay channel is requested
     * because buyMovieListener and payListener read it later, not at tap time.
     */
    private int currentPosition;
    /**
     * Set in getPayTypeSuccess. payListener takes the order fields from it, and recivePayResult
     * compares the returned extData with its movie code.
     */
    private ResultHotMovie.Movie selectMovie;


    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_cinema_tab;
    }

    @Override
    protected CreateCinemaTabFragmentPresenter createPresenter() {
        return new CreateCinemaTabFragmentPresenter(this);
    }

    /**
     * The isRegistered guard keeps a second initData call from registering twice, which EventBus
     * rejects with an exception. getArguments() must be non-null and hold "movieTvType", otherwise
     * this method throws.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        card_history.setVisibility(View.GONE);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        movieTvType = getArguments().getString("movieTvType");
        // Two movies per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rc_movies.setLayoutManager(manager);
        rc_movies.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext())));
        movies = new ArrayList<>();
        createCinemaMovieAdapter = new CreateCinemaMovieAdapter(getContext(), movies);
        createCinemaMovieAdapter.setSelectListener(movieSelectListener);
        rc_movies.setAdapter(createCinemaMovieAdapter);

        buyMovieDialog = new BuyMovieDialog(getContext());
        buyMovieDialog.setBuyMovieListener(buyMovieListener);

        buyByWechatMovieDialog = new BuyByWechatMovieDialog(getContext());
        buyByWechatMovieDialog.setPayListener(payListener);

        // The first load always starts from cursor "0".
        indexNum = "0";
        mPresenter.findHotMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieTvType, indexNum);


    }

    /**
     * Load-more sends the cursor from the last successful page. Refresh resets it first, so the
     * server returns the list from the start.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            mPresenter.findMoreHotMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieTvType, indexNum);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.findHotMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieTvType, indexNum);
        }
    };

    /**
     * Replaces the whole list and hides the error view. A page with fewer than 20 movies counts as
     * the last one: 12 results end the refresh with no more data, so load-more is disabled, while
     * exactly 20 leave load-more enabled.
     */
    @Override
    public void findHotMovieSuccess(BaseModel<ResultHotMovie> result) {
        view_error.setVisibility(View.GONE);
        // An empty page swaps the grid for the empty view. Any other size shows the grid.
        if (result.getData().getMovieList().size() == 0) {
            rc_movies.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_movies.setVisibility(View.VISIBLE);
        }
        if (result.getData().getMovieList().size() < 20) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // The cursor is stored before the list changes, so the next load-more continues after this
        // page.
        this.indexNum = result.getData().getIndexNum();
        movies.clear();
        movies.addAll(result.getData().getMovieList());
        createCinemaMovieAdapter.notifyDataSetChanged();
    }

    /**
     * Hides both the grid and the empty view so that only the error view remains. The cursor is
     * not reset.
     */
    @Override
    public void findHotMovieFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_movies.setVisibility(View.GONE);
    }

    /**
     * Appends instead of replacing, with the same under-20 rule, here ending load-more.
     */
    @Override
    public void findMoreHotMovieSuccess(BaseModel<ResultHotMovie> result) {
        if (result.getData().getMovieList().size() < 20) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        this.indexNum = result.getData().getIndexNum();
        movies.addAll(result.getData().getMovieList());
        // Notifies only the appended range. With 20 movies already shown and 20 new ones,
        // movies.size() is 40, so the insert starts at 20 with count 20.
        createCinemaMovieAdapter.notifyItemRangeInserted(movies.size() - result.getData().getMovieList().size(), result.getData().getMovieList().size());
    }

    /**
     * The list and cursor stay untouched, so the next load-more retries the same cursor.
     */
    @Override
    public void findMoreHotMovieFail() {
        refresh.finishLoadMore(false);
    }

    /**
     * Callback from TvSelectTopDialogFragment with the list position, movie code and a type
     * string. For type "1", only users whose MEMBER value is "1" create a room directly. Others
     * see a prompt that opens OpenVipActivity with the movie code and type "2", the same type
     * receiveOpenVip acts on.
     */
    private TvSelectTopDialogFragment.TvListener tvListener = (currentPosition, movieCode, type) -> {
        Log.e("movieItesss", type);
        if (type.equals("1")) {
            if (!Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) { //非VIP
                RemindProjectionVipDialog remindProjectionVipDialog = new RemindProjectionVipDialog(getContext(), () -> {
                    Intent intent = new Intent(getContext(), OpenVipActivity.class);
                    intent.putExtra("movieCode", movieCode);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                });
                remindProjectionVipDialog.show();
            } else { //VIP
                showLoadingDialog("创建中...");
                mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode,
                        SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
            }
        } else if (type.equals("2")) {
            // Branches on the purchase state of the movie at the given position. Values other than
            // "0", "1" and "2" do nothing.
            switch (movies.get(currentPosition).getIsBuy()) {
                case "1":
                    showLoadingDialog("创建中...");
                    mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode,
                            SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    break;
                case "2":
                case "0":
                    // Stored in the field because the later pay steps read it from there.
                    CreateCinemaTabFragment.this.currentPosition = currentPosition;
                    Log.e("appPayMovi", "----->" + CreateCinemaTabFragment.this.currentPosition);
                    // Members go straight to the pay channel request. Others first confirm in
                    // buyMovieDialog, whose listener sends the same request.
                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                        mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), CreateCinemaTabFragment.this.currentPosition);
                    } else { //非VIP
                        if (movies.get(currentPosition) != null) {
                            buyMovieDialog.show();
                            buyMovieDialog.setDate(movies.get(currentPosition));
                        }
                    }
                    break;
            }
        } else {
            // Any type besides "1" and "2" creates the room with mode "1" instead of "2".
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode,
                    SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
        }
    };

    /**
     * Runs after a non-member confirms in buyMovieDialog. It uses the currentPosition stored when
     * the movie was tapped.
     */
    private BuyMovieDialog.BuyMovieListener buyMovieListener = new BuyMovieDialog.BuyMovieListener() {
        @Override
        public void buy() {
            mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), currentPosition);
        }
    };

    /**
     * Enters the returned room as a NIM chat room before opening the screen. The nickname falls
     * back to a default label when the stored one is empty.
     */
    @Override
    public void createMovieRoomSuccess(BaseModel<ResultJoinRoom> result) {
        EnterChatRoomData data = new EnterChatRoomData(result.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));

        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                // The loading dialog from the create request is closed on every outcome below.
                dissMissDialog();
                Intent intent = new Intent(getActivity(), ProjectionActivity.class);
                intent.putExtra("role", "1");
                // The cast needs ResultJoinRoom to implement Serializable; otherwise it throws
                // ClassCastException.
                intent.putExtra("resultJoinRoom", (Serializable) result.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int i) {
                dissMissDialog();
                // Only failure code 13003 gets the kicked-out toast. Every other code, and any
                // exception, shows the logged-in-elsewhere dialog.
                if (i == 13003) { //被踢出聊天室
                    ToastUtil.show("你已被踢出此放映厅！");
                } else {
                    RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                    remindLogoutDialog.show();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                dissMissDialog();
                RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                remindLogoutDialog.show();
            }
        });
    }

    /**
     * A failed create request also shows the logged-in-elsewhere dialog. An error only closes the
     * loading dialog.
     */
    @Override
    public void createMovieRoomFail() {
        RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
        remindLogoutDialog.show();
        dissMissDialog();
    }

    @Override
    public void createMovieRoomError() {
        dissMissDialog();
    }

    /**
     * The position is the one passed to getPayChannel and comes back here, and a negative value is
     * ignored. selectMovie is set before the dialog opens so that payListener has it when the user
     * picks a channel.
     */
    @Override
    public void getPayTypeSuccess(BaseModel<ResultPayType> result, int position) {
        Log.e("getPayTypesss", position + " <------>");
        if (position >= 0) {
            selectMovie = movies.get(position);
            buyByWechatMovieDialog.show();
            buyByWechatMovieDialog.setDate(movies.get(position), result.getData().getPayList());
        }
    }


    /**
     * Called with the pay type and price chosen in the dialog. Nothing is sent when WeChat is not
     * installed or no movie is selected. The loading dialog opened here stays until a pay-result
     * event or appPayMovieFail closes it.
     */
    private BuyByWechatMovieDialog.PayListener payListener = new BuyByWechatMovieDialog.PayListener() {
        @Override
        public void pay(String payType, String price) {
            if (!WXPayUtil.isWxAppInstalled(getContext())) {
                ToastUtil.show(getContext(), "手机尚未安装微信");
                return;
            }
            if (selectMovie != null) {
                showLoadingDialog("支付中···");
                // The price is passed in two parameters, and the movie code in two as well. The
                // position goes along so that appPayMovieSuccess receives it back.
                mPresenter.appPayMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), "1", price, price,
                        payType, selectMovie.getMovieCode(), "A", "ANDROID", selectMovie.getMovieWatchDate(), selectMovie.getMovieCode(), currentPosition);
            }
        }
    };


    /**
     * The server returns a prepay id, which becomes the PayReq handed to WeChat.
     */
    @Override
    public void appPayMovieSuccess(BaseModel<ResultAppPay> result, String movieCode, int position) {
        weChatPay(result.getData().getpId(), movieCode, position);
    }

    @Override
    public void appPayMovieFail(BaseModel<ResultAppPay> result) {
        dissMissDialog();
    }

    //-------------------------------------------------------支付相关-------------------------------------------------------------

    //微信支付
    private void weChatPay(String prepayId, String movieCode, int position) {

        // The app is registered with the WeChat API before sendReq. extData carries the movie code
        // so that recivePayResult can tell which purchase the result is for. The timestamp is in
        // milliseconds from System.currentTimeMillis().
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_MCH_ID";
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = Utils.getRandomStringByLength(32);
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.extData = movieCode;

        // The TreeMap yields the six fields in ascending key order (appid, noncestr, package,
        // partnerid, prepayid, timestamp), which is the order createSign joins them in.
        SortedMap<Object, Object> params = new TreeMap<>(); //treeMap的key会自动从小到大排序
        params.put("appid", request.appId);
        params.put("noncestr", request.nonceStr);
        params.put("package", request.packageValue);
        params.put("partnerid", request.partnerId);
        params.put("prepayid", request.prepayId);
        params.put("timestamp", request.timeStamp);
        request.sign = CreateCinemaTabFragment.createSign("UTF-8", params);
        wxapi.sendReq(request);
    }

    /**
     * Joins entries in the map's sorted order as k=v&, skipping null or empty values and the keys
     * "sign" and "key". It then appends the key parameter, takes the MD5 in the given encoding and
     * upper-cases it. For example, appid=a and noncestr=b give "appid=a&noncestr=b&key=…" before
     * hashing. Keys must be Strings, or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=YOUR_API_KEY");
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }

    /**
     * Receives the WeChat pay result on EventBus. Code -1 means failure and -2 cancellation; any
     * other code except 0 only closes the dialog.
     */
    @Subscribe
    public void recivePayResult(EventPayResult result) {
        dissMissDialog();
        switch (result.getCode()) {
            case -1:
                ToastUtil.show("支付失败");
                break;
            case -2:
                ToastUtil.show("支付取消");
                break;
            case 0:
                // A success counts only when extData is non-empty and equals selectMovie's code. A
                // result for some other purchase returns silently.
                PayResp resp = (PayResp) result.getBaseResp();
                if (resp.extData.isEmpty()) {
                    return;
                }
                if (selectMovie == null) {
                    return;
                }
                if (!resp.extData.equals(selectMovie.getMovieCode())) {
                    return;
                }
                ToastUtil.show("购买成功");
                // Reloads the first page so the list shows the new purchase state, then creates
                // the room for the bought movie.
                indexNum = "0";
                mPresenter.findHotMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieTvType, indexNum);
                showLoadingDialog("创建中...");
                mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resp.extData,
                        SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                break;
        }
    }


    /**
     * Unregisters from EventBus, which initData registered, so that events stop reaching a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the EventOpenVip event. Events without a movie code are ignored, and only type "2",
     * the type the membership prompts put into the OpenVipActivity intent, creates a room.
     */
    @Subscribe
    public void receiveOpenVip(EventOpenVip result) {
        if (result.getMovieCode() == null || result.getMovieCode().isEmpty()) {
            return;
        }
        if (result.getType().equals("2")) {
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), result.getMovieCode(),
                    SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
        }
    }

    /**
     * Handles a tap on a grid item. Movies with a non-empty TV list open TvSelectTopDialogFragment
     * with the movie and position, and its choice comes back through tvListener. Other movies use
     * the same branching as tvListener, but keyed on getMovieFree().
     */
    private CreateCinemaMovieAdapter.MovieSelectListener movieSelectListener = new CreateCinemaMovieAdapter.MovieSelectListener() {
        @Override
        public void select(int position) {
            if (movies.get(position).getTvList().size() > 0) {
                final TvSelectTopDialogFragment fragment = new TvSelectTopDialogFragment();
                fragment.setTvListener(tvListener);
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", movies.get(position));
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
            } else {
                if (movies.get(position).getMovieFree().equals("1")) { //免费电影
                    if (!Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) { //非VIP
                        RemindProjectionVipDialog remindProjectionVipDialog = new RemindProjectionVipDialog(getContext(), () -> {
                            Intent intent = new Intent(getContext(), OpenVipActivity.class);
                            intent.putExtra("movieCode", movies.get(position).getMovieCode());
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        });
                        remindProjectionVipDialog.show();
                    } else { //VIP
                        showLoadingDialog("创建中...");
                        mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(),
                                SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    }
                } else if (movies.get(position).getMovieFree().equals("2")) { //付费电影
                    // Same purchase-state branching as tvListener. Here too, states other than
                    // "0", "1" and "2" do nothing.
                    switch (movies.get(position).getIsBuy()) {
                        case "1": //已购买||非收费电影
                            showLoadingDialog("创建中...");
                            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(),
                                    SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                            break;
                        case "2":
                        case "0":
                            CreateCinemaTabFragment.this.currentPosition = position;
                            Log.e("appPayMovi", "----->" + CreateCinemaTabFragment.this.currentPosition);
                            if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) { //VIP
                                mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), CreateCinemaTabFragment.this.currentPosition);
                            } else { //非VIP
                                if (movies.get(position) != null) {
                                    buyMovieDialog.show();
                                    buyMovieDialog.setDate(movies.get(position));
                                }
                            }
                            break;
                    }
                } else {
                    // A getMovieFree value other than "1" or "2" creates the room with mode "1".
                    showLoadingDialog("创建中...");
                    mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movies.get(position).getMovieCode(),
                            SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
                }
            }
        }
    };
}
