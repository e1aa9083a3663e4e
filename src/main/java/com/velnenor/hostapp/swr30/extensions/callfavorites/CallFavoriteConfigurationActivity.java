/*
 * Lets the user choose which contact number a watch control instance will call. Tapping the
 * contact area opens the system contact picker, and its reply comes back through onActivityResult
 * to resolveContactResult. That method either takes the only number directly or opens
 * ContactNumberPickerDialog, whose choice returns through onNumberSelected. A selection refreshes
 * the summary on screen and saves the contact and number ids under keys ending in the instance id
 * from the launching intent, the same keys CallFavoritePreferences reads.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velnenor.smartwear.hostapp.dialogs.MessageDialogFragment;

import java.util.ArrayList;

public class CallFavoriteConfigurationActivity extends Activity implements NumberSelectionListener {
    
    /**
     * Comes from the control_instance_id extra; if that extra is absent this is null, and string
     * concatenation then makes every key end in "null".
     */
    private String instanceId;
    /**
     * Its preferences field is the store that onNumberSelected writes to.
     */
    private CallFavoritePreferences favorites;

    // Handles the contact picker result; a contact with several numbers gets a number picker dialog
    private ContactResult resolveContactResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Cursor cursor = null;
        // 7456 is the request code used by startContactPicker; any other code or a cancelled pick
        // gives FAILED.
        if (requestCode != 7456 || resultCode != RESULT_OK) {
            return ContactResult.FAILED;
        }
        
        Uri uri = data.getData();
        
        try {
            cursor = activity.getContentResolver().query(
                    uri, null, null, null, null);
            // An empty cursor falls through to the FAILED return at the end.
            if (cursor.moveToFirst()) {
                // get contact_id
                int idname = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                long contact_id = cursor.getLong(idname);

                // check if contact has number
                String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String contactname = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                
                String photouri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                
                cursor.close();
                // HAS_PHONE_NUMBER is read as a string, so the test compares it with "1".
                if ("1".equalsIgnoreCase(hasPhoneNumber)){
                    
                    // Lists every phone row of the contact and makes one CallFavorite per row
                    // holding only the ids; the details load later, on demand.
                    Cursor phones = activity.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, 
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contact_id,
                            null,      
                            null);
                    ArrayList<CallFavorite> callFavorites = new ArrayList<CallFavorite>();
                    while (phones.moveToNext()) {
                        long number_id = phones.getLong(phones.getColumnIndexOrThrow(ContactsContract.Contacts.Data._ID));
                        CallFavorite phoneNumber = new CallFavorite(contact_id, number_id);
                        callFavorites.add(phoneNumber);
                    }
                    phones.close();
                    // With exactly one number the choice is made here; with two or more the dialog
                    // asks, and its selection reaches onNumberSelected through the listener
                    // interface.
                    if (callFavorites.size() == 1) {
                        onNumberSelected(callFavorites.get(0));
                    } else {
                        ContactNumberPickerDialog.newInstance(photouri, contactname, callFavorites).show(activity.getFragmentManager(), "select_number_dialog");
                    }
                    return ContactResult.SELECTED;
                } else {
                    return ContactResult.NO_NUMBER;
                }
            }
        } catch (IllegalArgumentException e) {
            return ContactResult.FAILED;
        }  finally {
            if (cursor != null) {
               cursor.close();
            }
        }

        
        return ContactResult.FAILED;
    }
    
    /**
     * Any activity can start the picker, but only one whose onActivityResult passes the reply to
     * resolveContactResult handles request 7456.
     */
    public static void startContactPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        activity.startActivityForResult(intent, 7456);
    }

    /**
     * Shows one of three states: no favorite, a contact that resolves (with or without a number),
     * or a contact that no longer resolves, which shows up as a null display name.
     */
    private void showFavorite(CallFavorite cf) {
        if (cf == null) {
            ((TextView) findViewById(IdRes.contact_name)).setText(StringRes.no_contact_selected);
            findViewById(IdRes.numberType).setVisibility(View.GONE);
            findViewById(IdRes.phoneNumber).setVisibility(View.GONE);
        } else if (cf.getDisplayName(this) != null) {
            ((TextView) findViewById(IdRes.contact_name)).setText(cf.getDisplayName(this));
            if (cf.getPhoneNumber(this) != null) {
                // getTypeLabel turns the stored type code into a localized label; the empty string
                // is the label used for custom types.
                String type = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                        cf.getNumberType(this), "").toString();
                findViewById(IdRes.numberType).setVisibility(View.VISIBLE);
                findViewById(IdRes.phoneNumber).setVisibility(View.VISIBLE);
                ((TextView) findViewById(IdRes.numberType)).setText(type);
                ((TextView) findViewById(IdRes.phoneNumber)).setText(cf.getPhoneNumber(this));
            } else {
                findViewById(IdRes.numberType).setVisibility(View.GONE);
                findViewById(IdRes.phoneNumber).setVisibility(View.VISIBLE);
                ((TextView) findViewById(IdRes.phoneNumber)).setText(StringRes.number_missing);
            }            
        } else {
            ((TextView) findViewById(IdRes.contact_name)).setText(StringRes.contact_missing);
        }
    }

    @Override
    public final void onNumberSelected(CallFavorite cf) {
        // Emergency numbers are refused: a message dialog appears and nothing is saved, so the
        // earlier favorite stays in place.
        if (PhoneNumberUtils.isEmergencyNumber(cf.getPhoneNumber(this))) {
            DialogFragment fragment = MessageDialogFragment.newInstance(
                    StringRes.title_emergency_number,
                    StringRes.message_emergency_number);
            fragment.show(getFragmentManager(), null);
        } else {
            showFavorite(cf);
            SharedPreferences.Editor editor = favorites.preferences.edit();
            // Saving non-zero ids sends loadFavorite down the provider path. The name, number and
            // type keys are only the fallback used when contactId is 0, so they are removed here.
            editor.putLong("preference_call_favourite_contact_id" + instanceId, cf.contactId);
            editor.putLong("preference_call_favourite_number_id" + instanceId, cf.numberId);
            editor.remove("preference_call_favourite_name" + instanceId);
            editor.remove("preference_call_favourite_number" + instanceId);
            editor.remove("preference_call_favourite_type" + instanceId);
            // commit writes the change before it returns.
            editor.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ContactResult re = resolveContactResult(this, requestCode, resultCode, data);
        switch (re) {
            // NO_NUMBER shows a toast and then falls into the SELECTED case, which does nothing
            // more; FAILED also ends without any message.
            case NO_NUMBER:
                Toast.makeText(this, getResources().getText(StringRes.message_contact_has_no_number), Toast.LENGTH_LONG).show();
            case SELECTED:
            default:
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        favorites = new CallFavoritePreferences(this);
        setContentView(LayoutRes.activity_call_configuration);
        instanceId = getIntent().getStringExtra("control_instance_id");
        
        // When loadFavorite returns null, showFavorite shows the no-contact text.
        CallFavorite cf = favorites.loadFavorite(instanceId);
        showFavorite(cf);

        findViewById(IdRes.contactPhoneLayout).setOnClickListener(
                new PickContactListener(this));

        findViewById(IdRes.okButton).setOnClickListener(new FinishClickListener(this));

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The result is set to OK at the start, so leaving by the OK button, the up arrow or back
        // all report OK.
        setResult(RESULT_OK);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem) {
        /* Handle item selection */
        boolean itemSelected = false;
        switch (aItem.getItemId()) {
            // The up arrow enabled in onCreate simply finishes the activity.
            case android.R.id.home:
                finish();
                itemSelected = true;
                break;
            default:
                itemSelected = super.onOptionsItemSelected(aItem);
                break;
        }
        return itemSelected;
    }
}
