/*
 * Dagger Provider that builds the object chosen by providerId, using the one wrapped provider as
 * its source of a Context, database, client, coroutine context or other input. Each get call
 * builds or fetches anew, and nothing is cached here. The wrapped provider's type must suit the
 * id, since each case casts it and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.batteryevent.database.BatteryEventDatabase;

import dagger.internal.Provider;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class ServiceFactory implements Provider {
   /**
    * Ids 0 to 19 pick a case; any other value, negative ones included, falls to the default
    * branch.
    */
   private final int providerId;
   private final Provider provider;

   public ServiceFactory(Provider provider, int providerId) {
      this.providerId = providerId;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      Object result;
      switch (this.providerId) {
         case 0: {
            ((ContextProvider) this.provider).getContext();
            result = new CameraPredictionProcessor();
            break;
         }
         case 1: {
            Context context = ((ContextProvider) this.provider).getContext();
            result = new ShutdownModeActionHandler(context);
            break;
         }
         case 2: {
            ThermalHistoryDataManager dataManager = ((ThermalHistoryManagerProvider) this.provider).get();
            result = new ThermalHistoryResetter(dataManager);
            break;
         }
         case 3: {
            Context context = ((ContextProvider) this.provider).getContext();
            result = new NotificationPlanner(context);
            break;
         }
         case 4: {
            Context context = ((ContextProvider) this.provider).getContext();
            Object clientLog = BatteryEventClient.LOG;
            TaskDispatcher defaultDispatcher = SchedulerFactories.DEFAULT;
            // The client gets its own new scope on the DispatcherPool context, together with the
            // system clock.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(DispatcherPool.INSTANCE.toContext());
            Clock clock = Clock.SYSTEM;
            result = new BatteryEventClient(context, scope, clock);
            break;
         }
         case 5: {
            // Cases 5, 7 and 8 expect the provider to yield the battery event database and return
            // one DAO from it; getClass throws NullPointerException if the database or DAO is
            // null.
            BatteryEventDatabase database = (BatteryEventDatabase) this.provider.get();
            database.getClass();
            EventDao eventDao = database.getEventDao();
            eventDao.getClass();
            result = eventDao;
            break;
         }
         case 6: {
            // Opens battery_event.db through Room; with destructive fallback, a version that has
            // no migration path drops and recreates the tables, losing stored events instead of
            // failing.
            RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(((ContextProvider) this.provider).getContext(), BatteryEventDatabase.class, "battery_event.db");
            builder.fallbackToDestructiveMigration();
            BatteryEventDatabase database = (BatteryEventDatabase) builder.build();
            database.getClass();
            result = database;
            break;
         }
         case 7: {
            BatteryEventDatabase database = (BatteryEventDatabase) this.provider.get();
            database.getClass();
            EventSourceDao eventSourceDao = database.getEventSourceDao();
            eventSourceDao.getClass();
            result = eventSourceDao;
            break;
         }
         case 8: {
            BatteryEventDatabase database = (BatteryEventDatabase) this.provider.get();
            database.getClass();
            EventRecordDao eventRecordDao = database.getEventRecordDao();
            eventRecordDao.getClass();
            result = eventRecordDao;
            break;
         }
         case 9: {
            List clients = (List) this.provider.get();
            result = new ClientWrapper(clients);
            break;
         }
         case 10: {
            Provider wrapped = this.provider;
            // Cases 10 and 12 wrap the provider object itself, not a value from it, and
            // requireNonNull throws if it is null.
            result = new Wrapper((Object) Objects.requireNonNull(wrapped), (char[]) null);
            break;
         }
         case 11: {
            // getClass rejects a null holder with NullPointerException.
            ServiceHolder holder = ServiceHolders.create(((ContextProvider) this.provider).getContext());
            holder.getClass();
            result = holder;
            break;
         }
         case 12: {
            Provider wrapped = this.provider;
            result = new Wrapper((Object) Objects.requireNonNull(wrapped), (char[]) null);
            break;
         }
         case 13: {
            // Cases 13 and 14, like 15 and 16, build the same kind of object from their provider.
            ApiClient client = (ApiClient) this.provider.get();
            client.getClass();
            result = new ApiWrapper(client);
            break;
         }
         case 14: {
            ApiClient client = (ApiClient) this.provider.get();
            client.getClass();
            result = new ApiWrapper(client);
            break;
         }
         case 15: {
            CoroutineContext coroutineContext = (CoroutineContext) this.provider.get();
            coroutineContext.getClass();
            // SupervisorJob lets one child coroutine fail without cancelling the scope or its
            // other children.
            result = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(SupervisorKt.SupervisorJob(null)));
            break;
         }
         case 16: {
            CoroutineContext coroutineContext = (CoroutineContext) this.provider.get();
            coroutineContext.getClass();
            result = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(SupervisorKt.SupervisorJob(null)));
            break;
         }
         case 17: {
            ServiceConnector connector = (ServiceConnector) this.provider.get();
            result = new GoogleAccountsProvider(connector);
            break;
         }
         case 18: {
            Context context = ((ContextProvider) this.provider).getContext();
            // The usage helper and map are set on the builder object before the context is
            // attached and the result is built.
            AppUsageUtil usageUtil = new AppUsageUtil(null);
            usageUtil.usageHelper = new UsageHelper(0);
            usageUtil.entries = new IndexedMap(0);
            UsageHelper.attachContext(context, usageUtil);
            result = UsageHelper.build(usageUtil);
            break;
         }
         case 19: {
            SettingsStore settingsStore = (SettingsStore) this.provider.get();
            result = new OptInSettingsReader(settingsStore);
            break;
         }
         default: {
            // Reached for any id not listed above.
            DynamicPowerBrainManager brainManager = (DynamicPowerBrainManager) this.provider.get();
            result = new PowerBrainCallbacks(brainManager);
         }
      }

      return result;
   }
}
