package unnamed

import androidx.collection.ArraySet
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The names NetworkDenylistManager gives the classes and fields of the tree. */
typealias BatteryStatus = DeviceHealthLeversProto
typealias BatteryHealthDaoFactory = Wrapper

/** The event logger a PowerBrainControllerFactory wraps. */
internal val Wrapper.client: EventLogger get() = value as EventLogger

/** The request: its source proto number and the denylist it asks for. */
internal val DeviceHealthLeversProto.sourceValue: Int get() = level
internal val DeviceHealthLeversProto.config: ThrottleStateProto get() = throttle ?: ThrottleStateProto.DEFAULT_INSTANCE
internal val ThrottleStateProto.type: DenylistRequestType
  get() = DenylistRequestType.forNumber(level) ?: DenylistRequestType.UNRECOGNIZED
@Suppress("UNCHECKED_CAST")
internal val ThrottleStateProto.packageNamesList: List<String> get() = history as List<String>
internal val ThrottleStateProto.userTypeValue: Int get() = flags
internal val ThrottleStateProto.timeoutMs: Long get() = lastUpdateMs

/** Request sources as proto numbers (see DeviceHealthSource). */
internal object DenylistSources {
  fun forNumber(number: Int): Int = DeviceHealthSource.sourceFromProto(number)
  fun getNumber(source: Int): Int = DeviceHealthSource.sourceToProto(source)
  fun getName(source: Int): String = DeviceHealthSource.sourceName(source)
}

/** The exempt package lists of the network denylist flags. */
internal object NetworkDenylistFlags {
  fun exemptPackages(): AllowlistFlag = DataSaver.getDenylistPackageAllowlist()
}
internal fun DeviceHealthLeversConfig.multiUserExemptPackages(): AllowlistFlag = networkDenylistTemporaryPackageAllowlist
internal fun DeviceHealthLeversConfig.multiUserExemptPackagePrefixes(): AllowlistFlag =
  networkDenylistTemporaryPackagePrefixAllowlist
@Suppress("UNCHECKED_CAST")
internal val AllowlistFlag.elementList: List<String> get() = values as List<String>

@Suppress("UNCHECKED_CAST")
internal fun InstalledAppsCollector.getPackageNames(): ArraySet<String> = collectLauncherPackages() as ArraySet<String>

/** The network denylist's duration counters and the log event that carries them. */
internal fun MessageBuilder<CountersMessage>.setMode(mode: Int) { copyOnWrite(); instance.mode = mode }
internal fun MessageBuilder<CountersMessage>.setLevel(level: Int) { copyOnWrite(); instance.level = level }
internal fun MessageBuilder<CountersMessage>.setStartTime(ms: Long) { copyOnWrite(); instance.startTime = ms }
internal fun MessageBuilder<PowerPrefs>.setNetworkDenylistCounters(counters: CountersMessage): MessageBuilder<PowerPrefs> {
  copyOnWrite()
  instance.networkDenylistCounters = counters
  return this
}

/**
 * The network denylist's lever number in DeviceHealthLeversEvent: logDenylistEvent reads the last
 * enabled record of lever 3, so the records are written under it.
 */
private const val NETWORK_DENYLIST_LEVER = 3

internal val TurboDatabase.appThermalDao: LeversEventDao get() = appThermalDao()

/** The newest enabled event of the source and lever, or null. */
internal suspend fun LeversEventDao.getLatestRecord(source: Int, lever: Int): DeviceHealthLeversEventEntity? =
  suspendCoroutineUninterceptedOrReturn<Any?> {
    DBUtil.withTransactionCoroutine((this as LeversEventDaoImpl).__db, true, false, DeviceHealthLeverQuery(source, lever), it)
  } as DeviceHealthLeversEventEntity?

internal suspend fun LeversEventDao.insertRecord(source: Int, enabled: Boolean, timestampMs: Long) {
  val entity = DeviceHealthLeversEventEntity(0, source, NETWORK_DENYLIST_LEVER, enabled, timestampMs)
  suspendCoroutineUninterceptedOrReturn<Any?> {
    DBUtil.withTransactionCoroutine((this as LeversEventDaoImpl).__db, false, true, WorkSpecQueryTask(this, entity, 11), it)
  }
}
