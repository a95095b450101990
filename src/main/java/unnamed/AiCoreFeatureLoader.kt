/*
 * Resolves a feature from the runtime by id and optional version, then uses it to download and
 * open it, read its status, build a key string, or build a session object. Every public method
 * starts with getFeature, which asks for an exact version when version is above 0 and for the
 * latest otherwise. It throws when the runtime has no match. Each runtime result is passed through
 * MetricsEventBuilder.a before it is cast. initSession fills the public session and featureVersion
 * fields, and hasSession reads session.
 */
package unnamed

import java.util.concurrent.CancellationException

class AiCoreFeatureLoader(
    private val aiCoreRuntime: AiCoreRuntime,
    buffer: Buffer2,
) : FeatureScheduler {
    @JvmField
    val runtimeClient = buffer.wrapLogger(GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl"))

    /** The same log, under the name the download listener reads. */
    @JvmField
    val logger = runtimeClient

    @JvmField
    var session: AiCoreSession? = null

    /**
     * Holds the version that initSession resolved, which can differ from the argument when 0 asks
     * for the latest.
     */
    @JvmField
    var featureVersion: Int? = null

    fun hasSession(): Boolean {
        return this.session != null
    }

    suspend fun configure(id: Int, version: Int) {
        val listener = AnomalyListener(this)
        val feature = getFeature(id, version)
        try {
            // A failure in prepareFeature skips openSession, because openSession runs only after
            // the Long result has been logged with event code 12.
            val l = MetricsEventBuilder.a(this.aiCoreRuntime.prepareFeature(feature)) as Long
            this.runtimeClient.log(DatabaseTask(feature, l, 12))

            MetricsEventBuilder.a(this.aiCoreRuntime.openSession(feature, listener))
        } catch (e: CancellationException) {
            // Cancellation is logged and rethrown so the coroutine stays cancelled, while any
            // other exception is logged with code 13 and swallowed, so configure still returns
            // normally.
            this.runtimeClient.logCancellation(DispatchLambda(feature, 2))
            throw e
        } catch (e2: Exception) {
            this.runtimeClient.logFailure(DatabaseTask(feature, e2, 13))
        }
    }

    suspend fun getFeature(id: Int, version: Int): AiFeature {
        // For example, (5, 0) or (5, -1) calls latestFeature(5), and (5, 2) calls
        // featureOfVersion(5, 2).
        val feature = if (version > 0) {
            MetricsEventBuilder.a(this.aiCoreRuntime.featureOfVersion(id, version)) as AiFeature?
        } else {
            MetricsEventBuilder.a(this.aiCoreRuntime.latestFeature(id)) as AiFeature?
        }
        if (feature == null) {
            throw IllegalStateException("getAiFeature: No such feature with ID $id and version $version to be configured with AiCore.")
        }
        this.runtimeClient.log(DispatchLambda(feature, 0))
        return feature
    }

    suspend fun createSession(id: Int, version: Int): Any {
        val feature = getFeature(id, version)
        // Returns the unwrapped result of prepareKey, which getFeatureStatus reads as an Int.
        return MetricsEventBuilder.a(aiCoreRuntime.prepareKey(feature))
    }

    /** The feature's status: 0 unavailable, 1 downloadable, 2 downloading, 3 ready. */
    suspend fun getFeatureStatus(id: Int, version: Int): Int = createSession(id, version) as Int

    /** The prompt update the processor starts for a downloadable model: the download. */
    suspend fun handle(id: Int, version: Int) = configure(id, version)

    /** Downloads the feature's model (the prefetch). */
    suspend fun prefetch(id: Int, version: Int) = configure(id, version)

    override suspend fun getFeatureKey(id: Int, version: Int): String {
        val feature = getFeature(id, version)
        val name = feature.id
        val version = feature.version
        // A feature whose id is "summarize" and whose version is 2 gives "summarize-version-2".
        return "${name}-version-${version}"
    }

    suspend fun initSession(id: Int, version: Int) {
        val feature = getFeature(id, version)
        featureVersion = feature.version
        val runtime = this.aiCoreRuntime
        val config = FeatureConfig()
        if (feature == null) {
            throw NullPointerException("Null feature")
        }
        val setup = SessionSetup(runtime, config, feature)
        // Replaces any earlier session; hasSession is true from here on.
        this.session = AiCoreSession(setup.runtime, setup.feature, setup.listener)
    }
}
