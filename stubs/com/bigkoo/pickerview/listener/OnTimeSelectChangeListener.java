// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// receives the date each time the wheels (here the DatePicker) change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
