/*
 * Accumulates a key code, a press kind and their presence bits, taken from a stream by mergeFrom
 * or from a KeyPressEvent by mergeFromMessage, and produces a KeyPressEvent through buildPartial.
 * Fields start as KEY_MAIN and SHORT_PRESS, matching the message default, so an unmarked field
 * always holds the default. copy, clone and the no-stream overrides return a fresh builder merged
 * from a snapshot. The stream overrides ignore the registry and parse into this builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class KeyPressEventBuilder extends
		com.google.c.k
{
	private int bits;
	private KeyCode key;
	private KeyPressType press;

	KeyPressEventBuilder()
	{
		this.key = KeyCode.KEY_MAIN;
		this.press = KeyPressType.SHORT_PRESS;
	}

	private KeyPressEventBuilder mergeFrom(com.google.c.f paramCodedInputStream)
			throws IOException
	{
		while (true)
		{
			// Tag 0 stops parsing. Tag 8 fills key, which a() writes as field 1, and tag 16 fills
			// press, written as field 2. A repeated tag overwrites the earlier value.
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
				// Codes that KeyCode.forNumber does not know give null, so key and bit 1 stay as
				// they were and the value is lost.
				KeyCode localKeyCode2 = KeyCode.forNumber(paramCodedInputStream.e());
				if (localKeyCode2 != null)
				{
					this.bits = (1 | this.bits);
					this.key = localKeyCode2;
				}
				break;
			case 16:
				// The same rule applies to press: an unknown press number leaves press and bit 2
				// untouched.
				KeyPressType localKeyPressType = KeyPressType.forNumber(paramCodedInputStream.e());
				if (localKeyPressType != null)
				{
					this.bits = (0x2 | this.bits);
					this.press = localKeyPressType;
				}
				break;
			}
		}
	}

	static KeyPressEventBuilder create()
	{
		return new KeyPressEventBuilder();
	}

	// Returns a new builder holding a copy of this builder's state
	private KeyPressEventBuilder copy()
	{
		return new KeyPressEventBuilder().mergeFromMessage(buildPartial());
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

	public final KeyPressEventBuilder mergeFromMessage(KeyPressEvent paramKeyPressEvent)
	{
		// Merging the shared default instance is a no-op. Otherwise each field is taken only if
		// the source marks it, and an unmarked field keeps this builder's value and bit.
		if (paramKeyPressEvent != KeyPressEvent.getDefaultInstance())
		{
			if ((paramKeyPressEvent.bits & 1) == 1)
			{
				KeyCode localKeyCode = paramKeyPressEvent.key;
				if (localKeyCode == null)
					throw new NullPointerException();
				this.bits = (1 | this.bits);
				this.key = localKeyCode;
			}
			if ((paramKeyPressEvent.bits & 2) == 2)
			{
				KeyPressType localKeyPressType = paramKeyPressEvent.press;
				// If this throws, a marked key from the same source has already been applied, so a
				// failed merge can leave the builder half updated.
				if (localKeyPressType == null)
					throw new NullPointerException();
				this.bits = (0x2 | this.bits);
				this.press = localKeyPressType;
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

	public final KeyPressEvent buildPartial()
	{
		KeyPressEvent localKeyPressEvent = new KeyPressEvent('\0');
		// For example, builder bits 0b11 give message bits 3 with both values written. Bits 0b10
		// give message bits 2, with key still copied as KEY_MAIN but not serialized.
		int i = this.bits;
		int j = 0;
		if ((i & 0x1) == 1)
			j = 0x1;
		localKeyPressEvent.key = this.key;
		if ((0x2 & i) == 2)
			j |= 2;
		localKeyPressEvent.press = this.press;
		localKeyPressEvent.bits = j;
		return localKeyPressEvent;
	}

	@Override
	public final Object clone()
	{
		return copy();
	}
    public final KeyPressEventBuilder mergeFrom(KeyPressEvent other) {
        return mergeFromMessage(other);
    }
}
