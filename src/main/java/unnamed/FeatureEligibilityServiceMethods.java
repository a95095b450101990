/*
 * Static helpers for the feature-eligibility RPC service and the data sent through it. Two lazily
 * built, cached method descriptors describe the unary CheckFeatureEligibility and GetFeatures
 * calls, and the module file builds its service descriptor from them under the same class lock.
 * The rest are converters: an eligibility status becomes a request proto with one entry per
 * prerequisite, a build source string becomes an AndroidBuildIdVersion, and usage events, tagged
 * text responses and a plain-text battery-usage prompt are built from app data. Each proto builder
 * calls makeMutable before writing a field and finishes with buildPartial.
 */
package unnamed;

import java.time.Instant;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class FeatureEligibilityServiceMethods {

    /**
     * Cached CheckFeatureEligibility descriptor; volatile so a descriptor published under the lock
     * is seen whole by threads that read it without locking.
     */
    private static volatile MethodDescriptor checkFeatureEligibilityMethod = null;

    /**
     * Service descriptor shared with FeatureEligibilityServiceModule, which fills it lazily under
     * the lock on this class.
     */
    public static volatile ServiceDescriptor serviceDescriptor = null;

    /**
     * Cached GetFeatures descriptor, built and published the same way as the check method's.
     */
    private static volatile MethodDescriptor getFeaturesMethod = null;

    private FeatureEligibilityServiceMethods() {
    }

    /**
     * Double-checked lazy init: the unlocked read serves the common case, and the second read
     * inside the lock stops two threads from each building and storing a descriptor.
     */
    public static MethodDescriptor getCheckFeatureEligibilityMethod() {
        MethodDescriptor methodDescriptor = checkFeatureEligibilityMethod;
        if (methodDescriptor == null) {
            synchronized (FeatureEligibilityServiceMethods.class) {
                methodDescriptor = checkFeatureEligibilityMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    // Unary: one request message in, one response message out.
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", "CheckFeatureEligibility");
                    newBuilder.validate();
                    CheckFeatureEligibilityRequest checkFeatureEligibilityRequest = CheckFeatureEligibilityRequest.DEFAULT_INSTANCE;
                    ExtensionRegistry extensionRegistry = ProtoRegistries.INSTANCE;
                    // Marshallers parse and serialize using the default instances as message
                    // prototypes, so no live request object is needed here.
                    ProtoMarshaller protoMarshaller = new ProtoMarshaller(checkFeatureEligibilityRequest);
                    newBuilder.requestMarshaller = protoMarshaller;
                    CheckFeatureEligibilityResponse checkFeatureEligibilityResponse = CheckFeatureEligibilityResponse.DEFAULT_INSTANCE;
                    ProtoMarshaller protoMarshaller2 = new ProtoMarshaller(checkFeatureEligibilityResponse);
                    newBuilder.responseMarshaller = protoMarshaller2;
                    methodDescriptor = newBuilder.build();
                    // The field is written only after build() completes, so readers never see a
                    // half-filled descriptor.
                    checkFeatureEligibilityMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Same lazily cached pattern as the check method, for the GetFeatures call and its own request
     * and response types.
     */
    public static MethodDescriptor getGetFeaturesMethod() {
        MethodDescriptor methodDescriptor = getFeaturesMethod;
        if (methodDescriptor == null) {
            synchronized (FeatureEligibilityServiceMethods.class) {
                methodDescriptor = getFeaturesMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", "GetFeatures");
                    newBuilder.validate();
                    GetFeaturesRequest getFeaturesRequest = GetFeaturesRequest.DEFAULT_INSTANCE;
                    ExtensionRegistry extensionRegistry = ProtoRegistries.INSTANCE;
                    ProtoMarshaller protoMarshaller = new ProtoMarshaller(getFeaturesRequest);
                    newBuilder.requestMarshaller = protoMarshaller;
                    GetFeaturesResponse getFeaturesResponse = GetFeaturesResponse.DEFAULT_INSTANCE;
                    ProtoMarshaller protoMarshaller2 = new ProtoMarshaller(getFeaturesResponse);
                    newBuilder.responseMarshaller = protoMarshaller2;
                    methodDescriptor = newBuilder.build();
                    getFeaturesMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Converts a status into a request proto with the given status code. Unknown and eligible
     * statuses only set a mode (2 and 3); ineligible sets mode 4 and adds one entry per
     * prerequisite in the status's order. Any other status subtype throws
     * UnsupportedTypeException.
     */
    public static final EligibilityRequestProto toProto(EligibilityStatus eligibilityStatus, int i) {
        // Null status fails here with a NullPointerException before any proto is built.
        eligibilityStatus.getClass();
        MessageBuilder messageLiteBuilder = EligibilityRequestProto.DEFAULT_INSTANCE.newBuilder();
        messageLiteBuilder.getClass();
        // Lite builders share a possibly immutable instance; makeMutable copies it before the
        // first write, which is why it precedes every field assignment below.
        messageLiteBuilder.makeMutable();
        EligibilityRequestProto eligibilityRequestProto = (EligibilityRequestProto) messageLiteBuilder.instance;
        eligibilityRequestProto.statusCode = i;
        if (eligibilityStatus instanceof UnknownStatus) {
            MddUtils.setMode(2, messageLiteBuilder);
        } else if (eligibilityStatus instanceof EligibleStatus) {
            MddUtils.setMode(3, messageLiteBuilder);
        } else {
            if (!(eligibilityStatus instanceof IneligibleStatus)) {
                throw new UnsupportedTypeException();
            }
            MddUtils.setMode(4, messageLiteBuilder);
            Iterable iterable = ((IneligibleStatus) eligibilityStatus).prerequisites;
            // Presizes the output list to the prerequisite count when it is a Collection, else to
            // 10.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Prerequisite prerequisite = (Prerequisite) it.next();
                prerequisite.getClass();
                // Each prerequisite becomes an entry that holds a wrapper; the wrapper carries
                // exactly one typed payload and a valueCase number saying which one.
                MessageBuilder messageLiteBuilder2 = PrerequisiteEntryProto.DEFAULT_INSTANCE.newBuilder();
                messageLiteBuilder2.getClass();
                MessageBuilder messageLiteBuilder3 = PrerequisiteWrapperProto.DEFAULT_INSTANCE.newBuilder();
                messageLiteBuilder3.getClass();
                // Build-id prerequisites become a PackagePrerequisiteProto whose packageNames list
                // receives all the buildIdPatterns; the wrapper's valueCase is 1.
                if (prerequisite instanceof AndroidBuildIdPrerequisite) {
                    MessageBuilder messageLiteBuilder4 = PackagePrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder4.getClass();
                    Collections.unmodifiableList(((PackagePrerequisiteProto) messageLiteBuilder4.instance).packageNames).getClass();
                    List list = ((AndroidBuildIdPrerequisite) prerequisite).buildIdPatterns;
                    messageLiteBuilder4.makeMutable();
                    PackagePrerequisiteProto packagePrerequisiteProto = (PackagePrerequisiteProto) messageLiteBuilder4.instance;
                    ProtoList protoList = packagePrerequisiteProto.packageNames;
                    // The repeated field may be a shared immutable list, so it is swapped for a
                    // mutable copy before appending.
                    if (!protoList.isModifiable()) {
                        packagePrerequisiteProto.packageNames = GeneratedMessageLite.mutableCopy(protoList);
                    }
                    ProtoLists.addAll(list, packagePrerequisiteProto.packageNames);
                    // buildPartial skips the required-field check that build would run.
                    GeneratedMessageLite buildPartial = messageLiteBuilder4.buildPartial();
                    buildPartial.getClass();
                    PackagePrerequisiteProto packagePrerequisiteProto2 = (PackagePrerequisiteProto) buildPartial;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto.value = packagePrerequisiteProto2;
                    prerequisiteWrapperProto.valueCase = 1;
                } else if (prerequisite instanceof PackageVersionPrerequisite) {
                    MessageBuilder messageLiteBuilder5 = OsBuildPrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder5.getClass();
                    PackageVersionPrerequisite packagePrerequisite = (PackageVersionPrerequisite) prerequisite;
                    String str = packagePrerequisite.packageName;
                    messageLiteBuilder5.makeMutable();
                    OsBuildPrerequisiteProto osBuildPrerequisiteProto = (OsBuildPrerequisiteProto) messageLiteBuilder5.instance;
                    osBuildPrerequisiteProto.packageName = str;
                    long j = packagePrerequisite.minVersionCode;
                    messageLiteBuilder5.makeMutable();
                    ((OsBuildPrerequisiteProto) messageLiteBuilder5.instance).versionCode = j;
                    GeneratedMessageLite buildPartial2 = messageLiteBuilder5.buildPartial();
                    buildPartial2.getClass();
                    OsBuildPrerequisiteProto osBuildPrerequisiteProto2 = (OsBuildPrerequisiteProto) buildPartial2;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto2 = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto2.value = osBuildPrerequisiteProto2;
                    prerequisiteWrapperProto2.valueCase = 2;
                } else if (prerequisite instanceof PhenotypePrerequisite) {
                    MessageBuilder messageLiteBuilder6 = PhenotypePrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder6.getClass();
                    PhenotypePrerequisite phenotypePrerequisite = (PhenotypePrerequisite) prerequisite;
                    String str2 = phenotypePrerequisite.packageName;
                    messageLiteBuilder6.makeMutable();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto = (PhenotypePrerequisiteProto) messageLiteBuilder6.instance;
                    phenotypePrerequisiteProto.phenotypeName = str2;
                    PhenotypeValue phenotypeType = phenotypePrerequisite.expectedValue;
                    messageLiteBuilder6.makeMutable();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto2 = (PhenotypePrerequisiteProto) messageLiteBuilder6.instance;
                    phenotypePrerequisiteProto2.phenotypeType = phenotypeType;
                    // Bit 1 of bitField marks the message field phenotypeType as present.
                    phenotypePrerequisiteProto2.bitField |= 1;
                    GeneratedMessageLite buildPartial3 = messageLiteBuilder6.buildPartial();
                    buildPartial3.getClass();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto3 = (PhenotypePrerequisiteProto) buildPartial3;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto3 = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto3.value = phenotypePrerequisiteProto3;
                    prerequisiteWrapperProto3.valueCase = 3;
                } else {
                    // Device-config prerequisites copy namespace, flagName and flagValue;
                    // valueCase 4. A prerequisite of any other subtype aborts the whole conversion
                    // with UnsupportedTypeException.
                    if (!(prerequisite instanceof DeviceConfigPrerequisite)) {
                        throw new UnsupportedTypeException();
                    }
                    MessageBuilder messageLiteBuilder7 = DeviceConfigPrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder7.getClass();
                    DeviceConfigPrerequisite deviceConfigPrerequisite = (DeviceConfigPrerequisite) prerequisite;
                    String str3 = deviceConfigPrerequisite.namespace;
                    messageLiteBuilder7.makeMutable();
                    DeviceConfigPrerequisiteProto deviceConfigPrerequisiteProto = (DeviceConfigPrerequisiteProto) messageLiteBuilder7.instance;
                    deviceConfigPrerequisiteProto.namespace = str3;
                    String str4 = deviceConfigPrerequisite.flagName;
                    messageLiteBuilder7.makeMutable();
                    DeviceConfigPrerequisiteProto deviceConfigPrerequisiteProto2 = (DeviceConfigPrerequisiteProto) messageLiteBuilder7.instance;
                    deviceConfigPrerequisiteProto2.flagName = str4;
                    String str5 = deviceConfigPrerequisite.flagValue;
                    messageLiteBuilder7.makeMutable();
                    DeviceConfigPrerequisiteProto deviceConfigPrerequisiteProto3 = (DeviceConfigPrerequisiteProto) messageLiteBuilder7.instance;
                    deviceConfigPrerequisiteProto3.flagValue = str5;
                    GeneratedMessageLite buildPartial4 = messageLiteBuilder7.buildPartial();
                    buildPartial4.getClass();
                    DeviceConfigPrerequisiteProto deviceConfigPrerequisiteProto4 = (DeviceConfigPrerequisiteProto) buildPartial4;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto4 = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto4.value = deviceConfigPrerequisiteProto4;
                    prerequisiteWrapperProto4.valueCase = 4;
                }
                // The finished wrapper goes into the entry, with bit 1 of the entry's bitField
                // flagging it as set.
                GeneratedMessageLite buildPartial5 = messageLiteBuilder3.buildPartial();
                buildPartial5.getClass();
                PrerequisiteWrapperProto prerequisiteWrapperProto5 = (PrerequisiteWrapperProto) buildPartial5;
                messageLiteBuilder2.makeMutable();
                PrerequisiteEntryProto prerequisiteEntryProto = (PrerequisiteEntryProto) messageLiteBuilder2.instance;
                prerequisiteEntryProto.prerequisite = prerequisiteWrapperProto5;
                prerequisiteEntryProto.bitField |= 1;
                GeneratedMessageLite buildPartial6 = messageLiteBuilder2.buildPartial();
                buildPartial6.getClass();
                arrayList.add((PrerequisiteEntryProto) buildPartial6);
            }
            Collections.unmodifiableList(((EligibilityRequestProto) messageLiteBuilder.instance).prerequisites).getClass();
            // All converted entries are appended at once after the loop, again copying the
            // repeated field first if it is not modifiable. An empty prerequisite list leaves the
            // field empty while mode stays 4.
            messageLiteBuilder.makeMutable();
            EligibilityRequestProto eligibilityRequestProto2 = (EligibilityRequestProto) messageLiteBuilder.instance;
            ProtoList protoList2 = eligibilityRequestProto2.prerequisites;
            if (!protoList2.isModifiable()) {
                eligibilityRequestProto2.prerequisites = GeneratedMessageLite.mutableCopy(protoList2);
            }
            ProtoLists.addAll(arrayList, eligibilityRequestProto2.prerequisites);
        }
        GeneratedMessageLite buildPartial7 = messageLiteBuilder.buildPartial();
        buildPartial7.getClass();
        return (EligibilityRequestProto) buildPartial7;
    }

    /**
     * Parses a build source string. The exact text "MAIN" gives a version with empty parts, 0 and
     * the final flag true. Otherwise periodPattern's groups 1 to 4 fill the first four fields, a
     * string matching only packagePattern becomes the first field alone, and anything else yields
     * null.
     */
    public static final AndroidBuildIdVersion parseSource(String str) {
        str.getClass();
        if (Intrinsics.areEqual(str, "MAIN")) {
            return new AndroidBuildIdVersion("", "", 0, null, true);
        }
        // find searches from index 0 for a match anywhere in the string; the whole string need not
        // match.
        MatchResult matcher = PeriodPatterns.periodPattern.find(str, 0);
        if (matcher != null) {
            // Group list index 0 is the full match, so the captured parts start at index 1.
            List list = matcher.getGroupValues();
            String str2 = (String) list.get(1);
            String str3 = (String) list.get(2);
            String str4 = (String) list.get(3);
            String str5 = (String) list.get(4);
            // A third group that isn't a valid int, such as an empty capture, becomes 0 rather
            // than throwing.
            Integer parseIntOrNull = StringsKt.toIntOrNull(str4);
            return new AndroidBuildIdVersion(str2, str3, parseIntOrNull != null ? parseIntOrNull.intValue() : 0, str5, false);
        } else if (PeriodPatterns.packagePattern.find(str, 0) != null) {
            return new AndroidBuildIdVersion(str, "", 0, null, false);
        } else {
            return null;
        }
    }

    /**
     * Builds a usage event stamped with the instant in epoch milliseconds and the result type's
     * number. For the type with ordinal 1 the payload is the number of a UsageProfile chosen from
     * str; for every other type it is an app-label message holding str.
     */
    public static final ProtoGenAiResult buildUsageEvent(GenAiResultType genAiResultType, String str, Instant instant) {
        UsageProfile usageProfile;
        genAiResultType.getClass();
        MessageBuilder messageLiteBuilder = ProtoGenAiResult.DEFAULT_INSTANCE.newBuilder();
        messageLiteBuilder.getClass();
        long epochMilli = instant.toEpochMilli();
        messageLiteBuilder.makeMutable();
        ProtoGenAiResult protoGenAiResult = (ProtoGenAiResult) messageLiteBuilder.instance;
        // Bit 2 of resultType records that timestampMs is set, and bit 1 below records the status.
        protoGenAiResult.resultType |= 2;
        protoGenAiResult.timestampMs = epochMilli;
        messageLiteBuilder.makeMutable();
        ProtoGenAiResult protoGenAiResult2 = (ProtoGenAiResult) messageLiteBuilder.instance;
        protoGenAiResult2.status = genAiResultType.getNumber();
        protoGenAiResult2.resultType |= 1;
        if (genAiResultType.ordinal() == 1) {
            // First usage profile whose name matches the given value
            EnumEntryList entries = UsageProfileEntries.entries;
            Iterator iterator = new ReadOnlyListIterator((ReadOnlyList) entries);
            Object obj;
            do {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
            } while (!StringsKt.contains(((UsageProfile) obj).name(), str, false));
            usageProfile = (UsageProfile) obj;
            // No matching name falls back to USAGE_PROFILE_UNSPECIFIED, so a payload is always set
            // in this branch.
            if (usageProfile == null) {
                usageProfile = UsageProfile.USAGE_PROFILE_UNSPECIFIED;
            }
            int number = usageProfile.getNumber();
            messageLiteBuilder.makeMutable();
            ProtoGenAiResult protoGenAiResult3 = (ProtoGenAiResult) messageLiteBuilder.instance;
            protoGenAiResult3.payload = number;
            // usageProfileCount acts as the payload selector: 2 for the profile number here, 3 for
            // the app-label message in the other branch.
            protoGenAiResult3.usageProfileCount = 2;
        } else {
            MessageBuilder messageLiteBuilder2 = ProtoAppLabel.DEFAULT_INSTANCE.newBuilder();
            messageLiteBuilder2.getClass();
            messageLiteBuilder2.makeMutable();
            ProtoAppLabel protoAppLabel = (ProtoAppLabel) messageLiteBuilder2.instance;
            // Bit 1 flags the label as present.
            protoAppLabel.bitField |= 1;
            protoAppLabel.label = str;
            GeneratedMessageLite buildPartial = messageLiteBuilder2.buildPartial();
            buildPartial.getClass();
            ProtoAppLabel protoAppLabel2 = (ProtoAppLabel) buildPartial;
            messageLiteBuilder.makeMutable();
            ProtoGenAiResult protoGenAiResult4 = (ProtoGenAiResult) messageLiteBuilder.instance;
            protoGenAiResult4.payload = protoAppLabel2;
            protoGenAiResult4.usageProfileCount = 3;
        }
        GeneratedMessageLite buildPartial2 = messageLiteBuilder.buildPartial();
        buildPartial2.getClass();
        return (ProtoGenAiResult) buildPartial2;
    }

    /**
     * Returns a response whose payload is a tagged text holding str, with endIndex set to i - 2 (i
     * = 5 gives 3). Bits 4 and 8 of startIndex are set alongside endIndex and text.
     */
    public static final ProtoGenAiResponse wrapResult(int i, String str) {
        RequestResult wrapBuilder = wrapBuilder(ProtoGenAiResponse.DEFAULT_INSTANCE.newBuilder());
        MessageBuilder messageLiteBuilder = ProtoTaggedText.DEFAULT_INSTANCE.newBuilder();
        messageLiteBuilder.getClass();
        messageLiteBuilder.makeMutable();
        ProtoTaggedText protoTaggedText = (ProtoTaggedText) messageLiteBuilder.instance;
        protoTaggedText.endIndex = i - 2;
        protoTaggedText.startIndex |= 4;
        messageLiteBuilder.makeMutable();
        ProtoTaggedText protoTaggedText2 = (ProtoTaggedText) messageLiteBuilder.instance;
        protoTaggedText2.startIndex |= 8;
        protoTaggedText2.text = str;
        GeneratedMessageLite buildPartial = messageLiteBuilder.buildPartial();
        buildPartial.getClass();
        ProtoTaggedText protoTaggedText3 = (ProtoTaggedText) buildPartial;
        Object obj = wrapBuilder.builder;
        MessageBuilder messageLiteBuilder2 = (MessageBuilder) obj;
        messageLiteBuilder2.makeMutable();
        ProtoGenAiResponse protoGenAiResponse = (ProtoGenAiResponse) messageLiteBuilder2.instance;
        protoGenAiResponse.payload = protoTaggedText3;
        // typeNumber 100 selects the tagged-text payload just stored.
        protoGenAiResponse.typeNumber = 100;
        // build() goes through the RequestResult wrapper, which owns the response builder.
        return wrapBuilder.build();
    }

    /**
     * Wraps a response builder for later build(); a null builder throws here.
     */
    public static final RequestResult wrapBuilder(MessageBuilder messageLiteBuilder) {
        messageLiteBuilder.getClass();
        return new RequestResult(messageLiteBuilder);
    }

    /**
     * Renders battery prompt data as plain text: period, rounded consumption with its type label,
     * comparison to usual, then a numbered block per top app. Leading and trailing whitespace is
     * trimmed from the result.
     */
    public static final String describeBatteryUsage(PromptData promptData) {
        // The threshold is cast to int, so any fraction is dropped before comparing.
        int promptConstructionLowConsumptionPercentageThreshold = (int) BatteryAdvancedInfoAccessor.getPromptConstructionLowConsumptionPercentageThreshold();
        // Below the threshold the text is built from the threshold with "less than " and "%";
        // otherwise the percentage is rounded to the nearest multiple of 5, e.g. 37.4 gives 7.48,
        // which rounds to 7 and reads "about 35%", while 38 reads "about 40%".
        String concatWithSuffix = promptData.consumptionPercentage < promptConstructionLowConsumptionPercentageThreshold ? MessageBuilder.formatMessage(promptConstructionLowConsumptionPercentageThreshold, "less than ", "%") : "about " + MathKt.roundToInt(promptData.consumptionPercentage / 5.0d) * 5 + "%";
        ConsumptionType consumptionType = promptData.consumptionType;
        // An empty top-app list is treated like null, which leaves the details as " None" and
        // renders "Top apps details: None".
        List<AppConsumptionData> list = true == promptData.topApps.isEmpty() ? null : promptData.topApps;
        String str = " None";
        if (list != null) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Guards the index against int overflow, as Kotlin's indexed iteration does.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                AppConsumptionData appConsumptionData = (AppConsumptionData) obj;
                // Each app's share is rounded to a whole percent for the %d field.
                int round = MathKt.roundToInt(appConsumptionData.sharedConsumptionPercentage);
                // Pick the drain reason with the highest weight
                Iterator it = appConsumptionData.additionalConsumptionContext.iterator();
                Object obj2 = null;
                if (it.hasNext()) {
                    obj2 = it.next();
                    if (it.hasNext()) {
                        double d = ((DrainReason) obj2).weight;
                        do {
                            Object next = it.next();
                            double d2 = ((DrainReason) next).weight;
                            // Strict comparison keeps the earliest reason when weights tie; an app
                            // with no reasons leaves obj2 null.
                            if (Double.compare(d, d2) < 0) {
                                obj2 = next;
                                d = d2;
                            }
                        } while (it.hasNext());
                    }
                }
                DrainReason drainReason = (DrainReason) obj2;
                String str2 = "None";
                // A missing reason or one with a null description prints "None".
                if (drainReason != null && drainReason.description != null) {
                    str2 = drainReason.description;
                }
                // Apps are numbered from 1 in list order, and the block is indented under the
                // number.
                String format = String.format(Locale.US, "%d. App identity: %s\n    - Share of drain: %d%%\n    - Consumption context: %s", Arrays.copyOf(new Object[]{Integer.valueOf(i2), appConsumptionData.appIdentity, Integer.valueOf(round), str2}, 4));
                format.getClass();
                arrayList.add(format);
                i = i2;
            }
            // Joined blocks get a leading newline so the list starts on the line after "Top apps
            // details:".
            str = "\n".concat(ListUtils.joinToString(arrayList, "\n", null, null, null, 62));
        }
        String format2 = String.format(Locale.US, "Period: \"%s\"\nBattery capacity consumption: %s %s\nComparison to usual: %s\nTop apps details:%s\n", Arrays.copyOf(new Object[]{promptData.targetPeriod.description, concatWithSuffix, consumptionType.label, promptData.consumptionComparisonType.description, str}, 5));
        format2.getClass();
        // Trimming drops the format's final newline.
        return StringsKt.trim(format2).toString();
    }

    /**
     * Ignores its argument and sets up no state; the helpers are all static.
     */
    public FeatureEligibilityServiceMethods(int i) {
    }
}
