/*
 * Single-method interface returning a source wrapped in a Wrapper.
 */
package unnamed;

public interface ExperimentSource {
    Wrapper getSource();
}
