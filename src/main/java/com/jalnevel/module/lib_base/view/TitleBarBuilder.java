/*
 * Inflates layout_base_title into itself and exposes its child views as public fields, with
 * setters that return this so the title, icons and right-side actions can be chained. The right
 * side has an image slot and a text slot: the text setters hide the image slot and show the text
 * slot, and setRightIcon does the reverse. showRightSearch turns the image slot into a toggle for
 * an inline search box and forwards each trimmed edit to the listener set by
 * setOnSearchTextChangedListener. Two more icons sit to the left of the right slot and are set by
 * set2RightIcon or setIcon_RightLeft.
 */
package com.jalnevel.module.lib_base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jalnevel.module.lib_base.R;
import com.jalnevel.module.lib_base.utils.DensityUtil;
import com.jalnevel.module.lib_base.utils.MyTextUtil;

/**
 * 顶部标题栏通用布局，layout_base_title
 */
public class TitleBarBuilder extends FrameLayout {
    private Context mContext;
    /**
     * The back area is a RelativeLayout; setLeftClickListener attaches to it only while it is
     * visible.
     */
    public RelativeLayout mImgLeft;
    public ImageView mImgRight, mImgRight_Left, mImgRight_Center;
    public TextView mTvTitle, mTvRight, mTvSecondTitle;
    public RelativeLayout mLayout_ImgRight, mLayout_Tv_Right,
            mLayout_ImgRight_Left, mLayout_ImgRight_Center;

    public RadioGroup mRadioGroup;
    public RadioButton mRb_0, mRb_1;
    public View titleLine;

    //search
    public View searchLayout;
    /**
     * The search field inside searchLayout; its edits are forwarded only after showRightSearch
     * adds the watcher.
     */
    public IconEditText iconEditText;
    public TextView tvHideSearch;
    /**
     * Read at each edit, so it may be set before or after showRightSearch.
     */
    private OnSearchTextChangedListener searchTextChangedListener;

    private ConstraintLayout mLayoutTitle;

    public TitleBarBuilder(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TitleBarBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TitleBarBuilder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to this view, so every lookup
        // below reads from the same tree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_title, this);
        mLayoutTitle = rootView.findViewById(R.id.layout_title);
        mImgLeft = rootView.findViewById(R.id.img_back);
        mImgRight = rootView.findViewById(R.id.img_right);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvRight = rootView.findViewById(R.id.tv_right);
        mImgRight_Left = rootView.findViewById(R.id.img_right_left);
        mImgRight_Center = rootView.findViewById(R.id.img_right_center);
        mLayout_ImgRight_Left = rootView.findViewById(R.id.layout_img_right_left);
        mLayout_ImgRight_Center = rootView.findViewById(R.id.layout_img_right_center);
        mLayout_Tv_Right = rootView.findViewById(R.id.layout_tv_right);
        mLayout_ImgRight = rootView.findViewById(R.id.layout_img_right);
        mRadioGroup = rootView.findViewById(R.id.group);
        mRb_0 = rootView.findViewById(R.id.rb_0);
        mRb_1 = rootView.findViewById(R.id.rb_1);
        mTvSecondTitle = rootView.findViewById(R.id.tvSecondaryTitle);
        titleLine = rootView.findViewById(R.id.title_line);

        iconEditText = rootView.findViewById(R.id.search);
        tvHideSearch = rootView.findViewById(R.id.tvHideSearch);
        searchLayout = rootView.findViewById(R.id.layoutSearch);
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden line takes up no space.
     */
    public TitleBarBuilder setTitleLine(boolean isShow) {
        if (isShow) {
            titleLine.setVisibility(VISIBLE);
        } else {
            titleLine.setVisibility(GONE);
        }
        return this;
    }

    public TitleBarBuilder setTitle(int iconRes, String titleStr) {
        // The icon is placed to the left of the title text, and the title goes through
        // MyTextUtil.getNotNullData before it is shown.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, iconRes), null, null, null);
        mTvTitle.setText(MyTextUtil.getNotNullData(titleStr));
        return this;
    }


    /**
     * Shows both extra icons and sets their listeners exactly as given, null included.
     */
    public TitleBarBuilder set2RightIcon(int leftIconRes, View.OnClickListener clickListener_Left,
                                         int centerIconRes, View.OnClickListener clickListener_Center) {

        mImgRight_Left.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIconRes));
        mLayout_ImgRight_Left.setVisibility(VISIBLE);
        mLayout_ImgRight_Left.setOnClickListener(clickListener_Left);

