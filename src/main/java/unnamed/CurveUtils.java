/*
 * Float helpers for the curve code: a floored natural log, exp, clamping, a gaussian weight, and
 * "x:y," text for control points with a parser that reads it back.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class CurveUtils {
   public static float safeLog(float value) {
      // Values at or below 0.01, zero and negatives included, all give log(0.01), about -4.6,
      // instead of negative infinity or NaN.
      return (float)Math.log(Math.max(value, 0.01F));
   }

   public static float exp(float value) {
      return (float)Math.exp(value);
   }

   public static float clamp(float value, float min, float max) {
      return Math.max(min, Math.min(max, value));
   }

   public static float nonNegative(float value) {
      return Math.max(0.0F, value);
   }

   public static float gaussian(float distance, float width) {
      // Gives 1 at distance 0 and about 0.37 when distance equals width.
      float scaled = distance / width;
      return exp(-scaled * scaled);
   }

   static String pointsToString(float[] xs, float[] ys) {
      StringBuilder builder = new StringBuilder();

      // Stops at the shorter array and leaves a trailing comma: {1,3} and {2,4} give
      // "1.0:2.0,3.0:4.0,".
      for(int i = 0; i < xs.length && i < ys.length; ++i) {
         builder.append(xs[i]);
         builder.append(":");
         builder.append(ys[i]);
         builder.append(",");
      }

      return builder.toString();
   }

   static float[][] parseControlPoints(String text) {
      // Null or empty text returns a zero-length outer array, not two empty arrays, so callers
      // must check its length.
      if (text != null && text.length() != 0) {
         String[] entries = text.split(",", -1);
         ArrayList xs = new ArrayList(entries.length);
         ArrayList ys = new ArrayList(entries.length);

         for(int i = 0; i < entries.length; ++i) {
            String entry = entries[i];
            // A trailing comma's empty piece is skipped; a piece without exactly one colon is
            // logged and dropped; a non-numeric number throws NumberFormatException.
            if (entry != null && !entry.isEmpty()) {
               String[] parts = entry.split(":", -1);
               if (parts.length == 2) {
                  xs.add(Float.parseFloat(parts[0]));
                  ys.add(Float.parseFloat(parts[1]));
               } else {
                  StringBuilder message = new StringBuilder();
                  message.append("Incorrectly formatted control point string ");
                  message.append(entry);
                  Log.e("SSB-CurveUtils", message.toString());
               }
            }
         }

         float[] xValues = new float[xs.size()];
         float[] yValues = new float[ys.size()];

         for(int i = 0; i < xValues.length; ++i) {
            xValues[i] = (Float)xs.get(i);
            yValues[i] = (Float)ys.get(i);
         }

         return new float[][]{xValues, yValues};
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Incorrectly formatted control point string ");
         message.append(String.valueOf(text));
         Log.e("SSB-CurveUtils", message.toString());
         return new float[0][];
      }
   }

   public static boolean equalsNullable(Object first, Object second) {
      // Same reference, both null included, is equal; a null first with a non-null second is not;
      // otherwise first.equals decides.
      if (first != second) {
         if (first == null) {
            return false;
         }

         if (!first.equals(second)) {
            return false;
         }
      }

      return true;
   }
}
