package com.velnenor.smartwear.fitnesstracking.user;

/**
 * Interface describing user's relevant information regarding the measurements.
 */
public interface UserData {
    /**
     * Returns {@code true} for male users, {@code false} for female users.
     * @return the gender of the user.
     */
    boolean isMale();

    /**
     * Returns user's height.
     * @return the height of the user.
     */
    int getHeight();

    /**
     * Returns user's weight.
     * @return the weight of the user.
     */
    int getWeight();

    /**
     * Returns user's age.
     * @return the age of the user.
     */
    int getAge();
}
