package unnamed;

import kotlin.jvm.functions.Function1;

/** A block that DBUtil runs on a database connection, written with apply instead of invoke. */
public interface DbFunction extends Function1 {
    Object apply(Object connection);

    @Override
    default Object invoke(Object connection) {
        return apply(connection);
    }
}
