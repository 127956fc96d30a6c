/*
 * Text view that applies the BEBAS-1.ttf asset font in every constructor, so the font takes effect
 * whether the view is created in code or inflated from XML.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldaren.wanxiangyy.App;

public class TextViewDinCondensedBold extends AppCompatTextView {
    Typeface tfDinConBold;

    public TextViewDinCondensedBold(Context context) {
        super(context);
        // The font is loaded through App.getInstance() rather than the passed context, so the App
        // instance must already exist; each view creates its own Typeface.
        tfDinConBold = Typeface.createFromAsset(App.getInstance().getAssets(), "BEBAS-1.ttf");
        setTypeface(tfDinConBold);
    }

    public TextViewDinCondensedBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        tfDinConBold = Typeface.createFromAsset(App.getInstance().getAssets(), "BEBAS-1.ttf");
        setTypeface(tfDinConBold);
    }

    public TextViewDinCondensedBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tfDinConBold = Typeface.createFromAsset(App.getInstance().getAssets(), "BEBAS-1.ttf");
        setTypeface(tfDinConBold);
    }
}
