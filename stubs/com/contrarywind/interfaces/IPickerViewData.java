// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), for the JVM/Robolectric build: plain dialogs instead of wheels. Called members only.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
