// Replacement of the Android-PickerView / WheelView library (com.bigkoo.pickerview, com.contrarywind), written for this project: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheels for the fields setType turns on; days follow the chosen month, the result stays in the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheelViews = new WheelView[6];
    private final Calendar value;

    public TimePickerView(PickerOptions options) {
        super(options);
        // The range is read once, when the picker is built: later changes to the callers' Calendars don't move it.
        if (options.startDate != null) options.startDate = (Calendar) options.startDate.clone();
        if (options.endDate != null) options.endDate = (Calendar) options.endDate.clone();
        value = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int field = i;
            wheelViews[i] = addWheel();
            // In the real library, a centre label shows the unit once beside the selected row, and
            // otherwise the unit follows every item; this stub shows no label at all while
            // centerLabel is on, which is the default.
            if (!options.centerLabel) wheelViews[i].setLabel(options.labels[i]);
            wheelViews[i].setOnItemSelectedListener(index -> {
                set(field, (Integer) wheelViews[field].getAdapter().getItem(index));
                refresh();
            });
        }
        refresh();
    }

    private int min(int field) {
        if (field == Calendar.YEAR) return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        return value.getActualMinimum(field);
    }

    private int max(int field) {
        if (field == Calendar.YEAR) return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        return value.getActualMaximum(field);
    }

    private void set(int i, int number) {
        if (FIELDS[i] == Calendar.MONTH) number -= 1;
        if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
            int day = value.get(Calendar.DAY_OF_MONTH);
            value.set(Calendar.DAY_OF_MONTH, 1);
            value.set(FIELDS[i], number);
            value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            value.set(FIELDS[i], number);
        }
        clamp();
    }

    private void clamp() {
        if (options.startDate != null && value.before(options.startDate)) value.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && value.after(options.endDate)) value.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheelViews[i] == null) continue;
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            List<Integer> numbers = new ArrayList<>();
            for (int n = min(FIELDS[i]); n <= max(FIELDS[i]); n++) numbers.add(n + offset);
            wheelViews[i].setAdapter(new ArrayWheelAdapter<>(numbers));
            wheelViews[i].setCurrentItem(numbers.indexOf(value.get(FIELDS[i]) + offset));
        }
    }

    @Override
    protected void returnData(View submit) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(value.getTime(), submit);
    }
}
