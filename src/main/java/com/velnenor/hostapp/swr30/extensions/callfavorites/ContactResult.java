package com.velnenor.hostapp.swr30.extensions.callfavorites;

/**
 * Outcome of picking a contact for a call favorite.
 */
enum ContactResult {
    FAILED,
    SELECTED,
    NO_NUMBER
}
