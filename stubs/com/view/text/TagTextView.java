// Stand-in for the TagTextView library (com.view.text), for the JVM/Robolectric build.
package com.view.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.view.text.adapter.BaseTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that draws tags before its text: text tags as rounded labels, image tags and adapter
 * views as pictures. Tags stay in front when the text is set again.
 */
public class TagTextView extends AppCompatTextView {
    private List<Object> tags;
    private CharSequence rawText = "";
    private final float density = getResources().getDisplayMetrics().density;
    private int tagSpace = (int) (4 * density);
    private int textSpace = (int) (4 * density);
    private float radius = 2 * density;
    private int tagLeftPadding = (int) (4 * density), tagRightPadding = (int) (4 * density);
    private int tagTopPadding = (int) density, tagBottomPadding = (int) density;
    private float tagTextSize = 10 * density;
    private int tagTextColor = 0xFFFFFFFF;
    private int tagBackgroundColor = 0xFF4A6BF0;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextTag(String... texts) {
        List<Object> list = new ArrayList<>();
        for (String t : texts) list.add(t);
        setTags(list);
    }

    public void setTextTag(int[] drawableIds) {
        List<Object> list = new ArrayList<>();
        for (int id : drawableIds) list.add(ContextCompat.getDrawable(getContext(), id));
        setTags(list);
    }

    public void setTextTag(BaseTagAdapter<?> adapter) {
        adapter.attach(getContext());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) list.add(adapter.getView(i));
        setTags(list);
    }

    private void setTags(List<Object> list) {
        tags = list;
        setText(rawText);
    }

    public void setTagSpace(int space) { tagSpace = space; }

    public void setTextSpace(int space) { textSpace = space; }

    public void setRadius(float radius) { this.radius = radius; }

    public void setTagLeftPadding(int padding) { tagLeftPadding = padding; }

    public void setTagRightPadding(int padding) { tagRightPadding = padding; }

    public void setTagTopPadding(int padding) { tagTopPadding = padding; }

    public void setTagBottomPadding(int padding) { tagBottomPadding = padding; }

    public void setTagTextSize(float size) { tagTextSize = size; }

    public void setTagTextColor(int color) { tagTextColor = color; }

    public int getTagBackgroundColor() { return tagBackgroundColor; }

    public void setTagBackgroundColor(int color) { tagBackgroundColor = color; }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text == null ? "" : text;
        if (tags == null) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            int gap = i == tags.size() - 1 ? textSpace : tagSpace;
            builder.append('\uFFFC');
            builder.setSpan(new TagSpan(tags.get(i), gap), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(builder.append(rawText), BufferType.SPANNABLE);
    }

    private static Drawable render(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Drawable d = new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap);
        d.setBounds(0, 0, w, h);
        return d;
    }

    /** One tag: a text label, a drawable or a rendered view, followed by a gap. */
    private class TagSpan extends ReplacementSpan {
        private final String text;
        private final Drawable drawable;
        private final int gap;
        private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TagSpan(Object tag, int gap) {
            this.gap = gap;
            this.text = tag instanceof String ? (String) tag : null;
            if (tag instanceof View) {
                drawable = render((View) tag);
            } else {
                drawable = (Drawable) (tag instanceof Drawable ? tag : null);
            }
            tagPaint.setTextSize(tagTextSize);
        }

        private float contentWidth(Paint paint) {
            if (text != null) return tagPaint.measureText(text) + tagLeftPadding + tagRightPadding;
            if (drawable == null) return 0;
            float h = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
            int dh = drawable.getIntrinsicHeight();
            return dh > 0 ? drawable.getIntrinsicWidth() * h / dh : 0;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(contentWidth(paint)) + gap;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence s, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float width = contentWidth(paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float lineTop = y + fm.ascent, lineBottom = y + fm.descent;
            if (text != null) {
                Paint.FontMetrics tfm = tagPaint.getFontMetrics();
                float h = tfm.descent - tfm.ascent + tagTopPadding + tagBottomPadding;
                float rectTop = (lineTop + lineBottom - h) / 2;
                tagPaint.setColor(tagBackgroundColor);
                canvas.drawRoundRect(new RectF(x, rectTop, x + width, rectTop + h), radius, radius, tagPaint);
                tagPaint.setColor(tagTextColor);
                canvas.drawText(text, x + tagLeftPadding, rectTop + tagTopPadding - tfm.ascent, tagPaint);
            } else if (drawable != null) {
                drawable.setBounds((int) x, (int) lineTop, (int) (x + width), (int) lineBottom);
                drawable.draw(canvas);
            }
        }
    }
}
