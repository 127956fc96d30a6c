/*
 * Runs a shared movie room: one host (role "1") plays a movie, and viewers (role "2") follow the
 * host's position, chat, send gifts and can join a voice room. initData reads the room snapshot
 * from the launching intent, builds the player, popups and lists, registers chat-room observers,
 * starts presenter requests and creates the RTC engine. Presenter results come back through the
 * ProjectionActivityView callbacks. The host mirrors each state change to the room as a custom
 * chat-room message, and the incoming observer applies those messages on the other clients. Nearly
 * every path reads and writes resultJoinRoom, users and chatMessages.
 */
package com.meldaren.wanxiangyy.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.rtc.HRTCEngine;
import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ChatMessageAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsBlackAdapter;
import com.meldaren.wanxiangyy.adapter.MovieSourceAdapter;
import com.meldaren.wanxiangyy.adapter.RoomUserAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.AtAttachment;
import com.meldaren.wanxiangyy.beans.AtAttachmentBean;
import com.meldaren.wanxiangyy.beans.EventProgressKill;
import com.meldaren.wanxiangyy.beans.EventRoomInvalid;
import com.meldaren.wanxiangyy.beans.EventUpdateBalance;
import com.meldaren.wanxiangyy.beans.GiftAttachment;
import com.meldaren.wanxiangyy.beans.GiftAttachmentBean;
import com.meldaren.wanxiangyy.beans.InterLiveAttachment;
import com.meldaren.wanxiangyy.beans.InterLiveAttachmentBean;
import com.meldaren.wanxiangyy.beans.PubAttachment;
import com.meldaren.wanxiangyy.beans.PubAttachmentBean;
import com.meldaren.wanxiangyy.beans.RemindAttachment;
import com.meldaren.wanxiangyy.beans.RemindAttachmentBean;
import com.meldaren.wanxiangyy.beans.ResetNameAttachment;
import com.meldaren.wanxiangyy.beans.ResetNameAttachmentBean;
import com.meldaren.wanxiangyy.beans.SynAttachment;
import com.meldaren.wanxiangyy.beans.SynAttachmentBean;
import com.meldaren.wanxiangyy.beans.UpdateRoleAttachment;
import com.meldaren.wanxiangyy.beans.UpdateRoomMovieAttachment;
import com.meldaren.wanxiangyy.beans.UpdateRoomMovieAttachmentBean;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieSource;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.fragments.GiftDialogFragment;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.presenter.ProjectionActivityPresenter;
import com.meldaren.wanxiangyy.utils.AESUtil;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.NetWorkUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.ProjectionActivityView;
import com.meldaren.wanxiangyy.weight.JzvdDetailStd;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter is built by createPresenter and reached as mPresenter. Every network result
 * returns through one of the view methods below, always after the request that initData or a click
 * handler started.
 */
public class ProjectionActivity extends BaseActivity<ProjectionActivityPresenter> implements ProjectionActivityView {

