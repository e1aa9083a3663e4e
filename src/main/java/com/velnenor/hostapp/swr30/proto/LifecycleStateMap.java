/*
 * Empty m implementation that LifecycleState's static initializer installs as its value map.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class LifecycleStateMap implements m<LifecycleState> {
}
