/*
 * Binds the voice_record_view layout: a ConstraintLayout root with cancel, confirm and voice image
 * views and a time label. Either inflate overload leads into bind, which collects the four
 * required children in order and builds the binding only when all are found. The constraintLayout
 * field is the root itself, so it and getRoot return the same view.
 */
package com.jalnevel.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevel.module.task.R;

public final class VoiceRecordViewBinding implements ViewBinding {

    /**
     * Held privately and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView recordCancelImg;

    @NonNull
    public final AppCompatImageView recordSureImg;

    @NonNull
    public final AppCompatImageView recordVoiceImg;

    @NonNull
    public final TextView timeTv;

    private VoiceRecordViewBinding(@NonNull final ConstraintLayout rootView,
                                   @NonNull final ConstraintLayout constraintLayout,
                                   @NonNull final AppCompatImageView recordCancelImg,
                                   @NonNull final AppCompatImageView recordSureImg,
                                   @NonNull final AppCompatImageView recordVoiceImg,
                                   @NonNull final TextView timeTv) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.recordCancelImg = recordCancelImg;
        this.recordSureImg = recordSureImg;
        this.recordVoiceImg = recordVoiceImg;
        this.timeTv = timeTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRecordViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the caller must add the returned
        // root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecordViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.voice_record_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecordViewBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            // The root doubles as the constraintLayout field, so it is cast rather than looked up
            // and can never be the missing view reported below.
            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.record_cancel_img;
            final AppCompatImageView recordCancelImg = ViewBindings.findChildViewById(rootView, id);
            if (recordCancelImg != null) {
                id = R.id.record_sure_img;
                final AppCompatImageView recordSureImg = ViewBindings.findChildViewById(rootView, id);
                if (recordSureImg != null) {
                    id = R.id.record_voice_img;
                    final AppCompatImageView recordVoiceImg = ViewBindings.findChildViewById(rootView, id);
                    if (recordVoiceImg != null) {
                        // Checked last, so time_tv is named in the error only when all three image
                        // views were found.
                        id = R.id.time_tv;
                        final TextView timeTv = ViewBindings.findChildViewById(rootView, id);
                        if (timeTv != null) {
                            return new VoiceRecordViewBinding((ConstraintLayout) rootView, constraintLayout,
                                recordCancelImg, recordSureImg, recordVoiceImg, timeTv);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id still holding the lookup that returned null. Its
        // qualified resource name, such as the one for record_sure_img, becomes the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
