// Stand-in for AndroidX core's ColorStateListInflaterCompat: inflates the <selector> at the parser's
// current element, one state set and colour per direct <item> (android:color, android:alpha, the
// other attributes being states, negated when false).
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {
    private static final int[] ITEM = {android.R.attr.color, android.R.attr.alpha};

    private ColorStateListParser() {}

    public static ColorStateList inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int innerDepth = parser.getDepth() + 1;
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray a = theme == null ? res.obtainAttributes(attrs, ITEM) : theme.obtainStyledAttributes(attrs, ITEM, 0, 0);
            int color = a.getColor(0, Color.MAGENTA);
            float alpha = a.getFloat(1, 1.0F);
            a.recycle();
            int count = attrs.getAttributeCount();
            int[] spec = new int[count];
            int n = 0;
            for (int i = 0; i < count; i++) {
                int attr = attrs.getAttributeNameResource(i);
                // Only android:color and android:alpha stay out of the state set here; the
                // AndroidX inflater also reads app:alpha and keeps it out.
                if (attr != android.R.attr.color && attr != android.R.attr.alpha) {
                    spec[n++] = attrs.getAttributeBooleanValue(i, false) ? attr : -attr;
                }
            }
            states.add(Arrays.copyOf(spec, n));
            // The scaled alpha is not clamped to 0–255 here, as the AndroidX inflater clamps it.
            colors.add((color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
