/*
 * Holds one optional press type, marked present by bit 1 of bits, and serializes it by its enum
 * number under field 1. b() computes the size of the marked field once and caches it, and a()
 * fills that cache before writing. The default instance holds PressType.SINGLE with no bit set, so
 * it serializes to nothing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class GestureEvent extends com.google.c.j
{
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final GestureEvent defaultInstance;
	PressType type;
	int bits;

	@Override
	public final void a(com.google.c.g paramCodedOutputStream)
			throws IOException
	{
		b();
		// Reads type.number, so a marked field with a null type would throw here. The builders
		// shown never store a null type.
		if ((1 & this.bits) == 1)
			paramCodedOutputStream.c(1, type.number);
	}

	@Override
	public final int b()
	{
		// The value -1 means the size is not computed yet. With bit 1 clear, the cached size is 0.
		int i = this.memoizedSerializedSize;
		if (i == -1)
		{
			int j = 0;
			if ((1 & this.bits) == 1)
				j = 0 + com.google.c.g.f(1, type.number);
			this.memoizedSerializedSize = j;
			i = j;
		}
		return i;
	}

	private GestureEvent()
	{
		super((byte) 0);
	}

	private GestureEvent(byte noInit)
	{
	}

	GestureEvent(char unused)
	{
		this();
	}

	public static GestureEvent getDefaultInstance()
	{
		return defaultInstance;
	}

	public static
	GestureEventBuilder newBuilder()
	{
		return GestureEventBuilder.create();
	}

	public static
	GestureEventBuilder toBuilder(GestureEvent paramGestureEvent)
	{
		return GestureEventBuilder.create().mergeFromMessage(paramGestureEvent);
	}

	static
	{
		defaultInstance = new GestureEvent((byte) 0);
		defaultInstance.type = PressType.SINGLE;
	}
    public static GestureEventBuilder newBuilder(GestureEvent prototype) {
        return toBuilder(prototype);
    }
}
