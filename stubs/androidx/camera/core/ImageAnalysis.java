// Stand-in for CameraX (androidx.camera), for the JVM/Robolectric build: no camera hardware, so no frames arrive.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Hands camera frames to an analyzer; frames come only from a camera, so none arrive here. */
public class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    public static class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
