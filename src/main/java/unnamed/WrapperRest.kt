/*
 * Wrapper keeps one untyped value, and the constructor that built it decides what that value is.
 * It can be a map-entry field pair, a CodedWriter, a listener set, a weak view reference, a
 * migration map, a StreamNode over a ChunkedBuffer, a StreamNode array or a database. Each method
 * casts value to the one kind it expects, so calling a method on a wrapper built for another kind
 * fails with ClassCastException. The write methods pass this wrapper to nested codecs, so
 * sub-messages go through the same CodedWriter. The companion sizes and writes map entries and
 * parses dotted version strings.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase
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


// Unreached part of the R8-merged class Wrapper: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
class WrapperRest {
class Wrapper {
    companion object {
        @JvmStatic
        fun computeSize(fieldPair: ServiceHolder, o: Any?, o1: Any?): Int {
            // Sizes a map entry as key field 1 plus value field 2. The numbers and types must
            // match writeFields, or the length written ahead of an entry would disagree with its
            // bytes.
            return FieldIo.sizeOf(fieldPair.keyType as WireFieldType, 1, o) + FieldIo.sizeOf(
                fieldPair.valueType as WireFieldType, 2,
                o1
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFields(writer: CodedWriter, fieldPair: ServiceHolder, o: Any?, o1: Any?) {
            FieldIo.write(writer, fieldPair.keyType as WireFieldType, 1, o)
            FieldIo.write(writer, fieldPair.valueType as WireFieldType, 2, o1)
        }

        @JvmStatic
        fun parseVersion(version: String): IntArray {
            // "1.2.3" gives [1, 2, 3]. StringTokenizer skips empty tokens, so "1..2" gives [1, 2].
            // A token such as "a" throws NumberFormatException, which is caught below with the
            // empty-input failure and rethrown with the whole string in its message.
            return try {
                require(!version.isEmpty()) { "Version string is empty" }
                val stringTokenizer = StringTokenizer(version, ".")
                val segments = IntArray(stringTokenizer.countTokens())
                for (segmentIndex in segments.indices) {
                    segments[segmentIndex] = stringTokenizer.nextToken().toInt()
                }
                segments
            } catch (e: RuntimeException) {
                throw IllegalArgumentException(Utils.concatMiddle(
                    version, "Unable to parse HTTP flags version string: `",
                    "`"
                ), e)
            }
        }
    }


    constructor(fieldPair: WireFieldType, o: Any?, fieldPair2: WireFieldType, o2: Any?) {
        value = ServiceHolder(fieldPair, o, fieldPair2, o2)
    }

    constructor(i: Int, v: ByteArray?, v2: ByteArray?) {
        this.value = Components.newSlots(i)
    }

    constructor(v: ByteArray?, crash: CharArray?) {
        val gkt: ChunkedBuffer = ChunkedBuffer(8, false)
        val a = EmptyContext
        value = StreamNode(gkt, a)
    }

    /**
     * The back-link lets the writer reach this wrapper, so writes started from either side share
     * one output.
     */
    constructor(writer: CodedWriter) {
        this.value = writer
        writer.wrapper = this
    }

    constructor(
        i: Int,
        v: ByteArray?
    ) {
        // Each slot starts with a null producer. get indexes this array directly and throws on an
        // index outside 0 until i.
        value = Array(i) { StreamNode(null, EmptyContext) }
    }

    constructor(size: Int) {
        value = IntArrays.wrap(IntArray(size))
    }

    constructor(backend: Backend) {
        this.value = backend
    }

    constructor(v: CharArray?) : this(null as ByteArray?, null as CharArray?)

    @JvmField
    val value: Any?

    fun get(glyphNodeId: Int): StreamNode {
        return (value as Array<StreamNode>)[glyphNodeId]
    }

    fun notifyListeners() {
        // The main thread is looked up once and cached in Components.mainThread. After that, each
        // call only compares threads.
        if (Components.mainThread == null) {
            Components.mainThread = Looper.getMainLooper().thread
        }
        // Off the main thread this throws IllegalStateException before any listener runs.
        check(Thread.currentThread() === Components.mainThread) { "Must be called on the Main thread." }
        for (listener in (value as Set<Listener2>)) {
            listener.onChanged()
        }
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (this.value as CodedWriter).writeBool(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteData?) {
        (this.value as CodedWriter).writeBytes(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        (this.value as CodedWriter).writeDouble(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (this.value as CodedWriter).writeFixed64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        (this.value as CodedWriter).writeFloat(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, sub: MessageCodec?) {
        val codedWriter = this.value as CodedWriter
        val group = value as ProtoMessageLite
        // In protobuf, wire type 3 opens a group and 4 closes it. The body has no length prefix,
        // so the end tag with the same field number is what bounds it.
        codedWriter.writeTag(fieldNumber, 3)
        sub!!.writeTo(group, this)
        codedWriter.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedWriter).writeUInt64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, value: Any?, sub: MessageCodec?) {
        val codedWriter = this.value as CodedWriter
        val message = value as ProtoMessageLite
        // Wire type 2 is length-delimited, so the varint size has to be written before the body.
        // The codec passed in must compute the same size it writes.
        codedWriter.writeTag(fieldNumber, 2)
        codedWriter.writeVarint32(message.getSerializedSize(sub))
        sub!!.writeTo(message, this)
    }

    @Throws(IOException::class)
    fun writeBytesOrMessage(fieldNumber: Int, value: Any?) {
        val codedWriter = this.value as CodedWriter
        // Byte strings are written as they are; any other value is cast to ProtoMessage2, and a
        // value of another type fails the cast.
        if (value is ByteData) {
            codedWriter.writeByteString(fieldNumber, value)
        } else {
            codedWriter.writeLazyField(fieldNumber, value as ProtoMessage2?)
        }
    }

    @Throws(IOException::class)
    fun writeFixed32Alt(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedWriter).writeUInt64(fieldNumber, (value shl 1) xor (value shr 63))
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeEnum(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (this.value as CodedWriter).writeSFixed64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeString(fieldNumber: Int, value: String?) {
        (this.value as CodedWriter).writeString(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (this.value as CodedWriter).writeSFixed32(fieldNumber, value)
    }

    /**
     * In protobuf, int64 and uint64 share one varint encoding, so a negative value is written in
     * ten bytes.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedWriter).writeUInt64(fieldNumber, value)
    }

    fun setUpdateListener2(callback: UpdateCallback?) {
        // If the view has already been collected, nothing happens. A null callback clears the
        // update listener.
        val view = (value as WeakReference<View?>).get()
        if (view != null) {
            val ws = if (callback == null) null else UpdateListenerAdapter(callback, 0)
            view.animate().setUpdateListener(ws)
        }
    }

    fun setAnimationListener(listener: AnimationCallback?) {
        val view = (value as WeakReference<View?>).get()
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(AnimationListenerBridge(listener))
            } else {
                view.animate().setListener(null)
            }
        }
    }

    /**
     * Migrations are kept as fromVersion mapped to a TreeMap from toVersion to migration. Adding a
     * second migration for the same pair, such as 3→4 twice, logs a warning and keeps the later
     * one.
     */
    fun addMigration(migration: SchemaMigration) {
        val key = migration.fromVersion
        var treeMap = (value as MutableMap<Int, TreeMap<Int, SchemaMigration?>?>)[key]
        if (treeMap == null) {
            treeMap = TreeMap()
            (value as MutableMap<Int, TreeMap<Int, SchemaMigration?>?>)[key] = treeMap
        }
        val key2 = migration.toVersion
        if (treeMap.containsKey(key2)) {
            val migration2 = treeMap[key2]
            Log.w(
                "ROOM",
                "Overriding migration " + migration2 + " with " + migration
            )
        }
        treeMap[key2] = migration
    }

    @Throws(SuspendFailure::class)
    suspend fun runSuspending(collector: ValueCollector) {
        (value as ValueSource).collect(collector)
        // Reached only if collect returns normally; then SuspendFailure is always thrown.
        throw SuspendFailure()
    }

    /**
     * Both DAO getters need a wrapper built around a BatteryHealthDatabase.
     */
    fun getHealthDao(): ChargeSessionRepository {
        return (value as BatteryHealthDatabase).chargeSessionDao()
    }

    fun getUsageDao(): DataSourceRegistry {
        return (value as BatteryHealthDatabase).relaxationDataDao()
    }

    fun getRemainingCount(): Int {
        val packedState = ((value as StreamNode).producer as ChunkedBuffer).state.value
        // The state packs the tail index in bits 30..59 and the head index in bits 0..29.
        val tail = ((packedState and 0xFFFFFFFC0000000L) shr 30).toInt()
        val head = (packedState and 0x3FFFFFFFL).toInt()
        // The mask keeps the difference correct when tail has wrapped below head. For example,
        // tail 1 and head 0x3FFFFFFF give 1 − 1073741823, which masks to 2.
        return (tail - head) and 0x3FFFFFFF
    }

    fun awaitValue(): Any? {
        var box: Any?
        while (true) {
            val streamNode = value as StreamNode
            val chunkedBuffer = streamNode.producer as ChunkedBuffer
            box = chunkedBuffer.take()
            // EMPTY means the current chunk has nothing to take. The node moves to the next chunk
            // and the loop tries again, so the method does not return null for an empty chunk.
            if (box !== ChunkedBuffer.EMPTY) {
                return box
            }
            streamNode.advance(chunkedBuffer, chunkedBuffer.nextChunk())
        }
    }

    fun drain() {
        while (true) {
            val streamNode = value as StreamNode
            val chunkedBuffer = streamNode.producer as ChunkedBuffer
            // Moves through chunks until the buffer reports itself exhausted. The method returns
            // nothing and reads no values.
            if (chunkedBuffer.isExhausted) {
                return
            }
            streamNode.advance(chunkedBuffer, chunkedBuffer.nextChunk())
        }
    }

    fun tryPut(item: Any?): Boolean {
        while (true) {
            val streamNode = value as StreamNode
            val chunkedBuffer = streamNode.producer as ChunkedBuffer
            val i = chunkedBuffer.offer(item)
            // An offer result of 0 means the item was stored. 1 means the chunk is full, so the
            // node advances to a fresh chunk and the loop retries. Any other result gives up and
            // returns false.
            if (i == 0) {
                return true
            }
            if (i != 1) {
                return false
            }
            streamNode.advance(chunkedBuffer, chunkedBuffer.nextChunk())
        }
    }
}
}
