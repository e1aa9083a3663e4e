/*
 * Accumulates one text value and its presence bit in flags, and builds Label2 messages whose name
 * field receives that value. text is typed Object because parsing a stream stores the
 * com.google.c.d returned by the stream's d(), while setText and merging from a Label2 store a
 * String. copy, clone and the no-stream a() and b() overrides return a fresh builder merged from
 * buildPartial. The stream overrides ignore the registry and parse into this builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class TextMessageBuilder extends
		com.google.c.k {

	private int flags;
	private Object text;

	TextMessageBuilder() {
		// Starts as a String rather than null, so buildPartial never passes a null name to Label2
		// and copy never hits the null check in setText.
		text = "";
	}

	private TextMessageBuilder mergeFrom(com.google.c.f paramCodedInputStream)
			throws IOException {
		while (true) {
			// Tag 0 stops parsing and tag 10 fills text. A repeated tag 10 overwrites the earlier
			// value, and other tags are handled by the default branch.
			int i = paramCodedInputStream.a();
			switch (i) {
			case 0:
				return this;
			case 10:
				this.flags = (1 | this.flags);
				// Keeps the raw com.google.c.d without converting it, and buildPartial passes it
				// on in that form.
				this.text = paramCodedInputStream.d();
				break;
			default:
				// Parsing returns when the stream's b(i) returns false for an unhandled tag and
				// continues otherwise.
				if (!paramCodedInputStream.b(i)) {
					return this;
				}
				break;
			}
		}
	}

	static TextMessageBuilder create() {
		return new TextMessageBuilder();
	}

	// Returns a new builder holding a copy of this builder's state
	private TextMessageBuilder copy() {
		return new TextMessageBuilder().mergeFrom(buildPartial());
	}

	@Override
	public final com.google.c.b a() {
		return copy();
	}

	@Override
	public final com.google.c.b a(com.google.c.f paramCodedInputStream,
								  com.google.c.i paramExtensionRegistryLite)
			throws IOException {
		return mergeFrom(paramCodedInputStream);
	}

	public final TextMessageBuilder mergeFrom(Label2 paramLabel2) {
		// Merging the shared default instance changes nothing. A source whose bit 1 is clear is
		// also ignored.
		if (paramLabel2 == Label2.getDefaultInstance()) {
			return this;
		} else {
			if ((paramLabel2.flags & 1) == 1) {
				// Convert to string
				Object name = paramLabel2.name;
				String strText;
				if (name instanceof String) {
					strText = (String) name;
				} else {
					com.google.c.d bytes = (com.google.c.d) name;
					strText = bytes.b();
					// keep the decoded string when the bytes are valid UTF-8
					if (com.google.c.l.a(bytes)) {
						// Writes back into the Label2 being merged from, so merging can change the
						// argument by replacing its stored bytes with the String.
						paramLabel2.name = strText;
					}
				}
				setText(strText);
			}

			return this;

		}
	}

	public final TextMessageBuilder setText(String paramString) {
		// Null is refused before flags changes, so a failed call leaves the builder as it was.
		if (paramString == null) {
			throw new NullPointerException();
		}

		this.flags = (1 | this.flags);
		this.text = paramString;
		return this;
	}

	@Override
	public final com.google.c.k b() {
		return copy();
	}

	@Override
	public final com.google.c.p b(com.google.c.f paramCodedInputStream,
								  com.google.c.i paramExtensionRegistryLite)
			throws IOException {
		return mergeFrom(paramCodedInputStream);
	}

	public final Label2 buildPartial() {
		Label2 localLabel2 = new Label2('\0');
		int i = this.flags;
		int j = 0;
		// Only bit 1 is carried over. text is copied whether set or not and keeps its String or
		// com.google.c.d form.
		if ((i & 0x1) == 1) {
			j = 1;
		}
		localLabel2.name = this.text;
		localLabel2.flags = j;
		return localLabel2;
	}

	@Override
	public final Object clone() {
		return copy();
	}

	static TextMessageBuilder access$500() {
		return create();
	}

	public final TextMessageBuilder setName(String value) {
		return setText(value);
	}
}
