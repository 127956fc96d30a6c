/*
 * Turns a list of chat IMMessage objects into RecyclerView rows for a one-to-one conversation.
 * getItemViewType picks a view type from the message's attachment class and from whether its
 * sender equals myUserId. onCreateViewHolder then inflates the matching layout into a dedicated
 * holder, and the payload form of onBindViewHolder fills that holder and wires taps to detail
 * screens, a profile screen, a shared report popup or the ProjectionListener. Peer rows take their
 * avatar from the head field, while the user's own rows take it from SharedPreferencesUtils. A
 * time stamp appears only for messages whose UUID the caller has registered through
 * updateShowTimeItem, so that call has to come before the row is bound.
 */
package com.meldaren.wanxiangyy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AppointmentActivity;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.CircleDynamicDetailActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.AppointmentAttachment;
import com.meldaren.wanxiangyy.beans.CinemaAttachment;
import com.meldaren.wanxiangyy.beans.DynamicAttachment;
import com.meldaren.wanxiangyy.beans.GiftAttachment;
import com.meldaren.wanxiangyy.beans.MovieAttachment;
import com.meldaren.wanxiangyy.beans.NewMovieAttachment;
import com.meldaren.wanxiangyy.beans.OtherUserAttachment;
import com.meldaren.wanxiangyy.beans.ProjectionAttachment;
import com.meldaren.wanxiangyy.beans.StarAttachment;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every message kind has a left form for rows whose sender differs from myUserId and a right form
 * for the user's own rows. Every left form except the gift one also opens the peer's profile when
 * the row avatar is tapped. Right forms never set an avatar listener.
 */
