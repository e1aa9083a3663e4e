package com.velnenor.smartwear.fitnesstracking.user;

/**
 * Provides the user data store.
 */
public final class UserDataService {
    /**
     * Public and mutable; readers use it directly and must expect null.
     */
    public UserDataStore userData;
}
