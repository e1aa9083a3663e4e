/*
 * Tells the loader's caller that a load has finished or a request has failed.
 */
package com.velnenor.hostapp.appstore.client.logic;

public abstract interface LoaderCallback
{
  public abstract void onComplete();

  public abstract void onError();
}