    @BindView(R.id.player)
    JzvdDetailStd player;
    @BindView(R.id.tv_projection_name)
    TextView tv_projection_name;
    @BindView(R.id.iv_private)
    ImageView iv_private;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rc_chat)
    RecyclerView rc_chat;
    @BindView(R.id.iv_edit_name)
    ImageView iv_edit_name;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.rc_user)
    RecyclerView rc_user;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.iv_micro)
    ImageView iv_micro;
    @BindView(R.id.fl_player)
    FrameLayout fl_player;

    //观众点击头像弹出窗口
    private View userView;
    /**
     * Profile popup that getUserInfo shows for any tapped user. Its kick, follow, detail and
     * private-chat buttons get new click listeners on each show, so they act on the last user
     * fetched.
     */
    private PopupWindow userWindow;
    private CircleImageView iv_head_user;
    private TextView tv_name;
    private TextView tv_out;
    private TextView tv_introduction;
    private TextView tv_user_detail;
    private TextView tv_attention;
    /**
     * Role string from the launching intent. "1" unlocks the host buttons and sync broadcasting;
     * any other value makes this client follow sync messages. updateRole can change it to "1"
     * while the screen is open.
     */
    private String role;

    //切换片源
    private View sourceView;
    private PopupWindow sourceWindow;
    /**
     * Backing list of movieSourceAdapter. getMovieListByRoomIdSuccess fills it, and
     * sourceSelectListener reads it by adapter position.
     */
    private List<ResultMovie> sources;
    private TextView tv_title;
    private MovieSourceAdapter movieSourceAdapter;

    /**
     * Room members shown in rc_user. checkUsers keeps the member whose id equals
     * resultJoinRoom.getUserId() at index 0, and the count label shows its size out of 20.
     */
    private List<ResultJoinRoom.ChatRoomUser> users;
    private RoomUserAdapter userAdapter;
    /**
     * Room snapshot taken from the intent and then kept current. Its movie code, name, public
     * flag, live flag and owner id are rewritten as presenter results and chat-room messages
     * arrive.
     */
    private ResultJoinRoom resultJoinRoom;
    /**
     * Last play-URL result; shareListener does nothing until this is set.
     */
    private ResultMovieUrl resultMovieUrl;
    //写评论
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_input;
    private TextView tv_send;

    //分享邀请
    private PopupWindow shareWindow;
    private TextView tv_private_chat;

    /**
     * Ids that have already produced a join notice. A member who leaves and comes back is not
     * announced a second time while this activity lives.
     */
    private Set<String> historyUsers;
    //最后同步的播放进度
    private long currentDuration = 0;

    private ChatMessageAdapter messageAdapter;
    /**
     * Messages shown in rc_chat. The list starts with a local rules notice built in initData, and
     * entries are only ever appended.
     */
    private List<ChatRoomMessage> chatMessages;

    //是否首次同步
    private boolean isFirstSyn = true;
    /**
     * Poster URL used by the share and private-chat invites. It is replaced whenever a new play
     * URL arrives.
     */
    private String cover="";
    /**
     * Owner avatar and nickname, refreshed by checkUsers, plus the balance string (account),
     * refreshed by the recharge and gift results. All three are passed to the gift dialog.
     */
    private String anchorHead = "";
    private String anchorName = "";
    private String account = "";
    /**
     * Voice-room engine created in initData. joinRtcRoom enters the room. leaveRoom is called when
     * the host turns the microphone off, when a live-flag message other than "1" arrives, and in
     * onDestroy.
     */
    private HRTCEngine mHwRtcEngine;
    @Override
    protected ProjectionActivityPresenter createPresenter() {
        return new ProjectionActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projection;
    }

    @Override
    protected void initData() {
        // The check stops a second registration, which EventBus would reject; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();
        // role.equals is called on this value further down without a null check, so the launching
        // intent is expected to carry it.
        role = getIntent().getStringExtra("role");
        player.setRole(role);
        resultJoinRoom = (ResultJoinRoom) getIntent().getSerializableExtra("resultJoinRoom");
        // Nothing else can be built without the room snapshot, so the activity closes here and
        // skips all listener setup. The null checks in onDestroy cover this early exit.
        if (resultJoinRoom == null) {
            ToastUtil.show(this, "数据加载失败");
            finish();
            return;
        }
        historyUsers = new HashSet<>();
        player.setProgressListener(progressListener);
        player.setStateListener(stateListener);
        // The comment popup is built here rather than in initWindows. Its text changes go to
        // textWatcher and its send button goes to clickListener.
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_chatroom, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        commentWindow = new PopupWindow(commentView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        commentWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);


        ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), iv_head);

        // The privacy, rename and microphone buttons are shown only to the host; updateRole
        // repeats these three lines after a promotion.
        iv_private.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        iv_edit_name.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        iv_micro.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        // RoomPub "1" shows the public lock icon; any other value shows the private one.
        // updateMovieRoomSuccess keeps the icon in step later.
        iv_private.setImageResource(resultJoinRoom.getRoomPub().equals("1") ? R.mipmap.icon_lock_public : R.mipmap.icon_lock_private);
        // initWindows reads resultJoinRoom.getMovieCode(), so it has to run after the null check
        // above.
        initWindows();
        ImageLoader.loadBannerImage(resultJoinRoom.getMoviePic(), player.posterImageView);
        cover = resultJoinRoom.getMoviePic();
        tv_projection_name.setText(resultJoinRoom.getRoomName());

        // 设置聊天室消息列表
        rc_chat.setLayoutManager(new LinearLayoutManager(this));
        chatMessages = new ArrayList<>();
        messageAdapter = new ChatMessageAdapter(this, chatMessages);
        messageAdapter.setMyUserId((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
        messageAdapter.setUserHeadClickListener(headClickListener);
        messageAdapter.setWelcomeListener(welcomeListener);
        rc_chat.setAdapter(messageAdapter);
        // The rules notice is built locally as a custom message and placed first in the chat list.
        // It is never sent, so only this client sees it.
        RemindAttachment remindAttachment = new RemindAttachment();
        RemindAttachmentBean remindAttachmentBean = new RemindAttachmentBean();
        remindAttachmentBean.setRemind("请遵守国家法律与社区规则，严禁发布裸露色情、违法违规、人身攻击或垃圾广告内容，如遇以上行为请及时举报，文明聊天，从我做起。");
        remindAttachment.setValue(remindAttachmentBean);
        ChatRoomMessage remindMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), remindAttachment);
        chatMessages.add(remindMessage);
        messageAdapter.notifyDataSetChanged();

        //设置用户列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_user.setLayoutManager(manager);
        users = new ArrayList<>();
        // The adapter gets the owner id so it can mark the host. An UpdateRoleAttachment message
        // changes this later through setOwnerId.
        userAdapter = new RoomUserAdapter(this, users, resultJoinRoom.getUserId());
        userAdapter.setUserListener(userListener);
        rc_user.setAdapter(userAdapter);

        // The user list is seeded from the join result. getUserListByRoomSuccess later adds only
        // ids that are not already present.
        users.addAll(resultJoinRoom.getUserList());
        checkUsers();
        player.setShareListener(shareListener);
        // Only registers the two chat-room observers; no join request is made here.
        enterChatRoom();
        // Three presenter requests start together, and each answer arrives in its own callback.
        // The play URL goes to getMoviePlayUrlSuccess, the playlist to
        // getMovieListByRoomIdSuccess, and the gift prices with the balance to
        // getAppRechargeListSuccess.
        mPresenter.getMoviePlayUrl((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getMovieCode());
        mPresenter.getMovieListByRoomId(SharedPreferencesUtils.getUserId(), resultJoinRoom.getRoomId());
        mPresenter.getAppRechargeList(SharedPreferencesUtils.getUserId(), "0", "2");
        // The full member list is requested 500 ms later. Its result merges into users without
        // duplicate ids.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            mPresenter.getUserListByRoom(SharedPreferencesUtils.getUserId(), resultJoinRoom.getRoomId());
        }, 500L);

        //rtc
        String appServer = getResources().getString(R.string.setting_default_server);
        String appId = getResources().getString(R.string.setting_appId_title);
        mHwRtcEngine = HRTCEngine.create(this, appServer, appId, ihrtcEngineEventHandler);
        SurfaceView surfaceView = HRTCEngine.createRenderer(getApplicationContext());
        mHwRtcEngine.setupLocalView(surfaceView, HRTCEnums.HRTCVideoDisplayMode.HRTC_VIDEO_DISPLAY_MODE_HIDDEN);
        // Turns on volume reports. These arrive in onUserVolumeStats and drive the microphone icon
        // levels.
        mHwRtcEngine.enableUserVolumeNotify(100);
        // If the room is already live on entry, this client joins the voice room straight away and
        // the member list shows the live state.
        if (resultJoinRoom.getInterLive().equals("1")) {
            joinRtcRoom();
            userAdapter.setLiving(true);
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same two observers are removed, by passing false, in onDestroy and in logout.
     */
    private void enterChatRoom() {
        //房间消息监听
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, true);
        //监听聊天室被关闭或被踢
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, true);
    }

    /**
     * Handles each batch of received chat-room messages by type. Member notifications update
     * users. Custom attachments carry room state. Any other type is plain chat. Each message shown
     * is first passed to updateShowTimeItem along with the list, and the list is redrawn and
     * scrolled once per batch.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Empty batches are ignored. A non-empty batch is handled in one pass on the UI
            // thread, because it changes adapters and views.
            if (messages.size() > 0) {
                runOnUiThread(() -> {
                    for (int k = 0; k < messages.size(); k++) {
                        if (messages.get(k).getMsgType() == MsgTypeEnum.notification) {
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) messages.get(k).getAttachment();
                            ResultJoinRoom.ChatRoomUser user = new ResultJoinRoom.ChatRoomUser();
                            // The user built from the notice takes the first target nickname, or
                            // "" when the list is empty, and takes the sender account as its id.
                            user.setNickName(attachment.getTargetNicks().size() > 0 ? attachment.getTargetNicks().get(0) : "");
                            user.setUserId(messages.get(k).getFromAccount());
                            if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                                // A join notice goes into chat only on the first entry of each
                                // account and never for the room owner. The user list is updated
                                // either way.
                                if (!historyUsers.contains(messages.get(k).getFromAccount()) && !messages.get(k).getFromAccount().equals(resultJoinRoom.getUserId())) {
                                    historyUsers.add(messages.get(k).getFromAccount());
                                    chatMessages.add(messages.get(k));
                                }
                                userFromChatRoom(true, user);
                            } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                                userFromChatRoom(false, user);
                            }
                        } else if (messages.get(k).getMsgType() == MsgTypeEnum.custom) {
                            // Logs the attachment JSON for every custom message before dispatching
                            // on its class.
                            Log.e("customAttachMessage", messages.get(k).getAttachment().toJson(false));
                            // @ mentions, reminders, privacy changes and gifts are only shown in
                            // chat. The other custom types below also change room state.
                            if (messages.get(k).getAttachment() instanceof AtAttachment) {
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                            } else if (messages.get(k).getAttachment() instanceof UpdateRoleAttachment) {
                                UpdateRoleAttachment updateRoleAttachment = (UpdateRoleAttachment) messages.get(k).getAttachment();
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                                // Ownership has moved: the stored owner id and the adapter's host
                                // marker follow the new id. If the new owner is this user,
                                // updateRole turns this client into the host.
                                resultJoinRoom.setUserId(updateRoleAttachment.getValue().getUserId());
                                userAdapter.setOwnerId(updateRoleAttachment.getValue().getUserId());
                                userAdapter.notifyDataSetChanged();
                                if (updateRoleAttachment.getValue().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                                    //变成主播
                                    updateRole();
                                }
                            } else if (messages.get(k).getAttachment() instanceof RemindAttachment) {
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                            } else if (messages.get(k).getAttachment() instanceof PubAttachment) {
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                            } else if (messages.get(k).getAttachment() instanceof GiftAttachment) {
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                            } else if (messages.get(k).getAttachment() instanceof ResetNameAttachment) {
                                messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                                chatMessages.add(messages.get(k));
                                // The new room name updates the title and the snapshot, so later
                                // invites and rename requests use it.
                                ResetNameAttachment resetNameAttachment = (ResetNameAttachment) messages.get(k).getAttachment();
                                tv_projection_name.setText(resetNameAttachment.getValue().getRoomName());
                                resultJoinRoom.setRoomName(resetNameAttachment.getValue().getRoomName());
                            } else if (messages.get(k).getAttachment() instanceof UpdateRoomMovieAttachment) {
                                // A movie switch is not shown in chat. The new code is stored and
                                // the play URL reloaded, and getMoviePlayUrlSuccess then resets
                                // and restarts the player.
                                UpdateRoomMovieAttachment updateMovieAttachment = (UpdateRoomMovieAttachment) messages.get(k).getAttachment();
                                resultJoinRoom.setMovieCode(updateMovieAttachment.getValue().getMovieCode());
                                mPresenter.getMoviePlayUrl(SharedPreferencesUtils.getUserId(), updateMovieAttachment.getValue().getMovieCode());
                            } else if (messages.get(k).getAttachment() instanceof SynAttachment) {
                                SynAttachment synAttachment = (SynAttachment) messages.get(k).getAttachment();
                                // Only role "2" follows sync messages, so a host never reacts to
                                // broadcasts, its own or another's.
                                if (role.equals("2") && synAttachment.getValue() != null) {
                                    // Duration is a millisecond string that may be fractional,
                                    // e.g. "65432.7" → 65432.7f → 65432. The host sends "-1" for
                                    // pure pause/play changes, and that value lands in the else
                                    // branch.
                                    long duration = Float.valueOf(Float.parseFloat(synAttachment.getValue().getDuration())).intValue();
                                    if (duration > 0) {
                                        // Example: host at 120000, viewer at 85000 → gap 35000 >
                                        // 30000, so the viewer seeks to 120000 and plays. A gap of
                                        // 20000 only resumes playback if the player is not already
                                        // playing.
                                        if (Math.abs(duration - player.getCurrentPositionWhenPlaying()) > 30000) {
                                            //差值大于三十秒时跳转进度
                                            player.seekTo(duration);
                                            player.start();
                                        } else {
                                            if (player.state != Jzvd.STATE_PLAYING) {
                                                player.start();
                                            }
                                        }
                                    } else {
                                        //应用视角点击暂停后更新
                                        if (synAttachment.getValue().getIsPause().equals("1")) {
                                            if (player.state != Jzvd.STATE_PAUSE) {
                                                player.pause();
                                            }
                                        } else {
                                            player.start();
                                        }
                                    }
                                }
                            } else if (messages.get(k).getAttachment() instanceof InterLiveAttachment) {
                                // Live flag "1" joins the voice room; any other value leaves it.
                                // The member list is redrawn in both cases to show the live state.
                                if (((InterLiveAttachment) messages.get(k).getAttachment()).getValue().getInterLive().equals("1")) {
                                    joinRtcRoom();
                                    userAdapter.setLiving(true);
                                } else {
                                    mHwRtcEngine.leaveRoom();
                                    userAdapter.setLiving(false);
                                }
                                userAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Text messages and any other type that is neither a notification nor
                            // custom are shown as chat.
                            messageAdapter.updateShowTimeItem(chatMessages, messages.get(k));
                            chatMessages.add(messages.get(k));
                        }
                    }
                    messageAdapter.notifyDataSetChanged();
                    // chatMessages always holds at least the rules notice, so the scroll index is
                    // never negative.
                    rc_chat.smoothScrollToPosition(chatMessages.size() - 1);
                });

            }
        }
    };

    /**
     * Reacts to being removed from the chat room. Only the two reasons checked below do anything
     * visible; every reason is logged.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            Log.e("kickOutObserVersss", event.getReason().name() + "  " + event.getReason().toString());
            // A reason whose value is 5 shows a notice dialog, and the activity finishes when the
            // dialog's callback runs.
            if (event.getReason().getValue() == 5) {
                RemindProjectionDialog dialog = new RemindProjectionDialog(ProjectionActivity.this, "您已被管理员提出此放映厅", () -> {
                    ProjectionActivity.this.finish();
                });
                dialog.show();
            }
            // CHAT_ROOM_INVALID means the room itself was closed. An EventRoomInvalid is posted
            // for other screens, MainActivity is opened, and this activity finishes.
            if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                //房间直接被关闭
                EventRoomInvalid eventRoomInvalid = new EventRoomInvalid();
                eventRoomInvalid.setInvalid(true);
                EventBus.getDefault().post(eventRoomInvalid);
                startActivity(new Intent(ProjectionActivity.this, MainActivity.class));
                finish();
            }

        }
    };


    //放映厅中对用户的操作
    private ChatMessageAdapter.UserHeadClickListener headClickListener = userId -> {
        // A tap on a chat avatar and a tap in the member list both fetch the profile. The popup
        // opens in getUserInfo when the result returns.
        mPresenter.getUserInfo(userId);
    };
    //点击房间用户列表中的用户
    private RoomUserAdapter.RoomUserListener userListener = userId -> {
        mPresenter.getUserInfo(userId);
    };

    /**
     * Callbacks from chat items. welcome sends an @ mention naming the given user and shows it
     * locally once the send succeeds. invitation asks for share info with the same fixed text and
     * type "8" that the invite button and the player's share button use.
     */
    private ChatMessageAdapter.WelcomeListener welcomeListener = new ChatMessageAdapter.WelcomeListener() {
        @Override
        public void welcome(String userId, String userName) {
            AtAttachmentBean atAttachmentBean = new AtAttachmentBean();
            atAttachmentBean.setUserId(userId);
            atAttachmentBean.setUserName(userName);
            AtAttachment atAttachment = new AtAttachment();
            atAttachment.setValue(atAttachmentBean);
            ChatRoomMessage atMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), atAttachment);
            sendMessage(atMessage,true);
        }

        @Override
        public void invitation() {
            mPresenter.getShareInfo("我正在看《" + resultJoinRoom.getMovieName() + "》快来和我一起边看边聊吧", resultJoinRoom.getRoomName(), SharedPreferencesUtils.getUserId(), "8", "", "", "", "", "", "", resultJoinRoom.getRoomId());
        }
    };

    /**
     * Adds or removes one member by id, then refreshes the count, the owner's position and the
     * avatars through checkUsers.
     */
    private void userFromChatRoom(boolean join, ResultJoinRoom.ChatRoomUser user) {
        if (join) {
            // The loop appends only when it reaches the last index without a match, and a match
            // breaks out first. Example: ids [a,b], joining c → no match at n=0, no match at the
            // last index n=1, so c is added. Since users has grown, the next pass reads c itself
            // and breaks. Joining b breaks at n=1.
            if (users.size() > 0) {
                for (int n = 0; n < users.size(); n++) {
                    if (!users.get(n).getUserId().equals(user.getUserId())) {
                        if (n == users.size() - 1) {
                            users.add(user);
                        }
                    } else {
                        break;
                    }
                }
            } else {
                users.add(user);
            }
        } else {
            // Removes the first entry with that id. An absent id changes nothing.
            for (int n = 0; n < users.size(); n++) {
                if (users.get(n).getUserId().equals(user.getUserId())) {
                    users.remove(n);
                    break;
                }
            }
        }
        checkUsers();
    }

    @OnClick({R.id.iv_back, R.id.iv_gift, R.id.tv_input, R.id.iv_private, R.id.iv_edit_name, R.id.ll_invitation, R.id.iv_order, R.id.iv_micro, 2131296740})
    public void onViewClicked(View view) {
        // Routes taps on the bound header and toolbar buttons; host-only buttons are already
        // hidden for viewers in initData.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_edit_name:
                // Rename opens with the current room settings and request code 1. The new name
                // comes back in onActivityResult.
                Intent intent = new Intent(ProjectionActivity.this, SettingProjectionNameActivity.class);
                intent.putExtra("roomId", resultJoinRoom.getRoomId());
                intent.putExtra("roomPub", resultJoinRoom.getRoomPub());
                intent.putExtra("roomName", resultJoinRoom.getRoomName());
                intent.putExtra("interLive", resultJoinRoom.getInterLive());
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_gift:
                // The gift dialog opens only after getAppRechargeListSuccess has stored the price
                // list. Before that, a tap does nothing.
                if (resultChargeList != null) {
                    GiftDialogFragment fragment = new GiftDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("charge", resultChargeList);
                    bundle.putSerializable("head",anchorHead);
                    bundle.putSerializable("name",anchorName);
                    bundle.putSerializable("account",account);
                    // Resets the selection so the first gift is preselected each time the dialog
                    // opens, whatever was picked before.
                    for (int j = 0; j < resultChargeList.getRechargeList().size(); j++) {
                        if (j == 0) {
                            resultChargeList.getRechargeList().get(0).setSelect(true);
                        } else {
                            resultChargeList.getRechargeList().get(j).setSelect(false);
                        }
                    }
                    fragment.setArguments(bundle);
                    // The chosen gift goes to the current owner id. The balance and the chat
                    // notice are updated in sendUserGiftSuccess.
                    fragment.setSendGiftListener(recharge -> {
                        mPresenter.sendUserGift(SharedPreferencesUtils.getUserId(),recharge.getRechargeCode(),recharge.getRechargeContent(),"1",resultJoinRoom.getUserId(),recharge);
                    });
                    fragment.show(getSupportFragmentManager(), "fragment_bottom_dialog");
                }
                break;
            case R.id.iv_micro:
                // Microphone toggle while live: leave the voice room, send interLive "0" to the
                // server with update type "1", store it locally, and broadcast it without a local
                // chat line. These are the same steps the host runs in onBackPressed.
                if (resultJoinRoom.getInterLive().equals("1")) {
                    mHwRtcEngine.leaveRoom();
                    userAdapter.setLiving(false);
                    userAdapter.notifyDataSetChanged();
                    mPresenter.updateMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getRoomId()
                            , resultJoinRoom.getRoomPub(), resultJoinRoom.getRoomName(), "0", "1");
                    resultJoinRoom.setInterLive("0");
                    InterLiveAttachment interLiveAttachment = new InterLiveAttachment();
                    InterLiveAttachmentBean interLiveAttachmentBean = new InterLiveAttachmentBean();
                    interLiveAttachmentBean.setInterLive("0");
                    interLiveAttachment.setValue(interLiveAttachmentBean);
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), interLiveAttachment);
                    sendMessage(message,false);
                    iv_micro.setImageResource(R.mipmap.icon_mirco_close);
                } else {
                    // When not live, camera and audio permissions are both needed before joining.
                    // Otherwise the request uses code 102, which onRequestPermissionsResult
                    // handles. The live flag itself is set in onJoinRoomSuccess.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        joinRtcRoom();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 102);
                    }

                }
                break;
            case R.id.iv_order:
                //切换片源
                setBackgroundAlpha(0.5f);
                sourceWindow.showAtLocation(sourceView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_private:
                // Flips the public flag, "1" → "2" and any other value → "1", with update type
                // "0". The icon and the chat notice change only when updateMovieRoomSuccess runs.
                mPresenter.updateMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getRoomId()
                        , resultJoinRoom.getRoomPub().equals("1") ? "2" : "1", resultJoinRoom.getRoomName(), resultJoinRoom.getInterLive(), "0");
                break;
            case R.id.ll_invitation:
                mPresenter.getShareInfo("我正在看《" + resultJoinRoom.getMovieName() + "》快来和我一起边看边聊吧", resultJoinRoom.getRoomName(), SharedPreferencesUtils.getUserId(), "8", "", "", "", "", "", "", resultJoinRoom.getRoomId());
                break;
            case R.id.tv_input:
                // Shows the comment popup at the bottom and opens the soft keyboard on its input.
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
                break;
        }
    }

    private void joinRtcRoom() {
        // Joins the voice room named by the room id, using this user's id and nickname. The host
        // joins as JOINER and everyone else as PLAYER. Local video is disabled right after the
        // join call.
        HRTCUserInfo hrtcUserInfo = new HRTCUserInfo();
        hrtcUserInfo.setUserId(SharedPreferencesUtils.getUserId());
        hrtcUserInfo.setUserName(SharedPreferencesUtils.getNiceName());
        if (role.equals("1")) {
            hrtcUserInfo.setRole(HRTCUserInfo.HRTCRoleType.HRTC_ROLE_TYPE_JOINER);
        } else {
            hrtcUserInfo.setRole(HRTCUserInfo.HRTCRoleType.HRTC_ROLE_TYPE_PLAYER);
        }
        mHwRtcEngine.joinRoom(hrtcUserInfo, resultJoinRoom.getRoomId(), HRTCEnums.HRTCMediaType.HRTC_MEDIA_TYPE_VIDEO);
        mHwRtcEngine.enableLocalVideo(false);
    }

    /**
     * 发消息同时更新ui
     */
    private void sendMessage(IMMessage message,boolean updateUi) {
        // Tags the message with the configured environment before it is sent.
        message.setEnv(BaseContent.YunxinChoosing);
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) (message);
        // The message is added to the local list only after the server accepts it, and only when
        // updateUi is true. Sync, live-flag and movie-switch messages pass false, so they never
        // appear in chat. Success also hides the keyboard; a failure or exception only shows a
        // toast.
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if(updateUi){
                    messageAdapter.updateShowTimeItem(chatMessages, chatRoomMessage);
                    chatMessages.add(chatRoomMessage);
                    messageAdapter.notifyDataSetChanged();
                    rc_chat.smoothScrollToPosition(chatMessages.size() - 1);
                }
                Utils.closeSoft(ProjectionActivity.this, et_input);
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.show("消息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.show("消息发送失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave full screen. A handled press stops
        // here.
        if (Jzvd.backPress()) {
            return;
        }

        // The host turns live off on the server, tells the room, and closes at once without
        // calling leaveMovieRoom. A viewer sees a loading dialog and closes only when
        // leaveMovieRoom answers, whether it succeeds or fails.
        if (role.equals("1")) {
            mPresenter.updateMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getRoomId()
                    , resultJoinRoom.getRoomPub(), resultJoinRoom.getRoomName(), "0", "1");
            resultJoinRoom.setInterLive("0");
            InterLiveAttachment interLiveAttachment = new InterLiveAttachment();
            InterLiveAttachmentBean interLiveAttachmentBean = new InterLiveAttachmentBean();
            interLiveAttachmentBean.setInterLive("0");
            interLiveAttachment.setValue(interLiveAttachmentBean);
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), interLiveAttachment);
            sendMessage(message,false);
            super.onBackPressed();
        } else {
            showLoadingDialog("正在离开...");
            mPresenter.leaveMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getRoomId(), resultJoinRoom.getMovieCode(), role);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback that goOnPlayOnPause paused when the activity left the foreground.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current video while the activity is in the background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: player timer, voice room, all players, chat room, then both
        // observers and EventBus. The null checks cover the early finish in initData when the
        // snapshot was missing.
        super.onDestroy();
        if (player != null) {
            player.releaseTimer();
        }
        if (mHwRtcEngine != null) {
            mHwRtcEngine.leaveRoom();
        }
        Jzvd.releaseAllVideos();
        if (resultJoinRoom != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(resultJoinRoom.getRoomId());
        }
        //监听聊天室消息
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
        //监听聊天室被关闭或被踢
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getMoviePlayUrlFail() {

    }

    @Override
    public void getMoviePlayUrlSuccess(BaseModel<ResultMovieUrl> baseModel) {
        // Rebuilds the player source from a play-URL result. This runs on entry, after the host
        // switches movies, and after a switch message from the room.
        resultMovieUrl = baseModel.getData();
        tv_movie_name.setText(getResources().getText(R.string.current_watch) + baseModel.getData().getMovie().getMovieName());
        if (player != null) {
            player.setRetryDate(baseModel.getData());
        }
        ImageLoader.loadImage(baseModel.getData().getMovie().getMoviePic(), player.posterImageView);
        cover = baseModel.getData().getMovie().getMoviePic();
        // LinkedHashMap keeps the server's order, which gives currentUrlIndex below its meaning.
        LinkedHashMap urlList = new LinkedHashMap();
        for (int i = 0; i < baseModel.getData().getMovieUrlList().size(); i++) {
            String url = null;
            // Each URL is decrypted with a key built from its own number. A failed decryption
            // leaves url null, so that entry is skipped instead of stopping the loop.
            try {
                url = AESUtil.decrypt(baseModel.getData().getMovieUrlList().get(i).getPlayUrl(), "yingxiang@" + baseModel.getData().getMovieUrlList().get(i).getNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (url != null && !url.equals("暂无视频源")) {
                // URLs are keyed by their image-size label, and a later entry with the same label
                // replaces an earlier one.
                urlList.put(baseModel.getData().getMovieUrlList().get(i).getImageSize(), url);
            }
        }
        JZDataSource jzDataSource = new JZDataSource(urlList, "");
        // On Wi-Fi the last entry is chosen; otherwise the data source keeps its default index.
        // Example: three labels on Wi-Fi → index 2.
        if (NetWorkUtils.isWifiConnected()) {
            jzDataSource.currentUrlIndex = urlList.size() - 1;
        }
        // reset runs before setUp so that the previous source stops before the new one is loaded
        // and started.
        player.reset();
        player.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        if (NetWorkUtils.is4G()) {
            ToastUtil.show(ProjectionActivity.this, "正在使用4G网络，请注意流量");
        }
        player.startVideo();
    }

    @Override
    public void leaveMovieRoomSuccess() {
        // Both outcomes close the screen, after dismissing the loading dialog that onBackPressed
        // opened.
        dissMissDialog();
        finish();
    }

    @Override
    public void leaveMovieRoomFail() {
        dissMissDialog();
        finish();
    }

    @Override
    public void updateMovieRoomSuccess(String updateData, String updateType) {
        // Only update type "0", the privacy flag, is handled here, and updateData is the new
        // RoomPub value. Live-flag updates (type "1") are already applied locally before their
        // request is sent.
        if (updateType.equals("0")) {
            resultJoinRoom.setRoomPub(updateData);
            iv_private.setImageResource(updateData.equals("1") ? R.mipmap.icon_lock_public : R.mipmap.icon_lock_private);
            // Announces the change to the room with this user's nickname and shows it locally once
            // sent.
            PubAttachment pubAttachment = new PubAttachment();
            PubAttachmentBean pubAttachmentBean = new PubAttachmentBean();
            pubAttachmentBean.setPublic(updateData.equals("1"));
            pubAttachmentBean.setName(SharedPreferencesUtils.getNiceName());
            pubAttachment.setValue(pubAttachmentBean);
            ChatRoomMessage pubMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), pubAttachment);
            sendMessage(pubMessage,true);
        }
    }

    /**
     * Shared by the comment popup's send button and the two share rows of the prebuilt share
     * window. The share rows only close that window.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_pyq:
                case R.id.ll_weixin:
                    //分享
                    shareWindow.dismiss();
                    break;
                case R.id.tv_send:
                    // Empty input shows a toast and leaves the popup open.
                    if (et_input.getText().toString().isEmpty()) {
                        ToastUtil.show(ProjectionActivity.this, "请先输入搜索内容");
                    } else {
                        // The input is cleared and the popup closed right away. The message
                        // appears in chat only once the send succeeds.
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(resultJoinRoom.getRoomId(),
                                et_input.getText().toString());
                        sendMessage(message,true);
                        et_input.setText("");
                        commentWindow.dismiss();
                    }
                    break;
            }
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
            // Any non-empty text makes the send button look active; empty text greys it out.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Cuts the text to 50 characters. setText calls afterTextChanged again with exactly
            // 50, which is not over the limit, so the nesting stops after one level. Example:
            // pasting 60 characters keeps the first 50 and puts the cursor at the end.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(ProjectionActivity.this, "已超出最大50字限制");
            }
        }
    };

    @Override
    public void getUserInfo(BaseModel<ResultUserInfo> userInfo) {
        // Fills and shows the profile popup for a fetched user. Every listener is rebound here and
        // captures this userInfo.
        setBackgroundAlpha(0.5f);
        ImageLoader.loadHeadImage(userInfo.getData().getUserLogo(), iv_head_user);
        tv_name.setText(userInfo.getData().getNickName());
        // The kick button appears only when the host views someone else. Viewers never see it.
        if (role.equals("1")) {
            //我是主播
            if (userInfo.getData().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                tv_out.setVisibility(View.GONE);
            } else {
                tv_out.setVisibility(View.VISIBLE);
                tv_out.setOnClickListener(v -> {
                    userWindow.dismiss();
                    showKick(userInfo.getData().getNickName(), userInfo.getData().getUserId());
                });
            }
        } else {
            tv_out.setVisibility(View.GONE);
        }
        // An empty introduction is replaced by a fixed placeholder line.
        tv_introduction.setText(userInfo.getData().getIntroduction().isEmpty() ? "这个人很懒，什么都没留下" : userInfo.getData().getIntroduction());
        // UserIsFollow "1" shows the followed style, and a tap sends action "2". Any other value
        // shows the follow style, and a tap sends "1".
        tv_attention.setText(userInfo.getData().getUserIsFollow().equals("1") ? "已关注" : "关注");
        // Follow, detail and private chat are hidden when the profile is the current user's own.
        tv_attention.setVisibility(userInfo.getData().getUserId().equals(SharedPreferencesUtils.getUserId()) ? View.GONE : View.VISIBLE);
        tv_user_detail.setVisibility(userInfo.getData().getUserId().equals(SharedPreferencesUtils.getUserId()) ? View.GONE : View.VISIBLE);
        tv_attention.setBackgroundResource(userInfo.getData().getUserIsFollow().equals("1") ? R.drawable.shape_boder_theme_circle : R.drawable.shape_themecolor_circle);
        tv_attention.setTextColor(userInfo.getData().getUserIsFollow().equals("1") ? getResources().getColor(R.color.themeColor) : getResources().getColor(R.color.themeDeepColor));
        tv_private_chat.setVisibility(userInfo.getData().getUserId().equals(SharedPreferencesUtils.getUserId()) ? View.GONE : View.VISIBLE);
        tv_attention.setOnClickListener(v -> {
            userWindow.dismiss();
            mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), userInfo.getData().getUserId(), userInfo.getData().getUserIsFollow().equals("1") ? "2" : "1", "1");
        });
        userWindow.showAtLocation(userView, Gravity.BOTTOM, 0, 0);
        tv_user_detail.setOnClickListener(v -> {
            userWindow.dismiss();
            OthersActivity.startActivity(ProjectionActivity.this, userInfo.getData().getUserId());
        });
        tv_private_chat.setOnClickListener(v -> {
            userWindow.dismiss();
            PrivateChatActivity.startActivity(ProjectionActivity.this, userInfo.getData().getUserId());
        });
    }

    private JzvdDetailStd.ShareListener shareListener = () -> {
        // The player's share button works only once both the room snapshot and a play URL are
        // known.
        if (resultJoinRoom != null && resultMovieUrl != null) {
            mPresenter.getShareInfo("我正在看《" + resultJoinRoom.getMovieName() + "》快来和我一起边看边聊吧", resultJoinRoom.getRoomName(), SharedPreferencesUtils.getUserId(), "8", "", "", "", "", "", "", resultJoinRoom.getRoomId());
        }
    };


    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShare, String title, String desc) {
        // Opens a share popup built from the share result, with the title and description that
        // went into the request.
        showShareWindow(resultShare.getData(), title, desc);
    }

    @Override
    public void getMovieListByRoomIdSuccess(BaseModel<ResultMovieSource> resultMovieSource) {
        // Replaces the playlist contents and shows its size in the title, e.g. 4 movies →
        // "播放列表（4）".
        tv_title.setText("播放列表（" + resultMovieSource.getData().getMovieList().size() + "）");
        sources.clear();
        sources.addAll(resultMovieSource.getData().getMovieList());
        movieSourceAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRoomMovieInfoSuccess(String movieCode) {
        // Runs after the server accepts the host's movie choice. The playlist marks it, the
        // snapshot stores it, and the play URL reloads. The room is then told through an
        // UpdateRoomMovieAttachment, and viewers react to it by reloading too.
        movieSourceAdapter.setCurrentMovieCode(movieCode);
        movieSourceAdapter.notifyDataSetChanged();
        resultJoinRoom.setMovieCode(movieCode);
        mPresenter.getMoviePlayUrl((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getMovieCode());
        //发消息
        UpdateRoomMovieAttachment updateRoomMovieAttachment = new UpdateRoomMovieAttachment();
        UpdateRoomMovieAttachmentBean updateRoomMovieAttachmentBean = new UpdateRoomMovieAttachmentBean();
        updateRoomMovieAttachmentBean.setMovieCode(movieCode);
        updateRoomMovieAttachment.setValue(updateRoomMovieAttachmentBean);
        ChatRoomMessage updateMovieMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), updateRoomMovieAttachment);
        sendMessage(updateMovieMessage,false);
    }

    @Override
    public void getUserListByRoomSuccess(BaseModel<ResultJoinRoom> resultJoinRoom) {
        // The parameter has the same name as the field and hides it here. Only its user list is
        // read, and each entry is added only when contentUser finds no member with the same id.
        for (int m = 0; m < resultJoinRoom.getData().getUserList().size(); m++) {
            if (!contentUser(resultJoinRoom.getData().getUserList().get(m))) {
                users.add(resultJoinRoom.getData().getUserList().get(m));
            }
        }
        checkUsers();
    }

    /**
     * Null until getAppRechargeListSuccess runs; the gift button checks it before opening the
     * dialog.
     */
    private ResultChargeList resultChargeList;
    @Override
    public void getAppRechargeListSuccess(BaseModel<ResultChargeList> rechargeBaseModel) {
        resultChargeList = rechargeBaseModel.getData();
        // The balance from the recharge list becomes account, which is passed to the gift dialog.
        account = rechargeBaseModel.getData().getBalance();
    }

    @Override
    public void sendUserGiftSuccess(BaseModel<ResultSendGift> sendGiftBaseModel, ResultChargeList.Recharge recharge) {
        // Stores the balance returned by the gift call, announces the gift to the room with
        // sender, gift and receiver name, and posts EventUpdateBalance so other screens can
        // refresh.
        account = sendGiftBaseModel.getData().getBalance();
        GiftAttachment giftAttachment = new GiftAttachment();
        GiftAttachmentBean giftAttachmentBean = new GiftAttachmentBean();
        giftAttachmentBean.setUserName(SharedPreferencesUtils.getNiceName());
        giftAttachmentBean.setRechargeContent(recharge.getRechargeContent());
        giftAttachmentBean.setPhotoUrl(recharge.getPhotoUrl());
        giftAttachmentBean.setUserLogo(SharedPreferencesUtils.getHead());
        giftAttachmentBean.setReceiverName(anchorName);
        giftAttachment.setValue(giftAttachmentBean);
        ChatRoomMessage pubMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), giftAttachment);
        sendMessage(pubMessage,true);
        EventUpdateBalance eventUpdateBalance = new EventUpdateBalance();
        eventUpdateBalance.setBalance(account);
        EventBus.getDefault().post(eventUpdateBalance);
    }

    private boolean contentUser(ResultJoinRoom.ChatRoomUser user) {
        // Matches by user id with a linear scan. Each call is proportional to the member count,
        // which the count label puts out of 20.
        for (int i = 0; i < users.size(); i++) {
            if (user.getUserId().equals(users.get(i).getUserId())) {
                return true;
            }
        }
        return false;
    }

    private void initWindows() {
        //分享邀请
        View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        LinearLayout ll_weixin = shareView.findViewById(R.id.ll_weixin);
        LinearLayout ll_pyq = shareView.findViewById(R.id.ll_pyq);
        ll_weixin.setOnClickListener(clickListener);
        ll_pyq.setOnClickListener(clickListener);
        shareWindow = new PopupWindow(shareView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        shareWindow.setFocusable(true);
        shareWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        shareWindow.setOnDismissListener(dismissListener);

        //观众头像弹窗
        userView = LayoutInflater.from(this).inflate(R.layout.popwindow_userinfo, null);
        TextView tv_remind = userView.findViewById(R.id.tv_remind);
        // The close icon only dismisses; dismissListener then restores alpha.
        userView.findViewById(R.id.iv_close).setOnClickListener(v -> userWindow.dismiss());
        iv_head_user = userView.findViewById(R.id.iv_head);
        tv_name = userView.findViewById(R.id.tv_name);
        tv_out = userView.findViewById(R.id.tv_out);
        tv_introduction = userView.findViewById(R.id.tv_introduction);
        tv_user_detail = userView.findViewById(R.id.tv_user_detail);
        tv_attention = userView.findViewById(R.id.tv_attention);
        tv_private_chat = userView.findViewById(R.id.tv_private_chat);
        tv_remind.setText("@ta");

        userWindow = new PopupWindow(userView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        userWindow.setFocusable(true);
        userWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        userWindow.setOutsideTouchable(true);
        userWindow.setTouchable(true);
        userWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        userWindow.setOnDismissListener(dismissListener);

        sourceView = LayoutInflater.from(this).inflate(R.layout.popwindow_movie_source, null);
        tv_title = sourceView.findViewById(R.id.tv_title);
        sourceView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            sourceWindow.dismiss();
        });
        RecyclerView rc_source = sourceView.findViewById(R.id.rc_source);
        rc_source.setLayoutManager(new LinearLayoutManager(this));
        sources = new ArrayList<>();
        // The playlist adapter starts with the room's current movie code so it can mark it.
        // updateRoomMovieInfoSuccess moves the mark.
        movieSourceAdapter = new MovieSourceAdapter(sources, this, resultJoinRoom.getMovieCode());
        movieSourceAdapter.setSourceSelectListener(sourceSelectListener);
        rc_source.setAdapter(movieSourceAdapter);
        sourceWindow = new PopupWindow(sourceView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        sourceWindow.setFocusable(true);
        sourceWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sourceWindow.setOutsideTouchable(true);
        sourceWindow.setTouchable(true);
        sourceWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        sourceWindow.setOnDismissListener(dismissListener);
    }

    private void showShareWindow(ResultShare resultShare, String title, String desc) {
        String userId = SharedPreferencesUtils.getUserId();
        // A logged-out user is sent to login instead of seeing the share popup.
        if (userId.isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
        } else {
            // A room holding exactly 20 members shows a toast instead of the popup, matching the
            // "/20" shown by checkUsers.
            if (users.size() == 20) {
                ToastUtil.show("房间已满，无法邀请更多用户");
            } else {
                // A new popup is inflated on every call, separate from shareWindow built in
                // initWindows.
                View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
                PopupWindow popupWindow = new PopupWindow(inflate, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
                View weixin = inflate.findViewById(R.id.ll_weixin);
                weixin.setOnClickListener(v -> {
                    popupWindow.dismiss();
                    // The two share targets differ only in the boolean passed to shareWeb. Both
                    // use the room title, the description and the current cover.
                    WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, desc, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, cover);
                });
                View pyq = inflate.findViewById(R.id.ll_pyq);
                pyq.setOnClickListener(v -> {
                    popupWindow.dismiss();
                    WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, desc, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, cover);
                });
                View tv_cancel = inflate.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                View link = inflate.findViewById(R.id.ll_link);
                link.setOnClickListener(v -> {
                    // Copies the share URL to the system clipboard as plain text and confirms with
                    // a toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", resultShare.getShareUrl());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("链接已复制到粘贴板");
                    popupWindow.dismiss();
                });
                View friends = inflate.findViewById(R.id.ll_friends);
                friends.setOnClickListener(v -> {
                    //选择好友-跳转
                    SearchFriendsBlackActivity.startActivityForResult(this, 100);
                    popupWindow.dismiss();
                });
                View allFriends = inflate.findViewById(R.id.ll_all_friends);
                allFriends.setOnClickListener(v -> {
                    //跳转到全部好友
                    SearchFriendsBlackActivity.startActivityForResult(this, 100);
                    popupWindow.dismiss();
                });
                RecyclerView rc_friends = inflate.findViewById(R.id.rc_friends);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rc_friends.setLayoutManager(manager);
                List<ResultShare.FriendUser> followUsers = new ArrayList<>();
                FriendsBlackAdapter friendsBlackAdapter = new FriendsBlackAdapter(this, followUsers);
                // Tapping a listed followed user opens a private chat that carries the room
                // invite, provided the room snapshot exists.
                friendsBlackAdapter.setFriendsListener(position -> {
                    //直接私信
                    if (resultJoinRoom != null) {
                        PrivateChatActivity.startActivityWithShareRoom(this, followUsers.get(position).getFollowUserId(), followUsers.get(position).getFollowNickName(), followUsers.get(position).getFollowUserLogo(), resultJoinRoom.getRoomId(), title, resultJoinRoom.getRoomName(), cover);
                        popupWindow.dismiss();
                    }
                });
                rc_friends.setAdapter(friendsBlackAdapter);
                followUsers.clear();
                followUsers.addAll(resultShare.getFollowList());
                friendsBlackAdapter.notifyDataSetChanged();
                // The friend row is hidden when the follow list is empty.
                inflate.findViewById(R.id.fl_friends).setVisibility(followUsers.size() == 0 ? View.GONE : View.VISIBLE);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                // Unlike the prebuilt popups, this one restores alpha with its own lambda and dims
                // the window only after it is shown.
                popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
                popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        }
    }

    private void showKick(String nickName, String userId) {
        String mId = SharedPreferencesUtils.getUserId();
        if (mId.isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
        } else {
            // Asks for confirmation before removing a member. A logged-out user is sent to login
            // instead.
            View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_kick, null);
            PopupWindow popupWindow = new PopupWindow(inflate, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
            View tv_cancel = inflate.findViewById(R.id.tv_cancel);
            View tv_confirm = inflate.findViewById(R.id.tv_confirm);
            tv_cancel.setOnClickListener(v -> popupWindow.dismiss());
            tv_confirm.setOnClickListener(v -> {
                Map<String, String> timeExt = new HashMap<>();
                timeExt.put("reason", "信息审核不通过！！");
                // Confirming puts the user on this chat room's blacklist through a MemberOption
                // for the room. The result is reported only by toast, and the popup closes without
                // waiting for it.
                NIMClient.getService(ChatRoomService.class)
                        .markChatRoomBlackList(true, new MemberOption(resultJoinRoom.getRoomId(), userId))
                        .setCallback(new RequestCallback<ChatRoomMember>() {
                            @Override
                            public void onSuccess(final ChatRoomMember item) {
                                ToastUtil.show(nickName + " 已被踢出放映厅");
                            }

                            @Override
                            public void onFailed(int code) {
                                ToastUtil.show(nickName + " 踢出失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtil.show(nickName + " 踢出失败");
                            }
                        });
                popupWindow.dismiss();
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//要为popWindow设置一个背景才有效
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
            popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }

    }

    /**
     * Dims the whole window at 0.5 or restores it at 1.0 by changing its alpha attribute. Every
     * popup pairs one call of each.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private JzvdDetailStd.ProgressListener progressListener = new JzvdDetailStd.ProgressListener() {
        @Override
        public void status(boolean start) {

        }

        @Override
        public void onProgress(long currentDuration) {
            // Host-only drift broadcast. Example: last sent 0, progress 30500 → difference 30500 >
            // 30000. The host stores 30500, sends a sync message with isPause "0", and reports the
            // position to the server with status "1". The next send happens once progress passes
            // 60500, or jumps back by more than 30000.
            if (role.equals("1")) {
                if (Math.abs(currentDuration - ProjectionActivity.this.currentDuration) > 30000) {
                    Log.e("durationsssssss", ProjectionActivity.this.currentDuration + "  " + currentDuration);
                    ProjectionActivity.this.currentDuration = currentDuration;
                    SynAttachmentBean synAttachmentBean = new SynAttachmentBean();
                    synAttachmentBean.setDuration(String.valueOf(currentDuration));
                    synAttachmentBean.setIsPause("0");
                    SynAttachment synAttachment = new SynAttachment();
                    synAttachment.setValue(synAttachmentBean);
                    ChatRoomMessage synMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), synAttachment);
                    sendMessage(synMessage,false);
                    mPresenter.synPlayMovieRoom(SharedPreferencesUtils.getUserId(), resultJoinRoom.getRoomId(), resultJoinRoom.getMovieCode(), String.valueOf(currentDuration), "1");
                }
            }
        }
    };

    private JzvdDetailStd.OnStateListener stateListener = new JzvdDetailStd.OnStateListener() {
        @Override
        public void onPause() {
            // On pause the host sends duration "-1" so viewers only change play state, and reports
            // the real position to the server with status "0".
            if (role.equals("1")) {
                //同步房间内其他人
                SynAttachmentBean synAttachmentBean = new SynAttachmentBean();
                synAttachmentBean.setDuration("-1");
                synAttachmentBean.setIsPause("1");
                SynAttachment synAttachment = new SynAttachment();
                synAttachment.setValue(synAttachmentBean);
                ChatRoomMessage synMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), synAttachment);
                sendMessage(synMessage,false);
                mPresenter.synPlayMovieRoom(SharedPreferencesUtils.getUserId(), resultJoinRoom.getRoomId(), resultJoinRoom.getMovieCode(), String.valueOf(player.getCurrentPositionWhenPlaying()), "0");
            }
        }

        @Override
        public void onPlaying() {
            // On play the host sends the same "-1" message with isPause "0", and reports the
            // position with status "1".
            if (role.equals("1")) {
                //同步房间内其他人
                SynAttachmentBean synAttachmentBean = new SynAttachmentBean();
                synAttachmentBean.setDuration("-1");
                synAttachmentBean.setIsPause("0");
                SynAttachment synAttachment = new SynAttachment();
                synAttachment.setValue(synAttachmentBean);
                ChatRoomMessage synMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), synAttachment);
                sendMessage(synMessage,false);
                mPresenter.synPlayMovieRoom(SharedPreferencesUtils.getUserId(), resultJoinRoom.getRoomId(), resultJoinRoom.getMovieCode(), String.valueOf(player.getCurrentPositionWhenPlaying()), "1");

            } else if (isFirstSyn) {
                isFirstSyn = false;
                //同步播放的时长
                if (!resultJoinRoom.getPlayStatus().isEmpty()) {
                    // The stored duration may be fractional, e.g. "5000.0" → 5000. The value is
                    // parsed only when playStatus is present.
                    int time = Float.valueOf(Float.parseFloat(resultJoinRoom.getPlayDuration())).intValue();
                    player.seekTo(time);
                }
                //同步播放的状态
                if (resultJoinRoom.getPlayStatus().equals("0")) {
                    player.pause();
                }
            }
        }
    };

    private MovieSourceAdapter.SourceSelectListener sourceSelectListener = position -> {
        // Viewers can open the playlist, but their choice is ignored. When the host picks the
        // movie already playing, the popup just closes.
        if(role.equals("2")){
            return;
        }
        if (!sources.get(position).getMovieCode().equals(resultJoinRoom.getMovieCode())) {
            mPresenter.updateRoomMovieInfo(SharedPreferencesUtils.getUserId(), sources.get(position).getMovieCode(), resultJoinRoom.getRoomId());
        }
        sourceWindow.dismiss();
    };

    private void checkUsers() {
        // Refreshes the count label, moves the owner to the front, and records the owner's avatar
        // and name for the gift dialog. swap puts the old first entry into the owner's former
        // slot. Example: [a,b,owner] → [owner,b,a].
        tv_count.setText(users.size() + "/20");
        int index = -1;
        for (int m = 0; m < users.size(); m++) {
            if (users.get(m).getUserId().equals(resultJoinRoom.getUserId())) {
                index = m;
                anchorHead = users.get(m).getUserLogo();
                anchorName = users.get(m).getNickName();
                break;
            }
        }
        if (index != -1) {
            Collections.swap(users, index, 0);
        }
        List<String> roomUsers = new ArrayList<>();
        for (ResultJoinRoom.ChatRoomUser chatRoomUser : users) {
            roomUsers.add(chatRoomUser.getUserId());
        }
        // Avatars are filled only when the number of members returned equals the user count.
        // Entries are paired by position, and only users with no logo are changed.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(resultJoinRoom.getRoomId(), roomUsers).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> members) {
                if (members.size() == users.size()) {
                    for (int m = 0; m < users.size(); m++) {
                        if (users.get(m).getUserLogo() == null || users.get(m).getUserLogo().isEmpty()) {
                            users.get(m).setUserLogo(members.get(m).getAvatar());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // Redraws the member list one second later, giving the avatar lookup time to finish, since
        // the lookup callback does not redraw.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            userAdapter.notifyDataSetChanged();
        }, 1000L);

    }

    private void updateRole() {
        // Promotes this client to host. Role becomes "1", the player and the host buttons follow,
        // and playback starts. From then on, stateListener and progressListener broadcast sync
        // messages from this client.
        role = "1";
        player.setRole(role);
        iv_private.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        iv_edit_name.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        iv_micro.setVisibility(role.equals("1") ? View.VISIBLE : View.GONE);
        player.start();
    }

    private PopupWindow.OnDismissListener dismissListener = () -> {
        // Shared by the comment, share, profile and playlist popups to undo the dimming that was
        // applied when they opened.
        setBackgroundAlpha(1.0f);
    };

    //收到结束事件时退出聊天室并取消监听
    @Subscribe
    public void logout(EventProgressKill eventProgressKill) {
        // On a kill event with isKill true, leaves the chat room and drops both observers without
        // finishing the activity. onDestroy repeats the same steps later.
        if (eventProgressKill.isKill()) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(resultJoinRoom.getRoomId());
            //监听聊天室消息
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, false);
            //监听聊天室被关闭或被踢
            NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, false);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK applies the new room name locally and announces it to the room
        // with this user's nickname.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                resultJoinRoom.setRoomName(data.getStringExtra("roomName"));
                tv_projection_name.setText(data.getStringExtra("roomName"));
                ResetNameAttachmentBean resetNameAttachmentBean = new ResetNameAttachmentBean();
                resetNameAttachmentBean.setRoomName(data.getStringExtra("roomName"));
                resetNameAttachmentBean.setUserName(SharedPreferencesUtils.getNiceName());
                ResetNameAttachment resetNameAttachment = new ResetNameAttachment();
                resetNameAttachment.setValue(resetNameAttachmentBean);
                ChatRoomMessage resetNameMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), resetNameAttachment);
                sendMessage(resetNameMessage,true);
            }

        }
        // Request 100 with result 101 opens a private chat with the picked friend, carrying the
        // room invite text, name and cover.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && resultJoinRoom != null) {
                PrivateChatActivity.startActivityWithShareRoom(this, data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), resultJoinRoom.getRoomId(), "我正在看《" + resultJoinRoom.getMovieName() + "》快来和我一起边看边聊吧", resultJoinRoom.getRoomName(), cover);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Joins the voice room 500 ms later, and only if both permissions are now granted. A
        // denial leaves the microphone off with no message.
        if (requestCode == 102) {
            if(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                Handler handler = new Handler();
                handler.postDelayed(()->{
                    joinRtcRoom();
                },500L);
            }
        }
    }

    /**
     * Engine callbacks. Most of them only log. When the host joins, onJoinRoomSuccess marks the
     * room live. onUserJoined updates the icon and the member list. Volume reports drive the
     * microphone icon.
     */
    private IHRTCEngineEventHandler ihrtcEngineEventHandler = new IHRTCEngineEventHandler() {

        @Override
        public void onError(int error, String errorMsg) {
            super.onError(error, errorMsg);
            Log.e("ihrtcEngineEventHandler", "onError ---->" + errorMsg + "  " + error);
        }

        @Override
        public void onJoinRoomSuccess(String roomId, String userId) {
            super.onJoinRoomSuccess(roomId, userId);
            Log.e("ihrtcEngineEventHandler", "onJoinRoomSuccess ---->" + roomId + "   " + userId);
            // Runs only when the joined id is the owner id and this client is the host. The
            // server, the snapshot and the room are then told that live is "1".
            if (userId.equals(resultJoinRoom.getUserId()) && role.equals("1")) {
                mPresenter.updateMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), resultJoinRoom.getRoomId()
                        , resultJoinRoom.getRoomPub(), resultJoinRoom.getRoomName(), "1", "1");
                resultJoinRoom.setInterLive("1");
                InterLiveAttachment interLiveAttachment = new InterLiveAttachment();
                InterLiveAttachmentBean interLiveAttachmentBean = new InterLiveAttachmentBean();
                interLiveAttachmentBean.setInterLive("1");
                interLiveAttachment.setValue(interLiveAttachmentBean);
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(resultJoinRoom.getRoomId(), interLiveAttachment);
                sendMessage(message,false);
            }
        }

        @Override
        public void onJoinRoomFailure(int error, String errorMsg) {
            super.onJoinRoomFailure(error, errorMsg);
            Log.e("ihrtcEngineEventHandler", "onJoinRoomFailure ---->" + errorMsg + "   " + error);
        }

        @Override
        public void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo info) {
            super.onLeaveRoom(reason, info);
            Log.e("ihrtcEngineEventHandler", "onLeaveRoom ---->");
        }

        @Override
        public void onUserJoined(String roomId, String userId, String nickname) {
            super.onUserJoined(roomId, userId, nickname);
            // Engine callbacks can arrive off the UI thread, so view changes are posted with
            // runOnUiThread. Only the host's own join changes the icon and the live state.
            if (userId.equals(SharedPreferencesUtils.getUserId()) && role.equals("1")) {
                runOnUiThread(() -> {
                    iv_micro.setImageResource(R.mipmap.icon_mirc);
                    userAdapter.setLiving(true);
                    userAdapter.notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onUserVolumeStats(List<HRTCVolumeInfo> speakers, int totalVolume) {
            // Only this user's own entry changes the icon. volume/20 picks one of five icons for
            // values 0–99, and 100 or more matches no case. Afterwards any volume of 10 or more
            // sets icon_mirco_level. Example: volume 45 → 45/20 = 2 → level-3 icon, then 45/10 = 4
            // > 0 → icon_mirco_level is set last.
            for (int i = 0; i < speakers.size(); i++) {
                if (speakers.get(i).getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    Log.e("HwRtcVolumeStats", speakers.get(i).getVolume() / 10 + "  <-------" + speakers.get(i).getVolume());
                    switch (speakers.get(i).getVolume() / 20) {
                        case 0:
                            runOnUiThread(() -> {
                                iv_micro.setImageResource(R.mipmap.icon_mirc);
                            });
                            break;
                        case 1:
                            runOnUiThread(() -> {
                                iv_micro.setImageResource(R.mipmap.icon_mirco_level_2);
                            });
                            break;
                        case 2:
                            runOnUiThread(() -> {
                                iv_micro.setImageResource(R.mipmap.icon_mirco_level_3);
                            });
                            break;
                        case 3:
                            runOnUiThread(() -> {
                                iv_micro.setImageResource(R.mipmap.icon_mirco_level_4);
                            });
                            break;
                        case 4:
                            runOnUiThread(() -> {
                                iv_micro.setImageResource(R.mipmap.icon_mirco_level_5);
                            });
                            break;
                    }
                    if (speakers.get(i).getVolume() / 10 > 0) {
                        runOnUiThread(() -> {
                            iv_micro.setImageResource(R.mipmap.icon_mirco_level);
                        });
                    }
                }

            }
        }

        @Override
        public void onAudioStats(List<HRTCLocalAudioStats> localStats, List<HRTCRemoteAudioStats> remoteStats) {
            super.onAudioStats(localStats, remoteStats);

        }

        @Override
        public void onUserRoleChanged(String userId, HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
            super.onUserRoleChanged(userId, oldRole, newRole);
            Log.e("ihrtcEngineEventHandler", "onUserRoleChanged" + "  " + userId + "  " + oldRole + "    " + newRole);
        }
    };

    @Override
    public boolean darkBar() {
        return false;
    }


}
