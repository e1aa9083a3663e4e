/*
 * An empty implementation of m, held in CallState's private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class CallStateParser implements m<CallState> {
}
