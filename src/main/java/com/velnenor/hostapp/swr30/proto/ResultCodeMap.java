/*
 * Empty final class implementing com.google.c.m for ResultCode; ResultCode keeps one instance in
 * converter.
 */
package com.velnenor.hostapp.swr30.proto;

final class ResultCodeMap
        implements com.google.c.m<ResultCode> {
}
