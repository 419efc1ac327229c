// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** 1 while the torch is on, 0 while off. */
    LiveData<Integer> getTorchState();
}
