package unnamed

/** The outcome of one prerequisite check and how long it took. */
data class PrerequisiteResult(
    @JvmField val prerequisite: Prerequisite,
    @JvmField val met: Boolean,
    @JvmField val latencyMs: Long,
)
