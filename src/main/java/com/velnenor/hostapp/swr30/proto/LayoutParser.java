/*
 * Implements m for ActivityType; it declares nothing beyond its constructor.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class LayoutParser implements m<ActivityType> {
    LayoutParser() {
    }
}
