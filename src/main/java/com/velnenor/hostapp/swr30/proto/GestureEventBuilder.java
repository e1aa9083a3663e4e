/*
 * Accumulates a press type and its presence bit, taken either from a stream by mergeFrom or from
 * another GestureEvent by mergeFromMessage, and turns them into a GestureEvent with buildPartial.
 * copy, clone, and the a() and b() overrides that take no stream all return a fresh builder merged
 * from a snapshot of this one. The two stream overrides ignore the registry argument and parse
 * into this builder itself.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class GestureEventBuilder extends
		com.google.c.k
{
	private int bits;
	private PressType type;

	GestureEventBuilder()
	{
		this.type = PressType.SINGLE;
	}

	private GestureEventBuilder mergeFrom(com.google.c.f paramCodedInputStream)
			throws IOException
	{
		while (true)
		{
			// Tag 0 ends the loop. Tag 8 carries the value that a() writes as field 1, and a
			// repeated tag 8 overwrites the earlier value.
			int i = paramCodedInputStream.a();
			switch (i)
			{
			case 0:
				return this;
			case 8:

				// A press number unknown to PressType gives null, so that value is dropped and
				// neither type nor bit 1 changes.
				PressType localPressType = PressType.forNumber(paramCodedInputStream.e());
				if (localPressType != null)
				{
					this.bits = (1 | this.bits);
					this.type = localPressType;
				}
				break;
			default:
				// For any other tag, parsing stops and returns this builder when the stream's b(i)
				// returns false. Otherwise it moves on to the next tag.
				if (!paramCodedInputStream.b(i))
					return this;
				break;
			}
		}
	}

	static GestureEventBuilder create()
	{
		return new GestureEventBuilder();
	}

	// Returns a new builder holding a copy of this builder's state
	private GestureEventBuilder copy()
	{
		// Since mergeFromMessage copies only marked fields, the new builder keeps its own default
		// SINGLE wherever this one has the bit clear, which is the same value this builder holds
		// there.
		return new GestureEventBuilder().mergeFromMessage(buildPartial());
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

	public final GestureEventBuilder mergeFromMessage(GestureEvent paramGestureEvent)
	{
		// Merging the shared default instance changes nothing. For any other message, type is
		// copied only when the source marks it present.
		if (paramGestureEvent != GestureEvent.getDefaultInstance()
				&& (paramGestureEvent.bits & 1) == 1)
		{
			PressType localPressType = paramGestureEvent.type;
			if (localPressType == null)
				throw new NullPointerException();
			this.bits = (1 | this.bits);
			this.type = localPressType;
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

	public final GestureEvent buildPartial()
	{
		// type is copied whether or not its bit is set. With the bit clear it still holds the
		// builder default, SINGLE, and the message's bits stay 0.
		GestureEvent localGestureEvent = new GestureEvent('\0');
		int i = this.bits;
		int j = 0;
		if ((i & 0x1) == 1)
			j = 0x1;
		localGestureEvent.type = this.type;
		localGestureEvent.bits = j;
		return localGestureEvent;
	}

	@Override
	public final Object clone()
	{
		return copy();
	}
    public final GestureEventBuilder mergeFrom(GestureEvent other) {
        return mergeFromMessage(other);
    }
}
