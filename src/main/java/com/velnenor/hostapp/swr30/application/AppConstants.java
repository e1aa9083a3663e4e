/*
 * Has no members; listeners in this package hold it only as owner.
 */
package com.velnenor.hostapp.swr30.application;

public final class AppConstants {
}
