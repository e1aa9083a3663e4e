/*
 * Has no members; Status2 holds one instance in a static field.
 */
package com.velnenor.hostapp.swr30.proto;

final class StatusValueMap implements com.google.c.m<Status2> {}
