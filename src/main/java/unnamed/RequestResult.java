package unnamed;

import java.time.LocalDate;
import java.util.List;

/**
 * The Kotlin DSL wrapper of a message builder (wrapBuilder): builds the message it wraps. Also the
 * holder the GenAI service base hands the insight processor (value: the insight store, the log
 * sink, the post-processing rules, the application context or the settings).
 */
public final class RequestResult {
    public final Object builder;
    public final Object value;

    public RequestResult(Object builder) {
        this.builder = builder;
        this.value = builder;
    }

    public RequestResult(Object value, Object unused) {
        this(value);
    }

    /** The cached insight of a target date, read from the insight store this holder holds. */
    public CachedInsight load(LocalDate date) {
        return ((InsightCache) value).load(date);
    }

    /** A fresh app anonymiser for one request, over the device facts this holder holds. */
    public ProcessingOptions getOptions() {
        return new ProcessingOptions((DeviceInfoProviderImpl) value);
    }

    /** Runs the post-processing rules this holder holds, in order, on a generated message. */
    public RequestResult generate(ParsedMessage message, PostProcessingContext context) {
        String text = message.content;
        for (Object rule : (List<?>) value) {
            PostProcessingRule postProcessingRule = (PostProcessingRule) rule;
            if (postProcessingRule.isEnabled() && postProcessingRule.appliesTo(message.type)) {
                text = postProcessingRule.process(text, context);
            }
        }
        return new RequestResult(text);
    }

    /** The text this holder holds. */
    public String await() {
        return (String) value;
    }

    @SuppressWarnings("unchecked")
    public <T> T build() {
        return (T) ((MessageBuilder) builder).build();
    }
}
