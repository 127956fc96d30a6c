/*
 * Renders a chat-room message list in a RecyclerView, picking one of six row layouts per message
 * from its type, its attachment class and whether the current user sent it. getItemViewType makes
 * that choice, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it,
 * adding tappable text spans that call back through UserHeadClickListener or WelcomeListener. The
 * adapter reads the caller-owned items list without copying it. Timestamp headers depend on shared
 * state: the caller runs updateShowTimeItem for each incoming message, which records message uuids
 * in a set that binding later checks. setMyUserId must be called before rows are laid out, or
 * every message is placed on the left.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.AtAttachment;
import com.meldaren.wanxiangyy.beans.GiftAttachment;
import com.meldaren.wanxiangyy.beans.PubAttachment;
import com.meldaren.wanxiangyy.beans.RemindAttachment;
import com.meldaren.wanxiangyy.beans.ResetNameAttachment;
import com.meldaren.wanxiangyy.beans.UpdateRoleAttachment;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; code 4 has no
     * branch of its own there and, like any unknown code, falls through to the tips layout.
     */
    private static final int ITEM_TYPE_REMIND = 1;
    private static final int ITEM_TYPE_PGC_LEFT = 2;
    private static final int ITEM_TYPE_PGC_RIGHT = 3;
    private static final int ITEM_TYPE_PGC_TIPS = 4;
    private static final int ITEM_TYPE_GIFT_LEFT = 5;
    private static final int ITEM_TYPE_GIFT_RIGHT = 6;

    private Context context;
    private List<ChatRoomMessage> items;
    /**
     * Uuids of messages that should show a time header, filled only by updateShowTimeItem; it is a
     * set, so marking the same message twice has no effect.
     */
    private Set<String> timedItems = new HashSet<>();
    /**
     * Compared with each message's sender account to choose the right-hand (own) or left-hand
     * layout; while it is null, equals returns false and every message is treated as someone
     * else's.
     */
    private String myUserId;
    private UserHeadClickListener userHeadClickListener;
    private WelcomeListener welcomeListener;
    /**
     * One report popup shared by every left-hand text row; only the row that was long-pressed most
     * recently is wired to its report button.
     */
    private EasyPopup mAbovePop;

    public ChatMessageAdapter(Context context, List<ChatRoomMessage> items) {
        this.context = context;
        this.items = items;
        // The popup is built once here from the report layout and is reused on every long press
        // instead of being created per row.
        mAbovePop = EasyPopup.create()
                .setContentView(context, R.layout.popwindow_report)
                .setFocusAndOutsideEnable(true)
                .setOnDismissListener(() -> {
                })
                .apply();
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }


    /**
     * Maps each view-type code to its layout and holder class; the holder class chosen here is
     * what onBindViewHolder tests with instanceof, so the two methods must stay in step.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_REMIND) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_remind, parent, false);
            return new RemindViewHolder(view);

        } else if (viewType == ITEM_TYPE_PGC_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_left, parent, false);
            return new ChatLeftViewHolder(view);

        } else if (viewType == ITEM_TYPE_PGC_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_right, parent, false);
            return new ChatRightViewHolder(view);

        } else if (viewType == ITEM_TYPE_GIFT_LEFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gift_left, parent, false);
            return new GiftLeftViewHolder(view);

        } else if (viewType == ITEM_TYPE_GIFT_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gift_right, parent, false);
            return new GiftRightViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_tips, parent, false);
            return new TipsViewHolder(view);
        }
    }

    /**
     * Binds by holder class rather than by view type, so each branch assumes the message matches
     * the type getItemViewType gave it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRoomMessage item = items.get(position);
        // The remind row ignores the message content and always shows the same fixed
        // community-rules notice.
        if (holder instanceof RemindViewHolder) {
            ((RemindViewHolder) holder).tv_remind.setText("请遵守国家法律与社区规则，严禁发布裸露色情、违法违规、人身攻击或垃圾广告内容，如遇以上行为请及时举报，文明聊天，从我做起。");
        } else if (holder instanceof ChatLeftViewHolder) {
            // The header is made visible or hidden on every bind, because recycled holders keep
            // the visibility left by their previous message.
            if (needShowTime(item)) {
                ((ChatLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((ChatLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(item.getTime()));
            } else {
                ((ChatLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
            }
            // An AtAttachment turns the row into a welcome line naming the user, with the name
            // clickable to open that user.
            if (item.getAttachment() instanceof AtAttachment) {
                AtAttachment atAttachment = (AtAttachment) item.getAttachment();
                String msg = "欢迎@" + atAttachment.getValue().getUserName() + " 进入放映厅";
                SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                spBuilder.append(msg);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (userHeadClickListener != null) {
                            userHeadClickListener.headClick(atAttachment.getValue().getUserId());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setFakeBoldText(true);
                        ds.setUnderlineText(false);
                    }
                };
                // The message is "欢迎@" (3 chars) + name + " 进入放映厅" (6 chars), so for a 4-char name
                // the length is 13, the span starts at 13 − (6 + 4) = 3 and ends at 13 − 5 = 8,
                // covering the name and the space after it.
                spBuilder.setSpan(clickableSpan, msg.length() - (6 + atAttachment.getValue().getUserName().length()),
                        msg.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ChatLeftViewHolder) holder).tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                ((ChatLeftViewHolder) holder).tv_content.setText(spBuilder);
            } else {
                ((ChatLeftViewHolder) holder).tv_content.setText(item.getContent());
            }
            // Sender nick and avatar come from the message's chat-room extension; without an
            // extension these two views are left unchanged.
            if (item.getChatRoomMessageExtension() != null) {
                ((ChatLeftViewHolder) holder).tv_name.setText(item.getChatRoomMessageExtension().getSenderNick());
                ImageLoader.loadHeadImage(item.getChatRoomMessageExtension().getSenderAvatar(), ((ChatLeftViewHolder) holder).iv_head);
            }
            ((ChatLeftViewHolder) holder).iv_head.setOnClickListener(v -> {
                if (userHeadClickListener != null) {
                    userHeadClickListener.headClick(item.getFromAccount());
                }
            });

            ((ChatLeftViewHolder) holder).tv_content.setOnLongClickListener(v -> {
                // Each long press anchors the shared popup to the pressed text view and then
                // re-attaches the report action for this row's message.
                mAbovePop.showAtAnchorView(v, 2, 0);
                TextView tv_report = mAbovePop.getContentView().findViewById(R.id.tv_report);
                tv_report.setOnClickListener(v1 -> {
                    // Opens the report screen with the sender's account, the message text and its
                    // timestamp as a decimal string, and closes the popup after launching it.
                    ReportActivity.startActivity(context, "5",
                            "", item.getFromAccount(), item.getContent(), String.valueOf(item.getTime()));
                    mAbovePop.dismiss();
                });

                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling still runs.
                return false;
            });
        } else if (holder instanceof ChatRightViewHolder) {
            if (needShowTime(item)) {
                ((ChatRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((ChatRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(item.getTime()));
            } else {
                ((ChatRightViewHolder) holder).tv_time.setVisibility(View.GONE);
            }
            if (item.getAttachment() instanceof AtAttachment) {
                if (item.getAttachment() instanceof AtAttachment) {
                    AtAttachment atAttachment = (AtAttachment) item.getAttachment();
                    String msg = "欢迎@" + atAttachment.getValue().getUserName() + " 进入放映厅";
                    SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                    spBuilder.append(msg);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (userHeadClickListener != null) {
                                userHeadClickListener.headClick(atAttachment.getValue().getUserId());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setFakeBoldText(true);
                            ds.setUnderlineText(false);
                        }
                    };
                    // Unlike the left row, this span starts at index 2, so it covers "@" as well:
                    // for a 4-char name, msg length 13 gives a span from 2 to 8.
                    spBuilder.setSpan(clickableSpan, 2,
                            msg.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((ChatRightViewHolder) holder).tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    ((ChatRightViewHolder) holder).tv_content.setText(spBuilder);
                }
            } else {
                ((ChatRightViewHolder) holder).tv_content.setText(item.getContent());
            }
            ((ChatRightViewHolder) holder).tv_name.setText((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
            ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), ((ChatRightViewHolder) holder).iv_head);
            ((ChatRightViewHolder) holder).iv_head.setOnClickListener(v -> {
                if (userHeadClickListener != null) {
                    // Passes myUserId, so the callback receives whatever was set through
                    // setMyUserId, possibly null.
                    userHeadClickListener.headClick(myUserId);
                }
            });

        } else if (holder instanceof TipsViewHolder) {
            // A room notification is rendered as text from Utils.getNotificationText, with its
            // last four characters made a tappable welcome action.
            if (item.getAttachment() instanceof ChatRoomNotificationAttachment) {
                String msg = Utils.getNotificationText((ChatRoomNotificationAttachment) item.getAttachment());
                SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                spBuilder.append(msg);
                // Only the first target nick is passed on; with an empty list the welcome callback
                // gets an empty name.
                ArrayList<String> targetNicks = ((ChatRoomNotificationAttachment) item.getAttachment()).getTargetNicks();
                String userName = "";
                if (targetNicks.size() > 0) {
                    userName = targetNicks.get(0);
                }
                String finalName = userName;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (welcomeListener != null) {
                            welcomeListener.welcome(item.getFromAccount(), finalName);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.themeColor));
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the final four characters whatever the text is, so a text
                // shorter than four characters would give a negative start.
                spBuilder.setSpan(clickableSpan, msg.length() - 4,
                        msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TipsViewHolder) holder).tv_remind.setMovementMethod(LinkMovementMethod.getInstance());
                ((TipsViewHolder) holder).tv_remind.setText(spBuilder);
            } else if (item.getAttachment() instanceof PubAttachment) {
                PubAttachment attachment = (PubAttachment) item.getAttachment();
                // A public room gets plain text; a private room gets text with an invite link.
                if (attachment.getValue().isPublic) {
                    ((TipsViewHolder) holder).tv_remind.setText(attachment.getValue().getName()+"将本厅设为公开");
                }else {
                    String msg = attachment.getValue().getName()+"将本厅设为私密，仅能邀请加入";
                    SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                    spBuilder.append(msg);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (welcomeListener != null) {
                                welcomeListener.invitation();
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(context.getResources().getColor(R.color.themeColor));
                            ds.setUnderlineText(false);
                        }
                    };
                    // The fixed suffix after the name is 14 characters, so the span covers the 4th
                    // and 3rd characters from the end; for a 3-char name the length is 17 and the
                    // span runs from 13 to 15.
                    spBuilder.setSpan(clickableSpan, msg.length() - 4,
                            msg.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TipsViewHolder) holder).tv_remind.setMovementMethod(LinkMovementMethod.getInstance());
                    ((TipsViewHolder) holder).tv_remind.setText(spBuilder);
                }
            }else if (item.getAttachment() instanceof ResetNameAttachment){
                // The rename text is passed through Utils.matcherRoomTitle together with the new
                // room name and the result is parsed as HTML, so that helper decides how the name
                // is marked up.
                ResetNameAttachment attachment = (ResetNameAttachment) item.getAttachment();
                String msg = attachment.getValue().getUserName()+"将本厅名称改为"+attachment.getValue().getRoomName();
                ((TipsViewHolder) holder).tv_remind.setText(Html.fromHtml(Utils.matcherRoomTitle(msg,attachment.getValue().getRoomName())));
            }else if (item.getAttachment() instanceof UpdateRoleAttachment){
                // Role updates show plain text naming the new room owner, with no span.
                UpdateRoleAttachment attachment = (UpdateRoleAttachment) item.getAttachment();
                ((TipsViewHolder) holder).tv_remind.setText(attachment.getValue().getName()+ "成为本放映厅厅主");
            } else {
                ((TipsViewHolder) holder).tv_remind.setText("");
            }
        } else if (holder instanceof GiftLeftViewHolder) {
            if (needShowTime(item)) {
                ((GiftLeftViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((GiftLeftViewHolder) holder).tv_time.setText(Utils.timeStampToDate(item.getTime()));
            } else {
                ((GiftLeftViewHolder) holder).tv_time.setVisibility(View.GONE);
            }
            if (item.getChatRoomMessageExtension() != null) {
                ((GiftLeftViewHolder) holder).tv_name.setText(item.getChatRoomMessageExtension().getSenderNick());
                ImageLoader.loadHeadImage(item.getChatRoomMessageExtension().getSenderAvatar(), ((GiftLeftViewHolder) holder).iv_head);
            }
            // The unchecked cast holds only because getItemViewType returns a gift type solely for
            // GiftAttachment messages.
            GiftAttachment giftAttachment = (GiftAttachment) item.getAttachment();
            ((GiftLeftViewHolder) holder).tv_send_name.setText("送给【" + giftAttachment.getValue().getReceiverName() + "】");
            ImageLoader.loadImage(giftAttachment.getValue().getPhotoUrl(), ((GiftLeftViewHolder) holder).iv_gift);

        } else if (holder instanceof GiftRightViewHolder) {
            if (needShowTime(item)) {
                ((GiftRightViewHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((GiftRightViewHolder) holder).tv_time.setText(Utils.timeStampToDate(item.getTime()));
            } else {
                ((GiftRightViewHolder) holder).tv_time.setVisibility(View.GONE);
            }

            ((GiftRightViewHolder) holder).tv_name.setText((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
            // As with own text rows, the right-hand gift row uses the saved nickname and avatar
            // rather than the message's sender data.
            ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), ((GiftRightViewHolder) holder).iv_head);
            GiftAttachment giftAttachment = (GiftAttachment) item.getAttachment();
            ((GiftRightViewHolder) holder).tv_send_name.setText("送给【" + giftAttachment.getValue().getReceiverName() + "】");
            ImageLoader.loadImage(giftAttachment.getValue().getPhotoUrl(), ((GiftRightViewHolder) holder).iv_gift);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatRoomMessage item = items.get(position);
        if (item.getMsgType() == MsgTypeEnum.custom) {
            if (item.getAttachment() instanceof GiftAttachment) {
                // Calls equals on the sender account, so the comparison needs getFromAccount to be
                // non-null; a null myUserId makes the message count as someone else's.
                if (item.getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_GIFT_RIGHT;
                } else {
                    return ITEM_TYPE_GIFT_LEFT;
                }
            } else if (item.getAttachment() instanceof RemindAttachment) {
                return ITEM_TYPE_REMIND;
            } else if (item.getAttachment() instanceof AtAttachment) {
                if (item.getFromAccount().equals(myUserId)) {
                    return ITEM_TYPE_PGC_RIGHT;
                } else {
                    return ITEM_TYPE_PGC_LEFT;
                }
            } else {
                return ITEM_TYPE_PGC_TIPS;
            }
        } else if (item.getMsgType() == MsgTypeEnum.text) {
            if (item.getFromAccount().equals(myUserId)) {
                return ITEM_TYPE_PGC_RIGHT;
            } else {
                return ITEM_TYPE_PGC_LEFT;
            }
        } else if (item.getMsgType() == MsgTypeEnum.notification) {
            return ITEM_TYPE_PGC_TIPS;
        } else {
            return ITEM_TYPE_PGC_TIPS;
        }
    }

    /**
     * Reads the live size of the caller's list, so the caller must notify the adapter after it
     * changes that list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holder for the fixed rules-notice row; it has a single text view.
     */
    static class RemindViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remind;

        RemindViewHolder(View view) {
            super(view);
            tv_remind = view.findViewById(R.id.tv_remind);
        }
    }

    /**
     * Uses the same view id as RemindViewHolder but is inflated from the tips layout.
     */
    static class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remind;

        TipsViewHolder(View view) {
            super(view);
            tv_remind = view.findViewById(R.id.tv_remind);
        }
    }

    /**
     * Holder for another user's text or at-welcome row: avatar, name, time header and content.
     */
    static class ChatLeftViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout ll_long;

        ChatLeftViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            ll_long = view.findViewById(R.id.ll_long);
        }
    }

    /**
     * Holder for the current user's own text or at-welcome row, with the same views as the left
     * row except ll_long.
     */
    static class ChatRightViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;

        ChatRightViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for a gift sent by another user: sender avatar, name, time header, receiver line and
     * gift image.
     */
    static class GiftLeftViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_send_name;
        ImageView iv_gift;

        GiftLeftViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_send_name = view.findViewById(R.id.tv_send_name);
            iv_gift = view.findViewById(R.id.iv_gift);
        }
    }

    /**
     * Holder for a gift sent by the current user, with the same views as the left gift row.
     */
    static class GiftRightViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_send_name;
        ImageView iv_gift;

        GiftRightViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_send_name = view.findViewById(R.id.tv_send_name);
            iv_gift = view.findViewById(R.id.iv_gift);
        }
    }

    // Marks a message to show its time if it is the first one or comes more than 5 minutes after the last one
    public void updateShowTimeItem(List<ChatRoomMessage> message, ChatRoomMessage msg) {
        // With no earlier message the new one is always marked, so the first message in the list
        // shows its time.
        if (message.size() == 0) {
            timedItems.add(msg.getUuid());

            return;
        }

        // Compares against the last element of the list, so it must be called before msg is added;
        // if msg were already last it would be compared with itself and never marked.
        IMMessage preMsg = message.get(message.size() - 1);
        long time = msg.getTime();
        long preTime = preMsg.getTime();

        // The threshold is 300000 ms: a previous message at 1000000 and a new one at 1300001 gives
        // 300001, which is marked, while a gap of exactly 300000 is not.
        if (time - preTime > 5 * 60 * 1000) {
            timedItems.add(msg.getUuid());
            return;
        }
    }

    /**
     * A plain set lookup by uuid, so a message not passed through updateShowTimeItem never shows a
     * header.
     */
    private boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /**
     * Can be set at any time; the tap handlers read the field when clicked, not when bound.
     */
    public void setUserHeadClickListener(UserHeadClickListener userHeadClickListener) {
        this.userHeadClickListener = userHeadClickListener;
    }

    public void setWelcomeListener(WelcomeListener welcomeListener) {
        this.welcomeListener = welcomeListener;
    }

    /**
     * Receives the account of the user whose avatar or welcome name was tapped.
     */
    public interface UserHeadClickListener {
        void headClick(String userId);
    }

    /**
     * welcome gets the notification's sender account and the first target nick; invitation is
     * called from the private-room tip's link.
     */
    public interface WelcomeListener {
        void welcome(String account, String name);

        void invitation();
    }
}
