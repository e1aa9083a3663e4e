// Stands in for Play services Analytics' API usage names (obfuscated as com.google.android.gms.b.bq).
package com.google.android.gms.b;

public enum bq {
    SET_APP_OPT_OUT
}
