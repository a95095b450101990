/*
 * Holds one brightness-change record in public mutable fields and renders it as one log-style
 * line; nothing here validates or derives values, so each field holds whatever the caller set,
 * except powerBrightnessFactor, which starts at 1.0.
 */
package unnamed;

import java.util.Arrays;

public final class BrightnessConfig {
   public float[] luxLevels;
   public long timestamp;
   public String configId;
   public long[] sampleTimestamps;
   public float brightnessOffset;
   public boolean defaultBrightnessConfig;
   public boolean userSetBrightness;
   public float previousBrightness;
   public boolean nightMode;
   public int colorTemperature;
   public long[] colorValueBuckets;
   public long colorSampleDuration;
   public float brightness;
   public float powerBrightnessFactor = 1.0F;

   @Override
   public final String toString() {
      // Reads luxLevels[0] and its last element, so luxLevels must be non-null and non-empty or
      // this throws; a null colorValueBuckets is fine because Arrays.toString prints it as "null".
      // For example previousBrightness 0.3, brightness 0.5, timestamp 100 and lux {2, 40} begin
      // "0.3->0.5 at 100 lux 2.0->40.0".
      StringBuilder builder = new StringBuilder(295);
      builder.append(this.previousBrightness);
      builder.append("->");
      builder.append(this.brightness);
      builder.append(" at ");
      builder.append(this.timestamp);
      builder.append(" lux ");
      builder.append(this.luxLevels[0]);
      builder.append("->");
      builder.append(this.luxLevels[this.luxLevels.length - 1]);
      builder.append(" ");
      builder.append(this.configId);
      builder.append(" powerBrightnessFactor:");
      builder.append(this.powerBrightnessFactor);
      builder.append(" isDefaultBrightnessConfig:");
      builder.append(this.defaultBrightnessConfig);
      builder.append(" isUserSetBrightness:");
      builder.append(this.userSetBrightness);
      builder.append(" nightMode:");
      builder.append(this.nightMode);
      builder.append(" colorTemperature:");
      builder.append(this.colorTemperature);
      builder.append(" colorValueBuckets:");
      String buckets = Arrays.toString(this.colorValueBuckets);
      builder.append(buckets);
      builder.append(" colorSampleDuration:");
      builder.append(this.colorSampleDuration);
      return builder.toString();
   }
}
