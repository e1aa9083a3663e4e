package com.velnenor.hostapp.notification;

import android.util.ArrayMap;

import java.util.Comparator;

/**
 * Orders entries by their position in the platform's ranking. Entries that are not both ranked,
 * or ranked alike, keep the cache's order.
 */
final class RankingComparator implements Comparator<NotificationEntry> {

    final NotificationCache cache;
    final ArrayMap<String, Integer> rankingOrder;

    RankingComparator(NotificationCache cache, ArrayMap<String, Integer> rankingOrder,
            byte unused) {
        this.cache = cache;
        this.rankingOrder = rankingOrder;
    }

    @Override
    public int compare(NotificationEntry a, NotificationEntry b) {
        Integer rankA = rankingOrder.get(a.key);
        Integer rankB = rankingOrder.get(b.key);
        if (rankA != null && rankB != null && !rankA.equals(rankB)) {
            return rankA.compareTo(rankB);
        }
        return cache.compare(a, b);
    }
}
