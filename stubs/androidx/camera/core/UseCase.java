// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.core;

/** Something bound to a camera: a preview or an analysis. */
public abstract class UseCase {
}
