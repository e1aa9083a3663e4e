/*
 * Turns an Android view tree into a tree of layout nodes whose cells carry monochrome images,
 * digit sequences, state-indexed image lists, circular status indicators and clock hands, and
 * measures such node trees. appendViewElements walks the views depth-first and picks a conversion
 * for each view type. It then copies the view's explicit width, height and LinearLayout margins
 * onto the node and adds the node to the caller's parent. Views are rendered by measuring, laying
 * out or drawing them into bitmaps, so their text, layout and inversion change as a side effect.
 * measure works on built nodes: it combines child sizes by the node's direction and cell sizes by
 * maximum, and the pixel dimensions read in the constructor bound text measurement.
 */
package com.velnenor.hostapp.swr30.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.c.d;
import com.google.c.q;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.proto.Component;
import com.velnenor.hostapp.swr30.proto.Config2;
import com.velnenor.hostapp.swr30.proto.DigitSequence;
import com.velnenor.hostapp.swr30.proto.DigitSequenceBuilder;
import com.velnenor.hostapp.swr30.proto.Flow;
import com.velnenor.hostapp.swr30.proto.Gravity;
import com.velnenor.hostapp.swr30.proto.LayoutNodeBuilder;
import com.velnenor.hostapp.swr30.proto.LayoutParams;
import com.velnenor.hostapp.swr30.proto.LayoutParamsBuilder;
import com.velnenor.hostapp.swr30.proto.Node;
import com.velnenor.hostapp.swr30.proto.Page;
import com.velnenor.hostapp.swr30.proto.Progress2;
import com.velnenor.hostapp.swr30.proto.Request2;
import com.velnenor.hostapp.swr30.proto.RequestBuilder;
import com.velnenor.hostapp.swr30.proto.Size;
import com.velnenor.hostapp.swr30.proto.StateKind;
import com.velnenor.hostapp.swr30.proto.Status3;
import com.velnenor.hostapp.swr30.utils.views.BlackAndWhiteImageView;
import com.velnenor.hostapp.widget.views.AnalogClockView;
import com.velnenor.hostapp.widget.views.NumberWidgetView;
import com.velnenor.hostapp.widget.views.ProgressView;
import com.velnenor.hostapp.widget.views.StateListView;
import com.velnenor.hostapp.widget.views.WidgetLayout;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;
import java.util.List;

public class WidgetRenderer {
    private static Class selfClass = WidgetRenderer.class;
    /**
     * width and height are pixel dimensions read from resources and truncated to int; they bound
     * text measurement in appendViewElements.
     */
    public final Context context;
    public final int width;
    public final int height;

