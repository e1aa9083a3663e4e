/*
 * Checks when ContentLoader calls onComplete: with a channel that has lists, only once the last
 * list has arrived from AppStoreServer; with an empty channel, at once. Each onComplete notes
 * ListStore's list count, so a one-entry result proves a single completion and shows what was
 * loaded at that moment.
 */
package com.velnenor.hostapp.appstore.client.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.network.RootRequest;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.swr30.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.AppStoreServer;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {

    /** The channel has one link of its own and two lists: loading ends with the second list. */
    @Test
    public void loadingCompletesOnceTheLastListHasArrived() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Volley's singleton and ListStore outlive earlier tests, so the old queue is stopped, the
        // instance cleared and rebuilt for this app, and the lists emptied before the server
        // starts.
        VolleySingleton.getInstance().queueHolder.queue.stop();
        ReflectionHelpers.setStaticField(VolleySingleton.class, "instance", null);
        VolleySingleton.initialize(app, 4 << 20);
        ListStore.resetLists(Collections.emptyList());
        AppStoreServer server = AppStoreServer.start(app);
        try {
            List<Integer> listsAtCompletion = new ArrayList<>();
            ContentLoader loader = startedLoader(listsAtCompletion);
            loader.requestQueue = VolleySingleton.getInstance().queueHolder;
            // The root answer goes to the loader's own rootListener, so the rest of the load runs
            // through the loader's code.
            loader.requestQueue.queue.add(new RootRequest(app.getString(R.string.server_uri),
                    loader.rootListener, loader.errorListener));

            assertTrue("timed out", StandInBand.idleUntil(() -> !loader.loading.get()));
            // Exactly [2]: one completion, after both lists were in ListStore; [1] or two entries
            // would mean an early or a repeated onComplete.
            assertEquals(Collections.singletonList(2), listsAtCompletion);
        } finally {
            server.stop();
        }
    }

    /** A channel without lists has no list response to wait for: loading ends with it. */
    @Test
    public void aChannelWithoutListsCompletesTheLoad() {
        List<Integer> listsAtCompletion = new ArrayList<>();
        ContentLoader loader = startedLoader(listsAtCompletion);
        // Called directly, with no network involved, so the load must already be complete when
        // this returns.
        loader.channelListener.onResponse(new ServerModel.Channel());

        assertFalse(loader.loading.get());
        assertEquals(Collections.singletonList(0), listsAtCompletion);
    }

    /** A loader as the manage extensions page starts it, noting the lists held at completion. */
    private static ContentLoader startedLoader(final List<Integer> listsAtCompletion) {
        ContentLoader loader = new ContentLoader();
        loader.callback = new LoaderCallback() {
            @Override
            public void onComplete() {
                listsAtCompletion.add(ListStore.getLists().size());
            }

            @Override
            public void onError() {
                throw new AssertionError("load failed");
            }
        };
        // Set as a started load would have it; both tests expect the loader to clear it on
        // completion.
        loader.loading.set(true);
        return loader;
    }
}
