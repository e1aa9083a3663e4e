/*
 * Holds six optional int values with a presence mask, bits, in which bits 1, 2, 4, 8, 16 and 32
 * mark values one to six as set. b() adds up the sizes of the marked values once and caches the
 * total. a() fills that cache and then writes only the marked values, under field numbers 1 to 6.
 * The static block builds a shared default instance with every value zero and no bit set, and
 * RangeBuilder supplies the builders.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CounterSnapshot extends com.google.c.j
{
	public byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final CounterSnapshot defaultInstance;
	int valueOne;
	int valueTwo;
	int valueThree;
	int valueFour;
	int valueFive;
	int valueSix;
	/**
	 * Presence mask. A value whose bit is clear is left out of both the size and the output, even
	 * if it is non-zero.
	 */
	int bits;

	@Override
	public final void a(com.google.c.g paramCodedOutputStream)
			throws IOException
	{
		// Fills the size cache before writing. The cache is never cleared, so the values and bits
		// must not change after the first call to a() or b().
		b();
		if ((1 & this.bits) == 1)
			paramCodedOutputStream.b(1, valueOne);
		if ((0x2 & this.bits) == 2)
			paramCodedOutputStream.b(2, valueTwo);
		if ((0x4 & this.bits) == 4)
			paramCodedOutputStream.b(3, valueThree);
		if ((0x8 & this.bits) == 8)
			paramCodedOutputStream.b(4, valueFour);
		// The fifth value uses mask 0x10 against 16, so with bits 0b010000 it is the only value
		// written, as field 5.
		if ((0x10 & this.bits) == 16)
			paramCodedOutputStream.b(5, valueFive);
		if ((0x20 & this.bits) == 32)
			paramCodedOutputStream.b(6, valueSix);
	}

	@Override
	public final int b()
	{
		// The value -1 means the size has not been computed yet. For example, with bits 0b000101
		// only values one and three are summed, and that total is kept from then on.
		int i = this.memoizedSerializedSize;
		if (i == -1)
		{
			int j = 0;
			if ((1 & this.bits) == 1)
				j = 0 + com.google.c.g.e(1, valueOne);
			if ((0x2 & this.bits) == 2)
				j += com.google.c.g.e(2, valueTwo);
			if ((0x4 & this.bits) == 4)
				j += com.google.c.g.e(3, valueThree);
			if ((0x8 & this.bits) == 8)
				j += com.google.c.g.e(4, valueFour);
			if ((0x10 & this.bits) == 16)
				j += com.google.c.g.e(5, valueFive);
			if ((0x20 & this.bits) == 32)
				j += com.google.c.g.e(6, valueSix);
			this.memoizedSerializedSize = j;
			i = j;
		}
		return i;
	}

	private CounterSnapshot()
	{
		super((byte) 0);
	}

	private CounterSnapshot(byte noInit)
	{
	}

	CounterSnapshot(char unused)
	{
		this();
	}

	public static CounterSnapshot getDefaultInstance()
	{
		return defaultInstance;
	}


	public static RangeBuilder newBuilder()
	{
		return RangeBuilder.create();
	}

	public static RangeBuilder toBuilder(CounterSnapshot paramRangeSnapshot)
	{
		return RangeBuilder.create().mergeFrom(paramRangeSnapshot);
	}

	static
	{
		// The default is created through the byte constructor, which does not pass (byte) 0 to the
		// superclass the way the other constructors do.
		defaultInstance = new CounterSnapshot((byte) 0);
		defaultInstance.valueOne = 0;
		defaultInstance.valueTwo = 0;
		defaultInstance.valueThree = 0;
		defaultInstance.valueFour = 0;
		defaultInstance.valueFive = 0;
		defaultInstance.valueSix = 0;
	}
    public static RangeBuilder newBuilder(CounterSnapshot prototype) {
        return toBuilder(prototype);
    }
}
