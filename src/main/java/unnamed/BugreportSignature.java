/*
 * Immutable pair of a rule name and an entity name with value equality, so it can serve as a map
 * or set key. Neither name can be null. ColumnTypeConverter.encodeSignature writes it as
 * {ruleName<^>entityName}, e.g. ("r1", "e1") becomes {r1<^>e1}.
 */
package unnamed;

public final class BugreportSignature {
    public final String ruleName;
    public final String entityName;

    /**
     * throw null raises NullPointerException, so this constructor never yields an instance.
     */
    public BugreportSignature() {
        throw null;
    }

    /**
     * Both names are checked for null before being stored, so equals and hashCode can dereference
     * them without checks.
     */
    public BugreportSignature(String ruleName, String entityName) {
        if (ruleName == null) {
            throw new NullPointerException("Null ruleName");
        }
        this.ruleName = ruleName;
        if (entityName == null) {
            throw new NullPointerException("Null entityName");
        }
        this.entityName = entityName;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BugreportSignature) {
            BugreportSignature bugreportSignature = (BugreportSignature)object;
            String string = this.ruleName;
            String string2 = bugreportSignature.ruleName;
            if (string.equals(string2) && this.entityName.equals(object = bugreportSignature.entityName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as AnomalyStatusEntity.hashCode: 0xF4243 is 1000003, so the result
        // is (1 * 1000003 ^ ruleName hash) * 1000003 ^ entityName hash.
        int n = this.ruleName.hashCode() ^ 0xF4243;
        n *= 1000003;
        return n ^ this.entityName.hashCode();
    }

    @Override
    public final String toString() {
        String string = this.ruleName;
        String string2 = this.entityName;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BugreportSignature{ruleName=");
        stringBuilder.append(string);
        stringBuilder.append(", entityName=");
        stringBuilder.append(string2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
