// Stands in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// does not serve. It keeps contacts and their phone numbers in an in-memory SQLite database and
// answers the parts of the ContactsContract URIs the app reads: contacts, contacts/<id>,
// data/phones and phone_lookup/<number>, with the caller's projection, selection and sort order.
// has_phone_number is computed from the stored numbers, and a lookup matches numbers as
// PhoneNumberUtils.compare does, as the real provider does. Other URIs give no cursor.
package standin.phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import org.robolectric.Robolectric;

public final class StandInContacts extends ContentProvider {

    private static final int CONTACTS = 1;
    private static final int CONTACT = 2;
    private static final int PHONES = 3;
    private static final int PHONE_LOOKUP = 4;

    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        URIS.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        URIS.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        URIS.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteDatabase db;

    /** Serves a new, empty contacts provider to the app's content resolver. */
    public static StandInContacts install() {
        return Robolectric.buildContentProvider(StandInContacts.class)
                .create(ContactsContract.AUTHORITY).get();
    }

    /** Adds a contact with one phone number of the given Phone.TYPE; returns the contact's URI. */
    public static Uri addContact(Context context, String name, String number, int type) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        Uri uri = context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, ContentUris.parseId(uri));
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, type);
        context.getContentResolver().insert(Phone.CONTENT_URI, phone);
        return uri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT,"
                + " data2 INTEGER)");
        db.execSQL("CREATE VIEW contacts_view AS SELECT c._id, c.display_name, c.photo_uri,"
                + " EXISTS (SELECT 1 FROM phones p WHERE p.contact_id = c._id) AS has_phone_number"
                + " FROM contacts c");
        db.execSQL("CREATE VIEW phones_view AS SELECT p._id, p.contact_id, p.data1, p.data2,"
                + " c.display_name FROM phones p JOIN contacts c ON c._id = p.contact_id");
        db.execSQL("CREATE VIEW phone_lookup_view AS SELECT c._id, c.display_name, p.data1 AS number,"
                + " p.data2 AS type, NULL AS label, c.photo_uri AS photo_thumb_uri"
                + " FROM phones p JOIN contacts c ON c._id = p.contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        switch (URIS.match(uri)) {
            case CONTACTS:
                return db.query("contacts_view", projection, selection, selectionArgs, null, null, sortOrder);
            case CONTACT:
                String[] args = {uri.getLastPathSegment()};
                if (selectionArgs != null) {
                    args = DatabaseUtils.appendSelectionArgs(args, selectionArgs);
                }
                return db.query("contacts_view", projection,
                        DatabaseUtils.concatenateWhere("_id = ?", selection), args, null, null, sortOrder);
            case PHONES:
                return db.query("phones_view", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONE_LOOKUP:
                return db.query("phone_lookup_view", projection, "number = ?",
                        new String[] {storedNumber(uri.getLastPathSegment())}, null, null, sortOrder);
            default:
                return null;
        }
    }

    /** The stored number that the looked-up one stands for (with or without a country code). */
    private String storedNumber(String number) {
        try (Cursor numbers = db.query("phones", new String[] {Phone.NUMBER}, null, null, null, null, null)) {
            while (numbers.moveToNext()) {
                if (PhoneNumberUtils.compare(number, numbers.getString(0))) {
                    return numbers.getString(0);
                }
            }
        }
        return number;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (URIS.match(uri)) {
            case CONTACTS:
                return ContentUris.withAppendedId(uri, db.insertOrThrow("contacts", null, values));
            case PHONES:
                return ContentUris.withAppendedId(uri, db.insertOrThrow("phones", null, values));
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app deletes no contacts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app changes no contacts");
    }
}
