// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations;

/** A marker drawn as a view: it also keeps its rotation. */
public class MarkerView extends Marker {
    private float rotation;

    MarkerView() {}

    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
}
