/*
 * The two display orientations, stored by constant name in settings.
 */
package com.velnenor.hostapp.swr30.application;

enum DisplayOrientation {
    right,
    left
}
