/*
 * Adds a tappable icon to the right of an edit text. The iconType attribute picks the mode: type 0
 * puts a search icon on the left and a clear icon on the right, type 1 shows only the clear icon
 * and sets the keyboard action to search, and type 2 makes the field a password with an eye icon.
 * A text watcher re-runs setDrawable after every edit, and onTouchEvent treats a release over the
 * right icon as a tap that either clears the text or flips masking.
 */
package com.jalnevel.module.lib_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalnevel.module.lib_base.R;
import com.jalnevel.module.lib_base.utils.DensityUtil;

/**
 * EditText with a right-side action icon: type 0 search + clear, type 1 clear, type 2 password visibility toggle.
 */
public class IconEditText extends AppCompatEditText {
    /**
     * Icon mode read from iconType; it stays -1 in the one- and three-argument constructors, and
     * -1 matches no case in setDrawable.
     */
    private int mType = -1;
    /**
     * Index of the right drawable in the left, top, right, bottom array returned by
     * getCompoundDrawables.
     */
    final int DRAWABLE_RIGHT = 2;
    private Context mContext;
    private int imgClearResourceId;
    private Drawable imgEye;
    /**
     * Starts true to match the password input type that init sets for type 2; each tap on the eye
     * icon flips it.
     */
    private boolean isHidePwd = true;

    /**
     * Builds the view without reading attributes or calling init, so no icon and no text watcher
     * are set up.
     */
    public IconEditText(Context context) {
        super(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        // A missing iconType defaults to 0 (search plus clear), and a missing clear_icon defaults
        // to R.mipmap.close_2.
        mType = typedArray.getInt(R.styleable.IconEditText_iconType, 0);
        imgClearResourceId = typedArray.getResourceId(R.styleable.IconEditText_clear_icon, R.mipmap.close_2);
        typedArray.recycle();
        init();
    }

    /**
     * Like the one-argument constructor, this skips attribute reading and init.
     */
    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        imgEye = ContextCompat.getDrawable(mContext, R.mipmap.eye);

        if (mType == 1) {
            setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }else if (mType == 2){
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        }

        // Runs once here so the icons match any text the view already holds before the watcher is
        // added.
        setDrawable();
        setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));

        //监听内容改变
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the right icon after every edit, so it appears when the length goes
                // from 0 to 1 and is removed when the text is emptied.
                setDrawable();
            }
        });
    }

    private void setDrawable() {
        switch (mType) {
            case 0:
                //左右
                setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.mipmap.search),
                        null,
                        length() > 0 ? ContextCompat.getDrawable(mContext, imgClearResourceId) : null,
                        null);
                break;
            case 1:
                //右
                Drawable drawableRight = ContextCompat.getDrawable(mContext, imgClearResourceId);
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        length() > 0 ? drawableRight : null,
                        null);
                break;
            case 2:
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        length() > 0 ? imgEye : null,
                        null);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // With no right icon, as when the text is empty, the release is handled as a plain
                // touch.
                if (getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return super.onTouchEvent(event);
                }
                // The release counts as an icon tap when its view-relative x reaches the width minus
                // the total right padding, which already spans the icon.
                if (event.getX() >= (getWidth() - getTotalPaddingRight())) {
                    if (mType == 2) {
                        // Masked text turns plain through HideReturnsTransformationMethod and back
                        // through PasswordTransformationMethod; the input type itself is left
                        // unchanged.
                        isHidePwd = !isHidePwd;
                        if (isHidePwd) {
                            setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    } else {
                        // Clearing fires the watcher, which removes the icon because the length is
                        // now 0.
                        setText("");
                    }
                }
                break;

            default:
                break;
        }
        // The event still reaches the base class after an icon tap, so normal cursor and focus
        // handling runs.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
