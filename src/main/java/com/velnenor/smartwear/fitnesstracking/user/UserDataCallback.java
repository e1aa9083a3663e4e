package com.velnenor.smartwear.fitnesstracking.user;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Callback for the user data.
 */
public interface UserDataCallback extends Listener<UserData> {
}
