/*
 * Unchecked exception that wraps the cause when building a prompt fails.
 */
package unnamed;

public final class PromptGenerationException extends RuntimeException {
    public PromptGenerationException(Throwable th) {
        super("Failed to generate prompt", th);
    }
}
