package unnamed;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

// Applies the wrapped BiFunction to the given index and a fixed second argument.
public final class BoundFunction implements Function<Integer, List> {
  public final BiFunction function;
  public final int argument;

  public BoundFunction(BiFunction function, int argument) {
    this.function = function;
    this.argument = argument;
  }

  @Override
  public List apply(Integer index) {
    // The call-time index is the first argument and the stored value the second; a non-List result
    // throws ClassCastException.
    return (List) function.apply(index, argument);
  }
}
