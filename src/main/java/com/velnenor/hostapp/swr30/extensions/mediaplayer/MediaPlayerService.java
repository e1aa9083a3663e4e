/*
 * Extends ExtensionService and adds no members, so it behaves as its superclass.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

import com.velnenor.smartwear.extension.ExtensionService;

public class MediaPlayerService extends ExtensionService {

}
