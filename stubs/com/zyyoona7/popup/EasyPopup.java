// Stand-in for EasyPopup (com.zyyoona7.popup), not served by any registry: a PopupWindow around a
// content view inflated from a layout, shown next to an anchor view. Vertical gravity: 0 centre,
// 1 above, 2 below, 3 align tops, 4 align bottoms. Horizontal gravity: 0 centre, 1 left of,
// 2 right of, 3 align lefts, 4 align rights.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        window.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    /** Focusable, and dismissed by a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        // A background is what lets the window see outside touches.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return this;
    }

    /** Measures the content, which showAtAnchorView places by its size. */
    public EasyPopup apply() {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return this;
    }

    public View getContentView() {
        return window.getContentView();
    }

    public void dismiss() {
        window.dismiss();
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        View content = getContentView();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int y;
        switch (vertGravity) {
            case 1:
                y = -anchor.getHeight() - height;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -height;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        int x;
        switch (horizGravity) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        // Both place the window's top-left at the anchor's bottom-left plus (x, y).
        if (window.isShowing()) {
            window.update(anchor, x, y, -1, -1);
        } else {
            window.showAsDropDown(anchor, x, y);
        }
    }
}
