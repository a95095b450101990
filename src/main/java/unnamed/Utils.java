/*
 * Static helpers with no fields of their own, in five groups. Index mappers shift a 0-based enum
 * index to a numbered value and give 0 for unknown input. Setters and builders fill protobuf-lite
 * messages through a MessageBuilder after making its instance mutable. Anomaly-detection checks
 * read FeatureFlags for display-mode gating, type enabling, the allowlist and an interquartile
 * threshold. String concatenation helpers build error messages, and concurrency helpers cover
 * compare-and-set retries, executor shutdown and reading a Future through interrupts. The nested
 * types supply the records, flags and small interfaces these helpers use.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.hardware.display.DisplayManager;
import android.os.LocaleList;
import android.view.Display;
import android.view.ViewGroup;

import dagger.internal.Provider;
import java.util.Collections;

import java.io.File;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class Utils {
  public Utils() {
  }

  /** Maps 0..3 to 1..4 (a notification's target behavior); any other input gives 0. */
  public static int mapIndexFour(int i) {
    return i >= 0 && i <= 3 ? i + 1 : 0;
  }

  /** The number of index 2..4 of a three-value enum (index - 2); index 1, unrecognized, throws. */
  public static int mapIndexThree2(int i) {
    return i == 1 ? eyy.b() : i - 2;
  }

  /** The notification event of an anomaly: its key, event id, action and behavior. */
  public static AnomalyDetectionEvent createAta(ConfigKey key, String eventId, int action, int behavior) {
    // Each write is preceded by ensureMutable; action and behavior are stored 0-based.
    MessageBuilder builder = AnomalyDetectionEvent.DEFAULT_INSTANCE.newBuilder();
    builder.ensureMutable();
    AnomalyDetectionEvent event = (AnomalyDetectionEvent) builder.message;
    // Bits: 1 tag, 2 anomalyTypeId, 4 detectorIndex, 8 eventIndex; e.g. action 3 and behavior 2
    // store detectorIndex 2 and eventIndex 1.
    event.bitField |= 1;
    event.tag = eventId;
    builder.ensureMutable();
    event = (AnomalyDetectionEvent) builder.message;
    event.anomalyTypeId = key.code;
    event.bitField |= 2;
    builder.ensureMutable();
    event = (AnomalyDetectionEvent) builder.message;
    event.detectorIndex = action - 1;
    event.bitField |= 4;
    builder.ensureMutable();
    event = (AnomalyDetectionEvent) builder.message;
    event.eventIndex = behavior - 1;
    event.bitField |= 8;
    return (AnomalyDetectionEvent) builder.build();
  }

  /** As createAta, with behavior 1 (a notification that is not clicked). */
  public static AnomalyDetectionEvent createAtaDefault(ConfigKey key, String eventId, int action) {
    return createAta(key, eventId, action, 1);
  }

  /**
   * Gives i + 1 for 0 and 1 and 0 for anything else, so 0 marks an unknown index; hasOneBasedOfTwo
   * tests just that.
   */
  public static int oneBasedOfTwo(int i) {
    if (i == 0) {
      return 1;
    }
    return i != 1 ? 0 : 2;
  }

  /**
   * 0..4 give 1..5, e.g. 3 gives 4; any other value gives 0.
   */
  public static int oneBasedOfFive(int i) {
    if (i == 0) {
      return 1;
    }
    if (i == 1) {
      return 2;
    }
    if (i == 2) {
      return 3;
    }
    if (i != 3) {
      return i != 4 ? 0 : 5;
    }
    return 4;
  }

  /**
   * 0..9 give i + 2, so 2..11, e.g. 7 gives 9; any other value, negative ones included, gives 0.
   */
  public static int twoBasedOfTen(int i) {
    if (i == 0) {
      return 2;
    }
    if (i == 1) {
      return 3;
    }
    if (i == 2) {
      return 4;
    }
    if (i == 3) {
      return 5;
    }
    if (i == 4) {
      return 6;
    }
    if (i == 5) {
      return 7;
    }
    if (i == 6) {
      return 8;
    }
    if (i == 7) {
      return 9;
    }
    if (i != 8) {
      return i != 9 ? 0 : 11;
    }
    return 10;
  }

  /**
   * throw null raises NullPointerException, so 0, the mappers' result for an unknown index, fails
   * here and any other value passes.
   */
  public static void requireNonZero(int i) {
    if (i == 0) {
      throw null;
    }
  }

  /**
   * True when the mapper knows the index; e.g. hasOneBasedOfSeven(6) is true because 6 maps to 7,
   * and hasOneBasedOfSeven(7) is false because 7 maps to 0.
   */
  public static boolean hasOneBasedOfSeven(int i) {
    return oneBasedOfSeven(i) != 0;
  }

  public static boolean hasOneBasedOfFour(int i) {
    return oneBasedOfFour(i) != 0;
  }

  public static boolean hasOneBasedOfThree(int i) {
    return oneBasedOfThree(i) != 0;
  }

  public static boolean hasOneBasedOfTwo(int i) {
    return oneBasedOfTwo(i) != 0;
  }

  /**
   * Same test as requireNonZero.
   */
  public static void checkNonZero(int i) {
    if (i == 0) {
      throw null;
    }
  }

  /**
   * getClass() on the built message throws NullPointerException if buildMessage returned null; the
   * cast then throws ClassCastException if the builder holds another message type.
   */
  public static LabeledValue buildLabeledValue(MessageBuilder builder) {
    GeneratedMessageLite message = builder.buildMessage();
    message.getClass();
    return (LabeledValue) message;
  }

  public static void setLabeledValue(int value, MessageBuilder builder) {
    // Makes the instance mutable if needed, then sets value and marks bit 1 of bitField.
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    LabeledValue message = (LabeledValue) builder.instance;
    LabeledValue defaultInstance = LabeledValue.DEFAULT_INSTANCE;
    message.bitField |= 1;
    message.value = value;
  }

  public static void addLabel(String label, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    LabeledValue message = (LabeledValue) builder.instance;
    LabeledValue defaultInstance = LabeledValue.DEFAULT_INSTANCE;
    ProtoList labels = message.labels;
    // A labels list that reports itself unmodifiable is replaced by
    // GeneratedMessageLite.mutableCopy before the add, and the copy becomes the message's labels.
    if (!labels.isModifiable()) {
      message.labels = GeneratedMessageLite.mutableCopy(labels);
    }
    message.labels.add(label);
  }

  public static void checkLabels(MessageBuilder builder) {
    // Collections.unmodifiableList throws NullPointerException for null labels; otherwise the view
    // is dropped, so the call only checks that the list exists.
    Collections.unmodifiableList(((LabeledValue) builder.instance).labels).getClass();
  }

  public static LocaleTags getLocales(Configuration configuration) {
    // Converts through the comma-separated tag string from LocaleList.toLanguageTags, parsed by
    // LocaleTags.forLanguageTags; setLocales goes the other way.
    return LocaleTags.forLanguageTags(configuration.getLocales().toLanguageTags());
  }

  public static void setLocales(Configuration configuration, LocaleTags locales) {
    configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
  }

  // The controller is cached as a view tag on the container.
  public static ContainerController getOrCreateController(ViewGroup container, Utils factory) {
    // factory is only null-checked; the controller does not depend on it.
    factory.getClass();
    Object tag = container.getTag(2131362133);
    // A tag of another type under the same id is replaced by a new controller, so later calls
    // return that controller.
    if (tag instanceof ContainerController) {
      return (ContainerController) tag;
    }
    ContainerController controller = new ContainerController(container);
    container.setTag(2131362133, controller);
    return controller;
  }

  public static EventRecord buildEventRecord(MessageBuilder builder) {
    GeneratedMessageLite message = builder.buildMessage();
    // Same null check and cast as buildLabeledValue, for EventRecord.
    message.getClass();
    return (EventRecord) message;
  }

  public static void setSecondaryText(String text, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    EventRecord record = (EventRecord) builder.instance;
    EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
    // EventRecord bits: primaryText 1, primaryNumber 2, longValue 4, secondaryNumber 8,
    // secondaryText 0x10; each setter ORs in only its own bit and leaves the others as they were.
    record.bitField |= 0x10;
    record.secondaryText = text;
  }

  public static void setLongValue(long value, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    EventRecord record = (EventRecord) builder.instance;
    EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
    record.bitField |= 4;
    record.longValue = value;
  }

  public static void setSecondaryNumber(int number, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    EventRecord record = (EventRecord) builder.instance;
    EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
    record.bitField |= 8;
    record.secondaryNumber = number;
  }

  public static void setPrimaryText(String text, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    EventRecord record = (EventRecord) builder.instance;
    EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
    record.bitField |= 1;
    record.primaryText = text;
  }

  public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
    // Only 3, 5, 9, 14, 15 and 16 name a mode; e.g. 14 gives MULTIPLY, while 7 or 0 fall through
    // to defaultMode.
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

  public static void setPrimaryNumber(int number, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    EventRecord record = (EventRecord) builder.instance;
    EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
    record.bitField |= 2;
    record.primaryNumber = number;
  }

  public static TextRecord buildTextRecord(MessageBuilder builder) {
    GeneratedMessageLite message = builder.buildMessage();
    // Same null check and cast as buildLabeledValue, for TextRecord.
    message.getClass();
    return (TextRecord) message;
  }

  public static void setText(String text, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    TextRecord record = (TextRecord) builder.instance;
    TextRecord defaultInstance = TextRecord.DEFAULT_INSTANCE;
    // Bit 1 of TextRecord's bitField marks text as set.
    record.bitField |= 1;
    record.text = text;
  }

  public static EntryRecord createEntryRecord(EntryKind kind, String name, int state, int level) {
    // A null kind throws NullPointerException here, before a builder exists.
    kind.getClass();
    MessageBuilder builder = EntryRecord.DEFAULT_INSTANCE.newBuilder();
    builder.getClass();
    if (!builder.instance.isMutable()) {
      builder.ensureMutable();
    }
    // Fields are written in this order: name (bit 1), kind.number (bit 2), state - 1 (bit 4),
    // level - 1 (bit 8). state and level are 1-based inputs, e.g. state 2 and level 1 store 1 and
    // 0.
    GeneratedMessageLite first = builder.instance;
    EntryRecord withName = (EntryRecord) first;
    withName.bitField |= 1;
    withName.name = name;
    // Each later check looks at the instance read before the previous write, so ensureMutable runs
    // again only if that instance was still not mutable.
    if (!first.isMutable()) {
      builder.ensureMutable();
    }
    GeneratedMessageLite second = builder.instance;
    EntryRecord withKind = (EntryRecord) second;
    withKind.kind = kind.number;
    withKind.bitField |= 2;
    if (!second.isMutable()) {
      builder.ensureMutable();
    }
    GeneratedMessageLite third = builder.instance;
    EntryRecord withState = (EntryRecord) third;
    withState.state = state - 1;
    withState.bitField |= 4;
    if (!third.isMutable()) {
      builder.ensureMutable();
    }
    EntryRecord withLevel = (EntryRecord) builder.instance;
    withLevel.level = level - 1;
    withLevel.bitField |= 8;
    GeneratedMessageLite built = builder.buildMessage();
    built.getClass();
    return (EntryRecord) built;
  }

  public static EntryRecord createEntryRecordWithFirstLevel(EntryKind kind, String name, int state) {
    // Level 1 is stored as 0 in the level field.
    return createEntryRecord(kind, name, state, 1);
  }

  /** isAllowedForMode over the components of a detection session. */
  public static boolean isAllowedWith(DataSourceRegistry session, boolean flag) {
    return isAllowedForMode(session::lookup, flag);
  }

  public static boolean isAllowedForMode(ComponentLookup lookup, boolean flag) {
    // displayMode picks the rule. Mode 0 allows only when flag is false, and mode 1 only when the
    // setting is off. Mode 2 allows when flag is false, or when flag is true and the setting is
    // off. Mode 3 allows only when flag is false and the setting is off, and any other mode
    // denies. E.g. mode 2 with flag true and the setting on gives false. The setting is read only
    // on the branches that need it, so mode 0 never touches lookup.
    int mode = (int) FeatureFlags.INSTANCE.config().displayMode();
    if (mode == 0) {
      return !flag;
    }
    if (mode == 1) {
      return !isSettingEnabled(lookup);
    }
    if (mode == 2) {
      if (flag) {
        return !isSettingEnabled(lookup);
      }
      return true;
    }
    if (mode == 3) {
      if (!flag) {
        return !isSettingEnabled(lookup);
      }
      return false;
    }
    return false;
  }

  public static String keyFor(long id) {
    // Prefixes id with the fixed text "13&"; e.g. 42 gives "13&42".
    return "13&" + id;
  }

  public static boolean isTypeEnabled(int type) {
    FeatureFlags flags = FeatureFlags.INSTANCE;
    // The type-check flag is read before the type is examined. Type 4 is then enabled, type 3
    // depends on isSecondaryTypeEnabled, and any other type is not.
    if (!flags.config().isTypeCheckEnabled()) {
      return false;
    }
    if (type == 4) {
      return true;
    }
    if (type == 3) {
      return flags.config().isSecondaryTypeEnabled();
    }
    return false;
  }

  public static long sizeOf(File file) {
    // Length in bytes, or 0 when the path does not exist.
    if (file.exists()) {
      return file.length();
    }
    return 0L;
  }

  // Returns Q1 + (Q3 - Q1) * multiplier for the given samples, or null when there are too few.
  public static Double interquartileThreshold(ArrayList list) {
    FeatureFlags flags = FeatureFlags.INSTANCE;
    long minSamples = flags.config().minSampleSize();
    // A null list, or one shorter than minSampleSize, returns null without reading the multiplier;
    // e.g. with a minimum of 5, four samples give null. With a minimum of 0 an empty list passes
    // here and reaches the empty-dataset check below.
    if (list != null && list.size() >= minSamples) {
      double multiplier = flags.config().quantileMultiplier();
      Checks.checkArgument(true, "Quantile scale must be positive");
      // Quartile indexes 1 and 3 on a scale of 4, that is Q1 and Q3; the loop below only checks
      // them against the scale.
      int[] indexes = (int[]) new int[]{1, 3}.clone();
      for (int index : indexes) {
        Checks.checkArgument(index >= 0 && index <= 4,
            "Quantile indexes must be between 0 and the scale, which is %s", 4);
      }
      Checks.checkArgument(indexes.length > 0, "Indexes must be a non empty array");
      int marker = QuantileConstants.MARKER;
      Object[] elements = list.toArray();
      int length = elements.length;
      double[] dataset = new double[length];
      for (int i = 0; i < length; i++) {
        Object element = elements[i];
        // A null element throws NullPointerException here; each element must be a Number.
        element.getClass();
        dataset[i] = ((Number) element).doubleValue();
      }
      Checks.checkArgument(length > 0, "Cannot calculate quantiles of an empty dataset");
      int position = 0;
      Map quantiles;
      // The loop first scans for NaN. Any NaN sample makes both quartiles NaN, and so the
      // threshold NaN; only a NaN-free dataset reaches the interpolation once position equals
      // length.
      while (true) {
        if (position >= length) {
          int count = indexes.length;
          int[] quotients = new int[count];
          int[] remainders = new int[count];
          int[] required = new int[count + count];
          int requiredCount = 0;
          for (int k = 0; k < indexes.length; k++) {
            long index = indexes[k];
            RoundingMode mode = RoundingMode.DOWN;
            mode.getClass();
            // Each quartile sits at rank index * (n - 1) / 4, split into a whole part and a
            // remainder in quarters. E.g. with n = 10, Q1 is 9 / 4 (rank 2, remainder 1) and Q3 is
            // 27 / 4 (rank 6, remainder 3).
            long numerator = index * (length - 1);
            long quotient = numerator / 4L;
            long remainder = numerator - quotient * 4L;
            if (remainder != 0L) {
              // With indexes 1 and 3 and a non-empty dataset the numerator is not negative, and
              // the mode is DOWN, so the switch keeps the truncated quotient. The other cases
              // apply RoundingMode's own rule for a nonzero remainder.
              int sign = (int) ((numerator ^ 4L) >> 63) | 1;
              switch (mode) {
                case UNNECESSARY:
                  NumberSupport.checkRoundingUnnecessary(false);
                  break;
                case DOWN:
                  break;
                case FLOOR:
                  if (sign < 0) {
                    quotient += (long) sign;
                  }
                  break;
                case UP:
                  quotient += (long) sign;
                  break;
                case CEILING:
                  if (sign > 0) {
                    quotient += (long) sign;
                  }
                  break;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                  long absRemainder = Math.abs(remainder);
                  long comparison = absRemainder - (Math.abs(4L) - absRemainder);
                  if (comparison == 0L
                      ? mode == RoundingMode.HALF_UP
                          || mode == RoundingMode.HALF_EVEN && (quotient & 1L) != 0L
                      : comparison > 0L) {
                    quotient += (long) sign;
                  }
                  break;
                }
                default:
                  throw new AssertionError();
              }
            }
            int lowerPosition = (int) quotient;
            long rest = numerator - lowerPosition * 4L;
            quotients[k] = lowerPosition;
            int restInt = remainders[k] = (int) rest;
            // required lists the lower rank and, for a fractional position, the rank above it;
            // e.g. n = 10 gives ranks 2, 3, 6 and 7.
            required[requiredCount] = lowerPosition;
            int next = requiredCount + 1;
            if (restInt != 0) {
              lowerPosition++;
              required[next] = lowerPosition;
              requiredCount += 2;
            } else {
              requiredCount = next;
            }
          }
          Arrays.sort(required, 0, requiredCount);
          // The reads below treat dataset[rank] as the rank-th smallest value for every rank in
          // required.
          NumberSupport.selectInPlace(required, 0, requiredCount - 1, dataset, 0, length - 1);
          Map result = new LinkedHashMap<>();
          for (int k = 0; k < indexes.length; k++) {
            int lowerPosition = quotients[k];
            int rest = remainders[k];
            if (rest == 0) {
              result.put(indexes[k], dataset[lowerPosition]);
            } else {
              Integer key = indexes[k];
              double below = dataset[lowerPosition];
              lowerPosition++;
              double above = dataset[lowerPosition];
              double value = Double.NEGATIVE_INFINITY;
              // Infinite neighbours: a -inf below gives -inf, or NaN when above is +inf, and a
              // +inf above gives +inf. Otherwise the value is below + (above - below) * rest / 4,
              // e.g. below 10, above 20 and rest 3 give 17.5.
              if (below == Double.NEGATIVE_INFINITY) {
                if (above == Double.POSITIVE_INFINITY) {
                  value = Double.NaN;
                }
              } else {
                value = above == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY
                    : below + (above - below) * rest / 4.0;
              }
              result.put(key, value);
            }
          }
          quantiles = Collections.unmodifiableMap(result);
          break;
        }
        if (!Double.isNaN(dataset[position])) {
          position++;
          continue;
        }
        Map nanResult = new LinkedHashMap<>();
        for (int index : indexes) {
          nanResult.put(index, Double.NaN);
        }
        quantiles = Collections.unmodifiableMap(nanResult);
        break;
      }
      // Both result maps are keyed by the boxed ints 1 and 3, which match these lookups.
      Object lower = quantiles.get(1);
      lower.getClass();
      double lowerValue = ((Number) lower).doubleValue();
      Object upper = quantiles.get(3);
      upper.getClass();
      // E.g. Q1 4, Q3 10 and multiplier 1.5 give 4 + 6 * 1.5 = 13.
      return lowerValue + (((Number) upper).doubleValue() - lowerValue) * multiplier;
    }
    return null;
  }

  public static boolean isAllowListed(String str) {
    // allowList builds a new set from the experiment flags on each call, and the match is exact
    // String equality.
    return FeatureFlags.allowList().values.contains(str);
  }

  // The anomaly detection helpers above under the names the detectors call them by.
  public static boolean containsFlag(String packageName) {
    return isAllowListed(packageName);
  }

  public static Double computeQuantile(ArrayList list) {
    return interquartileThreshold(list);
  }

  // The action target (DetectionSummary) the detectors hand to MitigateOptimizationModeHandler:
  // each setter sets its field and its bit in id (1 uid, 2 package, 4 time, 8 anomaly type, 16 id).
  private static DetectionSummary summaryOf(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      // copyOnWrite runs only when the instance reports it is not mutable, and the instance is
      // read after that call.
      builder.copyOnWrite();
    }
    return (DetectionSummary) builder.instance;
  }

  public static void setPriority(int uid, MessageBuilder builder) {
    DetectionSummary summary = summaryOf(builder);
    summary.id |= 1;
    summary.kind = uid;
  }

  public static void setTitle(String packageName, MessageBuilder builder) {
    DetectionSummary summary = summaryOf(builder);
    summary.id |= 2;
    summary.title = packageName;
  }

  public static void setTimestamp(long timestampMillis, MessageBuilder builder) {
    DetectionSummary summary = summaryOf(builder);
    summary.id |= 4;
    summary.timestampMillis = timestampMillis;
  }

  public static void setCount(int anomalyType, MessageBuilder builder) {
    DetectionSummary summary = summaryOf(builder);
    summary.id |= 8;
    summary.count = anomalyType;
  }

  public static void setLabel(String anomalyId, MessageBuilder builder) {
    DetectionSummary summary = summaryOf(builder);
    summary.id |= 16;
    summary.summary = anomalyId;
  }

  public static DetectionSummary buildDetectionSummary(MessageBuilder builder) {
    return (DetectionSummary) builder.build();
  }

  public static DetectionSummary buildActionResult(MessageBuilder builder) {
    // Alias of buildDetectionSummary.
    return buildDetectionSummary(builder);
  }

  public static String wrapObject(Object obj, String str, String str2) {
    return str + obj + str2;
  }

  public static String surround(String str, String str2, String str3) {
    return str2 + str + str3;
  }

  /**
   * The order is str, obj2, str2, obj, so the second object comes first. WrongContainerViolation
   * passes the container first and the w second, which puts the w before the container in its
   * message.
   */
  public static String joinPair(Object obj, Object obj2, String str, String str2) {
    return str + obj2 + str2 + obj;
  }

  public static String appendInt(int i, String str) {
    return str + i;
  }

  public static String surroundInt(int i, String str, String str2) {
    return str + i + str2;
  }

  public static String prepend(String str, String str2) {
    return str2 + str;
  }

  public static String formatSchemaMismatch(TableInfo found, TableInfo expected, String str) {
    // The result reads str, the expected table's description, "\n Found:\n", then the found
    // table's description; expected is the second parameter.
    return str + CarAppSupport.describeTableInfo(expected) + "\n Found:\n" + CarAppSupport.describeTableInfo(found);
  }

  /**
   * Same swapped order as joinPair: (1, 2, "a", "b") gives "a2b1".
   */
  public static String joinInts(int i, int i2, String str, String str2) {
    return str + i2 + str2 + i;
  }

  /**
   * obj.toString() throws NullPointerException on null, where surroundObject would insert "null".
   */
  public static String surroundString(Object obj, String str, String str2) {
    return str + obj.toString() + str2;
  }

  public static String surroundObject(Object obj, String str, String str2) {
    return str + obj + str2;
  }

  public static String joinDescribed(String str, DescribedValue value, String str2, String str3) {
    // The order is str2, str, str3, then value.describe().
    return str2 + str + str3 + value.describe();
  }

  private static boolean isSettingEnabled(ComponentLookup lookup) {
    // Unboxes the Boolean from the BooleanSource bound in lookup; a null value throws
    // NullPointerException.
    return (Boolean) ((BooleanSource) lookup.get(BooleanSource.class)).get();
  }

  public static void shutdownAndAwait(ExecutorService service) {
    // The common ForkJoinPool and executors that have already terminated are left alone.
    if (service != ForkJoinPool.commonPool() && !service.isTerminated()) {
      service.shutdown();
      boolean terminated = false;
      boolean interrupted = false;
      // Waits in one-day slices until terminated. The first interrupt escalates to shutdownNow,
      // later ones only keep the loop going, and the interrupt flag is restored at the end so the
      // caller still sees it.
      while (!terminated) {
        try {
          terminated = service.awaitTermination(1L, TimeUnit.DAYS);
        } catch (InterruptedException e) {
          if (!interrupted) {
            service.shutdownNow();
          }
          interrupted = true;
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public static int hashLong(long value) {
    // Folds the high 32 bits into the low 32, as Long.hashCode does; e.g. 1L << 32 gives 1.
    return (int) (value ^ value >>> 32);
  }

  public static boolean casField(AtomicReferenceFieldUpdater updater, Object obj, Object expect, Object update) {
    // Retries while the field still holds expect, so false is returned only after another value
    // has been seen there.
    do {
      if (updater.compareAndSet(obj, expect, update)) {
        return true;
      }
    } while (updater.get(obj) == expect);
    return false;
  }

  public static Object getUninterruptibly(Future future) {
    try {
      boolean interrupted = false;
      // Keeps calling get through interrupts, recording them, and sets the interrupt flag again
      // before returning or rethrowing.
      while (true) {
        Object result;
        try {
          result = future.get();
        } catch (InterruptedException e) {
          interrupted = true;
          continue;
        } catch (Throwable e) {
          if (interrupted) {
            Thread.currentThread().interrupt();
          }
          throw e;
        }
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        return result;
      }
    } catch (Throwable thrown) {
      // Any other failure, e.g. ExecutionException, leaves through propagate unchanged and
      // unwrapped, even when it is a checked exception.
      throw propagate(thrown);
    }
  }

  public static void throwReadOnly() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static int hashBoolean(boolean value) {
    // Same values as Boolean.hashCode.
    if (value) {
      return 1231;
    }
    return 1237;
  }

  public static int hashDouble(double value) {
    // Same as Double.hashCode: all NaNs hash alike, and 0.0 and -0.0 differ.
    long bits = Double.doubleToLongBits(value);
    return (int) (bits ^ bits >>> 32);
  }

  public static boolean isAnyDisplayOn(Context context) {
    Display[] displays = context.getSystemService(DisplayManager.class).getDisplays();
    // A null display array throws NullPointerException; an empty one gives false.
    displays.getClass();
    for (int i = 0; i < displays.length; i++) {
      // 2 is Display.STATE_ON.
      if (displays[i].getState() == 2) {
        return true;
      }
    }
    return false;
  }

  public static boolean sameJobConstraints(JobInfo info, JobInfo other) {
    // Compares only charging, idle, persistence, interval, periodicity, minimum latency and
    // service component. Other JobInfo settings, such as network type or extras, do not affect the
    // result.
    return info.isRequireCharging() == other.isRequireCharging()
        && info.isRequireDeviceIdle() == other.isRequireDeviceIdle()
        && info.isPersisted() == other.isPersisted()
        && info.getIntervalMillis() == other.getIntervalMillis()
        && info.isPeriodic() == other.isPeriodic()
        && info.getMinLatencyMillis() == other.getMinLatencyMillis()
        && info.getService().equals(other.getService());
  }

  public static boolean equal(Object obj, Object obj2) {
    // The same reference, both null included, is equal. Otherwise obj's equals decides, and a null
    // obj gives false, e.g. (null, "a").
    if (obj != obj2) {
      return obj != null && obj.equals(obj2);
    }
    return true;
  }

  public static Set optionalSet(Toggle toggle, Provider provider) {
    // With the toggle off the provider is not called and the empty entry set is returned; with it
    // on, the entry from provider.get() goes into FrozenSet.of.
    if (toggle.isOn()) {
      SetEntry entry = (SetEntry) provider.get();
      return FrozenSet.of(entry);
    }
    return EmptyEntrySet.INSTANCE;
  }

  public static boolean casReference(AtomicReference reference, Object expect, Object update) {
    // Same retry rule as casField, for an AtomicReference.
    do {
      if (reference.compareAndSet(expect, update)) {
        return true;
      }
    } while (reference.get() == expect);
    return false;
  }

  public static Unsafe getUnsafe() throws IllegalAccessException {
    // Scans Unsafe's declared fields, reading each with get(null), for one holding an Unsafe
    // instance, so no field name is relied on; NoSuchFieldError is thrown when none does.
    for (Field field : Unsafe.class.getDeclaredFields()) {
      field.setAccessible(true);
      Class<Unsafe> type = Unsafe.class;
      Object value = field.get(null);
      if (type.isInstance(value)) {
        return (Unsafe) Unsafe.class.cast(value);
      }
    }
    throw new NoSuchFieldError("the Unsafe");
  }

  public static boolean failReadOnlyCheck() {
    // Throws like throwReadOnly; the boolean return type lets a call stand where a boolean is
    // expected.
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static boolean failReadOnlyQuery() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static void failReadOnly() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static int oneBasedOfSeven(int i) {
    // 0..6 give 1..7; any other value gives 0.
    if (i == 0) {
      return 1;
    }
    if (i == 1) {
      return 2;
    }
    if (i == 2) {
      return 3;
    }
    if (i == 3) {
      return 4;
    }
    if (i == 4) {
      return 5;
    }
    if (i != 5) {
      return i != 6 ? 0 : 7;
    }
    return 6;
  }

  public static int oneBasedOfFour(int i) {
    // 0..3 give 1..4; any other value gives 0.
    if (i == 0) {
      return 1;
    }
    if (i == 1) {
      return 2;
    }
    if (i != 2) {
      return i != 3 ? 0 : 4;
    }
    return 3;
  }

  public static int twoBasedOfFour(int i) {
    // 0..3 give i + 2, so 2..5; any other value gives 0.
    if (i == 0) {
      return 2;
    }
    if (i == 1) {
      return 3;
    }
    if (i != 2) {
      return i != 3 ? 0 : 5;
    }
    return 4;
  }

  public static int oneBasedOfEight(int i) {
    // 0..7 give 1..8; any other value gives 0.
    if (i == 0) {
      return 1;
    }
    if (i == 1) {
      return 2;
    }
    if (i == 2) {
      return 3;
    }
    if (i == 3) {
      return 4;
    }
    if (i == 4) {
      return 5;
    }
    if (i == 5) {
      return 6;
    }
    if (i != 6) {
      return i != 7 ? 0 : 8;
    }
    return 7;
  }

  public static int minusTwo(int i) {
    // No range check: e.g. 1 gives -1 and 0 gives -2.
    return i - 2;
  }

  public static int subtractTwo(int i) {
    return i - 2;
  }

  public static int oneBasedOfThree(int i) {
    // 0..2 give 1..3; any other value gives 0.
    if (i == 0) {
      return 1;
    }
    if (i != 1) {
      return i != 2 ? 0 : 3;
    }
    return 2;
  }

  public static int twoBasedOfThree(int i) {
    // 0..2 give 2..4; any other value gives 0.
    if (i == 0) {
      return 2;
    }
    if (i != 1) {
      return i != 2 ? 0 : 4;
    }
    return 3;
  }

  public static int oneBasedOfSix(int i) {
    // 0..5 give 1..6; any other value gives 0.
    if (i == 0) {
      return 1;
    }
    if (i == 1) {
      return 2;
    }
    if (i == 2) {
      return 3;
    }
    if (i == 3) {
      return 4;
    }
    if (i != 4) {
      return i != 5 ? 0 : 6;
    }
    return 5;
  }

  /**
   * Every call throws NullPointerException, as do the four instance methods below.
   */
  public Context getContext() {
    throw null;
  }

  public void applyToggle(boolean value) {
    throw null;
  }

  public void applySwitch(boolean value) {
    throw null;
  }

  public void applyFlag(boolean value) {
    throw null;
  }

  public void setTitle(CharSequence title) {
    throw null;
  }

  public Utils(byte[] bytes) {
  }

  public Utils(int i) {
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave without being declared; the
   * RuntimeException return type lets callers write throw propagate(t).
   */
  private static final <T extends Throwable> RuntimeException propagate(Throwable th) throws T {
    throw (T) th;
  }

  /** prefix followed by value, e.g. "Number of database entries: 3". */
  public static String concatIntFirst(int value, String prefix) {
    return prefix + value;
  }

  /** prefix + value + suffix, e.g. (3, "Requested element count ", " is less than zero."). */
  public static String concatIntMiddle(int value, String prefix, String suffix) {
    return prefix + value + suffix;
  }

  /** prefix + middle + suffix, e.g. ("t", "PRAGMA table_info(`", "`)") gives "PRAGMA table_info(`t`)". */
  public static String concatMiddle(String middle, String prefix, String suffix) {
    return prefix + middle + suffix;
  }

  // The types below are named only by members of this class that no caller reaches (a second copy
  // of helpers that other classes hold too). EventRecord and FeatureFlags are this file's own
  // classes of those names, not unnamed.EventRecord nor the flipendo FeatureFlags.

  /** A message of two texts, two ints and a long; bitField marks the fields set (1, 2, 4, 8, 0x10). */
  public static final class EventRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventRecord DEFAULT_INSTANCE;
    public int bitField;
    public String primaryText = "";
    public int primaryNumber;
    public long longValue;
    public int secondaryNumber;
    public String secondaryText = "";

    static {
      // The class initializer registers the default instance with GeneratedMessageLite under
      // EventRecord.class.
      EventRecord instance = new EventRecord();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(EventRecord.class, instance);
    }

    private EventRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // method - 1 selects the reply: 0 gives byte 1, 3 a new record, 4 a builder over
      // DEFAULT_INSTANCE, 5 DEFAULT_INSTANCE and 6 the parser; anything else gives null. E.g.
      // method 5 hits case 4.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 3:
          return new EventRecord();
        case 4:
          return new MessageBuilder<>(DEFAULT_INSTANCE);
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          return GeneratedMessageLite.parserFor(EventRecord.class);
        default:
          return null;
      }
    }
  }

  /**
   * The anomaly detection flags the helpers above read: dynamic_threshold_condition_type, the
   * higher than usual minimal slot count and interquartile range coefficient, and the skip
   * allowlist. No flag of the first commit matches the two type checks, so they fail when read.
   */
  public static final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public interface Config {
      long displayMode();

      boolean isTypeCheckEnabled();

      boolean isSecondaryTypeEnabled();

      long minSampleSize();

      double quantileMultiplier();
    }

    /** A list flag of names. */
    public static final class NameList {
      public final Set<String> values;

      public NameList(Set<String> values) {
        this.values = values;
      }
    }

    public Config config() {
      // The flags are fetched once per config() call, and the returned Config answers from that
      // AnomalyDetectionConfiguration.
      AnomalyDetectionConfiguration flags = ExperimentFlagsHolder.INSTANCE.getExperimentFlags();
      return new Config() {
        public long displayMode() { return flags.getDynamicThresholdConditionType(); }
        public boolean isTypeCheckEnabled() { throw new UnsupportedOperationException("Unknown flag"); }
        public boolean isSecondaryTypeEnabled() { throw new UnsupportedOperationException("Unknown flag"); }
        public long minSampleSize() { return flags.getAppHigherThanUsualMinimalSlotCount(); }
        public double quantileMultiplier() { return flags.getAppHigherThanUsualInterquartileRangeCoefficient(); }
      };
    }

    public static NameList allowList() {
      // Each call makes a new HashSet copy, so changes to it do not reach the flags.
      return new NameList(new java.util.HashSet<>(
          ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getAllowlistSkipAnomalyDetection().values));
    }
  }

  /** A proto enum value of EntryRecord.kind. */
  public static final class EntryKind {
    public final int number;

    public EntryKind(int number) {
      this.number = number;
    }
  }

  /** Hands out the component bound to a class. */
  public interface ComponentLookup {
    Object get(Class type);
  }

  /** A boolean setting; get() gives a Boolean. */
  public interface BooleanSource {
    Object get();
  }

  public interface DescribedValue {
    String describe();
  }

  public interface Toggle {
    boolean isOn();
  }

  /** An element of a multibound set. */
  public interface SetEntry {
  }

  /** isAllowedWith under the name AppAlwaysHighDetector calls it by. */
  public static boolean shouldUseHighBatteryThresholds(DataSourceRegistry session, boolean flag) {
    return isAllowedWith(session, flag);
  }
}
