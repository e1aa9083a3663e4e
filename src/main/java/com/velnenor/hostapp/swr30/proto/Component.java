/*
 * Carries a component record: one state, a list of spans, a row and a column index, and three
 * further states. a writes these out as numbered fields 1 to 7. The presence bits in bits decide
 * which single fields are written, while spans are written entry by entry whatever the bits hold.
 * b works out the encoded size once and caches it in memoizedSize, and a calls b before writing
 * anything. Instances come from ComponentBuilder.build, and the shared default instance has no
 * presence bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Component extends j {
    private static final Component DEFAULT_INSTANCE = new Component((byte) 0);
    /**
     * Presence mask: 1 state, 2 rowIndex, 4 columnIndex, 8 horizontalState, 16 verticalState, 32
     * contentState. ComponentBuilder.build fills it by shifting its own builder bits into this
     * layout.
     */
    int bits;
    StateKind contentState;
    StateKind horizontalState;
    int columnIndex;
    /**
     * -1 means not yet computed. Once b has run, the cached value is returned as is, so later
     * changes to the package-private fields are not reflected in it.
     */
    private int memoizedSize = -1;
    /**
     * Starts at -1 on every new instance. LayoutNodeBuilder.addWidget sets it to 1 as it adds the
     * component, and throws q for any value other than -1 or 1.
     */
    byte initialized = -1;
    StateKind state;
    int rowIndex;
    List<Integer> spans;
    StateKind verticalState;

    private Component() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private Component(byte unused) {
    }

    Component(char unused) {
        this();
    }

    public static Component getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills memoizedSize before any output is written.
        b();
        if ((this.bits & 1) == 1) {
            output.c(1, this.state.value);
        }
        // Spans have no presence bit. An empty list writes nothing, and each entry goes through
        // its own output.b call with field 2.
        for (int i = 0; i < this.spans.size(); i++) {
            output.b(2, this.spans.get(i).intValue());
        }
        if ((this.bits & 2) == 2) {
            output.b(3, this.rowIndex);
        }
        if ((this.bits & 4) == 4) {
            output.b(4, this.columnIndex);
        }
        if ((this.bits & 8) == 8) {
            output.c(5, this.horizontalState.value);
        }
        if ((this.bits & 16) == 16) {
            output.c(6, this.verticalState.value);
        }
        if ((this.bits & 32) == 32) {
            output.c(7, this.contentState.value);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only state set and spans [5, 7], size becomes g.f(1, state) plus g.d(5)
        // plus g.d(7), and total then adds 2 for the two entries.
        size = 0;
        if ((this.bits & 1) == 1) {
            size = g.f(1, this.state.value) + 0;
        }
        for (int index = 0; index < this.spans.size(); index++) {
            size += g.d(this.spans.get(index).intValue());
        }
        // One tag byte per repeated span entry.
        int total = (size + 0) + (this.spans.size() * 1);
        if ((this.bits & 2) == 2) {
            total += g.e(3, this.rowIndex);
        }
        if ((this.bits & 4) == 4) {
            total += g.e(4, this.columnIndex);
        }
        if ((this.bits & 8) == 8) {
            total += g.f(5, this.horizontalState.value);
        }
        if ((this.bits & 16) == 16) {
            total += g.f(6, this.verticalState.value);
        }
        if ((this.bits & 32) == 32) {
            total += g.f(7, this.contentState.value);
        }
        this.memoizedSize = total;
        return total;
    }

    static {
        // DEFAULT_INSTANCE is created before this block runs, so its object fields stay null until
        // here. It keeps bits at 0, so a writes only its empty span list, which produces nothing.
        DEFAULT_INSTANCE.state = StateKind.UNINITIALIZED_STATE;
        DEFAULT_INSTANCE.spans = Collections.emptyList();
        DEFAULT_INSTANCE.rowIndex = 0;
        DEFAULT_INSTANCE.columnIndex = 0;
        DEFAULT_INSTANCE.horizontalState = StateKind.UNINITIALIZED_STATE;
        DEFAULT_INSTANCE.verticalState = StateKind.UNINITIALIZED_STATE;
        DEFAULT_INSTANCE.contentState = StateKind.UNINITIALIZED_STATE;
    }

    public static ComponentBuilder newBuilder() {
        return new ComponentBuilder();
    }
}
