/*
 * Fetches a single channel with a GET to the base URL plus the AppStoreInfo query string and maps
 * the JSON body onto ServerModel.Channel. Volley takes the headers from getHeaders, decodes the
 * reply in parseNetworkResponse with Gson, and hands the result to deliverResponse, which forwards
 * it to the success listener. Any failure goes to the error listener kept by the Request
 * superclass.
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
import com.velnenor.hostapp.appstore.client.domain.ServerModel.Channel;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Volley based HTTP GET/JSON request. Retrieves a channel from select.
 */
public class ChannelRequest extends Request {

    private static final Class<ChannelRequest> TAG = ChannelRequest.class;

    private final Gson gson = new Gson();
    private final Listener<Channel> listener;

    /**
     * @param baseUrl for the server
     * @param listener when the request is successful
     * @param errorListener when the request fails
     */
    public ChannelRequest(final String baseUrl, final Listener<Channel> listener,
            final ErrorListener errorListener) {
        // The full URL is fixed here at construction; later changes to the query string do not
        // affect this request.
        super(Method.GET, baseUrl + AppStoreInfo.buildQueryString(), errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(final Object response) {
        // Safe cast only because parseNetworkResponse wraps a Channel in the success Response.
        final Channel channel = (Channel)response;
        listener.onResponse(channel);
    }

    @Override
    public Map getHeaders() {
        final HashMap<String, String> params = new HashMap<String, String>();
        // The API key is read through AppStoreInfo.decodeConfig each time Volley asks for headers.
        params.put("Api-Key", AppStoreInfo.decodeConfig());
        params.put("Accept-Language", Locale.getDefault().toString());
        // Same vendor media type as the root and channel-list requests.
        params.put("Accept", "application/vnd.example.select+json");
        params.put("User-Agent", AppStoreInfo.userAgent);
        return params;
    }

    @Override
    protected Response<ServerModel.Channel> parseNetworkResponse(final NetworkResponse response) {
        final String json;
        try {
            // Decodes the raw bytes as UTF-8 without consulting the response charset.
            json = new String(response.data, "UTF8");
        } catch (final UnsupportedEncodingException e) {
            return null;
        }

        final Channel channel = gson.fromJson(json, ServerModel.Channel.class);
        // Not used afterwards.
        final Object[] objects = {channel.links.size(), channel.lists.size()};
        // The cache entry passed back is the request's existing one, not one parsed from the
        // reply.
        return Response.success((ServerModel.Channel)channel, getCacheEntry());
    }
}
