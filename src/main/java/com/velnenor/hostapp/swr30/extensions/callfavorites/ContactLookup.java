/*
 * Resolves a phone number to a contact's display name and phone-type label, querying the contacts
 * provider once, in the constructor, and exposing the results through public fields. A null or
 * empty number is replaced with "-1". The values "-1", "-2" and "-3" get a localized
 * unknown-caller label and skip the query. For any other number, the first row of a phone lookup
 * supplies the type label and name. queryDisplayName runs as a second query when that name is
 * empty.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * Performs a contact lookup and holds the relevant data returned.
 */
public final class ContactLookup {
    private final Context context;
    public String number;
    /**
     * True whenever the number is not one of the placeholder values, even when no contact matched,
     * so it does not mean a contact was found.
     */
    public boolean known;
    /**
     * Starts as the number itself and is replaced only for placeholder numbers.
     */
    public String label;

    private String typeLabel = null;
    /**
     * Stays null when the lookup returns no row.
     */
    public String displayName;

    /**
     * Static, so the resolver taken from the first instance's context is reused by every later
     * instance.
     */
    private static ContentResolver contentResolver = null;

    /**
     * Attempts to perform a contact lookup, using any available info to wrangle
     * the data into something useful.
     */
    public ContactLookup (Context context, String number) {
        this.context = context;
        this.number = number;

        if (this.number == null || this.number.length() == 0) {
            this.number = "-1";
        }

        this.label = this.number;
        this.known = false;

        if ("-1".equals(this.number) ||
            "-2".equals(this.number) ||
            "-3".equals(this.number)) {
            this.label = this.context.getResources().getString(StringRes.callerinfo_unknown);
            this.known = false;
        } else {
            known = true;
        }

        if (known) {
            Cursor phnsCursor = null;
            final String numberToLookup = this.number;

            try {
                // Create and run a normal query for the contact's info
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(numberToLookup));

                if (contentResolver == null) {
                    contentResolver = this.context.getContentResolver();
                }

                // The projection names "type" and "label" as literal strings alongside the Phone
                // constants. Only the first returned row is read.
                phnsCursor = contentResolver.query(uri, new String[] {
                    ContactsContract.CommonDataKinds.Phone._ID,
                    "type",
                    "label",
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
                    }, null, null, null);

                if (phnsCursor != null) {
                    if (phnsCursor.moveToFirst()) {
                        // Extract a convenient set of data out of returned query
                        int columnIndexID = phnsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
                        int idIndex = phnsCursor.getInt(columnIndexID);
                        // Builds a contacts URI from the row's _ID, used only for the display-name
                        // fallback.
                        Uri personUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, idIndex);
                        CharSequence writtenType = null;

                        int columnIndexType = phnsCursor.getColumnIndexOrThrow("type");
                        int typeIndex = phnsCursor.getInt(columnIndexType);

                        int columnIndexLabel = phnsCursor.getColumnIndexOrThrow("label");
                        String labelIndex = phnsCursor.getString(columnIndexLabel);

                        // getTypeLabel turns the numeric type into localized text, using the
                        // stored custom label when the type is the custom one.
                        writtenType = ContactsContract.CommonDataKinds.Phone.getTypeLabel(this.context.getResources(), typeIndex, labelIndex);

                        typeLabel = writtenType.toString();

                        int columnIndexName = phnsCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        displayName = phnsCursor.getString(columnIndexName);

                        if (TextUtils.isEmpty(displayName)) {
                            if (personUri != null) {
                                displayName = queryDisplayName(this.context, personUri);
                            }
                        }
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when a column lookup throws.
                if (phnsCursor != null) {
                    phnsCursor.close();
                }
            }
        }
    }

    /**
     * Looks up a contact from the URI lookup and returns the display name.
     *
     * @param context - Application context
     * @param personUri - the URI of the contact entry to look up from
     * @return the display name if available
     */
    private static String queryDisplayName(Context context, Uri personUri) {
        String displayName = null;
        Cursor cursor = null;

        if (personUri != null) {
            try {
                cursor = context.getContentResolver().query(personUri,
                        new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    displayName = cursor.getString(columnIndex);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Null when the URI matches no row.
        return displayName;
    }
}
