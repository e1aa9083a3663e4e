/*
 * Collects component fields, either from setters or from an encoded stream read by mergeFrom, and
 * turns them into a Component with build. Its bits use their own layout: 1 state, 2 spans is a
 * private mutable list, 4 rowIndex, 8 columnIndex, 16 horizontalState, 32 verticalState, 64
 * contentState. build shifts these into the Component mask and drops bit 2. The span list is
 * shared with built components until ensureSpansMutable copies it, so a later change never alters
 * a component built earlier. The no-argument a and b, and clone, each return a separate builder
 * made by buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentBuilder extends k {
    private int bits;
    private int rowIndex;
    private int columnIndex;
    private StateKind state = StateKind.UNINITIALIZED_STATE;
    /**
     * Starts as the shared empty list. Every path that adds a span first swaps it for an ArrayList
     * through ensureSpansMutable, because the empty or frozen list would reject the add.
     */
    private List<Integer> spans = Collections.emptyList();
    private StateKind horizontalState = StateKind.UNINITIALIZED_STATE;
    private StateKind verticalState = StateKind.UNINITIALIZED_STATE;
    private StateKind contentState = StateKind.UNINITIALIZED_STATE;

    ComponentBuilder() {
    }

    // Reads fields until the end tag or an unknown field that cannot be skipped.
    // Unknown enum values are ignored.
    private ComponentBuilder mergeFrom(f input) throws IOException {
        while (true) {
            int tag = input.a();
            // Tag 0 ends the read. 8 fills state, 16 and 18 fill spans, 24 rowIndex, 32
            // columnIndex, and 40, 48 and 56 fill horizontalState, verticalState and contentState,
            // each setting its builder bit. A single field seen twice keeps the last value.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    StateKind value = StateKind.valueOf(input.e());
                    if (value != null) {
                        this.bits |= 1;
                        this.state = value;
                    }
                    break;
                }
                case 16:
                    ensureSpansMutable();
                    // Each unpacked entry is appended after any earlier spans, whether they came
                    // from setters or from earlier tags, so repeated entries accumulate in stream
                    // order.
                    this.spans.add(Integer.valueOf(input.e()));
                    break;
                case 18: {
                    // Packed encoding of the span list.
                    int limit = input.c(input.e());
                    while (input.g() > 0) {
                        addSpan(input.e());
                    }
                    input.d(limit);
                    break;
                }
                case 24:
                    // Uses the same mask as setEqualTo, so a rowIndex read from the stream and one
                    // set directly end up identical in the built Component.
                    this.bits |= 4;
                    this.rowIndex = input.e();
                    break;
                case 32:
                    this.bits |= 8;
                    this.columnIndex = input.e();
                    break;
                case 40: {
                    StateKind value = StateKind.valueOf(input.e());
                    if (value != null) {
                        this.bits |= 16;
                        this.horizontalState = value;
                    }
                    break;
                }
                case 48: {
                    StateKind value = StateKind.valueOf(input.e());
                    if (value != null) {
                        this.bits |= 32;
                        this.verticalState = value;
                    }
                    break;
                }
                case 56: {
                    StateKind value = StateKind.valueOf(input.e());
                    if (value != null) {
                        this.bits |= 64;
                        this.contentState = value;
                    }
                    break;
                }
                default:
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    // Creates a new builder holding a copy of this builder's current state.
    private ComponentBuilder buildPartial() {
        // build freezes this builder's span list as a side effect, and the new builder then shares
        // that unmodifiable list. Either builder makes its own copy before its next span change.
        ComponentBuilder builder = new ComponentBuilder();
        Component component = build();
        if (component != Component.getDefaultInstance()) {
            if ((component.bits & 1) == 1) {
                builder.setState(component.state);
            }
            if (!component.spans.isEmpty()) {
                if (builder.spans.isEmpty()) {
                    builder.spans = component.spans;
                    // Clearing bit 2 (-3) marks the adopted list as shared, so the next addSpan
                    // copies it instead of writing into the component's list.
                    builder.bits &= -3;
                } else {
                    builder.ensureSpansMutable();
                    builder.spans.addAll(component.spans);
                }
            }
            if ((component.bits & 2) == 2) {
                int row = component.rowIndex;
                // Message bit 2 (rowIndex) maps back to builder bit 4, the same mask that
                // setEqualTo and case 24 use.
                builder.bits |= 4;
                builder.rowIndex = row;
            }
            if ((component.bits & 4) == 4) {
                builder.setColumnIndex(component.columnIndex);
            }
            if ((component.bits & 8) == 8) {
                builder.setHorizontalState(component.horizontalState);
            }
            if ((component.bits & 16) == 16) {
                builder.setVerticalState(component.verticalState);
            }
            if ((component.bits & 32) == 32) {
                builder.setContentState(component.contentState);
            }
        }
        return builder;
    }

    /**
     * Bit 2 means spans is this builder's own ArrayList. Without the copy, an add would hit
     * Collections.emptyList or the unmodifiable list shared with a built Component, and both throw
     * UnsupportedOperationException.
     */
    private void ensureSpansMutable() {
        if ((this.bits & 2) != 2) {
            this.spans = new ArrayList<>(this.spans);
            this.bits |= 2;
        }
    }

    @Override
    public final b a() {
        return buildPartial();
    }

    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    /**
     * Safe to call after build: the frozen list is copied first, so spans in the earlier Component
     * stay as they were.
     */
    public final ComponentBuilder addSpan(int i) {
        ensureSpansMutable();
        this.spans.add(Integer.valueOf(i));
        return this;
    }

    /**
     * Null is rejected here. build copies state unconditionally, and Component.a reads state.value
     * whenever bit 1 is set, so a null there would fail later.
     */
    public final ComponentBuilder setState(StateKind stateKind) {
        if (stateKind == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.state = stateKind;
        return this;
    }

    @Override
    public final k b() {
        return buildPartial();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    public final ComponentBuilder setColumnIndex(int i) {
        this.bits |= 8;
        this.columnIndex = i;
        return this;
    }

    public final ComponentBuilder setHorizontalState(StateKind stateKind) {
        if (stateKind == null) {
            throw new NullPointerException();
        }
        this.bits |= 16;
        this.horizontalState = stateKind;
        return this;
    }

    /**
     * Example: builder bits 1, 4 and 64 (69) become message bits 1, 2 and 32 (35). Bit 2 is never
     * carried over, and fields whose bit is clear are still copied with their default values.
     */
    public final Component build() {
        int messageBits = 1;
        Component component = new Component('\0');
        int builderBits = this.bits;
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        component.state = this.state;
        if ((this.bits & 2) == 2) {
            // Freezing the list lets the Component and this builder share it without copying.
            // Clearing bit 2 makes the next addSpan copy it before changing anything.
            this.spans = Collections.unmodifiableList(this.spans);
            this.bits &= -3;
        }
        component.spans = this.spans;
        if ((builderBits & 4) == 4) {
            messageBits |= 2;
        }
        component.rowIndex = this.rowIndex;
        if ((builderBits & 8) == 8) {
            messageBits |= 4;
        }
        component.columnIndex = this.columnIndex;
        if ((builderBits & 16) == 16) {
            messageBits |= 8;
        }
        component.horizontalState = this.horizontalState;
        if ((builderBits & 32) == 32) {
            messageBits |= 16;
        }
        component.verticalState = this.verticalState;
        if ((builderBits & 64) == 64) {
            messageBits |= 32;
        }
        component.contentState = this.contentState;
        component.bits = messageBits;
        return component;
    }

    public final ComponentBuilder setVerticalState(StateKind stateKind) {
        if (stateKind == null) {
            throw new NullPointerException();
        }
        this.bits |= 32;
        this.verticalState = stateKind;
        return this;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    public final ComponentBuilder setContentState(StateKind stateKind) {
        if (stateKind == null) {
            throw new NullPointerException();
        }
        this.bits |= 64;
        this.contentState = stateKind;
        return this;
    }

    /**
     * Stores into rowIndex under builder bit 4, which Component writes as field 3.
     */
    public final ComponentBuilder setEqualTo(int i) {
        this.bits |= 4;
        this.rowIndex = i;
        return this;
    }

    /**
     * Stores into columnIndex through setColumnIndex.
     */
    public final ComponentBuilder setNotEqualTo(int i) {
        return setColumnIndex(i);
    }

    /**
     * These three delegate to the setters for horizontalState, verticalState and contentState
     * respectively, null check included.
     */
    public final ComponentBuilder setEqualToState(StateKind stateKind) {
        return setHorizontalState(stateKind);
    }

    public final ComponentBuilder setGreaterThanState(StateKind stateKind) {
        return setVerticalState(stateKind);
    }

    public final ComponentBuilder setLessThanState(StateKind stateKind) {
        return setContentState(stateKind);
    }
}
