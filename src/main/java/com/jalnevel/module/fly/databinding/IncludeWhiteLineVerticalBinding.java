/*
 * Wraps the include_white_line_vertical layout, keeping only its root as a plain View with no
 * child references. Inflating hands the new view to bind, which rejects only a null root.
 */
package com.jalnevel.module.fly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.jalnevel.module.fly.R;

public final class  IncludeWhiteLineVerticalBinding implements ViewBinding {
    private final View rootView;

    private  IncludeWhiteLineVerticalBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override public View getRoot() {
        return rootView;
    }

    public static IncludeWhiteLineVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static  IncludeWhiteLineVerticalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the parent's layout params still apply, and attaches
        // afterwards only on request; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.include_white_line_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static  IncludeWhiteLineVerticalBinding bind(View rootView) {
        // No child lookup is needed here, so any non-null View is accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new  IncludeWhiteLineVerticalBinding(rootView);
    }
}
