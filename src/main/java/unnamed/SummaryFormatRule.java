/*
 * A rule with three behaviours picked by mode. Mode 0 splits the text into lines, maps each
 * through DatabaseTask2 and rejoins them with "\n". Mode 1 puts each sentence on its own line and
 * drops blank pieces. Any other mode replaces every match of the context's anonymizer regex with
 * the output of a lambda that holds the anonymizer, walking the matches one by one. Modes 0 and 1
 * depend on GenAiRequests.supports and on their config flags. Other modes apply to every result
 * type and are always enabled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SummaryFormatRule implements PostProcessingRule {
    /**
     * 0 means line formatting, 1 means sentence splitting, and any other value means anonymizer
     * replacement.
     */
    private final int mode;

    public SummaryFormatRule(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean appliesTo(GenAiResultType resultType) {
        switch (this.mode) {
            case 0:
                return GenAiRequests.supports(resultType);
            case 1:
                return GenAiRequests.supports(resultType);
            default:
                return true;
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (this.mode) {
            case 0:
                return BatteryAdvancedInfoAccessor.INSTANCE.getConfig().lineFormatRuleEnabled();
            case 1:
                return BatteryAdvancedInfoAccessor.INSTANCE.getConfig().sentenceSplitRuleEnabled();
            default:
                return true;
        }
    }

    @Override
    public final String process(String summary, PostProcessingContext context) {
        switch (this.mode) {
            case 0:
                summary.getClass();
                // Kotlin lines() splits on \r\n, \n and \r, so all three endings come back as \n.
                return ListUtils.joinToString(StringsKt.lines(summary), "\n", null, null, new DatabaseTask2(13), 30);
            case 1:
                summary.getClass();
                // Blank input skips splitting and is returned unchanged.
                if (!StringsKt.isBlank(summary)) {
                    // Split into sentences after '.', '!' or '?' followed by whitespace
                    Matcher matcher = new RegexPattern("(?<=[.!?])\\s+").pattern.matcher(summary);
                    Iterable sentences;
                    if (!matcher.find()) {
                        // With no break found, the whole summary is a single sentence.
                        sentences = ListUtils.listOf(summary);
                    } else {
                        ArrayList<String> parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(summary.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The text after the last break is the final piece.
                        parts.add(summary.subSequence(start, summary.length()).toString());
                        sentences = parts;
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Object next : sentences) {
                        // Drops blank pieces. For example, "Done. " splits into "Done." and "",
                        // and the empty piece is dropped.
                        if (!StringsKt.isBlank((String) next)) {
                            arrayList.add(next);
                        }
                    }
                    return ListUtils.joinToString(arrayList, "\n", null, null, null, 62);
                }
                break;
            default:
                summary.getClass();
                AppAnonymizer appAnonymizer = context.appAnonymizer;
                // Without an anonymizer, the summary is returned unchanged.
                if (appAnonymizer != null) {
                    Function1 databaseFunction = new DispatchLambda(appAnonymizer, 18);
                    RegexMatch match = ((RegexPattern) appAnonymizer.regex).find(summary);
                    if (match != null) {
                        int length = summary.length();
                        StringBuilder sb = new StringBuilder(length);
                        int iEnd = 0;
                        do {
                            // Copies the text between the previous match and this one.
                            sb.append((CharSequence) summary, iEnd, match.range().getStart().intValue());
                            sb.append((CharSequence) databaseFunction.invoke(match));
                            // Resumes copying just after the inclusive end of the match.
                            iEnd = match.range().getEndInclusive().intValue() + 1;
                            MatchResult matchResult = (MatchResult) match.matcher;
                            // Step past empty matches so the search always advances
                            int nextStart = matchResult.end() + (matchResult.end() == matchResult.start() ? 1 : 0);
                            CharSequence input = (CharSequence) match.input;
                            RegexMatch nextMatch = null;
                            // Stops searching once the next start is past the end of the input.
                            if (nextStart <= input.length()) {
                                Matcher matcher2 = ((Matcher) match.matcher).pattern().matcher(input);
                                matcher2.getClass();
                                nextMatch = ParseUtils.findMatch(matcher2, nextStart, input);
                            }
                            match = nextMatch;
                        } while (iEnd < length && match != null);
                        if (iEnd < length) {
                            // Appends whatever follows the last match.
                            sb.append((CharSequence) summary, iEnd, length);
                        }
                        return sb.toString();
                    }
                }
                break;
        }
        return summary;
    }
}
