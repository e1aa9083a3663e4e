/*
 * Empty m implementation that CachePolicy's static initializer installs as its value map.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class CachePolicyMap implements m<CachePolicy> {
}
