package unnamed;

/** Builds a message from its builder, typed as the message. */
final class ProtoBuilders {
    private ProtoBuilders() {
    }

    static PowerPrefs buildPowerPrefs(MessageBuilder builder) {
        return (PowerPrefs) builder.build();
    }
}
