/*
 * Pulls the string value of one configured key out of JSON-shaped model output by scanning text,
 * without a JSON parser. It finds the quoted key, then the next quote after it, then the first
 * closing quote that is not escaped. The text between those quotes is returned exactly as written,
 * escape sequences included. If any step finds nothing, the original text is returned unchanged.
 * The rule runs only for result types GenAiRequests.supports accepts, and only while its config
 * flag is on.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Compatibility rule that extracts the summary from the JSON-shaped output
 * of the legacy model version.
 */
public final class ParseJsonOutputCompatRule implements PostProcessingRule {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/service/postprocessing/ParseJsonOutputCompatRule");

    @Override
    public final boolean appliesTo(GenAiResultType resultType) {
        return GenAiRequests.supports(resultType);
    }

    @Override
    public final boolean isEnabled() {
        return BatteryAdvancedInfoAccessor.INSTANCE.getConfig().parseJsonOutputCompatRuleEnabled();
    }

    @Override
    public final String process(final String originalText, PostProcessingContext context) {
        // Null check on the input text.
        originalText.getClass();
        final StringBuilder builder = new StringBuilder(originalText);
        final String activeKey = BatteryAdvancedInfoAccessor.INSTANCE.getConfig().legacyOutputKey();

        // The key is wrapped in double quotes, so key k is searched as "k" and cannot match inside
        // a longer unquoted word.
        final String keyPattern = GenAiRequests.surround(activeKey, "\"", "\"");
        int keyStartIndex = builder.indexOf(keyPattern);

        String result = null;
        if (keyStartIndex != -1) {
            // Whatever sits between the key and the next quote, such as a colon and spaces, is
            // skipped.
            int valueStartIndex = StringsKt.indexOf(builder, '"', keyStartIndex + keyPattern.length(), false);
            if (valueStartIndex != -1) {
                valueStartIndex++;
                int currentIndex = valueStartIndex;
                while (currentIndex < builder.length()) {
                    int nextQuoteIndex = StringsKt.indexOf(builder, '"', currentIndex, false);
                    if (nextQuoteIndex == -1) break;

                    // Check for escaping
                    int backslashCount = 0;
                    int checkIndex = nextQuoteIndex - 1;
                    // Counts the backslashes directly before the quote, never looking back past
                    // the start of the value.
                    while (checkIndex >= valueStartIndex && builder.charAt(checkIndex) == '\\') {
                        backslashCount++;
                        checkIndex--;
                    }

                    // An even count means the quote is not escaped. For \" the count is 1, so the
                    // scan goes on; for \\" the count is 2, so the value ends there.
                    if (backslashCount % 2 == 0) {
                        result = builder.substring(valueStartIndex, nextQuoteIndex);
                        builder.delete(0, nextQuoteIndex + 1);
                        break;
                    }
                    currentIndex = nextQuoteIndex + 1;
                }
            }
        }

        if (result != null) {
            LoggingApi record = (LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/ParseJsonOutputCompatRule", "process", 22, "ParseJsonOutputCompatRule.kt");
            record.log("Processed summary from legacy model version.");
        }
        // Without a closed value, the input is returned as it came.
        return result != null ? result : originalText;
    }
}
