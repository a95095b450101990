package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Reads every cached app usage row whose record window overlaps a time range; it is a function
 * applied to a database connection. invoke compiles the SELECT, binds the two bounds, turns each
 * row into an AppUsageStatsEntity and returns them as a list.
 */
public final class AppUsageStatsCacheQuery implements Function1 {
  public final long startTimeMillis;

  public final long endTimeMillis;

  public AppUsageStatsCacheQuery(long startTimeMillis, long endTimeMillis) {
    this.startTimeMillis = startTimeMillis;
    this.endTimeMillis = endTimeMillis;
  }

  @Override
  public final Object invoke(Object db) {
    // Overlap test with both ends inclusive: a record spanning 100 to 200 matches a request for
    // 150 to 300, since 200 >= 150 and 100 <= 300; a record ending at 149 does not.
    final String _sql = "SELECT * FROM app_usage_stats_cache WHERE cacheRecordEndTimeMillis >= ? AND cacheRecordStartTimeMillis <= ?";
    final SqlStatement _statement = ((Database) db).compileStatement(_sql);
    try {
      int _argIndex = 1;
      _statement.bindLong(_argIndex, startTimeMillis);
      _argIndex = 2;
      _statement.bindLong(_argIndex, endTimeMillis);
      // Column positions are looked up by name once, before stepping, so the column order returned
      // by SELECT * does not matter.
      final int _cursorIndexOfPackageName = ChangeCounter.getColumnIndex(_statement, "packageName");
      final int _cursorIndexOfTimestamps = ChangeCounter.getColumnIndex(_statement, "launchTimestamps");
      final int _cursorIndexOfCacheRecordStartTimeMillis = ChangeCounter.getColumnIndex(_statement, "cacheRecordStartTimeMillis");
      final int _cursorIndexOfCacheRecordEndTimeMillis = ChangeCounter.getColumnIndex(_statement, "cacheRecordEndTimeMillis");
      final int _cursorIndexOfLastUpdatedMillis = ChangeCounter.getColumnIndex(_statement, "lastUpdatedMillis");
      final List _result = new ArrayList();
      while (_statement.step()) {
        final AppUsageStatsEntity _item;
        final String _tmpPackageName;
        if (_statement.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _statement.getText(_cursorIndexOfPackageName);
        }
        final ImmutableList _tmpTimestamps;
        final byte[] _tmp;
        if (_statement.isNull(_cursorIndexOfTimestamps)) {
          _tmp = null;
        } else {
          _tmp = _statement.getBlob(_cursorIndexOfTimestamps);
        }
        // The stored blob, or null when the column is NULL, is handed to bytesToLongList to
        // rebuild the launch timestamps.
        _tmpTimestamps = AppUsageUtil.bytesToLongList(_tmp);
        final long _tmpCacheRecordStartTimeMillis;
        _tmpCacheRecordStartTimeMillis = _statement.getLong(_cursorIndexOfCacheRecordStartTimeMillis);
        final long _tmpCacheRecordEndTimeMillis;
        _tmpCacheRecordEndTimeMillis = _statement.getLong(_cursorIndexOfCacheRecordEndTimeMillis);
        final long _tmpLastUpdatedMillis;
        _tmpLastUpdatedMillis = _statement.getLong(_cursorIndexOfLastUpdatedMillis);
        _item = new AppUsageStatsEntity(_tmpPackageName,_tmpTimestamps,_tmpCacheRecordStartTimeMillis,_tmpCacheRecordEndTimeMillis,_tmpLastUpdatedMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed in finally, so it is released even if binding or reading a row
      // throws.
      _statement.close();
    }
  }
}
