/*
 * Holds an optional int sequence number and three optional payloads of type com.google.c.d, marked
 * present by bits 1, 2, 4 and 8 and written under fields 1 to 4 in that order. b() adds up the
 * sizes of the marked fields once and caches the total, and a() calls it before writing. The
 * default instance has sequence number zero, all three payloads set to the shared constant
 * com.google.c.d.b, and no bit set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class SensorSample extends com.google.c.j
{
	public byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final SensorSample defaultInstance;
	int sequenceNumber;
	com.google.c.d firstPayload;
	com.google.c.d secondPayload;
	com.google.c.d thirdPayload;
	int bits;

	@Override
	public final void a(com.google.c.g paramCodedOutputStream)
			throws IOException
	{
		b();
		// The int goes through the stream's b method and the payloads through its a method,
		// matching the e and b size calls that b() makes for the same fields.
		if ((1 & this.bits) == 1)
			paramCodedOutputStream.b(1, sequenceNumber);
		if ((0x2 & this.bits) == 2)
			paramCodedOutputStream.a(2, this.firstPayload);
		if ((0x4 & this.bits) == 4)
			paramCodedOutputStream.a(3, this.secondPayload);
		if ((0x8 & this.bits) == 8)
			paramCodedOutputStream.a(4, this.thirdPayload);
	}

	@Override
	public final int b()
	{
		// The value -1 means the size has not been computed. The first total is reused by every
		// later call, so fields must not change after serializing starts.
		int i = this.memoizedSerializedSize;
		if (i == -1)
		{
			int j = 0;
			if ((1 & this.bits) == 1)
				j = 0 + com.google.c.g.e(1, this.sequenceNumber);
			if ((0x2 & this.bits) == 2)
				j += com.google.c.g.b(2, this.firstPayload);
			if ((0x4 & this.bits) == 4)
				j += com.google.c.g.b(3, this.secondPayload);
			if ((0x8 & this.bits) == 8)
				j += com.google.c.g.b(4, this.thirdPayload);
			this.memoizedSerializedSize = j;
			i = j;
		}
		return i;
	}

	private SensorSample()
	{
		super((byte) 0);
	}

	private SensorSample(byte noInit)
	{
	}

	SensorSample(char unused)
	{
		this();
	}

	public static SensorSample getDefaultInstance()
	{
		return defaultInstance;
	}

	public static SensorSampleBuilder newBuilder()
	{
		return SensorSampleBuilder.create();
	}

	public static SensorSampleBuilder toBuilder(SensorSample paramSensorSample)
	{
		return SensorSampleBuilder.create().mergeFromMessage(paramSensorSample);
	}

	static
	{
		defaultInstance = new SensorSample((byte) 0);
		defaultInstance.sequenceNumber = 0;
		defaultInstance.firstPayload = com.google.c.d.b;
		defaultInstance.secondPayload = com.google.c.d.b;
		defaultInstance.thirdPayload = com.google.c.d.b;
	}
    public static SensorSampleBuilder newBuilder(SensorSample prototype) {
        return toBuilder(prototype);
    }
}
