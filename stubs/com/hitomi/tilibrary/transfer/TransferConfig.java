// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/** What the viewer shows: the image urls, the one to open first, and how images load. */
public class TransferConfig {
    private int nowThumbnailIndex;
    private List<String> sourceUrlList = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private NumberIndexIndicator indexIndicator;

    public static Builder build() {
        return new Builder();
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public List<String> getSourceUrlList() {
        return sourceUrlList;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    public NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        /**
         * The flag is dropped, while Transferee uses it to load only the page being shown.
         */
        public Builder enableJustLoadHitPage(boolean justLoadHitPage) {
            return this;
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        public Builder setSourceUrlList(List<String> urls) {
            config.sourceUrlList = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
            return this;
        }

        /** The stand-in opens without the zoom-from-thumbnail animation, so the views only end the build. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }

        public TransferConfig bindImageView(ImageView imageView) {
            return config;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
