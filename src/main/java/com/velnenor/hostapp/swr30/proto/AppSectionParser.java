/*
 * Package-private class implementing com.google.c.m for AppSection, declaring no members.
 */
package com.velnenor.hostapp.swr30.proto;

final class AppSectionParser implements com.google.c.m<AppSection> {
}
