// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
