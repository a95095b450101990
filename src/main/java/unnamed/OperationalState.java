/*
 * A general two-slot holder whose key and value are typed Object and filled with different shapes
 * depending on the constructor: colour and offset arrays, string pairs, a database with an insert
 * adapter, a MetadataKey with a Long, or a SparseArray with an identity set. Code reading an
 * instance casts the fields, so it must know which constructor built it. The static helpers each
 * prepare a SQL statement on a Database, bind and step it, read results, and close the statement
 * in a finally block so it is released even when reading throws.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

public final class OperationalState {
   public final Object key;
   public final Object value;

   /**
    * Copies two parallel lists into an int array and a float array of the same length. For
    * example, colors [c1, c2] and offsets [0.0, 1.0] give key {c1, c2} and value {0.0, 1.0}. The
    * length comes from colors, so a shorter offsets list throws IndexOutOfBoundsException, and a
    * null element throws NullPointerException on unboxing.
    */
   public OperationalState(List colors, List offsets) {
      int count = colors.size();
      this.key = (Object)(new int[count]);
      this.value = (Object)(new float[count]);

      for(int index = 0; index < count; ++index) {
         int color = (Integer)colors.get(index);
         ((int[])this.key)[index] = color;
         float offset = (Float)offsets.get(index);
         ((float[])this.value)[index] = offset;
      }

   }

   /**
    * The owner must not be null. The key starts as a new empty ArrayList.
    */
   public OperationalState(CollectionOwner owner) {
      super();
      Objects.requireNonNull(owner);
      this.value = owner;
      ArrayList items = new ArrayList();
      this.key = items;
   }

   /**
    * Two stops, placed at the ends of the range 0 to 1.
    */
   public OperationalState(int startColor, int endColor) {
      super();
      this.key = new int[]{startColor, endColor};
      this.value = new float[]{0.0F, 1.0F};
   }

   /**
    * Always throws NullPointerException, so no instance is ever produced this way.
    */
   public OperationalState() {
      throw null;
   }

   /**
    * Three evenly spaced stops: 0, 0.5 and 1.
    */
   public OperationalState(int startColor, int centerColor, int endColor) {
      super();
      this.key = new int[]{startColor, centerColor, endColor};
      this.value = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * The order is crossed here: the key is the second argument and the value the first. Only the
    * key is checked for null.
    */
   public OperationalState(String second, String first, char[] marker) {
      super();
      Objects.requireNonNull(first);
      this.value = second;
      this.key = first;
   }

   /**
    * The key holds the database and the value a new OperationalStateInsertAdapter.
    */
   public OperationalState(RoomDatabase database) {
      super();
      this.key = database;
      this.value = new OperationalStateInsertAdapter();
   }

   /**
    * The key must be non-null; the value may be null.
    */
   public OperationalState(String first, String second) {
      super();
      Objects.requireNonNull(first);
      this.key = first;
      this.value = second;
   }

   /**
    * The same key and value layout as the two-string form, but with no null check on either
    * argument.
    */
   public OperationalState(String first, String second, byte[] marker) {
      super();
      this.key = first;
      this.value = second;
   }

   /**
    * This is the shape OperationalStateInsertAdapter expects: a MetadataKey key and a Long value,
    * where a null value is written as SQL NULL.
    */
   public OperationalState(MetadataKey metadataKey, Long metadataValue) {
      super();
      this.key = metadataKey;
      this.value = metadataValue;
   }

   /**
    * The value starts as an empty SparseArray. The key is a set that compares members by reference
    * (==), not equals, so two equal but distinct objects are both kept.
    */
   public OperationalState(byte[] marker) {
      super();
      this.value = (Object)(new SparseArray());
      this.key = (Object)Collections.newSetFromMap(new IdentityHashMap());
   }

   /**
    * Runs the query and maps each row to a WorkSpec. All column indexes are resolved by name once,
    * before stepping, so the mapping does not rely on the query's column order.
    */
   public static List queryWorkSpecs(String query, Database database) {
      // Throws NullPointerException when database is null, before anything is prepared.
      database.getClass();
      SqlStatement _stmt = database.prepare(query);
      try {
         int _columnIndexOfId = ChangeCounter.columnIndex(_stmt, "id");
         int _columnIndexOfState = ChangeCounter.columnIndex(_stmt, "state");
         int _columnIndexOfWorkerClassName = ChangeCounter.columnIndex(_stmt, "worker_class_name");
         int _columnIndexOfInputMergerClassName = ChangeCounter.columnIndex(_stmt, "input_merger_class_name");
         int _columnIndexOfInput = ChangeCounter.columnIndex(_stmt, "input");
         int _columnIndexOfOutput = ChangeCounter.columnIndex(_stmt, "output");
         int _columnIndexOfInitialDelay = ChangeCounter.columnIndex(_stmt, "initial_delay");
         int _columnIndexOfIntervalDuration = ChangeCounter.columnIndex(_stmt, "interval_duration");
         int _columnIndexOfFlexDuration = ChangeCounter.columnIndex(_stmt, "flex_duration");
         int _columnIndexOfRunAttemptCount = ChangeCounter.columnIndex(_stmt, "run_attempt_count");
         int _columnIndexOfBackoffPolicy = ChangeCounter.columnIndex(_stmt, "backoff_policy");
         int _columnIndexOfBackoffDelayDuration = ChangeCounter.columnIndex(_stmt, "backoff_delay_duration");
         int _columnIndexOfLastEnqueueTime = ChangeCounter.columnIndex(_stmt, "last_enqueue_time");
         int _columnIndexOfMinimumRetentionDuration = ChangeCounter.columnIndex(_stmt, "minimum_retention_duration");
         int _columnIndexOfScheduleRequestedAt = ChangeCounter.columnIndex(_stmt, "schedule_requested_at");
         int _columnIndexOfRunInForeground = ChangeCounter.columnIndex(_stmt, "run_in_foreground");
         int _columnIndexOfOutOfQuotaPolicy = ChangeCounter.columnIndex(_stmt, "out_of_quota_policy");
         int _columnIndexOfPeriodCount = ChangeCounter.columnIndex(_stmt, "period_count");
         int _columnIndexOfGeneration = ChangeCounter.columnIndex(_stmt, "generation");
         int _columnIndexOfNextScheduleTimeOverride = ChangeCounter.columnIndex(_stmt, "next_schedule_time_override");
         int _columnIndexOfNextScheduleTimeOverrideGeneration = ChangeCounter.columnIndex(_stmt, "next_schedule_time_override_generation");
         int _columnIndexOfStopReason = ChangeCounter.columnIndex(_stmt, "stop_reason");
         int _columnIndexOfTraceTag = ChangeCounter.columnIndex(_stmt, "trace_tag");
         int _columnIndexOfBackoffOnSystemInterruptions = ChangeCounter.columnIndex(_stmt, "backoff_on_system_interruptions");
         int _columnIndexOfRequiredNetworkType = ChangeCounter.columnIndex(_stmt, "required_network_type");
         int _columnIndexOfRequiredNetworkRequest = ChangeCounter.columnIndex(_stmt, "required_network_request");
         int _columnIndexOfRequiresCharging = ChangeCounter.columnIndex(_stmt, "requires_charging");
         int _columnIndexOfRequiresDeviceIdle = ChangeCounter.columnIndex(_stmt, "requires_device_idle");
         int _columnIndexOfRequiresBatteryNotLow = ChangeCounter.columnIndex(_stmt, "requires_battery_not_low");
         int _columnIndexOfRequiresStorageNotLow = ChangeCounter.columnIndex(_stmt, "requires_storage_not_low");
         int _columnIndexOfTriggerContentUpdateDelay = ChangeCounter.columnIndex(_stmt, "trigger_content_update_delay");
         int _columnIndexOfTriggerMaxContentDelay = ChangeCounter.columnIndex(_stmt, "trigger_max_content_delay");
         int _columnIndexOfContentUriTriggers = ChangeCounter.columnIndex(_stmt, "content_uri_triggers");
         List _result = new ArrayList();

         while(_stmt.step()) {
            String _tmpId;
            _tmpId = _stmt.getText(_columnIndexOfId);

            WorkInfoState _tmpState;
            // The state is stored as an integer and mapped back to WorkInfoState by
            // StateConverters. Backoff policy, quota policy and network type follow the same
            // pattern below.
            _tmpState = StateConverters.toState((int)_stmt.getLong(_columnIndexOfState));

            String _tmpWorkerClassName;
            _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName);

            String _tmpInputMergerClassName;
            _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName);

            WorkDataRecord _tmpInput;
            byte[] _tmp = _stmt.getBlob(_columnIndexOfInput);
            WorkDataRecord _defaultData = WorkDataRecord.DEFAULT;
            // The input and output blobs are decoded by WorkDataRecord.fromByteArray.
            _tmpInput = WorkDataRecord.fromByteArray(_tmp);

            WorkDataRecord _tmpOutput;
            byte[] _tmp_1 = _stmt.getBlob(_columnIndexOfOutput);
            _tmpOutput = WorkDataRecord.fromByteArray(_tmp_1);

            long _tmpInitialDelay;
            _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);

            long _tmpIntervalDuration;
            _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);

            long _tmpFlexDuration;
            _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);

            int _tmpRunAttemptCount;
            _tmpRunAttemptCount = (int)_stmt.getLong(_columnIndexOfRunAttemptCount);

            int _tmpBackoffPolicy;
            _tmpBackoffPolicy = StateConverters.toBackoffPolicy((int)_stmt.getLong(_columnIndexOfBackoffPolicy));

            long _tmpBackoffDelayDuration;
            _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);

            long _tmpLastEnqueueTime;
            _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);

            long _tmpMinimumRetentionDuration;
            _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);

            long _tmpScheduleRequestedAt;
            _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);

            boolean _tmpRunInForeground;
            // Non-null booleans are stored as integers: 0 reads as false and any other value reads
            // as true, so 2 gives true.
            int _tmp_2 = (int)_stmt.getLong(_columnIndexOfRunInForeground);
            _tmpRunInForeground = _tmp_2 != 0;

            int _tmpOutOfQuotaPolicy;
            _tmpOutOfQuotaPolicy = StateConverters.toOutOfQuotaPolicy((int)_stmt.getLong(_columnIndexOfOutOfQuotaPolicy));

            int _tmpPeriodCount;
            _tmpPeriodCount = (int)_stmt.getLong(_columnIndexOfPeriodCount);

            int _tmpGeneration;
            _tmpGeneration = (int)_stmt.getLong(_columnIndexOfGeneration);

            long _tmpNextScheduleTimeOverride;
            _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);

            int _tmpNextScheduleTimeOverrideGeneration;
            _tmpNextScheduleTimeOverrideGeneration = (int)_stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);

            int _tmpStopReason;
            _tmpStopReason = (int)_stmt.getLong(_columnIndexOfStopReason);

            String _tmpTraceTag;
            // The trace tag is nullable. isNull is checked first so that SQL NULL becomes Java
            // null.
            if (_stmt.isNull(_columnIndexOfTraceTag)) {
               _tmpTraceTag = null;
            } else {
               _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag);
            }

            Boolean _tmpBackoffOnSystemInterruptions;
            Integer _tmp_3;
            // Reads a three-state flag: NULL gives null, 0 gives false, and any other integer
            // gives true.
            if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = (int)_stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions);
            }

            if (_tmp_3 == null) {
               _tmpBackoffOnSystemInterruptions = null;
            } else {
               _tmpBackoffOnSystemInterruptions = _tmp_3 != 0;
            }

            int _tmpRequiredNetworkType;
            _tmpRequiredNetworkType = StateConverters.toNetworkType((int)_stmt.getLong(_columnIndexOfRequiredNetworkType));

            NetworkRequestInfo _tmpRequiredNetworkRequest;
            byte[] _tmp_4 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest);
            _tmpRequiredNetworkRequest = StateConverters.toNetworkRequest(_tmp_4);

            boolean _tmpRequiresCharging;
            int _tmp_5 = (int)_stmt.getLong(_columnIndexOfRequiresCharging);
            _tmpRequiresCharging = _tmp_5 != 0;

            boolean _tmpRequiresDeviceIdle;
            int _tmp_6 = (int)_stmt.getLong(_columnIndexOfRequiresDeviceIdle);
            _tmpRequiresDeviceIdle = _tmp_6 != 0;

            boolean _tmpRequiresBatteryNotLow;
            int _tmp_7 = (int)_stmt.getLong(_columnIndexOfRequiresBatteryNotLow);
            _tmpRequiresBatteryNotLow = _tmp_7 != 0;

            boolean _tmpRequiresStorageNotLow;
            int _tmp_8 = (int)_stmt.getLong(_columnIndexOfRequiresStorageNotLow);
            _tmpRequiresStorageNotLow = _tmp_8 != 0;

            long _tmpTriggerContentUpdateDelay;
            _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);

            long _tmpTriggerMaxContentDelay;
            _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);

            Set _tmpContentUriTriggers;
            byte[] _tmp_9 = _stmt.getBlob(_columnIndexOfContentUriTriggers);
            _tmpContentUriTriggers = StateConverters.toContentUriTriggers(_tmp_9);

            WorkConstraints _tmpConstraints;
            // The nine constraint columns are gathered into one WorkConstraints, which is passed
            // as a single argument to WorkSpec.
            _tmpConstraints = new WorkConstraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
            WorkDataRecord _item_1 = _tmpInput;
            WorkDataRecord _item_2 = _tmpOutput;
            WorkSpec _item;
            // Arguments are positional and must match the WorkSpec constructor order exactly.
            _item = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _item_1, _item_2, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);

            _result.add(_item);
         }

         // A query that matches no rows returns an empty list, not null.
         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Binds bindValue to the first placeholder and collects the text of column 0 from every row, in
    * step order.
    */
   public static List queryStringsBy(String query, String bindValue, Database database) {
      database.getClass();
      SqlStatement _stmt = database.prepare(query);
      try {
         // The byte is widened to parameter index 1, because placeholders are 1-based.
         byte _tmp = 1;
         _stmt.bindText(_tmp, bindValue);
         List _result = new ArrayList();

         while (_stmt.step()) {
            String _item;
            _item = _stmt.getText(0);
            _result.add(_item);
         }
         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Binds one text parameter and steps once. Any row the statement yields is ignored, and Unit is
    * returned.
    */
   public static Unit executeUpdate(String query, String bindValue, Database database) {
      database.getClass();
      SqlStatement _stmt = database.prepare(query);
      try {
         _stmt.bindText(1, bindValue);
         _stmt.step();
         Unit _result = Unit.INSTANCE;
         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Like executeUpdate, but returns the change count. It is read from the database after step(),
    * so it reflects this statement's execution.
    */
   public static int executeUpdateCount(String query, String bindValue, Database database) {
      database.getClass();
      SqlStatement _stmt = database.prepare(query);
      try {
         byte _tmp = 1;
         _stmt.bindText(_tmp, bindValue);
         _stmt.step();
         int _result;
         _result = ChangeCounter.changeCount(database);
         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * A marker type with no methods; any implementer can be passed to the owner constructor.
    */
   public interface CollectionOwner {
   }

}
