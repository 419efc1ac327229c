// Stand-in for the EasyPhotos album picker (com.huantansheng.easyphotos), for the JVM/Robolectric build: the system picker chooses the files.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
