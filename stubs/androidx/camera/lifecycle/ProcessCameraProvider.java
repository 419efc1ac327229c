// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Gives a camera whose only working part is the torch state. */
public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
    }

    /**
     * Owner, selector and use cases are ignored, unlike CameraX; each call gives a new camera
     * whose torch state starts at 0 and changes at once through its control.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        return new Camera() {
            @Override
            public CameraInfo getCameraInfo() {
                return () -> (LiveData<Integer>) torch;
            }

            @Override
            public CameraControl getCameraControl() {
                return on -> torch.setValue(on ? 1 : 0);
            }
        };
    }
}
