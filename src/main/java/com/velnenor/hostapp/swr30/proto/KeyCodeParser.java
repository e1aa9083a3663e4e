/*
 * Declares no members of its own; KeyCode keeps one instance as internalValueMap.
 */
package com.velnenor.hostapp.swr30.proto;

final class KeyCodeParser
  implements com.google.c.m<KeyCode>
{}
