/*
 * Keeps the fetched lists in static state shared across the process and calls every entry of its
 * listener list each time a list is added.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.velnenor.hostapp.appstore.client.domain.ServerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ListStore {
    private static List<ListListener> listeners = new ArrayList();
    /**
     * Starts as an immutable empty list, so calling addList before the first resetLists throws
     * UnsupportedOperationException.
     */
    private static List<ServerModel.JsonList> lists = Collections.emptyList();

    public static List<ServerModel.JsonList> getLists() {
        return lists;
    }

    public static void addList(ServerModel.JsonList paramJsonList) {
        // Drops lists with no items, and no listener hears about them.
        if (paramJsonList.items.isEmpty()) {
            return;
        }
        lists.add(paramJsonList);
        Iterator<ListListener> localIterator = listeners.iterator();
        while (localIterator.hasNext()) {
            localIterator.next().onListAdded();
        }
    }

    public static void resetLists(List<ServerModel.JsonListLink> paramList) {
        lists = new ArrayList(paramList.size());
    }

    public static boolean hasLists() {
        return (lists != null) && (!lists.isEmpty());
    }
}
