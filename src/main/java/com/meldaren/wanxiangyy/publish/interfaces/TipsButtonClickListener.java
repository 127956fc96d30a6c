/*
 * Callback interface notifying a listener that a tips button was clicked.
 */
package com.meldaren.wanxiangyy.publish.interfaces;

import android.view.View;

public interface TipsButtonClickListener {
    void onTipsButtoClick(View view);
}
