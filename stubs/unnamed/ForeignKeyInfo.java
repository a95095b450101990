// Stand-in for androidx.room's util.TableInfo.ForeignKeyWithSequence: one row of
// PRAGMA foreign_key_list, ordered by key id and then by its sequence within the key.
package unnamed;

public final class ForeignKeyInfo implements Comparable<ForeignKeyInfo> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeyInfo(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyInfo other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
