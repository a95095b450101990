package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.text.MatchResult;

/**
 * The GenAI service's result helpers of the R8-merged class FeatureEligibilityServiceMethods (moved
 * here verbatim; that class extends this one): the insight result and the prompt's usage text.
 */
public class GenAiResponses {
    public static final ProtoGenAiResult buildUsageEvent(GenAiResultType genAiResultType, String str, Instant instant) {
        UsageProfile usageProfile;
        genAiResultType.getClass();
        MessageBuilder messageLiteBuilder = ProtoGenAiResult.DEFAULT_INSTANCE.newBuilder();
        messageLiteBuilder.getClass();
        long epochMilli = instant.toEpochMilli();
        messageLiteBuilder.makeMutable();
        ProtoGenAiResult protoGenAiResult = (ProtoGenAiResult) messageLiteBuilder.instance;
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
            } while (!ParseUtils.contains(((UsageProfile) obj).name(), str, false));
            usageProfile = (UsageProfile) obj;
            if (usageProfile == null) {
                usageProfile = UsageProfile.USAGE_PROFILE_UNSPECIFIED;
            }
            int number = usageProfile.getNumber();
            messageLiteBuilder.makeMutable();
            ProtoGenAiResult protoGenAiResult3 = (ProtoGenAiResult) messageLiteBuilder.instance;
            protoGenAiResult3.payload = number;
            protoGenAiResult3.usageProfileCount = 2;
        } else {
            MessageBuilder messageLiteBuilder2 = ProtoAppLabel.DEFAULT_INSTANCE.newBuilder();
            messageLiteBuilder2.getClass();
            messageLiteBuilder2.makeMutable();
            ProtoAppLabel protoAppLabel = (ProtoAppLabel) messageLiteBuilder2.instance;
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

    public static final String describeBatteryUsage(PromptData promptData) {
        int promptConstructionLowConsumptionPercentageThreshold = (int) BatteryAdvancedInfoAccessor.getPromptConstructionLowConsumptionPercentageThreshold();
        String concatWithSuffix = promptData.consumptionPercentage < promptConstructionLowConsumptionPercentageThreshold ? DoubleHash.concatWithSuffix(promptConstructionLowConsumptionPercentageThreshold, "less than ", "%") : "about " + ParseUtils.round(promptData.consumptionPercentage / 5.0d) * 5 + "%";
        ConsumptionType consumptionType = promptData.consumptionType;
        List<AppConsumptionData> list = true == promptData.topApps.isEmpty() ? null : promptData.topApps;
        String str = " None";
        if (list != null) {
            Collection arrayList = new ArrayList(ListUtils.sizeOf(list));
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                }
                AppConsumptionData appConsumptionData = (AppConsumptionData) obj;
                int round = ParseUtils.round(appConsumptionData.sharedConsumptionPercentage);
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
                            if (Double.compare(d, d2) < 0) {
                                obj2 = next;
                                d = d2;
                            }
                        } while (it.hasNext());
                    }
                }
                DrainReason drainReason = (DrainReason) obj2;
                String str2 = "None";
                if (drainReason != null && drainReason.description != null) {
                    str2 = drainReason.description;
                }
                String format = String.format(Locale.US, "%d. App identity: %s\n    - Share of drain: %d%%\n    - Consumption context: %s", Arrays.copyOf(new Object[]{Integer.valueOf(i2), appConsumptionData.appIdentity, Integer.valueOf(round), str2}, 4));
                format.getClass();
                arrayList.add(format);
                i = i2;
            }
            str = "\n".concat(ListUtils.joinToString(arrayList, "\n", null, null, null, 62));
        }
        String format2 = String.format(Locale.US, "Period: \"%s\"\nBattery capacity consumption: %s %s\nComparison to usual: %s\nTop apps details:%s\n", Arrays.copyOf(new Object[]{promptData.targetPeriod.description, concatWithSuffix, consumptionType.label, promptData.consumptionComparisonType.description, str}, 5));
        format2.getClass();
        return ParseUtils.trim(format2);
    }
}
