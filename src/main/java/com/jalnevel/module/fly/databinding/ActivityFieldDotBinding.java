/*
 * Builds an immutable holder of typed references to the views of the activity_field_dot layout. It
 * gets the views either by inflating that layout or by finding their ids in a view tree that
 * already exists. Both inflate overloads lead into bind, which looks up every required id under
 * rootView in a fixed order and only then calls the private constructor, so a returned instance
 * never holds a null field. The instance keeps no other state: callers reach the views through the
 * public final fields and the layout root through getRoot. bind must be given the root of this
 * layout, because it casts that view to RelativeLayout.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.jalnevel.module.fly.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class ActivityFieldDotBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot with its RelativeLayout type
     * rather than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once by the constructor, and bind checks every lookup for
     * null before constructing, so callers can use these fields without null checks.
     */
    @NonNull
    public final RelativeLayout confirDot;

    @NonNull
    public final TextView confirmPolygon;

    @NonNull
    public final TextView dotRadius;

    @NonNull
    public final View dotVerticalLine1;

    @NonNull
    public final View dotVerticalLine2;

    @NonNull
    public final View dotVerticalLine3;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layoutC1;

    @NonNull
    public final LinearLayout layoutC2;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final RelativeLayout layoutDotPolygonPoint;

    @NonNull
    public final LinearLayout layoutPolygon;

    @NonNull
    public final LinearLayout linearlayoutBottom;

    @NonNull
    public final LinearLayout linearlayoutTop;

    /**
     * Held as the map library's own MapView type, so callers can use its methods without a cast.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerPolygon;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvC1;

    @NonNull
    public final TextView tvC1Title;

    @NonNull
    public final TextView tvC2;

    @NonNull
    public final TextView tvC2Title;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvDotPolygon;

    @NonNull
    public final TextView tvLatlng;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUavSerialNumber;

    /**
     * Private, so bind is the only way to create an instance, which keeps the rule that every
     * field was found in the tree first.
     */
    private ActivityFieldDotBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout confirDot,
            @NonNull TextView confirmPolygon, @NonNull TextView dotRadius, @NonNull View dotVerticalLine1,
            @NonNull View dotVerticalLine2, @NonNull View dotVerticalLine3, @NonNull ImageView imgBack,
            @NonNull LinearLayout layoutC1, @NonNull LinearLayout layoutC2, @NonNull LinearLayout layoutCenter,
            @NonNull RelativeLayout layoutDotPolygonPoint, @NonNull LinearLayout layoutPolygon,
            @NonNull LinearLayout linearlayoutBottom, @NonNull LinearLayout linearlayoutTop, @NonNull MapView mapView,
            @NonNull RecyclerView recyclerPolygon, @NonNull TextView tvBottom, @NonNull TextView tvC1,
            @NonNull TextView tvC1Title, @NonNull TextView tvC2, @NonNull TextView tvC2Title,
            @NonNull TextView tvCenter, @NonNull TextView tvDotPolygon, @NonNull TextView tvLatlng,
            @NonNull TextView tvName, @NonNull TextView tvUavSerialNumber) {
        this.rootView = rootView;
        this.confirDot = confirDot;
        this.confirmPolygon = confirmPolygon;
        this.dotRadius = dotRadius;
        this.dotVerticalLine1 = dotVerticalLine1;
        this.dotVerticalLine2 = dotVerticalLine2;
        this.dotVerticalLine3 = dotVerticalLine3;
        this.imgBack = imgBack;
        this.layoutC1 = layoutC1;
        this.layoutC2 = layoutC2;
        this.layoutCenter = layoutCenter;
        this.layoutDotPolygonPoint = layoutDotPolygonPoint;
        this.layoutPolygon = layoutPolygon;
        this.linearlayoutBottom = linearlayoutBottom;
        this.linearlayoutTop = linearlayoutTop;
        this.mapView = mapView;
        this.recyclerPolygon = recyclerPolygon;
        this.tvBottom = tvBottom;
        this.tvC1 = tvC1;
        this.tvC1Title = tvC1Title;
        this.tvC2 = tvC2;
        this.tvC2Title = tvC2Title;
        this.tvCenter = tvCenter;
        this.tvDotPolygon = tvDotPolygon;
        this.tvLatlng = tvLatlng;
        this.tvName = tvName;
        this.tvUavSerialNumber = tvUavSerialNumber;
    }

    /**
     * Returns the same view object that bind received, so changes made through it show in the live
     * hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout params declared on the root are not
     * applied from a container, and the caller must place the result itself.
     */
    @NonNull
    public static ActivityFieldDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root's layout params are built for that parent;
     * any attaching is done by hand afterwards. When attachToParent is true, parent must be
     * non-null, since addView is then called on it.
     */
    @NonNull
    public static ActivityFieldDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because when attaching it returns the parent
        // instead of the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.activity_field_dot, parent, false);
        // Adding the view here, after inflation, gives the same attached result while root still
        // refers to the top view of the layout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, such as one set as activity content. Each call
     * returns a new holder, so two calls on the same tree give two holders over the same views.
     */
    @NonNull
    public static ActivityFieldDotBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Labeled block: each step writes its id into the shared variable before searching, so a
        // break leaves id naming the view that failed and control falls to the throw below, while
        // finishing the block returns instead.
        missingId: {
            // Lookups stop at the first miss, so later ids are not checked. For example, if
            // confir_dot is found but confirm_polygon is not, id equals R.id.confirm_polygon when
            // the block exits, and the message names that view.
            id = R.id.confir_dot;
            // The found view is assigned to the requested type, so a view of another class under
            // this id fails here with ClassCastException rather than later in the caller.
            RelativeLayout confirDot = ViewBindings.findChildViewById(rootView, id);
            if (confirDot == null) {
                break missingId;
            }

            id = R.id.confirm_polygon;
            TextView confirmPolygon = ViewBindings.findChildViewById(rootView, id);
            if (confirmPolygon == null) {
                break missingId;
            }

            id = R.id.dot_radius;
            TextView dotRadius = ViewBindings.findChildViewById(rootView, id);
            if (dotRadius == null) {
                break missingId;
            }

            id = R.id.dot_vertical_line_1;
            View dotVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (dotVerticalLine1 == null) {
                break missingId;
            }

            id = R.id.dot_vertical_line_2;
            View dotVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
            if (dotVerticalLine2 == null) {
                break missingId;
            }

            id = R.id.dot_vertical_line_3;
            View dotVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
            if (dotVerticalLine3 == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layoutC1;
            LinearLayout layoutC1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutC1 == null) {
                break missingId;
            }

            id = R.id.layoutC2;
            LinearLayout layoutC2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutC2 == null) {
                break missingId;
            }

            id = R.id.layout_center;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenter == null) {
                break missingId;
            }

            id = R.id.layout_dot_polygon_point;
            RelativeLayout layoutDotPolygonPoint = ViewBindings.findChildViewById(rootView, id);
            if (layoutDotPolygonPoint == null) {
                break missingId;
            }

            id = R.id.layout_polygon;
            LinearLayout layoutPolygon = ViewBindings.findChildViewById(rootView, id);
            if (layoutPolygon == null) {
                break missingId;
            }

            id = R.id.linearlayout_bottom;
            LinearLayout linearlayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutBottom == null) {
                break missingId;
            }

            id = R.id.linearlayout_top;
            LinearLayout linearlayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutTop == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.recycler_polygon;
            RecyclerView recyclerPolygon = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPolygon == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_c1;
            TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
            if (tvC1 == null) {
                break missingId;
            }

            id = R.id.tv_c1_title;
            TextView tvC1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvC1Title == null) {
                break missingId;
            }

            id = R.id.tv_c2;
            TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
            if (tvC2 == null) {
                break missingId;
            }

            id = R.id.tv_c2_title;
            TextView tvC2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvC2Title == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_dot_polygon;
            TextView tvDotPolygon = ViewBindings.findChildViewById(rootView, id);
            if (tvDotPolygon == null) {
                break missingId;
            }

            id = R.id.tv_latlng;
            TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
            if (tvLatlng == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_uav_serial_number;
            TextView tvUavSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUavSerialNumber == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; any other view type throws
            // ClassCastException here, even after every lookup has passed.
            return new ActivityFieldDotBinding((RelativeLayout) rootView, confirDot, confirmPolygon, dotRadius,
                    dotVerticalLine1, dotVerticalLine2, dotVerticalLine3, imgBack, layoutC1, layoutC2, layoutCenter,
                    layoutDotPolygonPoint, layoutPolygon, linearlayoutBottom, linearlayoutTop, mapView, recyclerPolygon,
                    tvBottom, tvC1, tvC1Title, tvC2, tvC2Title, tvCenter, tvDotPolygon, tvLatlng, tvName,
                    tvUavSerialNumber);
        }
        // Turns the numeric id into its full resource name, so the message names the missing view
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is constructed on this path, so no instance with a null field can exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
