/*
 * An empty implementation of m, held in KeyPressType's private PARSER field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class KeyPressTypeParser implements m<KeyPressType> {
}
