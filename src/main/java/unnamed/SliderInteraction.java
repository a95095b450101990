/*
 * Wraps a ViewportState protobuf message recording one slider move: the old value in offsetY, the
 * new value in offsetX, and the sensor sample as anchor. Equality and hashCode follow the whole
 * message, while computeHash covers only old value, new value, brightness and timestamp.
 */
package unnamed;

import java.util.Objects;

public final class SliderInteraction {
   public final ViewportState proto;

   public SliderInteraction(float oldValue, float newValue, BrightnessSample sample) {
      MessageBuilder builder = ViewportState.DEFAULT_INSTANCE.m();
      BrightnessProto anchor = sample.proto;
      // When the builder is marked built, its flag is cleared before any field is written.
      if (builder.isBuilt) {
         builder.e();
         builder.isBuilt = false;
      }

      ViewportState message = (ViewportState)builder.instance;
      Objects.requireNonNull(anchor);
      // Each bitField0 bit marks one field as set: 8 with anchor, 2 with offsetY, 1 with offsetX.
      message.bitField0 |= 8;
      message.anchor = anchor;
      message.bitField0 |= 2;
      message.offsetY = oldValue;
      message.bitField0 |= 1;
      message.offsetX = newValue;
      ViewportState.setActive(message);
      this.proto = (ViewportState)builder.k();
   }

   public final BrightnessSample getSensorEvent() {
      BrightnessProto anchor = this.proto.anchor;
      // A missing anchor falls back to the default sample message instead of null.
      if (anchor == null) {
         anchor = BrightnessProto.DEFAULT_INSTANCE;
      }

      return new BrightnessSample(anchor);
   }

   public final int computeHash() {
      BrightnessSample sample = this.getSensorEvent();
      // Depends only on these four values, so interactions with equal values share a hash; the
      // trainer stores this number to find where training last stopped.
      return Objects.hash(new Object[]{this.getOldValue(), this.getNewValue(), sample.getBrightness(), sample.getTimestampSeconds()});
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SliderInteraction)) {
         return false;
      } else {
         return this.proto.equals(((SliderInteraction)other).proto);
      }
   }

   @Override
   public final int hashCode() {
      GeneratedMessageLite message = this.proto;
      int hash = message.memoizedHashCode;
      // Zero means not yet computed, so a message whose hash really is zero recomputes it on every
      // call.
      if (hash != 0) {
         return hash;
      } else {
         hash = Protobuf.INSTANCE.schemaFor(message).hashCode(message);
         message.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final String toString() {
      float oldValue = this.getOldValue();
      float newValue = this.getNewValue();
      float lux = this.getSensorEvent().getBrightness();
      long timestamp = this.getSensorEvent().proto.timestamp;
      StringBuilder builder = new StringBuilder(123);
      builder.append("SliderInteraction{oldValue=");
      builder.append(oldValue);
      builder.append(", newValue=");
      builder.append(newValue);
      builder.append(", lux=");
      builder.append(lux);
      builder.append(", timestamp=");
      builder.append(timestamp);
      builder.append('}');
      String text = builder.toString();
      // Ends with a newline, so a printed list shows one interaction per line.
      return text + "\n";
   }

   public SliderInteraction(byte[] bytes) throws InvalidProtocolBufferException {
      // Malformed bytes throw InvalidProtocolBufferException.
      this.proto = (ViewportState)GeneratedMessageLite.parseFrom(ViewportState.DEFAULT_INSTANCE, bytes);
   }

   public SliderInteraction(ViewportState proto) {
      this.proto = proto;
   }

   public final float getOldValue() {
      return this.proto.offsetY;
   }

   public final float getNewValue() {
      return this.proto.offsetX;
   }

   public final boolean isNits() {
      return this.proto.active;
   }
}
