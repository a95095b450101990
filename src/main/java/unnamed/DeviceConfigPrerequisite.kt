package unnamed

import android.content.Context
import android.provider.DeviceConfig

/** Met when the device config flag of the namespace holds the given value. */
data class DeviceConfigPrerequisite(
    @JvmField val namespace: String,
    @JvmField val flagName: String,
    @JvmField val flagValue: String,
) : Prerequisite

/** Checks a DeviceConfigPrerequisite against the device's DeviceConfig. */
class DeviceConfigPrerequisiteChecker : PrerequisiteChecker {
    override fun evaluate(context: Context, prerequisite: Prerequisite): Any {
        val flag = prerequisite as DeviceConfigPrerequisite
        return DeviceConfig.getProperty(flag.namespace, flag.flagName) == flag.flagValue
    }
}