    public WidgetRenderer(Context context) {
        this.context = context;
        this.width = (int) this.context.getResources().getDimension(R.dimen.screen_width_px);
        this.height = (int) this.context.getResources().getDimension(R.dimen.screen_height_px);
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, so the caller must
     * already have given the view a non-zero width and height, which Bitmap.createBitmap requires.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns the pixel size of a single cell. A page uses its own size, and a status cell uses a
     * fixed 116 by 116. A state list takes its largest width and its largest height separately, so
     * pages 40x10 and 20x30 give 40x30. Any other cell measures 0 by 0.
     */
    private static Point computeWidgetSize(Request2 request2) {
        Point point = new Point();
        if (request2.hasPage() && request2.page.hasSize()) {
            point.x = request2.page.size.width;
            point.y = request2.page.size.height;
            new StringBuilder("Widget.Image: ").append(point.toString());
        } else if (request2.hasStatus()) {
            point.x = point.y = 116;
            new StringBuilder("Widget.CircularProgress: ").append(point.toString());
        } else if (request2.hasConfig()) {
            for (Page page : request2.config.pages) {
                point.x = Math.max(point.x, page.size.width);
                point.y = Math.max(point.y, page.size.height);
            }
            new StringBuilder("Widget.ImageStateList. Max: ").append(point.toString());
        }
        return point;
    }

    /**
     * Builds a digit sequence for the state by adding each page's size and image data in list
     * order. A negative visibleDigitIndex leaves both the visible digit index and the start index
     * unset. Any index of 0 or more is set, together with a start index of 0.
     */
    private static DigitSequenceBuilder buildDigitSequence(StateKind state, List<Page> elements, int visibleDigitIndex) {
        DigitSequenceBuilder numberBuilder = DigitSequence.newBuilder().setState(state);
        if (visibleDigitIndex >= 0) {
            numberBuilder.setVisibleDigitIndex(visibleDigitIndex);
            numberBuilder.setStartIndex(0);
        }
        // Each page contributes its size and its image data.
        for (Page page : elements) {
            DigitSequenceBuilder sizedBuilder = numberBuilder.addSize(page.size);
            d data = page.data;
            // A page without image data aborts the whole sequence with a NullPointerException
            // instead of leaving a partial entry.
            if (data == null) {
                throw new NullPointerException();
            }
            sizedBuilder.ensureImagesIsMutable();
            sizedBuilder.extras.add(data);
        }
        return numberBuilder;
    }

    /**
     * Creates a cell holding a circular status indicator bound to the given state, with stroke
     * width 2, style 9 and diameter 110; computeWidgetSize measures such cells as 116 by 116.
     */
    private static RequestBuilder buildSourceElement(StateKind state) {
        int initialized = 1;
        RequestBuilder headerBuilder = Request2.newBuilder();
        Status3 status = Status3.newBuilder().setStrokeWidth(2).setStyle(9).setState(state).setDiameter(110).build();
        // A value of -1 means unchecked and is marked initialized and accepted, and 1 is accepted.
        // Any other value throws q before the cell is populated.
        byte memoized = status.memoizedIsInitialized;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = 0;
            }
        } else {
            status.memoizedIsInitialized = 1;
        }
        if (initialized == 0) {
            throw new q();
        }
        headerBuilder.status = status;
        // Presence bit 16 marks the status field as set.
        headerBuilder.bitField0 |= 16;
        return headerBuilder;
    }

    /**
     * Wraps the pages in a Config2 cell for the given state inside a new node; callers attach
     * visibility conditions and children to the returned builder.
     */
    private static LayoutNodeBuilder buildStateElement(StateKind state, List<Page> elements) {
        return Node.newBuilder().addCell(Request2.newBuilder().setConfig(Config2.newBuilder().setState(state).addAllPages(elements)));
    }

    /**
     * Converts one view, and for groups its whole subtree, into a node appended to parent. Types
     * are checked in the order ViewGroup, StateListView, ProgressView, AnalogClockView, then any
     * other view. Rendering branches measure, lay out or draw the view, so its text, layout and
     * inversion may differ afterwards.
     */
    public final void appendViewElements(View view, LayoutNodeBuilder parent) {
        Bitmap levelBitmap;
        LayoutNodeBuilder layoutNodeBuilder = Node.newBuilder();
        Object[] logArgs = {view.getClass().getSimpleName(), view.getX(), view.getY(), view.getWidth(), view.getHeight()};
        // 8 is View.GONE: such views and their subtrees emit no node at all, while invisible views
        // are still converted.
        if (view.getVisibility() == 8) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutParamsBuilder layoutParamsBuilder = LayoutParams.newBuilder();

            if (view instanceof WidgetLayout) {
                WidgetLayout widgetLayout = (WidgetLayout) view;
                layoutParamsBuilder.setGravity(widgetLayout.getGravity());
                // Orientation 0 (horizontal) maps to Flow.HORIZONTAL, and any other value maps to
                // Flow.VERTICAL.
                layoutParamsBuilder.setOrientation(widgetLayout.getOrientation() == 0 ? Flow.HORIZONTAL.value | 0 : Flow.VERTICAL.value | 0);
            }
            layoutNodeBuilder.setDimensionsBuilder(layoutParamsBuilder);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Children are added to this group's node in child order, so their order in the
                // tree matches the view order.
                appendViewElements(((ViewGroup) view).getChildAt(i), layoutNodeBuilder);
            }
        } else if (view instanceof StateListView) {
            StateKind stateKind = StateKind.fromValue(((StateListView) view).getStateType().value);
            StateListView stateListView = (StateListView) view;
            (new Object[1])[0] = stateKind.name();
            Drawable drawable = stateListView.getBackground();
            ArrayList<Page> arrayList = new ArrayList<>();

            // Pages come from one of three sources: each level of a LevelListDrawable background,
            // each text in the time text array, or a single rendering of the current text.
            if (drawable instanceof LevelListDrawable) {
                LevelListDrawable levelListDrawable = (LevelListDrawable) drawable;
                int level = 0;
                int numberOfStates = stateListView.getNumberOfStates();

                while (level < numberOfStates) {
                    // Selecting a level changes the drawable's current child, so each pass reads
                    // the bitmap for that level; levels run from 0 to getNumberOfStates() minus 1.
                    levelListDrawable.selectDrawable(level);
                    Drawable currentLevelDrawable = levelListDrawable.getCurrent();
                    if (currentLevelDrawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) currentLevelDrawable).getBitmap();

                        int paddingLeft = stateListView.getPaddingLeft();
                        int paddingTop = stateListView.getPaddingTop();
                        int paddingRight = stateListView.getPaddingRight();
                        int paddingBottom = stateListView.getPaddingBottom();
                        // Padding is baked into the image by copying the bitmap onto a white
                        // canvas offset by the left and top padding, so a 20x30 bitmap with
                        // padding 2 on every side becomes 24x34.
                        if (paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0) {
                            Bitmap paddedBitmap = Bitmap.createBitmap(paddingLeft + bitmap.getWidth() + paddingRight, paddingTop + bitmap.getHeight() + paddingBottom, bitmap.getConfig());
                            Canvas canvas = new Canvas(paddedBitmap);
                            canvas.drawARGB(255, 255, 255, 255);
                            canvas.drawBitmap(bitmap, paddingLeft, paddingTop, null);
                            levelBitmap = paddedBitmap;
                        } else {
                            levelBitmap = bitmap;
                        }

                        Object[] levelLogArgs = {level, levelBitmap.getWidth(), levelBitmap.getHeight()};

                        d monochromeBytes = d.a(BitmapConverter.toMonochromeBytes(levelBitmap));
                        arrayList.add(Page.newBuilder().setData(monochromeBytes).setSize(Size.newBuilder().setWidth(levelBitmap.getWidth()).setHeight(levelBitmap.getHeight())).build());
                    } else {
                        // A level whose drawable is not a BitmapDrawable adds no page, so the list
                        // has fewer pages than states and later pages move up one position.
                        new StringBuilder("Got non-bitmap from levelList on level: ").append(level).append("Class: ").append(currentLevelDrawable).append(" not supported.");
                    }
                    level++;
                }
            } else if (((StateListView) view).getTimeTextResArray() != null) {
                StateListView stateListView2 = (StateListView) view;
                CharSequence[] charSequenceArray = stateListView2.getTimeTextResArray();
                int length = charSequenceArray.length;

                for (int index = 0; index < length; index++) {
                    CharSequence charSequence = charSequenceArray[index];
                    stateListView2.setText(charSequence);
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Each text may take up to the
                    // view's max width or height when that is positive and smaller than the
                    // constructor's width or height, and otherwise up to those.
                    stateListView2.measure(View.MeasureSpec.makeMeasureSpec(stateListView2.getMaxWidth() > 0 ? Math.min(this.width, stateListView2.getMaxWidth()) : this.width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(stateListView2.getMaxHeight() > 0 ? Math.min(this.height, stateListView2.getMaxHeight()) : this.height, Integer.MIN_VALUE));
                    // Layout keeps the current left and top, so only the size changes to the
                    // measured size of this text.
                    stateListView2.layout(stateListView2.getLeft(), stateListView2.getTop(), stateListView2.getMeasuredWidth() + stateListView2.getLeft(), stateListView2.getMeasuredHeight() + stateListView2.getTop());
                    // Texts that measure to zero width or height are skipped, so the page list can
                    // be shorter than the text array.
                    if (stateListView2.getWidth() > 0 && stateListView2.getHeight() > 0) {
                        Bitmap textBitmap = captureView(stateListView2);
                        // With kerning, 4% of the width is cut off on each side of a "1".
                        if (charSequence.equals("1") && stateListView2.kerning) {
                            // A capture 50 px wide starts at x 2 and keeps a width of 46.
                            textBitmap = Bitmap.createBitmap(textBitmap, (int) (((double) textBitmap.getWidth()) * 0.04d), 0, textBitmap.getWidth() - ((int) (((double) textBitmap.getWidth()) * 0.08d)), textBitmap.getHeight());
                        }
                        Object[] textLogArgs = {index, charSequence, textBitmap.getWidth(), textBitmap.getHeight(), stateListView2.getMeasuredHeight()};
                        d monochromeBytes = d.a(BitmapConverter.toMonochromeBytes(textBitmap));
                        arrayList.add(Page.newBuilder().setData(monochromeBytes).setSize(Size.newBuilder().setWidth(textBitmap.getWidth()).setHeight(textBitmap.getHeight())).build());
                    }
                }
            } else {
                StateListView stateListView3 = (StateListView) view;
                // Measures against the full width and height, lays out at the origin and yields
                // one page for the current text.
                stateListView3.measure(View.MeasureSpec.makeMeasureSpec(this.width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(this.height, Integer.MIN_VALUE));
                stateListView3.layout(0, 0, stateListView3.getMeasuredWidth(), stateListView3.getMeasuredHeight());
                if (stateListView3.getWidth() > 0 && stateListView3.getHeight() > 0) {
                    Bitmap renderedBitmap = captureView(stateListView3);
                    Object[] textLogArgs = {stateListView3.getText(), renderedBitmap.getWidth(), renderedBitmap.getHeight(), stateListView3.getMeasuredHeight()};
                    d monochromeBytes = d.a(BitmapConverter.toMonochromeBytes(renderedBitmap));
                    arrayList.add(Page.newBuilder().setData(monochromeBytes).setSize(Size.newBuilder().setWidth(renderedBitmap.getWidth()).setHeight(renderedBitmap.getHeight())).build());
                }
            }

            // A NumberWidgetView becomes a digit sequence cell, and any other state list view
            // becomes a Config2 cell listing its pages for the state.
            RequestBuilder headerBuilder = Request2.newBuilder();
            if (view instanceof NumberWidgetView) {
                NumberWidgetView numberWidgetView = (NumberWidgetView) view;
                DigitSequenceBuilder nb = buildDigitSequence(stateKind, arrayList, numberWidgetView.getVisibleDigitIndex());
                DigitSequence digitSequence = nb.build();
                // The initialization check works as in buildSourceElement: -1 is marked and
                // accepted, 1 is accepted, and any other value throws q.
                byte memoized = digitSequence.memoizedIsInitialized;
                int initialized;
                if (memoized != -1) {
                    initialized = memoized == 1 ? 1 : 0;
                } else {
                    digitSequence.memoizedIsInitialized = 1;
                    initialized = 1;
                }
                if (initialized == 0) {
                    throw new q();
                } else {
                    headerBuilder.summary = digitSequence;
                    // Presence bit 4 marks the digit sequence field as set.
                    headerBuilder.bitField0 |= 4;
                }
            } else {
                headerBuilder.setConfig(Config2.newBuilder().setState(stateKind).addAllPages(arrayList));
            }
            // A new node replaces the empty one created at the start of the method and holds just
            // this single cell.
            layoutNodeBuilder = Node.newBuilder().addCell(headerBuilder);
        } else if (view instanceof ProgressView) {
            // Activity icons shown while no goal is set and the device is not charging.
            LayoutNodeBuilder idle = buildStateElement(StateKind.ACTIVITY_CURRENT, loadBitmapElements(new int[]{R.drawable.activity_idle_no_lifelog, R.drawable.activity_idle_no_lifelog, R.drawable.activity_walking_no_lifelog, R.drawable.activity_running_no_lifelog, R.drawable.activity_sleeping_no_lifelog, R.drawable.activity_sleeping_no_lifelog}))
                    .addWidget(Component.newBuilder().setState(StateKind.GOAL_CURRENT).setEqualTo(0))
                    .addWidget(Component.newBuilder().setState(StateKind.DEVICE_CHARGING).setEqualTo(0));
            // Activity icons with the goal progress, shown while a goal is set and the device is not charging.
            LayoutNodeBuilder visibleElement = buildStateElement(StateKind.ACTIVITY_CURRENT, loadBitmapElements(new int[]{R.drawable.activity_idle, R.drawable.activity_idle, R.drawable.activity_walking, R.drawable.activity_running, R.drawable.activity_sleeping, R.drawable.activity_sleeping}))
                    .setDimensionsBuilder(LayoutParams.newBuilder().setGravity(Gravity.CENTER.value))
                    .addChild(Node.newBuilder().addCell(Request2.newBuilder().setPage(loadBitmapElement(R.drawable.goal_completed_progress))).addWidget(Component.newBuilder().setState(StateKind.ACTIVITY_PROGRESS_CURRENT).setEqualToState(StateKind.GOAL_CURRENT).setGreaterThanState(StateKind.GOAL_CURRENT)))
                    .addChild(Node.newBuilder().addCell(buildSourceElement(StateKind.ACTIVITY_PROGRESS_CURRENT)).addWidget(Component.newBuilder().setState(StateKind.ACTIVITY_PROGRESS_CURRENT).setLessThanState(StateKind.GOAL_CURRENT)))
                    .addWidget(Component.newBuilder().setState(StateKind.GOAL_CURRENT).setNotEqualTo(0))
                    .addWidget(Component.newBuilder().setState(StateKind.DEVICE_CHARGING).setEqualTo(0));
            // Charging flash and battery level, shown while the device is charging.
            LayoutNodeBuilder charging = Node.newBuilder().setDimensionsBuilder(LayoutParams.newBuilder().setGravity(Gravity.CENTER.value)).addCell(Request2.newBuilder().setPage(loadBitmapElement(R.drawable.charging_flash))).addCell(buildSourceElement(StateKind.DEVICE_BATTERY)).addWidget(Component.newBuilder().setState(StateKind.DEVICE_CHARGING).setNotEqualTo(0));
            // The three children sit in one centered node, and their conditions cover disjoint
            // cases: charging non-zero, charging zero with goal zero, or charging zero with goal
            // non-zero. Inside the goal branch, the completed image and the progress ring split on
            // whether progress is at least the goal or below it.
            layoutNodeBuilder = Node.newBuilder().setDimensionsBuilder(LayoutParams.newBuilder().setGravity(Gravity.CENTER.value)).addChild(idle).addChild(visibleElement).addChild(charging);
        } else if (view instanceof AnalogClockView) {
            // The dial image is captured at the view's laid-out size, and its width also sets the
            // hand lengths below.
            Bitmap clockBitmap = captureView(view);
            d monochromeBytes = d.a(BitmapConverter.toMonochromeBytes(clockBitmap));
            LayoutNodeBuilder pageBuilder = Node.newBuilder().setDimensionsBuilder(LayoutParams.newBuilder().setGravity(Gravity.CENTER.value)).addCell(Request2.newBuilder().setPage(Page.newBuilder().setData(monochromeBytes).setSize(Size.newBuilder().setWidth(clockBitmap.getWidth()).setHeight(clockBitmap.getHeight()))));
            // Hands are half and four fifths of the dial's radius long.
            pageBuilder.addCell(Request2.newBuilder().setProgress(Progress2.newBuilder().setState(StateKind.TIME_MINUTE_OF_DAY_720).setStrokeWidth(4).setLength((int) Math.round((double) (clockBitmap.getWidth() / 2) * 0.5d))));
            // Half the width is computed in integer math first. A 121 px dial gives radius 60, so
            // the TIME_MINUTE_OF_DAY_720 hand is 30 long and the TIME_MINUTE hand 48.
            pageBuilder.addCell(Request2.newBuilder().setProgress(Progress2.newBuilder().setState(StateKind.TIME_MINUTE).setStrokeWidth(4).setLength((int) Math.round((double) (clockBitmap.getWidth() / 2) * 0.8d))));
            layoutNodeBuilder = pageBuilder;
        } else {
            // Inversion is set before the capture below, so the captured image reflects the
            // current theme.
            if (view instanceof BlackAndWhiteImageView) {
                ((BlackAndWhiteImageView) view).setInverted(!((AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", this.context)).isLightTheme());
            }
            // A view with zero width or height gets no image cell, but it is still attached below
            // as an empty node with its size and margins.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap imageBitmap = captureView(view);
                d monochromeBytes = d.a(BitmapConverter.toMonochromeBytes(imageBitmap));
                layoutNodeBuilder.addCell(Request2.newBuilder().setPage(Page.newBuilder().setData(monochromeBytes).setSize(Size.newBuilder().setWidth(imageBitmap.getWidth()).setHeight(imageBitmap.getHeight()))));
            }
        }

        if (layoutNodeBuilder != null) {
            LayoutParamsBuilder nodeParamsBuilder = LayoutParams.newBuilder();
            // -2 is WRAP_CONTENT, which leaves the size unset; -1 (MATCH_PARENT) and fixed pixel
            // sizes are copied as given.
            if (view.getLayoutParams().width != -2) {
                nodeParamsBuilder.setWidth(view.getLayoutParams().width);
            }
            if (view.getLayoutParams().height != -2) {
                nodeParamsBuilder.setHeight(view.getLayoutParams().height);
            }
            // Margins are copied only from LinearLayout parameters; other layout parameter types
            // contribute size alone.
            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                nodeParamsBuilder.setMarginLeft(layoutParams.leftMargin).setMarginTop(layoutParams.topMargin).setMarginRight(layoutParams.rightMargin).setMarginBottom(layoutParams.bottomMargin).build();
            }
            layoutNodeBuilder.setDimensions(nodeParamsBuilder.build());
            // The node is added to the parent only after its own children and dimensions are
            // complete.
            parent.addChild(layoutNodeBuilder);
        }
    }

    /**
     * Decodes a drawable resource and builds a Page with its size and monochrome bytes. The bitmap
     * is recycled only after the Page is built, since building reads its width, height and pixels.
     */
    private Page loadBitmapElement(int resourceId) {
        Bitmap decodeResource = BitmapFactory.decodeResource(this.context.getResources(), resourceId);
        Page build = Page.newBuilder().setSize(Size.newBuilder().setWidth(decodeResource.getWidth()).setHeight(decodeResource.getHeight())).setData(d.a(BitmapConverter.toMonochromeBytes(decodeResource))).build();
        decodeResource.recycle();
        return build;
    }

    /**
     * Reads exactly the first six ids: a shorter array throws ArrayIndexOutOfBoundsException, and
     * extra ids are ignored.
     */
    private List<Page> loadBitmapElements(int[] id) {
        ArrayList<Page> arrayList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            arrayList.add(loadBitmapElement(id[i]));
        }
        return arrayList;
    }

    /**
     * Computes the pixel size of a built node. A node with children measures only its children;
     * otherwise a node with cells measures its cells, and an empty node stays 0 by 0. The metadata
     * minimum width and height then act as floors.
     */
    public final Point measure(Node node) {
        Point size;
        Point point = new Point();
        if (node.getChildCount() > 0) {
            // Orientation 1 places children side by side, 2 stacks them vertically, otherwise they overlap.
            int direction = 0;
            if (node.hasMetadata()) {
                // The direction comes from the metadata's weight field; without metadata, children
                // overlap.
                direction = node.metadata.weight;
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                Point childSize = measure(node.children.get(i));
                if (direction == 0) {
                    point.x = Math.max(point.x, childSize.x);
                    point.y = Math.max(point.y, childSize.y);
                } else if (direction == 1) {
                    // Side by side, widths add and the height is the tallest, so children 30x10
                    // and 20x15 give 50x15. Direction 0 gives 30x15 and direction 2 gives 30x25.
                    point.offset(childSize.x, 0);
                    point.y = Math.max(point.y, childSize.y);
                } else if (direction == 2) {
                    point.offset(0, childSize.y);
                    point.x = Math.max(point.x, childSize.x);
                }
            }
            size = point;
        } else if (node.getAttributeCount() > 0) {
            size = point;
            // Cells overlap, so width and height are each the largest over all cells.
            for (int i = 0; i < node.getAttributeCount(); i++) {
                Point cellSize = computeWidgetSize(node.attributes.get(i));
                size.x = Math.max(size.x, cellSize.x);
                size.y = Math.max(size.y, cellSize.y);
            }
        } else {
            size = point;
        }
        if (node.hasMetadata()) {
            // Minimums only raise the size: a 50x15 node with minimum width 64 and minimum height
            // 0 becomes 64x15.
            size.x = Math.max(size.x, node.metadata.minWidth);
            size.y = Math.max(size.y, node.metadata.minHeight);
            new StringBuilder("Element has size.").append(size);
        }
        new StringBuilder("Returning point: ").append(size.toString());
        return size;
    }
}
