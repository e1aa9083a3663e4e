/*
 * Fetches the entry point of the server, a GET to the base URL plus the AppStoreInfo query string,
 * and maps the JSON onto ServerModel.Root, whose links lead to further resources. Volley sends the
 * getHeaders map, decodes the reply in parseNetworkResponse with Gson, and hands the result to
 * deliverResponse, which forwards it to the success listener.
 */
package com.velnenor.hostapp.appstore.client.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.velnenor.hostapp.appstore.util.AppStoreInfo;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.Root;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Volley based HTTP GET/JSON request. Retrieves root from select.
 */
public class RootRequest extends Request {

    private static final Class<RootRequest> TAG = RootRequest.class;

    private final Gson gson = new Gson();
    private final Listener<Root> listener;

    /**
     * @param baseUrl for the server
     * @param listener when the request is successful
     * @param errorListener when the request fails
     */
    public RootRequest(final String baseUrl, final Listener<Root> listener,
            final ErrorListener errorListener) {
        // Failures are reported through the error listener stored by the superclass.
        super(Method.GET, baseUrl + AppStoreInfo.buildQueryString(), errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(final Object response) {
        // The cast matches the Root that parseNetworkResponse wraps.
        final Root root = (Root)response;
        listener.onResponse(root);
    }

    @Override
    public Map getHeaders() {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("Api-Key", AppStoreInfo.decodeConfig());
        // Sent in the underscore form Locale.toString produces, for example en_US.
        params.put("Accept-Language", Locale.getDefault().toString());
        params.put("Accept", "application/vnd.example.select+json");
        params.put("User-Agent", AppStoreInfo.userAgent);
        return params;
    }

    @Override
    protected Response<ServerModel.Root> parseNetworkResponse(final NetworkResponse response) {
        final String json;
        try {
            // Always decoded as UTF-8, ignoring any charset in the response headers.
            json = new String(response.data, "UTF8");
        } catch (final UnsupportedEncodingException e) {
            return null;
        }

        final Root root = gson.fromJson(json, ServerModel.Root.class);
        // Reuses the cache entry already on the request rather than building one from this
        // response.
        return Response.success((ServerModel.Root)root, getCacheEntry());
    }
}
