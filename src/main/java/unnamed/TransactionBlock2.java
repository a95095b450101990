package unnamed;

public interface TransactionBlock2 {
    /**
     * Runs with the caller's continuation. TemperatureDaoImpl runs it inside a transaction.
     */
    Object run(Continuation continuation);
}
