// Stand-in for the EasyPhotos album picker (com.huantansheng.easyphotos), for the JVM/Robolectric build: the system picker chooses the files.
package com.huantansheng.easyphotos.engine;

/** The album's image loader; the system picker draws its own thumbnails, so nothing is called on it. */
public interface ImageEngine {
}
