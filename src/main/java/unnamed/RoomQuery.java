/*
 * Packs many unrelated one-argument operations into a single Function1, chosen by the kind number
 * fixed at construction and carried out by invoke. Most kinds take a SqliteDatabase, prepare one
 * statement, step through it, close it in a finally block and turn the rows into a value, a list
 * or entities. The rest handle an event holder, string rendering, a cursor, a pixel-state callback
 * or a stored value source. Each branch casts arg to its own type, so kind and arg must agree or
 * invoke throws ClassCastException. The array-typed constructors ignore their array and store a
 * fixed SQL string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RoomQuery implements Function1
{
   /**
    * Picks the branch in invoke. Values 0 to 19 have their own case, and every other value,
    * negative ones included, runs the default relaxation_data query.
    */
   private final int kind;

   /**
    * Per-kind payload: SQL text, a bind value, an Instant, an event holder, a service, a value
    * source or a row mapper. Its runtime type must match what the chosen branch casts it to.
    */
   public final Object arg;

   /**
    * Stores a query for distinct work_spec_id values from SystemIdInfo. With kind 3, the first
    * column of each row would be gathered as text into a list.
    */
   public RoomQuery(int kind)
   {
      this.kind = kind;

      this.arg = "SELECT DISTINCT work_spec_id FROM SystemIdInfo";
   }

   /**
    * General form: arg is kept as given with no check, so a type mismatch with kind only surfaces
    * when invoke casts it.
    */
   public RoomQuery(Object arg, int kind)
   {
      this.kind = kind;
      this.arg = arg;
   }

   /**
    * The byte array is never read; its type only selects this overload. The stored statement
    * deletes every WorkProgress row, which suits a kind that steps once, such as 4.
    */
   public RoomQuery(int kind, byte[] bytes)
   {
      this.kind = kind;

      this.arg = "DELETE FROM WorkProgress";
   }

   /**
    * The float array only picks the overload. The stored query selects every workspec row whose
    * state is 1.
    */
   public RoomQuery(int kind, float[] floats)
   {
      this.kind = kind;

      this.arg = "SELECT * FROM workspec WHERE state=1";
   }

   /**
    * Only the boolean array's type matters here. The stored UPDATE sets schedule_requested_at to
    * -1 on workspec rows whose state is not 2, 3 or 5.
    */
   public RoomQuery(int kind, boolean[] booleans)
   {
      this.kind = kind;

      this.arg = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
   }

   /**
    * The char array is unused. The stored query picks workspec rows with state 0 whose
    * schedule_requested_at is not -1.
    */
   public RoomQuery(int kind, char[] chars)
   {
      this.kind = kind;

      this.arg = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
   }

   /**
    * The int array is unused. The stored query yields a single 0-or-1 value, which kind 7 turns
    * into a Boolean when the first column is non-zero.
    */
   public RoomQuery(int kind, int[] ints)
   {
      this.kind = kind;

      this.arg = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
   }

   /**
    * The short array is unused. The stored query counts workspec rows that have non-empty
    * content_uri_triggers and a state other than 2, 3 or 5; kind 6 would return that single number
    * as an Integer.
    */
   public RoomQuery(int kind, short[] shorts)
   {
      this.kind = kind;

      this.arg = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
   }

   /**
    * The two-dimensional byte array only selects this overload. The stored query lists state-0
    * rows with schedule_requested_at equal to -1 and non-empty content_uri_triggers, ordered by
    * last_enqueue_time ascending.
    */
   public RoomQuery(int kind, byte[][] bytes)
   {
      this.kind = kind;

      this.arg = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time";
   }

   /**
    * obj is the per-call input and arg the stored payload, and each branch casts both. A wrong
    * input type therefore throws ClassCastException before any database work. Database branches
    * close their statement in finally, so an exception from step or a getter still releases it.
    */
   @Override
   public final Object invoke(Object obj)
   {
      switch (kind)
      {
      // Kind 0 stores the incoming event into the EventHolder held in arg, replacing whatever
      // event it held before.
      case 0:
      {
         Event event = (Event) obj;
         // getClass is called only so that a null event throws NullPointerException before it can
         // be stored.
         event.getClass();
         ((EventHolder) arg).event = event;

         return Unit.INSTANCE;
      }

      case 1:
      {
         String string;

         // Compares by identity, not equals: only the stored object itself renders as "(this)". An
         // equal but distinct object, or null, goes through String.valueOf, which yields "null"
         // for null.
         if (obj == arg)
         {
            string = "(this)";
         }
         else
         {
            string = String.valueOf(obj);
         }

         return string;
      }

      case 2:
      {
         // The database is cast but not otherwise used; the value comes straight from the stored
         // ValueSource. A non-SqliteDatabase input still fails the cast.
         SqliteDatabase __db = (SqliteDatabase) obj;
         ValueSource valueSource = (ValueSource) arg;
         return valueSource.get();
      }

      case 3:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         String sql = (String) arg;

         // The SQL comes from arg unchanged, and this branch binds no parameters.
         SqlStatement _stmt = __db.prepare(sql);

         Object result = null;

         try
         {
            // The list is created inside try, so a failure while stepping still closes the
            // statement. Once prepare succeeds, a query with no rows gives an empty list, never
            // null.
            result = new ArrayList();

            // Collects only column 0 of each row as text. For example, three matching rows yield a
            // three-element list in the order the statement returns them.
            while (_stmt.step())
            {
               ((ArrayList) result).add(_stmt.getText(0));
            }
         }
         finally
         {
            // Closing in finally releases the prepared statement on both normal exit and
            // exception.
            _stmt.close();
         }

         return result;
      }

      case 4:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         String sql = (String) arg;

         SqlStatement _stmt = __db.prepare(sql);

         try
         {
            // A single step runs a statement that returns no rows, such as the stored DELETE or
            // UPDATE. Its boolean result is ignored.
            _stmt.step();
         }
         finally
         {
            _stmt.close();
         }

         // Returns Unit whether or not any row changed, so this kind reports no affected-row
         // count; kind 8 returns that.
         return Unit.INSTANCE;
      }

      case 5:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;
         // Kinds 5, 9 and 10 are identical here: each hands the SQL and database to
         // QueryRunner.run and returns whatever it yields.
         return QueryRunner.run((String) arg, __db);
      }

      case 6:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         String sql = (String) arg;

         SqlStatement _stmt = __db.prepare(sql);

         // Starts at 0, so an empty result returns 0 instead of failing.
         int result = 0;

         try
         {
            if (_stmt.step())
            {
               long _tmp = _stmt.getLong(0);
               // The long is narrowed to int, which keeps its low 32 bits. A count within int
               // range, such as 42, comes back unchanged as Integer 42.
               result = (int) _tmp;
            }
         }
         finally
         {
            _stmt.close();
         }

         return Integer.valueOf(result);
      }

      case 7:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         String sql = (String) arg;

         SqlStatement _stmt = __db.prepare(sql);

         // Stays false when the statement yields no row.
         boolean result = false;

         try
         {
            if (_stmt.step())
            {
               long _tmp = _stmt.getLong(0);
               // Any non-zero first column counts as true after narrowing, so a query answering 1
               // gives Boolean.TRUE and one answering 0 gives Boolean.FALSE.
               if ((int) _tmp != 0)
                  result = true;
            }
         }
         finally
         {
            _stmt.close();
         }

         return Boolean.valueOf(result);
      }

      case 8:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         String sql = (String) arg;

         SqlStatement _stmt = __db.prepare(sql);

         int result = 0;

         try
         {
            // Runs the statement once before the count is read, so the count is taken after this
            // statement has executed.
            _stmt.step();

            // The number is asked of the database connection rather than the statement. It is read
            // inside try, before the finally block closes the statement.
            result = EventUtils.getChangesCount(__db);
         }
         finally
         {
            _stmt.close();
         }

         return Integer.valueOf(result);
      }

      case 9:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;
         return QueryRunner.run((String) arg, __db);
      }

      case 10:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;
         return QueryRunner.run((String) arg, __db);
      }

      case 11:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 11 looks up one TopActivityData row by its topActivityName; arg must be that name
         // as a String.
         String _sql = "SELECT * FROM TopActivityData WHERE topActivityName = ?";

         SqlStatement _stmt = __db.prepare(_sql);

         TopActivityEntity result = null;

         try
         {
            // Binds arg to the first ? placeholder; parameter indexes start at 1.
            _stmt.bindText(1, (String) arg);

            // Column indexes are resolved by name once, before stepping, so the mapping does not
            // depend on the column order SELECT * produces.
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_stmt, "id");

            int _cursorIndexOfTopActivityName = CursorUtil.getColumnIndex(_stmt, "topActivityName");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(_stmt, "packageName");

            int _cursorIndexOfNormalTemperatureCount = CursorUtil.getColumnIndex(_stmt, "normalTemperatureCount");

            int _cursorIndexOfHighTemperatureCount = CursorUtil.getColumnIndex(_stmt, "highTemperatureCount");

            int _cursorIndexOfTimestampMs = CursorUtil.getColumnIndex(_stmt, "timestampMs");

            // Only the first matching row is read. With no match, result stays null and null is
            // returned.
            if (_stmt.step())
            {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);

               String _tmpTopActivityName = _stmt.getText(_cursorIndexOfTopActivityName);

               String _tmpPackageName = _stmt.getText(_cursorIndexOfPackageName);

               long _tmp = _stmt.getLong(_cursorIndexOfNormalTemperatureCount);

               // The counts come back as long and are narrowed to int for the entity constructor.
               int _tmpNormalTemperatureCount = (int) _tmp;

               long _tmp_1 = _stmt.getLong(_cursorIndexOfHighTemperatureCount);

               int _tmpHighTemperatureCount = (int) _tmp_1;

               long _tmpTimestampMs = _stmt.getLong(_cursorIndexOfTimestampMs);

               result = new TopActivityEntity(_tmpId, _tmpTopActivityName, _tmpPackageName,

                       _tmpNormalTemperatureCount, _tmpHighTemperatureCount, _tmpTimestampMs);
            }

         }
         finally
         {
            _stmt.close();
         }

         return result;
      }

      case 12:
      {
         // Kind 12 handles a pixel state change. The getClass call below rejects a null state with
         // NullPointerException before anything is logged or written.
         PixelState state = (PixelState) obj;
         state.getClass();

         // Builds a finer-level log record carrying a fixed call-site description, then logs the
         // message.
         LoggingApi record = (LoggingApi) ImpulseClientService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClientService", "onPixelStateChangeCallback$<anonymous>", 43, "ImpulseClientService.kt");
         record.log("Turbo Impulse client onPixelStateChange");

         // arg is cast to ImpulseClientService here for its time source and prediction provider;
         // the same object is cast to Context further down.
         ImpulseClientService service = (ImpulseClientService) arg;
         DateProvider timeSource = service.timeSource;

         // A null time source means the property was never set.
         // throwUninitializedPropertyAccessException throws, so control does not continue with a
         // null source.
         if (null == timeSource)
         {
            Intrinsics.throwUninitializedPropertyAccessException("timeSource");
            timeSource = null;
         }

         // The current time comes from the injected time source rather than the system clock
         // directly, so replacing that source changes the stored time.
         Instant now = timeSource.now();
         long currentTimeMs = now.toEpochMilli();

         // Requires arg to be a Context as well. An object that is only an ImpulseClientService
         // throws ClassCastException here, after the log line has already been written.
         Context context = (Context) this.arg;
         SharedPreferences prefs = PrefsTimestamps.getPreferences(context);
         SharedPreferences.Editor editor = prefs.edit();
         editor.getClass();

         // Stores the callback time in epoch milliseconds; an instant one second after the epoch,
         // for example, stores 1000.
         editor.putLong("key_last_impulse_pixel_state_change_callback_time_ms", currentTimeMs);

         // apply updates the in-memory preferences at once and writes to disk asynchronously
         // without reporting failure, unlike commit.
         editor.apply();

         // The prediction step runs only when this flag is on; the timestamp above is written
         // either way.
         if (FeatureFlags.isPredictionEnabled())
         {

            LazyProvider source = service.impulseSource;
            // Same uninitialized-property check as for the time source, reported under the name
            // predictionManagerProvider.
            if (null == source)
            {
               Intrinsics.throwUninitializedPropertyAccessException("predictionManagerProvider");
               source = null;
            }

            // The provider yields the PredictionManager whose scope the new task runs in.
            PredictionManager predictions = (PredictionManager) source.get();

            // Launches the prediction task on the manager's scope with default start and does not
            // wait for it. invoke returns Unit while the task may still be running.
            BuildersKt.launch(predictions.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PredictionTask(predictions, state, null, 6));
         }

         return Unit.INSTANCE;
      }

      case 13:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 13 returns every AppBackgroundAlwaysHighAnomalyEntity row for the session ID held
         // as a String in arg.
         String sql = "SELECT * FROM AppBackgroundAlwaysHighAnomalyEntity WHERE sessionId = ?";

         SqlStatement statement = __db.prepare(sql);

         List entries;

         try
         {
            SqlStatement stmt = statement;

            Object args = arg;

            stmt.bindText(1, (String) args);

            int _cursorIndexOfId = CursorUtil.getColumnIndex(stmt, "id");

            int _cursorIndexOfQueryTimeMs = CursorUtil.getColumnIndex(stmt, "queryTimeMs");

            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(stmt, "sessionId");

            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(stmt, "eventId");

            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndex(stmt, "batteryLevel");

            int _cursorIndexOfIsMittdMeet = CursorUtil.getColumnIndex(stmt, "isMittdMeet");

            int _cursorIndexOfIsMittdReliable = CursorUtil.getColumnIndex(stmt, "isMittdReliable");

            int _cursorIndexOfUid = CursorUtil.getColumnIndex(stmt, "uid");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(stmt, "packageName");

            int _cursorIndexOfUserId = CursorUtil.getColumnIndex(stmt, "userId");

            int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndex(stmt, "startTimeMs");

            int _cursorIndexOfEndTimeMs = CursorUtil.getColumnIndex(stmt, "endTimeMs");

            int _cursorIndexOfConsumePower = CursorUtil.getColumnIndex(stmt, "consumePower");

            int _cursorIndexOfForegroundUsageConsumePower = CursorUtil.getColumnIndex(stmt, "foregroundUsageConsumePower");

            int _cursorIndexOfForegroundServiceUsageConsumePower = CursorUtil.getColumnIndex(stmt, "foregroundServiceUsageConsumePower");

            int _cursorIndexOfBackgroundUsageConsumePower = CursorUtil.getColumnIndex(stmt, "backgroundUsageConsumePower");

            int _cursorIndexOfForegroundUsageTimeMs = CursorUtil.getColumnIndex(stmt, "foregroundUsageTimeMs");

            int _cursorIndexOfForegroundServiceUsageTimeMs = CursorUtil.getColumnIndex(stmt, "foregroundServiceUsageTimeMs");

            int _cursorIndexOfBackgroundUsageTimeMs = CursorUtil.getColumnIndex(stmt, "backgroundUsageTimeMs");

            int _cursorIndexOfScreenOnTimeMs = CursorUtil.getColumnIndex(stmt, "screenOnTimeMs");

            // The list is created only after every column index has been resolved. No matching
            // rows gives an empty list.
            entries = new ArrayList();

            while (stmt.step())
            {
               long _tmpId = stmt.getLong(_cursorIndexOfId);

               long _tmpQueryTimeMs = stmt.getLong(_cursorIndexOfQueryTimeMs);

               String _tmpSessionId = stmt.getText(_cursorIndexOfSessionId);

               String _tmpEventId = stmt.getText(_cursorIndexOfEventId);

               long _tmp = stmt.getLong(_cursorIndexOfBatteryLevel);

               int _tmpBatteryLevel = (int) _tmp;

               long _tmp_1 = stmt.getLong(_cursorIndexOfIsMittdMeet);

               // Boolean columns are stored as integers, and any non-zero value after narrowing
               // reads as true.
               boolean _tmpIsMittdMeet_1 = ((int) _tmp_1) != 0;

               long _tmp_2 = stmt.getLong(_cursorIndexOfIsMittdReliable);

               boolean _tmpIsMittdReliable_1 = ((int) _tmp_2) != 0;

               long _tmpUid = stmt.getLong(_cursorIndexOfUid);

               String _tmpPackageName;
               // packageName is the only column checked for SQL NULL, so it alone can reach the
               // entity as null.
               if (stmt.isNull(_cursorIndexOfPackageName))
               {
                  _tmpPackageName = null;
               }
               else
               {
                  _tmpPackageName = stmt.getText(_cursorIndexOfPackageName);
               }

               long _tmpUserId = stmt.getLong(_cursorIndexOfUserId);

               long _tmpStartTimeMs = stmt.getLong(_cursorIndexOfStartTimeMs);

               long _tmpEndTimeMs = stmt.getLong(_cursorIndexOfEndTimeMs);

               double _tmpConsumePower = stmt.getDouble(_cursorIndexOfConsumePower);

               double _tmpForegroundUsageConsumePower = stmt.getDouble(_cursorIndexOfForegroundUsageConsumePower);

               double _tmpForegroundServiceUsageConsumePower = stmt.getDouble(_cursorIndexOfForegroundServiceUsageConsumePower);

               double _tmpBackgroundUsageConsumePower = stmt.getDouble(_cursorIndexOfBackgroundUsageConsumePower);

               long _tmpForegroundUsageTimeMs = stmt.getLong(_cursorIndexOfForegroundUsageTimeMs);

               long _tmpForegroundServiceUsageTimeMs = stmt.getLong(_cursorIndexOfForegroundServiceUsageTimeMs);

               long _tmpBackgroundUsageTimeMs = stmt.getLong(_cursorIndexOfBackgroundUsageTimeMs);

               long _tmpScreenOnTimeMs = stmt.getLong(_cursorIndexOfScreenOnTimeMs);

               // Argument order must match the entity constructor's parameter order. Swapping two
               // values of the same type, such as the start and end times, would still compile but
               // store them in the wrong fields.
               AppBackgroundAlwaysHighAnomalyEntity item = new AppBackgroundAlwaysHighAnomalyEntity(

                       _tmpId, _tmpQueryTimeMs, _tmpSessionId, _tmpEventId, _tmpBatteryLevel,

                       _tmpIsMittdMeet_1, _tmpIsMittdReliable_1, _tmpUid, _tmpPackageName,

                       _tmpUserId, _tmpStartTimeMs, _tmpEndTimeMs, _tmpConsumePower,

                       _tmpForegroundUsageConsumePower, _tmpForegroundServiceUsageConsumePower,

                       _tmpBackgroundUsageConsumePower, _tmpForegroundUsageTimeMs,

                       _tmpForegroundServiceUsageTimeMs, _tmpBackgroundUsageTimeMs,

                       _tmpScreenOnTimeMs);

               entries.add(item);
            }
         }
         finally
         {
            // Closed in finally, so the statement is released even when mapping a row throws.
            statement.close();
         }

         return entries;
      }

      case 14:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 14 reads the same columns as kind 13 plus usualConsumePower and usualDrainRate,
         // for the session ID in arg.
         String sql = "SELECT * FROM AppBackgroundHigherThanUsualAnomalyEntity WHERE sessionId = ?";

         SqlStatement statement = __db.prepare(sql);

         List list;

         try
         {
            SqlStatement stmt = statement;

            Object arg = this.arg;
            stmt.bindText(1, (String) arg);

            int _cursorIndexOfId = CursorUtil.getColumnIndex(stmt, "id");

            int _cursorIndexOfQueryTimeMs = CursorUtil.getColumnIndex(stmt, "queryTimeMs");

            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(stmt, "sessionId");

            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(stmt, "eventId");

            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndex(stmt, "batteryLevel");

            int _cursorIndexOfIsMittdMeet = CursorUtil.getColumnIndex(stmt, "isMittdMeet");

            int _cursorIndexOfIsMittdReliable = CursorUtil.getColumnIndex(stmt, "isMittdReliable");

            int _cursorIndexOfUid = CursorUtil.getColumnIndex(stmt, "uid");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(stmt, "packageName");

            int _cursorIndexOfUserId = CursorUtil.getColumnIndex(stmt, "userId");

            int _cursorIndexOfStartTimeMs = CursorUtil.getColumnIndex(stmt, "startTimeMs");

            int _cursorIndexOfEndTimeMs = CursorUtil.getColumnIndex(stmt, "endTimeMs");

            int _cursorIndexOfConsumePower = CursorUtil.getColumnIndex(stmt, "consumePower");

            int _cursorIndexOfForegroundUsageConsumePower = CursorUtil.getColumnIndex(stmt, "foregroundUsageConsumePower");

            int _cursorIndexOfForegroundServiceUsageConsumePower = CursorUtil.getColumnIndex(stmt, "foregroundServiceUsageConsumePower");

            int _cursorIndexOfBackgroundUsageConsumePower = CursorUtil.getColumnIndex(stmt, "backgroundUsageConsumePower");

            int _cursorIndexOfForegroundUsageTimeMs = CursorUtil.getColumnIndex(stmt, "foregroundUsageTimeMs");

            int _cursorIndexOfForegroundServiceUsageTimeMs = CursorUtil.getColumnIndex(stmt, "foregroundServiceUsageTimeMs");

            int _cursorIndexOfBackgroundUsageTimeMs = CursorUtil.getColumnIndex(stmt, "backgroundUsageTimeMs");

            int _cursorIndexOfScreenOnTimeMs = CursorUtil.getColumnIndex(stmt, "screenOnTimeMs");

            int _cursorIndexOfUsualConsumePower = CursorUtil.getColumnIndex(stmt, "usualConsumePower");

            int _cursorIndexOfUsualDrainRate = CursorUtil.getColumnIndex(stmt, "usualDrainRate");

            list = new ArrayList();

            while (stmt.step())
            {
               long _tmpId = stmt.getLong(_cursorIndexOfId);

               long _tmpQueryTimeMs = stmt.getLong(_cursorIndexOfQueryTimeMs);

               String _tmpSessionId = stmt.getText(_cursorIndexOfSessionId);

               String _tmpEventId = stmt.getText(_cursorIndexOfEventId);

               long _tmp = stmt.getLong(_cursorIndexOfBatteryLevel);

               int _tmpBatteryLevel = (int) _tmp;

               long _tmp_1 = stmt.getLong(_cursorIndexOfIsMittdMeet);

               boolean _tmpIsMittdMeet_1 = ((int) _tmp_1) != 0;

               long _tmp_2 = stmt.getLong(_cursorIndexOfIsMittdReliable);

               boolean _tmpIsMittdReliable_1 = ((int) _tmp_2) != 0;

               long _tmpUid = stmt.getLong(_cursorIndexOfUid);

               String _tmpPackageName;
               if (stmt.isNull(_cursorIndexOfPackageName))
               {
                  _tmpPackageName = null;
               }
               else
               {
                  _tmpPackageName = stmt.getText(_cursorIndexOfPackageName);
               }

               long _tmpUserId = stmt.getLong(_cursorIndexOfUserId);

               long _tmpStartTimeMs = stmt.getLong(_cursorIndexOfStartTimeMs);

               long _tmpEndTimeMs = stmt.getLong(_cursorIndexOfEndTimeMs);

               double _tmpConsumePower = stmt.getDouble(_cursorIndexOfConsumePower);

               double _tmpForegroundUsageConsumePower = stmt.getDouble(_cursorIndexOfForegroundUsageConsumePower);

               double _tmpForegroundServiceUsageConsumePower = stmt.getDouble(_cursorIndexOfForegroundServiceUsageConsumePower);

               double _tmpBackgroundUsageConsumePower = stmt.getDouble(_cursorIndexOfBackgroundUsageConsumePower);

               long _tmpForegroundUsageTimeMs = stmt.getLong(_cursorIndexOfForegroundUsageTimeMs);

               long _tmpForegroundServiceUsageTimeMs = stmt.getLong(_cursorIndexOfForegroundServiceUsageTimeMs);

               long _tmpBackgroundUsageTimeMs = stmt.getLong(_cursorIndexOfBackgroundUsageTimeMs);

               long _tmpScreenOnTimeMs = stmt.getLong(_cursorIndexOfScreenOnTimeMs);

               // The two extra doubles are passed last to the constructor, after screenOnTimeMs.
               double _tmpUsualConsumePower = stmt.getDouble(_cursorIndexOfUsualConsumePower);

               double _tmpUsualDrainRate = stmt.getDouble(_cursorIndexOfUsualDrainRate);

               AppBackgroundHigherThanUsualAnomalyEntity item = new AppBackgroundHigherThanUsualAnomalyEntity(

                       _tmpId, _tmpQueryTimeMs, _tmpSessionId, _tmpEventId,

                       _tmpBatteryLevel, _tmpIsMittdMeet_1, _tmpIsMittdReliable_1, _tmpUid,

                       _tmpPackageName, _tmpUserId, _tmpStartTimeMs, _tmpEndTimeMs,

                       _tmpConsumePower, _tmpForegroundUsageConsumePower,

                       _tmpForegroundServiceUsageConsumePower, _tmpBackgroundUsageConsumePower,

                       _tmpForegroundUsageTimeMs, _tmpForegroundServiceUsageTimeMs,

                       _tmpBackgroundUsageTimeMs, _tmpScreenOnTimeMs, _tmpUsualConsumePower,

                       _tmpUsualDrainRate);

               list.add(item);
            }
         }
         finally
         {
            statement.close();
         }

         return list;
      }

      case 15:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Grouping by uid with a single MAX(queryTimeMs) makes SQLite take each uid's other
         // columns from its row with the latest queryTimeMs. One row per uid comes back, ordered
         // by that time; for example, rows for one uid at 100 and 200 collapse to the row at 200.
         String sql = "SELECT *, MAX(queryTimeMs) FROM WakeLockBackgroundDurationAnomalyEntity WHERE sessionId = ? GROUP BY uid ORDER BY queryTimeMs";

         SqlStatement statement = __db.prepare(sql);

         List list;

         try
         {
            String s = (String) arg;

            statement.bindText(1, s);

            int _cursorIndexOfId = CursorUtil.getColumnIndex(statement, "id");

            int _cursorIndexOfQueryTimeMs = CursorUtil.getColumnIndex(statement, "queryTimeMs");

            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(statement, "sessionId");

            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(statement, "eventId");

            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndex(statement, "batteryLevel");

            int _cursorIndexOfIsMittdMeet = CursorUtil.getColumnIndex(statement, "isMittdMeet");

            int _cursorIndexOfIsMittdReliable = CursorUtil.getColumnIndex(statement, "isMittdReliable");

            int _cursorIndexOfUid = CursorUtil.getColumnIndex(statement, "uid");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(statement, "packageName");

            // Besides the shared anomaly columns, this entity carries the wake lock name and the
            // background and total holding durations.
            int _cursorIndexOfWakeLockName = CursorUtil.getColumnIndex(statement, "wakeLockName");

            int _cursorIndexOfBackgroundHoldingDurationMs = CursorUtil.getColumnIndex(statement, "backgroundHoldingDurationMs");

            int _cursorIndexOfTotalHoldingDurationMs = CursorUtil.getColumnIndex(statement, "totalHoldingDurationMs");

            list = new ArrayList();

            while (statement.step())
            {
               long _tmpId = statement.getLong(_cursorIndexOfId);

               long _tmpQueryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);

               String _tmpSessionId = statement.getText(_cursorIndexOfSessionId);

               String _tmpEventId = statement.getText(_cursorIndexOfEventId);

               long _tmp = statement.getLong(_cursorIndexOfBatteryLevel);

               int _tmpBatteryLevel = (int) _tmp;

               long _tmp_1 = statement.getLong(_cursorIndexOfIsMittdMeet);

               boolean _tmpIsMittdMeet_1 = ((int) _tmp_1) != 0;

               long _tmp_2 = statement.getLong(_cursorIndexOfIsMittdReliable);

               boolean _tmpIsMittdReliable_1 = ((int) _tmp_2) != 0;

               long _tmpUid = statement.getLong(_cursorIndexOfUid);

               String _tmpPackageName;
               if (statement.isNull(_cursorIndexOfPackageName))
               {
                  _tmpPackageName = null;
               }
               else
               {
                  _tmpPackageName = statement.getText(_cursorIndexOfPackageName);
               }

               String _tmpWakeLockName = statement.getText(_cursorIndexOfWakeLockName);

               long _tmpBackgroundHoldingDurationMs = statement.getLong(_cursorIndexOfBackgroundHoldingDurationMs);

               long _tmpTotalHoldingDurationMs = statement.getLong(_cursorIndexOfTotalHoldingDurationMs);

               WakeLockBackgroundDurationAnomalyEntity item = new WakeLockBackgroundDurationAnomalyEntity(

                       _tmpId, _tmpQueryTimeMs, _tmpSessionId, _tmpEventId, _tmpBatteryLevel,

                       _tmpIsMittdMeet_1, _tmpIsMittdReliable_1, _tmpUid, _tmpPackageName,

                       _tmpWakeLockName, _tmpBackgroundHoldingDurationMs, _tmpTotalHoldingDurationMs);

               list.add(item);
            }
         }
         finally
         {
            statement.close();
         }

         return list;
      }

      case 16:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 16 returns all WakeLockBackgroundHoldRatioAnomalyEntity rows for the session ID in
         // arg, each with an interval and two duration differences.
         String sql = "SELECT * FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE sessionId = ?";

         SqlStatement statement = __db.prepare(sql);

         List list;

         try
         {
            String arg = (String) this.arg;

            statement.bindText(1, arg);

            int _cursorIndexOfId = CursorUtil.getColumnIndex(statement, "id");

            int _cursorIndexOfQueryTimeMs = CursorUtil.getColumnIndex(statement, "queryTimeMs");

            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(statement, "sessionId");

            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(statement, "eventId");

            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndex(statement, "batteryLevel");

            int _cursorIndexOfIsMittdMeet = CursorUtil.getColumnIndex(statement, "isMittdMeet");

            int _cursorIndexOfIsMittdReliable = CursorUtil.getColumnIndex(statement, "isMittdReliable");

            int _cursorIndexOfUid = CursorUtil.getColumnIndex(statement, "uid");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(statement, "packageName");

            int _cursorIndexOfIntervalMs = CursorUtil.getColumnIndex(statement, "intervalMs");

            int _cursorIndexOfBackgroundDurationDiffMs = CursorUtil.getColumnIndex(statement, "backgroundDurationDiffMs");

            int _cursorIndexOfTotalDurationDiffMs = CursorUtil.getColumnIndex(statement, "totalDurationDiffMs");

            list = new ArrayList();

            while (statement.step())
            {
               long _tmpId = statement.getLong(_cursorIndexOfId);

               long _tmpQueryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);

               String _tmpSessionId = statement.getText(_cursorIndexOfSessionId);

               String _tmpEventId = statement.getText(_cursorIndexOfEventId);

               long _tmp = statement.getLong(_cursorIndexOfBatteryLevel);

               int _tmpBatteryLevel = (int) _tmp;

               long _tmp_1 = statement.getLong(_cursorIndexOfIsMittdMeet);

               boolean _tmpIsMittdMeet_1 = ((int) _tmp_1) != 0;

               long _tmp_2 = statement.getLong(_cursorIndexOfIsMittdReliable);

               boolean _tmpIsMittdReliable_1 = ((int) _tmp_2) != 0;

               long _tmpUid = statement.getLong(_cursorIndexOfUid);

               String _tmpPackageName;
               if (statement.isNull(_cursorIndexOfPackageName))
               {
                  _tmpPackageName = null;
               }
               else
               {
                  _tmpPackageName = statement.getText(_cursorIndexOfPackageName);
               }

               long _tmpIntervalMs = statement.getLong(_cursorIndexOfIntervalMs);

               long _tmpBackgroundDurationDiffMs = statement.getLong(_cursorIndexOfBackgroundDurationDiffMs);

               long _tmpTotalDurationDiffMs = statement.getLong(_cursorIndexOfTotalDurationDiffMs);

               WakeLockBackgroundHoldRatioAnomalyEntity item =
                       new WakeLockBackgroundHoldRatioAnomalyEntity(

                               _tmpId, _tmpQueryTimeMs, _tmpSessionId, _tmpEventId,

                               _tmpBatteryLevel, _tmpIsMittdMeet_1, _tmpIsMittdReliable_1,

                               _tmpUid, _tmpPackageName, _tmpIntervalMs,

                               _tmpBackgroundDurationDiffMs, _tmpTotalDurationDiffMs);

               list.add(item);
            }
         }
         finally
         {
            statement.close();
         }

         return list;
      }

      case 17:
      {
         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 17 reads the same twelve columns as kind 16, but from
         // WakeLockTotalHoldRatioAnomalyEntity, and builds WakeLockTotalHoldRatioAnomaly objects.
         String sql = "SELECT * FROM WakeLockTotalHoldRatioAnomalyEntity WHERE sessionId = ?";

         SqlStatement statement = __db.prepare(sql);

         List anomalies;

         try
         {
            String arg = (String) this.arg;

            statement.bindText(1, arg);

            int _cursorIndexOfId = CursorUtil.getColumnIndex(statement, "id");

            int _cursorIndexOfQueryTimeMs = CursorUtil.getColumnIndex(statement, "queryTimeMs");

            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(statement, "sessionId");

            int _cursorIndexOfEventId = CursorUtil.getColumnIndex(statement, "eventId");

            int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndex(statement, "batteryLevel");

            int _cursorIndexOfIsMittdMeet = CursorUtil.getColumnIndex(statement, "isMittdMeet");

            int _cursorIndexOfIsMittdReliable = CursorUtil.getColumnIndex(statement, "isMittdReliable");

            int _cursorIndexOfUid = CursorUtil.getColumnIndex(statement, "uid");

            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(statement, "packageName");

            int _cursorIndexOfIntervalMs = CursorUtil.getColumnIndex(statement, "intervalMs");

            int _cursorIndexOfBackgroundDurationDiffMs = CursorUtil.getColumnIndex(statement, "backgroundDurationDiffMs");

            int _cursorIndexOfTotalDurationDiffMs = CursorUtil.getColumnIndex(statement, "totalDurationDiffMs");

            anomalies = new ArrayList();

            while (statement.step())
            {
               long _tmpId = statement.getLong(_cursorIndexOfId);

               long _tmpQueryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);

               String _tmpSessionId = statement.getText(_cursorIndexOfSessionId);

               String _tmpEventId = statement.getText(_cursorIndexOfEventId);

               long _tmp = statement.getLong(_cursorIndexOfBatteryLevel);

               int _tmpBatteryLevel = (int) _tmp;

               // Each flag is read and narrowed in one expression; non-zero means true, as in the
               // other anomaly kinds.
               boolean _tmpIsMittdMeet = ((int) statement.getLong(_cursorIndexOfIsMittdMeet)) != 0;
               boolean _tmpIsMittdReliable = ((int) statement.getLong(_cursorIndexOfIsMittdReliable)) != 0;

               long _tmpUid = statement.getLong(_cursorIndexOfUid);

               String _tmpPackageName;
               if (statement.isNull(_cursorIndexOfPackageName))
               {
                  _tmpPackageName = null;
               }
               else
               {
                  _tmpPackageName = statement.getText(_cursorIndexOfPackageName);
               }

               long _tmpIntervalMs = statement.getLong(_cursorIndexOfIntervalMs);

               long _tmpBackgroundDurationDiffMs = statement.getLong(_cursorIndexOfBackgroundDurationDiffMs);

               long _tmpTotalDurationDiffMs = statement.getLong(_cursorIndexOfTotalDurationDiffMs);

               WakeLockTotalHoldRatioAnomaly anomaly = new WakeLockTotalHoldRatioAnomaly(

                       _tmpId, _tmpQueryTimeMs, _tmpSessionId, _tmpEventId,

                       _tmpBatteryLevel, _tmpIsMittdMeet, _tmpIsMittdReliable, _tmpUid,

                       _tmpPackageName, _tmpIntervalMs, _tmpBackgroundDurationDiffMs,

                       _tmpTotalDurationDiffMs);

               anomalies.add(anomaly);
            }
         }
         finally
         {
            statement.close();
         }

         return anomalies;
      }

      case 18:
      {
         // Kind 18 maps a cursor with the Function1 held in arg. It neither rewinds nor closes the
         // cursor, so the caller owns both the cursor and its position.
         Cursor cursor = (Cursor) obj;
         PowerDataStore companion = PowerDataStore.INSTANCE;
         // Null check: a null cursor throws NullPointerException here, before any row is read.
         cursor.getClass();

         List rows = new ArrayList();
         // moveToNext advances from the current position. A fresh cursor yields every row, while
         // one already on its last row yields none.
         while (cursor.moveToNext())
         {
            Function1 func = (Function1) arg;
            // The mapper reads the cursor's current row. It is called once per row, and its
            // results are kept in cursor order.
            Object row = func.invoke(cursor);

            rows.add(row);
         }

         return rows;
      }

      case 19:
      {
         String sql;

         SqliteDatabase __db = (SqliteDatabase) obj;

         // Kind 19 deletes charge sessions that started at or before the Instant in arg.
         sql = "DELETE FROM charge_sessions WHERE start_timestamp <= ?";

         SqlStatement statement = __db.prepare(sql);

         try
         {
            // The cutoff is converted to epoch milliseconds, and the comparison is inclusive: an
            // Instant of 1000 ms also removes a session starting at exactly 1000.
            long deleteBefore = ((Instant) arg).toEpochMilli();
            statement.bindLong(1, deleteBefore);

            statement.step();
         }
         finally
         {
            statement.close();
         }

         // Returns null rather than Unit, unlike kind 4.
         return null;
      }

      // Any kind not matched above, including negative values and values over 19, lands here. It
      // reads relaxation_data rows at or after the Instant in arg, newest first.
      default:
      {
         String sql = "SELECT * FROM relaxation_data WHERE timestamp >= ? ORDER BY timestamp DESC";

         SqliteDatabase __db = (SqliteDatabase) obj;

         SqlStatement statement = __db.prepare(sql);

         List result;
         try
         {
            Object _arg;

            _arg = arg;

            // The lower bound is inclusive: an Instant of 5000 ms keeps a row at 5000 and drops
            // one at 4999.
            long queryDeadline = ((Instant) _arg).toEpochMilli();
            statement.bindLong(1, queryDeadline);

            // All twenty-one column indexes are resolved by name once, before the first step.
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(statement, "timestamp");
            int _cursorIndexOfDPAcc = CursorUtil.getColumnIndex(statement, "dPAcc");
            int _cursorIndexOfFStat = CursorUtil.getColumnIndex(statement, "fStat");
            int _cursorIndexOfFullCapNom = CursorUtil.getColumnIndex(statement, "fullCapNom");
            int _cursorIndexOfFullCapRep = CursorUtil.getColumnIndex(statement, "fullCapRep");
            int _cursorIndexOfDQAcc = CursorUtil.getColumnIndex(statement, "dQAcc");
            int _cursorIndexOfCoulombCount = CursorUtil.getColumnIndex(statement, "coulombCount");
            int _cursorIndexOfRepSoc = CursorUtil.getColumnIndex(statement, "repSoc");
            int _cursorIndexOfMixSoc = CursorUtil.getColumnIndex(statement, "mixSoc");
            int _cursorIndexOfVfSoc = CursorUtil.getColumnIndex(statement, "vfSoc");
            int _cursorIndexOfAvgVCellSoc = CursorUtil.getColumnIndex(statement, "avgVCellSoc");
            int _cursorIndexOfVCellSoc = CursorUtil.getColumnIndex(statement, "vCellSoc");
            int _cursorIndexOfVfOcvSoc = CursorUtil.getColumnIndex(statement, "vfOcvSoc");
            int _cursorIndexOfAvgTa = CursorUtil.getColumnIndex(statement, "avgTa");
            int _cursorIndexOfTemp = CursorUtil.getColumnIndex(statement, "temp");
            int _cursorIndexOfVCell = CursorUtil.getColumnIndex(statement, "vCell");
            int _cursorIndexOfAvgVCell = CursorUtil.getColumnIndex(statement, "avgVCell");
            int _cursorIndexOfVfOcv = CursorUtil.getColumnIndex(statement, "vfOcv");
            int _cursorIndexOfRComp0 = CursorUtil.getColumnIndex(statement, "rComp0");
            int _cursorIndexOfTempCo = CursorUtil.getColumnIndex(statement, "tempCo");
            int _cursorIndexOfEvt = CursorUtil.getColumnIndex(statement, "evt");

            result = new ArrayList();

            while (statement.step())
            {
               long _tmp = statement.getLong(_cursorIndexOfTimestamp);
               // Timestamps are stored as epoch milliseconds and turned back into an Instant, the
               // inverse of the toEpochMilli used for the bind.
               Instant _tmpTimestamp = Instant.ofEpochMilli(_tmp);

               long _tmpDPAcc = statement.getLong(_cursorIndexOfDPAcc);
               // Integer-valued fields come back as long and are narrowed to int for
               // RelaxationData.create.
               int _tmpDPAcc_1 = (int) _tmpDPAcc;

               long _tmpFStat = statement.getLong(_cursorIndexOfFStat);
               int _tmpFStat_1 = (int) _tmpFStat;

               double _tmpFullCapNom = statement.getDouble(_cursorIndexOfFullCapNom);
               double _tmpFullCapRep = statement.getDouble(_cursorIndexOfFullCapRep);
               double _tmpDQAcc = statement.getDouble(_cursorIndexOfDQAcc);
               double _tmpCoulombCount = statement.getDouble(_cursorIndexOfCoulombCount);
               double _tmpRepSoc = statement.getDouble(_cursorIndexOfRepSoc);
               double _tmpMixSoc = statement.getDouble(_cursorIndexOfMixSoc);
               double _tmpVfSoc = statement.getDouble(_cursorIndexOfVfSoc);
               double _tmpAvgVCellSoc = statement.getDouble(_cursorIndexOfAvgVCellSoc);
               double _tmpVCellSoc = statement.getDouble(_cursorIndexOfVCellSoc);
               double _tmpVfOcvSoc = statement.getDouble(_cursorIndexOfVfOcvSoc);
               double _tmpAvgTa = statement.getDouble(_cursorIndexOfAvgTa);
               double _tmpTemp = statement.getDouble(_cursorIndexOfTemp);
               double _tmpVCell = statement.getDouble(_cursorIndexOfVCell);
               double _tmpAvgVCell = statement.getDouble(_cursorIndexOfAvgVCell);
               double _tmpVfOcv = statement.getDouble(_cursorIndexOfVfOcv);

               long _tmpRComp0 = statement.getLong(_cursorIndexOfRComp0);
               int _tmpRComp0_1 = (int) _tmpRComp0;

               long _tmpTempCo = statement.getLong(_cursorIndexOfTempCo);
               int _tmpTempCo_1 = (int) _tmpTempCo;

               long _tmpEvt = statement.getLong(_cursorIndexOfEvt);
               int _tmpEvt_1 = (int) _tmpEvt;

               // Built through the create factory, with arguments in the same order as the index
               // lookups above. No matching rows leaves the list empty.
               RelaxationData row = RelaxationData.create(
                       _tmpTimestamp,
                       _tmpDPAcc_1,
                       _tmpFStat_1,
                       _tmpFullCapNom,
                       _tmpFullCapRep,
                       _tmpDQAcc,
                       _tmpCoulombCount,
                       _tmpRepSoc,
                       _tmpMixSoc,
                       _tmpVfSoc,
                       _tmpAvgVCellSoc,
                       _tmpVCellSoc,
                       _tmpVfOcvSoc,
                       _tmpAvgTa,
                       _tmpTemp,
                       _tmpVCell,
                       _tmpAvgVCell,
                       _tmpVfOcv,
                       _tmpRComp0_1,
                       _tmpTempCo_1,
                       _tmpEvt_1);

               result.add(row);
            }
         }
         finally
         {
            // Released in finally, so a failing getter or factory call still closes the statement
            // before the exception propagates.
            statement.close();
         }

         return result;
      }
      }
   }
}
