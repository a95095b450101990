/*
 * Turns each new array of table version values into the set of table names whose version changed,
 * and passes that set downstream. The first array reports every table. The last array seen is kept
 * in the shared ref so the next call can compare against it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class ChangedKeysFlow(
    val previousTableInfo: Ref.ObjectRef<IntArray?>,
    val collector: FlowCollector<Set<String>>,
    val tables: Array<String>,
    val versionColumnIndices: IntArray
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        if (previousTableInfo.element == null) {
            collector.emit(tables.toSet())
        } else {
            val invalidatedTables = ArrayList<String>()
            tables.forEachIndexed { tableIndex, tableName ->
                val columnIndex = versionColumnIndices[tableIndex]
                if (checkNotNull(previousTableInfo.element)[columnIndex] != value[columnIndex]) {
                    invalidatedTables.add(tableName)
                }
            }
            // No set is emitted when nothing changed, but the stored array is still replaced.
            if (invalidatedTables.isNotEmpty()) {
                collector.emit(invalidatedTables.toSet())
            }
        }
        previousTableInfo.element = value
    }
}
