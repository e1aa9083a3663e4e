/*
 * Maps the light and dark themes to the numbers 1 and 2 and back. forNumber returns null for any
 * other number, so SettingsBuilder ignores it.
 */
package com.velnenor.hostapp.swr30.proto;

public enum Theme {
  THEME_LIGHT(1),
  THEME_DARK(2);

  private static com.google.c.m<Theme> internalValueMap = new ThemeValueMap();
  public final int number;

  Theme(int number) {
    this.number = number;
  }

  public static Theme forNumber(int number) {
    switch (number) {
      case 1: {
        return Theme.THEME_LIGHT;
      }
      case 2: {
        return Theme.THEME_DARK;
      }
    }

    return null;
  }
}
