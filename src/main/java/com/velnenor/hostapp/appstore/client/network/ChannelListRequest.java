/*
 * Issues a GET to the base URL plus the AppStoreInfo query string and turns the JSON reply into a
 * ServerModel.ChannelList. Volley asks getHeaders for the headers to send, runs
 * parseNetworkResponse off the main thread to decode the body with Gson, then calls
 * deliverResponse, which passes the parsed object to the listener given at construction. Errors
 * reach the error listener held by the Request superclass.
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
 * Volley based HTTP GET/JSON request. Retrieves a channel list from select.
 */
public class ChannelListRequest extends Request {

    private static final Class<ChannelListRequest> TAG = ChannelListRequest.class;

    private final Gson gson = new Gson();
    /**
     * Receives only successfully parsed results; failures never reach it.
     */
    private final Listener<ServerModel.ChannelList> listener;

    /**
     * @param baseUrl for the server
     * @param listener when the request is successful
     * @param errorListener when the request fails
     */
    public ChannelListRequest(final String baseUrl, final Listener<ServerModel.ChannelList> listener,
            final ErrorListener errorListener) {

        // The error listener is handed to the superclass, which reports network and parse failures
        // through it.
        super(Method.GET, baseUrl + AppStoreInfo.buildQueryString(), errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(final Object response) {
        // The cast holds because parseNetworkResponse only ever wraps a ChannelList.
        final ServerModel.ChannelList channelList = (ServerModel.ChannelList)response;
        listener.onResponse(channelList);
    }

    @Override
    public Map getHeaders() {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("Api-Key", AppStoreInfo.decodeConfig());
        // Locale.toString gives the underscore form, for example en_US rather than en-US.
        params.put("Accept-Language", Locale.getDefault().toString());
        params.put("Accept", "application/vnd.example.select+json");
        params.put("User-Agent", AppStoreInfo.userAgent);
        return params;
    }

    @Override
    protected Response<ServerModel.ChannelList> parseNetworkResponse(final NetworkResponse response) {
        final String json;
        try {
            // The body is always decoded as UTF-8, whatever charset the response headers name.
            json = new String(response.data, "UTF8");
        } catch (final UnsupportedEncodingException e) {
            return null;
        }

        final ServerModel.ChannelList channelList = gson.fromJson(json, ServerModel.ChannelList.class);
        // Not used afterwards.
        final Object[] objects = {channelList.links.size()};
        // Uses the cache entry already attached to the request rather than one derived from this
        // response's headers.
        return Response.success((ServerModel.ChannelList)channelList, getCacheEntry());
    }
}
