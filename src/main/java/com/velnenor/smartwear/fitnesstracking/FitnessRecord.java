package com.velnenor.smartwear.fitnesstracking;

/**
 * This interface abstracts a single entry of fitness data.
 *
 * @see FitnessData
 */
public interface FitnessRecord {

    /**
     * @return the identifier of the data
     */
    int getId();

    /**
     * @return the point in Epoch milliseconds at which the data starts
     * @see #getDuration()
     */
    long getStartTime();

    /**
     * @return the point in Epoch milliseconds at which the data ends
     * @see #getDuration()
     */
    long getEndTime();

    /**
     * @return a string that serves as the custom identifier of this data point, or {@code null} if
     * no identity is defined
     */
    String getIdentity();

    /**
     * @return this data point's type
     * @see ActivityType for a list of possible values
     */
    ActivityType getType();

    /**
     * @return the numerical value defined for this data point
     * @see #getBlob() for further information stored on this data point
     */
    long getData();

    /**
     * Any additional data besides that provided by <code>getData()</code> is placed in the blob.
     *
     * @return binary data, or {@code null} if no extra data is stored
     */
    byte[] getBlob();

    /**
     * @return the same value as <code>(getEndTime() - getStartTime())</code>
     */
    long getDuration();
}
