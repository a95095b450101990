/*
 * Mixed helpers: platform View wrappers, a SQLite changes() query, reflective creation of a
 * generated _Impl class, shared-preference reads and writes for event flags, and setters that fill
 * an AnomalyDetail through its MessageBuilder. The setters act on separate fields, so they can be
 * called in any order on one builder before buildMessage finishes it. readPreference and
 * writePreference share one preferences file, while storeBuildFlag writes to a different one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import kotlin.jdk7.AutoCloseableKt;

public final class EventUtils {
    public static View.AccessibilityDelegate getAccessDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void saveStyleableData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void setFrameVelocity(View view, float velocity) {
        try {
            // LinkageError is swallowed so that on platform versions without
            // setFrameContentVelocity the call does nothing.
            view.setFrameContentVelocity(velocity);
        }
        catch (LinkageError linkageError) {}
    }

    public static final int getChangesCount(SqliteDatabase database) {
        // changes() runs on the same connection, so it reports the rows touched by that
        // connection's latest INSERT, UPDATE or DELETE; the long is narrowed to int on return.
        SqlStatement queryStatement = database.compileStatement("SELECT changes()");
        long changes;
        try {
            queryStatement.step();
            changes = queryStatement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally gets the original error as cause, so a failure while closing is
                // added as suppressed instead of hiding it.
                AutoCloseableKt.closeFinally(queryStatement, e);
            }
        }
        AutoCloseableKt.closeFinally(queryStatement, null);
        return (int) changes;
    }

    public static final Object createImpl(Class klass) {
        try {
            Package klassPackage = klass.getPackage();
            String packageName;
            // E.g. class com.example.Outer.Dao: package com.example, relative name Outer.Dao, dots
            // become underscores, giving com.example.Outer_Dao_Impl; a class without a package
            // keeps its whole canonical name.
            if (klassPackage == null || (packageName = klassPackage.getName()) == null) {
                packageName = "";
            }
            String klassCanonicalName = klass.getCanonicalName();
            if (packageName.length() != 0) {
                klassCanonicalName = klassCanonicalName.substring(packageName.length() + 1);
            }
            klassCanonicalName = klassCanonicalName.replace('.', '_');
            String implName = klassCanonicalName.concat("_Impl");
            try {
                String fullImplName;
                if (packageName.length() == 0) {
                    fullImplName = implName;
                } else {
                    fullImplName = packageName + "." + implName;
                }
                ClassLoader classLoader = klass.getClassLoader();
                // Loaded and initialized with klass's own class loader, then built through its
                // no-argument constructor.
                Class<?> impl = Class.forName(fullImplName, true, classLoader);
                return impl.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException("Cannot access the constructor " + klass.getCanonicalName(), e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName(), e3);
            }
        } catch (Throwable thrown) {
            // Catches everything, including the RuntimeExceptions built above, and rethrows it
            // unchanged; checked exceptions such as NoSuchMethodException or
            // InvocationTargetException pass through undeclared.
            throw rethrow(thrown);
        }
    }

    public static final long getElapsedMillis() {
        // Returns the wall-clock time one bucket duration before now, not a duration.
        return System.currentTimeMillis() - BatteryEstimatesConfig.getBucketDurationMillis();
    }

    public static final SharedPreferences getEventPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("event_framework_prefs_file", 0);
        return sp;
    }

    public static Boolean readPreference(Context context, BatteryEventKey key) {
        SharedPreferences sharedPreferences = EventUtils.getEventPreferences(context);
        String prefKey = key.key;
        // The contains check lets callers tell an unset key (null) from a stored false; the false
        // default is never returned.
        if (sharedPreferences.contains(prefKey)) {
            return sharedPreferences.getBoolean(prefKey, false);
        }
        return null;
    }

    public static void writePreference(Context context, BatteryEventKey key, boolean value) {
        // apply() updates memory at once and writes to disk asynchronously, so no result or error
        // comes back.
        EventUtils.getEventPreferences(context).edit().putBoolean(key.key, value).apply();
    }

    public static final void storeBuildFlag(Context context, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences("event_framework_preference", 0);
        // The key is the current Build.ID, so a value stored under one system build is not found
        // after the build changes.
        sp.edit().putBoolean(Build.ID, flag).apply();
    }

    public static final AnomalyDetail buildMessage(MessageBuilder builder) {
        GeneratedMessageLite message = builder.build();
        return (AnomalyDetail) message;
    }

    public static final void setTag(String value, MessageBuilder builder) {
        // ensureMutable must come before reading builder.message because the builder may swap in a
        // mutable copy; every setter below keeps this order.
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        // Presence bits used by these setters: timestamp 0x01, duration 0x02, category 0x08,
        // sourceName 0x20, detectorName 0x40, eventName 0x80, sourceEvent 0x100, tag 0x200.
        detail.bitField |= 0x200; // 1 << 9
        detail.tag = value;
    }

    public static final void setDetectorName(String value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x40; // 1 << 6
        detail.detectorName = value;
    }

    public static final void setDuration(long value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x02; // 1 << 1
        detail.duration = value;
    }

    public static final void setEventName(String value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x80; // 1 << 7
        detail.eventName = value;
    }

    public static final void setSourceName(String value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x20; // 1 << 5
        detail.sourceName = value;
    }

    public static final void setTimestamp(long value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x01; // 1 << 0
        detail.timestamp = value;
    }

    public static final void setCategory(String value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x08; // 1 << 3
        detail.category = value;
    }

    public static final void setSourceEvent(String value, MessageBuilder builder) {
        builder.ensureMutable();
        AnomalyDetail detail = (AnomalyDetail) builder.message;
        AnomalyDetail defaultInstance = AnomalyDetail.DEFAULT_INSTANCE;
        detail.bitField |= 0x100; // 1 << 8
        detail.sourceEvent = value;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the throwable is thrown as it is
        // and the declared return value is never produced.
        throw (T) thrown;
    }
}
