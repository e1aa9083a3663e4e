// Stand-in for Gson (obfuscated name com.google.b.j): reading JSON into a typed object, handed to
// the real com.google.gson.Gson.
package com.google.b;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class j {

    private final Gson gson = new Gson();

    /** fromJson(Reader, Class). */
    public final <T> T a(Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    /** fromJson(Reader, Type). */
    public final <T> T a(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
