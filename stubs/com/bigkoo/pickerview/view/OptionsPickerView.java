// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), for the JVM/Robolectric build: plain dialogs instead of wheels. Called members only.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows the first column as a list; picking row i reports (i, option2 if row i has it, else 0, 0).
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int option1;
    private final int option2;
    private final String cancelText;
    private final View.OnClickListener cancelListener;
    private String title;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1, int option2,
                             String cancelText, View.OnClickListener cancelListener) {
        this.context = context;
        this.listener = listener;
        this.option1 = option1;
        this.option2 = option2;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setPicker(List<T> items1) {
        this.items1 = items1;
    }

    public void setPicker(List<T> items1, List<List<T>> items2) {
        this.items1 = items1;
        this.items2 = items2;
    }

    /**
     * The third column is dropped, unlike Android-PickerView, which shows it as a third linked
     * wheel.
     */
    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        setPicker(items1, items2);
    }

    public void show() {
        int size = items1 == null ? 0 : items1.size();
        CharSequence[] labels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            T item = items1.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(labels, option1, (dialog, which) -> {
                    // Choosing a row confirms at once; Android-PickerView waits for its confirm
                    // button.
                    dialog.dismiss();
                    int second = items2 != null && which < items2.size() && option2 < items2.get(which).size() ? option2 : 0;
                    listener.onOptionsSelect(which, second, 0, new View(context));
                });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                if (cancelListener != null) cancelListener.onClick(new View(context));
            });
        }
        builder.show();
    }
}
