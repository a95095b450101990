/*
 * Checks feature prerequisites using checker providers keyed by prerequisite class.
 * checkPrerequisites runs PrerequisiteCheckContinuation inside coroutineScope. checkPrerequisite
 * resolves and evaluates a single prerequisite.
 */
package unnamed

import android.content.Context
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Resolves a prerequisite with the checker registered for its class. */
class PrerequisiteResolverEngine(
    private val resolversByClass: Map<Class<*>, Provider<*>>,
    @JvmField val configCache: ConfigurationLoader,
    @JvmField val scope: CoroutineScope,
    @JvmField val helper: FeatureEligibilityLogger,
) {

  /** The feature's eligibility from its configured prerequisites (PrerequisiteCheckContinuation). */
  @Suppress("UNCHECKED_CAST")
  suspend fun checkPrerequisites(context: Context, featureId: Int): EligibilityStatus =
      coroutineScope(
          PrerequisiteCheckContinuation(this, featureId, context, null)
              as suspend CoroutineScope.() -> EligibilityStatus)

  suspend fun checkPrerequisite(context: Context, prerequisite: Prerequisite): Boolean {
    // The lookup uses the exact runtime class, so a subclass without its own entry finds nothing.
    // An unregistered class, or a provider that does not yield a PrerequisiteChecker, counts as
    // not met and returns false.
    val optionalSource = resolversByClass.get(prerequisite.javaClass) ?: return false
    val checker = optionalSource.get() as? PrerequisiteChecker ?: return false
    return checker.evaluate(context, prerequisite) as Boolean
  }

  companion object {
    @JvmField val LOG: GoogleLogger = GoogleLogger.forEnclosingClass()
  }
}
