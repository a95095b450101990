package unnamed;

/**
 * Produces a value from a request.
 */
public interface Processor {

    /** Processes the request and returns the result. */
    Object process(RequestSpec requestSpec);
}
