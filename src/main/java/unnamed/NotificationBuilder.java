/*
 * Static helpers that forward to TrainerPrefs for the trainer's preferences and to ReportBuilders
 * for filling report and tip builders, plus setters that write AnomalyDetail fields directly. Each
 * direct detail setter goes through detail(), which copies an immutable message first, ORs that
 * field's presence bit into bitField and then lets the caller assign the field. setDetail does the
 * same copy step on an AnomalyReport and stores the detail as payload case 7. setEventId and
 * setActionLabel check whether the builder holds an AnomalyDetail and write into it instead of
 * forwarding.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Static helpers R8 merged under this name; here those of the remaining-time trainer's preferences. */
public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return TrainerPrefs.getPreferences(context);
    }

    public static void setCheckpointName(Context context, String name) {
        TrainerPrefs.recordCheckpoint(context, name);
    }

    public static void setEventId(String eventId, MessageBuilder report) {
        // With an AnomalyDetail the id goes to its category field under bit 8 through
        // setRecordKey, whose getClass check throws NullPointerException for a null id; any other
        // message goes through ReportBuilders.setId.
        if (report.instance instanceof AnomalyDetail) {
            setRecordKey(eventId, report);
            return;
        }
        ReportBuilders.setId(eventId, report);
    }

    public static void setTimestampMillis(long timestampMillis, MessageBuilder report) {
        ReportBuilders.setTimestampMillis(timestampMillis, report);
    }

    public static void setType(int type, MessageBuilder report) {
        ReportBuilders.setLevel(type, report);
    }

    public static void setState(int state, MessageBuilder report) {
        ReportBuilders.setCount(state, report);
    }

    public static void setScore(float score, MessageBuilder report) {
        ReportBuilders.setScore(score, report);
    }

    public static void setAnomalyKey(String key, MessageBuilder report) {
        ReportBuilders.setEventId(key, report);
    }

    public static void setTip(WakeLockRecordMessage tip, MessageBuilder report) {
        ReportBuilders.setDetails(tip, report);
    }

    public static AnomalyReport buildReport(MessageBuilder report) {
        return ReportBuilders.buildReport(report);
    }

    public static void setTitle(String title, MessageBuilder tip) {
        ReportBuilders.setOwner(title, tip);
    }

    public static void setPriority(int priority, MessageBuilder tip) {
        ReportBuilders.setPriority(priority, tip);
    }

    public static void setSummary(String summary, MessageBuilder tip) {
        ReportBuilders.setSource(summary, tip);
    }

    public static void setActionLabel(String actionLabel, MessageBuilder tip) {
        if (tip.instance instanceof AnomalyDetail) {
            // Writes eventName and ORs bit 0x80 into the detail's bitField; any other message gets
            // the label through ReportBuilders.setTag.
            detail(tip, 0x80).eventName = actionLabel;
            return;
        }
        ReportBuilders.setTag(actionLabel, tip);
    }

    public static void setSettingName(String settingName, MessageBuilder tip) {
        ReportBuilders.setSettingName(settingName, tip);
    }

    public static void setSettingValue(int settingValue, MessageBuilder tip) {
        ReportBuilders.setSettingValue(settingValue, tip);
    }

    public static WakeLockRecordMessage buildTip(MessageBuilder tip) {
        return ReportBuilders.buildDetails(tip);
    }

    /** The anomaly type's name (the ConfigKey of code type - 1), for the log. */
    public static String keyName(int type) {
        // The type is shifted down by one before the lookup, so type 3 looks up code 2;
        // String.valueOf turns a null lookup result into the text "null".
        return String.valueOf(ConfigKey.fromCode(type - 1));
    }

    public static void setAnomalyId(String eventId, MessageBuilder report) {
        // Unlike setEventId, this never checks for an AnomalyDetail and always forwards to
        // ReportBuilders.setId.
        ReportBuilders.setId(eventId, report);
    }

    public static void setKey(int type, MessageBuilder report) {
        ReportBuilders.setLevel(type, report);
    }

    public static void setDedupeKey(String key, MessageBuilder report) {
        ReportBuilders.setEventId(key, report);
    }

    /** The app anomaly detail payload: payload case 7. */
    public static void setDetail(AnomalyDetail detail, MessageBuilder report) {
        // getClass throws NullPointerException for a null detail before the builder is touched.
        detail.getClass();
        // A builder whose message is no longer mutable copies it first, so an already built
        // message is not changed.
        if (!report.instance.isMutable()) {
            report.copyOnWrite();
        }
        AnomalyReport message = (AnomalyReport) report.instance;
        message.payload = detail;
        // The detail and case 7 are set together, so the payload case always matches the stored
        // payload.
        message.payloadCase = 7;
    }

    /**
     * Shared write step of the detail setters. Setting a field twice leaves its bit set and
     * overwrites the value.
     */
    private static AnomalyDetail detail(MessageBuilder detail, int bit) {
        if (!detail.instance.isMutable()) {
            detail.copyOnWrite();
        }
        AnomalyDetail message = (AnomalyDetail) detail.instance;
        message.bitField |= bit;
        return message;
    }

    public static void setStartTimestamp(long startTimestamp, MessageBuilder detail) {
        detail(detail, 1).timestamp = startTimestamp;
    }

    public static void setEndTimestamp(long endTimestamp, MessageBuilder detail) {
        // The end timestamp is stored in the duration field, under bit 2.
        detail(detail, 2).duration = endTimestamp;
    }

    public static void setRecordKey(String recordKey, MessageBuilder detail) {
        recordKey.getClass();
        detail(detail, 8).category = recordKey;
    }

    public static void setCategory(String category, MessageBuilder detail) {
        category.getClass();
        // The category is stored in sourceName, under bit 0x20.
        detail(detail, 0x20).sourceName = category;
    }

    public static void setEventType(String eventType, MessageBuilder detail) {
        eventType.getClass();
        detail(detail, 0x40).detectorName = eventType;
    }

    public static void setActionMessage(String actionMessage, MessageBuilder detail) {
        actionMessage.getClass();
        detail(detail, 0x100).sourceEvent = actionMessage;
    }

    public static void setInsightSummary(String insightSummary, MessageBuilder detail) {
        insightSummary.getClass();
        detail(detail, 0x200).tag = insightSummary;
    }

    public static AnomalyDetail buildDetail(MessageBuilder detail) {
        // The result of build() is cast, so a builder of another message type fails with
        // ClassCastException.
        return (AnomalyDetail) detail.build();
    }

    /**
     * From here on, each method only calls an earlier one under another name.
     */
    public static String formatKey(int type) {
        return keyName(type);
    }

    public static void setLevel(int type, MessageBuilder report) {
        setKey(type, report);
    }

    public static void setDescription(String key, MessageBuilder report) {
        setDedupeKey(key, report);
    }

    public static void setPayload(AnomalyDetail detail, MessageBuilder report) {
        setDetail(detail, report);
    }

    public static AnomalyDetail buildPayload(MessageBuilder detail) {
        return buildDetail(detail);
    }

    public static void setStart(long startTimestamp, MessageBuilder detail) {
        setStartTimestamp(startTimestamp, detail);
    }

    public static void setEnd(long endTimestamp, MessageBuilder detail) {
        setEndTimestamp(endTimestamp, detail);
    }

    public static void setSource(String category, MessageBuilder detail) {
        setCategory(category, detail);
    }

    public static void setDetail1(String eventType, MessageBuilder detail) {
        setEventType(eventType, detail);
    }

    public static void setDetail2(String actionLabel, MessageBuilder detail) {
        setActionLabel(actionLabel, detail);
    }

    public static void setDetail3(String actionMessage, MessageBuilder detail) {
        setActionMessage(actionMessage, detail);
    }

    public static void setDetail4(String insightSummary, MessageBuilder detail) {
        setInsightSummary(insightSummary, detail);
    }
}
