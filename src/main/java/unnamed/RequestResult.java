package unnamed;

/** The Kotlin DSL wrapper of a message builder (wrapBuilder): builds the message it wraps. */
public final class RequestResult {
    public final Object builder;

    public RequestResult(Object builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    public <T> T build() {
        return (T) ((MessageBuilder) builder).build();
    }
}
