package unnamed;

import android.content.Context;

import java.time.Instant;

import java.util.ArrayList;

public final class SmartBatteryManager {
  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/smartbattery/SmartBatteryManager");
  public final Instant since;
  public final Context context;
  public final ArrayList details;
  public final ArrayList times;
  public final boolean isEnabled;
  public final int batteryStatus;
  public final ClientWrapper statsSource;
  public final ArrayList names;
  /** Set by the second constructor: the session of a smart-battery change and where it comes from. */
  public EventSink state;
  public String sessionId;
  public int triggerSource;
  public Instant startTime;

  public SmartBatteryManager(
      Context context,
      ClientWrapper statsSource,
      boolean isEnabled,
      int batteryStatus,
      Instant since) {
    since.getClass();

    this.context = context;
    this.statsSource = statsSource;
    this.isEnabled = isEnabled;
    this.batteryStatus = batteryStatus;
    this.since = since;
    this.names = new ArrayList<>();
    this.times = new ArrayList<>();
    this.details = new ArrayList<>();
  }

  /** A smart-battery change made in one session; triggerSource names the caller (getDetectorName). */
  public SmartBatteryManager(Context context, String sessionId, int triggerSource, EventSink state) {
    this(context, null, false, 0, Instant.now());
    this.sessionId = sessionId;
    this.triggerSource = triggerSource;
    this.state = state;
    this.startTime = since;
  }

  // Keeps only the newest entry per name, ignoring entries not after the start instant.
  public final void recordEntry(String name, long time, String detail) {
    if (time <= this.since.toEpochMilli()) {
      return;
    }

    ArrayList names = this.names;

    int index = names.indexOf(name);
    if (index < 0) {
      names.add(name);
      this.times.add(time);
      this.details.add(detail);
    } else {
      ArrayList times = this.times;
      long existingTime = ((Number) times.get(index)).longValue();
      if (existingTime < time) {
        times.set(index, time);
        this.details.set(index, detail);
      }
    }
  }
}
