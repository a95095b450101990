/*
 * Turns a StatSummary into one row of `distribution_summaries`: the base adapter supplies the
 * prepared statement and calls bind, which casts the item and fills the nine placeholders in the
 * same order as the column list. INSERT OR REPLACE overwrites a row whose key conflicts instead of
 * failing.
 */
package unnamed;

final class DistributionSummaryInsertAdapter extends EntityInsertAdapter {
   @Override
   protected final String createQuery() {
      return "INSERT OR REPLACE INTO `distribution_summaries` (`stat_type`,`last_value`,`update_timestamp`,`value_count`,`value_sum`,`min_value`,`min2_value`,`max2_value`,`max_value`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   protected final void bind(SqlStatement statement, Object item) {
      StatSummary entity = (StatSummary)item;
      // touches the converters class before binding
      int converterToken = ColumnTypeConverter.ZERO;
      // Placeholders are 1-based. The stat type is stored as its numeric value, not as the enum.
      statement.bindLong(1, entity.statType.value);
      statement.bindLong(2, entity.lastValue);
      // The Instant is stored as epoch milliseconds, so sub-millisecond precision is dropped.
      statement.bindLong(3, entity.updateTimestamp.toEpochMilli());
      statement.bindLong(4, entity.valueCount);
      statement.bindLong(5, entity.valueSum);
      statement.bindLong(6, entity.minValue);
      statement.bindLong(7, entity.secondMinValue);
      statement.bindLong(8, entity.secondMaxValue);
      statement.bindLong(9, entity.maxValue);
   }

   public DistributionSummaryInsertAdapter() {}
}
