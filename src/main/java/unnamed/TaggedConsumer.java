/*
 * Each instance fixes its behaviour at construction by storing one target object and a kind.
 * accept casts both the input and the target to the types that kind needs, so a mismatch surfaces
 * as a ClassCastException when accept runs.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.util.Pair;


import java.io.PrintWriter;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * kind picks both the action and the type of target. Kind 0 adds (startTimestamp, proto bytes)
 * pairs to a List, and kind 1 prints history lines to a PrintWriter. Kind 2 appends to a builder's
 * hourly histogram, and any other kind adds package names to a Set.
 */
public final class TaggedConsumer implements Consumer {
    private final int kind;
    public final Object target;

    @Override
    public final void accept(Object o) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Pairs the checkpoint's startTimestamp with its serialized bytes, the order that
                // PersonalTrainingStatsDb.insertStats relies on.
                Pair pair = Pair.create(((TrainingCheckpoint) o).startTimestamp, ((TrainingCheckpoint) o).toByteArray());
                ((List) target).add(pair);
                return;
            case 1:
                ConfigRecord history = (ConfigRecord) o;
                String timestamp = LoggingUtils.formatTimestamp(history.timestampMs);
                // The result of oneBasedOfSeven picks the label: 0 and 1 both print UNSET, 2 to 6
                // map to START through DOZE, and any other value prints END_PB_NOT_ACTIVE.
                int eventType = Utils.oneBasedOfSeven(history.eventType);
                String type;
                if (eventType != 0) {
                    switch (eventType) {
                        case 1:
                            type = "UNSET";
                            break;
                        case 2:
                            type = "START";
                            break;
                        case 3:
                            type = "FAIL_START";
                            break;
                        case 4:
                            type = "END";
                            break;
                        case 5:
                            type = "FAIL_END";
                            break;
                        case 6:
                            type = "DOZE";
                            break;
                        default:
                            type = "END_PB_NOT_ACTIVE";
                    }
                } else {
                    type = "UNSET";
                }
                // Each line is a tab followed by the formatted timestamp, the type and the label,
                // separated by single spaces.
                String info = "\t" + timestamp + " " + type + " " + history.label;
                ((PrintWriter) target).println(info);
                return;
            case 2:
                int defaultBucket = AppUsageFeatureUtils.defaultBucket;
                // The Integer is unboxed and widened to float before it is appended, so 7 is
                // stored as 7.0.
                float value = (Integer) o;
                MessageBuilder builder = (MessageBuilder) target;
                // Copy-on-write gives the builder its own mutable message before any field of it
                // changes.
                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                AppUsageRecord record = (AppUsageRecord) builder.message;
                AppUsageRecord defaultInstance = AppUsageRecord.DEFAULT_INSTANCE;
                ProtoFloatList hourlyHistogram = record.hourlyHistogram;
                // A histogram list that cannot be modified is replaced by a mutable copy before
                // the value is appended.
                if (!hourlyHistogram.isModifiable()) {
                    record.hourlyHistogram = GeneratedMessageLite.mutableCopy(hourlyHistogram);
                }
                record.hourlyHistogram.addFloat(value);
                return;
            default:
                // Package names go into the Set, so a package seen twice is stored once under the
                // Set's equality rules.
                PackageInfo packageInfo = (PackageInfo) o;
                String packageName = packageInfo.packageName;
                ((Set) target).add(packageName);
        }

    }
    public TaggedConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every kind falls back to the default Consumer.andThen.
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
