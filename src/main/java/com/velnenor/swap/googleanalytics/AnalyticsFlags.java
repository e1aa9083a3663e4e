/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package com.velnenor.swap.googleanalytics;

public final class AnalyticsFlags {
}
