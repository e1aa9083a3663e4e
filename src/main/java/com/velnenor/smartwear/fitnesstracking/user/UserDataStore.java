package com.velnenor.smartwear.fitnesstracking.user;

/**
 * Interface describing the user data store.
 */
public interface UserDataStore {
}
