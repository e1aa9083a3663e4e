// Stands in for the protobuf-lite runtime class AbstractMessageLite.Builder (obfuscated as com.google.c.b).
package com.google.c;

import java.io.IOException;

public abstract class b implements p {

    /** clone */
    public abstract b a();

    /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
    public abstract b a(f input, i extensionRegistry) throws IOException;
}