        mImgRight_Center.setImageDrawable(ContextCompat.getDrawable(getContext(), centerIconRes));
        mLayout_ImgRight_Center.setVisibility(VISIBLE);
        mLayout_ImgRight_Center.setOnClickListener(clickListener_Center);
        return this;
    }

    public TitleBarBuilder setIcon_RightLeft(int leftIconRes) {
        mImgRight_Left.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIconRes));
        mLayout_ImgRight_Left.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarBuilder setIcon_RightLeft(int leftIconRes, View.OnClickListener clickListener_Left) {
        mImgRight_Left.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIconRes));
        mLayout_ImgRight_Left.setVisibility(VISIBLE);
        // A null listener leaves the listener already on the slot in place.
        if (clickListener_Left != null)
            mLayout_ImgRight_Left.setOnClickListener(clickListener_Left);
        return this;
    }


    public TitleBarBuilder setTitle(int resId) {
        mTvTitle.setText(getContext().getString(resId));
        return this;
    }

    public TitleBarBuilder setTitle(String title) {
        mTvTitle.setText(MyTextUtil.getNotNullData(title));
        return this;
    }

    public String getTitleStr() {
        return mTvTitle.getText().toString();
    }

    public TitleBarBuilder setRightText(int resId, View.OnClickListener onClickListener) {
        mTvRight.setText(getContext().getString(resId));
        // Hiding the image slot keeps the two right-side slots from showing at the same time.
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        mLayout_Tv_Right.setOnClickListener(onClickListener);
        return this;
    }

    //set right textView
    public TitleBarBuilder setRightTextAndColor(int resId,int colorId,View.OnClickListener onClickListener) {
        mTvRight.setText(getContext().getString(resId));
        mTvRight.setTextColor(ContextCompat.getColor(getContext(),colorId));
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        mLayout_Tv_Right.setOnClickListener(onClickListener);
        return this;
    }

    //set right textView
    public TitleBarBuilder setRightTextAndColor(String title,int colorId,View.OnClickListener onClickListener) {
        mTvRight.setText(title);
        mTvRight.setTextColor(ContextCompat.getColor(getContext(),colorId));
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        mLayout_Tv_Right.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Like setRightText, but keeps whatever click listener the text slot already has.
     */
    public TitleBarBuilder setRightText2(int resId) {
        mTvRight.setText(getContext().getString(resId));
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        return this;
    }

    public void set2RightIcon_GONE() {
        mLayout_ImgRight_Center.setVisibility(GONE);
        mLayout_ImgRight_Left.setVisibility(GONE);
    }

    public TitleBarBuilder setRightText(String title, View.OnClickListener onClickListener) {
        mTvRight.setText(title);
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        mLayout_Tv_Right.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBarBuilder setRightTextAndIcon(String title, int iconResId, View.OnClickListener onClickListener) {
        // Defaults the text color to color_333333.
        setRightTextAndIcon(title, R.color.color_333333, iconResId, onClickListener);
        return this;
    }

    public TitleBarBuilder setRightTextAndIcon(String title, int colorId, int iconResId, View.OnClickListener onClickListener) {
        mTvRight.setText(title);
        mTvRight.setTextColor(ContextCompat.getColor(mContext, colorId));
        // The icon is drawn to the left of the text, with 6 dp between them.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, iconResId),
                null, null, null);
        mTvRight.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 6));
        mLayout_ImgRight.setVisibility(GONE);
        mLayout_Tv_Right.setVisibility(VISIBLE);
        mLayout_Tv_Right.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBarBuilder setRightIcon(int resId, View.OnClickListener onClickListener) {
        mImgRight.setImageResource(resId);
        mLayout_ImgRight.setVisibility(VISIBLE);
        // Shows the image slot and hides the text slot, the reverse of the text setters.
        mLayout_Tv_Right.setVisibility(GONE);
        mLayout_ImgRight.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBarBuilder showRightSearch(String hint) {
        // Reuses the image slot as the search button; any listener set on it earlier is replaced
        // below.
        mImgRight.setImageResource(R.mipmap.icon_title_search);
        mLayout_ImgRight.setVisibility(VISIBLE);
        mLayout_Tv_Right.setVisibility(GONE);

        iconEditText.setHint(hint);
        mLayout_ImgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() == VISIBLE) {
                    iconEditText.setText("");
                    searchLayout.setVisibility(GONE);
                    mTvTitle.setVisibility(VISIBLE);
                } else {
                    // Opening hides the image slot, so tvHideSearch is the way to close the box
                    // and bring the slot back.
                    mLayout_ImgRight.setVisibility(GONE);

                    searchLayout.setVisibility(VISIBLE);
                    // Clearing here fires the watcher, so the listener receives an empty keyword
                    // each time the box opens.
                    iconEditText.setText("");
                    mTvTitle.setVisibility(GONE);
                }
            }
        });

        tvHideSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchLayout.getVisibility() == VISIBLE) {
                    searchLayout.setVisibility(GONE);
                    mLayout_ImgRight.setVisibility(VISIBLE);
                    // The box is hidden before the text is cleared, so the listener gets the empty
                    // keyword after the search UI is gone.
                    iconEditText.setText("");
                    mTvTitle.setVisibility(VISIBLE);
                }
            }
        });

        // Each call to showRightSearch adds one more watcher, so calling it twice delivers every
        // edit to the listener twice.
        iconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (searchTextChangedListener != null) {
                    // Leading and trailing spaces are trimmed, so a field holding only spaces
                    // arrives as an empty string.
                    searchTextChangedListener.onSearchTextChanged(editable.toString().trim());
                }
            }
        });
        return this;
    }

    public interface OnSearchTextChangedListener {
        void onSearchTextChanged(String keyword);
    }

    public void setOnSearchTextChangedListener(OnSearchTextChangedListener searchTextChangedListener) {
        this.searchTextChangedListener = searchTextChangedListener;
    }


    public void hideRightIcon() {
        // Only the center icon is hidden; the left icon of the pair stays as it is.
        mLayout_ImgRight_Center.setVisibility(GONE);
    }

    /**
     * Clicks the image slot with its current listener first and then installs the new one, so the
     * new listener does not handle this click.
     */
    public void performClick_Right(View.OnClickListener onClickListener) {
        if (mLayout_ImgRight.getVisibility() == VISIBLE) mLayout_ImgRight.performClick();
        setRightClickListener(onClickListener);
    }

    public TitleBarBuilder setRightClickListener(View.OnClickListener onClickListener) {
        // If neither right slot is visible, the listener is dropped. Otherwise it goes on both
        // slots and replaces any search toggle from showRightSearch.
        if (mLayout_ImgRight.getVisibility() == VISIBLE || mLayout_Tv_Right.getVisibility() == VISIBLE) {
            mLayout_ImgRight.setOnClickListener(onClickListener);
            mLayout_Tv_Right.setOnClickListener(onClickListener);
        }
        return this;
    }

    public TitleBarBuilder setLeftClickListener(View.OnClickListener onClickListener) {
        if (mImgLeft.getVisibility() == VISIBLE) mImgLeft.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBarBuilder setTitle_RadioGroup(String rb_0, String rb_1, RadioGroup.OnCheckedChangeListener listener) {
        mRadioGroup.setVisibility(VISIBLE);
        mRb_0.setText(rb_0);
        mRb_1.setText(rb_1);
        // Only the second button gets the selector background; the first keeps the one from the
        // layout.
        mRb_1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_white2blue_radius6));
        mRadioGroup.setOnCheckedChangeListener(listener);
        return this;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public void setSecondTitle(String title) {
        // Not chainable; this makes the secondary title visible even for null or empty text.
        mTvSecondTitle.setVisibility(VISIBLE);
        mTvSecondTitle.setText(title);
    }

    public TitleBarBuilder setLeftIcon(int leftIconResId){
        return this;
    }
}
