/*
 * Callback interface that hands the clicked View to a listener.
 */
package com.meldaren.wanxiangyy.publish.main;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view);
}
