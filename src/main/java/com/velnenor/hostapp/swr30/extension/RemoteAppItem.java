package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import com.velnenor.hostapp.swr30.proto.AppSection;

/**
 * Control item for remote apps.
 */
public final class RemoteAppItem extends ControlDescriptor {

    public final ExtensionInfo accessory;
    private final String title;
    private final String normalIconKey;
    private final String activeIconKey;

    /**
     * @param accessory
     *            the accessory information.
     * @param titleKey
     *            key to the key for this app section's main title in the
     *            accessory's resource pack.
     * @param normalIconKey
     *            The key to the resource containing this {@code AppSection}'s
     *            idle state icon.
     * @param activeIconKey
     *            The key to the resource containing this {@code AppSection}'s
     *            active state icon.
     * @param labelKey
     *            The key to the resource containing this {@code AppSection}'s
     *            label (subtitle).
     */
    public RemoteAppItem(ExtensionInfo accessory, String titleKey,
            String normalIconKey, String activeIconKey, String labelKey, boolean pushEnabled) {
        // The subtitle comes from labelKey and accessory.label is passed separately. The item's
        // package is the component's package.
        super(AppSection.REMOTE_APP,
                accessory.componentName.getPackageName(),
                accessory.resolveString(labelKey),
                accessory.label, pushEnabled, accessory.upgraded);
        this.accessory = accessory;
        // The title is resolved once here, while both icons are resolved again on every call.
        this.title = accessory.resolveString(titleKey);
        this.normalIconKey = normalIconKey;
        this.activeIconKey = activeIconKey;
    }

    @Override
    public final String getName() {
        return title;
    }

    @Override
    public final Drawable getIcon() {
        // This is the app's own icon from appSource, unlike the accessory-resource icons below.
        return accessory.appSource.getIcon();
    }

    @Override
    public final Drawable getDefaultIcon() {
        return accessory.resolveDrawable(normalIconKey);
    }

    @Override
    public final Drawable getCustomIcon() {
        return accessory.resolveDrawable(activeIconKey);
    }

    @Override
    public final ComponentName getComponent() {
        return accessory.componentName;
    }
}
