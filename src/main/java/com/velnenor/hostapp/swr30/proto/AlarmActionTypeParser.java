/*
 * Implements com.google.c.m for AlarmActionType and adds no members.
 */
package com.velnenor.hostapp.swr30.proto;

final class AlarmActionTypeParser implements com.google.c.m<AlarmActionType> {}
