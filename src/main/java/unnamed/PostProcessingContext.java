/*
 * Value holder passed to every PostProcessingRule with the text to process. Both fields may be
 * null, and rules that need one return the text unchanged when it is missing. equals and hashCode
 * compare both fields and handle null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PostProcessingContext {
    public final AppAnonymizer appAnonymizer;
    public final PromptData promptData;

    public PostProcessingContext(AppAnonymizer appAnonymizer, PromptData promptData) {
        this.appAnonymizer = appAnonymizer;
        this.promptData = promptData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostProcessingContext)) {
            return false;
        }
        PostProcessingContext postProcessingContext = (PostProcessingContext) obj;
        if (Intrinsics.areEqual(this.appAnonymizer, postProcessingContext.appAnonymizer) && Intrinsics.areEqual(this.promptData, postProcessingContext.promptData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        AppAnonymizer anonymizer = this.appAnonymizer;
        int hashCode = anonymizer == null ? 0 : anonymizer.hashCode();
        PromptData promptData2 = this.promptData;
        int i = 0;
        if (promptData2 != null) {
            i = promptData2.hashCode();
        }
        // Combines the two hashes as 31 * first + second, with null counting as 0.
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        return "PostProcessingContext(appAnonymizer=" + this.appAnonymizer + ", promptData=" + this.promptData + ')';
    }
}
