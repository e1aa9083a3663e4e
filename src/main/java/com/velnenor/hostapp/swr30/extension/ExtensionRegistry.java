package com.velnenor.hostapp.swr30.extension;

import java.util.List;

public interface ExtensionRegistry {

    void refresh();

    void addListener(ExtensionListener listener);

    List<ControlDescriptor> getExtensions();

    /**
     * ExtensionManager compares the first argument with the descriptor id and the second with
     * getName().
     */
    ControlDescriptor findExtension(String packageName, String extensionName);

    ExtensionInfo findServiceByPackage(String packageName);

    void removeListener(ExtensionListener listener);

    void setManuallyApproved(String packageName, String serviceName);
}
