/*
 * Handles the channel list, the second step of the loader's request chain, by picking one channel
 * link and queuing that channel's request.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.network.ChannelRequest;
import com.velnenor.hostapp.appstore.client.network.RequestQueueHolder;

import java.util.Iterator;

final class ChannelListResponseListener implements Response.Listener<ServerModel.ChannelList> {
    final ContentLoader loader;

    ChannelListResponseListener(ContentLoader contentloader) {
        loader = contentloader;
    }

    @Override
    public final void onResponse(ServerModel.ChannelList paramChannelList) {
        Iterator localIterator = paramChannelList.links.iterator();
        while (localIterator.hasNext()) {
            ServerModel.JsonLink localJsonLink = (ServerModel.JsonLink) localIterator.next();
            new StringBuilder("Channel: ").append(localJsonLink.id);
            // Follows only a link whose rel is "channel" and whose id is "eugene", and the break
            // stops at the first such link. If no link matches, nothing is queued and no loader
            // callback is called from here.
            if (("channel".equals(localJsonLink.rel)) && ("eugene".equals(localJsonLink.id))) {
                RequestQueueHolder requestQueueHolder = loader.requestQueue;
                Response.Listener localListener = loader.channelListener;
                Response.ErrorListener errListener = loader.errorListener;
                String str = localJsonLink.href;
                // The queued request reports to channelListener, so ChannelResponseListener
                // handles its result, and failures go to the shared error listener.
                requestQueueHolder.queue.add(new ChannelRequest(str, localListener, errListener));
                break;
            }
        }
    }
}
