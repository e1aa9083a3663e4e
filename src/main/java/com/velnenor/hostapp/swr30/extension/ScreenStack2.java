package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Stack;

/**
 * The duplicate check in push uses equals, while remove matches by identity (==).
 */
public class ScreenStack2 {
    final Stack<ExtensionScreen2> screens = new Stack<>();

    public final ExtensionScreen2 current() {
        return screens.peek();
    }

    /**
     * Pushing a screen equal to one already present does nothing and returns the argument, not the
     * stored one.
     */
    public final ExtensionScreen2 push(ExtensionScreen2 screen) {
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

    protected void onPushed(ExtensionScreen2 screen, int size) {
        Object[] debugParams = new Object[2];
        debugParams[0] = screen;
        debugParams[1] = Integer.valueOf(size);
    }

    /**
     * Returns null when no entry is the same instance as the argument.
     */
    public final ExtensionScreen2 remove(ExtensionScreen2 screen) {
        try {
            for (Iterator<ExtensionScreen2> it = screens.iterator(); it.hasNext();) {
                ExtensionScreen2 current = it.next();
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

    public final void clear() {
        try {
            // Goes bottom to top and removes each screen before destroying it, so onRemoved sees
            // the shrinking size.
            for (Iterator<ExtensionScreen2> it = screens.iterator(); it.hasNext();) {
                ExtensionScreen2 screen = it.next();
                it.remove();
                screen.onDestroy();
                onRemoved(screen, screens.size());
            }
        } catch (EmptyStackException e) {
        }
    }

    protected void onRemoved(ExtensionScreen2 screen, int size) {
        Object[] debugParams = new Object[2];
        debugParams[0] = screen;
        debugParams[1] = Integer.valueOf(size);
    }
}
