/*
 * A Consumer whose kind selects one of two actions on two stored objects. With kind 0, primary is
 * an SQLiteDatabase and secondary a TableDefinition, and each accepted Pair of proto bytes and a
 * Long time is inserted as a snapshot row. With any other kind, primary is a Context and secondary
 * a BatteryHistoryLoggerJobService, and each accepted Intent is passed to processIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;


import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    private final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final void accept(Object o) {
        if (0 != kind) {
            Object intent = o;
            Object batteryHistoryLoggerJobService = secondary;
            Object context = primary;
            ((BatteryHistoryLoggerJobService) batteryHistoryLoggerJobService).processIntent((Context) context, (Intent) intent);
        } else {
            Pair bytes = (Pair) o;
            // The Pair holds the bytes in first and the time in second, the reverse of
            // insertSnapshot's argument order.
            SnapshotBasedDb.insertSnapshot((Long) bytes.second, (byte[]) bytes.first, (SQLiteDatabase) primary, (TableDefinition) secondary);
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        if (0 != kind) {
            return Consumer.super.andThen(consumer);
        }
        return Consumer.super.andThen(consumer);
    }

    public ConsumerAdapter(SQLiteDatabase db, TableDefinition table, int kind) {
        this.kind = kind;
        this.primary = db;
        this.secondary = table;
    }

    public ConsumerAdapter(BatteryHistoryLoggerJobService batteryHistoryLoggerJobService, Context context, int kind){
        this.kind = kind;
        this.secondary = batteryHistoryLoggerJobService;
        this.primary = context;
    }
}
