/*
 * Has no members; Arm holds one instance in a static field.
 */
package com.velnenor.hostapp.swr30.proto;

final class ArmValueMap implements com.google.c.m<Arm> {}
