// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// receives the confirmed date and the view given to TimePickerView.show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
