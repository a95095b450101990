/*
 * Runs as a coroutine, launched after an eligibility check, that turns one check's outcome into a
 * report proto and hands it to the logger's eventLogger. It first suspends on the engine's
 * configCache for the active config version. Then, if FeatureEligibilityLogger is enabled, it maps
 * the caller, the status and each prerequisite result into nested messages, writes a FINER debug
 * line and emits the report. The state field drives resumption: 0 starts the config fetch, 1
 * resumes with the config, and 2 is set before logging, which runs without suspending. Failures
 * while fetching or logging are caught and logged as a warning, and the coroutine then returns
 * Unit instead of failing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class EligibilityLoggingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Overall resolve duration from the caller; it ends up in the record's startTime field, which
     * the debug text prints as overallResolveLatencyMs.
     */
    final long latencyMs;
    /**
     * Epoch millis at which the check began; written into the record's endTime field and printed
     * as startTimestampMillis.
     */
    final long startTimestamp;
    /**
     * 0 before the config fetch, 1 while waiting for it, 2 once logging has begun.
     */
    int state;
    final PrerequisiteResolverEngine engine;
    final Context context;
    final int featureId;
    /**
     * Must be UnknownStatus, EligibleStatus or IneligibleStatus; any other type throws
     * NoWhenBranchMatchedException, which is caught as a logging failure.
     */
    final EligibilityStatus result;
    /**
     * PrerequisiteResult items, one per checked prerequisite; each becomes one entry in the
     * record, in the same order.
     */
    final List results;
    /**
     * Null gives the client name local; otherwise its uid is resolved to a package name.
     */
    final PeerUid callerIdentity;

    public EligibilityLoggingContinuation(PrerequisiteResolverEngine engine, Context context, int featureId, EligibilityStatus result, List results, long latencyMs, long startTimestamp, PeerUid callerIdentity, Continuation continuation) {
        super(2, continuation);
        this.engine = engine;
        this.context = context;
        this.featureId = featureId;
        this.result = result;
        this.results = results;
        this.latencyMs = latencyMs;
        this.startTimestamp = startTimestamp;
        this.callerIdentity = callerIdentity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Builds a fresh copy through create and starts it at once with Unit as the first resume
        // value.
        EligibilityLoggingContinuation continuation = (EligibilityLoggingContinuation) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception failure;
        logFailure: {
            Object configResult;
            // Resumption path: state 1 carries the config result in obj, while any other nonzero
            // state only rethrows a stored failure and ends with Unit.
            if (this.state != 0) {
                try {
                    if (this.state != 1) {
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(obj);
                    configResult = obj;
                } catch (Exception e) {
                    failure = e;
                    break logFailure;
                }
            } else {
                // This first throwOnFailure sits outside the try, so a failure passed in at the
                // start propagates instead of being logged as a warning.
                ResultKt.throwOnFailure(obj);
                try {
                    ConfigurationLoader configCache = this.engine.configCache;
                    // State is set to 1 before the call so that, if getConfigInfo suspends, the
                    // next invokeSuspend takes the resume branch.
                    this.state = 1;
                    configResult = configCache.getConfigInfo(this);
                    // Returning the suspension marker hands control back; the config arrives later
                    // as obj.
                    if (configResult == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    failure = e;
                    break logFailure;
                }
            }
            try {
                ConfigInfo configInfo = (ConfigInfo) configResult;
                FeatureEligibilityLogger featureEligibilityLogger = this.engine.helper;
                Context context = this.context;
                int featureId = this.featureId;
                EligibilityStatus status = this.result;
                Iterable results = this.results;
                long latencyMs = this.latencyMs;
                long startTimestamp = this.startTimestamp;
                PeerUid callerIdentity = this.callerIdentity;
                // Only the version is read from the config; it becomes the record's flags field.
                int configVersion = configInfo.version;
                this.state = 2;

                Object logged;
                // When logging is disabled, no message is built and the method simply returns
                // Unit.
                if (!FeatureEligibilityLogger.isEnabled()) {
                    logged = Unit.INSTANCE;
                } else {
                    String clientPackageName;
                    // Client name rules: a null identity gives local, a uid that PackageManager
                    // cannot name gives unknown, otherwise the returned package name is used.
                    if (callerIdentity != null) {
                        PackageManager packageManager = context.getPackageManager();
                        ContextKey identityHolder = PeerUids.REMOTE_PEER;
                        clientPackageName = packageManager.getNameForUid(callerIdentity.uid);
                        if (clientPackageName == null) {
                            clientPackageName = "unknown";
                        }
                    } else {
                        clientPackageName = "local";
                    }
                    int statusCode;
                    // Status codes: Unknown 0, Eligible 1, Ineligible 2; the debug switch below
                    // maps the same numbers back to names.
                    if (status instanceof UnknownStatus) {
                        statusCode = 0;
                    } else if (status instanceof EligibleStatus) {
                        statusCode = 1;
                    } else {
                        if (!(status instanceof IneligibleStatus)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        statusCode = 2;
                    }
                    Collection prerequisiteResults = new ArrayList<>(ListUtils.F(results));
                    // Each result is turned into a type plus a text value, then into one
                    // MixedScalarMessage appended in the order of results.
                    for (PrerequisiteResult prerequisiteResult : (Iterable<PrerequisiteResult>) results) {
                        Prerequisite prerequisite = prerequisiteResult.prerequisite;
                        AppUsagePair typeAndValue;
                        // OS build prerequisites carry an empty value; package prerequisites carry
                        // the package name.
                        if (prerequisite instanceof AndroidBuildIdPrerequisite) {
                            typeAndValue = new AppUsagePair(PrerequisiteType.PREREQUISITE_TYPE_OS_BUILD, "");
                        } else if (prerequisite instanceof PackageVersionPrerequisite) {
                            typeAndValue = new AppUsagePair(PrerequisiteType.PREREQUISITE_TYPE_PACKAGE,
                                    ((PackageVersionPrerequisite) prerequisite).packageName);
                        } else if (prerequisite instanceof PhenotypePrerequisite) {
                            PhenotypePrerequisite phenotypePrerequisite = (PhenotypePrerequisite) prerequisite;
                            PhenotypeValue flagValue = phenotypePrerequisite.expectedValue;
                            int valueType = flagValue.type;
                            String value;
                            // Type 10 uses the string value directly, type 11 the long as decimal
                            // text, and any other type the text 0; for example packageName pkg
                            // with long 5 gives pkg:5.
                            if (valueType == 10) {
                                value = (String) flagValue.value;
                            } else {
                                value = String.valueOf(valueType == 11 ? ((Long) flagValue.value).longValue() : 0L);
                            }
                            typeAndValue = new AppUsagePair(PrerequisiteType.PREREQUISITE_TYPE_PHENOTYPE,
                                    phenotypePrerequisite.packageName + ":" + value);
                        } else {
                            if (!(prerequisite instanceof DeviceConfigPrerequisite)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            DeviceConfigPrerequisite deviceConfigPrerequisite = (DeviceConfigPrerequisite) prerequisite;
                            // Device config values are namespace:flagName, so namespace ns with
                            // flag f gives ns:f.
                            typeAndValue = new AppUsagePair(PrerequisiteType.PREREQUISITE_TYPE_DEVICE_CONFIG,
                                    deviceConfigPrerequisite.namespace + ":" + deviceConfigPrerequisite.flagName);
                        }
                        PrerequisiteType prerequisiteType = (PrerequisiteType) typeAndValue.a;
                        String value = (String) typeAndValue.b;
                        // Every field write below first calls l() and re-reads resultBuilder.b;
                        // keep that order when adding fields.
                        MessageBuilder resultBuilder = MixedScalarMessage.defaultInstance.m();
                        MixedScalarMessage resultMessage;
                        resultBuilder.l();
                        resultMessage = (MixedScalarMessage) resultBuilder.b;
                        // Presence bits in firstCount: 1 for the type, 2 for the label, 4 for the
                        // met flag, 8 for the per-prerequisite latency.
                        resultMessage.secondCount = prerequisiteType.getNumber();
                        resultMessage.firstCount |= 1;
                        resultBuilder.l();
                        resultMessage = (MixedScalarMessage) resultBuilder.b;
                        resultMessage.firstCount |= 2;
                        resultMessage.label = value;
                        boolean met = prerequisiteResult.met;
                        resultBuilder.l();
                        resultMessage = (MixedScalarMessage) resultBuilder.b;
                        resultMessage.firstCount |= 4;
                        resultMessage.enabled = met;
                        long resultLatency = prerequisiteResult.latencyMs;
                        resultBuilder.l();
                        resultMessage = (MixedScalarMessage) resultBuilder.b;
                        resultMessage.firstCount |= 8;
                        resultMessage.timestamp = resultLatency;
                        GeneratedMessageLite builtResult = resultBuilder.i();
                        prerequisiteResults.add((MixedScalarMessage) builtResult);
                    }
                    // Presence bits in record.type: 0x1 featureId, 0x2 status code, 0x4 client
                    // name, 0x8 config version, 0x10 latency, 0x20 user id, 0x40 start timestamp.
                    MessageBuilder recordBuilder = NestedRecordMessage.defaultInstance.m();
                    NestedRecordMessage record;
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x1;
                    record.code = featureId;
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x2;
                    record.level = statusCode;
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x4;
                    record.name = clientPackageName;
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x8;
                    record.flags = configVersion;
                    Collections.unmodifiableList(record.entries).getClass();
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    ProtoList entries = record.entries;
                    // When c() reports false, the entries list is replaced with a mutableCopy
                    // before addAll appends the prerequisite messages.
                    if (!entries.c()) {
                        record.entries = GeneratedMessageLite.mutableCopy(entries);
                    }
                    GeneratedMessageLite.addAll(prerequisiteResults, record.entries);
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x10;
                    record.startTime = latencyMs;
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x40;
                    record.endTime = startTimestamp;
                    // The user id of the running process is stored in the record's status field.
                    int userId = UserHandle.myUserId();
                    recordBuilder.l();
                    record = (NestedRecordMessage) recordBuilder.b;
                    record.type |= 0x20;
                    record.status = userId;
                    GeneratedMessageLite builtRecord = recordBuilder.i();
                    NestedRecordMessage eligibilityEvent = (NestedRecordMessage) builtRecord;
                    // The finished record is wrapped in an AnomalyReportProto, with bit 0x80000000
                    // of bitField set together with eligibilityEvent.
                    MessageBuilder reportBuilder = AnomalyReportProto.DEFAULT_INSTANCE.m();
                    reportBuilder.l();
                    AnomalyReportProto reportMessage = (AnomalyReportProto) reportBuilder.b;
                    reportMessage.eligibilityEvent = eligibilityEvent;
                    reportMessage.bitField |= 0x80000000;
                    AnomalyReportProto report = (AnomalyReportProto) reportBuilder.build();
                    // The debug line is built from the finished record rather than from the local
                    // values, so it shows exactly what was stored.
                    LoggingApi logRecord = (LoggingApi) FeatureEligibilityLogger.LOGGER.atFiner()
                            .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/logging/FeatureEligibilityLogger",
                                    "logEligibilityCheck", 87, "FeatureEligibilityLogger.kt");
                    ProtoList loggedEntries = eligibilityEvent.entries;

                    String resultsText = ListUtils.H(loggedEntries, ", ", null, null, new DatabaseTask2(4), 30);

                    // Levels outside 0 to 2 are printed through formatMessage with UNKNOWN( and )
                    // around the number.
                    int level = eligibilityEvent.level;
                    String statusName;
                    switch (level) {
                        case 0:
                            statusName = "STATUS_UNSPECIFIED";
                            break;
                        case 1:
                            statusName = "STATUS_ELIGIBLE";
                            break;
                        case 2:
                            statusName = "STATUS_INELIGIBLE";
                            break;
                        default:
                            statusName = MessageBuilder.formatMessage(level, "UNKNOWN(", ")");
                            break;
                    }
                    String eventText = "{featureId=" + eligibilityEvent.code + ", eligibilityStatus=" + statusName +
                            ", clientPackageName=" + eligibilityEvent.name +
                            ", configVersion=" + eligibilityEvent.flags +
                            ", overallResolveLatencyMs=" + eligibilityEvent.startTime +
                            "ms, userId=" + eligibilityEvent.status +
                            ", startTimestampMillis=" + eligibilityEvent.endTime +
                            ", prerequisiteResults=[" + resultsText +
                            "]}";

                    logRecord.log("Logging TurboFeatureEligibilityEvent: %s", eventText);
                    // The proto report goes to the logger's eventLogger after the readable debug
                    // line has been written.
                    featureEligibilityLogger.eventLogger.log(report);
                    logged = Unit.INSTANCE;
                }
                if (logged != suspended) {
                    return Unit.INSTANCE;
                }
                return suspended;
            } catch (Exception e) {
                // Any exception from fetching config or from building and emitting the report
                // lands here and is logged as a warning below.
                failure = e;
            }
        }
        ((LoggingApi) ((LoggingApi) PrerequisiteResolverEngine.LOG.atWarning()).withCause(failure)
                .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/prerequisite/impl/PrerequisiteResolverEngineImpl",
                        "logEligibilityCheckAsync$<anonymous>", 128, "PrerequisiteResolverEngineImpl.kt"))
                .log("Failed to log eligibility check");
        // A logging failure still ends the coroutine normally with Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance gets the same captured values and starts at state 0; the receiver obj is
        // ignored.
        EligibilityLoggingContinuation loggingContinuation = new EligibilityLoggingContinuation(this.engine, this.context, this.featureId, this.result, this.results, this.latencyMs, this.startTimestamp, this.callerIdentity, continuation);
        return loggingContinuation;
    }
}
