/*
 * Accumulates a sequence number, three payloads and their presence bits, filled from a stream by
 * mergeFrom, from a SensorSample by mergeFromMessage, or directly through setThirdPayload and its
 * alias setData. buildPartial copies every value into a new SensorSample but marks only the fields
 * whose bits are set. copy, clone and the no-stream overrides return a fresh builder merged from
 * that snapshot, while the stream overrides ignore the registry and parse in place.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class SensorSampleBuilder extends
		com.google.c.k
{
	private int bits;
	private int sequenceNumber;
	private com.google.c.d firstPayload;
	private com.google.c.d secondPayload;
	private com.google.c.d thirdPayload;

	SensorSampleBuilder()
	{
		// All three payloads start as the same shared constant com.google.c.d.b, matching the
		// message default, so an unmarked payload in a built message equals the default's.
		com.google.c.d arrayOfByte = com.google.c.d.b;
		this.firstPayload = arrayOfByte;
		this.secondPayload = arrayOfByte;
		this.thirdPayload = arrayOfByte;
	}

	private SensorSampleBuilder mergeFrom(com.google.c.f paramCodedInputStream)
			throws IOException
	{
		while (true)
		{
			// Tag 8 reads the sequence number, and tags 18, 26 and 34 read the payloads that a()
			// writes as fields 2, 3 and 4. Tag 0 stops parsing, and a repeated tag overwrites the
			// earlier value.
			int i = paramCodedInputStream.a();
			switch (i)
			{
			case 0:
				return this;
			case 8:
				this.bits |= 1;
				// Unlike the enum builders, this int is kept as read with no check, so any value
				// sets bit 1.
				this.sequenceNumber = paramCodedInputStream.e();
				break;
			case 18:
				this.bits |= 2;
				this.firstPayload = paramCodedInputStream.d();
				break;
			case 26:
				this.bits |= 4;
				this.secondPayload = paramCodedInputStream.d();
				break;
			case 34:
				this.bits |= 8;
				this.thirdPayload = paramCodedInputStream.d();
				break;
			default:
				// For any other tag, parsing returns when the stream's b(i) returns false and
				// continues otherwise.
				if (!paramCodedInputStream.b(i))
					return this;
				break;
			}
		}
	}

	static SensorSampleBuilder create()
	{
		return new SensorSampleBuilder();
	}

	// Returns a new builder holding a copy of this builder's state
	private SensorSampleBuilder copy()
	{
		return new SensorSampleBuilder().mergeFromMessage(buildPartial());
	}

	@Override
	public final com.google.c.b a()
	{
		return copy();
	}

	@Override
	public final com.google.c.b a(com.google.c.f paramCodedInputStream,
								  com.google.c.i paramExtensionRegistryLite)
			throws IOException
	{
		return mergeFrom(paramCodedInputStream);
	}

	public final SensorSampleBuilder setThirdPayload(com.google.c.d paramBytes)
	{
		// Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
		if (paramBytes == null)
			throw new NullPointerException();
		this.bits = (0x8 | this.bits);
		this.thirdPayload = paramBytes;
		return this;
	}

	public final SensorSampleBuilder mergeFromMessage(SensorSample paramSensorSample)
	{
		// Merging the shared default instance changes nothing. Otherwise only marked source fields
		// are copied, each overwriting this builder's value and setting its bit.
		if (paramSensorSample != SensorSample.getDefaultInstance())
		{
			if ((paramSensorSample.bits & 1) == 1)
			{
				int localSequenceNumber = paramSensorSample.sequenceNumber;
				this.bits = (0x1 | this.bits);
				this.sequenceNumber = localSequenceNumber;
			}
			if ((paramSensorSample.bits & 2) == 2)
			{
				com.google.c.d localFirstPayload = paramSensorSample.firstPayload;
				if (localFirstPayload == null)
					throw new NullPointerException();
				this.bits = (0x2 | this.bits);
				this.firstPayload = localFirstPayload;
			}
			if ((paramSensorSample.bits & 4) == 4)
			{
				com.google.c.d localSecondPayload = paramSensorSample.secondPayload;
				if (localSecondPayload == null)
					throw new NullPointerException();
				this.bits = (0x4 | this.bits);
				this.secondPayload = localSecondPayload;
			}
			// The third payload goes through setThirdPayload, which applies the same null check as
			// the two inline branches above.
			if ((paramSensorSample.bits & 8) == 8)
				setThirdPayload(paramSensorSample.thirdPayload);
		}
		return this;
	}

	@Override
	public final com.google.c.k b()
	{
		return copy();
	}

	@Override
	public final com.google.c.p b(com.google.c.f paramCodedInputStream,
								  com.google.c.i paramExtensionRegistryLite)
			throws IOException
	{
		return mergeFrom(paramCodedInputStream);
	}

	public final SensorSample buildPartial()
	{
		SensorSample localSensorSample = new SensorSample('\0');
		int i = this.bits;
		// For example, builder bits 0b1010 give message bits 10. firstPayload and thirdPayload are
		// marked and written as fields 2 and 4, while sequenceNumber is still copied but not
		// serialized.
		int j = 0;
		if ((i & 0x1) == 1)
			j = 0x1;
		localSensorSample.sequenceNumber = this.sequenceNumber;
		if ((0x2 & i) == 2)
			j |= 2;
		localSensorSample.firstPayload = this.firstPayload;
		if ((0x4 & i) == 4)
			j |= 4;
		localSensorSample.secondPayload = this.secondPayload;
		if ((0x8 & i) == 8)
			j |= 8;
		localSensorSample.thirdPayload = this.thirdPayload;
		localSensorSample.bits = j;
		return localSensorSample;
	}

	@Override
	public final Object clone()
	{
		return copy();
	}
    public final SensorSampleBuilder mergeFrom(SensorSample other) {
        return mergeFromMessage(other);
    }

    /**
     * Sets the payload serialized as field 4, under the same null rule and bit 8 as
     * setThirdPayload.
     */
    public final SensorSampleBuilder setData(com.google.c.d value) {
        return setThirdPayload(value);
    }
}
