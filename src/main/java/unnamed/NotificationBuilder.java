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
}
