/*
 * Reads whether the user has opted in from SettingsStore, treating any failure as not opted in;
 * optInFlow exposes that read through SuspendMemoizer.
 */
package unnamed

import unnamed.GoogleLogger
import kotlinx.coroutines.tasks.await

class OptInSettingsReader(private val settings: SettingsStore) {

  val optInFlow: suspend () -> Boolean = SuspendMemoizer { getOptInSetting() }

  suspend fun getOptInSetting(): Boolean {
    return try {
      settings.getOptInOptions().await().isOptedIn()
    } catch (e: Exception) {
      logger.atWarning().withCause(e).log("could not get opt-in setting")
      false
    }
  }

  companion object {
    private val logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/common/logging/clearcut/UsageReportingCache")
  }
}
