/*
 * Holds one untyped delegate whose kind is fixed by the constructor used. It can be a map of
 * parsed numeric preferences, a flag cache map, a list, a matcher, an event logger, another
 * wrapper, a counter, a sparse array or any object passed in. Each accessor casts the delegate to
 * the type it needs, so calling it on a wrapper built for another kind fails with
 * ClassCastException. The reporting methods build nested protobuf-lite messages and hand them to
 * the EventLogger delegate.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

public final class ClientWrapper
{
    public final Object delegate;

    public ClientWrapper(final Object delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Parses semicolon-separated key=value pairs into a String to Double map. Example:
     * "a=1;b=2.5;" yields a=1.0 and b=2.5. The -1 limit keeps the empty piece after the last
     * semicolon, and the check below skips it, so an empty string gives an empty map. A repeated
     * key keeps its last value.
     */
    public ClientWrapper(final String s) throws PreferenceParseException {
        this.delegate = new HashMap();
        if (s != null) {
            for (final String s2 : s.split(";", -1)) {
                if (!s2.isEmpty()) {
                    final String[] split2 = s2.split("=", -1);
                    // Zero or several equals signs, as in "a" or "a=1=2", reject the whole string.
                    if (split2.length != 2) {
                        throw new PreferenceParseException("key/value string must contain exactly one \"=\"");
                    }
                    try {
                        ((Map)this.delegate).put(split2[0], Double.parseDouble(split2[1]));
                    }
                    catch (NumberFormatException ex) {
                        // Example: "a=x" fails with the message "could not parse number x".
                        throw new PreferenceParseException("could not parse number ".concat(String.valueOf(split2[1])));
                    }
                }
            }
            return;
        }
        // Reached only for null input, since the non-null path returns above.
        throw new PreferenceParseException("prefString cannot be null");
    }
    
    public ClientWrapper(final List list) {
        // getClass throws a NullPointerException on null here, so the delegate is never a null
        // list; the constructors below use the same check.
        list.getClass();
        this.delegate = list;
    }
    
    public ClientWrapper(final Matcher matcher) {
        matcher.getClass();
        this.delegate = matcher;
    }
    
    public ClientWrapper(final EventLogger eventLogger, final byte[] array) {
        eventLogger.getClass();
        this.delegate = eventLogger;
    }

    /** Logs a notification event of anomaly detection (posted, clicked or deleted). */
    public final void reportAta(final AnomalyDetectionEvent event) {
        ((EventLogger) this.delegate).log(event);
    }

    /** Logs an anomaly detection result of one detector. */
    public final void report(final ProcessPolicy result) {
        ((EventLogger) this.delegate).log(result);
    }

    public final void logAnomalyEvent(final ProcessPolicy result) {
        report(result);
    }
    
    public ClientWrapper(final char[] array) {
        this.delegate = new ArrayList();
        new ArrayList();
    }
    
    public ClientWrapper(final ClientWrapper clientWrapper) {
        clientWrapper.getClass();
        this.delegate = clientWrapper;
    }
    
    public ClientWrapper(final EventLogger eventLogger) {
        eventLogger.getClass();
        this.delegate = eventLogger;
    }
    
    /**
     * The delegate is a fresh AtomicInteger at 0, which getCount reads.
     */
    public ClientWrapper(final byte[] array, final byte[] array2, final byte[] array3) {
        this.delegate = new AtomicInteger();
    }
    
    public ClientWrapper(final short[] array) {
        this.delegate = new ArrayList();
    }
    
    public ClientWrapper(final short[] array, final byte[] array2) {
        this.delegate = new LinkedHashMap();
    }
    
    public ClientWrapper(final byte[] array) {
        this.delegate = new SparseIntArray();
        new SparseIntArray();
    }

    public ClientWrapper() {
        this.delegate = new ArrayList();
    }

    public final boolean hasItems() {
        return ((ArrayList)this.delegate).size() > 0;
    }

    /**
     * A missing key reads as 0.
     */
    public final long findLongPref(final String s) {
        return ((SharedPreferences)this.delegate).getLong(s, 0L);
    }
    
    /**
     * The delegate is the parsed map. A missing key returns the default, and a present value is
     * narrowed from double to float.
     */
    public final float findFloatPref(String string, final float n) {
        final Double n2 = (Double)((Map)this.delegate).get(string);
        if (n2 == null) {
            return n;
        }
        return (float)(double)n2;
    }
    
    public final int findIntPref(final String s, final int n) {
        final Double n2 = (Double)((Map)this.delegate).get(s);
        if (n2 != null) {
            final int intValue = n2.intValue();
            // Accepts the stored value only when it is a whole number within int range. Example:
            // 3.0 gives 3. 2.5 truncates to 2, which differs, so the default is returned. 1e10
            // clamps to Integer.MAX_VALUE, which also differs.
            if (intValue == (double)n2) {
                return intValue;
            }
        }
        return n;
    }
    
    /**
     * The delegate maps a flag namespace s to a FlagBuilder, created from FlagsFactory.create(s)
     * on the first request and reused afterwards; flag s2 is then read with a default of false.
     */
    public final boolean getCachedFlag(final String s, final String s2) {
        final Map map = (Map)this.delegate;
        FlagBuilder value;
        if ((value = (FlagBuilder)map.get(s)) == null) {
            value = new FlagBuilder(FlagsFactory.create(s));
            map.put(s, value);
        }
        final Object b = value.booleanFlag(s2, false).get();
        // A null flag value throws NullPointerException here, before the unboxing cast.
        b.getClass();
        return (Boolean)b;
    }

    /**
     * As a DataFrame, the delegate is a list of feature columns of one value per data point; its
     * caller (the random forest) counts the data points with getColumnCount and the feature
     * columns with getRowCount.
     */
    public final int getColumnCount() {
        final ImmutableList doubleColumn = (ImmutableList)this.delegate;
        // Only the first inner list is measured; an empty outer list returns 0 instead of failing
        // on get(0).
        if (doubleColumn.isEmpty()) {
            return 0;
        }
        return ((ImmutableList)doubleColumn.get(0)).size();
    }

    public final int getRowCount() {
        return ((ImmutableList)this.delegate).size();
    }

    public final ImmutableList getColumnData(final int n) {
        // The index must lie in 0 to size minus one; -1 and size both throw.
        if (n >= 0) {
            final Object delegate = this.delegate;
            if (n < ((ImmutableList)delegate).size()) {
                return (ImmutableList)((ImmutableList)delegate).get(n);
            }
        }
        throw new IndexOutOfBoundsException("DataFrame.getColumnData(): Column index out of bounds");
    }

    public final int getCount() {
        return ((AtomicInteger)this.delegate).get();
    }
    
    public final ImmutableMap getAllPreferences() {
        Checks.checkArgument(true, "");
        return ImmutableMap.copyOf(((SharedPreferences)this.delegate).getAll());
    }
    
    public final boolean getFlag(final String s) {
        // The delegate is another ClientWrapper whose own delegate is the flag cache, and the flag
        // name is prefixed before lookup.
        return ((ClientWrapper)this.delegate).getCachedFlag("com.google.geo.apps#".concat(s), "");
    }

    /**
     * Builds an ImpulseConfig holding the name and a nested AccessConfig whose type and level are
     * the given numbers minus one; setting each field also sets its presence bit. Example: n = 1
     * and n2 = 3 store type 0 and level 2. The result is wrapped as PowerPrefs sessionInfo and
     * logged only when adaptive thermal logging is enabled.
     */
    public final void reportNamedEvent(String name, final int n, final int n2) {
        name.getClass();
        final MessageBuilder builder = ImpulseConfig.DEFAULT_INSTANCE.newBuilder();
        builder.getClass();
        // Every write below is preceded by this mutability check, so each write lands on a mutable
        // message.
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        final ImpulseConfig impulseConfig = (ImpulseConfig)builder.message;
        impulseConfig.version |= 0x1;
        impulseConfig.name = name;
        final MessageBuilder builder2 = AccessConfig.DEFAULT_INSTANCE.newBuilder();
        builder2.getClass();
        if (!builder2.message.isMutable()) {
            builder2.makeMutable();
        }
        final AccessConfig accessConfig = (AccessConfig)builder2.message;
        accessConfig.type = n - 1;
        accessConfig.bitField |= 0x1;
        if (!builder2.message.isMutable()) {
            builder2.makeMutable();
        }
        final AccessConfig accessConfig2 = (AccessConfig)builder2.message;
        accessConfig2.level = n2 - 1;
        accessConfig2.bitField |= 0x2;
        // The access message is finished before it is stored in the outer message.
        final GeneratedMessageLite buildPartial = builder2.buildPartial();
        buildPartial.getClass();
        final AccessConfig accessConfig3 = (AccessConfig)buildPartial;
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        final ImpulseConfig impulseConfig2 = (ImpulseConfig)builder.message;
        impulseConfig2.access = accessConfig3;
        impulseConfig2.version |= 0x2;
        final GeneratedMessageLite buildPartial2 = builder.buildPartial();
        buildPartial2.getClass();
        final ImpulseConfig impulseConfig3 = (ImpulseConfig)buildPartial2;
        // The messages above are built either way; only the logging depends on this flag.
        if (AdaptiveThermalFlagsHolder.isAdaptiveThermalLoggingEnabled()) {
            final Object delegate = this.delegate;
            final MessageBuilder builder3 = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
            builder3.getClass();
            if (!builder3.message.isMutable()) {
                builder3.makeMutable();
            }
            final PowerPrefs powerPrefs = (PowerPrefs)builder3.message;
            powerPrefs.sessionInfo = impulseConfig3;
            powerPrefs.bitField0 |= 0x1000;
            ((EventLogger)delegate).log(AnomalyEventFactory.create(builder3));
        }
    }

    /**
     * Logs the message as PowerPrefs deviceInfo, with presence bit 0x10000, when the device-info
     * flag or the general logging flag is on; with both off, nothing is built or logged.
     */
    public final void reportDeviceInfo(final ConfigMessage deviceInfo) {
        if (!ExperimentFlagsHolder.isDeviceInfoEnabled() && !ExperimentFlagsHolder.isLoggingEnabled()) {
            return;
        }
        final Object delegate = this.delegate;
        final MessageBuilder builder = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
        builder.getClass();
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        final PowerPrefs powerPrefs = (PowerPrefs)builder.message;
        powerPrefs.deviceInfo = deviceInfo;
        powerPrefs.bitField0 |= 0x10000;
        ((EventLogger)delegate).log(AnomalyEventFactory.create(builder));
    }

    /**
     * Forwards to reportDeviceInfo under the same flag gating.
     */
    public final void reportAsl(final ConfigMessage report) {
        reportDeviceInfo(report);
    }
}
