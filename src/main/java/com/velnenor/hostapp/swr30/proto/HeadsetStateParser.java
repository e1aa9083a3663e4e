/*
 * An empty implementation of m, held in HeadsetState's private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class HeadsetStateParser implements m<HeadsetState> {
}
