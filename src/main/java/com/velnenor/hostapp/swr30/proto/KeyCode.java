/*
 * Lists three key codes numbered 1 to 3. forNumber maps a number back to its constant and returns
 * null for any other value, including 0.
 */
package com.velnenor.hostapp.swr30.proto;

public enum KeyCode
{
  KEY_MAIN(1), KEY_VOL_UP(2), KEY_VOL_DOWN(3);
  
  private static com.google.c.m<KeyCode> internalValueMap = new KeyCodeParser();
  final int number;
  
  private KeyCode(int number)
  {
    this.number = number;
  }
  
  public static KeyCode forNumber(int value)
  {
    switch (value)
    {
    default: 
      return null;
    case 1: 
      return KEY_MAIN;
    case 2: 
      return KEY_VOL_UP;
    case 3: 
      return KEY_VOL_DOWN;
    }
  }
}
