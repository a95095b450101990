/*
 * Contract for one text post-processing step run on generated results.
 */
package unnamed;

public interface PostProcessingRule {
    String process(String str, PostProcessingContext context);

    boolean appliesTo(GenAiResultType resultType);

    boolean isEnabled();
}
