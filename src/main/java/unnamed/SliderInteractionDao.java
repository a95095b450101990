/*
 * Keeps brightness slider interactions in the userBrightnessChangeData table.
 * syncSliderInteractions is the main path: it checks the clear and retrain tokens, reads
 * DisplayManager brightness events, drops zero-change, non-default-config and already stored
 * events, computes a time-weighted lux over the ten seconds before each event, inserts the results
 * through insertDataPoints and logs each one to clearcut. fetchDataPoints reads rows newest first
 * and deletes any row it cannot use while reading. Every database method opens through
 * SharedDatabaseManager and closes it in a finally block, and the caller's displays set collects
 * display ids as a side effect.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.BrightnessChangeEvent;
import android.hardware.display.DisplayManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Provides an interface to the inner database.
 */
public final class SliderInteractionDao {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer");

  /**
   * Serializes the whole interaction proto into the proto blob column and copies its timestamp in
   * seconds into the timestamp column; _id is not set here.
   */
  public static ContentValues toContentValues(SliderInteraction interaction) {
    ContentValues values = new ContentValues();
    values.put("proto", interaction.proto.toByteArray());
    values.put("timestamp", interaction.getSample().getTimestampSeconds());
    return values;
  }

  /**
   * Deletes the row the cursor currently points at, matched by its _id, so fetchDataPoints can
   * prune bad rows while it is still iterating.
   */
  public static void deleteRow(SQLiteDatabase database, Cursor cursor) {
    database.delete(
        "userBrightnessChangeData",
        "_id = ?",
        new String[]{Long.toString(cursor.getLong(cursor.getColumnIndex("_id")))});
  }

  /**
   * Reads datapoints from the database.
   */
  public static final List<SliderInteraction> fetchAllDataPoints(SharedDatabaseManager db, Set<String> displays) {
    // Long.MAX_VALUE selects the query without LIMIT, and Long.MIN_VALUE as afterId lets every
    // larger id through, so all rows come back newest first.
    return fetchDataPoints(Long.MAX_VALUE, Long.MIN_VALUE, db, displays);
  }

