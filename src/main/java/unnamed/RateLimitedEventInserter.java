/*
 * Binds a RateLimitedEvent into an INSERT OR REPLACE on rate_limited_events. It stores the type
 * code, the timestamp as epoch milliseconds, and the signatures, which are encoded and joined into
 * one text column.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class RateLimitedEventInserter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `rate_limited_events` (`type`,`timestamp`,`signatures`) VALUES (?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entityObj) {
        RateLimitedEvent entity = (RateLimitedEvent) entityObj;
        int converter = ColumnTypeConverter.ZERO;
        statement.bindLong(1, entity.type.code);
        statement.bindLong(2, entity.timestamp.toEpochMilli());
        FrozenSet signatures = entity.signatures;
        // Each signature is encoded to a string and collected in a HashSet, so signatures with the
        // same encoding are stored once in the joined column.
        Set<String> stringSignatures = new HashSet<>();
        Iterator it = signatures.iterator();
        while (it.hasNext()) {
            stringSignatures.add(ColumnTypeConverter.encodeSignature((BugreportSignature) it.next()));
        }
        statement.bindText(3, ColumnTypeConverter.joinColumns(FrozenSet.copyOf(stringSignatures)));
    }

    public RateLimitedEventInserter() {}
}
