/*
 * Holds one chosen phone number as a contact id plus a phone-data row id, and fills in its display
 * name, formatted number and number type from the Contacts provider only when first needed. Each
 * getter checks its own field and, if it is unset, runs one shared lookup that fills all three
 * fields at once. The photo is read again on every call. Being Serializable lets a list of these
 * travel inside a Bundle.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public final class CallFavorite implements Serializable {

    /**
     * Row id in the Contacts table; 0 means the favorite is not backed by the provider, which is
     * how loadFavorite tells the two kinds apart.
     */
    final long contactId;
    /**
     * Row id of one phone data row; both this and contactId must be non-zero before any provider
     * query runs.
     */
    final long numberId;
    String phoneNumber;
    String displayName;
    /**
     * 0 doubles as "not loaded yet" in getNumberType.
     */
    int numberType;

    public CallFavorite(long contactId, long numberId) {
        this.contactId = contactId;
        this.numberId = numberId;
    }

    private void loadContactDetails(Context ctx) {
        Cursor cursor;
        // If either id is 0 nothing changes, so favorites built from stored strings keep those
        // strings.
        if (contactId != 0 && numberId != 0) {
            cursor = ctx.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null,
                    ContactsContract.Contacts._ID + " = " + contactId,
                    null,
                    null);
            try {
                if (cursor.moveToNext()) {
                    displayName = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }

            // The second query looks up the single phone row by its own id, separately from the
            // contact row.
            cursor = ctx.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone._ID + " = " + numberId, null, null);

            try {
                if (cursor.moveToNext()) {
                    String number = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // The number is kept in the form formatNumber returns, and that text is what
                    // gets shown and dialled.
                    phoneNumber = PhoneNumberUtils.formatNumber(number);
                    numberType = cursor
                            .getInt(cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                }
            } finally {
                cursor.close();
            }
        }
    }

    public int getNumberType(Context ctx) {
        // A type of 0 counts as unloaded, so a favorite whose type stays 0 queries the provider
        // again on every call.
        if (numberType == 0) {
            loadContactDetails(ctx);
        }
        return numberType;
    }

    public String getDisplayName(Context ctx) {
        if (displayName == null) {
            loadContactDetails(ctx);
        }
        return displayName;
    }

    public String getPhoneNumber(Context ctx) {
        if (phoneNumber == null) {
            loadContactDetails(ctx);
        }
        return phoneNumber;
    }

    public Bitmap getPhoto(Context ctx) {
        InputStream input = null;
        Bitmap photo = null;

        if (contactId != 0 && numberId != 0) {

            // Builds the contact URI from contactId; passing true asks for the high-resolution
            // photo when one exists.
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                    Long.parseLong(String.valueOf(contactId)));

            input = ContactsContract.Contacts.openContactPhotoInputStream(
                    ctx.getContentResolver(), contactUri, true);

            // With no photo stream the result stays null, and an IOException while decoding also
            // yields null instead of being thrown.
            if (input != null) {
                try (BufferedInputStream buf = new BufferedInputStream(input)) {
                    photo = BitmapFactory.decodeStream(buf);
                } catch (IOException e) {
                    photo = null;
                }
            }
        }

        return photo;
    }

}
