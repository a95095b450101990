// Stand-in for the Kotlin adapter that turns a function into an androidx.lifecycle Observer (shrunk
// name): each value goes to the function.
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class abt implements Observer {
    private final Function1 function;

    public abt(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
