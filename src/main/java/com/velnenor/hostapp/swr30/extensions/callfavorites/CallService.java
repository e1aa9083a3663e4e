/*
 * An empty subclass; all of the service's behaviour comes from ExtensionService.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import com.velnenor.smartwear.extension.ExtensionService;

public class CallService extends ExtensionService {
}
