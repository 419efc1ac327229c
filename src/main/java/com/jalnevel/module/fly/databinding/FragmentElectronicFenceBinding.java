/*
 * Binds the views of the fragment_electronic_fence layout, whose root must be a ConstraintLayout,
 * to forty public final fields. Both inflate overloads inflate the layout and delegate to bind,
 * and bind can also take a root inflated by other means. bind resolves every child id in a fixed
 * order inside one labeled block and builds the object only when all forty are found; otherwise it
 * converts the first missing id to its resource name and throws. The fields mix platform widgets,
 * AndroidX views and two project view classes, and the type of each is checked when bind assigns
 * the lookup result.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.common.view.DecimalEditText;
import com.jalnevel.module.common.view.MyHorizontalScrollView;
import com.jalnevel.module.fly.R;

public final class FragmentElectronicFenceBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot. It is typed as ConstraintLayout
     * because bind casts the view it is given to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.back_img. Ids written with underscores appear here as camel-case
     * fields, as do flow_warn_check, flow_warn_tv, name_tv, oval_img1, oval_img2, rb_a, rb_b and
     * rectangle_view, so searching the layout for a field name may need the underscored form.
     */
    @NonNull
    public final AppCompatImageView backImg;

    @NonNull
    public final Button btToCreateFence;

    /**
     * etHeight, etLength, etRate, etSpeed and etWidth are typed as the project's DecimalEditText.
     * findChildViewById is generic, so the check happens when bind assigns its result, and a
     * layout entry of another class with one of these ids makes bind throw ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final DecimalEditText etHeight;

    @NonNull
    public final DecimalEditText etLength;

    @NonNull
    public final DecimalEditText etRate;

    @NonNull
    public final DecimalEditText etSpeed;

    @NonNull
    public final DecimalEditText etWidth;

    /**
     * flowWarnCheck and flowWarnTv are distinct views. Toggling the CheckBox does not change the
     * TextView through this class, which only holds references.
     */
    @NonNull
    public final CheckBox flowWarnCheck;

    @NonNull
    public final TextView flowWarnTv;

    /**
     * Typed as the project's MyHorizontalScrollView, so callers use its own members without a
     * cast. The same assignment-time type check as for the edit fields applies.
     */
    @NonNull
    public final MyHorizontalScrollView horizontalScrollView;

    @NonNull
    public final ConstraintLayout layoutCircleField;

    @NonNull
    public final ConstraintLayout layoutDiyFence;

    @NonNull
    public final LinearLayout layoutFieldExample;

    @NonNull
    public final LinearLayout layoutLength;

    @NonNull
    public final LinearLayout layoutModuleAction;

    @NonNull
    public final ConstraintLayout layoutPolygonField;

    @NonNull
    public final LinearLayout layoutRate;

    @NonNull
    public final LinearLayout layoutWidth;

    /**
     * line, ovalImg1, ovalImg2, rectangleView and viewCircleFence are exposed only as View, so
     * bind accepts any view class for these ids. Callers need their own cast for anything beyond
     * the View API.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final View ovalImg1;

    @NonNull
    public final View ovalImg2;

    @NonNull
    public final RadioButton rbA;

    @NonNull
    public final RadioButton rbB;

    @NonNull
    public final View rectangleView;

    /**
     * rg, rbA and rbB are separate references. This class sets no listener and keeps no selection
     * state, so whatever ties them together is outside this class.
     */
    @NonNull
    public final RadioGroup rg;

    /**
     * A NestedScrollView from AndroidX core, looked up like the other fields. The binding neither
     * reads nor changes its scroll position.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed TextView here, while the dot-type binding has an AppCompatTextView under the same id
     * name. Each binding searches only its own root, so the shared name causes no conflict.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvFenceDelete;

    @NonNull
    public final TextView tvFenceLength;

    @NonNull
    public final TextView tvFenceLocate;

    @NonNull
    public final TextView tvFenceModify;

    @NonNull
    public final TextView tvFenceWidth;

    @NonNull
    public final TextView tvRadius;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView type;

    @NonNull
    public final View viewCircleFence;

    /**
     * Private and reached only through bind once all forty lookups succeeded, so none of the
     * NonNull fields can be null. The order of parameters must match the argument list in bind
     * exactly: many share a type, so a swap would still compile.
     */
    private FragmentElectronicFenceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImg,
            @NonNull Button btToCreateFence, @NonNull DecimalEditText etHeight, @NonNull DecimalEditText etLength,
            @NonNull DecimalEditText etRate, @NonNull DecimalEditText etSpeed, @NonNull DecimalEditText etWidth,
            @NonNull CheckBox flowWarnCheck, @NonNull TextView flowWarnTv,
            @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull ConstraintLayout layoutCircleField,
            @NonNull ConstraintLayout layoutDiyFence, @NonNull LinearLayout layoutFieldExample,
            @NonNull LinearLayout layoutLength, @NonNull LinearLayout layoutModuleAction,
            @NonNull ConstraintLayout layoutPolygonField, @NonNull LinearLayout layoutRate,
            @NonNull LinearLayout layoutWidth, @NonNull View line, @NonNull LinearLayout linear,
            @NonNull LinearLayout linearLayout, @NonNull TextView nameTv, @NonNull View ovalImg1,
            @NonNull View ovalImg2, @NonNull RadioButton rbA, @NonNull RadioButton rbB,
            @NonNull View rectangleView, @NonNull RadioGroup rg, @NonNull NestedScrollView scrollView,
            @NonNull TextView title, @NonNull TextView tvFenceDelete, @NonNull TextView tvFenceLength,
            @NonNull TextView tvFenceLocate, @NonNull TextView tvFenceModify, @NonNull TextView tvFenceWidth,
            @NonNull TextView tvRadius, @NonNull TextView tvSave, @NonNull TextView tvTip, @NonNull TextView type,
            @NonNull View viewCircleFence) {
        // Assignments only. The fields are final, so each binding instance stays tied to the one
        // view tree it was built from.
        this.rootView = rootView;
        this.backImg = backImg;
        this.btToCreateFence = btToCreateFence;
        this.etHeight = etHeight;
        this.etLength = etLength;
        this.etRate = etRate;
        this.etSpeed = etSpeed;
        this.etWidth = etWidth;
        this.flowWarnCheck = flowWarnCheck;
        this.flowWarnTv = flowWarnTv;
        this.horizontalScrollView = horizontalScrollView;
        this.layoutCircleField = layoutCircleField;
        this.layoutDiyFence = layoutDiyFence;
        this.layoutFieldExample = layoutFieldExample;
        this.layoutLength = layoutLength;
        this.layoutModuleAction = layoutModuleAction;
        this.layoutPolygonField = layoutPolygonField;
        this.layoutRate = layoutRate;
        this.layoutWidth = layoutWidth;
        this.line = line;
        this.linear = linear;
        this.linearLayout = linearLayout;
        this.nameTv = nameTv;
        this.ovalImg1 = ovalImg1;
        this.ovalImg2 = ovalImg2;
        this.rbA = rbA;
        this.rbB = rbB;
        this.rectangleView = rectangleView;
        this.rg = rg;
        this.scrollView = scrollView;
        this.title = title;
        this.tvFenceDelete = tvFenceDelete;
        this.tvFenceLength = tvFenceLength;
        this.tvFenceLocate = tvFenceLocate;
        this.tvFenceModify = tvFenceModify;
        this.tvFenceWidth = tvFenceWidth;
        this.tvRadius = tvRadius;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
        this.type = type;
        this.viewCircleFence = viewCircleFence;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor. After either inflate call this is the newly
        // inflated layout root; after a direct bind it is the caller's own view.
        return rootView;
    }

    @NonNull
    public static FragmentElectronicFenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attaching, so the root is inflated standalone and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against an optional parent. The returned binding and its root are the same whether
     * or not attaching happened.
     */
    @NonNull
    public static FragmentElectronicFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false even when the caller asks to attach, since LayoutInflater would then
        // return the parent and bind must receive the layout root. Passing parent still lets the
        // root's layout params be generated for that container.
        View root = inflater.inflate(R.layout.fragment_electronic_fence, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflating. This path requires a non-null parent, as addView
            // is invoked on it without a check.
            parent.addView(root);
        }
        // Any view missing from the inflated layout surfaces here as the NullPointerException
        // thrown by bind.
        return bind(root);
    }

    @NonNull
    public static FragmentElectronicFenceBinding bind(@NonNull View rootView) {
        // id carries the most recently attempted id out of the labeled block. Every step assigns
        // it before the lookup, so a break leaves the failing id in place for the message built
        // after the block.
        int id;
        missingId: {
            // Lookups run in this fixed order, mirroring the field list, and stop at the first
            // null. For example, if back_img and btToCreateFence were both absent, only back_img
            // would be named, and fixing it would reveal the next one on the following run.
            id = R.id.back_img;
            AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.btToCreateFence;
            Button btToCreateFence = ViewBindings.findChildViewById(rootView, id);
            if (btToCreateFence == null) {
                break missingId;
            }

            id = R.id.etHeight;
            DecimalEditText etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etLength;
            DecimalEditText etLength = ViewBindings.findChildViewById(rootView, id);
            if (etLength == null) {
                break missingId;
            }

            id = R.id.etRate;
            DecimalEditText etRate = ViewBindings.findChildViewById(rootView, id);
            if (etRate == null) {
                break missingId;
            }

            id = R.id.etSpeed;
            DecimalEditText etSpeed = ViewBindings.findChildViewById(rootView, id);
            if (etSpeed == null) {
                break missingId;
            }

            id = R.id.etWidth;
            DecimalEditText etWidth = ViewBindings.findChildViewById(rootView, id);
            if (etWidth == null) {
                break missingId;
            }

            id = R.id.flow_warn_check;
            CheckBox flowWarnCheck = ViewBindings.findChildViewById(rootView, id);
            if (flowWarnCheck == null) {
                break missingId;
            }

            id = R.id.flow_warn_tv;
            TextView flowWarnTv = ViewBindings.findChildViewById(rootView, id);
            if (flowWarnTv == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            MyHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.layoutCircleField;
            ConstraintLayout layoutCircleField = ViewBindings.findChildViewById(rootView, id);
            if (layoutCircleField == null) {
                break missingId;
            }

            id = R.id.layoutDiyFence;
            ConstraintLayout layoutDiyFence = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiyFence == null) {
                break missingId;
            }

            id = R.id.layoutFieldExample;
            LinearLayout layoutFieldExample = ViewBindings.findChildViewById(rootView, id);
            if (layoutFieldExample == null) {
                break missingId;
            }

            id = R.id.layoutLength;
            LinearLayout layoutLength = ViewBindings.findChildViewById(rootView, id);
            if (layoutLength == null) {
                break missingId;
            }

            id = R.id.layoutModuleAction;
            LinearLayout layoutModuleAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutModuleAction == null) {
                break missingId;
            }

            id = R.id.layoutPolygonField;
            ConstraintLayout layoutPolygonField = ViewBindings.findChildViewById(rootView, id);
            if (layoutPolygonField == null) {
                break missingId;
            }

            id = R.id.layoutRate;
            LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRate == null) {
                break missingId;
            }

            id = R.id.layoutWidth;
            LinearLayout layoutWidth = ViewBindings.findChildViewById(rootView, id);
            if (layoutWidth == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.oval_img1;
            View ovalImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ovalImg1 == null) {
                break missingId;
            }

            id = R.id.oval_img2;
            View ovalImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ovalImg2 == null) {
                break missingId;
            }

            id = R.id.rb_a;
            RadioButton rbA = ViewBindings.findChildViewById(rootView, id);
            if (rbA == null) {
                break missingId;
            }

            id = R.id.rb_b;
            RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
            if (rbB == null) {
                break missingId;
            }

            id = R.id.rectangle_view;
            View rectangleView = ViewBindings.findChildViewById(rootView, id);
            if (rectangleView == null) {
                break missingId;
            }

            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvFenceDelete;
            TextView tvFenceDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceDelete == null) {
                break missingId;
            }

            id = R.id.tvFenceLength;
            TextView tvFenceLength = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceLength == null) {
                break missingId;
            }

            id = R.id.tvFenceLocate;
            TextView tvFenceLocate = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceLocate == null) {
                break missingId;
            }

            id = R.id.tvFenceModify;
            TextView tvFenceModify = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceModify == null) {
                break missingId;
            }

            id = R.id.tvFenceWidth;
            TextView tvFenceWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceWidth == null) {
                break missingId;
            }

            id = R.id.tvRadius;
            TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
            if (tvRadius == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Last of the forty lookups. Passing it means every field is set.
            id = R.id.viewCircleFence;
            View viewCircleFence = ViewBindings.findChildViewById(rootView, id);
            if (viewCircleFence == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, the only type requirement bind places on the
            // root itself. A root of another class throws ClassCastException here, after all child
            // lookups have already succeeded.
            return new FragmentElectronicFenceBinding((ConstraintLayout) rootView, backImg, btToCreateFence, etHeight,
                    etLength, etRate, etSpeed, etWidth, flowWarnCheck, flowWarnTv, horizontalScrollView,
                    layoutCircleField, layoutDiyFence, layoutFieldExample, layoutLength, layoutModuleAction,
                    layoutPolygonField, layoutRate, layoutWidth, line, linear, linearLayout, nameTv, ovalImg1, ovalImg2,
                    rbA, rbB, rectangleView, rg, scrollView, title, tvFenceDelete, tvFenceLength, tvFenceLocate,
                    tvFenceModify, tvFenceWidth, tvRadius, tvSave, tvTip, type, viewCircleFence);
        }
        // Converts the failing id to its package:type/entry name, so the message names the exact
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so code that guards against a mismatched layout has to
        // catch that type. No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
