// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.core;

import android.media.Image;

/** One camera frame. */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
