/*
 * Empty final class implementing com.google.c.m for StateKind; StateKind keeps one instance in
 * converter.
 */
package com.velnenor.hostapp.swr30.proto;

final class StateKindMap
        implements com.google.c.m<StateKind> {
}
