/*
 * Wraps one untyped value whose kind is fixed by the constructor chosen: an access-ordered or
 * plain LinkedHashMap, a weak reference to a view, a read-only map copy, a HashSet, an
 * AtomicReference, a list, a Context, a MessageBuilder or a Provider. Each method casts value to
 * the one kind it expects, so calling a method that does not match the constructor used throws
 * ClassCastException. The array parameters only pick an overload, and their contents are ignored.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import dagger.internal.Provider
import java.io.IOException
import java.lang.ref.WeakReference
import java.time.ZonedDateTime
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Optional
import java.util.StringTokenizer
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/** The proto's presence bits. */
private var DeviceHealthLeversProto.command: Int
    get() = version
    set(bits) { version = bits }

private typealias ScheduledWork = Sequence<Any?>

class Wrapper {
    // Passing true as the third argument makes iteration run from least to most recently accessed
    // entry.
    constructor() {
        value = LinkedHashMap<Any, Any>(0, 0.75f, true)
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(value: Any?, crash: CharArray?) : this(value)

    constructor(
        proteusVersion: List<*>
    ) {
        this.value = proteusVersion
    }

    constructor(v: ShortArray?) {
        value = LinkedHashMap<Any, Any>()
    }

    constructor(v: ByteArray?) {
        this.value = LinkedHashMap<Any, Any>()
    }

    // The weak reference keeps the view collectable; once it is cleared, the view methods below do
    // nothing.
    constructor(viewModel: View?) {
        value = WeakReference(viewModel)
    }

    constructor(map: Map<*, *>, v: ByteArray?) {
        // Copies the map first, so later changes to the caller's map are not seen; the HashMap
        // copy drops the caller's ordering.
        value = Collections.unmodifiableMap(HashMap(map))
    }

    constructor(v: IntArray?) {
        value = HashSet<Any>()
    }

    constructor(view: Any?, v: ByteArray?) {
        value = WeakReference(view)
    }

    constructor(v: CharArray?, v2: ByteArray?) {
        // Starts holding null.
        value = AtomicReference<Any?>(null)
    }

    @JvmField
    val value: Any?

    fun getValue(): Any? = value

    fun put(key: Any, entries: Provider<*>) {
        (this.value as LinkedHashMap<Any, Provider<*>>).put(key, entries)
    }

    // Returns the key's previous value, or null if it had none; the value must be a LinkedHashMap.
    fun putEntry(key: Any?, `val`: Any?): Any? {
        return (value as LinkedHashMap<Any?, Any?>).put(key, `val`)
    }

    fun isEmpty2(): Boolean {
        return (value as LinkedHashMap<*, *>).isEmpty()
    }

    // Each view method reads the referent and returns silently if it has been collected.
    fun cancelAnimation() {
        val view = (value as WeakReference<View?>).get()
        if (view != null) {
            view.animate().cancel()
        }
    }

    fun animateAlpha(value: Float) {
        val view = (this.value as WeakReference<View?>).get()
        if (view != null) {
            view.animate().alpha(value)
        }
    }

    fun setAnimationDuration(duration: Long) {
        val view = (value as WeakReference<View?>).get()
        if (view != null) {
            view.animate().setDuration(duration)
        }
    }

    fun animateTranslationY(v: Float) {
        val view = (value as WeakReference<View?>).get()
        if (view != null) {
            view.animate().translationY(v)
        }
    }

    fun get(): Any? {
        return (value as WeakReference<*>).get()
    }

    fun buildScheduledWork(
        fetchCount: Long, fetchLimit: Long, retentionPeriod: Int, judgeDate: ZonedDateTime,
        latestUserInteractionTime: Int
    ): ScheduledWork {
        return Combiner(
            Provider2(value, 2), BucketedFeatureMerger(
                fetchCount,
                fetchLimit,
                retentionPeriod,
                judgeDate,
                latestUserInteractionTime
            ), Strategy.DEFAULT
        )
    }

    val batterySaverExtConfig: BatteryLevelSample
        get() {
            // A null string is replaced by "", so parseScanSettings never receives null.
            val batterySaverExtLever =
                CarAppSupport.saverPolicyPrefs(value as Context).getString("battery_saver_ext_lever", "")
            return CarAppSupport.parseScanSettings(if (batterySaverExtLever == null) "" else batterySaverExtLever)
        }

    fun getSystemConfig(): BatteryLevelSample {
        val systemConfig =
            CarAppSupport.saverPolicyPrefs(value as Context).getString("system_config", "")
        return CarAppSupport.parseScanSettings(if (systemConfig == null) "" else systemConfig)
    }

    fun getBatterySaverLever(): kotlin.String {
        var batterySaverLever =
            CarAppSupport.saverPolicyPrefs(value as Context).getString("battery_saver_lever", "")
        if (batterySaverLever == null) {
            batterySaverLever = ""
        }
        return batterySaverLever
    }

    // The three proto setters make the message mutable, store the field, and OR in a presence bit:
    // 8 for schedule, 4 for throttle, 2 for window. Example: setStateInfo then setHealthInfo on
    // command 0 leaves 6.
    fun setChargeInfo(info: ThrottleTierProto) {
        val builder: MessageBuilder<*> = value as MessageBuilder<*>
        if (!builder.message!!.isMutable) {
            builder.makeMutable()
        }
        val build = builder.message as DeviceHealthLeversProto
        build.schedule = info
        build.command = build.command or 8
    }

    fun setHealthInfo(info: ThrottleStateProto) {
        val builder: MessageBuilder<*> = value as MessageBuilder<*>
        if (!builder.message!!.isMutable) {
            builder.makeMutable()
        }
        val build = builder.message as DeviceHealthLeversProto
        build.throttle = info
        build.command = build.command or 4
    }

    fun setStateInfo(info: MaintenanceWindowProto) {
        val builder: MessageBuilder<*> = value as MessageBuilder<*>
        if (!builder.message!!.isMutable) {
            builder.makeMutable()
        }
        val build = builder.message as DeviceHealthLeversProto
        build.window = info
        build.command = build.command or 2
    }

    // Fails unless the Provider's result is an Optional.
    val optional: Optional<Any?>
        get() = (value as Provider<*>).get() as Optional<Any?>

    fun getUnmodifiableMap(): Map<Any?, Any?> {
        // Returns a read-only view, not a copy; changes to the underlying map still show through.
        return Collections.unmodifiableMap(value as Map<Any?, Any?>)
    }
}
