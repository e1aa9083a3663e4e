package com.velnenor.hostapp.swr30.activity;

/**
 * Common base of the app's screens: an AppCompatActivity (android.support.v7.app.e) whose
 * delegate gives access to the action bar.
 */
public class BaseAppCompatActivity extends android.support.v7.app.e {
}
