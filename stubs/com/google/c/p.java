// Stands in for the protobuf-lite runtime interface MessageLite.Builder (obfuscated as com.google.c.p).
package com.google.c;

import java.io.IOException;

public interface p {

    /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
    p b(f input, i extensionRegistry) throws IOException;
}
