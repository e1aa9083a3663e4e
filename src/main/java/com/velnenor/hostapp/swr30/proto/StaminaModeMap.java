/*
 * Empty final class implementing com.google.c.m for StaminaMode; StaminaMode keeps one instance in
 * converter.
 */
package com.velnenor.hostapp.swr30.proto;

final class StaminaModeMap
        implements com.google.c.m<StaminaMode> {
}
