package unnamed

/**
 * The feature eligibility sync that FeatureEligibilityWorker runs: fetchFeatures refreshes and
 * downloads the config, checkEligibility reads the downloaded one (null when there is none). Kotlin
 * form of FeatureEligibilityCallbacks.java, whose suspend methods Kotlin callers cannot call.
 */
interface FeatureEligibilityCallbacks {
  suspend fun checkEligibility(): Any?

  suspend fun fetchFeatures()
}
