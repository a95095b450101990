/*
 * Writes an OperationalState built from a MetadataKey and a Long into `operational_state`, storing
 * the key as its integer code. INSERT OR REPLACE overwrites the existing row for that code.
 */
package unnamed;

final class OperationalStateInsertAdapter extends EntityInsertAdapter {
   @Override
   protected final String createQuery() {
      return "INSERT OR REPLACE INTO `operational_state` (`key`,`value`) VALUES (?,?)";
   }

   @Override
   protected final void bind(SqlStatement statement, Object item) {
      OperationalState entity = (OperationalState)item;
      // touches the converters class before binding
      int converterToken = ColumnTypeConverter.ZERO;
      // Throws ClassCastException if the entity was built by a constructor that does not store a
      // MetadataKey as its key.
      MetadataKey metadataKey = (MetadataKey) entity.key;
      statement.bindLong(1, metadataKey.code);
      // A null value is bound as SQL NULL rather than unboxed. For example, PACKAGE_VERSION_CODE
      // with null is written as (101, NULL).
      if (entity.value == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, (Long)entity.value);
      }

   }

   public OperationalStateInsertAdapter() {}
}
