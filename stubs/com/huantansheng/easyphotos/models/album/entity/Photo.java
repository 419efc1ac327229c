// Stand-in for the EasyPhotos album picker (com.huantansheng.easyphotos), for the JVM/Robolectric build: the system picker chooses the files.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** A chosen file: its content uri, a local copy's path and its mime type. */
public class Photo {
    public Uri uri;
    public String path;
    public String type;

    public Photo(Uri uri, String path, String type) {
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
}
