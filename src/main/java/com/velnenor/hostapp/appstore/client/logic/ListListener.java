/*
 * Lets observers hear each time ListStore stores a non-empty list.
 */
package com.velnenor.hostapp.appstore.client.logic;

public abstract interface ListListener
{
  public abstract void onListAdded();
}
