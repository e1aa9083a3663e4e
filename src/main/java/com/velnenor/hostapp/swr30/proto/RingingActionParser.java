/*
 * An empty implementation of m, held in RingingAction's private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class RingingActionParser implements m<RingingAction> {
}
