/*
 * Declares a package-private m of ColorMode with no members of its own; ColorMode keeps one
 * instance in internalValueMap.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class PixelFormatMap implements m<ColorMode> {

}
