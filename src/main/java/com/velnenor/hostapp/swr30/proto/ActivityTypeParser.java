/*
 * Empty class implementing m for ActivityType2; the enum keeps one instance in its private PARSER
 * field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class ActivityTypeParser implements m<ActivityType2> {
}
