/*
 * Maps the two arm sides to the numbers 1 and 2 and back. forNumber returns null for any other
 * number, and SettingsBuilder then ignores the value.
 */
package com.velnenor.hostapp.swr30.proto;

public enum Arm {
  ARM_LEFT(1),
  ARM_RIGHT(2);

  private static com.google.c.m<Arm> internalValueMap = new ArmValueMap();
  final int number;

  Arm(int number) {
    this.number = number;
  }

  public static Arm forNumber(int number) {
    switch (number) {
      case 1: {
        return Arm.ARM_LEFT;
      }
      case 2: {
        return Arm.ARM_RIGHT;
      }
    }

    return null;
  }
}
