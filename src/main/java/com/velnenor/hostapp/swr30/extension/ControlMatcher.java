/*
 * Predicate that tests a ControlScreen, for callers that select controls by a condition.
 */
package com.velnenor.hostapp.swr30.extension;

public interface ControlMatcher {
    boolean matches(ControlScreen control);
}
