/*
 * Base class for lazily computed values. getData calls the subclass's load on first use and caches
 * the result, and subclasses reach other providers through the shared ServiceRegistry.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class CachedDataProvider {
   private Object cachedData;
   public final Context context;
   public final ServiceRegistry dataSource;

   protected CachedDataProvider(Context context, ServiceRegistry dataSource) {
      this.context = context;
      this.dataSource = dataSource;
   }

   public final Object getData() {
      Object data = this.cachedData;
      // A null from load is never cached, so load runs again on the next call.
      if (data == null) {
         data = this.load();
         this.cachedData = data;
      }

      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
         return Unit.INSTANCE;
      } else {
         return data;
      }
   }

   protected abstract Object load();
}
