/*
 * Plain mutable data holders that Gson fills from the server's JSON replies, one top-level type
 * per request class. Root, Channel and ChannelList carry JsonLink entries, a Channel also groups
 * links under titled JsonListLink entries, and a JsonList holds ordered JsonItems that each point
 * onward through their own links.
 */
package com.velnenor.hostapp.appstore.client.domain;

import java.util.ArrayList;
import java.util.List;

public final class ServerModel {

    /** A reference to a JSON-list. */
    public final static class JsonListLink {

        public String title;

        /**
         * Starts as an empty list, which stays in place when the parsed JSON has no such key.
         */
        public List<JsonLink> links = new ArrayList<ServerModel.JsonLink>();
    }

    /** A link to a JSON-object. */
    public final static class JsonLink {

        public String id;

        public String href;

        public String rel;
    }

    /** A list of JSON-items, with an order-index. */
    public final static class JsonList {

        public int order;

        public String title;

        public List<JsonItem> items = new ArrayList<ServerModel.JsonItem>();
    }

    /** A single JSON-item, contains links to JSON. */
    public final static class JsonItem {

        public String title;

        public List<JsonLink> links = new ArrayList<ServerModel.JsonLink>();
    }

    public final static class Root {

        public List<JsonLink> links = new ArrayList<JsonLink>();
    }

    public final static class Channel {

        public List<JsonLink> links = new ArrayList<JsonLink>();

        public List<JsonListLink> lists = new ArrayList<JsonListLink>();
    }

    public final static class ChannelList {

        public List<JsonLink> links = new ArrayList<JsonLink>();
    }
}
