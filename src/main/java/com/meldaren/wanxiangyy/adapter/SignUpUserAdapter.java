/*
 * Lists ResultNearbyUser.UserInfo entries in item_nearby_user rows with avatar, nickname,
 * introduction, a marker for the user whose id matches signUpUserId, and an optional selection
 * column. The column's visibility depends on two adapter fields, status and canSelect. Their
 * setters take effect only on the next bind, so callers must notify after calling them. A full
 * bind sets everything and wires clicks, while a bind with payloads only redraws the selection
 * icon from isSelect. Selection taps are reported by position to the SignUpUserListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SignUpUserAdapter extends RecyclerView.Adapter<SignUpUserAdapter.ViewHolder>{

    private Context context;
    private List<ResultNearbyUser.UserInfo> items;
    /**
     * Off by default; only the three- and four-argument constructors or setCanSelect turn the
     * selection column on.
     */
    private boolean canSelect = false;
    /**
     * Id of the user marked by tv_type; the two shorter constructors leave it at its empty
     * default.
     */
    private String signUpUserId = "";
    /**
     * Must not be null, because onBindViewHolder calls equals on it for every row.
     */
    private String status = "";

    public SignUpUserAdapter(Context context, List<ResultNearbyUser.UserInfo> items) {
        this.context = context;
        this.items = items;
    }

    public SignUpUserAdapter(Context context, List<ResultNearbyUser.UserInfo> items,boolean canSelect) {
        this.context = context;
        this.items = items;
        this.canSelect = canSelect;
    }

    public SignUpUserAdapter(Context context, List<ResultNearbyUser.UserInfo> items,boolean canSelect,String signUpUserId) {
        this.context = context;
        this.items = items;
        this.canSelect = canSelect;
        this.signUpUserId = signUpUserId;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_user,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position, List<Object> payloads) {
        // Status "2" overrides canSelect and hides the column; this check runs on both full and
        // payload binds, so a payload notify is enough to apply a status change.
        if(status.equals("2")){
            holder.ll_select.setVisibility(View.GONE);
        }else{
            holder.ll_select.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        }

        // The shared row layout has a distance field that this list always hides.
        holder.tv_distance.setVisibility(View.GONE);
        if(payloads.isEmpty()){
            // getUserId must not be null for any item, since equals is called on it here and again
            // in the click handler.
            holder.tv_type.setVisibility(items.get(position).getUserId().equals(signUpUserId) ? View.VISIBLE : View.GONE);
            ImageLoader.loadHeadImage(items.get(position).getUserLogo(),holder.iv_head);
            holder.tv_name.setText(items.get(position).getNickName());
            holder.tv_introduction.setText(items.get(position).getIntroduction());
            //跳转到别人的主页
            holder.ll_content.setOnClickListener((View)-> {
                // Tapping a row opens that user's profile, except the signed-in user's own row,
                // whose id comes from SharedPreferencesUtils.
                if(!items.get(position).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(context,items.get(position).getUserId());
            });
            // Selected items use the checked mipmap icon and the others the unselected shape
            // drawable, so a recycled holder never keeps the old state.
            holder.iv_select.setImageResource(items.get(position).isSelect() ?
                    R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
            // Only reports the position captured at bind time; this adapter never changes isSelect
            // itself.
            holder.iv_select.setOnClickListener((view)-> {
                if(signUpUserListener!=null)
                    signUpUserListener.selectSignUp(position);
            });
        }else{
            holder.iv_select.setImageResource(items.get(position).isSelect() ?
                    R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_head;
        LinearLayout ll_content,ll_select;
        TextView tv_name,tv_introduction,tv_distance,tv_type;
        ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            iv_head = (CircleImageView)view.findViewById(R.id.iv_head);
            ll_content = (LinearLayout)view.findViewById(R.id.ll_content);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            tv_introduction = (TextView)view.findViewById(R.id.tv_introduction);
            ll_select = (LinearLayout)view.findViewById(R.id.ll_select);
            iv_select = (ImageView)view.findViewById(R.id.iv_select);
            tv_distance = (TextView)view.findViewById(R.id.tv_distance);
            tv_type = (TextView)view.findViewById(R.id.tv_type);
        }
    }

    public interface SignUpUserListener{
        public void selectSignUp(int position);
    }

    private SignUpUserListener signUpUserListener;
    public void setSignUpUserListener(SignUpUserListener signUpUserListener) {
        this.signUpUserListener = signUpUserListener;
    }
}
