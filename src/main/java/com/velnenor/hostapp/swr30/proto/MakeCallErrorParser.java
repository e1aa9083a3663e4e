/*
 * Declares a package-private com.google.c.m implementation for MakeCallError with no members.
 */
package com.velnenor.hostapp.swr30.proto;

final class MakeCallErrorParser implements com.google.c.m<MakeCallError> {
}
