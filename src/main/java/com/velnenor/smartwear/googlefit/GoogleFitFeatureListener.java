/*
 * Listener type that receives GoogleFitFeature values when a feature changes.
 */
package com.velnenor.smartwear.googlefit;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface GoogleFitFeatureListener extends Listener<GoogleFitFeature> {
}
