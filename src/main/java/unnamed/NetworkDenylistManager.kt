/*
 * Accepts network denylist requests from numbered sources, keeps each source's package set in the
 * denylist preferences, and pushes the union of all sources to denylistWriter.
 * applyNetworkDenylist validates a request and launches a coroutine. There, isRequestBlocked may
 * hold a deny-all request for its timeout, then processDenylist runs under lock: saveDenylist
 * filters exempt packages, and the union is written or cleared, a database record is stored and
 * counters may be logged. expiryTimes is shared between launched coroutines to track pending
 * deny-all timeouts per source name. refreshDenylist and clearDenylist wipe every stored set at
 * once.
 */
package unnamed

import android.content.Context
import androidx.collection.ArraySet
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import unnamed.GoogleLogger
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class NetworkDenylistManager(
  @JvmField
  val context: Context,
  private val scope: CoroutineScope,
  /** for network denylist writer.  */
  private val denylistWriter: DenylistSettingAdapter,
  private val networkProvider: InstalledAppsCollector,
  private val clearcutLogger: BatteryHealthDaoFactory,
) {
  /**
   * Serializes processDenylist and refreshDenylist so their read-aggregate-write of the
   * preferences does not interleave.
   */
  @JvmField
  val lock = CoroutineMutex()
  /**
   * Maps a source name to the epoch-millisecond expiry of a deny-all request waiting out its
   * timeout; the entry is removed once that source's request has been processed.
   */
  @JvmField
  val expiryTimes = ConcurrentHashMap<String, Long>()

  /**
   * Stores the request package names in an aggregate list.
   *
   * Package names on the exemption lists are dropped first; [includeGuestSpaceApps]
   * selects which exemption lists apply.
   */
  private suspend fun saveDenylist(key: String, packageNames: ArraySet<String>, includeGuestSpaceApps: Boolean): ArraySet<String> {
    // Exact names and name prefixes are both dropped; guest-space requests use the multi-user
    // exemption lists, others the network denylist ones.
    val restrictedPackageNameFilteredList =
      if (includeGuestSpaceApps) {
        val blocklistNameList = DeviceHealthLevers.INSTANCE.get().multiUserExemptPackages().elementList
        val allowlistNameList = DeviceHealthLevers.INSTANCE.get().multiUserExemptPackagePrefixes().elementList
        packageNames.filter { packageName ->
          packageName !in blocklistNameList &&
            allowlistNameList.none { packageName.startsWith(it) }
        }.toSet()
      } else {
        val blocklistNameList = NetworkDenylistFlags.exemptPackages().elementList
        val allowlistNameList = DeviceHealthLevers.getNetworkDenylistPackagePrefixAllowlist().elementList
        packageNames.filter { packageName ->
          packageName !in blocklistNameList &&
            allowlistNameList.none { packageName.startsWith(it) }
        }.toSet()
      }

    // Store the denylists of all sources in one aggregate field.
    val aggregatedDenylistsSet = ArraySet<String>()
    // Rebuilds the union from every other source's stored set, skipping the aggregate itself and
    // this source's old entry so the new set replaces it. Example: stored "3"={a,b} and a request
    // for key "4" with {b,c} give {a,b,c}.
    DeviceHealthLeversPreferences.getDenylistPreferences(context).all.keys.forEach {
      if (it != "key_aggregate_result" && it != key) {
        val shardDenylist = DeviceHealthLeversPreferences.getDenylistPreferences(context).getStringSet(it, emptySet())
        if (shardDenylist != null) {
          aggregatedDenylistsSet.addAll(shardDenylist)
        }
      }
    }
    aggregatedDenylistsSet.addAll(restrictedPackageNameFilteredList)
    DeviceHealthLeversPreferences.getDenylistPreferences(context).edit().apply {
      // An empty set removes the key so this source drops out of later unions.
      if (restrictedPackageNameFilteredList.isEmpty()) {
        remove(key)
      } else {
        putStringSet(key, restrictedPackageNameFilteredList)
      }
      putStringSet("key_aggregate_result", aggregatedDenylistsSet)
      // apply() writes asynchronously, but later reads of these preferences already see the new
      // values.
      apply()
    }
    return aggregatedDenylistsSet
  }

  suspend fun logDenylistEvent(source: Int, requestType: Int, applyTimestamp: Long) {
    val dao = TurboDatabase.getInstance(context).appThermalDao
    // Counters are logged only when an earlier record for this source and request type exists; the
    // start time is the gap since that record.
    val prevDenylistRecord = dao.getLatestRecord(source, requestType)
    if (prevDenylistRecord != null) {
      val currentSource = clearcutLogger
      val counters = MessageBuilder(CountersMessage.DEFAULT_INSTANCE)
      // Sources equal to DenylistSources.getNumber(3), 4, 5, 7 or 8 give mode n - 2, e.g. 5 gives
      // 3; any other source gives 0.
      counters.setMode((if (source == DenylistSources.getNumber(3)) 3 else if (source == DenylistSources.getNumber(4)) 4 else if (source == DenylistSources.getNumber(5)) 5 else if (source == DenylistSources.getNumber(7)) 7 else if (source == DenylistSources.getNumber(8)) 8 else 2) - 2)
      // Request type 2 maps to 4 and 3 to 3; anything else maps to 2 before Utils.minusTwo.
      counters.setLevel(Utils.minusTwo(if (requestType == 2) 4 else if (requestType == 3) 3 else 2))
      counters.setStartTime(applyTimestamp - prevDenylistRecord.timestampMs)
      val message = counters.build()
      if (DeviceHealthLevers.isLoggingEnabled()) {
        val prefsBuilder = MessageBuilder(PowerPrefs.DEFAULT_INSTANCE).setNetworkDenylistCounters(message)
        val intent = AnomalyEventFactory.buildPowerPrefs(prefsBuilder)
        currentSource.client.log(intent)
      }
    }
  }

  /** Process the denylist request. */
  suspend fun processDenylist(request: BatteryStatus) {
    // A source that DenylistSources.forNumber returns as 0 is treated as 1; the same normalization
    // repeats below.
    val source = request.sourceValue.let { DenylistSources.forNumber(it).let { if (it == 0) 1 else it } }
    val key = java.lang.String.valueOf(DenylistSources.getNumber(source))
    val allowlistedPackageNames = ArraySet(request.config.packageNamesList)
    val prevDenylist =
      DeviceHealthLeversPreferences.getDenylistPreferences(context).getStringSet("key_aggregate_result", emptySet())
    // Guest-space mode applies when the normalized user-type value is 4; it switches saveDenylist
    // to the multi-user exemption lists.
    val isMultiUser = (Utils.twoBasedOfThree(request.config.userTypeValue).let { if (it == 0) 1 else it }) == 4
    val finalDenylist =
      when (request.config.type) {
        DenylistRequestType.TYPE_DENY_PARTIAL -> {
          saveDenylist(key, allowlistedPackageNames, isMultiUser)
        }
        DenylistRequestType.TYPE_DENY_ALL -> {
          saveDenylist(key, networkProvider.getPackageNames(), isMultiUser)
        }
        DenylistRequestType.TYPE_ALLOW_ALL -> {
          // Allow-all stores an empty set, removing this source's entry from the union.
          saveDenylist(key, ArraySet(), false)
        }
        else -> {
          logger
            .atWarning()
            .log("unknown request type: %s", request.config.type)
          // Unknown types yield an empty set without touching the stored sets, so the comparison
          // below can still clear the denylist.
          ArraySet<String>()
        }
      }
    // Preferences were already updated by saveDenylist; an identical union only skips pushing,
    // recording and logging.
    if (finalDenylist == prevDenylist) {
      logger.atInfo().log("ignore same network denylist request")
      return
    }
    if (!finalDenylist.isEmpty()) {
      denylistWriter.setDenylist(finalDenylist)
    } else {
      // An empty union makes clearDenylist wipe every stored set and the writer's denylist.
      clearDenylist()
    }
    val applyTimestamp = Instant.now().toEpochMilli()
    // True for deny-all and deny-partial; only the other types log counters below, with request
    // type 3.
    val isClearingDenylist =
      request.config.type == DenylistRequestType.TYPE_DENY_ALL || request.config.type == DenylistRequestType.TYPE_DENY_PARTIAL
    // The stored timestamp is the same applyTimestamp passed to logDenylistEvent.
    writeDenylistRecord(DenylistSources.getNumber(request.sourceValue.let { DenylistSources.forNumber(it).let { if (it == 0) 1 else it } }), isClearingDenylist, applyTimestamp)
    if (!isClearingDenylist) {
      logDenylistEvent(DenylistSources.getNumber(request.sourceValue.let { DenylistSources.forNumber(it).let { if (it == 0) 1 else it } }), 3, applyTimestamp)
    }
    logger
      .atWarning()
      .log(
        "Network denylist source: %s, request type: %s",
        DenylistSources.getName(request.sourceValue.let { DenylistSources.forNumber(it).let { if (it == 0) 1 else it } }),
        request.config.type.name
      )
  }

  /**
   * Returns false if a deny-all request from the same source is still within its timeout
   * or was superseded by a newer one while waiting.
   */
  suspend fun isRequestBlocked(request: BatteryStatus): Boolean {
    val source = request.sourceValue.let { DenylistSources.forNumber(it).let { if (it == 0) 1 else it } }
    val type = request.config.type
    val timeout = request.config.timeoutMs
    // Only deny-all requests with a positive timeout are gated; everything else proceeds at once.
    if (type == DenylistRequestType.TYPE_DENY_ALL && timeout > 0L) {
      val sourceName = DenylistSources.getName(source)
      val now = Instant.now().toEpochMilli()
      // A source is already waiting out a timeout: the new request proceeds only if that expiry
      // has passed.
      if (expiryTimes.containsKey(sourceName)) {
        val expiryTime = expiryTimes[sourceName] ?: 0L
        if (expiryTime > now) {
          return false
        }
        return true
      } else {
        // Example: now 1000 and timeout 5000 give expiry 6000; after sleeping 5000 ms the request
        // proceeds only if the map still holds 6000. delay suspends without holding lock.
        val expiryTime = now + timeout
        expiryTimes[sourceName] = expiryTime
        delay(timeout)
        if ((expiryTimes[sourceName] ?: 0L) == expiryTime) {
          return true
        }
      }
      return false
    }
    return true
  }

  /** Receives a denylist request from source. */
  fun applyNetworkDenylist(request: BatteryStatus) {
    if (DeviceHealthLevers.isNetworkDenylistLeverEnabled()) {
      // Rejects only sources that DenylistSources.forNumber reports as 2.
      val sourceAvailable =
        request.sourceValue.let { DenylistSources.forNumber(it).let { !(it != 0 && it == 2) } }
      val requestValid =
        (request.config.type != DenylistRequestType.TYPE_UNKNOWN && sourceAvailable)
      if (!requestValid) {
        logger
          .atWarning()
          .log("invalid network denylist request: %s", request)
        return
      }
      scope.launch {
        // A false result drops the request with no change.
        if (!isRequestBlocked(request)) return@launch
        lock.withLock {
          processDenylist(request)
        }
        // Removing the entry lets the next deny-all from this source start a fresh timeout.
        expiryTimes.remove(DenylistSources.getName(DenylistSources.forNumber(request.sourceValue).let { if (it == 0) 1 else it }))
      }
    } else {
      logger.atInfo().log("network denylist disabled")
    }
  }

  /** Refreshes the denylist. */
  fun refreshDenylist() {
    scope.launch {
      lock.withLock {
        val denylist = DeviceHealthLeversPreferences.getDenylistPreferences(context).getStringSet("key_aggregate_result", emptySet())
        // Nothing happens when no denylist is stored; otherwise all sets, pending timeouts and the
        // writer are reset and the reset is recorded for source number 2. Clearing expiryTimes
        // also makes any deny-all still sleeping at its timeout drop.
        if (!denylist.isNullOrEmpty()) {
          clearDenylist()
          expiryTimes.clear()
          writeDenylistRecord(DenylistSources.getNumber(2), false, Instant.now().toEpochMilli())
        }
      }
    }
  }

  /** Clears existing denylist */
  fun clearDenylist() {
    // clear() drops every source's set and the aggregate, not just one key.
    DeviceHealthLeversPreferences.getDenylistPreferences(context).edit().clear().apply()
    denylistWriter.clearDenylist()
  }

  /** Writes the applied denylist record to the database. */
  suspend fun writeDenylistRecord(source: Int, isClear: Boolean, applyTimestamp: Long) {
    val dao = TurboDatabase.getInstance(context).appThermalDao
    dao.insertRecord(source, isClear, applyTimestamp)
  }

  companion object {
    private val logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/NetworkDenylistManagerImpl")
  }
}
