/*
 * Binds conversation summaries (ResultMessageInfo.Message) into message rows showing an avatar,
 * name, last content, time, an unread badge and a type marker. Rows are filled only in the payload
 * overload and only when the payload list is empty. The two-argument overload and non-empty
 * payloads leave the row unchanged. A tap on a row calls the optional MessageClickListener with
 * the position captured when the row was bound.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.message.bean.ResultMessageInfo;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    private List<ResultMessageInfo.Message> items;

    private MessageClickListener messageClickListener;

    /**
     * Takes the list first and the context second, the reverse of the other adapters'
     * constructors.
     */
    public MessageAdapter(List<ResultMessageInfo.Message> items, Context context) {
        this.items = items;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl_content;
        CircleImageView imageHead;
        TextView tvName, tvTime, tvContent, tvNum;
        TextView tv_type;

        public ViewHolder(@NonNull View view) {
            super(view);

            cl_content = view.findViewById(R.id.cl_content);
            imageHead = view.findViewById(R.id.imageHead);
            tvName = view.findViewById(R.id.tvName);
            tvTime = view.findViewById(R.id.tvTime);
            tvContent = view.findViewById(R.id.tvContent);
            tvNum = view.findViewById(R.id.tvNum);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    @NonNull
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty; RecyclerView calls the payload overload, which does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.imageHead);

            holder.tvName.setText(items.get(position).getUserName());
            holder.tvContent.setText(items.get(position).getContent());
            holder.tvTime.setText(items.get(position).getPushTime());
            // The unread count arrives as a string. Any value longer than two characters shows as
            // "99+", so "120" gives "99+", while "7" or "45" show as they are.
            holder.tvNum.setText(items.get(position).getNoReadNum().length() > 2 ? "99+" : items.get(position).getNoReadNum());
            // Exactly "0" hides the badge; any other string keeps it visible.
            holder.tvNum.setVisibility(items.get(position).getNoReadNum().equals("0") ? View.GONE : View.VISIBLE);
            // The type marker shows only when getType is "1".
            holder.tv_type.setVisibility(items.get(position).getType().equals("1") ? View.VISIBLE : View.GONE);

            // The listener is attached on each full bind and carries that bind's position.
            holder.cl_content.setOnClickListener(view -> {
                if (messageClickListener != null) {
                    messageClickListener.messageClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setMessageClickListener(MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public interface MessageClickListener {
        /**
         * Receives the adapter position of the tapped conversation row.
         */
        void messageClick(int position);
    }

}
