// Stand-in for ML Kit barcode scanning (com.google.mlkit), for the JVM/Robolectric build: its native decoder is replaced by ZXing.
package com.google.mlkit.vision.barcode;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
