/*
 * Binds one AppUsageStatsEntity to an INSERT OR REPLACE statement for the app usage cache table;
 * because packageName is that table's primary key, writing an entity replaces any earlier row for
 * the same package.
 */
package unnamed;

import java.nio.ByteBuffer;

final class AppUsageStatsCacheInserter extends EntityInsertAdapter {
  @Override
  protected final String createQuery() {
    return "INSERT OR REPLACE INTO `app_usage_stats_cache` (`packageName`,`launchTimestamps`,`cacheRecordStartTimeMillis`,`cacheRecordEndTimeMillis`,`lastUpdatedMillis`) VALUES (?,?,?,?,?)";
  }

  @Override
  protected final void bind(SqlStatement statement, Object value) {
    final AppUsageStatsEntity entity = (AppUsageStatsEntity) value;
    if (entity.packageName == null) {
      statement.bindNull(1);
    } else {
      statement.bindText(1, entity.packageName);
    }
    final ImmutableList _tmp = entity.timestamps;
    final byte[] _tmp_1;
    if (_tmp == null) {
      // A null timestamp list is stored as an empty blob, not as SQL NULL.
      _tmp_1 = new byte[0];
    } else {
      // Each Long takes eight bytes, big-endian by ByteBuffer default, so three timestamps give a
      // 24-byte blob.
      final ByteBuffer _buf = ByteBuffer.allocate(8 * _tmp.size());
      final int _size = _tmp.size();
      for (int _i = 0; _i < _size; _i++) {
        final Long _v = (Long) _tmp.get(_i);
        if (_v != null) {
          _buf.putLong(_v);
        }
      }
      _tmp_1 = _buf.array();
    }
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindBlob(2, _tmp_1);
    }
    statement.bindLong(3, entity.windowStartMillis);
    statement.bindLong(4, entity.windowEndMillis);
    statement.bindLong(5, entity.updatedAtMillis);
  }

  public AppUsageStatsCacheInserter() {}
}
