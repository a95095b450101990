package unnamed

/** The version of the feature eligibility configuration in use and where it was loaded from. */
data class ConfigInfo(@JvmField val version: Int, @JvmField val source: ConfigSource)

/** Where the configuration came from: not yet loaded, the MDD download, the bundled asset or a local override file. */
enum class ConfigSource {
    UNKNOWN,
    MDD,
    ASSETS,
    SIDELOADED,
}
