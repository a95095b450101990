/*
 * Builds one AppUsageRecord of model features for each event of a session and returns them through
 * toTimestampList. Each record combines the event's hashed package bucket and ids, two usage
 * features taken from the week before the session start, the start time, and one device-state
 * snapshot. The two usage features are the app's share of all launches and a ratio of launches in
 * the session's hour. The week's stats are read once and feed both feature maps, and the device
 * state is also read once, so all records of a call share the same values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

// Unreached part of AppUsageFeatureUtils: the feature builder of app-bucket inference, whose only
// caller (InferAppBucketsTask) is left out. Moved here verbatim so the training path compiles
// without it; the nested class keeps its name so the file parses.
final class AppUsageFeatureUtilsRest {
static final class AppUsageFeatureUtils {
  /**
   * One fixed hasher, so a package name always falls into the same bucket.
   */
  private static final HashAlgorithm hasher = HashAlgorithms.DEFAULT;

  public static List buildUsageFeatures(Context context, SessionRecord session,
      AppUsage appUsage) {
    long sessionStartMillis = session.startTimeMillis;
    // The window is the seven days that end at the session start.
    long weekAgoStartMillis = sessionStartMillis - unnamed.AppUsageFeatureUtils.MILLIS_PER_WEEK;

    Map<String, AppUsageStats> allStats = appUsage.getStatsInRange(
        weekAgoStartMillis, sessionStartMillis);

    final Map<String, Float> averageUsageMap = new ArrayMap<>();
    int totalUsageCount = 0;
    for (Map.Entry<String, AppUsageStats> e : allStats.entrySet()) {
      // Sums the launches of every app in the window; this is the divisor of each app's share.
      totalUsageCount += e.getValue().launchTimestamps.size();
    }

    for (Map.Entry<String, AppUsageStats> e : allStats.entrySet()) {
      int usageCount = e.getValue().launchTimestamps.size();
      // For example, with 3 launches for app A and 1 for app B, A gets 0.75 and B gets 0.25; an
      // empty window gives 0 instead of a division by zero.
      float fraction = totalUsageCount == 0 ? 0f : (float) usageCount / totalUsageCount;
      averageUsageMap.put(e.getKey(), fraction);
    }

    final Map<String, Float> foregroundRatioMap = new ArrayMap<>();
    // Only launches that fall in the same hour of day as the session start count toward the hour
    // ratio.
    int hour = unnamed.AppUsageFeatureUtils.hourOfDay(sessionStartMillis);
    int foregroundRatioTotalCount = 0;

    for (Map.Entry<String, AppUsageStats> e : allStats.entrySet()) {
      // A set, so several launches on one weekday count as one day.
      ArraySet<Integer> daysOfWeek = new ArraySet<>();
      Iterator launchTimestamps = e.getValue().launchTimestamps.iterator();
      int count = 0;
      while (launchTimestamps.hasNext()) {
        long launchTimestamp = (Long) launchTimestamps.next();
        if (unnamed.AppUsageFeatureUtils.hourOfDay(launchTimestamp) == hour) {
          daysOfWeek.add(unnamed.AppUsageFeatureUtils.dayOfWeek(launchTimestamp));
          count++;
        }
      }

      int dayCount = daysOfWeek.size();
      // For example, launches at 9h on Monday, Monday, Tuesday and Wednesday give count 4 over 3
      // days, which is 1.33; an app with no launch in that hour gets 0.
      foregroundRatioMap.put(e.getKey(), dayCount == 0 ? 0f : (float) count / dayCount);
      // The total adds raw launch counts, not ratios.
      foregroundRatioTotalCount += count;
    }

    // Normalize by the total number of launches in the current hour across all apps.
    foregroundRatioMap.replaceAll(new DivideByCountFunction(foregroundRatioTotalCount));

    // Device state is read once per call and shared by every record built below.
    boolean powerSaveMode = context.getSystemService(PowerManager.class).isPowerSaveMode();
    boolean bedtimeMode = Settings.Global.getInt(context.getApplicationContext().getContentResolver(), "bedtime_mode", 0) == 1;
    float batteryLevel = DeviceInfo.getBatteryLevel(context);
    int ringerMode = context.getSystemService(AudioManager.class).getRingerMode();

    Intent chargingIntent = DeviceInfo.getBatteryIntent(context);
    float batteryTemperature = DeviceInfo.getTemperature(chargingIntent);
    int batteryStatus = DeviceInfo.getBatteryStatus(chargingIntent);

    MessageBuilder deviceStateBuilder = DeviceState.DEFAULT_INSTANCE.createBuilder();

    ConnectivityManager connectivityManager =
        context.getSystemService(ConnectivityManager.class);

    NetworkCapabilities capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    // With no active network the capabilities are null, and wifi, cellular and bluetooth are all
    // false.
    boolean wifi = capabilities != null
        && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    boolean cellular = capabilities != null
        && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    boolean bluetooth = capabilities != null
        && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);

    // Each write first makes the builder's instance mutable with copyOnWrite, then sets the field
    // together with its presence bit in bitField; the same pattern repeats for every field below.
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    DeviceState deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 0x10;
    deviceState.wifi = wifi;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 0x20;
    deviceState.cellular = cellular;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 0x40;
    deviceState.bluetooth = bluetooth;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 4;
    deviceState.temperature = batteryTemperature;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 8;
    deviceState.batteryLevel = batteryLevel;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 2;
    deviceState.batteryStatus = batteryStatus;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 0x80;
    deviceState.bedtimeMode = bedtimeMode;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 0x100;
    deviceState.powerSaveMode = powerSaveMode;
    if (!deviceStateBuilder.instance.isMutable()) {
      deviceStateBuilder.copyOnWrite();
    }
    deviceState = (DeviceState) deviceStateBuilder.instance;
    deviceState.bitField |= 1;
    deviceState.ringerMode = ringerMode;

    // Built once, so every record holds the same DeviceState object.
    DeviceState deviceStateProto = (DeviceState) deviceStateBuilder.build();
    List events = session.events;
    List<AppUsageRecord> result = new ArrayList<>(events.size());
    for (SessionEvent event : (List<SessionEvent>) events) {
      MessageBuilder builder = AppUsageRecord.DEFAULT_INSTANCE.createBuilder();

      String packageName = event.packageName;

      // Hashing for model input: one-hot encoding of the package name into 12 buckets.
      byte[] bytes = packageName.toString().getBytes(StandardCharsets.UTF_8);
      // The remainder can be negative, and Math.abs keeps the bucket in 0..11; for example, -7 %
      // 12 is -7, which gives bucket 7.
      int bucket = Math.abs(((BaseHashAlgorithm) hasher).hashBytes(bytes).asInt() % 12);
      List<Integer> hashHistogram = new ArrayList<>(12);
      for (int index = 0; index < 12; index++) {
        hashHistogram.add(index == bucket ? 1 : 0);
      }
      // All 12 entries go through HistogramAppender, with a 1 only at the package's bucket.
      hashHistogram.forEach(new HistogramAppender(builder, 2));

      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      AppUsageRecord record = (AppUsageRecord) builder.instance;
      record.bitField |= 0x10;
      record.packageName = packageName;

      IdList ids = event.ids;
      // A null ids falls back to the default instance, so modelIds is never read through null.
      if (ids == null) {
        ids = IdList.DEFAULT_INSTANCE;
      }
      ProtoList modelIds = ids.modelIds;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      record = (AppUsageRecord) builder.instance;
      ProtoList histogram = record.dailyHistogram;
      // An unmodifiable list is copied before addAll appends to it.
      if (!histogram.isModifiable()) {
        record.dailyHistogram = GeneratedMessageLite.mutableCopy(histogram);
      }
      GeneratedMessageLite.addAll(modelIds, record.dailyHistogram);

      // A package with no stats in the window gets 0 for average usage, and also for the
      // foreground ratio below.
      float averageUsage = averageUsageMap.getOrDefault(packageName, 0f);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      record = (AppUsageRecord) builder.instance;
      record.bitField |= 4;
      record.averageUsage = averageUsage;

      float foregroundRatio = foregroundRatioMap.getOrDefault(packageName, 0f);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      record = (AppUsageRecord) builder.instance;
      record.bitField |= 2;
      record.foregroundRatio = foregroundRatio;

      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      record = (AppUsageRecord) builder.instance;
      record.bitField |= 1;
      // Every record carries the session start, not the event's own time.
      record.timestamp = sessionStartMillis;

      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      record = (AppUsageRecord) builder.instance;
      record.deviceState = deviceStateProto;
      record.bitField |= 8;

      result.add((AppUsageRecord) builder.build());
    }
    // The records go out in event order, through toTimestampList.
    return unnamed.AppUsageFeatureUtils.toTimestampList(result);
  }
}
}
