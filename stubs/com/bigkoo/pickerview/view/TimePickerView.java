// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry: a
// Dialog holding a cancel/confirm bar over an android.widget.DatePicker. Confirm hands the picked
// date to OnTimeSelectListener together with the view passed to show(View).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private View clickedView;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        dialog = new Dialog(builder.context);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText(android.R.string.cancel);
        Button submit = new Button(builder.context);
        submit.setText(android.R.string.ok);
        if (builder.cancelColor != 0) {
            cancel.setTextColor(builder.cancelColor);
        }
        if (builder.submitColor != 0) {
            submit.setTextColor(builder.submitColor);
        }
        View space = new View(builder.context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (picker, year, month, day) -> {
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(pickedDate());
                    }
                });
        container.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(container);

        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        // Confirm leaves this dialog open, while the library dismisses the picker after handing
        // back the date.
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(pickedDate(), clickedView);
            }
        });
    }

    private Date pickedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    /** v is handed back to OnTimeSelectListener. */
    public void show(View v) {
        clickedView = v;
        // This always shows a Dialog, even when isDialog is false, while the library then attaches
        // the picker to the activity's decor view.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The layout holding the button bar and the picker. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
