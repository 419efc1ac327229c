// Stand-in for ML Kit barcode scanning (com.google.mlkit), for the JVM/Robolectric build: its native decoder is replaced by ZXing.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