  /**
   * Returns up to numberOfItems rows whose _id exceeds afterId, ordered by _id descending. Rows
   * that fail to parse, change by less than 0.0001 or are not in the default config are deleted
   * from the table instead of returned; each kept row adds its display id to displays.
   */
  public static final List<SliderInteraction> fetchDataPoints(
      long numberOfItems, long afterId, SharedDatabaseManager db, Set<String> displays) {
    List<SliderInteraction> interactions = new ArrayList<>();
    SQLiteDatabase database = db.openDatabase();
    Cursor cursor = null;
    // Holds whether the last kept interaction had reduceBrightColors set; starting at true means
    // the first such interaction never looks back into the still empty list.
    boolean lastElementWasOff = true;
    try {
      // Only the exact Long.MAX_VALUE drops the LIMIT; any other value is passed as the LIMIT
      // argument.
      if (numberOfItems == Long.MAX_VALUE) {
        String MAX_ITEMS_QUERY =
            "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC";
        cursor = database.rawQuery(MAX_ITEMS_QUERY, new String[]{Long.toString(afterId)});
      } else {
        String SPECIFIC_ITEMS_QUERY =
            "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC LIMIT ?";
        cursor = database.rawQuery(
            SPECIFIC_ITEMS_QUERY,
            new String[]{Long.toString(afterId), Long.toString(numberOfItems)});
      }
      while (cursor.moveToNext()) {
        try {
          SliderInteraction interaction = new SliderInteraction(
              cursor.getBlob(cursor.getColumnIndex("proto")));
          // For example, old 0.5 and new 0.50005 differ by 0.00005, below the threshold, so the
          // row is deleted and skipped.
          if (Math.abs(interaction.getNewValue() - interaction.getOldValue()) < 0.0001f) {
            ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
                    "fetchDataPoints", 200, "UserBrightnessChangeDataBuffer.java"))
                .log("Dropping slider interaction as zero delta");
            deleteRow(database, cursor);
            continue;
          }
          if (!interaction.isDefaultConfig()) {
            ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
                    "fetchDataPoints", 206, "UserBrightnessChangeDataBuffer.java"))
                .log("Dropping slider interaction as not in nits");
            deleteRow(database, cursor);
            continue;
          }
          displays.add(interaction.getUniqueDisplayId());
          // Because rows arrive newest first, the previously added item is the next newer
          // interaction. A reduceBrightColors interaction is deactivated, and so is that newer
          // neighbour when the neighbour did not have it set: reading A (off) then B (on)
          // deactivates both, and a following C (on) is deactivated alone since B was on.
          if (interaction.isReduceBrightColors()) {
            interaction.deactivate();
            if (!lastElementWasOff) {
              interactions.get(interactions.size() - 1).deactivate();
            }
          }
          lastElementWasOff = interaction.isReduceBrightColors();
          interactions.add(interaction);
        } catch (InvalidProtocolBufferException e) {
          deleteRow(database, cursor);
          ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e))
              .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
                  "fetchDataPoints", 236, "UserBrightnessChangeDataBuffer.java"))
              .log("Could not parse bytes into SliderInteraction proto.");
        }
      }
    } finally {
      // The cursor is closed before the database handle is released, also when the query or
      // parsing throws.
      if (cursor != null) {
        cursor.close();
      }
      db.closeDatabase();
    }
    return interactions;
  }

  /**
   * Writes data to the database.
   */
  public static final void insertDataPoints(List<SliderInteraction> dataPoints, SharedDatabaseManager db) {
    // Opens the database once for the whole batch; each point becomes one insert whose return
    // value is ignored, so a row that insert reports as -1 does not stop the others.
    SQLiteDatabase database = db.openDatabase();
    try {
      for (SliderInteraction dataPoint : dataPoints) {
        database.insert("userBrightnessChangeData", null, toContentValues(dataPoint));
      }
    } finally {
      db.closeDatabase();
    }
  }

  /**
   * Reuses the limited descending query with afterId Long.MIN_VALUE and limit 1, so the single row
   * returned holds the largest _id; an empty table yields Long.MIN_VALUE.
   */
  public static final long getMaxId(SharedDatabaseManager db) {
    SQLiteDatabase database = db.openDatabase();
    Cursor cursor = null;
    try {
      String SPECIFIC_ITEMS_QUERY =
          "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC LIMIT ?";
      cursor =
          database.rawQuery(
              SPECIFIC_ITEMS_QUERY, new String[]{Long.toString(Long.MIN_VALUE), "1"});
      long id = Long.MIN_VALUE;
      if (cursor.moveToNext()) {
        id = cursor.getLong(cursor.getColumnIndex("_id"));
      }
      return id;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      db.closeDatabase();
    }
  }

  /**
   * Stores new slider interactions reported by the system and logs them.
   *
   * @return number of stored interactions per display
   */
  public static final HashMap<String, Integer> syncSliderInteractions(
      Preferences config, BrightnessManager brightnessManager, ClearcutLogging clearcut,
      SharedDatabaseManager db, Set<String> displays) {

    // A clear-data token newer than the one stored in preferences passes the current largest _id
    // to config.retrainFrom; getMaxId is called again for that, opening and closing the database a
    // second time.
    int lastClearCollected = (Integer) config.clearDataToken.get();
    int lastClearProcessed =
        config.sharedPreferences.getInt("pref_last_clear_data_token", 0);

    if (lastClearCollected > lastClearProcessed) {
      ((LoggingApi) ((LoggingApi) logger.atInfo())
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
              "fetchNewSliderEventsFromFramework", 67, "UserBrightnessChangeDataBuffer.java"))
          .log("Retraining from zero interactions maxId: %s", getMaxId(db));
      config.retrainFrom(getMaxId(db));
    }

    // Checked after the clear token, so when both tokens are new retrainFrom runs twice, the
    // second time with config.getStoredMaxId().
    int lastHardRetrainDetected = (Integer) config.retrainToken.get();
    int lastHardRetrainProcessed =
        config.sharedPreferences.getInt("pref_last_retrain_token", 0);
    if (lastHardRetrainDetected > lastHardRetrainProcessed) {
      ((LoggingApi) ((LoggingApi) logger.atInfo())
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
              "fetchNewSliderEventsFromFramework", 71, "UserBrightnessChangeDataBuffer.java"))
          .log("Retraining with interactions from maxId: %s", config.getStoredMaxId());
      config.retrainFrom(config.getStoredMaxId());
    }

    List<SliderInteraction> interactions;
    // Without an available brightness manager nothing is collected, so no rows are inserted and an
    // empty map is returned; the token checks above still run.
    if (!brightnessManager.isAvailable()) {
      interactions = Collections.emptyList();
    } else {
      ((LoggingApi) ((LoggingApi) logger.atFine())
          .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
              "collectSliderInteractionsFromFramework", 104, "UserBrightnessChangeDataBuffer.java"))
          .log("Fetching slider interactions from system");
      // Each framework event is copied field by field into a SliderEvent, with lastBrightness
      // becoming startBrightness and brightness becoming endBrightness.
      List<BrightnessChangeEvent> brightnessEvents =
          ((DisplayManager) brightnessManager.displayManager).getBrightnessEvents();
      List<SliderEvent> systemSliderEvents = new ArrayList<>(brightnessEvents.size());
      for (BrightnessChangeEvent brightnessChangeEvent : brightnessEvents) {
        SliderEvent event = new SliderEvent();
        event.endBrightness = brightnessChangeEvent.brightness;
        event.timestamp = brightnessChangeEvent.timeStamp;
        event.luxValues = brightnessChangeEvent.luxValues;
        event.timestamps = brightnessChangeEvent.luxTimestamps;
        event.powerBrightnessFactor = brightnessChangeEvent.powerBrightnessFactor;
        event.isDefaultBrightnessConfig = brightnessChangeEvent.isDefaultBrightnessConfig;
        event.isUserSetBrightness = brightnessChangeEvent.isUserSetBrightness;
        event.startBrightness = brightnessChangeEvent.lastBrightness;
        int sdkVersion = BuildVersion.sdkInt;
        // A null display id is stored as the empty string after a severe log; such interactions
        // are kept but never added to displays.
        if (brightnessChangeEvent.uniqueDisplayId == null) {
          event.uniqueDisplayId = "";
          ((LoggingApi) ((LoggingApi) SliderEvent.logger.atSevere())
              .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/SystemSliderEvent",
                  "fromBrightnessChangeEvent", 58, "SystemSliderEvent.java"))
              .log("Field uniqueDisplayId is null");
        } else {
          event.uniqueDisplayId = brightnessChangeEvent.uniqueDisplayId;
        }
        event.reduceBrightColors = brightnessChangeEvent.reduceBrightColors;
        event.reduceBrightColorsStrength = brightnessChangeEvent.reduceBrightColorsStrength;
        event.reduceBrightColorsOffset = brightnessChangeEvent.reduceBrightColorsOffset;
        systemSliderEvents.add(event);
      }
      if (systemSliderEvents.isEmpty()) {
        interactions = Collections.emptyList();
      } else {
        boolean useLinearAveraging = (Boolean) config.linearAveraging.get();
        Set<Long> userSetKeys = new HashSet<>();
        // Timestamps of already stored interactions; an event with a matching timestamp is skipped
        // below, so repeated syncs do not insert it twice. Reading them through fetchAllDataPoints
        // also prunes bad rows and fills displays.
        for (SliderInteraction interaction : fetchAllDataPoints(db, displays)) {
          userSetKeys.add(interaction.getSample().proto.timestampMillis);
        }
        interactions = new ArrayList<>(systemSliderEvents.size());
        // Sorting happens before filtering, so the comparator's order is also the insertion order
        // of the new rows.
        Collections.sort(systemSliderEvents, new ComparatorFactory(17));
        for (SliderEvent event : systemSliderEvents) {
          // Same 0.0001 threshold fetchDataPoints uses, so these events would only be deleted
          // again on the next read.
          if (Math.abs(event.endBrightness - event.startBrightness) < 0.0001f) {
            continue;
          }
          // Non-default config rows are likewise deleted by fetchDataPoints.
          if (!event.isDefaultBrightnessConfig) {
            continue;
          }

          String displayId = event.uniqueDisplayId;
          if (!displayId.equals("")) {
            displays.add(displayId);
          }
          if (userSetKeys.contains(event.timestamp)) {
            ((LoggingApi) ((LoggingApi) logger.atFine())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
                    "collectSliderInteractions", 152, "UserBrightnessChangeDataBuffer.java"))
                .log("Ignoring %s", event);
            continue;
          }

          // Light samples of the event, newest first.
          GoogleLogger lightBufferLogger = LightBuffer.logger;
          // The capacity is only an initial ArrayDeque size; the deque still grows past it. With
          // an interval of 1000 ms it would be min(100, 10000 / 1000 + 1) = 11.
          long intervalMs = LightBuffer.AVERAGING_DURATION_MS;
          int capacity = Math.min(100, (int) (10000L / intervalMs + 1L));
          Deque<LightSample> buffer = new ArrayDeque<>(capacity);
          int index = 0;
          while (true) {
            float[] luxValues = event.luxValues;
            if (index >= luxValues.length) {
              break;
            }
            LightSample point = new LightSample(event.timestamps[index], luxValues[index]);
            // peek() returns the head, the newest sample kept so far; a sample not strictly newer
            // is logged and skipped. Timestamps 100, 200, 200, 150 keep only 100 and 200, so the
            // deque stays strictly decreasing from head to tail.
            if (!buffer.isEmpty() && buffer.peek().timestamp >= point.timestamp) {
              ((LoggingApi) ((LoggingApi) LightBuffer.logger.atInfo())
                  .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/LightBuffer",
                      "add", 57, "LightBuffer.java"))
                  .log("Cannot append an older datapoint!");
            } else {
              buffer.offerFirst(point);
            }
            index++;
          }

          // Drop samples that ended before the ten seconds preceding the event.
          long cutoff = event.timestamp + -10000L;
          // The oldest sample is removed only when it starts before the cutoff and the next one
          // starts at or before it, so it ended before the window opened; at least one sample
          // always stays. With the event at 20000 ms, cutoff 10000 and samples 5000, 9000, 12000,
          // sample 5000 is dropped and 9000 stays because it covers 9000 to 12000.
          while (buffer.size() > 1) {
            LightSample oldest = buffer.pollLast();
            LightSample nextOldest = buffer.pollLast();
            if (oldest.timestamp >= cutoff || nextOldest.timestamp > cutoff) {
              // Puts nextOldest back first and oldest last so the tail still holds the oldest
              // sample.
              buffer.offerLast(nextOldest);
              buffer.offerLast(oldest);
              break;
            }
            buffer.offerLast(nextOldest);
          }

          long eventTime = event.timestamp;
          float lux;
          // An event with no lux values leaves the buffer empty, and lux falls back to 0.01.
          if (LightBuffer.size(buffer) == 0) {
            ((LoggingApi) ((LoggingApi) LightBuffer.logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/LightBuffer",
                    "weightedAverage", 69, "LightBuffer.java"))
                .log("Could not compute weighted avg. with buffer of size %s", LightBuffer.size(buffer));
            lux = 0.01f;
          } else {
            // Times are measured from the oldest sample, and each sample covers the stretch from
            // its own start, clipped to the window start span - 10000, up to where the next newer
            // sample began; the newest runs to intervalMs past the event. Subtracting span makes
            // both ends relative to the event time, and the weight is the difference of
            // cumulativeWeight at those ends. Event 20000, samples 12000 and 9000, span 11000,
            // interval 1000: the newest covers -8000 to 1000 and the older -10000 to -8000.
            long oldestTime = buffer.peekLast().timestamp;
            long span = eventTime - oldestTime;
            Iterator<LightSample> iterator = buffer.iterator();
            float segmentEnd = span + intervalMs;
            float weightSum = 0.0f;
            float weightedSum = 0.0f;
            while (iterator.hasNext()) {
              LightSample point = iterator.next();
              float segmentStart = Math.max(point.timestamp - oldestTime, span + -10000L);
              float spanValue = span;
              float end = segmentEnd - spanValue;
              float value = point.lux;
              // With linear averaging each lux value is averaged after MathUtils.transform and the
              // result is mapped back with inverseTransform.
              if (useLinearAveraging) {
                value = MathUtils.transform(value);
              }
              float start = segmentStart - spanValue;
              float weight = LightBuffer.cumulativeWeight(end) - LightBuffer.cumulativeWeight(start);
              weightedSum += value * weight;
              weightSum += weight;
              segmentEnd = segmentStart;
            }
            // If the weights sum to zero or less, lux falls back to the same 0.01 used for an
            // empty buffer.
            if (weightSum > 0.0f) {
              lux = weightedSum / weightSum;
              if (useLinearAveraging) {
                lux = MathUtils.inverseTransform(lux);
              }
            } else {
              ((LoggingApi) ((LoggingApi) LightBuffer.logger.atInfo())
                  .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/LightBuffer",
                      "weightedAverage", 96, "LightBuffer.java"))
                  .log("Could not compute weighted avg. with buffer of size %s", LightBuffer.size(buffer));
              lux = 0.01f;
            }
          }
          BrightnessSampleData sample = new BrightnessSampleData(
              lux,
              event.timestamp,
              event.powerBrightnessFactor,
              event.isDefaultBrightnessConfig,
              event.isUserSetBrightness,
              event.reduceBrightColors,
              event.reduceBrightColorsStrength,
              event.reduceBrightColorsOffset);
          interactions.add(
              new SliderInteraction(event.startBrightness, event.endBrightness, sample, event.uniqueDisplayId));
        }
        ((LoggingApi) ((LoggingApi) logger.atInfo())
            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer",
                "collectSliderInteractions", 155, "UserBrightnessChangeDataBuffer.java"))
            .log("Fetched slider interactions %d/%d", interactions.size(), systemSliderEvents.size());
      }
    }

    HashMap<String, Integer> numInteractionsPerDisplay = new HashMap<>();
    if (!interactions.isEmpty()) {
      // Every new interaction is inserted before any clearcut logging, so a failure while building
      // log protos leaves the rows stored.
      SliderInteractionDao.insertDataPoints(interactions, db);
      for (SliderInteraction interaction : interactions) {
        // Copies the stored sample into a new builder and overwrites its timestamp with seconds
        // times 1000, so 1234 seconds becomes 1234000; setting bit 1 marks that field as present.
        MessageBuilder logProto =
            (MessageBuilder) interaction.getSample().proto.dynamicMethod(5, null);
        logProto.mergeFrom(interaction.getSample().proto);
        long timestampMillis = interaction.getSample().getTimestampSeconds() * 1000;
        // Each direct write to a builder's instance is preceded by copyOnWrite when the instance
        // is immutable, so a shared default message is never modified.
        if (!logProto.instance.isMutable()) {
          logProto.copyOnWrite();
        }
        BrightnessProto brightnessSampleProto = (BrightnessProto) logProto.instance;
        BrightnessProto brightnessSampleProto2 = BrightnessProto.DEFAULT_INSTANCE;
        brightnessSampleProto.bitField0_ = 1 | brightnessSampleProto.bitField0_;
        brightnessSampleProto.timestamp = timestampMillis;
        BrightnessProto sampleProto = (BrightnessProto) logProto.build();

        // The snapshot builder is requested with true whenever the sample's powerBrightnessFactor
        // is below 1.0.
        MessageBuilder snapshotBuilder =
            clearcut.newSnapshotBuilder(interaction.getSample().proto.powerBrightnessFactor < 1.0f);
        MessageBuilder eventBuilder = ViewportState.DEFAULT_INSTANCE.createBuilder();

        float oldValue = interaction.getOldValue();
        if (!eventBuilder.instance.isMutable()) {
          eventBuilder.copyOnWrite();
        }
        ViewportState eventProto = (ViewportState) eventBuilder.instance;
        ViewportState brightnessEventProto = ViewportState.DEFAULT_INSTANCE;
        // Each field written on the event proto sets its matching presence bit: 1 for offsetX (old
        // value), 2 for offsetY (new value), 16 for active, 8 for the anchor sample and 32 for the
        // display id.
        eventProto.bitField0 |= 1;
        eventProto.offsetX = oldValue;
        float newValue = interaction.getNewValue();
        if (!eventBuilder.instance.isMutable()) {
          eventBuilder.copyOnWrite();
        }
        GeneratedMessageLite eventProto2 = eventBuilder.instance;
        ViewportState brightnessEventProto2 = (ViewportState) eventProto2;
        brightnessEventProto2.bitField0 = 2 | brightnessEventProto2.bitField0;
        brightnessEventProto2.offsetY = newValue;
        if (!eventProto2.isMutable()) {
          eventBuilder.copyOnWrite();
        }
        GeneratedMessageLite eventProto3 = eventBuilder.instance;
        ViewportState brightnessEventProto3 = (ViewportState) eventProto3;
        brightnessEventProto3.bitField0 = 16 | brightnessEventProto3.bitField0;
        brightnessEventProto3.active = true;
        if (!eventProto3.isMutable()) {
          eventBuilder.copyOnWrite();
        }
        ViewportState brightnessEventProto1 = (ViewportState) eventBuilder.instance;
        sampleProto.getClass();
        brightnessEventProto1.anchor = sampleProto;
        brightnessEventProto1.bitField0 |= 8;
        String id = interaction.getUniqueDisplayId();
        if (!eventBuilder.instance.isMutable()) {
          eventBuilder.copyOnWrite();
        }
        ViewportState brightnessEventProto4 = (ViewportState) eventBuilder.instance;
        id.getClass();
        brightnessEventProto4.bitField0 = 32 | brightnessEventProto4.bitField0;
        brightnessEventProto4.displayId = id;
        if (!snapshotBuilder.instance.isMutable()) {
          snapshotBuilder.copyOnWrite();
        }
        AppUsageSnapshot appUsageSnapshot = (AppUsageSnapshot) snapshotBuilder.instance;
        ViewportState event = (ViewportState) eventBuilder.build();
        AppUsageSnapshot appUsageSnapshot2 = AppUsageSnapshot.DEFAULT_INSTANCE;
        event.getClass();
        // Bit 64 marks the brightness event as present on the snapshot, which is then logged with
        // argument 2.
        appUsageSnapshot.brightnessEvent = event;
        appUsageSnapshot.bitField0 = 64 | appUsageSnapshot.bitField0;

        clearcut.logSnapshot((AppUsageSnapshot) snapshotBuilder.build(), 2);

        // Counts go per display id only when config.isPerDisplay(); otherwise all fall under "".
        // Two interactions on display a and one on b give {a=2, b=1}, or {""=3}.
        String key = config.isPerDisplay() ? interaction.getUniqueDisplayId() : "";
        numInteractionsPerDisplay.put(key, numInteractionsPerDisplay.getOrDefault(key, 0) + 1);
      }
    }

    return numInteractionsPerDisplay;
  }
}
