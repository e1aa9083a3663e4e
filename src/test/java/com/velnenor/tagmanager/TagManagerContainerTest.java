/*
 * Starts the app, whose analytics tracker sets up the tag manager, and waits until the tag manager
 * is initialised. It then reads the container's exception row limits, 50 and 5, and a period of
 * 1800 from another part of the library.
 */
package com.velnenor.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.d.a;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class TagManagerContainerTest {

    @Test
    public void theContainerIsTheDefaultOneReadFromTheRawResource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start configures the tag manager (through the analytics tracker).
        assertNotNull(SystemServices.getSystemService("swap_feature_analytics", app));
        TagManagerInstance tagManager = TagManagerInstance.getInstance(app);
        // No container server here: the fetch fails and the default container is used.
        assertTrue(StandInBand.idleUntil(() -> tagManager.initialized));
        a container = tagManager.getContainer().c();
        assertTrue(container.a());
        // The L suffix matters: assertEquals compares with equals, so the container must return a
        // Long here, not an Integer.
        assertEquals(50L, container.a("gagtm-exceptionMaxTraversedRows"));
        assertEquals(5L, container.a("gagtm-exceptionMaxReportedRows"));
        assertEquals(1800, com.google.android.gms.b.c.a(app).d.period());
    }
}
