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

public final class FeatureEligibilityServiceMethods extends GenAiResponses {

    private static volatile MethodDescriptor checkFeatureEligibilityMethod = null;

    public static volatile ServiceDescriptor serviceDescriptor = null;

    private static volatile MethodDescriptor getFeaturesMethod = null;

    private FeatureEligibilityServiceMethods() {
    }

    public static MethodDescriptor getCheckFeatureEligibilityMethod() {
        MethodDescriptor methodDescriptor = checkFeatureEligibilityMethod;
        if (methodDescriptor == null) {
            synchronized (FeatureEligibilityServiceMethods.class) {
                methodDescriptor = checkFeatureEligibilityMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", "CheckFeatureEligibility");
                    newBuilder.validate();
                    CheckFeatureEligibilityRequest checkFeatureEligibilityRequest = CheckFeatureEligibilityRequest.DEFAULT_INSTANCE;
                    ExtensionRegistry extensionRegistry = ProtoRegistries.INSTANCE;
                    ProtoMarshaller protoMarshaller = new ProtoMarshaller(checkFeatureEligibilityRequest);
                    newBuilder.requestMarshaller = protoMarshaller;
                    CheckFeatureEligibilityResponse checkFeatureEligibilityResponse = CheckFeatureEligibilityResponse.DEFAULT_INSTANCE;
                    ProtoMarshaller protoMarshaller2 = new ProtoMarshaller(checkFeatureEligibilityResponse);
                    newBuilder.responseMarshaller = protoMarshaller2;
                    methodDescriptor = newBuilder.build();
                    checkFeatureEligibilityMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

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

    public static final EligibilityRequestProto toProto(EligibilityStatus eligibilityStatus, int i) {
        eligibilityStatus.getClass();
        MessageBuilder messageLiteBuilder = EligibilityRequestProto.DEFAULT_INSTANCE.newBuilder();
        messageLiteBuilder.getClass();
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
            Collection arrayList = new ArrayList(ListUtils.sizeOf(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Prerequisite prerequisite = (Prerequisite) it.next();
                prerequisite.getClass();
                MessageBuilder messageLiteBuilder2 = PrerequisiteEntryProto.DEFAULT_INSTANCE.newBuilder();
                messageLiteBuilder2.getClass();
                MessageBuilder messageLiteBuilder3 = PrerequisiteWrapperProto.DEFAULT_INSTANCE.newBuilder();
                messageLiteBuilder3.getClass();
                if (prerequisite instanceof OsBuildPrerequisite) {
                    MessageBuilder messageLiteBuilder4 = PackagePrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder4.getClass();
                    Collections.unmodifiableList(((PackagePrerequisiteProto) messageLiteBuilder4.instance).packageNames).getClass();
                    List list = ((OsBuildPrerequisite) prerequisite).packageNames;
                    messageLiteBuilder4.makeMutable();
                    PackagePrerequisiteProto packagePrerequisiteProto = (PackagePrerequisiteProto) messageLiteBuilder4.instance;
                    ProtoList protoList = packagePrerequisiteProto.packageNames;
                    if (!protoList.isModifiable()) {
                        packagePrerequisiteProto.packageNames = GeneratedMessageLite.mutableCopy(protoList);
                    }
                    ProtoLists.addAll(list, packagePrerequisiteProto.packageNames);
                    GeneratedMessageLite buildPartial = messageLiteBuilder4.buildPartial();
                    buildPartial.getClass();
                    PackagePrerequisiteProto packagePrerequisiteProto2 = (PackagePrerequisiteProto) buildPartial;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto.value = packagePrerequisiteProto2;
                    prerequisiteWrapperProto.valueCase = 1;
                } else if (prerequisite instanceof PackagePrerequisite) {
                    MessageBuilder messageLiteBuilder5 = OsBuildPrerequisiteProto.DEFAULT_INSTANCE.newBuilder();
                    messageLiteBuilder5.getClass();
                    PackagePrerequisite packagePrerequisite = (PackagePrerequisite) prerequisite;
                    String str = packagePrerequisite.packageName;
                    messageLiteBuilder5.makeMutable();
                    OsBuildPrerequisiteProto osBuildPrerequisiteProto = (OsBuildPrerequisiteProto) messageLiteBuilder5.instance;
                    osBuildPrerequisiteProto.packageName = str;
                    long j = packagePrerequisite.versionCode;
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
                    String str2 = phenotypePrerequisite.name;
                    messageLiteBuilder6.makeMutable();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto = (PhenotypePrerequisiteProto) messageLiteBuilder6.instance;
                    phenotypePrerequisiteProto.phenotypeName = str2;
                    PhenotypeType phenotypeType = phenotypePrerequisite.type;
                    messageLiteBuilder6.makeMutable();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto2 = (PhenotypePrerequisiteProto) messageLiteBuilder6.instance;
                    phenotypePrerequisiteProto2.phenotypeType = phenotypeType;
                    phenotypePrerequisiteProto2.bitField |= 1;
                    GeneratedMessageLite buildPartial3 = messageLiteBuilder6.buildPartial();
                    buildPartial3.getClass();
                    PhenotypePrerequisiteProto phenotypePrerequisiteProto3 = (PhenotypePrerequisiteProto) buildPartial3;
                    messageLiteBuilder3.makeMutable();
                    PrerequisiteWrapperProto prerequisiteWrapperProto3 = (PrerequisiteWrapperProto) messageLiteBuilder3.instance;
                    prerequisiteWrapperProto3.value = phenotypePrerequisiteProto3;
                    prerequisiteWrapperProto3.valueCase = 3;
                } else {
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

    public static final PrerequisiteConfig parseSource(String str) {
        str.getClass();
        if (StringHelpers.isEqual(str, "MAIN")) {
            return new PrerequisiteConfig("", "", 0, null, true);
        }
        MatchResult matcher = PeriodPatterns.periodPattern.find(str, 0);
        if (matcher != null) {
            List list = matcher.getGroupValues();
            String str2 = (String) list.get(1);
            String str3 = (String) list.get(2);
            String str4 = (String) list.get(3);
            String str5 = (String) list.get(4);
            Integer parseIntOrNull = ParseUtils.parseIntOrNull(str4);
            return new PrerequisiteConfig(str2, str3, parseIntOrNull != null ? parseIntOrNull.intValue() : 0, str5, false);
        } else if (PeriodPatterns.packagePattern.find(str, 0) != null) {
            return new PrerequisiteConfig(str, "", 0, null, false);
        } else {
            return null;
        }
    }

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
        protoGenAiResponse.typeNumber = 100;
        return wrapBuilder.build();
    }

    public static final RequestResult wrapBuilder(MessageBuilder messageLiteBuilder) {
        messageLiteBuilder.getClass();
        return new RequestResult(messageLiteBuilder);
    }

    public FeatureEligibilityServiceMethods(int i) {
    }
}
