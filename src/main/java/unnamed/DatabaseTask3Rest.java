package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

// Unreached part of the R8-merged class DatabaseTask3: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class DatabaseTask3Rest {
  static final class DatabaseTask3 {

    Object invoke(Object obj, int id) {
        boolean matches = false;
        switch (id) {
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                GoogleLogger logger = RestrictedBucketManager.logger;
                entry.getClass();
                // The value must be a Number. Only exactly 45 matches.
                if (((Number) entry.getValue()).intValue() == 45) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 5:
                Map.Entry keyEntry = (Map.Entry) obj;
                GoogleLogger keyLogger = RestrictedBucketManager.logger;
                keyEntry.getClass();
                return (String) keyEntry.getKey();
        }
        return null;
    }
  } // end of the moved members
}
