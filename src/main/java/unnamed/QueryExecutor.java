/*
 * Single-method contract that runs a query string with a callback and continues through a Kotlin
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface QueryExecutor
{
    Object execute(String query, Function1 function, Continuation continuation);
}
