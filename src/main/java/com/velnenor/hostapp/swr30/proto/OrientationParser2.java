/*
 * Instantiated for Orientation2.PARSER and declares no members of its own.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class OrientationParser2 implements m<Orientation2> {
}
