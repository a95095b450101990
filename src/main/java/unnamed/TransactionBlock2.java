package unnamed;

import kotlin.coroutines.Continuation;

public interface TransactionBlock2 {
    /**
     * Runs with the caller's continuation. TemperatureDaoImpl runs it inside a transaction.
     */
    Object run(Continuation continuation);
}
