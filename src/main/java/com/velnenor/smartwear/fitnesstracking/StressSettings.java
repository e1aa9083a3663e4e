package com.velnenor.smartwear.fitnesstracking;

/**
 * A <code>StressSettings</code> holds two properties, <code>stressBalance</code>
 * and <code>relaxStressIntensity</code>.
 */
public final class StressSettings {

    /**
     * The stress balance, in the range 0 to 100.
     */
    public final int stressBalance;

    /**
     * The relax stress intensity, in the range 0 to 200.
     */
    public final int relaxStressIntensity;

    /**
     * Constructor for a new instance of <code>StressSettings</code>
     *
     * @param stressBalance        the stress balance, 0 to 100
     * @param relaxStressIntensity the relax stress intensity, 0 to 200
     * @throws IllegalArgumentException if either <code>stressBalance</code> or
     *                                  <code>relaxStressIntensity</code> is outside their defined range.
     */
    public StressSettings(int stressBalance, int relaxStressIntensity) {

        // Both bounds are inclusive: 0 and 100 pass, 101 throws.
        if (stressBalance < 0 || stressBalance > 100) {
            throw new IllegalArgumentException("stressBalance out of range: " + stressBalance);
        }
        // Checked after stressBalance, so when both values are out of range the message names
        // stressBalance.
        if (relaxStressIntensity < 0 || relaxStressIntensity > 200) {
            throw new IllegalArgumentException("relaxStressIntensity out of range: "
                    + relaxStressIntensity);
        }

        this.stressBalance = stressBalance;
        this.relaxStressIntensity = relaxStressIntensity;
    }
}
