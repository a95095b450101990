/*
 * Static setters for a Hint builder. Each calls copyOnWrite before touching builder.instance, and
 * setting the level also sets bit 1 of bitField.
 */
package unnamed;

/** The Hint builder's setters (R8 moved them into a shared holder). */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void setHintLevel(int level, MessageBuilder builder) {
        builder.copyOnWrite();
        Hint hint = (Hint) builder.instance;
        hint.bitField |= 1;
        hint.level = level;
    }

    public static void ensureHintNamesMutable(MessageBuilder builder) {
        builder.copyOnWrite();
        Hint hint = (Hint) builder.instance;
        // Only an unmodifiable list is copied. addHintName adds to names as it is, without this
        // step.
        if (!hint.names.isModifiable()) {
            hint.names = GeneratedMessageLite.mutableCopy(hint.names);
        }
    }

    public static void addHintName(String name, MessageBuilder builder) {
        // A null name throws here, before the builder is touched.
        name.getClass();
        builder.copyOnWrite();
        ((Hint) builder.instance).names.add(name);
    }

    public static Hint buildHint(MessageBuilder builder) {
        return (Hint) builder.build();
    }
}
