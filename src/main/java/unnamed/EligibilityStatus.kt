package unnamed

/** A feature's eligibility as the prerequisite engine finds it. */
sealed interface EligibilityStatus

/** The configuration names no prerequisite for the feature. */
object UnknownStatus : EligibilityStatus

/** Every prerequisite of the feature is met. */
object EligibleStatus : EligibilityStatus

/** The prerequisites of the feature that are not met. */
data class IneligibleStatus(@JvmField val prerequisites: List<Prerequisite>) : EligibilityStatus
