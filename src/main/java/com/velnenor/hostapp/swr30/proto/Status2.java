/*
 * Maps four status values to the numbers 1 to 4 and back. forNumber returns null for any other
 * number, and ResultBuilder uses that to skip unknown statuses while parsing.
 */
package com.velnenor.hostapp.swr30.proto;

public enum Status2 {
  OK(1),
  UNKNOWN(2),
  NOT_FOUND(3),
  INVALID(4);

  private static com.google.c.m<Status2> internalValueMap = new StatusValueMap();
  public final int number;

  Status2(int number) {
    this.number = number;
  }

  public static Status2 forNumber(int number) {
    switch (number) {
      case 1: {
        return Status2.OK;
      }
      case 2: {
        return Status2.UNKNOWN;
      }
      case 3: {
        return Status2.NOT_FOUND;
      }
      case 4: {
        return Status2.INVALID;
      }
    }

    return null;
  }
}
