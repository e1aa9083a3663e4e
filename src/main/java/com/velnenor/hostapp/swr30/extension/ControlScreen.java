/*
 * Screen for one control, holding its descriptor, three icon variants and a lifecycle state that
 * moves from IDLE through STARTED, RESUMED and PAUSED and back to IDLE. Each icon setter hashes
 * the panel-converted bitmap and notifies observers with the matching ControlSlot only when the
 * hash changed, so setting the same image again sends nothing. onShow, resumeScreen, pauseScreen
 * and onDestroy are final and check the state before calling the hooks onFirstEnter, onVisible,
 * onPaused and onReleased. buildInsertOperation turns the descriptor and the screen key into a row
 * for the extension data provider.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public abstract class ControlScreen extends AccessoryScreen {
    private static final Class TAG = ControlScreen.class;
    /**
     * Holds a ControlState constant; it starts at IDLE, and within this class only the final
     * lifecycle methods change it.
     */
    public int state;
    /**
     * Hash of the last accepted icon, where 0 means none or an empty bitmap; these hashes gate
     * notifications and take part in equals and hashCode.
     */
    private int iconHash;
    private int selectedIconHash;
    Drawable icon;
    Drawable selectedIcon;
    protected ControlDescriptor descriptor;
    /**
     * Each slot pairs this screen with a SlotType so observers know which image changed;
     * normalSlot is also sent when the descriptor is updated.
     */
    protected final ControlSlot normalSlot = new ControlSlot(this, SlotType.NORMAL);
    protected int activeIconHash;
    protected Drawable activeIcon;
    private final ControlSlot selectedSlot = new ControlSlot(this, SlotType.SELECTED);
    private final ControlSlot activeSlot = new ControlSlot(this, SlotType.ACTIVE);
    protected final MainThreadNotifier<ControlSlot> observers;

    public ControlScreen(ScreenId screenId, ControlDescriptor itemData) {
        super(screenId);
        this.state = ControlState.IDLE;
        this.descriptor = itemData;
        this.observers = new MainThreadNotifier<>();
    }

    /**
     * Returns null when the drawable cannot be turned into a bitmap, and otherwise returns PNG
     * bytes; the quality of 100 has no effect on lossless PNG.
     */
    static byte[] toPngBytes(Drawable drawable) {
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(256);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * A null icon, a null bitmap and a bitmap with zero width or height all hash to 0, the value
     * the fields start with. Setting such an icon on a fresh screen therefore changes nothing and
     * sends no notification.
     */
    private static int iconHash(Drawable icon) {
        if (icon != null) {
            Bitmap bitmap = BitmapUtils.drawableToBitmap(icon);
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                return Arrays.hashCode(BitmapConverter.toPanelBytes(bitmap));
            }
        }
        return 0;
    }

    public final ComponentName getComponentName() {
        return this.descriptor.getComponent();
    }

    /**
     * Create a ContentProviderOperation to insert this control into the database
     * @param position The position to add it at.
     * @return the insert operation
     */
    final ContentProviderOperation buildInsertOperation(int position) {
        ControlDescriptor d = this.descriptor;
        // Stores id as package_name and getName as name, plus position and the packed ScreenId as
        // app_id.
        ContentProviderOperation.Builder operation = ContentProviderOperation.newInsert(ExtensionDataProvider.contentUri);
        ContentValues values = new ContentValues();
        values.put("package_name", d.id);
        values.put("name", d.getName());
        operation.withValues(values);
        operation.withValue("position", Integer.valueOf(position));
        // key is the ScreenId inherited from AccessoryScreen, and toInt packs it, e.g. section
        // number 3 with instance 2 gives 0x30002.
        operation.withValue("app_id", Integer.valueOf(key.toInt()));
        return operation.build();
    }

    /**
     * Replaces the descriptor and always notifies with normalSlot, unlike the icon setters, which
     * notify only on a change.
     */
    public final void updateDescriptor(ControlDescriptor descriptor) {
        Object[] objArr = new Object[1];
        objArr[0] = descriptor.getLabel();
        this.descriptor = descriptor;
        this.observers.notifyListeners(this.normalSlot);
    }

    public final void addObserver(ExtensionCallback callback) {
        this.observers.addListener(callback);
    }

    public final String getPackageName() {
        return this.descriptor.getComponent().getPackageName();
    }

    /**
     * Notifies only when the hash differs, so a different Drawable with identical pixels leaves
     * the old icon object in place.
     */
    public final void setIcon(Drawable icon) {
        int hash = iconHash(icon);
        if (this.iconHash != hash) {
            this.icon = icon;
            this.iconHash = hash;
            this.observers.notifyListeners(this.normalSlot);
        }
    }

    public final void removeObserver(ExtensionCallback callback) {
        this.observers.removeListener(callback);
    }

    /**
     * Only the first show from IDLE moves to STARTED and calls onFirstEnter; a show in any other
     * state does nothing, and resuming is left to resumeScreen.
     */
    public final void onShow() {
        if (this.state == ControlState.IDLE) {
            this.state = ControlState.STARTED;
            onFirstEnter();
            return;
        }
    }

    public final void setSelectedIcon(Drawable icon) {
        int hash = iconHash(icon);
        if (this.selectedIconHash != hash) {
            this.selectedIcon = icon;
            this.selectedIconHash = hash;
            this.observers.notifyListeners(this.selectedSlot);
        }
    }

    public void onFirstEnter() {
    }

    /**
     * @param icon The new active icon to use
     */
    public final void setActiveIcon(Drawable icon) {
        int hash = iconHash(icon);
        if (this.activeIconHash != hash) {
            this.activeIcon = icon;
            this.activeIconHash = hash;
            this.observers.notifyListeners(this.activeSlot);
        }
    }

    /**
     * Accepts only STARTED or PAUSED, so a screen must be shown before it can resume, and a screen
     * that is already resumed does not get onVisible again.
     */
    public final void resumeScreen() {
        if (this.state == ControlState.STARTED || this.state == ControlState.PAUSED) {
            this.state = ControlState.RESUMED;
            onVisible();
        }
    }

    /**
     * Requires the same class, AccessoryScreen's own equals, equal hashes for the normal and
     * selected icons, and equal keys; the active icon hash is not compared.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        if (super.equals(obj)) {
            ControlScreen other = (ControlScreen) obj;

            if (this.iconHash != other.iconHash) {
                return false;
            }

            if (this.selectedIconHash != other.selectedIconHash) {
                return false;
            }
            if (!this.key.equals(other.key)) {
                z = false;
            }
            return z;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Called when the control enters the resumed state.
     */
    public void onVisible() {
    }

    /**
     * Only a RESUMED screen pauses, so when AccessoryScreenStack.push calls this on an old top
     * that never resumed, nothing happens.
     */
    public final void pauseScreen() {
        if (this.state == ControlState.RESUMED) {
            this.state = ControlState.PAUSED;
            onPaused();
        }
    }

    /**
     * Called when the control leaves the resumed state.
     */
    protected void onPaused() {
    }

    /**
     * Built from the same fields equals checks; e.g. a key hash of 7 with both icon hashes 0 gives
     * (7*31+0)*31+0 = 6727.
     */
    public int hashCode() {
        return ((this.key.hashCode() * 31) + this.iconHash) * 31 + this.selectedIconHash;
    }

    /**
     * Pausing first makes onPaused run before onReleased for a resumed screen. Any non-IDLE state
     * then returns to IDLE, so a second call does nothing.
     */
    public final void onDestroy() {
        if (this.state == ControlState.RESUMED) {
            pauseScreen();
        }
        if (this.state != ControlState.IDLE) {
            this.state = ControlState.IDLE;
            onReleased();
        }
    }

    public void onReleased() {
    }

    /**
     * Prefers the selected icon, then the descriptor's custom icon, then getDefaultIcon, which
     * itself prefers the icon set here over the descriptor default.
     */
    public final Drawable getIconForDisplay() {
        if (this.selectedIcon == null) {
            Drawable customIcon = this.descriptor.getCustomIcon();
            if (customIcon == null) {
                customIcon = getDefaultIcon();
            }
            return customIcon;
        }
        return this.selectedIcon;
    }

    public final Drawable getDefaultIcon() {
        return this.icon != null ? this.icon : this.descriptor.getDefaultIcon();
    }

    public final Drawable getActiveIcon() {
        return this.activeIcon;
    }

    public final String getTitle() {
        return this.descriptor.getName();
    }

    public final String getLabel() {
        return this.descriptor.getLabel();
    }

    public final ControlDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Static controls get order 0 and all others get 10.
     */
    public final int getOrder() {
        return isStatic() ? 0 : 10;
    }

    public boolean isStatic() {
        return false;
    }

    public String toString() {
        return String.format("%s: %s", this.descriptor, super.toString());
    }
}
