// Stand-in for the EasyPhotos album picker (com.huantansheng.easyphotos), for the JVM/Robolectric build: the system picker chooses the files.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Album options. start() opens the system picker for images (videos with filter("video"), both with
 * setVideo(true)); each chosen file is copied into the cache so callers get a plain path. Camera,
 * menu, crop and provider options have no effect on the system picker.
 */
public class AlbumBuilder {
    private final FragmentManager fragmentManager;
    private int count = 1;
    private boolean video;
    private boolean onlyVideo;

    public AlbumBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setGif(boolean show) {
        return this;
    }

    public AlbumBuilder isCrop(boolean crop) {
        return this;
    }

    public AlbumBuilder destinationPath(String path) {
        return this;
    }

    public AlbumBuilder aspectRatio(float x, float y) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder filter(String... types) {
        for (String type : types) {
            if ("video".equals(type)) onlyVideo = true;
        }
        return this;
    }

    public void start(SelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (onlyVideo) {
            intent.setType("video/*");
        } else if (video) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        PickFragment fragment = new PickFragment();
        fragment.intent = intent;
        fragment.count = count;
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, PickFragment.TAG).commitNow();
    }

    /** Headless fragment that starts the picker and turns its result into photos. */
    public static class PickFragment extends Fragment {
        static final String TAG = "easyphotos-pick";
        private static final int REQUEST = 4369;
        Intent intent;
        int count;
        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                for (Uri uri : uris(data)) {
                    // The system picker takes no limit on how many files may be chosen, so extra
                    // picks are dropped here after the fact, unlike the real album, which stops
                    // selecting once the count is reached.
                    if (photos.size() >= count) break;
                    Photo photo = copy(uri);
                    if (photo != null) photos.add(photo);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            // isOriginal is always false here, while in the real album it tells whether the user
            // ticked the original-size option. An empty result gives onCancel, whether the user
            // backed out or every copy failed.
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
        }

        private static List<Uri> uris(Intent data) {
            List<Uri> list = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) list.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                list.add(data.getData());
            }
            return list;
        }

        @Nullable
        private Photo copy(Uri uri) {
            ContentResolver resolver = requireContext().getContentResolver();
            String type = resolver.getType(uri);
            if (type == null) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
            File dir = new File(requireContext().getCacheDir(), "easyphotos");
            // Each pick is copied into the app cache and the copy's path is handed back, whereas
            // the real album returns the path of the file already on the device.
            File out = new File(dir, System.nanoTime() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null || (!dir.exists() && !dir.mkdirs())) return null;
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
                }
            } catch (Exception e) {
                return null;
            }
            return new Photo(uri, out.getAbsolutePath(), type == null ? "" : type);
        }
    }
}
