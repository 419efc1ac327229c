// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** Full-screen image pager in a dialog, opened at the configured image; a tap closes it. */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (config == null || config.getSourceUrlList().isEmpty() || isShown()) return;
        List<String> urls = config.getSourceUrlList();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(context);
                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (config.getImageLoader() != null) {
                    config.getImageLoader().showImage(urls.get(position), (ImageView) holder.itemView);
                }
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (config.getIndexIndicator() != null) {
                    index.setText(config.getIndexIndicator().text(position, urls.size()));
                }
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(config.getNowThumbnailIndex(), urls.size() - 1)), false);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Closes at once, while Transferee first animates the image back to its bound thumbnail.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    public void destroy() {
        dismiss();
        config = null;
    }
}
