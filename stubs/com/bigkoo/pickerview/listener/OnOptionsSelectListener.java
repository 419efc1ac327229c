// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), for the JVM/Robolectric build: plain dialogs instead of wheels. Called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
