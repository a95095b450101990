/*
 * Builds one feedback log request from an analysis record and the user's input, sends it through
 * the client, and logs the response at finer level. Each field is written the same way: l() is
 * called on the builder, then the field and its presence bit in bitField0 are set on builder.b,
 * and i() builds the finished message. The request carries the package revision, a burst id,
 * generation settings, an extension-based client type, device and package details, positive and
 * negative tags taken from the analysis items, a display surface number and an optional summary.
 * Nested messages are fully built before being assigned to the request.
 */
package unnamed

import android.os.Build
import unnamed.EnumListView as fpk
import unnamed.FeedbackCategory as FeedbackReason
import unnamed.FeedbackClientInfo as ClientInfo
import unnamed.GenAiFlags as BatteryAdvancedInfoAccessor

class FeedbackSender(
    private val client: Buffer2,
    private val buildInfo: ProfileInfo
) {

    suspend fun sendFeedback(
        bug: ProtoAnalysisDetails,
        input: FeedbackInput
    ) {
        val requestBuilder = FeedbackLogRequest.DEFAULT_INSTANCE.m()
        val packageRevisionId = BatteryAdvancedInfoAccessor.getConfig().packageRevisionId()
        // l() comes before every write to builder.b in this method, and each later section keeps
        // the same order.
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).packageRevisionId = packageRevisionId
        // The burst id is the decimal text of durationMs, so 1500 becomes "1500".
        val burstId = bug.durationMs.toString()
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).burstId = burstId

        // Maps the analysis level onto the generation mode number
        val generationBuilder = GenerationSettings.DEFAULT_INSTANCE.m()
        var level = LanguageUtils.forNumber(bug.level)
        // A level of 0 is treated as 1, and then 2 is subtracted: 3 gives 1 and mode 3, 4 gives 2
        // and mode 4, and 0, 1, 2 or any other level give mode 2.
        if (level == 0) {
            level = 1
        }
        level -= 2
        val generationType = when (level) {
            1 -> 3
            2 -> 4
            else -> 2
        }
        generationBuilder.l()
        (generationBuilder.b as GenerationSettings).apply {
            severityMapping = DurationUtils.toNumber(generationType)
            valueCase = 1
        }
        val correlationChainLength = generationBuilder.i() as GenerationSettings
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).apply {
            this.correlationChainLength = correlationChainLength
            // Bit 4 marks the generation settings as present, just as bits 1, 2 and 8 do later for
            // client type, client info and summary.
            bitField0 = bitField0 or 4
        }

        val loggedInfoBuilder = LoggedClientInfo.DEFAULT_INSTANCE.m() as ExtendableMessageBuilder<*>
        val clientTypeExtension = ClientTypeInfo.extension
        val clientTypeBuilder = ClientTypeInfo.DEFAULT_INSTANCE.m()
        clientTypeBuilder.l()
        (clientTypeBuilder.b as ClientTypeInfo).apply {
            loggingId = 1
            bitField0 = bitField0 or 1
        }
        // The client type, with loggingId 1, travels as an extension of LoggedClientInfo rather
        // than as an ordinary field.
        loggedInfoBuilder.al(clientTypeExtension, clientTypeBuilder.i() as ClientTypeInfo)
        val feedbackMetadata = loggedInfoBuilder.i() as LoggedClientInfo
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).apply {
            loggedClientInfo = feedbackMetadata
            bitField0 = bitField0 or 1
        }

        val clientInfoBuilder = ClientInfo.DEFAULT_INSTANCE.m()
        // Missing package name and label both fall back to "N/A", so the client info always
        // carries bits 1 and 2.
        val packageName = buildInfo.currentPackageName ?: "N/A"
        clientInfoBuilder.l()
        (clientInfoBuilder.b as ClientInfo).apply {
            bitField0 = bitField0 or 1
            this.packageName = packageName
        }
        // buildInfo must be a DeviceInfoProviderImpl here, or this cast throws ClassCastException.
        val labelPackageName = (buildInfo as DeviceInfoProviderImpl).label ?: "N/A"
        clientInfoBuilder.l()
        (clientInfoBuilder.b as ClientInfo).apply {
            bitField0 = bitField0 or 2
            this.labelPackageName = labelPackageName
        }
        // Add model ID
        val modelId = input.modelId ?: "DEFAULT_MODEL"
        // Without a model id from the input, "DEFAULT_MODEL" is sent; bits 8, 0x10 and 0x20 mark
        // model id, device model and fingerprint.
        clientInfoBuilder.l()
        (clientInfoBuilder.b as ClientInfo).apply {
            bitField0 = bitField0 or 8
            this.modelId = modelId
        }
        // Add model name
        val modelName = Build.MODEL
        clientInfoBuilder.l()
        (clientInfoBuilder.b as ClientInfo).apply {
            bitField0 = bitField0 or 0x10
            this.modelName = modelName
        }
        // Add model build
        val modelBuild = Build.FINGERPRINT
        clientInfoBuilder.l()
        (clientInfoBuilder.b as ClientInfo).apply {
            bitField0 = bitField0 or 0x20
            this.modelBuild = modelBuild
        }
        val clientInfo = clientInfoBuilder.i() as ClientInfo
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).apply {
            this.clientInfo = clientInfo
            bitField0 = bitField0 or 2
        }

        fpk((requestBuilder.b as FeedbackLogRequest).issueTags, FeedbackLogRequest.issueTagsConverter)
        val reasonConverter = ProtoAnalysisDetails.itemsConverter
        val positiveTags = ArrayList<PositiveFeedbackTag>()
        // Only ordinals 1 to 4 become positive tags here, and the same items are walked again
        // below for 5 to 9. Each item lands in at most one list, and ordinal 0 or above 9 lands in
        // neither.
        for (reason in fpk(bug.itemsList, reasonConverter)) {
            val tag = when ((reason as FeedbackReason).ordinal) {
                1 -> PositiveFeedbackTag.CORRECT_RESPONSE
                2 -> PositiveFeedbackTag.INSIGHTFUL
                3 -> PositiveFeedbackTag.EASY_TO_UNDERSTAND
                4 -> PositiveFeedbackTag.USEFUL_ACTIONS
                else -> null
            }
            if (tag != null) {
                positiveTags.add(tag)
            }
        }
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).apply {
            val currentTags = issueTags
            // When c() is false, the tag list is swapped for a mutable copy before g() appends;
            // existing tags are kept, and each new tag is added as its a() value.
            if (!currentTags.c()) {
                issueTags = GeneratedMessageLite.mutableCopy(currentTags)
            }
            for (tag in positiveTags) {
                issueTags.g(tag.a())
            }
        }

        fpk((requestBuilder.b as FeedbackLogRequest).failureTags, FeedbackLogRequest.failureTagsConverter)
        val negativeTags = ArrayList<NegativeFeedbackTag>()
        for (reason in fpk(bug.itemsList, reasonConverter)) {
            val tag = when ((reason as FeedbackReason).ordinal) {
                5 -> NegativeFeedbackTag.INCORRECT_RESPONSE
                6 -> NegativeFeedbackTag.NOT_INSIGHTFUL
                7 -> NegativeFeedbackTag.HARD_TO_UNDERSTAND
                8 -> NegativeFeedbackTag.UNHELPFUL_ACTIONS
                9 -> NegativeFeedbackTag.MISSING_RESPONSE_INFO
                else -> null
            }
            if (tag != null) {
                negativeTags.add(tag)
            }
        }
        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).apply {
            val currentTags = failureTags
            if (!currentTags.c()) {
                failureTags = GeneratedMessageLite.mutableCopy(currentTags)
            }
            for (tag in negativeTags) {
                failureTags.g(tag.a())
            }
        }

        requestBuilder.l()
        (requestBuilder.b as FeedbackLogRequest).displayedSurface = DurationUtils.toNumber(4)
        // The summary is copied only when bit 8 of the record's bitField0 is set; otherwise
        // feedback and the request's bit 8 stay unset.
        if ((bug.bitField0 and 8) != 0) {
            val summary = bug.summary
            requestBuilder.l()
            (requestBuilder.b as FeedbackLogRequest).apply {
                bitField0 = bitField0 or 8
                feedback = summary
            }
        }
        val request = requestBuilder.i() as FeedbackLogRequest

        // The response must be a FeedbackLogResponse, or the cast throws before anything is
        // logged.
        val response = client.send(request) as FeedbackLogResponse

        logger.atFiner()
            .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/logging/ApexFeedbackLogger", "logFeedback", 75, "ApexFeedbackLogger.kt")
            .log("Log feedback sever response: %s", response)
    }

    companion object {
        /**
         * One logger is shared by every sender instance.
         */
        private val logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/logging/ApexFeedbackLogger")
    }
}
