/*
 * Holds an optional step unit and two optional int counts, marked present by bits 1, 2 and 4 and
 * written under fields 1, 2 and 3. The unit is written by its enum number and the counts as plain
 * ints. b() caches the total size on its first call, and a() fills that cache before writing. The
 * default instance holds STEPS and two zero counts with no bit set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class StepCountEvent extends com.google.c.j
{
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final StepCountEvent defaultInstance;
	StepUnit unit;
	int stepCount;
	int secondaryCount;
	int bits;

	@Override
	public final void a(com.google.c.g paramCodedOutputStream)
			throws IOException
	{
		b();
		if ((1 & this.bits) == 1)
			paramCodedOutputStream.c(1, unit.number);
		// Only marked fields are written. For example, bits 6 writes both counts but leaves the
		// unit out.
		if ((0x2 & this.bits) == 2)
			paramCodedOutputStream.b(2, stepCount);
		if ((0x4 & this.bits) == 4)
			paramCodedOutputStream.b(3, secondaryCount);
	}

	@Override
	public final int b()
	{
		// The value -1 means uncomputed. The stored sum stays fixed even if the fields change
		// afterwards.
		int i = this.memoizedSerializedSize;
		if (i == -1)
		{
			int j = 0;
			if ((1 & this.bits) == 1)
				j = 0 + com.google.c.g.f(1, unit.number);
			if ((0x2 & this.bits) == 2)
				j += com.google.c.g.e(2, stepCount);
			if ((0x4 & this.bits) == 4)
				j += com.google.c.g.e(3, secondaryCount);
			this.memoizedSerializedSize = j;
			i = j;
		}
		return i;
	}

	private StepCountEvent()
	{
		super((byte) 0);
	}

	private StepCountEvent(byte noInit)
	{
	}

	StepCountEvent(char unused)
	{
		this();
	}

	public static StepCountEvent getDefaultInstance()
	{
		return defaultInstance;
	}

	public static StepCountEventBuilder newBuilder()
	{
		return StepCountEventBuilder.create();
	}

	public static StepCountEventBuilder toBuilder(StepCountEvent paramStepCountEvent)
	{
		return StepCountEventBuilder.create().mergeFromMessage(paramStepCountEvent);
	}

	static
	{
		// The default is built through the byte constructor and has bits 0, so builders skip it
		// when merging.
		defaultInstance = new StepCountEvent((byte) 0);
		defaultInstance.unit = StepUnit.STEPS;
		defaultInstance.stepCount = 0;
		defaultInstance.secondaryCount = 0;
	}
    public static StepCountEventBuilder newBuilder(StepCountEvent prototype) {
        return toBuilder(prototype);
    }
}
