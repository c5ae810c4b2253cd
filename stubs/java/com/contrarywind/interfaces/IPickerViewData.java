// Replacement of the Android-PickerView / WheelView library (com.bigkoo.pickerview, com.contrarywind), written for this project: only the members the app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
