/*
 * Gives Flow an m-typed PARSER; it declares nothing of its own.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class FlowParser implements m<Flow> {
    FlowParser() {
    }
}
