package com.velnenor.hostapp.swr30.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.widget.WatchFaceUpdater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.band.FaceLayout;
import standin.band.StandInBand;

/** How the views of a face become the band's layout nodes (the band draws clocks and rings itself). */
@RunWith(RobolectricTestRunner.class)
public class WidgetRendererTest {

    private static final int PAGE = 10;
    private static final int HAND = 40;

    private final Application app = RuntimeEnvironment.getApplication();
    private ScreenManager screens;
    private StandInBand band;

    @Before
    public void connect() {
        screens = (ScreenManager) app.getSystemService("SCREEN_CONTROLLER_SERVICE");
        band = StandInBand.connect(app);
    }

    @After
    public void closeLink() {
        band.shutdown();
    }

    @Test
    public void anAnalogClockIsItsDialAndTwoHandsOfHalfAndFourFifthsOfTheRadius() {
        FaceLayout.Cell[] clock = nodeWith(HAND, select(2)).cells.toArray(new FaceLayout.Cell[0]);

        assertEquals(3, clock.length);
        assertEquals(PAGE, clock[0].kind);
        assertArrayEquals(new int[] {116, 116}, clock[0].sizes.get(0));
        // hour hand on the minute of a 12 h dial (211), minute hand on the minute (201)
        assertEquals(Arrays.asList(211, 201), Arrays.asList(clock[1].state, clock[2].state));
        assertArrayEquals(new int[] {4, 29}, clock[1].sizes.get(0));
        assertArrayEquals(new int[] {4, 46}, clock[2].sizes.get(0));
    }

    @Test
    public void activityProgressIsIconsForNoGoalIconsWithGoalAndRingAndAChargingBatteryRing() {
        // the digital date face in its activity style
        ((WatchFaceUpdater) app.getSystemService("WATCH_FACE_SERVICE")).widgets.get(3).progressVisible = true;
        List<String> nodes = new ArrayList<>();
        for (FaceLayout node : select(3).nodes()) {
            nodes.add(describe(node));
        }
        // three overlapping parts: the activity icon while no goal is set; the icon with the goal
        // reached image or the progress ring; while charging, the flash and the battery ring (1)
        assertTrue(nodes.contains("[11:300x6] [11:300x6 [10:0x1] [30:301x0]] [10:0x1 30:1x0]"));
    }

    private FaceLayout select(int face) {
        int from = band.received().size();
        screens.selectWatchFace(face);
        return FaceLayout.of(FaceLayout.awaitFace(band, from));
    }

    private static FaceLayout nodeWith(int kind, FaceLayout layout) {
        for (FaceLayout node : layout.nodes()) {
            for (FaceLayout.Cell cell : node.cells) {
                if (cell.kind == kind) {
                    return node;
                }
            }
        }
        throw new AssertionError("no cell " + kind);
    }

    /** "kind:state x pages" per cell, children in brackets. */
    private static String describe(FaceLayout node) {
        List<String> parts = new ArrayList<>();
        for (FaceLayout.Cell cell : node.cells) {
            parts.add(cell.kind + ":" + cell.state + "x" + cell.images.size());
        }
        for (FaceLayout child : node.children) {
            parts.add("[" + describe(child) + "]");
        }
        return String.join(" ", parts);
    }
}
