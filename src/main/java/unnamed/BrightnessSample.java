/*
 * Wraps one brightness record message, either built field by field from constructor arguments or
 * taken as given. The long constructor fills a message through the builder, marks each set field
 * with its own bit in bitField0_ and builds the result once at the end. Equality and hashing use
 * the serialized bytes, so two samples match only when their encodings match.
 */
package unnamed;

import java.util.Arrays;

public final class BrightnessSample {
    public final BrightnessProto proto;

    public final float getBrightness() {
        return this.proto.brightness_;
    }

    public final long getTimestampSeconds() {
        // time is stored in milliseconds and the division truncates, e.g. 1999 ms gives 1 s.
        return this.proto.timestamp / 1000L;
    }

    /**
     * Source falls back to "Unknown" when null or empty. Interval is stored, with bit 4096, only
     * when screenOn is true; lastAdjustmentTimeJiffies is stored, with bit 8192, only when
     * extraLux is non-null, even if it is empty.
     */
    public BrightnessSample(float brightness, String source, long time, float lux, float luxStddev, boolean isRepeated, boolean power, int count, boolean screenOn, int interval, long[] extraLux, long lastAdjustmentTimeJiffies) {
        MessageBuilder builder = BrightnessProto.DEFAULT_INSTANCE.m();
        // The same c and e() check runs before each group of writes to the message in b.
        if (builder.c) {
            builder.e();
            builder.c = false;
        }

        BrightnessProto current = (BrightnessProto) builder.b;
        int flags1 = current.bitField0_ | 2;
        current.bitField0_ = flags1;
        current.brightness_ = brightness;
        String sourceName = source;
        if (source == null || source.length() == 0) {
            sourceName = "Unknown";
        }

        if (builder.c) {
            builder.e();
            builder.c = false;
        }

        current = (BrightnessProto) builder.b;
        // getClass() dereferences sourceName, so a null would fail here; the fallback above
        // prevents that.
        sourceName.getClass();
        int flags2 = current.bitField0_ | 4;
        current.bitField0_ = flags2;
        current.source_ = sourceName;
        int flags3 = flags2 | 1;
        current.bitField0_ = flags3;
        current.timestamp = time;
        int flags4 = flags3 | 16;
        current.bitField0_ = flags4;
        current.lux_ = lux;
        int flags5 = flags4 | 512;
        current.bitField0_ = flags5;
        current.luxStddev_ = luxStddev;
        int flags6 = flags5 | 256;
        current.bitField0_ = flags6;
        current.repeated_ = isRepeated;
        int flags7 = flags6 | 128;
        current.bitField0_ = flags7;
        current.power_ = power;
        int flags8 = flags7 | 1024;
        current.bitField0_ = flags8;
        current.count_ = count;
        int flags9 = flags8 | 2048;
        current.bitField0_ = flags9;
        current.screenOn_ = screenOn;
        if (screenOn) {
            // Rounded down to a multiple of 5.
            int roundedInterval = interval - interval % 5;
            flags9 |= 4096;
            current.bitField0_ = flags9;
            current.interval_ = roundedInterval;
        }

        int i;
        long sampleTime;
        if (extraLux != null) {
            i = 0;

            for (int length = extraLux.length; i < length; ++i) {
                sampleTime = extraLux[i];
                if (builder.c) {
                    builder.e();
                    builder.c = false;
                }

                current = (BrightnessProto) builder.b;
                ProtoLongList values = current.extraLux_;
                // An unmodifiable list is replaced by the result of mutableCopy before each
                // append.
                if (!values.isModifiable()) {
                    current.extraLux_ = GeneratedMessageLite.mutableCopy(values);
                }

                current.extraLux_.add(sampleTime);
            }

            if (builder.c) {
                builder.e();
                builder.c = false;
            }

            current = (BrightnessProto) builder.b;
            current.bitField0_ |= 8192;
            current.lastAdjustmentTimeJiffies_ = lastAdjustmentTimeJiffies;
        }

        this.proto = (BrightnessProto) builder.k();
    }

    public final byte[] toByteArray() {
        return this.proto.toByteArray();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other instanceof BrightnessSample) {
                BrightnessSample otherSample = (BrightnessSample) other;
                // Both messages are serialized on every call, as they are for each hashCode call.
                byte[] bytes = this.toByteArray();
                byte[] otherBytes = otherSample.toByteArray();
                if (Arrays.equals(bytes, otherBytes)) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.toByteArray();
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return this.proto.toString();
    }

    public BrightnessSample(BrightnessProto proto) {
        this.proto = proto;
    }
}
