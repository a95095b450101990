/*
 * Static helpers for the feature eligibility service. It lazily creates and caches unary method
 * descriptors for CheckFeatureEligibility and GetFeatures, and it holds the service descriptor
 * that FeatureEligibilityServiceBase builds; all three use volatile fields guarded by the class
 * lock. It also parses build id strings into AndroidBuildIdVersion and maps source numbers to
 * names and to and from their proto numbers. Set/get helpers write message fields together with
 * their marker bits into builders, and further methods provide alias names for these helpers.
 */
package unnamed;

import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FeatureEligibilityServiceDefs {
    /**
     * Cached after the first getter call; volatile so a read outside the lock sees a fully built
     * descriptor.
     */
    private static volatile MethodDescriptor checkFeatureEligibilityMethod;
    private static volatile MethodDescriptor getFeaturesMethod;
    /**
     * Written by FeatureEligibilityServiceBase under this class's lock; null until the first
     * binding is built.
     */
    public static volatile ServiceDescriptor serviceDescriptor;

    private FeatureEligibilityServiceDefs() {
    }

    public static MethodDescriptor getCheckFeatureEligibilityMethod() {
        MethodDescriptor methodDescriptor = checkFeatureEligibilityMethod;
        // The fast path reads the volatile field without locking; the second read inside the lock
        // stops two threads from both building a descriptor.
        if (methodDescriptor == null) {
            synchronized (FeatureEligibilityServiceDefs.class) {
                methodDescriptor = checkFeatureEligibilityMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", "CheckFeatureEligibility");
                    builder.validate();
                    CheckFeatureEligibilityRequest defaultInstance = CheckFeatureEligibilityRequest.DEFAULT_INSTANCE;
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
                    // Request and response marshallers are built from the messages' default
                    // instances.
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    CheckFeatureEligibilityResponse defaultInstance2 = CheckFeatureEligibilityResponse.DEFAULT_INSTANCE;
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    methodDescriptor = builder.build();
                    checkFeatureEligibilityMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    public static MethodDescriptor getGetFeaturesMethod() {
        MethodDescriptor methodDescriptor = getFeaturesMethod;
        // Built the same way as getCheckFeatureEligibilityMethod, with the GetFeatures method name
        // and request and response types.
        if (methodDescriptor == null) {
            synchronized (FeatureEligibilityServiceDefs.class) {
                methodDescriptor = getFeaturesMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", "GetFeatures");
                    builder.validate();
                    GetFeaturesRequest defaultInstance = GetFeaturesRequest.defaultInstance;
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
                    builder.requestMarshaller = new ProtoMarshaller(defaultInstance);
                    GetFeaturesResponse defaultInstance2 = GetFeaturesResponse.defaultInstance;
                    builder.responseMarshaller = new ProtoMarshaller(defaultInstance2);
                    methodDescriptor = builder.build();
                    getFeaturesMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    public static final RetryPolicyProto getFeatureMessage(MessageBuilder messageBuilder) {
        // Throws NullPointerException on a null message and ClassCastException if it is not a
        // RetryPolicyProto.
        GeneratedMessageLite message = messageBuilder.j();
        message.getClass();
        return (RetryPolicyProto) message;
    }

    public static final void setFeatureId(int i, MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        RetryPolicyProto retryPolicyProto = (RetryPolicyProto) messageBuilder.b;
        RetryPolicyProto retryPolicyProto2 = RetryPolicyProto.DEFAULT_INSTANCE;
        // ORs 2 into minIntervalSec, then stores the feature id in backoffSec.
        retryPolicyProto.minIntervalSec |= 2;
        retryPolicyProto.backoffSec = i;
    }

    public static final void setFeatureSource(int i, MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        RetryPolicyProto retryPolicyProto = (RetryPolicyProto) messageBuilder.b;
        RetryPolicyProto retryPolicyProto2 = RetryPolicyProto.DEFAULT_INSTANCE;
        // Stores the source's proto number in maxAttempts and ORs 1 into minIntervalSec. Example:
        // source 4 is stored as 2.
        retryPolicyProto.maxAttempts = sourceToProto(i);
        retryPolicyProto.minIntervalSec |= 1;
    }

    /**
     * Returns null for a string the pattern does not find; a null argument throws at getClass.
     */
    public static final AndroidBuildIdVersion parseBuildIdVersion(String str) {
        str.getClass();
        // "MAIN" is matched exactly, before the regex, and yields a main-branch version with empty
        // text fields and revision 0.
        if (Intrinsics.areEqual(str, "MAIN")) {
            return new AndroidBuildIdVersion("", "", 0, null, true);
        }
        Regex pattern = BuildIdPatternHolder.pattern;
        Matcher matcher = BuildIdPatternHolder.pattern.toPattern().matcher(str);
        matcher.getClass();
        int defaultRevision = 0;
        MatchResult matchResult;
        // find looks for the pattern anywhere in the string, so text around a match is ignored; a
        // hit is then found again as a Kotlin MatchResult so its groups can be read.
        if (!matcher.find(0)) {
            matchResult = null;
        } else {
            matchResult = pattern.find(str, 0);
        }
        if (matchResult == null) {
            return null;
        }
        // Groups 1 to 4 give release id, build date, revision text and hotfix, in that order.
        String str2 = (String) matchResult.getGroupValues().get(1);
        String str3 = (String) matchResult.getGroupValues().get(2);
        String str4 = (String) matchResult.getGroupValues().get(3);
        String str5 = (String) matchResult.getGroupValues().get(4);
        Integer parseIntOrNull;
        // Revision text that is not an int (for example, out of int range) becomes 0, while "12"
        // becomes 12; the result is never main.
        return new AndroidBuildIdVersion(str2, str3, (parseIntOrNull = StringsKt.toIntOrNull(str4)) != null ? parseIntOrNull.intValue() : defaultRevision, str5, false);
    }

    /**
     * Sources 1 to 5 and 7 to 10 have names; 6 and any other number give the string "null".
     */
    public static String sourceName(int i) {
        switch (i) {
            case 1:
                return "UNRECOGNIZED";
            case 2:
                return "SOURCE_UNKNOWN";
            case 3:
                return "SOURCE_ADAPTIVE_BATTERY";
            case 4:
                return "SOURCE_ADAPTIVE_THERMAL";
            case 5:
                return "SOURCE_ANOMALY_DETECTION";
            case 6:
            default:
                return "null";
            case 7:
                return "SOURCE_CRITICAL_APP";
            case 8:
                return "SOURCE_MAINTENANCE_WINDOW_CLIENT";
            case 9:
                return "SOURCE_PRIOR_CHARGING";
            case 10:
                return "SOURCE_DYNAMIC_HORIZON";
        }
    }

    public static int sourceToProto(int i) {
        // Source 1 maps to eyy.b(); every other source shifts down by 2, so 3 becomes 1 and 10
        // becomes 8.
        return i == 1 ? eyy.b() : i - 2;
    }

    /**
     * Reverses sourceToProto for proto numbers 0 to 3 and 5 to 8, which map back to 2 to 5 and 7
     * to 10 (for example, 8 returns 10); proto 4 and any other number return 0.
     */
    public static int sourceFromProto(int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            default:
                return 0;
        }
    }

    public static final ThrottleStateProto getEligibilityMessage(MessageBuilder messageBuilder) {
        GeneratedMessageLite message = messageBuilder.j();
        message.getClass();
        return (ThrottleStateProto) message;
    }

    public static final void setFeatureRestriction(DenylistRequestType denylistRequestType, MessageBuilder messageBuilder) {
        // A null type throws here, before the builder is touched.
        denylistRequestType.getClass();
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        ThrottleStateProto throttleStateProto = (ThrottleStateProto) messageBuilder.b;
        ThrottleStateProto throttleStateProto2 = ThrottleStateProto.DEFAULT_INSTANCE;
        // Stores the type's enum number in level and ORs 1 into bitField.
        throttleStateProto.level = denylistRequestType.getNumber();
        throttleStateProto.bitField |= 1;
    }

    public static final void setStateEnabled(MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        ThrottleStateProto throttleStateProto = (ThrottleStateProto) messageBuilder.b;
        ThrottleStateProto throttleStateProto2 = ThrottleStateProto.DEFAULT_INSTANCE;
        // Stores Utils.mapIndexThree2(4) in flags and ORs 4 into bitField.
        throttleStateProto.flags = Utils.mapIndexThree2(4);
        throttleStateProto.bitField |= 4;
    }

    public static final MaintenanceWindowProto getPredicateMessage(MessageBuilder messageBuilder) {
        GeneratedMessageLite message = messageBuilder.j();
        message.getClass();
        return (MaintenanceWindowProto) message;
    }

    public static final void setPredicateEnabled(boolean z, MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        MaintenanceWindowProto maintenanceWindowProto = (MaintenanceWindowProto) messageBuilder.b;
        MaintenanceWindowProto maintenanceWindowProto2 = MaintenanceWindowProto.DEFAULT_INSTANCE;
        // setPredicateEnabled ORs 2 and setPredicateTimestamp ORs 1 into version, so calling both
        // leaves both bits set on one message.
        maintenanceWindowProto.version |= 2;
        maintenanceWindowProto.active = z;
    }

    public static final void setPredicateTimestamp(long j, MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        MaintenanceWindowProto maintenanceWindowProto = (MaintenanceWindowProto) messageBuilder.b;
        MaintenanceWindowProto maintenanceWindowProto2 = MaintenanceWindowProto.DEFAULT_INSTANCE;
        maintenanceWindowProto.version |= 1;
        maintenanceWindowProto.timestampMs = j;
    }

    public static final ThrottleTierProto getBooleanMessage(MessageBuilder messageBuilder) {
        GeneratedMessageLite message = messageBuilder.j();
        message.getClass();
        return (ThrottleTierProto) message;
    }

    public static final void setBooleanValue(boolean z, MessageBuilder messageBuilder) {
        if (!messageBuilder.b.G()) {
            messageBuilder.m();
        }
        ThrottleTierProto throttleTierProto = (ThrottleTierProto) messageBuilder.b;
        ThrottleTierProto throttleTierProto2 = ThrottleTierProto.DEFAULT_INSTANCE;
        // ORs 1 into bitField alongside enabled.
        throttleTierProto.bitField |= 1;
        throttleTierProto.enabled = z;
    }

    // The names the device health levers manager calls the lever message helpers by.
    public static int encodeSource(int i) {
        // Same mapping as the helpers above: encodeSource(5) is 3 and decodeSource(3) is 5.
        return sourceToProto(i);
    }

    public static int decodeSource(int i) {
        return sourceFromProto(i);
    }

    public static void setDenylistType(DenylistRequestType type, MessageBuilder builder) {
        setFeatureRestriction(type, builder);
    }

    /**
     * This sets only flags and its bit through setStateEnabled; buildDenylist returns the message.
     */
    public static void finalizeDenylist(MessageBuilder builder) {
        setStateEnabled(builder);
    }

    public static ThrottleStateProto buildDenylist(MessageBuilder builder) {
        return getEligibilityMessage(builder);
    }

    public static void setPowerbrainTimestamp(long timestamp, MessageBuilder builder) {
        setPredicateTimestamp(timestamp, builder);
    }

    public static void setPowerbrainEnabled(boolean enabled, MessageBuilder builder) {
        setPredicateEnabled(enabled, builder);
    }

    public static MaintenanceWindowProto buildPowerbrain(MessageBuilder builder) {
        return getPredicateMessage(builder);
    }

    public static void setBucketEnabled(boolean enabled, MessageBuilder builder) {
        setBooleanValue(enabled, builder);
    }

    public static ThrottleTierProto buildBucket(MessageBuilder builder) {
        return getBooleanMessage(builder);
    }

    /**
     * Public constructor that ignores its argument; the no-argument constructor is private.
     */
    public FeatureEligibilityServiceDefs(int i) {
    }
}
