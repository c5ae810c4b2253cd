// Replacement of the Android-PickerView / WheelView library (com.bigkoo.pickerview, com.contrarywind), written for this project: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** One to three linked wheels: the second and third lists are indexed by the choices above them. */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> list1;
    private List<List<T>> list2;
    private List<List<List<T>>> list3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> linkFrom(1));
        wheel2.setOnItemSelectedListener(index -> linkFrom(2));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        list1 = options1Items;
        list2 = options2Items;
        list3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(list1));
        wheel1.setCurrentItem(options.option1);
        linkFrom(1);
    }

    private void linkFrom(int level) {
        int o1 = wheel1.getCurrentItem();
        boolean has2 = list2 != null && o1 < list2.size();
        wheel2.setVisibility(has2 ? View.VISIBLE : View.GONE);
        if (has2 && level == 1) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(list2.get(o1)));
            // The real library keeps the second wheel's index when the first wheel changes,
            // lowering it only if the new list is shorter; this stub always goes back to the first
            // item.
            wheel2.setCurrentItem(0);
        }
        int o2 = wheel2.getCurrentItem();
        boolean has3 = has2 && list3 != null && o1 < list3.size() && o2 < list3.get(o1).size();
        wheel3.setVisibility(has3 ? View.VISIBLE : View.GONE);
        if (has3) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(list3.get(o1).get(o2)));
            wheel3.setCurrentItem(0);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null && list1 != null && !list1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), submit);
        }
    }
}
