// Stands in for the protobuf-lite runtime interface Internal.EnumLiteMap (obfuscated as com.google.c.m).
package com.google.c;

public interface m<T> {
}
