package com.velnenor.hostapp.swr30.extensions.callfavorites;

/**
 * Listener interface to get a callback when a contact has been selected
 * in the contact picker.
 */
public interface NumberSelectionListener {

    /**
     * Called when the contact picker has selected one of the phone numbers
     * for a given contact.
     *
     * @param newResult - the call favorite
     */
    public void onNumberSelected(CallFavorite newResult);
}
