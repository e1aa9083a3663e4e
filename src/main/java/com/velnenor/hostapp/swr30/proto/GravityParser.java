/*
 * Implements m for Gravity with no members; Gravity keeps one as PARSER.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class GravityParser implements m<Gravity> {
    GravityParser() {
    }
}
