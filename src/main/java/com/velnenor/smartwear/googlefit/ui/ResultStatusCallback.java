/*
 * Receives the outcome of the request made in DataSourcesCallback, casts it to Status and calls
 * a() on it.
 */
package com.velnenor.smartwear.googlefit.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;

final class ResultStatusCallback implements q {
    final DataSourcesCallback callback;

    ResultStatusCallback(DataSourcesCallback dataSourcesCallback) {
        this.callback = dataSourcesCallback;
    }

    @Override
    public final void a(p pVar) {
        ((Status) pVar).a();
    }
}
