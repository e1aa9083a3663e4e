/*
 * Empty final class implementing com.google.c.m for PressType; PressType keeps one instance in
 * converter.
 */
package com.velnenor.hostapp.swr30.proto;

final class PressTypeMap
        implements com.google.c.m<PressType> {
}
