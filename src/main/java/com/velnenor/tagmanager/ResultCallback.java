/*
 * Receives a single boolean outcome telling whether something is allowed.
 */
package com.velnenor.tagmanager;

public interface ResultCallback {

    void onResult(boolean allowed);
}
