/*
 * Offers one share target chosen by the type string and passes the tap on to the listener. Type
 * "0" shows the icon_share_wechat image with its label, and any other value shows icon_share_pyq
 * with its label. The dialog closes only after the listener's share has run.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindShareQrDialog extends Dialog {
    ImageView iv_type;
    TextView tv_type;
    private String type;

    private ShareQrListener shareQrListener;


    public RemindShareQrDialog(Context context, String type, ShareQrListener listener) {
        super(context, R.style.Dialog);
        this.type = type;
        shareQrListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_share_pic);
        initView();
    }

    private void initView() {
        iv_type = findViewById(R.id.iv_type);
        tv_type = findViewById(R.id.tv_type);
        // type must be non-null here. For example, "1" or "" both fall through to the else branch.
        if (type.equals("0")) {
            iv_type.setImageResource(R.mipmap.icon_share_wechat);
            tv_type.setText("分享至微信");
        } else {
            iv_type.setImageResource(R.mipmap.icon_share_pyq);
            tv_type.setText("分享至朋友圈");
        }
        // dismiss sits inside the null check, so with a null listener the tap does nothing and the
        // dialog stays open.
        findViewById(R.id.ll_share).setOnClickListener(v -> {
            if (shareQrListener != null) {
                shareQrListener.share();
                dismiss();
            }
        });
    }

    public interface ShareQrListener {
        void share();
    }
}
