// Stands in for Play services' certificate data holder (obfuscated as com.google.android.gms.common.i),
// the base of the project's cd/ce/cm/co. No certificate is checked here, so the bytes stay inert.
package com.google.android.gms.common;

abstract class i {

    i(byte[] bytes) {
    }

    /** The certificate bytes. */
    abstract byte[] a();

    /** Turns a certificate text into bytes; this stand-in keeps no certificates and gives none. */
    static byte[] a(String text) {
        return new byte[0];
    }
}
