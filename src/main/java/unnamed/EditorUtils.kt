/*
 * Provides static helpers for editor input and app services: mapping a bit mask of bar flags to
 * platform window inset types, deleting whole SpanMarker spans around a collapsed cursor, building
 * a named Room database, recording a levers event, setting fields on a settings proto through its
 * builder, and opening a shared preferences file. Both span deletion methods first ask
 * isNoSelection and go on only when the cursor is collapsed. The three proto setters follow one
 * pattern: make the builder's message mutable, OR a presence bit into sourceId, then write the
 * field. The event helper runs two database transactions one after the other.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.WindowInsets
import android.view.inputmethod.InputConnection

open class EditorUtils {
    constructor()

    constructor(i: Int)

    companion object {
        @JvmStatic
        fun toWindowInsetsTypes(barFlags: Int): Int {
            var windowInsetsTypes = 0
            var i = 1
            while (i <= 512) {
                if (barFlags and i != 0) {
                    val windowType = when (i) {
                        1 -> WindowInsets.Type.statusBars()
                        2 -> WindowInsets.Type.navigationBars()
                        4 -> WindowInsets.Type.captionBar()
                        8 -> WindowInsets.Type.ime()
                        16 -> WindowInsets.Type.systemGestures()
                        32 -> WindowInsets.Type.mandatorySystemGestures()
                        64 -> WindowInsets.Type.tappableElement()
                        128 -> WindowInsets.Type.displayCutout()
                        256 -> null
                        512 -> WindowInsets.Type.systemOverlays()
                        else -> null
                    }
                    if (windowType != null) {
                        windowInsetsTypes = windowInsetsTypes or windowType
                    }
                }
                // Doubling steps i through the single-bit values 1, 2, 4, … 512.
                i += i
            }
            return windowInsetsTypes
        }

        @JvmStatic
        fun deleteSpanOnKey(
            text: Editable,
            event: KeyEvent,
            isForward: Boolean
        ): Boolean {
            // Any held modifier key (Shift, Ctrl, Alt, …) skips deletion and returns false.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(text)
                val selectionEnd = Selection.getSelectionEnd(text)
                // Goes on only when both ends are valid and equal, that is, a collapsed cursor.
                if (!isNoSelection(selectionStart, selectionEnd)) {
                    val spans = text.getSpans(
                        selectionStart,
                        selectionEnd, SpanMarker::class.java
                    )
                    var spanCount: Int
                    if (spans != null && spans.size.also { spanCount = it } > 0) {
                        for (span in spans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            // The first span that touches the cursor on the key's side, or
                            // strictly contains it, is deleted whole. Example: a span over 5..9
                            // with the cursor at 9 is deleted backward, but not forward, because 5
                            // != 9 and 9 < 9 is false.
                            if ((if (isForward) spanStart == selectionStart else spanEnd == selectionStart)
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                text.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        // Widens the collapsed cursor by the given amounts, then grows that range to cover every
        // overlapping SpanMarker and deletes it in one batch edit. Returns false with nothing
        // deleted on null text, negative counts, a non-collapsed cursor, an invalid surrogate
        // walk, or no spans in range.
        @JvmStatic
        fun deleteSpanRange(
            inputConnection: InputConnection,
            text: Editable?,
            backCodePoints: Int,
            forwardCodePoints: Int,
            isForward: Boolean
        ): Boolean {
            var selectionStart: Int
            var selectionEnd: Int
            var spanStart: Int
            var spanEnd: Int
            if (text == null) {
                return false
            }
            if (backCodePoints < 0) {
                return false
            }
            if (forwardCodePoints < 0) {
                return false
            }
            selectionStart = Selection.getSelectionStart(text)
            selectionEnd = Selection.getSelectionEnd(text)
            if (isNoSelection(
                    selectionStart,
                    selectionEnd
                )
            ) {
                return false
            }
            // When isForward is true, the counts are Unicode code points; otherwise they are
            // UTF-16 units (see the else branch).
            if (isForward) {
                var numCodePointsBefore = Math.max(backCodePoints, 0)
                val textLength = text.length
                if (selectionStart < 0 || textLength < selectionStart || numCodePointsBefore < 0) selectionStart =
                    -1
                else {
                    // Walk back by code points; a broken surrogate pair makes the range invalid (-1).
                    var waitingForHighSurrogate = false
                    // Each non-surrogate char counts as one code point; a low surrogate must be
                    // followed, going back, by a high one, and the pair counts once. Example:
                    // "a😀b" with the cursor at 4 and backCodePoints = 2 stops at start 1. A lone
                    // high surrogate, or a low one with no high before it, gives -1.
                    while (numCodePointsBefore != 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            // Running off the start clamps to 0 unless it stops mid-pair, which
                            // gives -1.
                            selectionStart = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val codeUnit = text[selectionStart]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(codeUnit)) {
                                selectionStart = -1
                                break
                            }
                            waitingForHighSurrogate = false
                            numCodePointsBefore--
                        } else if (!Character.isSurrogate(codeUnit)) {
                            numCodePointsBefore--
                        } else if (Character.isHighSurrogate(codeUnit)) {
                            selectionStart = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }
                var numCodePointsAfter = Math.max(forwardCodePoints, 0)
                val textLength2 = text.length
                if (selectionEnd < 0 || textLength2 < selectionEnd || numCodePointsAfter < 0) selectionEnd =
                    -1
                else {
                    // Walk forward by code points; a broken surrogate pair makes the range invalid (-1).
                    var waitingForLowSurrogate = false
                    // Mirrors the backward walk: a high surrogate must be followed by a low one,
                    // and running past the end clamps to the length unless it stops mid-pair.
                    while (numCodePointsAfter != 0) {
                        if (selectionEnd >= textLength2) {
                            selectionEnd = if (waitingForLowSurrogate) -1 else textLength2
                            break
                        }
                        val c = text[selectionEnd]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                selectionEnd = -1
                                break
                            }
                            waitingForLowSurrogate = false
                            selectionEnd++
                            numCodePointsAfter--
                        } else if (!Character.isSurrogate(c)) {
                            selectionEnd++
                            numCodePointsAfter--
                        } else if (Character.isLowSurrogate(c)) {
                            selectionEnd = -1
                            break
                        } else {
                            selectionEnd++
                            waitingForLowSurrogate = true
                        }
                    }
                }
                // Either walk failing leaves the text untouched.
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // Treats the counts as UTF-16 units and clamps the range to 0..length, so it may
                // split a surrogate pair.
                selectionStart = Math.max(selectionStart - backCodePoints, 0)
                selectionEnd = Math.min(selectionEnd + forwardCodePoints, text.length)
            }
            val spans = text.getSpans(
                selectionStart,
                selectionEnd, SpanMarker::class.java
            )
            var spanCount: Int
            if (spans == null || spans.size.also { spanCount = it } <= 0) {
                return false
            }
            // Grows the range to include every span found, so spans that reach beyond the computed
            // range are still deleted whole.
            for (span in spans) {
                spanStart = text.getSpanStart(span)
                spanEnd = text.getSpanEnd(span)
                selectionStart = Math.min(spanStart, selectionStart)
                selectionEnd = Math.max(spanEnd, selectionEnd)
            }
            selectionStart = Math.max(selectionStart, 0)
            selectionEnd = Math.min(selectionEnd, text.length)
            // Wrapping the delete in a batch edit lets the InputConnection report it as a single
            // change.
            inputConnection.beginBatchEdit()
            text.delete(selectionStart, selectionEnd)
            inputConnection.endBatchEdit()
            return true
        }

        // Returns true when either end is -1 or the ends differ, so callers act only on a
        // collapsed cursor.
        private fun isNoSelection(selectionStart: Int, selectionEnd: Int): Boolean {
            return selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd
        }

        @JvmStatic
        fun buildDatabase(
            context: Context,
            klass: Class<*>?,
            name: String?
        ): RoomDatabaseBuilder {
            // Rejects null or empty names, and the ":memory:" name, with IllegalArgumentException;
            // in-memory databases go through Room.inMemoryDatabaseBuilder.
            require(!(name == null || name.isEmpty())) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
            require(name != ":memory:") { "Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
            return RoomDatabaseBuilder(context, klass, name)
        }

        @JvmStatic
        suspend fun awaitAndSchedule(
            eventDao: LeversEventDao,
            startReason: Int,
            endReason: Int,
            level: Boolean,
            timestampMs: Long
        ) {
            // The first argument is 0, and the remaining fields come straight from the parameters.
            val eventEntity = DeviceHealthLeversEventEntity(
                0, startReason, endReason, level, timestampMs
            )
            // The cast needs eventDao to be a LeversEventDaoImpl, or it throws ClassCastException.
            // The two transactions run one after the other, so the insert task finishes before the
            // clearing task starts.
            withTransactionCoroutine(
                (eventDao as LeversEventDaoImpl).database,
                false,
                true,
                WorkSpecQueryTask(eventDao, eventEntity, 11)
            )
            // Example: timestampMs = 100000 with a threshold of 30000 gives cutoff 70000.
            val timeCutoffMs =
                timestampMs - DeviceHealthLevers.instance.getThermalFlags()
                    .getCriticalAppTemperatureCoolDownThreshold()
            withTransactionCoroutine(
                (eventDao as LeversEventDaoImpl).database,
                false,
                true,
                ClearAndQueryDataTask(timeCutoffMs, 4)
            )
        }

        @JvmStatic
        fun getSettings(messageBuilder: MessageBuilder): SettingsProtoMessage {
            // Builds the message and casts it; a builder of another message type throws
            // ClassCastException.
            val defaultMessage = messageBuilder.build() as GeneratedMessageLite
            return defaultMessage as SettingsProtoMessage
        }

        @JvmStatic
        fun setEnabledFlag(enabled: Boolean, messageBuilder: MessageBuilder) {
            val value = messageBuilder.message
            // Makes the message mutable before writing, so these setters can safely be called on a
            // builder that has already been built.
            if (!value.isMutable) {
                messageBuilder.makeMutable()
            }
            val settingsProto =
                messageBuilder.message as SettingsProtoMessage
            val message = SettingsProtoMessage.defaultInstance
            // Sets presence bit 0x10 and leaves other bits as they were; the duration and scale
            // setters use bits 2 and 4. Example: sourceId 2 becomes 18.
            settingsProto.sourceId = settingsProto.sourceId or 0x10
            settingsProto.enabled = enabled
        }

        @JvmStatic
        fun setDurationField(duration: Long, messageBuilder: MessageBuilder) {
            val value = messageBuilder.message
            if (!value.isMutable) {
                messageBuilder.makeMutable()
            }
            val settingsProto =
                messageBuilder.message as SettingsProtoMessage
            val message = SettingsProtoMessage.defaultInstance
            // Stores the duration in timestampMs and marks it with bit 2.
            settingsProto.sourceId = settingsProto.sourceId or 2
            settingsProto.timestampMs = duration
        }

        @JvmStatic
        fun setScaleField(scale: Float, messageBuilder: MessageBuilder) {
            val value = messageBuilder.message
            if (!value.isMutable) {
                messageBuilder.makeMutable()
            }
            val settingsProto =
                messageBuilder.message as SettingsProtoMessage
            val message = SettingsProtoMessage.defaultInstance
            // Stores the scale in temperatureCelsius and marks it with bit 4.
            settingsProto.sourceId = settingsProto.sourceId or 4
            settingsProto.temperatureCelsius = scale
        }

        @JvmStatic
        fun getPixelStatePrefs(context: Context): SharedPreferences {
            // Going through the application context opens the same private file whatever context
            // is passed in.
            return context.applicationContext
                .getSharedPreferences(
                    "pixel_state_preference",
                    Context.MODE_PRIVATE
                )
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onUpdate(event: Event?) {
    }
}