public class PrivateChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so messages the caller adds to that list
     * show up here once the caller notifies the adapter. getItemCount, getItemViewType and every
     * bind read it directly by position.
     */
    private List<IMMessage> items;
    /**
     * Receives room taps from projection cards. It stays null until setProjectionListener is
     * called, and while it is null those taps do nothing.
     */
    private ProjectionListener projectionListener;
    private Context context;
    /**
     * Compared with each message's from-account in getItemViewType. An equal account selects the
     * right (own) layout, and anything else selects the left (peer) layout.
     */
    private String myUserId;
    /**
     * Peer account passed to OthersActivity when the avatar on a left row is tapped. It is fixed
     * at construction and has no setter.
     */
    private String userId;
    /**
     * Peer avatar source for all left rows. setHead can replace it after construction.
     */
    private String head;
    /**
     * UUIDs of messages that show a time stamp. Only updateShowTimeItem adds to it and nothing
     * removes entries, so a registered message keeps its time for the adapter's lifetime. Because
     * it is a set, registering the same UUID twice changes nothing.
     */
    private Set<String> timedItems = new HashSet<>();
    /**
     * View-type ids come in pairs: the even id is the peer's (left) form and the next odd id is
     * the user's own (right) form. 2 and 3 cover plain messages and any custom attachment whose
     * class getItemViewType does not recognise.
     */
    private static final int ITEM_TYPE_PGC_LEFT = 2;
    private static final int ITEM_TYPE_PGC_RIGHT = 3;
    private static final int ITEM_TYPE_NEWMOVIE_LEFT = 4;
    private static final int ITEM_TYPE_NEWMOVIE_RIGHT = 5;
    private static final int ITEM_TYPE_USER_LEFT = 6;
    private static final int ITEM_TYPE_USER_RIGHT = 7;
    /**
     * The room pair is inflated from the new-movie layouts but uses its own holder classes. The
     * distinct class is what sends onBindViewHolder into the projection branch instead of the
     * new-movie branch.
     */
    private static final int ITEM_TYPE_ROOM_LEFT = 8;
    private static final int ITEM_TYPE_ROOM_RIGHT = 9;
    private static final int ITEM_TYPE_DYNAMIC_LEFT = 10;
    private static final int ITEM_TYPE_DYNAMIC_RIGHT = 11;
    private static final int ITEM_TYPE_APPOINTMENT_LEFT = 12;
    private static final int ITEM_TYPE_APPOINTMENT_RIGHT = 13;
    private static final int ITEM_TYPE_MOVIE_LEFT = 14;
    private static final int ITEM_TYPE_MOVIE_RIGHT = 15;
    private static final int ITEM_TYPE_CINEMA_LEFT = 16;
    private static final int ITEM_TYPE_CINEMA_RIGHT = 17;
    private static final int ITEM_TYPE_STAR_LEFT = 18;
    private static final int ITEM_TYPE_STAR_RIGHT = 19;
    /**
     * Gift rows carry only an avatar, a time and an image, so their holders have no title, text or
     * card area.
     */
    private static final int ITEM_TYPE_GIFT_LEFT = 20;
    private static final int ITEM_TYPE_GIFT_RIGHT = 21;

    /**
     * A single popup serves every row. Each long press re-points its report button at the message
     * that was pressed, so it acts on the last one.
     */
    private EasyPopup mAbovePop;

    /**
     * Stores the arguments and builds the report popup once, so the popup and its content view
     * exist before any row can be long-pressed. Mind the parameter order: head comes before
     * userId, and both are Strings, so swapping them compiles without error.
     */
    public PrivateChatMessageAdapter(Context context, List<IMMessage> items, String myUserId, String head, String userId) {
        this.context = context;
        this.items = items;
        this.userId = userId;
        this.head = head;
        this.myUserId = myUserId;

        // Built on the context passed in. The dismiss listener is empty, so dismissing only hides
        // the popup and changes no adapter state.
        mAbovePop = EasyPopup.create()
                //设置contentView
                .setContentView(context, R.layout.popwindow_report)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setOnDismissListener(() -> {
                })
                .apply();
    }

    /**
     * Affects only rows bound after the call, because it does not notify the adapter. Left rows
     * already on screen keep the old avatar until they are rebound.
     */
    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Maps each view type to a layout and a holder. Any id without its own branch, including
     * ITEM_TYPE_PGC_RIGHT, reaches the final else and becomes a plain own-message row. A type
     * added to getItemViewType without a branch here would therefore be bound by the plain-text
     * branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NEWMOVIE_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_newmovie_right, parent, false);
            return new ChatCustomRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_NEWMOVIE_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_newmovie_left, parent, false);
            return new ChatCustomLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_USER_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_user_left, parent, false);
            return new ChatUserLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_USER_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_user_right, parent, false);
            return new ChatUserRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_ROOM_LEFT) {
            // Same layout as the new-movie card. Only the holder class differs, which steers
            // binding to the projection branch.
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_newmovie_left, parent, false);
            return new ChatCustomRoomLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_ROOM_RIGHT) {
            // Own-side room card, again on the new-movie layout with the room holder class.
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_newmovie_right, parent, false);
            return new ChatCustomRoomRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_DYNAMIC_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_dynamic_right, parent, false);
            return new ChatCustomDynamicRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_DYNAMIC_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_dynamic_left, parent, false);
            return new ChatCustomDynamicLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_APPOINTMENT_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_appointment_left, parent, false);
            return new ChatCustomAppointmentLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_APPOINTMENT_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_appointment_right, parent, false);
            return new ChatCustomAppointmentRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_MOVIE_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_movie_left, parent, false);
            return new ChatCustomMovieLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_MOVIE_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_movie_right, parent, false);
            return new ChatCustomMovieRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_CINEMA_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_cinema_left, parent, false);
            return new ChatCustomCinemaLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_CINEMA_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_cinema_right, parent, false);
            return new ChatCustomCinemaRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_STAR_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_star_left, parent, false);
            return new ChatCustomStarLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_STAR_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_custom_star_right, parent, false);
            return new ChatCustomStarRightViewHolder(view);
        } else if (viewType == ITEM_TYPE_PGC_LEFT) {
            // Plain peer message. Its holder is the only one that gets the long-press report
            // popup.
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_chat_left, parent, false);
            return new ChatLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_GIFT_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_chat_gift_left, parent, false);
            return new ChatGiftLeftViewHolder(view);
        } else if (viewType == ITEM_TYPE_GIFT_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_chat_gift_right, parent, false);
            return new ChatGiftRightViewHolder(view);
        } else {
            // Reached for ITEM_TYPE_PGC_RIGHT and for any unlisted id. It produces a plain
            // own-message holder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_private_chat_right, parent, false);
            return new ChatRightViewHolder(view);
        }
    }

    /**
     * Called by the hosting screen. Only projection (room) card taps use the listener, and it can
     * be replaced at any time because the lambdas read the field when tapped.
     */
    public void setProjectionListener(ProjectionListener projectionListener) {
        this.projectionListener = projectionListener;
    }

    /**
     * Does all the binding. It updates the row only for a full bind, where the payload list is
     * empty; a partial notify that carries a payload leaves the row as it was. Each branch follows
     * the same order: time stamp, avatar, attachment fields, then click listeners. The listeners
     * are set again on every bind, which replaces those left by the previous message the recycled
     * holder showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Read once and captured by the lambdas below, so each listener acts on the message this
        // holder was last bound to, not on whatever sits at the position later.
        IMMessage message = items.get(position);
        // A non-empty payload list skips every branch, so nothing on the row changes.
        if (payloads.isEmpty()) {
            // The instanceof chain picks the branch. The holder classes do not extend one another,
            // so at most one branch can match and the order of checks does not matter.
            if (holder instanceof ChatLeftViewHolder) {
                // Shows the formatted time only when this message's UUID was registered by
                // updateShowTimeItem. Otherwise it sets GONE, which also hides a time still
                // visible from the message the recycled holder showed before.
                if (needShowTime(message)) {
                    ((ChatLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                // Left rows load the head field. The matching right branch loads
                // SharedPreferencesUtils.getHead() instead.
                ImageLoader.loadHeadImage(head, ((ChatLeftViewHolder) holder).iv_head);
                ((ChatLeftViewHolder) holder).tv_content.setText(items.get(position).getContent());

                ((ChatLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    // Opens the peer's profile using userId from the constructor, whichever
                    // message this row shows.
                    OthersActivity.startActivity(context, userId);
                });

                ((ChatLeftViewHolder) holder).tv_content.setOnLongClickListener(view -> {
                    // The popup is shared, so showing it here and then setting the report listener
                    // binds it to this message. Long-pressing row A and then row B makes the
                    // report button send B's data.
                    mAbovePop.showAtAnchorView(view, 2, 0);

                    // The report button's listener is replaced on every long press rather than
                    // once at construction, because it must capture the message just pressed.
                    mAbovePop.getContentView().findViewById(R.id.tv_report).setOnClickListener(view1 -> {
                        // Passes the sender account, the message text and the message time
                        // converted with String.valueOf, after two fixed leading arguments.
                        ReportActivity.startActivity(context, "6", "", message.getFromAccount(), message.getContent(), String.valueOf(message.getTime()));
                        // Dismissed right after starting the report screen, so the popup does not
                        // stay over the chat when the user returns.
                        mAbovePop.dismiss();
                    });
                    // Returning false reports the long click as not consumed, so the view's own
                    // long-click handling still runs after the popup opens.
                    return false;
                });
            } else if (holder instanceof ChatRightViewHolder) {
                // Own plain rows set no avatar or long-press listener, so only peer text can be
                // reported from this adapter.
                if (needShowTime(message)) {
                    ((ChatRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                // Own rows read the avatar from SharedPreferencesUtils on every bind. A change
                // stored there therefore shows on own rows as they are rebound.
                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatRightViewHolder) holder).iv_head);
                ((ChatRightViewHolder) holder).tv_content.setText(items.get(position).getContent());
            } else if (holder instanceof ChatCustomLeftViewHolder) {
                // New-movie card from the peer: title, content and cover come from the
                // attachment's value.
                if (needShowTime(message)) {
                    ((ChatCustomLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomLeftViewHolder) holder).iv_head);
                // The cast relies on getItemViewType having chosen this type only for a
                // NewMovieAttachment. The two methods must stay in step, or the cast throws
                // ClassCastException.
                NewMovieAttachment attachment = (NewMovieAttachment) message.getAttachment();
                ((ChatCustomLeftViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ((ChatCustomLeftViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                // The cover image goes through loadHeadImage too, the same loader used for
                // avatars.
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomLeftViewHolder) holder).iv_cover);

                ((ChatCustomLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    // A type of "2" opens NewMovieVideoDetailActivity, and any other type value
                    // opens NewMovieDetailActivity. Both receive the same infoCode extra.
                    if (attachment.getValue().getType().equals("2")) {
                        Intent intent = new Intent(context, NewMovieVideoDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getInfoCode());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NewMovieDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getInfoCode());
                        context.startActivity(intent);
                    }
                });

                ((ChatCustomLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    // Only the left form sets this avatar listener, and it opens the peer's
                    // profile.
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomRightViewHolder) {
                // Own new-movie card. It matches the peer version except for the avatar source and
                // the missing avatar listener.
                if (needShowTime(message)) {
                    ((ChatCustomRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomRightViewHolder) holder).iv_head);
                // Same cast rule as the peer branch: it holds only while getItemViewType maps
                // NewMovieAttachment to this type.
                NewMovieAttachment attachment = (NewMovieAttachment) message.getAttachment();
                ((ChatCustomRightViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ((ChatCustomRightViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomRightViewHolder) holder).iv_cover);

                ((ChatCustomRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    // Same type rule as the peer card: "2" opens the video detail screen, and
                    // anything else opens the other detail screen.
                    if (attachment.getValue().getType().equals("2")) {
                        Intent intent = new Intent(context, NewMovieVideoDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getInfoCode());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NewMovieDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getInfoCode());
                        context.startActivity(intent);
                    }
                });
            } else if (holder instanceof ChatUserLeftViewHolder) {
                // User card from the peer: it describes a third user taken from the attachment.
                if (needShowTime(message)) {
                    ((ChatUserLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatUserLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatUserLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatUserLeftViewHolder) holder).iv_head);
                // Tapping the card opens the profile of the user carried in the attachment, while
                // tapping the row avatar below opens the peer's profile. The two targets differ.
                OtherUserAttachment attachment = (OtherUserAttachment) message.getAttachment();
                // The card's own picture comes from the attachment's user logo and is kept
                // separate from the row avatar loaded just above.
                ImageLoader.loadHeadImage(attachment.getValue().getUserLogo(), ((ChatUserLeftViewHolder) holder).iv_user_head);
                ((ChatUserLeftViewHolder) holder).tv_name.setText(attachment.getValue().getNickName());
                ((ChatUserLeftViewHolder) holder).tv_introduction.setText(attachment.getValue().getIntroduction());

                ((ChatUserLeftViewHolder) holder).view_info.setOnClickListener(view -> OthersActivity.startActivity(context, attachment.getValue().getUserId()));
                ((ChatUserLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatUserRightViewHolder) {
                // Own user card: it keeps the card tap but has no row-avatar tap.
                if (needShowTime(message)) {
                    ((ChatUserRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatUserRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatUserRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatUserRightViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping OtherUserAttachment to
                // ITEM_TYPE_USER_RIGHT.
                OtherUserAttachment attachment = (OtherUserAttachment) message.getAttachment();

                ImageLoader.loadHeadImage(attachment.getValue().getUserLogo(), ((ChatUserRightViewHolder) holder).iv_user_head);
                ((ChatUserRightViewHolder) holder).tv_name.setText(attachment.getValue().getNickName());
                ((ChatUserRightViewHolder) holder).tv_introduction.setText(attachment.getValue().getIntroduction());

                ((ChatUserRightViewHolder) holder).view_info.setOnClickListener(view -> OthersActivity.startActivity(context, attachment.getValue().getUserId()));
            } else if (holder instanceof ChatCustomRoomLeftViewHolder) {
                // Projection (room) card from the peer, shown through the new-movie layout.
                if (needShowTime(message)) {
                    ((ChatCustomRoomLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomRoomLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomRoomLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomRoomLeftViewHolder) holder).iv_head);
                // The card shows the title and room name. Instead of starting an activity here, a
                // tap hands the room id to projectionListener.
                ProjectionAttachment attachment = (ProjectionAttachment) message.getAttachment();
                ((ChatCustomRoomLeftViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomRoomLeftViewHolder) holder).tv_content.setText(attachment.getValue().getRoomName());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomRoomLeftViewHolder) holder).iv_cover);

                ((ChatCustomRoomLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    // The null check lets the adapter run on screens that never call
                    // setProjectionListener. A tap there is silently ignored.
                    if (projectionListener != null) {
                        projectionListener.toRoom(attachment.getValue().getRoomId());
                    }
                });

                ((ChatCustomRoomLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomRoomRightViewHolder) {
                // Own projection card. It has the same tap behaviour as the peer card but no
                // avatar tap.
                if (needShowTime(message)) {
                    ((ChatCustomRoomRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomRoomRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomRoomRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomRoomRightViewHolder) holder).iv_head);
                // Title, room name and cover are read the same way as in the peer branch.
                ProjectionAttachment attachment = (ProjectionAttachment) message.getAttachment();
                ((ChatCustomRoomRightViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomRoomRightViewHolder) holder).tv_content.setText(attachment.getValue().getRoomName());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomRoomRightViewHolder) holder).iv_cover);

                ((ChatCustomRoomRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    if (projectionListener != null) {
                        projectionListener.toRoom(attachment.getValue().getRoomId());
                    }
                });
            } else if (holder instanceof ChatCustomDynamicRightViewHolder) {
                // Dynamic card sent by the user: title, content and cover come from the attachment
                // value.
                if (needShowTime(message)) {
                    ((ChatCustomDynamicRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomDynamicRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomDynamicRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomDynamicRightViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping DynamicAttachment to this type.
                DynamicAttachment attachment = (DynamicAttachment) message.getAttachment();
                ((ChatCustomDynamicRightViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomDynamicRightViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomDynamicRightViewHolder) holder).iv_cover);

                ((ChatCustomDynamicRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    // A null isStar value opens NewDynamicDetailActivity. Any non-null value opens
                    // CircleDynamicDetailActivity with the dynamic code as infoCode.
                    if (attachment.getValue().getIsStar() == null) {
                        // The cast requires the constructor's context to be an Activity. With any
                        // other Context, this tap throws ClassCastException.
                        NewDynamicDetailActivity.startActivity((Activity) context, attachment.getValue().getDynamicCode(), 6, "0", 0);
                    } else {
                        // The extras are fixed except infoCode: type is the int 1, location the
                        // int 0, and oldIndex the String "0".
                        Intent intent = new Intent(context, CircleDynamicDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getDynamicCode());
                        intent.putExtra("type", 1);
                        intent.putExtra("location", 0);
                        intent.putExtra("oldIndex", "0");
                        context.startActivity(intent);
                    }
                });
            } else if (holder instanceof ChatCustomDynamicLeftViewHolder) {
                // Dynamic card from the peer. It has the same routing as the own card plus the
                // peer-avatar tap.
                if (needShowTime(message)) {
                    ((ChatCustomDynamicLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomDynamicLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomDynamicLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomDynamicLeftViewHolder) holder).iv_head);
                DynamicAttachment attachment = (DynamicAttachment) message.getAttachment();
                ((ChatCustomDynamicLeftViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomDynamicLeftViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomDynamicLeftViewHolder) holder).iv_cover);

                ((ChatCustomDynamicLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    if (attachment.getValue().getIsStar() == null) {
                        // Same Activity cast requirement as the own-card branch.
                        NewDynamicDetailActivity.startActivity((Activity) context, attachment.getValue().getDynamicCode(), 6, "0", 0);
                    } else {
                        Intent intent = new Intent(context, CircleDynamicDetailActivity.class);
                        intent.putExtra("infoCode", attachment.getValue().getDynamicCode());
                        intent.putExtra("type", 1);
                        intent.putExtra("location", 0);
                        intent.putExtra("oldIndex", "0");
                        context.startActivity(intent);
                    }
                });

                ((ChatCustomDynamicLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomAppointmentLeftViewHolder) {
                // Appointment card from the peer.
                if (needShowTime(message)) {
                    ((ChatCustomAppointmentLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomAppointmentLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomAppointmentLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomAppointmentLeftViewHolder) holder).iv_head);
                // Each text gets a fixed prefix. For example, title "abc" shows as "@abc", content
                // "X" as "电影：X", and time "20:00" as "时间：20:00".
                AppointmentAttachment attachment = (AppointmentAttachment) message.getAttachment();
                ((ChatCustomAppointmentLeftViewHolder) holder).tv_name.setText("@" + attachment.getValue().getTitle());
                ((ChatCustomAppointmentLeftViewHolder) holder).tv_movie_name.setText("电影：" + attachment.getValue().getContent());
                ((ChatCustomAppointmentLeftViewHolder) holder).tv_movie_time.setText("时间：" + attachment.getValue().getTime());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomAppointmentLeftViewHolder) holder).iv_cover);

                ((ChatCustomAppointmentLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    // Opens AppointmentActivity with the appointment code under the infoCode key.
                    Intent intent = new Intent(context, AppointmentActivity.class);
                    intent.putExtra("infoCode", attachment.getValue().getAppointmentCode());
                    context.startActivity(intent);
                });

                ((ChatCustomAppointmentLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomAppointmentRightViewHolder) {
                // Own appointment card, with the same text prefixes and tap target as the peer
                // card.
                if (needShowTime(message)) {
                    ((ChatCustomAppointmentRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomAppointmentRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomAppointmentRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomAppointmentRightViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping AppointmentAttachment to
                // ITEM_TYPE_APPOINTMENT_RIGHT.
                AppointmentAttachment attachment = (AppointmentAttachment) message.getAttachment();
                ((ChatCustomAppointmentRightViewHolder) holder).tv_name.setText("@" + attachment.getValue().getTitle());
                ((ChatCustomAppointmentRightViewHolder) holder).tv_movie_name.setText("电影：" + attachment.getValue().getContent());
                ((ChatCustomAppointmentRightViewHolder) holder).tv_movie_time.setText("时间：" + attachment.getValue().getTime());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomAppointmentRightViewHolder) holder).iv_cover);

                ((ChatCustomAppointmentRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    Intent intent = new Intent(context, AppointmentActivity.class);
                    intent.putExtra("infoCode", attachment.getValue().getAppointmentCode());
                    context.startActivity(intent);
                });
            } else if (holder instanceof ChatCustomMovieLeftViewHolder) {
                // Movie card from the peer.
                if (needShowTime(message)) {
                    ((ChatCustomMovieLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomMovieLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomMovieLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomMovieLeftViewHolder) holder).iv_head);
                // Shows the movie name, introduction and cover from the attachment.
                MovieAttachment attachment = (MovieAttachment) message.getAttachment();
                ((ChatCustomMovieLeftViewHolder) holder).tv_name.setText(attachment.getValue().getMovieName());
                ((ChatCustomMovieLeftViewHolder) holder).tv_introduction.setText(attachment.getValue().getMovieIntroduction());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomMovieLeftViewHolder) holder).iv_cover);

                ((ChatCustomMovieLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    // LookDetailActivity gets both the movie code and the movie/TV type, so both
                    // values must be present on the attachment for the detail screen to receive
                    // them.
                    Intent intent = new Intent(context, LookDetailActivity.class);
                    intent.putExtra("movieCode", attachment.getValue().getMovieCode());
                    intent.putExtra("movieTvType", attachment.getValue().getMovieTvType());
                    context.startActivity(intent);
                });

                ((ChatCustomMovieLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomMovieRightViewHolder) {
                // Own movie card, with the same fields and tap target as the peer card.
                if (needShowTime(message)) {
                    ((ChatCustomMovieRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomMovieRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomMovieRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomMovieRightViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping MovieAttachment to this type.
                MovieAttachment attachment = (MovieAttachment) message.getAttachment();
                ((ChatCustomMovieRightViewHolder) holder).tv_name.setText(attachment.getValue().getMovieName());
                ((ChatCustomMovieRightViewHolder) holder).tv_introduction.setText(attachment.getValue().getMovieIntroduction());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomMovieRightViewHolder) holder).iv_cover);

                ((ChatCustomMovieRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    Intent intent = new Intent(context, LookDetailActivity.class);
                    intent.putExtra("movieCode", attachment.getValue().getMovieCode());
                    intent.putExtra("movieTvType", attachment.getValue().getMovieTvType());
                    context.startActivity(intent);
                });
            } else if (holder instanceof ChatCustomCinemaLeftViewHolder) {
                // Cinema card from the peer.
                if (needShowTime(message)) {
                    ((ChatCustomCinemaLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomCinemaLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomCinemaLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomCinemaLeftViewHolder) holder).iv_head);
                CinemaAttachment attachment = (CinemaAttachment) message.getAttachment();
                ((ChatCustomCinemaLeftViewHolder) holder).tv_name.setText(attachment.getValue().getCinemaName());
                // An empty score string shows the no-rating text "暂无评分". Otherwise a score of
                // "8.5" is shown as "评分 8.5分".
                if (attachment.getValue().getCinemaScore().isEmpty()) {
                    ((ChatCustomCinemaLeftViewHolder) holder).tv_score.setText("暂无评分");
                } else {
                    ((ChatCustomCinemaLeftViewHolder) holder).tv_score.setText("评分 " + attachment.getValue().getCinemaScore() + "分");
                }

                ((ChatCustomCinemaLeftViewHolder) holder).tv_address.setText(attachment.getValue().getCinemaAddress());
                // Cinema cards read getCinemaCover rather than getCover like the other cards.
                ImageLoader.loadHeadImage(attachment.getValue().getCinemaCover(), ((ChatCustomCinemaLeftViewHolder) holder).iv_cover);

                ((ChatCustomCinemaLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    // CinemaActivity is keyed by the cinema number under the cinemaNo extra.
                    Intent intent = new Intent(context, CinemaActivity.class);
                    intent.putExtra("cinemaNo", attachment.getValue().getCinemaNo());
                    context.startActivity(intent);
                });

                ((ChatCustomCinemaLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomCinemaRightViewHolder) {
                // Own cinema card, with the same score rule and tap target as the peer card.
                if (needShowTime(message)) {
                    ((ChatCustomCinemaRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomCinemaRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomCinemaRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomCinemaRightViewHolder) holder).iv_head);
                CinemaAttachment attachment = (CinemaAttachment) message.getAttachment();
                ((ChatCustomCinemaRightViewHolder) holder).tv_name.setText(attachment.getValue().getCinemaName());
                // Same empty-score rule as the peer branch.
                if (attachment.getValue().getCinemaScore().isEmpty()) {
                    ((ChatCustomCinemaRightViewHolder) holder).tv_score.setText("暂无评分");
                } else {
                    ((ChatCustomCinemaRightViewHolder) holder).tv_score.setText("评分 " + attachment.getValue().getCinemaScore() + "分");
                }

                ((ChatCustomCinemaRightViewHolder) holder).tv_address.setText(attachment.getValue().getCinemaAddress());
                ImageLoader.loadHeadImage(attachment.getValue().getCinemaCover(), ((ChatCustomCinemaRightViewHolder) holder).iv_cover);

                ((ChatCustomCinemaRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    Intent intent = new Intent(context, CinemaActivity.class);
                    intent.putExtra("cinemaNo", attachment.getValue().getCinemaNo());
                    context.startActivity(intent);
                });
            } else if (holder instanceof ChatCustomStarLeftViewHolder) {
                // Star card from the peer.
                if (needShowTime(message)) {
                    ((ChatCustomStarLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomStarLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomStarLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatCustomStarLeftViewHolder) holder).iv_head);
                // Shows the title, content and cover. A tap opens StarCircleDetailActivity keyed
                // by actorCode.
                StarAttachment attachment = (StarAttachment) message.getAttachment();
                ((ChatCustomStarLeftViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomStarLeftViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomStarLeftViewHolder) holder).iv_cover);

                ((ChatCustomStarLeftViewHolder) holder).view_info.setOnClickListener(view -> {
                    Intent intent = new Intent(context, StarCircleDetailActivity.class);
                    intent.putExtra("actorCode", attachment.getValue().getActorCode());
                    context.startActivity(intent);
                });

                ((ChatCustomStarLeftViewHolder) holder).iv_head.setOnClickListener(view -> {
                    OthersActivity.startActivity(context, userId);
                });
            } else if (holder instanceof ChatCustomStarRightViewHolder) {
                // Own star card, with the same fields and tap target as the peer card.
                if (needShowTime(message)) {
                    ((ChatCustomStarRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatCustomStarRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatCustomStarRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatCustomStarRightViewHolder) holder).iv_head);
                StarAttachment attachment = (StarAttachment) message.getAttachment();
                ((ChatCustomStarRightViewHolder) holder).tv_title.setText(attachment.getValue().getTitle());
                ((ChatCustomStarRightViewHolder) holder).tv_content.setText(attachment.getValue().getContent());
                ImageLoader.loadHeadImage(attachment.getValue().getCover(), ((ChatCustomStarRightViewHolder) holder).iv_cover);

                ((ChatCustomStarRightViewHolder) holder).view_info.setOnClickListener(view -> {
                    Intent intent = new Intent(context, StarCircleDetailActivity.class);
                    intent.putExtra("actorCode", attachment.getValue().getActorCode());
                    context.startActivity(intent);
                });
            } else if (holder instanceof ChatGiftLeftViewHolder) {
                // Gift from the peer. Gift rows bind only the time, avatar and gift image and set
                // no listeners at all.
                if (needShowTime(message)) {
                    ((ChatGiftLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatGiftLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatGiftLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(head, ((ChatGiftLeftViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping GiftAttachment to
                // ITEM_TYPE_GIFT_LEFT.
                GiftAttachment attachment = (GiftAttachment) message.getAttachment();
                ((ChatGiftLeftViewHolder) holder).iv_gift.setImageDrawable(null);
                // The image was cleared just before this check. A recycled holder therefore does
                // not keep an earlier gift picture when this attachment has no value.
                if (attachment.getValue() != null) {
                    ImageLoader.loadImage(attachment.getValue().getPhotoUrl(), ((ChatGiftLeftViewHolder) holder).iv_gift);
                }
            } else if (holder instanceof ChatGiftRightViewHolder) {
                // Own gift. Its binding matches the peer gift's, apart from the avatar source and
                // an extra null check on the photo URL.
                if (needShowTime(message)) {
                    ((ChatGiftRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                    ((ChatGiftRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(message.getTime()));
                } else {
                    ((ChatGiftRightViewHolder) holder).tv_time.setVisibility(View.GONE);
                }

                ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), ((ChatGiftRightViewHolder) holder).iv_head);
                // The cast relies on getItemViewType mapping GiftAttachment to
                // ITEM_TYPE_GIFT_RIGHT.
                GiftAttachment attachment = (GiftAttachment) message.getAttachment();
                ((ChatGiftRightViewHolder) holder).iv_gift.setImageDrawable(null);
                // Loading is skipped when the value is null, and again when the photo URL is null.
                // In both cases the image stays cleared.
                if (attachment.getValue() != null) {
                    if (attachment.getValue().getPhotoUrl() != null) {
                        ImageLoader.loadImage(attachment.getValue().getPhotoUrl(), ((ChatGiftRightViewHolder) holder).iv_gift);
                    }
                }
            }
        }
    }

    /**
     * RecyclerView.Adapter requires this method, but it is left empty: RecyclerView binds through
     * the payload overload above, which does all the work here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

    }

    /**
     * Decides from two facts: whether the message is a custom message with a recognised attachment
     * class, and whether its sender equals myUserId. For example, a peer's custom message carrying
     * a CinemaAttachment yields 16, and the same from the user yields 17. A peer's text message
     * yields 2.
     */
    @Override
    public int getItemViewType(int position) {
        // Non-custom messages skip the whole attachment chain and go straight to the plain pair at
        // the end.
        if (items.get(position).getMsgType() == MsgTypeEnum.custom) {
            // Logs the attachment as JSON at error level every time RecyclerView asks this
            // position for its type.
            Log.e("attachmentCustom", items.get(position).getAttachment().toJson(true));
            // Each instanceof test checks a separate class in order, and the first match decides
            // the pair. Each returned id must have a branch in onCreateViewHolder and a holder
            // branch in onBindViewHolder.
            if (items.get(position).getAttachment() instanceof NewMovieAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_NEWMOVIE_RIGHT;
                } else {
                    return ITEM_TYPE_NEWMOVIE_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof OtherUserAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_USER_RIGHT;
                } else {
                    return ITEM_TYPE_USER_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof ProjectionAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_ROOM_RIGHT;
                } else {
                    return ITEM_TYPE_ROOM_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof DynamicAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_DYNAMIC_RIGHT;
                } else {
                    return ITEM_TYPE_DYNAMIC_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof AppointmentAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_APPOINTMENT_RIGHT;
                } else {
                    return ITEM_TYPE_APPOINTMENT_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof MovieAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_MOVIE_RIGHT;
                } else {
                    return ITEM_TYPE_MOVIE_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof CinemaAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_CINEMA_RIGHT;
                } else {
                    return ITEM_TYPE_CINEMA_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof StarAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_STAR_RIGHT;
                } else {
                    return ITEM_TYPE_STAR_LEFT;
                }
            } else if (items.get(position).getAttachment() instanceof GiftAttachment) {
                if (items.get(position).getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_GIFT_RIGHT;
                } else {
                    return ITEM_TYPE_GIFT_LEFT;
                }
            }
        }

        // Reached by non-custom messages and by custom messages whose attachment matched none of
        // the classes above. Both kinds render the message content as plain text.
        if (items.get(position).getFromAccount().equals(myUserId)) {
            return ITEM_TYPE_PGC_RIGHT;
        } else {
            return ITEM_TYPE_PGC_LEFT;
        }
    }

    /**
     * Counts the shared list directly, so the count follows the caller's changes to that list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Registers anchor for a time stamp when the supplied list is empty, or when anchor is more
     * than five minutes newer than the list's last element. The list is a parameter, not the
     * adapter's field, and only its last element is compared. For the rule to mean the gap since
     * the previous message, the caller passes the messages preceding anchor, oldest first.
     */
    public void updateShowTimeItem(List<IMMessage> items, IMMessage anchor) {
        // An empty list means there is nothing to compare against, so anchor always gets a time
        // and the method returns.
        if (items.size() == 0) {
            // 第一条消息加时间
            timedItems.add(anchor.getUuid());
            return;
        }

        // 和上一条消息间隔超过5分钟显示时间
        if (anchor.getTime() - items.get(items.size() - 1).getTime() > 5 * 60 * 1000) {
            // Example: with the previous message at 1,000,000 ms and anchor at 1,300,001 ms, the
            // gap is 300,001, which exceeds 300,000, so anchor is added. A gap of exactly 300,000
            // ms is not added. An anchor older than the last element gives a negative gap and
            // never qualifies.
            timedItems.add(anchor.getUuid());
        }
    }

    /**
     * A plain set lookup that knows nothing about neighbouring rows. A row shows its time only if
     * updateShowTimeItem registered that message before the bind.
     */
    private boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /**
     * Implemented by the host screen to enter a room from a projection card. It receives the room
     * id carried in the ProjectionAttachment.
     */
    public interface ProjectionListener {
        void toRoom(String roomId);
    }

    // 自己发送的消息
    static class ChatRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Plain own-message holder. Its views are looked up once when the holder is created, so
         * item_private_chat_right must contain iv_head, tv_time and tv_content for the bind to
         * work.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_content;

        ChatRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    // 别人发送的消息
    static class ChatLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Plain peer-message holder. tv_content gets the long-press report listener, and iv_head
         * gets the profile tap.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_content;

        ChatLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    // 自己发送的消息
    static class ChatCustomRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used with the new-movie layouts. view_info is the tappable card area, and iv_cover holds
         * the card image.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_content;
        View view_info;

        ChatCustomRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 别人发送的消息
    static class ChatCustomLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer counterpart of ChatCustomRightViewHolder, with the same ids looked up in the left
         * layout.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_content;
        View view_info;

        ChatCustomLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 自己发送的消息
    static class ChatUserRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * iv_user_head shows the shared user's logo, which is distinct from iv_head, the sender's
         * avatar.
         */
        CircleImageView iv_head;
        CircleImageView iv_user_head;
        TextView tv_time;
        TextView tv_name;
        TextView tv_introduction;
        View view_info;

        ChatUserRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_user_head = itemView.findViewById(R.id.iv_user_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 别人发送的消息
    static class ChatUserLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer user-card holder. It has the same ids as the own version, but here iv_head also
         * gets the profile tap.
         */
        CircleImageView iv_head;
        CircleImageView iv_user_head;
        TextView tv_time;
        TextView tv_name;
        TextView tv_introduction;
        View view_info;

        ChatUserLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_user_head = itemView.findViewById(R.id.iv_user_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 自己发送的消息
    static class ChatCustomRoomRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same fields as ChatCustomRightViewHolder and inflated from the same layout. The separate
         * class only routes binding to the projection branch.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_content;
        View view_info;

        ChatCustomRoomRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 别人发送的消息
    static class ChatCustomRoomLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer room holder on the new-movie left layout. view_info forwards the room id to the
         * listener.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_content;
        View view_info;

        ChatCustomRoomLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
        }
    }

    // 自己发送的消息
    static class ChatCustomDynamicRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Dynamic card holder. view_info opens one of the two dynamic detail screens depending on
         * isStar.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        View view_info;
        ImageView iv_cover;

        ChatCustomDynamicRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 别人发送的消息
    static class ChatCustomDynamicLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer dynamic holder, with the same ids as the own version plus a profile tap on iv_head.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        View view_info;
        ImageView iv_cover;

        ChatCustomDynamicLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 自己发送的消息
    static class ChatCustomAppointmentRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_name receives the "@"-prefixed title, while tv_movie_name and tv_movie_time receive
         * the prefixed content and time.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        TextView tv_movie_name;
        TextView tv_movie_time;
        View view_info;
        ImageView iv_cover;

        ChatCustomAppointmentRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_movie_time = itemView.findViewById(R.id.tv_movie_time);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 别人发送的消息
    static class ChatCustomAppointmentLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer appointment holder, with the same ids as the own version.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        TextView tv_movie_name;
        TextView tv_movie_time;
        View view_info;
        ImageView iv_cover;

        ChatCustomAppointmentLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_movie_time = itemView.findViewById(R.id.tv_movie_time);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 自己发送的消息
    static class ChatCustomMovieRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_name holds the movie name and tv_introduction its introduction.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        View view_info;
        ImageView iv_cover;
        TextView tv_introduction;

        ChatCustomMovieRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
        }
    }

    // 别人发送的消息
    static class ChatCustomMovieLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer movie holder, with the same ids as the own version.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        View view_info;
        ImageView iv_cover;
        TextView tv_introduction;

        ChatCustomMovieLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
        }
    }

    // 自己发送的消息
    static class ChatCustomCinemaRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_score shows either the no-rating text or the formatted score, and tv_address shows
         * the cinema address.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        View view_info;
        ImageView iv_cover;
        TextView tv_score;
        TextView tv_address;

        ChatCustomCinemaRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }

    // 别人发送的消息
    static class ChatCustomCinemaLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer cinema holder, with the same ids as the own version.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_name;
        View view_info;
        ImageView iv_cover;
        TextView tv_score;
        TextView tv_address;

        ChatCustomCinemaLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }

    // 自己发送的消息
    static class ChatCustomStarRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Star card holder. view_info opens the star circle screen.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        View view_info;
        ImageView iv_cover;

        ChatCustomStarRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 别人发送的消息
    static class ChatCustomStarLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer star holder, with the same ids as the own version.
         */
        CircleImageView iv_head;
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        View view_info;
        ImageView iv_cover;

        ChatCustomStarLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_info = itemView.findViewById(R.id.view_info);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    // 自己发送的消息
    static class ChatGiftRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * The gift layouts need only these three ids. iv_gift is cleared and then reloaded on each
         * bind.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_gift;

        ChatGiftRightViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_gift = itemView.findViewById(R.id.iv_gift);
        }
    }

    // 别人发送的消息
    static class ChatGiftLeftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Peer gift holder. None of its views gets a listener.
         */
        CircleImageView iv_head;
        TextView tv_time;
        ImageView iv_gift;

        ChatGiftLeftViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_gift = itemView.findViewById(R.id.iv_gift);
        }
    }
}
