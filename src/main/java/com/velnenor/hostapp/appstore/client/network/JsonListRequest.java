/*
 * Fetches one list of items with a GET and maps the JSON body onto ServerModel.JsonList, whose
 * order and title come straight from the server. Unlike the other requests, it uses the given URL
 * as is and asks for a different vendor media type. Volley sends the getHeaders map, parses on a
 * worker thread in parseNetworkResponse, then passes the result through deliverResponse to the
 * listener.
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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Volley based HTTP GET/JSON request. Retrieves a list from select.
 */
public class JsonListRequest extends Request {

    private static final Class<JsonListRequest> TAG = JsonListRequest.class;

    private final Gson gson = new Gson();
    private final Listener<ServerModel.JsonList> listener;

    /**
     * @param baseUrl for the server
     * @param listener when the request is successful
     * @param errorListener when the request fails
     */
    public JsonListRequest(final String baseUrl, final Listener<ServerModel.JsonList> listener,
            final ErrorListener errorListener) {
        // No AppStoreInfo query string is appended, so baseUrl must already be the complete link,
        // such as an href taken from a JsonLink.
        super(Method.GET, baseUrl, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(final Object response) {
        // The cast matches the JsonList that parseNetworkResponse wraps.
        final ServerModel.JsonList jsonList = (ServerModel.JsonList)response;
        listener.onResponse(jsonList);
    }

    @Override
    public Map getHeaders() {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("Api-Key", AppStoreInfo.decodeConfig());
        params.put("Accept-Language", Locale.getDefault().toString());
        // This media type differs from the one the root, channel and channel-list requests send.
        params.put("Accept", "application/vnd.example.select+app+game+json");
        params.put("User-Agent", AppStoreInfo.userAgent);
        return params;
    }

    @Override
    protected Response<ServerModel.JsonList> parseNetworkResponse(final NetworkResponse response) {
        final String json;
        try {
            // Bytes are read as UTF-8 regardless of any declared charset.
            json = new String(response.data, "UTF8");
        } catch (final UnsupportedEncodingException e) {
            return null;
        }

        final ServerModel.JsonList jsonList = gson.fromJson(json, ServerModel.JsonList.class);
        // Not used afterwards.
        final Object[] objects = {jsonList.order, jsonList.title, jsonList.items.size()};
        // Returns the request's current cache entry instead of one computed from the response
        // headers.
        return Response.success((ServerModel.JsonList)jsonList, getCacheEntry());
    }
}
