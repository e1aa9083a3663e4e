/*
 * Holds integer layout resource IDs. NumberListAdapter inflates contact_number_picker_row when a
 * list row has no view to reuse.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

// GENERATED CODE
public final class LayoutRes {
    public static final int activity_call_configuration = 2130903066;
    public static final int contact_list_item = 2130903087;
    public static final int contact_number_picker_row = 2130903088;
    public static final int dialog_contact_number_picker = 2130903092;
    public static final int favorite_screen = 2130903106;
}
