package unnamed;

public interface QueryExecutor
{
    /**
     * Implementations receive both the SQL text and the function to run.
     */
    Object execute(String query, DatabaseFunction function, Continuation continuation);
}
