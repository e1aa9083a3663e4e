package com.velnenor.hostapp.swr30.proto;

/**
 * Declares no members and cannot be subclassed.
 */
public final class MessageRegistry {
}
