/*
 * Turns each emitted array of table versions into the set of table names that changed. The first
 * array emits all names. Later arrays compare each table's entry at tableVersions[i] against the
 * previous array kept in lastSnapshot.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class TableChangeCollector(
  private val lastSnapshot: Ref.ObjectRef<IntArray?>,
  private val downstream: FlowCollector<Set<String?>>,
  private val tableNames: Array<out String>,
  private val tableVersions: IntArray
) : FlowCollector<IntArray> {
  override suspend fun emit(value: IntArray) {
    val lastValue = lastSnapshot.element
    if (lastValue == null) {
      val output = tableNames.size.let { size ->
        when (size) {
          0 -> emptySet()
          1 -> tableNames.first().let { name -> setOf(name) }
          else -> tableNames.toMutableSet()
        }
      }
      downstream.emit(output)
    } else {
      var changedTables: MutableSet<String>? = null

      for (i in tableNames.indices) {
        val tableName = tableNames[i]
        // Example: with tableVersions [2, 0], table 0 reads index 2 of both arrays, and versions 5
        // and 6 there mark it changed.
        val snapshotVersion = lastValue[tableVersions[i]]
        val currentVersion  = value[tableVersions[i]]
        
        if (snapshotVersion != currentVersion) {
          if (changedTables == null) {
            changedTables = mutableSetOf()
          }
          changedTables.add(tableName)
        }
      }

      if (changedTables != null) {
        downstream.emit(changedTables)
      }
    }

    lastSnapshot.element = value
  }
}
