/*
 * Turns batches of impulse requests into a thermal state report, then carries out the actions that
 * thermal tier sources return for that report. buildReport reads temperature, throttling,
 * shutdown-mode and background-hint data from the request list. It stores the temperature through
 * database transactions and fills a report stamped with this instance's session id and start time.
 * handleActions passes that report to each tier source that accepts it, runs every returned entry
 * by its kind and may log the source's resulting state. Rate limiting and last-shown times are
 * kept in shared preferences.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.apps.turbo.R
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity
import dagger.internal.Provider
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.EmergencyNotificationAction.ActionButton
import unnamed.EmergencyNotificationAction.SmallIcon

/** DBUtil.withTransaction (a block of its continuation, in one transaction) as a suspend call. */
private suspend fun withTransaction(database: RoomDatabase, block: Function1<*, *>): Any? =
    suspendCoroutineUninterceptedOrReturn { DBUtil.withTransaction(database, block, it) }

internal class ActionRunner(
    private val context: Context,
    private val triggers: Set<ThermalTierSource>,
    actionModule: ClientWrapper,
    private val stateWriter: ClientWrapper,
    @JvmField val scope: CoroutineScope) {
    /**
     * Generated once per instance; it names every report from buildReport and is handed to the
     * ActionHandler, so reports and handled actions from one runner share it.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Captured at construction, not per report: every report and every stored temperature from
     * this runner carries the same start time.
     */
    private val startTimeMs = Instant.now().toEpochMilli()
    /**
     * Unwraps the action module's providers to build one ActionHandler; each cast throws if the
     * module holds a provider of another type.
     */
    private val actionHandler = (actionModule.delegate as ActionModule).let {
        ActionHandler(
            (it.contextProvider as ContextProvider).get(),
            (it.scopeProvider as Provider<*>).get() as CoroutineScope,
            (it.deviceHealthLeversProvider as Provider<*>).get() as DeviceHealthLeversManager,
            (it.impulseDataProvider as ImpulseDataProvider).get(),
            (it.shutdownModeProvider as Provider<*>).get() as ShutdownModeActionHandler,
            (it.settingsProvider as Provider<*>).get() as java.time.Clock,
            sessionId
        )
    }
    private val database = TurboDatabase.getInstance(context)
    private val thermalDao = database.thermalTierHistoryDao()
    private val thermalStore = database.thermalEventHistoryDao()

    /**
     * For each tier source that accepts the report, fetches its entries and handles them in order,
     * then asks the same source for a final state built from the report and those entries.
     */
    suspend fun handleActions(request: ThermalStateReport) {
        for (trigger in triggers) {
            if (!trigger.isTierValid(request)) {
                continue
            }
            val result = trigger.fetchTierSuspend(request)
            // Taken once per source, so every entry of one result shares the same timestamp for
            // rate limiting, stored show times and recorded actions.
            val now = actionHandler.clock.instant().toEpochMilli()
            result.entries.forEach {
                ActionHandler.LOGGER.atInfo().log("handle action: %s", it)
                // Bit 1 of the entry flags turns on rate limiting; entries without it go straight
                // to their kind handling.
                if ((it.flags and 1) != 0) {
                    val context = actionHandler.context
                    val prefs = NotificationHelper.getPreferences(context)
                    // Entries without their own count config share the ActionKey.DEFAULT key, and
                    // so share one timestamp and one counter.
                    val configKey = "LAST_TIMESTAMP_" + (if (it.hasCountConfig()) it.countConfig.key else ActionKey.DEFAULT.key)
                    val lastDisplay = prefs.getLong(configKey, 0)
                    // A stored zero means the entry has never been shown, so its first occurrence
                    // is never held back.
                    if (lastDisplay != 0L) {
                        val intervals = if (it.hasCountConfig()) it.countConfig.thresholds else ActionKey.DEFAULT.thresholds
                        val count = actionHandler.getCount(it)
                        // The count picks an interval, clamped to the list: with three intervals,
                        // counts 0 and 1 both use index 0, count 2 uses index 1, and counts of 3
                        // or more stay on index 2.
                        val index = if (count <= 0) {
                            0
                        } else if (count <= intervals.size) {
                            count - 1
                        } else {
                            intervals.size - 1
                        }
                        // Example: last shown at 1000 ms with an interval of 500, the entry is
                        // dropped at 1400 and allowed at 1500. Returning here also skips the kind
                        // handling below, not just the bookkeeping.
                        if (now < lastDisplay + intervals[index]) {
                            return@forEach
                        }
                    }

                    // Only reached when the entry is allowed, so the counter and timestamp advance
                    // once per performed action.
                    NotificationHelper.getPreferences(context).edit().apply {
                        val key = if (it.hasCountConfig()) it.countConfig.key else ActionKey.DEFAULT.key
                        putInt("COUNT_$key", actionHandler.getCount(it) + 1)
                        putLong("LAST_TIMESTAMP_$key", now)
                        apply()
                    }
                }
                // Kinds are tested with independent ifs rather than else branches; since an entry
                // has a single kind, at most one block runs.
                if (it.kind == 7) {
                    val action = it.payload as CancelNotificationAction
                    val context = actionHandler.context
                    // Nothing is cancelled, cleared or reported when the helper says the
                    // notification is not active.
                    if (NotificationHelper.isActive(context)) {
                        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                        notificationManager.cancel(action.id.toInt())
                        actionHandler.setNotificationEnabled(false)
                        actionHandler.prefs.reportNamedEvent(actionHandler.tag, 2, 4)
                    }
                }
                if (it.kind == 2) {
                    val action = it.payload as EmergencyNotificationAction
                    val context = actionHandler.context
                    val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                    val statusBarNotifications = notificationManager.activeNotifications

                    var exist = false
                    // A pre-emergency notification already on screen is left alone, but the show
                    // time and the WARNING action below are still recorded.
                    for (statusBarNotification in statusBarNotifications) {
                        if (statusBarNotification.id == R.id.anomaly_notification_prethermal_id) {
                            ActionHandler.LOGGER.atInfo().log("Ignore existing pre-emergency notification")
                            exist = true
                            break
                        }
                    }

                    if (!exist) {
                        val channelId = "anomaly_notification_battery_channel"
                        // The channel is created only when it is missing; later calls reuse it.
                        if (notificationManager.getNotificationChannel(channelId) == null) {
                            val channelName = context.getString(R.string.anomaly_notification_battery_channel_name)
                            notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, 4))
                        }
                        val intent = Intent(context, TrampolineActivity::class.java)
                                .putExtra("notification_id", R.id.anomaly_notification_prethermal_id)
                                .putExtra("highlight_key", "pre_emergency_thermal")
                        // The notification id doubles as the pending intent request code, and the
                        // same intent opens from both the notification body and its action button.
                        val pendingIntent = PendingIntents.getActivity(
                            context,
                            R.id.anomaly_notification_prethermal_id,
                            intent
                                .putExtra("session_id", actionHandler.tag)
                                .setFlags(335544320)
                        )
                        val builder = Notification.Builder(context, channelId)

                        builder.setContentTitle(context.getString(action.title.toInt()))
                        builder.setContentText(context.getString(action.body.toInt()))
                        // Falls back to the default icon message when the action carries none;
                        // title and body resource ids come straight from the action.
                        builder.setSmallIcon((if (action.hasIcon()) action.icon.iconResId else SmallIcon.getDefaultInstance().iconResId).toInt())
                        builder.setShowWhen(true)
                        val style = Notification.BigTextStyle()
                        style.bigText(context.getString(action.body.toInt()))
                        builder.setStyle(style)
                        // Called with no arguments so the action list starts empty before the
                        // single button is added below.
                        builder.setActions()
                        builder.setPriority(2)
                        builder.setOngoing(false)
                        builder.setContentIntent(pendingIntent)
                        builder.setColor(context.getColor(android.R.color.system_error_light))
                        builder.setAutoCancel(true)
                        builder.setOnlyAlertOnce(true)
                        builder.setDefaults(Notification.DEFAULT_ALL)
                        val labelResId = (if (action.hasActionButton()) action.actionButton.labelResId else ActionButton.getDefaultInstance().labelResId).toInt()
                        builder.addAction(0, context.getString(labelResId), pendingIntent)
                        notificationManager.notify(R.id.anomaly_notification_prethermal_id, builder.build())
                        // Marks the notification as shown and reports the event; the kind 7 path
                        // clears the flag and reports with a different last value.
                        actionHandler.setNotificationEnabled(true)
                        actionHandler.prefs.reportNamedEvent(actionHandler.tag, 2, 2)
                        ActionHandler.LOGGER.atInfo().log("Send pre-emergency notification")
                    }
                    // Stored whether or not a new notification was posted.
                    AdaptivePlatformUtils.getDumpPreferences(context).edit().apply {
                        putLong("key_last_pre_emergency_notification_show_time_ms", now)
                        apply()
                    }
                    actionHandler.recordAction("WARNING", now)
                }
                if (it.kind == 3) {
                    // The pre-shutdown screen is started through a content provider call that
                    // carries the intent in its extras, not through startActivity.
                    val intent = Intent("com.google.android.turbo.ACTION_TRAMPOLINE")
                        .putExtra("highlight_key", "pre_shutdown_thermal")
                        .putExtra("notification_id", R.id.anomaly_notification_prethermal_id)
                        .putExtra("session_id", actionHandler.tag)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    // A failing provider call is only logged. The show time and the PRE_SHUTDOWN
                    // record below are written either way, and also when there is no content
                    // resolver.
                    try {
                        val contentResolver = actionHandler.context.contentResolver
                        if (contentResolver != null) {
                            val extras = Bundle()
                            extras.putParcelable("intent", intent)
                            contentResolver.call("com.google.android.apps.tips.repository",
                                "launch_activity", null, extras)
                        }
                    } catch (e: Exception) {
                        ActionHandler.LOGGER.atWarning().log("Failed to launch %s activity", "com.google.android.turbo.ACTION_TRAMPOLINE")
                    }
                    AdaptivePlatformUtils.getDumpPreferences(actionHandler.context).edit().apply {
                        putLong("key_last_pre_shutdown_dialog_show_time_ms", now)
                        apply()
                    }
                    actionHandler.recordAction("PRE_SHUTDOWN", now)
                }
                if (it.kind == 1) {
                    val action = it.payload as DeviceHealthAction
                    // Bit 1 of the action flags tells whether a lever request is present; without
                    // it nothing is applied and only an error is logged.
                    if ((action.flags and 1) != 0) {
                        val policy =
                            if (action.hasRetryPolicy()) action.retryPolicy else RetryPolicyProto.getDefaultInstance()
                        actionHandler.settings.handleUpdate(policy)
                    } else {
                        ActionHandler.LOGGER.atSevere().log("applyDeviceHealthLevers: request not set")
                    }
                }
                // Kinds 8 and 9 switch shutdown mode on and off; kind 10 sets terminator mode from
                // its payload.
                if (it.kind == 8) {
                    actionHandler.handler.setShutdownMode(true)
                }
                if (it.kind == 9) {
                    actionHandler.handler.setShutdownMode(false)
                }
                if (it.kind == 10) {
                    val enabled = (it.payload as TerminatorModeAction).enabled
                    actionHandler.handler.setTerminatorModeEnabled(enabled)
                }
            }
            // Receives the full result, including entries that rate limiting held back.
            val state = trigger.fetchTier(request, result)
            // The state is logged only when the logging flag is on and the source returned a
            // state.
            if (AdaptiveThermalFlagsHolder.isAdaptiveThermalLoggingEnabled() && state != null) {
                (stateWriter.delegate as EventLogger).log(AnomalyEventFactory.build(PowerPrefs.DEFAULT_INSTANCE.createBuilder().apply {
                    (instance as PowerPrefs).planResult = state
                }))
            }
        }
    }

    /**
     * Builds the report from the request list: flag bits choose which request supplies each field,
     * and the temperature is persisted before the report is assembled.
     */
    suspend fun buildReport(requestList: ImpulseRequestList): ThermalStateReport {
        val requests = requestList.requests
        // The last request with bit 32 set supplies the temperature as its first value; with no
        // such request or no values it stays null.
        val temperature = requests.lastOrNull { (it.flags and 32) != 0 }?.temperature?.values?.firstOrNull()
        // True only when the last request with bit 8 has at least one constraint and some
        // constraint is disabled. With no such request the result is null, which becomes false in
        // the report.
        val throttled = requests.lastOrNull { (it.flags and 8) != 0 }?.let {
            val constraints = if (it.hasConstraints()) it.constraints else ConstraintSet.getDefaultInstance()
            constraints.entries.isNotEmpty() && constraints.entries.any { constraint -> !constraint.enabled }
        }

        if (temperature != null) {
            // The temperature always goes to the first store, and to the second only when history
            // is enabled; both writes use the runner's start time, not the current time.
            withTransaction((thermalDao as TemperatureDaoImpl).__db, TransactionCall(thermalDao, temperature, startTimeMs, 1))
            if (AdaptiveThermalFlagsHolder.isThermalTierAndEventHistoryEnabled()) {
                withTransaction((thermalStore as ThermalTierHistoryDaoImpl).database, TransactionCall(thermalStore, temperature, startTimeMs, 0))
            }
        }

        return ThermalStateReport.getDefaultInstance().toBuilder().apply {
            name = sessionId
            timestamp = startTimeMs
            flag = throttled == true
            // value stays unset when no temperature was found.
            if (temperature != null) {
                value = temperature
            }

            // count is set only when the schema check passes; the shutdown hint comes from the
            // first request with bit 64.
            if (SchemaValidator.isValid()) {
                val power = requests.firstOrNull { (it.flags and 64) != 0 }?.let {
                    val hints = if (it.hasHints()) it.hints else HintSet.getDefaultInstance()
                    hints.hints.firstOrNull { hint -> hint.name == "ShutdownMode" }
                }
                // The code is 2 when no ShutdownMode hint exists, 3 when its value is at least 5,
                // and otherwise 4, before the Utils conversion. For example, a hint value of 7
                // gives 3.
                count = Utils.minusTwo(
                    when {
                        power == null -> 2
                        power.value >= 5 -> 3
                        else -> 4
                    }
                )
            }

            // Mode of the first request, falling back to 1 when it is missing or unrecognized.
            var modeValue = 1
            val firstRequest = requests.firstOrNull()
            if (firstRequest != null) {
                val mapped = Utils.oneBasedOfSeven(firstRequest.mode)
                if (mapped != 0) {
                    modeValue = mapped
                }
            }
            // Shifted to zero-based before mapping: a mapped mode of 3 gives 2 and so device state
            // 4. Modes 6 and 7 give 3 and 5, and every other mode, including the fallback 1, gives
            // 2.
            val deviceState = when (modeValue - 1) {
                2 -> 4
                5 -> 3
                6 -> 5
                else -> 2
            }
            tier = Utils.subtractTwo(deviceState)

            // The background-task hint is looked for only when its flag is on; index stays unset
            // when the flag is off or the hint is absent.
            val thermal = if (FlagsHolderFlags.enableBgTasksThrottlingHint()) {
                requests.firstOrNull { (it.flags and 64) != 0 }?.let {
                    val hints = if (it.hasHints()) it.hints else HintSet.getDefaultInstance()
                    hints.hints.firstOrNull { hint -> hint.name == "BG-TASKS-THROTTLING-HINT" }
                }
            } else {
                null
            }
            if (thermal != null) {
                index = thermal.value
            }
        }.build()
    }
}
