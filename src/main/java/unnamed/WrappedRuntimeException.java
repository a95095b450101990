/*
 * Unchecked exception carrying a message and a cause, both passed straight to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException(final String s, final Throwable t) {
        super(s, t);
    }
}
