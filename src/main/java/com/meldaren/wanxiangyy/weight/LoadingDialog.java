/*
 * Shows a loading dialog with a transparent window background and a text line that callers can
 * change. The constructor builds the whole view, so setMessage works straight after new, even
 * before show, and returns the dialog so calls can be chained.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class LoadingDialog extends Dialog {
    
    private TextView mTvText;
    
    public LoadingDialog(Context context) {
        super(context);
        try {
            // Make the system title divider transparent if the theme has one
            View view = LoadingDialog.this.findViewById(getContext().getResources()
                    .getIdentifier("android:id/titleDivider", null, null));
            if (view != null) {
                view.setBackgroundColor(0x00000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the window background leaves only the layout's own shapes visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.dialog_loading);
        mTvText = findViewById(R.id.tv_text);
        setCanceledOnTouchOutside(false);
    }
    
    /**
     * Needs mTvText, which the constructor already found. For example, new
     * LoadingDialog(ctx).setMessage(text).show() sets the text and then shows the dialog.
     */
    public LoadingDialog setMessage(String msg) {
        mTvText.setText(msg);
        return LoadingDialog.this;
    }
}
