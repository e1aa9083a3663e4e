/*
 * Builds the screen objects for controls. createScreen dispatches on the descriptor's subclass. A
 * remote app item becomes an ExtensionScreen that gets the service binder and has the message
 * handler attached as a listener. An activity extension goes through createControl, which picks a
 * notification screen or a plain activity screen from the section of a freshly created ScreenId.
 * The constructor's collaborators are shared by every screen the factory creates.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.Context;
import android.content.res.Resources;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.extension.installation.manifest.ExtensionControlInfo;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.hostapp.swr30.proto.AppSection;

public class ControlFactory {
   /**
    * The message handler is kept as the listener later attached to each ExtensionScreen, and the
    * binder is handed to those screens.
    */
   public ControlFactory(Context context, Accessory accessory, com.velnenor.hostapp.notification.NotificationRepository repo,
         AccessoryMessageHandler handler, ServiceBinder binder, ScreenIdFactory factory) {
      this.context = context;
      this.accessoryManager = accessory;
      this.notificationManager = repo;
      this.kinds = handler;
      this.registry = binder;
      this.idFactory = factory;
   }

   public static RemoteAppItem createFromInstallation(ExtensionInfo extensionInfo, ExtensionControlInfo controlInfo) {
      // the resolved name is discarded
      resolveString(extensionInfo.getResources(), controlInfo.name);
      return new RemoteAppItem(extensionInfo,controlInfo.name,controlInfo.previewImage,controlInfo.startImage,controlInfo.label,controlInfo.singleInstance);
   }
   
   private static String resolveString(Resources res, String value){
      String s = null;
      try {
         if(value.startsWith("@")){
            s = res.getString(Integer.parseInt(value.substring(1)));
         }else{
            s = value;
         }
      }catch(Exception e){
         // the resource reference could not be resolved
         s = null;
      }
      return s;
   }
   
   /**
    * NOTIFICATIONS and REMOTE_APP get notification-list controls; every other section gets a plain
    * ActivityControlScreen.
    */
   public final ActivityControlScreen createControl(ScreenId screen,
         ActivityExtension activityExtension) {
      // The choice reads the section from the ScreenId passed in, not from the descriptor.
      ActivityControlScreen control;
      if (screen.type == AppSection.NOTIFICATIONS) {
         new StringBuilder("Creating NotificationsControl: ").append(screen);
         control = new NotificationsExtension(this.context, this.notificationManager, this.accessoryManager, screen, activityExtension);
      } else if (screen.type == AppSection.REMOTE_APP) {
         new StringBuilder("Remote app. Creating (history) NotificationsControl: ").append(screen);
         control = new NotificationExtension(this.context, this.notificationManager, this.accessoryManager, screen, activityExtension);
      } else {
         new StringBuilder("Creating HostAppControl: ").append(screen);
         control = new ActivityControlScreen(this.context, this.accessoryManager, screen, activityExtension);
      }
      return control;
   }

   /**
    * Returns null for descriptors that are neither RemoteAppItem nor ActivityExtension. Each call
    * that builds a screen asks the id factory for a new ScreenId for the descriptor's kind.
    */
   public final ControlScreen createScreen(ControlDescriptor descriptor) {
      ControlScreen control;
      if (descriptor instanceof RemoteAppItem) {
         RemoteAppItem remoteAppItem = (RemoteAppItem) descriptor;
         ScreenId idAssistant = this.idFactory.createId(descriptor.kind);
         control = new ExtensionScreen(remoteAppItem, this.registry, idAssistant);
         ControlScreen controlScreen = control;
         ((ExtensionScreen) controlScreen).addListener(this.kinds);
         control = controlScreen;
      } else if (descriptor instanceof ActivityExtension) {
         control = createControl(this.idFactory.createId(descriptor.kind), (ActivityExtension) descriptor);
      } else {
         StringBuilder s = new StringBuilder();
         s.append("Screen not added for control: ");
         s.append(descriptor.getLabel());
         s.append(". Control of wrong type");
         control = null;
      }
      return control;
   }


   /**
    * Declared as an ExtensionEventListener; the constructor fills it with the message handler.
    */
   ExtensionEventListener kinds;
   ServiceBinder registry;
   private ScreenIdFactory idFactory;
   private final Context context;
   private final com.velnenor.hostapp.swr30.accessory.Accessory accessoryManager;
   private final com.velnenor.hostapp.notification.NotificationRepository notificationManager;
   private static final Class<ControlFactory> TAG = ControlFactory.class;

}
