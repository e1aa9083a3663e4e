/*
 * Has no members; Theme holds one instance in a static field.
 */
package com.velnenor.hostapp.swr30.proto;

final class ThemeValueMap implements com.google.c.m<Theme> {}
