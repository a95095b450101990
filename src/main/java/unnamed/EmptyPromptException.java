/*
 * Unchecked exception raised when no input is left to build a prompt from.
 */
package unnamed;

public final class EmptyPromptException extends RuntimeException {
    public EmptyPromptException() {
        super("No processable data for prompt construction");
    }
}
