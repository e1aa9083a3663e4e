/*
 * Instantiated for FotaStatus.PARSER and declares no members of its own.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

final class FotaStatusParser implements m<FotaStatus> {
}
