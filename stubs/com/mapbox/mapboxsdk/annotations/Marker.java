// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), for the JVM/Robolectric build (native renderer): keeps what it is given, draws nothing.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private LatLng position;
    private Icon icon;
    String snippet;
    String title;
    boolean flat;
    float anchorU;
    float anchorV;

    Marker() {}

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public Icon getIcon() { return icon; }
    public void setIcon(Icon icon) { this.icon = icon; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public String getTitle() { return title; }
}
