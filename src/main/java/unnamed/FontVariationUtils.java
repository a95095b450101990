/*
 * Holds a shared ResultCache built with 30 and a shared Paint, clamps font weights, and reapplies
 * font variation settings to a TextView.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

final class FontVariationUtils {
  public static final ResultCache cache = new ResultCache(30);
  public static Paint sharedPaint;

  public static float clampWeight(float weight) {
    // Examples: 0.5 gives 1.0, 1200 gives 1000, and 400 stays 400. NaN fails the first test, and
    // Math.min passes it through as NaN.
    return weight < 1.0F ? 1.0F : Math.min(weight, 1000.0F);
  }

  static void applyFontVariation(TextView textView, String fontVariationSettings) {
    // 设置相同时先清空，以强制重新应用字体变体
    if (Objects.equals(textView.getFontVariationSettings(), fontVariationSettings)) {
      textView.setFontVariationSettings("");
    }
    textView.setFontVariationSettings(fontVariationSettings);
  }
}
