/*
 * Keeps the application context and three values computed lazily by TaskRunner codes 16, 17 and
 * 18: buckets, the restricted package list and the PowerManager. Each is computed on first access
 * and then reused. The static extractRestrictedKeys filters a map's entries, maps the survivors
 * and collects them into a new set.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RestrictedBucketManager {
   public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager");
   public final Context appContext;
   public final Lazy lazyBuckets;
   private final Lazy lazyRestrictedPackages;
   private final Lazy lazyPowerManager;

   static {
      int unusedSize = ListDefaults.DEFAULT_SIZE;
      SourceRegistry.INSTANCE.getClass();
      PolicyRegistry.INSTANCE.getClass();
   }

   /**
    * The byte array is ignored; the lazy values receive the caller's context as passed, while
    * appContext stores its application context.
    */
   public RestrictedBucketManager(Context context, byte[] unused) {
      Context applicationContext = context.getApplicationContext();
      this.appContext = applicationContext;
      this.lazyBuckets = LazyKt.lazy(new TaskRunner(context, 16));
      this.lazyRestrictedPackages = LazyKt.lazy(new TaskRunner(context, 17));
      this.lazyPowerManager = LazyKt.lazy(new TaskRunner(context, 18));
   }

   public RestrictedBucketManager(Context context) {
      this(context, null);
   }

   public static final Set extractRestrictedKeys(Map map) {
      Stream entries = map.entrySet().stream();
      DatabaseTask3 predicate = new DatabaseTask3(4);
      Stream filtered = entries.filter(new Filter(predicate, 3));
      DatabaseTask3 mapper = new DatabaseTask3(5);
      // Results are collected through CollectionFactory code 0, a new CompactSet, which the method
      // returns as a Set.
      Object keys = filtered.map(new Projection(mapper, 6)).collect(Collectors.toCollection(new CollectionFactory(0)));
      return (Set) keys;
   }

   public final PowerManager getPowerManager() {
      return (PowerManager) this.lazyPowerManager.getValue();
   }

   public final List getRestrictedPackages() {
      Object packages = this.lazyRestrictedPackages.getValue();
      return (List) packages;
   }
}
