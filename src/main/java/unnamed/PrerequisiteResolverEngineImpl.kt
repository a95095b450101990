package unnamed

import android.content.Context

/** Resolves a prerequisite with the checker registered for its class. */
class PrerequisiteResolverEngineImpl(
    private val resolversByClass: Map<Class<*>, Provider<*>>,
    val coroutineContext: ServiceHolder,
) {

  suspend fun resolve(context: Context, prerequisite: Prerequisite): Boolean {
    // The lookup uses the exact runtime class, so a subclass without its own entry resolves to
    // false.
    val optionalSource = resolversByClass.get(prerequisite.javaClass) ?: return false
    val checker = optionalSource.get() as? PrerequisiteChecker ?: return false
    return checker.evaluate(context, prerequisite)
  }

  companion object {
    val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
  }
}
