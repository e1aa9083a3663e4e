/*
 * Keeps the ordered stack of accessory screens and drives their lifecycle calls as screens enter
 * and leave it. push pauses the previous top before showing the new screen. remove and clear call
 * onDestroy on each screen they take out, then the onPushed or onRemoved hook with the stack size
 * afterwards. The stack is package-visible, so the screen tasks can peek at it and test it
 * directly.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Stack;

public class AccessoryScreenStack {
    final Stack<AccessoryScreen> screens = new Stack<>();

    /**
     * Throws EmptyStackException when no screen is on the stack, which is why callers here catch
     * it.
     */
    public final AccessoryScreen current() {
        return screens.peek();
    }

    public final AccessoryScreen push(AccessoryScreen screen) {
        // A screen already present, as judged by equals, is not pushed again and gets no onShow,
        // but it is still returned.
        if (!screens.contains(screen)) {
            // The old top gets pauseScreen before the new screen is added; an empty stack skips
            // this step.
            try {
                screens.peek().pauseScreen();
            } catch (EmptyStackException e) {
            }
            screens.push(screen);
            screen.onShow();
            onPushed(screen, screens.size());
        }

        return screen;
    }

    /**
     * Subclasses may override this to observe pushes; size counts the new screen, e.g. 1 after the
     * first push.
     */
    protected void onPushed(AccessoryScreen screen, int size) {
        Object[] debugParams = new Object[2];
        debugParams[0] = screen;
        debugParams[1] = Integer.valueOf(size);
    }

    /**
     * Matches by reference rather than equals, removes the first match from anywhere in the stack
     * and returns it, or returns null if it is absent. No screen is resumed here.
     */
    public final AccessoryScreen remove(AccessoryScreen screen) {
        try {
            for (Iterator<AccessoryScreen> it = screens.iterator(); it.hasNext();) {
                AccessoryScreen current = it.next();
                if (current == screen) {
                    it.remove();
                    current.onDestroy();
                    onRemoved(current, screens.size());
                    return current;
                }
            }
        } catch (EmptyStackException e) {
        }

        return null;
    }

    /**
     * Stack's iterator runs in index order from the bottom, so the oldest screens are destroyed
     * first and the size passed to onRemoved counts down to 0.
     */
    public final void clear() {
        try {
            for (Iterator<AccessoryScreen> it = screens.iterator(); it.hasNext();) {
                AccessoryScreen screen = it.next();
                it.remove();
                screen.onDestroy();
                onRemoved(screen, screens.size());
            }
        } catch (EmptyStackException e) {
        }
    }

    protected void onRemoved(AccessoryScreen screen, int size) {
        Object[] debugParams = new Object[2];
        debugParams[0] = screen;
        debugParams[1] = Integer.valueOf(size);
    }
}
