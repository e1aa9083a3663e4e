/*
 * Declares a final public class with no fields, methods or constructors.
 */
package com.velnenor.hostapp.widget;

public final class WidgetDefaults {
}
