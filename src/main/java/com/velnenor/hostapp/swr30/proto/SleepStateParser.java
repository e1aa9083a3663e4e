/*
 * Empty class implementing m for SleepState; the enum keeps one instance in its private PARSER
 * field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class SleepStateParser implements m<SleepState> {
}
