/*
 * Contract for a retry count and a delay in milliseconds.
 */
package unnamed;

public interface RetryConfig {
    long getRetryCount();

    long getRetryDelayMs();
}
