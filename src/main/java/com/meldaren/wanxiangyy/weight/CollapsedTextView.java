package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows at most a few lines, ending in an ellipsis, until openOrClose expands it to
 * the full text; the next call collapses it again. The listener hears the new state each time.
 */
public class CollapsedTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 2;

    private boolean isOpen;
    private OnOpenOrCloseListener openOrCloseListener;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    /**
     * 展开或收起全文
     */
    public void openOrClose() {
        // A collapsed text that already fits has nothing to expand.
        if (!isOpen && getLayout() != null && getLayout().getLineCount() <= COLLAPSED_LINES
                && getLayout().getEllipsisCount(getLayout().getLineCount() - 1) == 0) {
            return;
        }
        isOpen = !isOpen;
        applyState();
        if (openOrCloseListener != null) {
            openOrCloseListener.onOpenOrClose(isOpen);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    private void applyState() {
        setMaxLines(isOpen ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(isOpen ? null : TextUtils.TruncateAt.END);
    }

    public void setOpenOrCloseListener(OnOpenOrCloseListener openOrCloseListener) {
        this.openOrCloseListener = openOrCloseListener;
    }

    public interface OnOpenOrCloseListener {
        void onOpenOrClose(boolean isOpen);
    }
}
