/*
 * Static conversions between in-memory values and database column values. Reaction-name sets
 * convert to and from ';'-joined text, and optional Instants to and from nullable epoch
 * milliseconds. Base64 text is parsed into a PowerData protobuf message, and a BugreportSignature
 * is written as a braced string. containsDelimiter tests a string against the four tokens these
 * encodings use.
 */
package unnamed;

import android.util.Base64;

import java.time.Instant;
import java.util.Optional;

import java.util.Iterator;

public final class ColumnTypeConverter {
    public static final int ZERO;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/database/ColumnTypeConverter");
    private static final String[] DELIMITERS = new String[]{";", "<^>", "{", "}"};

    static {
        ZERO = 0;
    }

    /**
     * omitEmptyStrings makes 'a;;b' give a and b and makes the empty string give an empty set, so
     * the joinColumns output for an empty set reads back as an empty set.
     */
    public static FrozenSet parseColumns(String columnsString) {
        return FrozenSet.copyOf(Splitter.on(";").omitEmptyStrings().splitToList(columnsString));
    }

    public static PowerData parsePowerData(String byteString) {
        try {
            // Flag 0 is Base64.DEFAULT. Only InvalidProtocolBufferException is caught; it is
            // logged at severe level and turned into a null return, so callers must handle null.
            byte[] byteArray = Base64.decode(byteString, 0);
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite protoMessage = GeneratedMessageLite.parsePartialFrom(PowerData.DEFAULT_INSTANCE, byteArray, 0, byteArray.length, extensionRegistry);
            GeneratedMessageLite.checkMessageInitialized(protoMessage);
            PowerData powerData = (PowerData)protoMessage;
            return powerData;
        }
        catch (InvalidProtocolBufferException exception) {
            ((LoggingApi)((LoggingApi)((LoggingApi)LOGGER.atSevere()).withCause(exception)).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/database/ColumnTypeConverter", "toPowerData", 60, "ColumnTypeConverter.java")).log("Unable to parse PowerData proto from db.");
            return null;
        }
    }

    /**
     * null becomes Optional.empty(); otherwise the millis become an Instant, e.g. 1500 gives an
     * Instant 1.5 s after the epoch. toEpochMillis is the inverse.
     */
    public static Optional toOptionalInstant(Long longInstant) {
        Optional optional = Optional.ofNullable(longInstant);
        boolean bl = optional.isPresent();
        if (!bl) {
            return optional;
        }
        return Optional.ofNullable(Instant.ofEpochMilli((Long)optional.get()));
    }

    public static Long toEpochMillis(Optional optionalInstant) {
        if (optionalInstant.isEmpty()) {
            return null;
        }
        return ((Instant)optionalInstant.get()).toEpochMilli();
    }

    public static String encodeSignature(BugreportSignature signature) {
        String string = "<^>";
        String string2 = "}";
        return "{" + signature.ruleName + string + signature.entityName + string2;
    }

    /**
     * Every element is checked before joining, so a rejected element throws before any text is
     * produced. This keeps parseColumns a faithful reverse, because no stored piece can be empty
     * or hide a ';'.
     */
    public static String joinColumns(FrozenSet reactions) {
        Iterator iterator = reactions.iterator();
        while (iterator.hasNext()) {
            String string;
            String string2 = (String)iterator.next();
            boolean bl = Strings.isNullOrEmpty(string2) || string2.contains(";");
            if (bl) {
                string = Utils.surround(string2, "invalid column substring: '", "'");
                throw new IllegalArgumentException(string);
            }
            continue;
        }
        String string = ";";
        return String.join(string, reactions);
    }

    public static boolean containsDelimiter(String anomalyId) {
        for (String string : DELIMITERS) {
            boolean bl = anomalyId.contains(string);
            if (!bl) continue;
            return true;
        }
        return false;
    }
}
