package com.velnenor.hostapp.a3watchfaces;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.velnenor.hostapp.res.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resource ids the code writes as numbers name the resources they are meant for. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void numericIdsResolveToTheResourcesTheyName() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.velnenor.hostapp.swr30:layout/watch_face_analog",
                resources.getResourceName(WatchFaceLayoutIds.watch_face_analog));
        assertEquals("com.velnenor.hostapp.swr30:string/notification_action_block",
                resources.getResourceName(StringResources.notification_action_block));
        // Inlined into callers at compile time, so R must give the same number.
        assertEquals(com.velnenor.hostapp.swr30.R.string.error_executing_debug,
                StringResources.error_executing_debug);
    }
}
