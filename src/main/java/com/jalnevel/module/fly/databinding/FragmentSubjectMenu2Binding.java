/*
 * Binds the fragment_subject_menu2 layout, whose root is a LinearLayout. inflate loads the layout
 * and passes its root to bind. bind looks up ten child views by id and adds the root itself,
 * building a holder of public final fields. The lookups run in order, and the first that returns
 * null ends binding with an exception naming the missing id. layoutContent is not looked up but
 * taken from the root, so it and getRoot refer to the same view.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.fly.R;

public final class FragmentSubjectMenu2Binding implements ViewBinding {

    /**
     * The generic lookup result is cast to AppCompatTextView on assignment, so the view at
     * R.id.back_img in this layout must be of that class or binding throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView backImg;

    /**
     * Holds the same object as rootView, because bind fills it from the root rather than from a
     * lookup.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final LinearLayout searchLinear;

    @NonNull
    public final RecyclerView subjectRecycler;

    @NonNull
    public final AppCompatTextView tvAopaSubject;

    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final AppCompatTextView tvFixWingSubject;

    @NonNull
    public final AppCompatTextView tvPoliceSubject;

    @NonNull
    public final AppCompatTextView tvPolygonSubject;

    /**
     * Returned by getRoot; the same instance also fills layoutContent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Takes rootView and layoutContent as separate parameters, although bind passes the same view
     * for both.
     */
    private FragmentSubjectMenu2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView backImg,
            @NonNull LinearLayout layoutContent, @NonNull LinearLayout linear1, @NonNull EditText searchEt,
            @NonNull LinearLayout searchLinear, @NonNull RecyclerView subjectRecycler,
            @NonNull AppCompatTextView tvAopaSubject, @NonNull AppCompatTextView tvBack,
            @NonNull AppCompatTextView tvFixWingSubject, @NonNull AppCompatTextView tvPoliceSubject,
            @NonNull AppCompatTextView tvPolygonSubject) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.layoutContent = layoutContent;
        this.linear1 = linear1;
        this.searchEt = searchEt;
        this.searchLinear = searchLinear;
        this.subjectRecycler = subjectRecycler;
        this.tvAopaSubject = tvAopaSubject;
        this.tvBack = tvBack;
        this.tvFixWingSubject = tvFixWingSubject;
        this.tvPoliceSubject = tvPoliceSubject;
        this.tvPolygonSubject = tvPolygonSubject;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubjectMenu2Binding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attachment; the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubjectMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; addView below
        // attaches only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subject_menu2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubjectMenu2Binding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it identifies the first missing view.
        int id;
        missingId:
        {
            id = R.id.back_img;
            AppCompatTextView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            // Taken from the root with no lookup and no null check, since the lookup helper
            // searches only descendants and would never return the root. The cast runs before the
            // remaining lookups, so a non-LinearLayout root throws ClassCastException here.
            LinearLayout layoutContent = (LinearLayout) rootView;

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_linear;
            LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
            if (searchLinear == null) {
                break missingId;
            }

            id = R.id.subjectRecycler;
            RecyclerView subjectRecycler = ViewBindings.findChildViewById(rootView, id);
            if (subjectRecycler == null) {
                break missingId;
            }

            id = R.id.tvAopaSubject;
            AppCompatTextView tvAopaSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvAopaSubject == null) {
                break missingId;
            }

            id = R.id.tvBack;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvFixWingSubject;
            AppCompatTextView tvFixWingSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvFixWingSubject == null) {
                break missingId;
            }

            id = R.id.tvPoliceSubject;
            AppCompatTextView tvPoliceSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvPoliceSubject == null) {
                break missingId;
            }

            id = R.id.tvPolygonSubject;
            AppCompatTextView tvPolygonSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvPolygonSubject == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; rootView is passed twice, once as the
            // root and once as layoutContent.
            return new FragmentSubjectMenu2Binding((LinearLayout) rootView, backImg, layoutContent, linear1,
                    searchEt, searchLinear, subjectRecycler, tvAopaSubject, tvBack, tvFixWingSubject,
                    tvPoliceSubject, tvPolygonSubject);
        }
        // Example: if tvBack is absent, id was last set to R.id.tvBack before the break, so the
        // message names tvBack and not any earlier view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
