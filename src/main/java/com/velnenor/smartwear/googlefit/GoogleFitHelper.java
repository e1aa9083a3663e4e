/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.velnenor.smartwear.googlefit;

public final class GoogleFitHelper {}
