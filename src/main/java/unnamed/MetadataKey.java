/*
 * Enumerates metadata keys with fixed integer codes and builds a lookup from code back to constant
 * when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MetadataKey {
   UNKNOWN(0),
   PAS_CONFIG_HASHCODE(100),
   PACKAGE_VERSION_CODE(101),
   ELAPSED_REALTIME_SINCE_BOOT(102),
   PREVIOUS_SUCCESSFUL_JOB_START_TIMESTAMP(105),
   PREVIOUS_SUCCESSFUL_JOB_START_ELAPSED_REALTIME_SINCE_BOOT(106);

   /**
    * The keys are boxed Integer codes. Each code is distinct, so no put in the static block
    * overwrites another constant.
    */
   public static final Map BY_CODE;
   public final boolean flag;
   public final int code;

   static {
      MetadataKey[] keys = values();
      BY_CODE = new HashMap();

      for (MetadataKey key : keys) {
         BY_CODE.put(key.code, key);
      }

   }

   private MetadataKey(int code) {
      this.code = code;
      // Every constant gets flag false, since no constructor argument sets it.
      this.flag = false;
   }
}
