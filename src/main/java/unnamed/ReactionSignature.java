/*
 * An immutable value that pairs a non-null entity name with a non-null reaction name; equals,
 * hashCode and toString are all built from both fields.
 */
package unnamed;

public final class ReactionSignature {
    public final String entityName;
    public final String reactionName;

    public ReactionSignature(String entityName, String reactionName) {
        // The null checks run in field order, so a null entityName is reported even when
        // reactionName is also null.
        if (entityName == null) throw new NullPointerException("Null entityName");
        this.entityName = entityName;
        if (reactionName == null) throw new NullPointerException("Null reactionName");
        this.reactionName = reactionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ReactionSignature) {
            ReactionSignature other = (ReactionSignature) obj;
            return entityName.equals(other.entityName) && reactionName.equals(other.reactionName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, so two signatures with their
        // names swapped usually hash differently.
        return ((entityName.hashCode() ^ 1000003) * 1000003) ^ reactionName.hashCode();
    }

    @Override
    public final String toString() {
        return "ReactionSignature{entityName=" + entityName + ", reactionName=" + reactionName + "}";
    }

    public ReactionSignature() {
        throw null;
    }
}
