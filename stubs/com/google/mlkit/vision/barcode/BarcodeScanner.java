// Stand-in for ML Kit barcode scanning (com.google.mlkit), for the JVM/Robolectric build: its native decoder is replaced by ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds at most one barcode in the image; an image without pixels or a code gives an empty list.
 * Once closed, by close() or by the destroy of a lifecycle it observes, it fails every image.
 */
public class BarcodeScanner implements Closeable, DefaultLifecycleObserver {
    private boolean closed;

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        close();
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed"));
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) return Tasks.forResult(Collections.emptyList());
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            String text = new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
            List<Barcode> list = new ArrayList<>();
            list.add(new Barcode(text));
            return Tasks.forResult(list);
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }
}
