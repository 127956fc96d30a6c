/*
 * Runs a one-to-one chat screen with a single peer on the NetEase NIM messaging SDK. The peer is
 * identified by the "userId" extra. The static launchers fill the intent. initData then sets up
 * the flipped pull-to-load list, asks the presenter for the peer's profile and the gift price
 * list, and loads the latest 20 messages. Only after that first load succeeds does the screen
 * observe incoming messages and send any share card the intent carries. The shared messages list
 * backs the adapter and is changed by history loads, sends and incoming batches, each followed by
 * a matching notifyItemRangeInserted. Gift sending and joining a screening room go through the
 * presenter, whose results come back through the view callbacks below.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.PrivateChatMessageAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.AppointmentAttachment;
import com.meldaren.wanxiangyy.beans.AppointmentAttachmentBean;
import com.meldaren.wanxiangyy.beans.CinemaAttachment;
import com.meldaren.wanxiangyy.beans.CinemaAttachmentBean;
import com.meldaren.wanxiangyy.beans.DynamicAttachment;
import com.meldaren.wanxiangyy.beans.DynamicAttachmentBean;
import com.meldaren.wanxiangyy.beans.EventUpdateBalance;
import com.meldaren.wanxiangyy.beans.GiftAttachment;
import com.meldaren.wanxiangyy.beans.GiftAttachmentBean;
import com.meldaren.wanxiangyy.beans.MovieAttachment;
import com.meldaren.wanxiangyy.beans.MovieAttachmentBean;
import com.meldaren.wanxiangyy.beans.NewMovieAttachment;
import com.meldaren.wanxiangyy.beans.NewMovieAttachmentBean;
import com.meldaren.wanxiangyy.beans.OtherUserAttachment;
import com.meldaren.wanxiangyy.beans.OtherUserAttachmentBean;
import com.meldaren.wanxiangyy.beans.ProjectionAttachment;
import com.meldaren.wanxiangyy.beans.ProjectionAttachmentBean;
import com.meldaren.wanxiangyy.beans.StarAttachment;
import com.meldaren.wanxiangyy.beans.StarAttachmentBean;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.fragments.GiftDialogWhiteFragment;
import com.meldaren.wanxiangyy.presenter.PrivateChatActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.PrivateChatActivityView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PrivateChatActivity extends BaseActivity<PrivateChatActivityPresenter> implements PrivateChatActivityView {
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.rc_chat)
    RecyclerView rc_chat;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Kept as a field so each insert path can scroll the list to the newest message afterwards.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private PrivateChatMessageAdapter chatMessageAdapter;
    /**
     * The one list shared with the adapter, which receives this same instance at construction, so
     * every change here must be followed by a notify call on the adapter. Index 0 serves as the
     * anchor for older history, so it holds the oldest loaded message.
     */
    private List<IMMessage> messages;
    /**
     * Peer account id, set in initData. It is the session id for history queries, sends, the
     * incoming filter and setChattingAccount.
     */
    private String userId;
    /**
     * Peer avatar and nickname, empty until getUserInfoSuccess fills them; passed to the gift
     * dialog and into gift cards.
     */
    private String anchorHead = "";
    private String anchorName = "";
    /**
     * Sender's balance as text, first set from the recharge list and replaced after each
     * successful gift; empty before either.
     */
    private String account = "";

    /**
     * Gift price list; null until getAppRechargeListSuccess, and while null the gift button does
     * nothing.
     */
    private ResultChargeList resultChargeList;
    @Override
    protected PrivateChatActivityPresenter createPresenter() {
        return new PrivateChatActivityPresenter(this);
    }

    /**
     * Plain launcher with peer id, name and avatar; none of the share-card trigger keys are set,
     * so nothing is sent on open.
     */
    public static void startActivity(Context context, String userId, String userName, String head) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        context.startActivity(intent);
    }

    /**
     * Opens the chat with only the peer id; the title and avatar are still loaded through
     * getUserInfo.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * The non-null "otherUserId" extra makes getHistoryMessage send an OtherUserAttachment card
     * with that user's logo, name and introduction.
     */
    public static void startActivity(Context context, String userId, String userName, String head,String otherUserId,String otherUserLogo,String otherUserName,String otherUserIntroduction) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("otherUserId", otherUserId);
        intent.putExtra("otherUserLogo", otherUserLogo);
        intent.putExtra("otherUserName", otherUserName);
        intent.putExtra("otherUserIntroduction", otherUserIntroduction);
        context.startActivity(intent);
    }

    /**
     * "newMovieType" is the trigger key for a NewMovieAttachment card. "title", "content" and
     * "cover" are key names shared with other launchers, but each launcher sets only one trigger
     * key.
     */
    public static void startActivity(Context context, String userId, String userName, String head,String infoCode,String newMovieType,String content,String title,String cover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("infoCode", infoCode);
        intent.putExtra("newMovieType", newMovieType);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /**
     * "roomId" triggers a ProjectionAttachment card built from the cover, room id, room name and
     * title.
     */
    public static void startActivityWithShareRoom(Context context, String userId, String userName, String head,String roomId,String title,String roomName,String cover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("roomName", roomName);
        intent.putExtra("cover", cover);
        Log.e("moviePicsss","----> "+cover);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String userId, String userName, String head, ResultInfoList.InfoListBean bean) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    /**
     * "dynamicCode" triggers a DynamicAttachment; "isStar" is not put here, so the card's isStar
     * value is read back as null.
     */
    public static void startActivityWithDynamic(Context context, String userId, String userName, String head, String dynamicCode,String title,String content ,String cover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("dynamicCode", dynamicCode);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /**
     * Sends the same "dynamicCode" card as startActivityWithDynamic, with the "isStar" string also
     * copied into it.
     */
    public static void startActivityWithStarDynamic(Context context, String userId, String userName, String head, String dynamicCode,String title, String content,String cover, String isStar) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("dynamicCode", dynamicCode);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("cover", cover);
        intent.putExtra("isStar", isStar);
        context.startActivity(intent);
    }

    /**
     * "appointmentCode" triggers an AppointmentAttachment carrying title, content, cover and time.
     */
    public static void startActivityWithAppointment(Context context, String userId, String userName, String head, String appointmentCode,String title,String content, String cover,String time) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("appointmentCode", appointmentCode);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("cover", cover);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }


    /**
     * "movieCode" triggers a MovieAttachment; its cover travels under the shared "cover" key.
     */
    public static void startActivityWithMovie(Context context, String userId, String userName, String head, String movieCode,String movieTvType,String movieName, String movieIntroduction,String cover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("movieCode", movieCode);
        intent.putExtra("movieTvType", movieTvType);
        intent.putExtra("movieName", movieName);
        intent.putExtra("movieIntroduction", movieIntroduction);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /**
     * "cinemaNo" triggers a CinemaAttachment; its cover uses its own "cinemaCover" key rather than
     * "cover".
     */
    public static void startActivityWithCinema(Context context, String userId, String userName, String head, String cinemaNo,String cinemaName,String cinemaScore, String cinemaAddress,String cinemaCover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("cinemaNo", cinemaNo);
        intent.putExtra("cinemaName", cinemaName);
        intent.putExtra("cinemaScore", cinemaScore);
        intent.putExtra("cinemaAddress", cinemaAddress);
        intent.putExtra("cinemaCover", cinemaCover);
        context.startActivity(intent);
    }


    /**
     * "actorCode" triggers a StarAttachment with title, content and cover.
     */
    public static void startActivityWithStar(Context context, String userId, String userName, String head, String actorCode,String title,String content, String cover) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("head", head);
        intent.putExtra("actorCode", actorCode);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.lineBg).init();
        // Read first because the adapter, the presenter calls and getHistoryMessage below all use
        // it.
        userId = getIntent().getStringExtra("userId");

        // Pull-to-refresh stays off; load-more is the only gesture, and each one fetches older
        // history through getMoreHistoryMessage.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成时滚动列表显示新的内容
        // Flips the whole refresh layout vertically, so its load-more footer sits at the top of
        // the screen, next to the older messages.
        refreshLayout.getLayout().setScaleY(-1);
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);//布局已上下翻转，加载更多按刷新的边界判断
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMoreHistoryMessage();
        });

        et_input.setOnEditorActionListener(editorActionListener);
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Items are laid out from the top; the newest message is brought into view by explicit
        // scrolls after each insert instead.
        mLinearLayoutManager.setStackFromEnd(false);
        rc_chat.setLayoutManager(mLinearLayoutManager);

        messages = new ArrayList<>();
        // The cast holds because messages was just created as an ArrayList. The adapter also gets
        // the current user's id from preferences, an empty string and the peer id.
        chatMessageAdapter = new PrivateChatMessageAdapter(this, (ArrayList<IMMessage>) messages, SharedPreferencesUtils.getUserId(), "",userId);
        chatMessageAdapter.setProjectionListener(projectionListener);
        rc_chat.setAdapter(chatMessageAdapter);

        // Both requests answer asynchronously through getUserInfoSuccess and
        // getAppRechargeListSuccess, while the first history load below runs alongside them.
        mPresenter.getUserInfo(userId);
        mPresenter.getAppRechargeList(SharedPreferencesUtils.getUserId(),"0","2");


        getHistoryMessage();
    }


    private void getHistoryMessage() {
        long timeStamp = System.currentTimeMillis(); //当前时间戳
        // An empty message stamped with the current time acts as the anchor, so the query asks for
        // up to 20 messages of this P2P session before now.
        IMMessage anchor = MessageBuilder.createEmptyMessage(userId, SessionTypeEnum.P2P, timeStamp);
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 20, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> imMessages) {
                // Walks the batch from its last element to its first, so it is stored in reverse
                // of the returned order; e.g. a returned [m3, m2, m1] ends as [m1, m2, m3].
                // updateShowTimeItem sees the list before each message is added.
                for (int i = imMessages.size() - 1; i >= 0; i--) {
                    chatMessageAdapter.updateShowTimeItem(messages, imMessages.get(i));
                    messages.add(imMessages.get(i));
                }
                // Notifies exactly the appended range; with 20 messages returned into an empty
                // list, start is 20 - 20 = 0 and count is 20.
                chatMessageAdapter.notifyItemRangeInserted(messages.size() - imMessages.size(), imMessages.size());
                // Brings the last, newest message into view once the batch is in place.
                mLinearLayoutManager.scrollToPositionWithOffset(messages.size() - 1, Integer.MIN_VALUE);

                // The live observer is registered only here, after a successful first load; if
                // that load fails or throws, incoming messages are never shown on this screen.
                // onDestroy removes it.
                NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);

                // Each block below sends one share card when its trigger extra is present. The
                // shown launchers set at most one trigger each, and the card joins the list only
                // when its send succeeds.
                if (getIntent().getStringExtra("newMovieType") != null){
                    NewMovieAttachment ProjectionAttachment = new NewMovieAttachment();
                    NewMovieAttachmentBean bean = new NewMovieAttachmentBean();
                    bean.setContent(getIntent().getStringExtra("content"));
                    bean.setInfoCode(getIntent().getStringExtra("infoCode"));
                    bean.setTitle(getIntent().getStringExtra("title"));
                    bean.setType(getIntent().getStringExtra("newMovieType"));
                    bean.setCover(getIntent().getStringExtra("cover"));

                    ProjectionAttachment.setValue(bean);
                    // The card is addressed to the peer's P2P session, the same session the
                    // history came from.
                    IMMessage newMovieMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, ProjectionAttachment);
                    sendMessage(newMovieMessage, true);
                }

                if (getIntent().getStringExtra("otherUserId") != null){
                    OtherUserAttachment ProjectionAttachment = new OtherUserAttachment();
                    OtherUserAttachmentBean bean = new OtherUserAttachmentBean();
                    bean.setUserId(getIntent().getStringExtra("otherUserId"));
                    bean.setIntroduction(getIntent().getStringExtra("otherUserIntroduction"));
                    bean.setUserLogo(getIntent().getStringExtra("otherUserLogo"));
                    bean.setNickName(getIntent().getStringExtra("otherUserName"));
                    ProjectionAttachment.setValue(bean);
                    IMMessage otherUserMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, ProjectionAttachment);
                    sendMessage(otherUserMessage, true);
                }

                if (getIntent().getStringExtra("roomId") != null) {
                    ProjectionAttachment ProjectionAttachment = new ProjectionAttachment();
                    ProjectionAttachmentBean bean = new ProjectionAttachmentBean();
                    bean.setCover(getIntent().getStringExtra("cover"));
                    bean.setRoomId(getIntent().getStringExtra("roomId"));
                    bean.setRoomName(getIntent().getStringExtra("roomName"));
                    bean.setTitle(getIntent().getStringExtra("title"));
                    ProjectionAttachment.setValue(bean);
                    IMMessage shareRoomMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, ProjectionAttachment);
                    sendMessage(shareRoomMessage, true);
                }
                if (getIntent().getStringExtra("dynamicCode") != null) {
                    DynamicAttachment dynamicAttachment = new DynamicAttachment();
                    DynamicAttachmentBean bean = new DynamicAttachmentBean();
                    bean.setDynamicCode(getIntent().getStringExtra("dynamicCode"));
                    bean.setContent(getIntent().getStringExtra("content"));
                    bean.setTitle(getIntent().getStringExtra("title"));
                    bean.setCover(getIntent().getStringExtra("cover"));
                    bean.setIsStar(getIntent().getStringExtra("isStar"));
                    dynamicAttachment.setValue(bean);
                    IMMessage appointMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, dynamicAttachment);
                    sendMessage(appointMessage, true);
                }
                if (getIntent().getStringExtra("appointmentCode") != null) {
                    AppointmentAttachment appointmentAttachment = new AppointmentAttachment();
                    AppointmentAttachmentBean bean = new AppointmentAttachmentBean();
                    bean.setAppointmentCode(getIntent().getStringExtra("appointmentCode"));
                    bean.setContent(getIntent().getStringExtra("content"));
                    bean.setTitle(getIntent().getStringExtra("title"));
                    bean.setCover(getIntent().getStringExtra("cover"));
                    bean.setTime(getIntent().getStringExtra("time"));
                    appointmentAttachment.setValue(bean);
                    IMMessage appointMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, appointmentAttachment);
                    sendMessage(appointMessage, true);
                }
                if (getIntent().getStringExtra("movieCode") != null) {
                    MovieAttachment movieAttachment = new MovieAttachment();
                    MovieAttachmentBean bean = new MovieAttachmentBean();
                    bean.setMovieCode(getIntent().getStringExtra("movieCode"));
                    bean.setMovieTvType(getIntent().getStringExtra("movieTvType"));
                    bean.setCover(getIntent().getStringExtra("cover"));
                    bean.setMovieIntroduction(getIntent().getStringExtra("movieIntroduction"));
                    bean.setMovieName(getIntent().getStringExtra("movieName"));
                    movieAttachment.setValue(bean);
                    IMMessage appointMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, movieAttachment);
                    sendMessage(appointMessage, true);
                }
                if (getIntent().getStringExtra("cinemaNo") != null) {
                    CinemaAttachment cinemaAttachment = new CinemaAttachment();
                    CinemaAttachmentBean bean = new CinemaAttachmentBean();
                    bean.setCinemaNo(getIntent().getStringExtra("cinemaNo"));
                    bean.setCinemaName(getIntent().getStringExtra("cinemaName"));
                    bean.setCinemaScore(getIntent().getStringExtra("cinemaScore"));
                    bean.setCinemaAddress(getIntent().getStringExtra("cinemaAddress"));
                    bean.setCinemaCover(getIntent().getStringExtra("cinemaCover"));
                    cinemaAttachment.setValue(bean);
                    IMMessage cinemaMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, cinemaAttachment);
                    sendMessage(cinemaMessage, true);
                }
                if (getIntent().getStringExtra("actorCode") != null) {
                    StarAttachment starAttachment = new StarAttachment();
                    StarAttachmentBean bean = new StarAttachmentBean();
                    bean.setActorCode(getIntent().getStringExtra("actorCode"));
                    bean.setTitle(getIntent().getStringExtra("title"));
                    bean.setContent(getIntent().getStringExtra("content"));
                    bean.setCover(getIntent().getStringExtra("cover"));
                    starAttachment.setValue(bean);
                    IMMessage starMessage = MessageBuilder.createCustomMessage(PrivateChatActivity.this.userId, SessionTypeEnum.P2P, starAttachment);
                    sendMessage(starMessage, true);
                }


            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    //刷新加载更多消息
    private void getMoreHistoryMessage() {
        // Anchors on messages.get(0), the oldest held message, so each load asks for up to 20
        // messages before it; with an empty list it falls back to the current time, as the first
        // load does.
        IMMessage anchor = messages.size() > 0 ? messages.get(0) : MessageBuilder.createEmptyMessage(userId, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 20, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> imMessages) {
                // Finishing load-more first stops the footer animation even when the batch is
                // empty.
                refreshLayout.finishLoadMore(true);// 加载更多完成
                // Reverses the batch in place to the order the first load builds, then inserts it
                // at the front; e.g. 20 older messages shift every existing item up by 20
                // positions.
                Collections.reverse(imMessages);
                messages.addAll(0, imMessages);
                chatMessageAdapter.notifyItemRangeInserted(0, imMessages.size());
            }

            @Override
            public void onFailed(int i) {
                // Failure or exception ends load-more as unsuccessful and leaves the list
                // unchanged.
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onException(Throwable throwable) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }


    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Only the IME send action is handled; other actions return false so the default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND){
            if (v.getText().toString().length() > 0){
                // The text is sent and the field cleared at once, before the result arrives; the
                // text message joins the list only if the send succeeds.
                sendMessage(MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, v.getText().toString()), true);
                v.setText("");
            }
            // Returns true even for empty input, so the send action is consumed without sending
            // anything.
            return true;
        }
        return false;
    };


    /**
     * Sends through NIM and, when isAdd is true, appends the message to the end of the list only
     * in onSuccess; every caller shown passes true. A failed send leaves the list untouched, while
     * an exception shows a RemindLogoutDialog.
     */
    private void sendMessage(IMMessage message, boolean isAdd) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                if (isAdd){
                    messages.add(message);
                    chatMessageAdapter.updateShowTimeItem(messages, message);
                    // Notifies one item at the new last index; e.g. a list that reaches size 21
                    // notifies position 20.
                    chatMessageAdapter.notifyItemRangeInserted(messages.size() - 1, 1);
                    mLinearLayoutManager.scrollToPositionWithOffset(messages.size() - 1, Integer.MIN_VALUE);
                }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {
                new RemindLogoutDialog(PrivateChatActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
            }
        });
    }

    /**
     * Each delivered batch is appended in the order received, after the loaded history, followed
     * by the same scroll to the newest message. Messages of other sessions are skipped.
     */
    private Observer<List<IMMessage>> incomingMessageObserver = imMessages -> {
        // Counts only messages of this session, so the inserted range stays exact when others are
        // skipped; e.g. with 20 held and a batch of 3 where one belongs elsewhere, positions 20
        // and 21 are notified.
        int added = 0;
        for (int i = 0; i < imMessages.size(); i++){
            if (!userId.equals(imMessages.get(i).getSessionId())) {
                continue;
            }
            chatMessageAdapter.updateShowTimeItem(messages, imMessages.get(i));
            messages.add(imMessages.get(i));
            added++;
        }
        // A batch with no matching message notifies a zero-length range at the end.
        chatMessageAdapter.notifyItemRangeInserted(messages.size() - added, added);
        mLinearLayoutManager.scrollToPositionWithOffset(messages.size() - 1, Integer.MIN_VALUE);
    };

    @OnClick({R.id.iv_back, R.id.iv_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_gift:
                // The gift dialog opens only once the recharge list has loaded.
                if (resultChargeList != null){
                    GiftDialogWhiteFragment gift = new GiftDialogWhiteFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("charge", resultChargeList);
                    bundle.putSerializable("head",anchorHead);
                    bundle.putSerializable("name",anchorName);
                    bundle.putSerializable("account",account);

                    // Resets selection on the stored list so the first gift is preselected each
                    // time the dialog opens; an empty list skips the loop.
                    for (int i=0;i<resultChargeList.getRechargeList().size();i++){
                        if (i==0){
                            resultChargeList.getRechargeList().get(0).setSelect(true);
                        }else {
                            resultChargeList.getRechargeList().get(i).setSelect(false);
                        }
                    }
                    gift.setArguments(bundle);
                    // The chosen Recharge goes to the presenter with the peer as receiver, and the
                    // same object comes back in sendUserGiftSuccess to build the gift card.
                    gift.setSendGiftListener(recharge -> mPresenter.sendUserGift(SharedPreferencesUtils.getUserId(),recharge.getRechargeCode()
                            ,recharge.getRechargeContent() ,"1",userId,recharge));
                    gift.show(getSupportFragmentManager(), "fragment_bottom_dialog");
                }

                break;
        }
    }

    @Override
    public void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> model) {
        // Sets the title and stores the name and avatar used by the gift dialog and gift cards,
        // then gives the adapter the peer's avatar.
        tv_title.setText(model.getData().getNickName());
        anchorName = model.getData().getNickName();
        anchorHead = model.getData().getUserLogo();
        chatMessageAdapter.setHead(model.getData().getUserLogo());
    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void getAppRechargeListSuccess(BaseModel<ResultChargeList> model) {
        // Stores the list that unlocks the gift button, and its balance as the starting account
        // value.
        resultChargeList = model.getData();
        account = model.getData().getBalance();
    }

    @Override
    public void sendUserGiftSuccess(BaseModel<ResultSendGift> model, ResultChargeList.Recharge recharge) {
        // Runs in order: store the new balance, send a gift card to the peer, then post the
        // balance. The card is built from the chosen recharge, the sender's name and avatar from
        // preferences, and the peer's name.
        account = model.getData().getBalance();

        GiftAttachment customAttachment = new GiftAttachment();
        GiftAttachmentBean bean = new GiftAttachmentBean();
        bean.setRechargeContent(recharge.getRechargeContent());
        bean.setPhotoUrl(recharge.getPhotoUrl());
        bean.setUserName(SharedPreferencesUtils.getNiceName());
        bean.setUserLogo(SharedPreferencesUtils.getHead());
        bean.setReceiverName(anchorName);
        customAttachment.setValue(bean);
        IMMessage message = MessageBuilder.createCustomMessage(userId, SessionTypeEnum.P2P, customAttachment);
        sendMessage(message,true);

        EventUpdateBalance eventUpdateBalance = new EventUpdateBalance();
        eventUpdateBalance.setBalance(account);
        // The card send is asynchronous, so this balance event is posted on the default EventBus
        // before the card shows up in the list.
        EventBus.getDefault().post(eventUpdateBalance);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_chat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this peer's P2P session as the one on screen while the activity is in the
        // foreground; onPause clears it with MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount(userId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the observer registered after the first history load.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // Enters the NIM chat room whose id came from the join result, using the avatar and
        // nickname stored in preferences.
        EnterChatRoomData data = new EnterChatRoomData(model.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO,""));
        // An empty stored nickname is replaced with a fixed default name before entering.
        data.setNick(((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""))).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME,""));
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                // On success the loading dialog shown by projectionListener is dismissed, and
                // ProjectionActivity opens with role "2" and the join result.
                dissMissDialog();
                Intent intent = new Intent(PrivateChatActivity.this, ProjectionActivity.class);
                intent.putExtra("role" , "2");
                // This cast only works if the join result is Serializable at runtime; otherwise it
                // throws ClassCastException.
                intent.putExtra("resultJoinRoom" , (Serializable) model.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int i) {
                dissMissDialog();
                Log.e("loginYunxin","fail "+i);
                // Error code 13003 shows a RemindProjectionDialog; any other failure code shows
                // the RemindLogoutDialog.
                if (i == 13003){
                    new RemindProjectionDialog(PrivateChatActivity.this,"您已被管理员提出此放映厅",null).show();
                }else {
                    new RemindLogoutDialog(PrivateChatActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("loginYunxin","exception ");
                dissMissDialog();
                new RemindLogoutDialog(PrivateChatActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
            }
        });
    }

    @Override
    public void joinMovieRoomFail() {
        // The presenter's fail, error and deleted callbacks each dismiss the loading dialog; only
        // fail and deleted also show a dialog.
        dissMissDialog();
        new RemindLogoutDialog(this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted() {
        dissMissDialog();
        new RemindProjectionDialog(PrivateChatActivity.this,"放映厅已被解散",null).show();
    }

    /**
     * Called by the adapter with a card's movieCode. It shows a loading dialog that every join
     * outcome dismisses, then asks the presenter to join with the current user id from
     * preferences.
     */
    private PrivateChatMessageAdapter.ProjectionListener projectionListener = movieCode -> {
        showLoadingDialog("加载中...");
        mPresenter.joinMovieRoom((String)SharedPreferencesUtils.getParam(BaseContent.USERID,""),movieCode,"","1");
    };
}
