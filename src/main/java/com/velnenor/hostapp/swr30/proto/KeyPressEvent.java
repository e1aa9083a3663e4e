/*
 * Holds an optional key code and an optional press kind, marked present by bits 1 and 2, and
 * serializes each by its enum number under fields 1 and 2. b() sums the sizes of the marked fields
 * once and caches the total in memoizedSerializedSize, which a() fills before writing. The default
 * instance holds KEY_MAIN and SHORT_PRESS with no bit set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class KeyPressEvent extends com.google.c.j
{
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final KeyPressEvent defaultInstance;
	KeyCode key;
	KeyPressType press;
	int bits;

	@Override
	public final void a(com.google.c.g paramCodedOutputStream)
			throws IOException
	{
		b();
		// Only marked fields are written. For example, bits 2 writes press under field 2 and
		// leaves key out entirely.
		if ((1 & this.bits) == 1)
			paramCodedOutputStream.c(1, key.number);
		if ((0x2 & this.bits) == 2)
			paramCodedOutputStream.c(2, press.number);
	}

	@Override
	public final int b()
	{
		// The value -1 means not yet computed. Once the sum is stored, later changes to key, press
		// or bits are not reflected in the returned size.
		int i = this.memoizedSerializedSize;
		if (i == -1)
		{
			int j = 0;
			if ((1 & this.bits) == 1)
				j = 0 + com.google.c.g.f(1, key.number);
			if ((0x2 & this.bits) == 2)
				j += com.google.c.g.f(2, press.number);
			this.memoizedSerializedSize = j;
			i = j;
		}
		return i;
	}

	private KeyPressEvent()
	{
		super((byte) 0);
	}

	private KeyPressEvent(byte noInit)
	{
	}

	KeyPressEvent(char unused)
	{
		this();
	}

	public static KeyPressEvent getDefaultInstance()
	{
		return defaultInstance;
	}

	public static KeyPressEventBuilder newBuilder()
	{
		return KeyPressEventBuilder.create();
	}

	public static KeyPressEventBuilder toBuilder(KeyPressEvent paramKeyPressEvent)
	{
		return KeyPressEventBuilder.create().mergeFromMessage(paramKeyPressEvent);
	}

	static
	{
		defaultInstance = new KeyPressEvent((byte) 0);
		defaultInstance.key = KeyCode.KEY_MAIN;
		defaultInstance.press = KeyPressType.SHORT_PRESS;
	}
    public static KeyPressEventBuilder newBuilder(KeyPressEvent prototype) {
        return toBuilder(prototype);
    }
}
