/*
 * Accessory screen that hosts its own stack of BaseScreens. Keys and gestures go to the base class
 * and then to the top screen. Pushing hides the old top and initializes the new one, showing it
 * only while the host is VISIBLE; removing the top shows the one beneath, and emptying the stack
 * destroys the host. Host visibility and pause are relayed to the top screen, and release tears
 * down every screen.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.Context;
import android.graphics.Bitmap;

import com.velnenor.hostapp.swr30.accessory.Accessory;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Stack;

/**
 * Extension that hosts a stack of screens; input is forwarded to the top screen.
 */
public class ScreenStack extends ActivityControlScreen {
    public final Stack<BaseScreen> screens = new Stack<>();

    public ScreenStack(
            Context context,
            Accessory connection,
            ScreenId key,
            ActivityExtension extension
    ) {
        super(context, connection, key, extension);
    }

    /**
     * Hides the top screen; does nothing on an empty stack.
     */
    private void pauseTop() {
        try {
            screens.peek().onHide();
        } catch (EmptyStackException e) {

        }
    }

    /**
     * Shows the top screen and schedules its refresh; does nothing when empty.
     */
    private void resumeTop() {
        try {
            BaseScreen screen = screens.peek();
            screen.onShow();
            screen.scheduleRefresh();
        } catch (EmptyStackException e) {

        }
    }

    /**
     * If src is on top, a replacing push swaps it out and shows dst when visible. Deeper down, src
     * is torn down and dst takes its slot, initialized but not shown since it is covered. Returns
     * null when src is absent or the stack is empty.
     */
    public final BaseScreen replaceScreen(BaseScreen src, BaseScreen dst) {
        try {
            if (screens.peek() == src) {
                pushScreen(dst, true);
                return dst;
            } else {
                int index = screens.indexOf(src);
                if (index >= 0) {
                    src.onViewDestroyed();
                    src.onDetachHost();
                    screens.set(index, dst);

                    dst.setHost(this);
                    dst.onInit();

                    return dst;
                }
            }
        } catch (EmptyStackException e) {

        }
        return null;
    }

    /**
     * Order matters: the old top is hidden before it may be popped and destroyed. With replacing,
     * the size stays the same, so onScreenPushed sees e.g. 2 before and after; otherwise it grows
     * by one.
     */
    public final BaseScreen pushScreen(BaseScreen screen, final boolean replacing) {
        pauseTop();

        if (replacing) {
            BaseScreen removed = screens.pop();
            removed.onViewDestroyed();
            removed.onDetachHost();
        }

        screens.push(screen);
        screen.setHost(this);
        screen.onInit();

        if (state == ControlState.VISIBLE) {
            resumeTop();
        }

        onScreenPushed(screen, screens.size());
        return screen;
    }

    /**
     * Hook called after every push with the new stack size; does nothing here.
     */
    public void onScreenPushed(BaseScreen screen, int size) {
    }

    @Override
    public final void onKeyEvent(KeyType keyType, PressType pressType) {
        super.onKeyEvent(keyType, pressType);
        try {
            screens.peek().onKeyEvent(keyType, pressType);
        } catch (EmptyStackException e) {

        }
    }

    @Override
    public final void onGesture(ClickType type) {
        super.onGesture(type);
        try {
            screens.peek().onTapGesture(type);
        } catch (EmptyStackException e) {

        }
    }

    public void onStackEmpty() {
        onDestroy();
    }

    /**
     * Removes the first identical entry. Only if it was the top is it hidden before removal and
     * the new top shown afterwards; removing the last screen calls onStackEmpty. An absent child
     * or an empty stack changes nothing.
     */
    public final void removeScreen(BaseScreen child) {
        try {
            boolean current = screens.peek() == child;
            for (Iterator<BaseScreen> it = screens.iterator(); it.hasNext(); ) {
                BaseScreen next = it.next();
                if (next == child) {
                    if (current) {
                        next.onHide();
                    }

                    it.remove();
                    next.onViewDestroyed();
                    next.onDetachHost();

                    if (current) {
                        resumeTop();
                    }


                    int size = screens.size();

                    if (size == 0) {
                        onStackEmpty();
                    }
                    break;
                }
            }
        } catch (EmptyStackException e) {

        }
    }

    public final Bitmap captureTopScreen() {
        try {
            return screens.peek().captureBitmap();
        } catch (EmptyStackException e) {

        }
        return null;
    }

    public final BaseScreen getTopScreen() {
        try {
            return screens.peek();
        } catch (EmptyStackException e) {

        }
        return null;
    }

    public final void removeTopScreen() {
        try {
            removeScreen(screens.peek());
        } catch (EmptyStackException e) {

        }
    }

    /**
     * Sets the host and initializes whichever screen is already on top.
     */
    @Override
    public void onFirstEnter() {
        super.onFirstEnter();
        try {
            BaseScreen peek = screens.peek();
            peek.setHost(this);
            peek.onInit();
        } catch (EmptyStackException e) {

        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        resumeTop();
    }

    @Override
    protected final void onPaused() {
        super.onPaused();
        pauseTop();
    }

    /**
     * Hides, pops and tears down screens from the top until the stack is empty; onStackEmpty is
     * not called here.
     */
    @Override
    public void onReleased() {
        super.onReleased();
        try {
            while (!screens.isEmpty()) {
                pauseTop();
                BaseScreen pop = screens.pop();
                pop.onViewDestroyed();
                pop.onDetachHost();
            }
        } catch (EmptyStackException e) {
        }
    }
}
