/*
 * Holds one cache capacity as a value object. Equality, hashing and the string form all depend
 * only on that capacity, so two instances with the same capacity are interchangeable. The
 * no-argument constructor always throws NullPointerException, so only the one-argument constructor
 * can create an instance.
 */
package unnamed;

final class UsageDataLimitations {
   public final int appUsageTimestampsCacheCapacity;

   public UsageDataLimitations(int appUsageTimestampsCacheCapacity) {
      this.appUsageTimestampsCacheCapacity = appUsageTimestampsCacheCapacity;
   }

   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof UsageDataLimitations && this.appUsageTimestampsCacheCapacity == ((UsageDataLimitations)other).appUsageTimestampsCacheCapacity) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      // Uses only the capacity, which keeps the hash consistent with equals.
      return this.appUsageTimestampsCacheCapacity ^ 1000003;
   }

   public final String toString() {
      return "UsageDataLimitations{appUsageTimestampsCacheCapacity=" + this.appUsageTimestampsCacheCapacity + "}";
   }

   public UsageDataLimitations() {
      throw null;
   }
}
