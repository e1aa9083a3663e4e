/*
 * An empty implementation of m, held in Orientation's private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class OrientationParser implements m<Orientation> {
}
