/*
 * Accumulates a step unit, two counts and their presence bits, taken from a stream by mergeFrom or
 * from a StepCountEvent by mergeFromMessage, and turns them into a StepCountEvent with
 * buildPartial. The unit starts as STEPS and the counts as 0, matching the message default. copy,
 * clone and the no-stream overrides return a fresh builder merged from a buildPartial snapshot.
 * The stream overrides ignore the registry and parse into this builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class StepCountEventBuilder extends
		com.google.c.k
{
	private int bits;
	private StepUnit unit;
	private int stepCount;
	private int secondaryCount;

	StepCountEventBuilder()
	{
		this.unit = StepUnit.STEPS;
	}

	private StepCountEventBuilder mergeFrom(com.google.c.f paramCodedInputStream)
			throws IOException
	{
		while (true)
		{
			// Tag 0 stops parsing. Tags 8, 16 and 24 fill unit, stepCount and secondaryCount,
			// which a() writes as fields 1, 2 and 3. Repeats overwrite earlier values.
			int i = paramCodedInputStream.a();
			switch (i)
			{
			case 0:
				return this;
			default:
				// For an unhandled tag, parsing ends when the stream's b(i) returns false and
				// continues otherwise.
				if (!paramCodedInputStream.b(i))
					return this;
				break;
			case 8:
				// StepUnit only knows code 1, so for any other number, such as 2, the unit stays
				// STEPS and bit 1 stays clear.
				StepUnit localStepUnit = StepUnit.forNumber(paramCodedInputStream.e());
				if (localStepUnit != null)
				{
					this.bits = (1 | this.bits);
					this.unit = localStepUnit;
				}
				break;
			case 16:
				this.bits = (0x2 | this.bits);
				// Counts are taken as read with no range check, so negative values are kept as
				// they are.
				this.stepCount = paramCodedInputStream.e();
				break;
			case 24:
				this.bits = (0x4 | this.bits);
				this.secondaryCount = paramCodedInputStream.e();
				break;
			}
		}
	}

	static StepCountEventBuilder create()
	{
		return new StepCountEventBuilder();
	}

	// Returns a new builder holding a copy of this builder's state
	private StepCountEventBuilder copy()
	{
		return new StepCountEventBuilder().mergeFromMessage(buildPartial());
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

	public final StepCountEventBuilder mergeFromMessage(StepCountEvent paramStepCountEvent)
	{
		// Merging the shared default instance changes nothing. Otherwise each marked source field
		// overwrites this builder's value and sets its bit, and unmarked fields are left alone.
		if (paramStepCountEvent != StepCountEvent.getDefaultInstance())
		{
			if ((paramStepCountEvent.bits & 1) == 1)
			{
				StepUnit localStepUnit = paramStepCountEvent.unit;
				// A marked unit holding null throws before unit or bit 1 is touched, and before
				// either count is merged.
				if (localStepUnit == null)
					throw new NullPointerException();
				this.bits = (1 | this.bits);
				this.unit = localStepUnit;
			}
			if ((paramStepCountEvent.bits & 2) == 2)
			{
				int localStepCount = paramStepCountEvent.stepCount;
				this.bits = (0x2 | this.bits);
				this.stepCount = localStepCount;
			}
			if ((paramStepCountEvent.bits & 4) == 4)
			{
				int localSecondaryCount = paramStepCountEvent.secondaryCount;
				this.bits = (0x4 | this.bits);
				this.secondaryCount = localSecondaryCount;
			}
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

	public final StepCountEvent buildPartial()
	{
		StepCountEvent localStepCountEvent = new StepCountEvent('\0');
		int i = this.bits;
		// For example, builder bits 0b110 give message bits 6, so both counts are written while
		// unit is copied as STEPS but not serialized.
		int j = 0;
		if ((i & 0x1) == 1)
			j = 0x1;
		localStepCountEvent.unit = this.unit;
		if ((0x2 & i) == 2)
			j |= 2;
		localStepCountEvent.stepCount = this.stepCount;
		if ((0x4 & i) == 4)
			j |= 4;
		localStepCountEvent.secondaryCount = this.secondaryCount;
		localStepCountEvent.bits = j;
		return localStepCountEvent;
	}

	@Override
	public final Object clone()
	{
		return copy();
	}
    public final StepCountEventBuilder mergeFrom(StepCountEvent other) {
        return mergeFromMessage(other);
    }
}
