/*
 * Builds a map from feature id to a list of prerequisites and caches it as one shared Deferred, so
 * concurrent callers wait on a single load. The load tries three sources in order: a local
 * override file (only when the override flag is on), then the MDD callback, then the bundled
 * asset. Each source also sets currentInfo to record the source and version. The public getters
 * await the shared load. If it fails, they clear the cache so the next call retries.
 * invalidateCache drops the cache only when the given version differs from the recorded one.
 */
package unnamed

import android.content.Context
import unnamed.GoogleLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException

/** Loads and caches the feature eligibility configuration and related metadata. */
class ConfigurationLoader(
        private val context: Context,
        private val dispatcher: CoroutineScope,
        private val mddConfigSource: FeatureEligibilityCallbacks,
) {
    private val mutex = Mutex()
    @Volatile private var cachedConfig: Deferred<Map<Int, List<Prerequisite>>>? = null
    private var overrideDir: File? = null
    /**
     * Set as a side effect of loading. Until a load finishes, readers see DEFAULT_INFO or the info
     * from an earlier load.
     */
    @Volatile private var currentInfo: ConfigInfo = DEFAULT_INFO

    suspend fun getConfigInfo(): ConfigInfo {
        try {
            // The map is discarded; awaiting only makes sure currentInfo reflects a finished load.
            loadConfig().await()
        } catch (e: CancellationException) {
            // If invalidateCache cancelled the shared Deferred, awaiting it throws
            // CancellationException, which reaches the caller here instead of being logged.
            throw e
        } catch (e: Exception) {
            LOGGER.atWarning()
                    .withCause(e)
                    .log("Failed to ensure configuration is loaded for config info check")
            // currentInfo is still returned afterwards, so it may describe an earlier successful
            // load.
            mutex.withLock { cachedConfig = null }
        }
        return currentInfo
    }

    /** The ids of the features the configuration names (what GetFeatures answers). */
    suspend fun getFeatureIds(): List<Int> {
        return try {
            loadConfig().await().keys.toList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOGGER.atWarning().withCause(e).log("Failed to get the feature ids")
            mutex.withLock { cachedConfig = null }
            emptyList()
        }
    }

    suspend fun getPrerequisites(featureId: Int): List<Prerequisite> {
        return try {
            // An unknown id and a failed load both give an empty list.
            loadConfig().await()[featureId] ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LOGGER.atWarning().withCause(e).log("Failed to get prerequisites for %d", featureId)

            // Invalidate the cache so that on the next call it tries to load the config again.
            mutex.withLock { cachedConfig = null }
            emptyList()
        }
    }

    suspend fun invalidateCache(version: Int) {
        LOGGER.atInfo().log("Invalidating ConfigurationLoaderImpl cache.")
        mutex.withLock {
            // For example, with currentInfo.version 5, invalidateCache(5) keeps the cache and
            // invalidateCache(6) cancels and clears it. A sideloaded config records 999999 and an
            // asset config records -1, so most versions passed in will clear those.
            if (version != currentInfo.version) {
                LOGGER.atInfo()
                        .log(
                                "Version changed from %d to %d. Clearing cache.",
                                currentInfo.version,
                                version,
                        )
                // Cancelling an in-flight load makes every caller currently awaiting it get
                // CancellationException.
                cachedConfig?.cancel()
                cachedConfig = null
            }
        }
    }

    private suspend fun loadConfig(): Deferred<Map<Int, List<Prerequisite>>> {
        // Optimistic check to avoid lock contention
        cachedConfig?.let {
            return it
        }

        return mutex.withLock {
            // This second check under the lock stops two callers that both missed the fast path
            // from starting two loads.
            cachedConfig
                    ?: dispatcher
                            .async { loadConfiguration() }
                            .also { cachedConfig = it }
        }
    }

    private suspend fun loadConfiguration(): Map<Int, List<Prerequisite>> {
        // The elvis chain moves on to the next source only when the previous one yields null.
        val featureConfig =
                readLocalOverrideConfig()
                        ?: (mddConfigSource.checkEligibility() as EligibilityConfig?)?.let { mddConfig ->
                            val version = mddConfig.version
                            currentInfo = ConfigInfo(version, ConfigSource.MDD)
                            LOGGER.atInfo().log("Loaded config from MDD, version: %d", version)
                            mddConfig.registry
                        }
                        ?: context.assets.open(CONFIG_FILENAME).use { input ->
                            FeatureEligibilityConfigProto.parseFrom(input)
                        }.also {
                            // -1 matches DEFAULT_INFO's version; only the source tells the two
                            // apart.
                            currentInfo = ConfigInfo(-1, ConfigSource.ASSETS)
                            LOGGER.atWarning()
                                    .log(
                                            "Config file not found in MDD. Falling back to local Assets (default version: %s). This is expected on fresh devices before background sync.",
                                            -1,
                                    )
                        }

        // associate keeps the config's order, and a repeated featureId keeps the last entry's
        // prerequisites.
        return featureConfig.featuresList.associate { feature ->
            val prerequisites =
                    feature.prerequisitesList.mapNotNull { prerequisite ->
                        when (prerequisite.type) {
                            // Types other than these four map to null and mapNotNull drops them,
                            // so they never block a feature.
                            PrerequisiteType.PREREQUISITE_TYPE_PACKAGE ->
                                    prerequisite.packageProto.let { packageArgs ->
                                        val packageName = packageArgs.packageName
                                        val versionCode = packageArgs.version
                                        PackageVersionPrerequisite(packageName, versionCode)
                                    }
                            // A missing phenotype value is replaced by the default PhenotypeValue
                            // rather than skipping the prerequisite.
                            PrerequisiteType.PREREQUISITE_TYPE_PHENOTYPE ->
                                    prerequisite.phenotypeProto.let { phenotypeArgs ->
                                        PhenotypePrerequisite(
                                                phenotypeArgs.name,
                                                phenotypeArgs.value
                                                        ?: PhenotypeValue.getDefaultInstance(),
                                        )
                                    }
                            PrerequisiteType.PREREQUISITE_TYPE_OS_BUILD ->
                                    prerequisite.osBuildProto.let { osBuildArgs ->
                                        AndroidBuildIdPrerequisite(osBuildArgs.valuesList)
                                    }
                            PrerequisiteType.PREREQUISITE_TYPE_DEVICE_CONFIG ->
                                    prerequisite.deviceConfigProto.let { deviceConfigArgs ->
                                        DeviceConfigPrerequisite(
                                                deviceConfigArgs.namespace,
                                                deviceConfigArgs.flag,
                                                deviceConfigArgs.value,
                                        )
                                    }
                            else -> null
                        }
                    }
            LOGGER.atInfo().log("featureId: %s, prerequisites: %s", feature.featureId, prerequisites)
            Pair(feature.featureId, prerequisites)
        }
    }

    private fun readLocalOverrideConfig(): FeatureEligibilityConfigProto? {
        // The flag is read on every load, so turning it off takes effect after the next cache
        // clear.
        return if (FeatureEligibility.INSTANCE.config.isLocalFileOverrideEnabled) {
            LOGGER.atWarning()
                    .log("Local file override is enabled. This should NOT be enabled in production.")
            // The first external files dir is used if present and non-null, otherwise internal
            // filesDir. It is resolved once and kept in overrideDir.
            val baseDir =
                    overrideDir
                            ?: (context.getExternalFilesDirs(null).firstOrNull()
                                            ?: context.filesDir)
                                    .also { overrideDir = it }

            val externalOverride = File(baseDir, LOCAL_OVERRIDE_FILENAME)
            if (externalOverride.exists()) {
                try {
                    // A malformed file throws InvalidProtocolBufferException, a subclass of
                    // IOException, so the catch below handles it and loading falls back.
                    val config = externalOverride.inputStream().use { FeatureEligibilityConfigProto.parseFrom(it) }
                    currentInfo = ConfigInfo(999999, ConfigSource.SIDELOADED)
                    LOGGER.atInfo().log(
                                    "Loaded config from local override file: %s",
                                    externalOverride.path,
                            )
                    return config
                } catch (e: IOException) {
                    LOGGER.atWarning()
                            .withCause(e)
                            .log("Failed to parse local override file. Falling back to MDD/Assets.")
                }
            }
            // A missing file or a failed parse both return null, letting loadConfiguration try MDD
            // and then the assets.
            null
        } else {
            null
        }
    }

    private companion object {
        val LOGGER: GoogleLogger = GoogleLogger.forEnclosingClass()
        val DEFAULT_INFO = ConfigInfo(version = -1, source = ConfigSource.UNKNOWN)

        const val CONFIG_FILENAME = "feature_eligibility.binarypb"
        const val LOCAL_OVERRIDE_FILENAME = "feature_eligibility_override.binarypb"
    }
}
