// Stand-in for AndroidFilePicker (me.rosuh.filepicker), for the JVM/Robolectric build: the system document picker chooses the files.
package me.rosuh.filepicker.config;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** from(fragment).maxSelectable(n).forResult(code) opens the picker; the result reaches the fragment's onActivityResult. */
public class FilePickerManager {
    private final Fragment fragment;
    private int maxSelectable = Integer.MAX_VALUE;

    private FilePickerManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FilePickerManager from(Fragment fragment) {
        return new FilePickerManager(fragment);
    }

    public FilePickerManager maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
