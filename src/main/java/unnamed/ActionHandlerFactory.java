/*
 * Lazily builds and caches one anomaly action handler per action value, handing each the context,
 * client wrapper, account id and gating settings given to the constructor. getHandler switches on
 * the action's ordinal. Ordinals 1 to 3 create handlers that receive every setting, and ordinal 4
 * creates a bugreport handler with only context, client and account. Any other ordinal logs a
 * warning and returns null without caching anything. Repeated calls for the same action return the
 * same instance.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import android.util.ArrayMap;

public final class ActionHandlerFactory {
   private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/action/ActionHandlerFactory");
   private final Context context;
   private final ClientWrapper helper;
   private final String accountId;
   /**
    * Keyed by the action itself; the initial capacity of 4 matches the four ordinals that create a
    * handler.
    */
   public final Map handlers;
   private final boolean mittdMeet;
   private final int minBatteryLevel;

   public ActionHandlerFactory(Context context, ClientWrapper helper, String accountId, boolean mittdMeet, int minBatteryLevel) {
      this.context = context;
      this.helper = helper;
      this.accountId = accountId;
      this.mittdMeet = mittdMeet;
      this.minBatteryLevel = minBatteryLevel;
      this.handlers = new ArrayMap(4);
   }

   public final AnomalyActionHandler getHandler(AppAction action) {
      // Throws NullPointerException for a null action before the map is consulted.
      action.getClass();
      if (!this.handlers.containsKey(action)) {
         // Handlers are created lazily and cached per action type.
         switch (action.ordinal()) {
            default:
               ((LoggingApi) logger.atWarning()
                     .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/action/ActionHandlerFactory", "getHandler", 58, "ActionHandlerFactory.kt"))
                  .log("Unsupported action type: %s", action.name());
               return null;
            case 1:
               this.handlers
                  .put(action, new ForceStopPackagesHandler(this.context, this.helper, this.accountId, this.mittdMeet, this.minBatteryLevel));
               break;
            case 2:
               this.handlers
                  .put(action, new KillBackgroundProcessHandler(this.context, this.helper, this.accountId, this.mittdMeet, this.minBatteryLevel));
               break;
            case 3:
               this.handlers
                  .put(action, new MitigateOptimizationModeHandler(this.context, this.helper, this.accountId, this.mittdMeet, this.minBatteryLevel));
               break;
            case 4:
               this.handlers.put(action, new SendBugreportHandler(this.context, this.helper, this.accountId));
         }
      }

      Object handler = this.handlers.get(action);
      // A stored value that is not an AnomalyActionHandler yields null rather than a
      // ClassCastException.
      if (!(handler instanceof AnomalyActionHandler)) {
         handler = null;
      }

      return (AnomalyActionHandler) handler;
   }
}
