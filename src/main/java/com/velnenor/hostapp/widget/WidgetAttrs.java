/*
 * Holds the resource ids of one styleable and the index of each attribute within it; the widget
 * views pass the array to obtainStyledAttributes and then read values from the returned TypedArray
 * by these indices.
 */
package com.velnenor.hostapp.widget;

/**
 * Attribute indices and attribute ids of the "widget" styleable used by the views in package
 * widget.views.
 */
public final class WidgetAttrs {

    /**
     * Order matters here: the TypedArray lists its values in the same order as this array, so each
     * index constant below must match its id's position in it.
     */
    public static final int[] widget = {
            2130772192,
            2130772193,
            2130772194,
            2130772195,
            2130772196,
            2130772197,
            2130772198,
            2130772199,
            2130772200,
            2130772201,
            2130772202,
            2130772203,
            2130772204,
    };

    public static final int widget_stateSelector = 0;

    public static final int widget_numberOfStates = 1;

    public static final int widget_textArray = 2;

    public static final int widget_timeTemplate = 3;

    public static final int widget_analogClockType = 4;

    public static final int widget_progressType = 5;

    public static final int widget_alignment_vertical = 6;

    public static final int widget_alignment_horizontal = 7;

    public static final int widget_previewImage = 8;

    public static final int widget_remove_padding = 9;

    public static final int widget_visible_digit_index = 10;

    public static final int widget_kerning = 11;

    public static final int widget_font = 12;
}
