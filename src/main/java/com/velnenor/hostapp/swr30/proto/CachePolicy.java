/*
 * Enumerates three cache policies numbered 1 to 3. forNumber maps a number back to its constant
 * and returns null for any other value, such as 0 or 4, which CacheConfigBuilder then skips while
 * parsing.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum CachePolicy {
    DEFAULT(1),
    NONE(2),
    FORCE(3);
    
    private static m<CachePolicy> internalValueMap;
    final int number;

    static {
        internalValueMap = new CachePolicyMap();
    }

    private CachePolicy(int value) {
        this.number = value;
    }

    public static CachePolicy forNumber(int value) {
        switch (value) {
            case 1:
                return DEFAULT;
            case 2:
                return NONE;
            case 3:
                return FORCE;
            default:
                return null;
        }
    }
}
