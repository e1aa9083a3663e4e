/*
 * Assembles a Node from a node id, a list of Component widgets, one LayoutParams, a list of
 * Request2 cells and a list of child Node objects. These arrive through the add and set methods,
 * or through mergeFrom reading nested messages. buildNode copies them into Node under its names:
 * nodeId to priority, widgets to tags, dimensions to metadata, cells to attributes. It also
 * freezes each list so builder and Node can share it. bits marks 1 nodeId set, 2 widgets owned, 4
 * dimensions set, 8 cells owned and 16 children owned. build, addWidget and addCell throw q when
 * the built message's initialized byte is neither -1 nor 1.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutNodeBuilder extends k {
    private int bits;
    private int nodeId;
    private List<Component> widgets = Collections.emptyList();
    /**
     * Starts as the shared default LayoutParams. Bit 4 tells setDimensions and mergeFrom whether
     * to merge into the current value or simply replace it.
     */
    private LayoutParams dimensions = LayoutParams.getDefaultInstance();
    private List<Request2> cells = Collections.emptyList();
    private List<Node> children = Collections.emptyList();

    LayoutNodeBuilder() {
    }

    // Reads fields until the end tag or an unknown field that cannot be skipped.
    private LayoutNodeBuilder mergeFrom(f input, i extensionRegistry) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bits |= 1;
                    this.nodeId = input.e();
                    break;
                case 82: {
                    // Each widget is read into a fresh ComponentBuilder and appended, so repeated
                    // entries keep their stream order. This path does not apply the check that
                    // addWidget performs.
                    ComponentBuilder widgetBuilder = Component.newBuilder();
                    input.a(widgetBuilder, extensionRegistry);
                    Component widget = widgetBuilder.build();
                    ensureWidgetsMutable();
                    this.widgets.add(widget);
                    break;
                }
                case 162: {
                    LayoutParamsBuilder dimensionsBuilder = LayoutParams.newBuilder();
                    // A repeated dimensions entry merges into the earlier one: fields set in the
                    // new bytes overwrite, and all others keep their previous values.
                    if ((this.bits & 4) == 4) {
                        dimensionsBuilder.mergeFromDimensions(this.dimensions);
                    }
                    input.a(dimensionsBuilder, extensionRegistry);
                    // buildPartial leaves the result's initialized byte at -1, unlike
                    // LayoutParamsBuilder.build, which marks it 1.
                    this.dimensions = dimensionsBuilder.buildPartial();
                    this.bits |= 4;
                    break;
                }
                case 242: {
                    RequestBuilder cellBuilder = Request2.newBuilder();
                    input.a(cellBuilder, extensionRegistry);
                    Request2 cell = cellBuilder.buildMessage();
                    ensureCellsMutable();
                    this.cells.add(cell);
                    break;
                }
                case 802: {
                    // Each child is read by its own LayoutNodeBuilder and turned into a Node
                    // through buildNode, which skips the check that build applies.
                    LayoutNodeBuilder childBuilder = Node.newBuilder();
                    input.a(childBuilder, extensionRegistry);
                    Node child = childBuilder.buildNode();
                    ensureChildrenMutable();
                    this.children.add(child);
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
    private LayoutNodeBuilder buildPartial() {
        LayoutNodeBuilder builder = new LayoutNodeBuilder();
        // buildNode freezes this builder's lists, and the new builder then shares them until its
        // own ensure method copies them.
        Node node = buildNode();
        if (node != Node.getDefaultInstance()) {
            if ((node.bits & 1) == 1) {
                int priority = node.priority;
                builder.bits |= 1;
                builder.nodeId = priority;
            }
            if (!node.tags.isEmpty()) {
                if (builder.widgets.isEmpty()) {
                    builder.widgets = node.tags;
                    // Clearing bit 2 (-3), 8 (-9) or 16 (-17) marks the adopted list as shared, so
                    // the next add on that list copies it first.
                    builder.bits &= -3;
                } else {
                    builder.ensureWidgetsMutable();
                    builder.widgets.addAll(node.tags);
                }
            }
            // Goes through setDimensions. On a fresh builder bit 4 is still clear, so this is a
            // plain assignment of node.metadata.
            if (node.hasMetadata()) {
                builder.setDimensions(node.metadata);
            }
            if (!node.attributes.isEmpty()) {
                if (builder.cells.isEmpty()) {
                    builder.cells = node.attributes;
                    builder.bits &= -9;
                } else {
                    builder.ensureCellsMutable();
                    builder.cells.addAll(node.attributes);
                }
            }
            if (!node.children.isEmpty()) {
                if (builder.children.isEmpty()) {
                    builder.children = node.children;
                    builder.bits &= -17;
                } else {
                    builder.ensureChildrenMutable();
                    builder.children.addAll(node.children);
                }
            }
        }
        return builder;
    }

    private Node buildNode() {
        // Only nodeId (bit 1 to 1) and dimensions (bit 4 to 2) reach node.bits, because the
        // ownership bits are not presence bits. Example: bits 1, 4 and 8 (13) give node.bits 3.
        int messageBits = 1;
        Node node = new Node('\0');
        int builderBits = this.bits;
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        node.priority = this.nodeId;
        if ((this.bits & 2) == 2) {
            this.widgets = Collections.unmodifiableList(this.widgets);
            this.bits &= -3;
        }
        node.tags = this.widgets;
        if ((builderBits & 4) == 4) {
            messageBits |= 2;
        }
        // Copied even when bit 4 is clear, and in that case it is still the shared default
        // LayoutParams.
        node.metadata = this.dimensions;
        if ((this.bits & 8) == 8) {
            this.cells = Collections.unmodifiableList(this.cells);
            this.bits &= -9;
        }
        node.attributes = this.cells;
        if ((this.bits & 16) == 16) {
            this.children = Collections.unmodifiableList(this.children);
            this.bits &= -17;
        }
        node.children = this.children;
        node.bits = messageBits;
        return node;
    }

    /**
     * Copies the shared list into a private ArrayList once. Bit 2 then skips the copy until
     * buildNode freezes the list again. The other two ensure methods follow the same pattern with
     * bits 8 and 16.
     */
    private void ensureWidgetsMutable() {
        if ((this.bits & 2) != 2) {
            this.widgets = new ArrayList<>(this.widgets);
            this.bits |= 2;
        }
    }

    private void ensureCellsMutable() {
        if ((this.bits & 8) != 8) {
            this.cells = new ArrayList<>(this.cells);
            this.bits |= 8;
        }
    }

    private void ensureChildrenMutable() {
        if ((this.bits & 16) != 16) {
            this.children = new ArrayList<>(this.children);
            this.bits |= 16;
        }
    }

    @Override
    public final b a() {
        return buildPartial();
    }

    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final LayoutNodeBuilder addChild(LayoutNodeBuilder layoutNodeBuilder) {
        ensureChildrenMutable();
        // build runs on the child builder, so if its check fails q is thrown and nothing is
        // appended.
        this.children.add(layoutNodeBuilder.build());
        return this;
    }

    public final LayoutNodeBuilder addWidget(ComponentBuilder componentBuilder) {
        // A Component fresh from build always starts with initialized -1, so on this path it is
        // set to 1 and appended.
        boolean valid = true;
        ensureWidgetsMutable();
        List<Component> list = this.widgets;
        Component build = componentBuilder.build();
        byte initialized = build.initialized;
        if (initialized != (byte) -1) {
            if (initialized != (byte) 1) {
                valid = false;
            }
        } else {
            build.initialized = (byte) 1;
        }
        if (valid) {
            list.add(build);
            return this;
        }
        throw new q();
    }

    public final LayoutNodeBuilder setDimensions(LayoutParams layoutParams) {
        // Example: current params have minWidth 10, and the new params set only weight 2, so the
        // result has minWidth 10 and weight 2. Where both set the same field, the new value wins.
        if ((this.bits & 4) == 4 && this.dimensions != LayoutParams.getDefaultInstance()) {
            this.dimensions = LayoutParams.newBuilderFrom(this.dimensions).mergeFromDimensions(layoutParams).buildPartial();
        } else {
            this.dimensions = layoutParams;
        }
        this.bits |= 4;
        return this;
    }

    public final LayoutNodeBuilder setDimensionsBuilder(LayoutParamsBuilder layoutParamsBuilder) {
        // Replaces any current dimensions without merging, unlike setDimensions, and runs the
        // builder's build check first.
        this.dimensions = layoutParamsBuilder.build();
        this.bits |= 4;
        return this;
    }

    public final LayoutNodeBuilder addCell(RequestBuilder requestBuilder) {
        boolean valid = true;
        ensureCellsMutable();
        List<Request2> list = this.cells;
        Request2 buildMessage = requestBuilder.buildMessage();
        // Reads and updates the initialized byte of Request2 the same way addWidget does for
        // Component.
        byte initialized = buildMessage.memoizedIsInitialized;
        if (initialized != (byte) -1) {
            if (initialized != (byte) 1) {
                valid = false;
            }
        } else {
            buildMessage.memoizedIsInitialized = (byte) 1;
        }
        if (valid) {
            list.add(buildMessage);
            return this;
        }
        throw new q();
    }

    @Override
    public final k b() {
        return buildPartial();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public final Node build() {
        boolean valid = true;
        // Applies to the whole Node the same -1-or-1 check that addWidget applies to a Component.
        // buildPartial and the nested reads in mergeFrom skip it.
        Node buildNode = buildNode();
        byte initialized = buildNode.memoizedIsInitialized;
        if (initialized != (byte) -1) {
            if (initialized != (byte) 1) {
                valid = false;
            }
        } else {
            buildNode.memoizedIsInitialized = (byte) 1;
        }
        if (valid) {
            return buildNode;
        }
        throw new q();
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }
    static LayoutNodeBuilder create() {
        return new LayoutNodeBuilder();
    }

    public final LayoutNodeBuilder setLayoutParams(LayoutParamsBuilder layoutParamsBuilder) {
        // Replaces dimensions without merging, through setDimensionsBuilder.
        return setDimensionsBuilder(layoutParamsBuilder);
    }
}
