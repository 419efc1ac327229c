/*
 * Declares callbacks that mirror the Android activity lifecycle, from onCreate with its
 * saved-state Bundle through onDestroy.
 */
package com.jalnevel.module.task.impl;

import android.os.Bundle;

public interface LifeListener {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
