/*
 * Holds the shared state of one app store load: the request queue, one listener per response type,
 * the completion latch, the loading flag and the caller's callback.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.network.RequestQueueHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class ContentLoader
{
  private static final Class<ContentLoader> logClass = ContentLoader.class;
  /**
   * Must be set before any request is sent, because the listeners call onComplete and onError on
   * it directly.
   */
  public LoaderCallback callback = null;
  Response.Listener<ServerModel.ChannelList> channelListListener = new ChannelListResponseListener(this);
  Response.Listener<ServerModel.Channel> channelListener = new ChannelResponseListener(this);
  public Response.ErrorListener errorListener = new ErrorResponseListener(this);
  /**
   * Stays null until a channel response arrives and creates it.
   */
  CountDownLatch pendingCount = null;
  public RequestQueueHolder requestQueue = null;
  Response.Listener<ServerModel.JsonList> jsonListListener = new JsonListResponseListener(this);
  public Response.Listener<ServerModel.Root> rootListener = new RootResponseListener(this);
  public AtomicBoolean loading = new AtomicBoolean(false);
}
