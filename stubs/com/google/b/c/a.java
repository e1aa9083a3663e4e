// Stand-in for Gson's TypeToken (obfuscated name com.google.b.c.a): a subclass captures its type
// argument, which field b_3 holds.
package com.google.b.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {

    /** The captured type, e.g. List<Location>. */
    public final Type b_3;

    protected a() {
        b_3 = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
