// Stand-in for the TagTextView library's tag adapter (com.view.text), for the JVM/Robolectric build.
package com.view.text.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagTextView. Subclasses override one of: getCount/getView,
 * convert(position) returning a view, or convert(item) returning the tag's text.
 */
public abstract class BaseTagAdapter<T> {
    protected Context context;
    protected List<T> data;

    public BaseTagAdapter() {
        this(null, new ArrayList<>());
    }

    public BaseTagAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseTagAdapter(List<T> data, Context context) {
        this(context, data);
    }

    /** The TagTextView that shows the tags hands its context to an adapter made without one. */
    public void attach(Context context) {
        if (this.context == null) this.context = context;
    }

    public int getCount() {
        return data.size();
    }

    public View getView(int position) {
        return convert(position);
    }

    public View convert(int position) {
        TextView view = new TextView(context);
        view.setText(convert(data.get(position)));
        return view;
    }

    public CharSequence convert(T item) {
        return String.valueOf(item);
    }
}
