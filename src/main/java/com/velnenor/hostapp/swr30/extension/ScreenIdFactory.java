/*
 * Source of new ScreenIds for a section; ControlFactory calls it for each screen it creates.
 */
package com.velnenor.hostapp.swr30.extension;

import com.velnenor.hostapp.swr30.proto.AppSection;

public interface ScreenIdFactory {
    ScreenId createId(AppSection screen);
}
