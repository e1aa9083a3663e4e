// Stands in for Play services' Result (obfuscated as com.google.android.gms.common.api.p): the
// answer of an API call, cast by the callers to the type they asked for.
package com.google.android.gms.common.api;

public interface p {
}
