/*
 * Checked exception that updateStackIcon throws and catches itself when an icon bitmap is missing.
 */
package com.velnenor.hostapp.swr30.notification;

final class EmptyBitmapException
  extends Exception
{
}
