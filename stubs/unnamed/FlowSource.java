// Stand-in for kotlinx-coroutines' Flow under the name TaskSuspendLambda's default body casts its
// receiver to: a flow it collects with a no-op collector.
package unnamed;

public interface FlowSource extends kotlinx.coroutines.flow.Flow {
}
