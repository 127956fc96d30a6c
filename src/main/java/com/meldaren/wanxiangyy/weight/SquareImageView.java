/*
 * Image view whose measured height follows the width constraint.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec as the height spec means an exact width of 200px also bounds the
     * height at 200px, so the view comes out 200 by 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //保证控件为正方形控件
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
