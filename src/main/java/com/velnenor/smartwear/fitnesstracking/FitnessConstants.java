/*
 * Final class with no fields or methods, so it holds nothing.
 */
package com.velnenor.smartwear.fitnesstracking;

public final class FitnessConstants {

}
