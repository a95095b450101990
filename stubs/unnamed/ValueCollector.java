// Alias of kotlinx.coroutines' FlowCollector (emit(value, continuation)) under another name.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueCollector<T> extends FlowCollector<T> {
}
