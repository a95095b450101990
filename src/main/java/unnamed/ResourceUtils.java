/*
 * Groups unrelated static helpers with an overridable client factory. One helper asks a content
 * provider for a discharge battery estimate and compares a ratio against a configured threshold;
 * another opens a shared-preferences file. The ArraySet helpers find keys through a sorted hash
 * array, where equal hashes sit side by side, and return a complemented insertion point on a miss.
 * The attribute readers check the raw XML parser for an android-namespace attribute before reading
 * the styled TypedArray, or let a primary attribute override a fallback one; inflateComplexColor
 * builds on them to turn a color, gradient or selector resource into a ComplexColorCompat. The
 * database helpers cache one wrapper per delegate, check configuration, and run a single compiled
 * statement, closing it on every path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import java.time.Duration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.collection.ArraySet;
import java.util.Arrays;

public class ResourceUtils {

    public ResourceUtils() {}

    /**
     * Returns false whenever the provider gives no cursor, no row or no "battery_estimate" column;
     * true only when i divided by the estimate in whole seconds exceeds the active threshold.
     */
    static public boolean isDischargeRecommended(Context context, int i) {
        // The requested value i goes into the URI path, so each value is a separate provider
        // query.
        Uri withAppendedPath = Uri.withAppendedPath(TimeRemainingContract.TIME_REMAINING_URI, "discharge/" + i);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor query = contentResolver.query(withAppendedPath, null, null, null, null);
        boolean recommended = false;
        try {
            if (query == null || !query.moveToFirst()) {
                // The result stays false here; the failure is only logged at finer level.
                MittdRecommender.logger.atFiner()
                        .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/recommender/MITTDRecommender$Companion", "isPowerBrainRecommend", 39, "MITTDRecommender.kt")
                        .log("isPowerBrainRecommend() failed to query cursor");
            } else {
                // getColumnIndex returns -1 for a missing column, which skips the comparison and
                // leaves false.
                int columnIndex = query.getColumnIndex("battery_estimate");
                if (columnIndex >= 0) {
                    // The column is read as an int of milliseconds; getSeconds truncates, so 2500
                    // ms counts as 2 seconds.
                    Duration ofMillis = Duration.ofMillis(query.getInt(columnIndex));
                    // Example: i = 3600 and an estimate of 7,200,000 ms gives 7200 s and a ratio
                    // of 0.5, recommended only if the threshold is below 0.5. An estimate under
                    // 1000 ms gives a zero divisor: the double division then yields Infinity for
                    // positive i (true against a finite threshold) and NaN for i = 0 (always
                    // false).
                    recommended = ((double) i) / ofMillis.getSeconds() > PersonalizeModelConfig.INSTANCE.getConfig().getActiveMittdThreshold();
                }
            }
        } catch (Throwable e) {
            // The cursor is closed with the failure passed along, and the same throwable is then
            // rethrown, so callers still see the original error.
            CollectionUtils.closeFinally(query, e);
            throw e;
        }
        // Normal path: the cursor is closed with no pending cause before the flag is returned.
        CollectionUtils.closeFinally(query, null);
        return recommended;
    }

    public static SharedPreferences getPowerBrainPrefs(Context context) {
        // Going through the application context means any Context reaches the same
        // "powerbrain_prefs" file; mode 0 is private mode.
        return context.getApplicationContext().getSharedPreferences("powerbrain_prefs", 0);
    }

    /**
     * Binary search for the hash in the set's hash array.
     */
    public static int binarySearchKeys(ArraySet obj, int hash) {
        try {
            // Requires hashes to be sorted ascending within [0, size). A hit returns some index
            // with that hash, not necessarily the first; a miss returns the complement of the
            // insertion point.
            return Arrays.binarySearch(obj.hashes, 0, obj.size, hash);
        } catch (IndexOutOfBoundsException e) {
            // A size larger than the hashes array makes Arrays.binarySearch throw; that is
            // reported as a concurrent modification of the set.
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Returns the index whose stored key equals key, or the complement of where it would be
     * inserted, keeping equal hashes grouped.
     */
    public static int indexOfEntry(ArraySet obj, Object key, int hash) {
        int length = obj.size;
        if (length == 0) {
            // An empty set gives -1, which is ~0, meaning insert at position 0.
            return -1;
        }
        int index = binarySearchKeys(obj, hash);

        // if hash mismatch, we don't have a valid index
        if (index < 0) {
            return index;
        }

        // if the key matches, we are done
        if (Intrinsics.areEqual(key, obj.array[index])) {
            return index;
        }

        // search for a matching key after the index
        int end;
        // The hit may fall anywhere inside a run of equal hashes, so both directions are scanned;
        // end ends one past the last slot of the run. Example: hashes [3,5,5,5,9] with an absent
        // key of hash 5, a hit at index 2 checks 3, stops with end = 4, checks 1, then returns ~4
        // = -5.
        for (end = index + 1; end < length && obj.hashes[end] == hash; end++) {
            if (Intrinsics.areEqual(key, obj.array[end])) return end;
        }

        // search for a matching key before the index
        for (int i = index - 1; i >= 0 && obj.hashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, obj.array[i])) return i;
        }

        // key not found. return negation of the RIGHTMOST mismatch, which is where
        // a matching key would go.
        return ~end;
    }

    /**
     * Finds the index of the null key, which is stored under hash 0.
     */
    public static int indexOfNullKey(ArraySet obj) {
        // Intrinsics.areEqual(null, x) is true only for a null slot, so this finds a null among
        // hash-0 entries or returns the insertion complement.
        return indexOfEntry(obj, null, 0);
    }

    public static void allocArrays(ArraySet obj, int size) {
        // Both arrays are replaced with fresh ones of the same length; size is left alone and old
        // entries are not copied.
        obj.hashes = new int[size];
        obj.array = new Object[size];
    }

    public static float getFloatAttribute(TypedArray a, XmlPullParser parser,
                                          String attrName, int resId, float default_) {
        // Presence is taken from the literal XML attribute, so a value that only a theme or style
        // supplies is ignored and the default is returned.
        boolean exists = hasAttribute(parser, attrName);
        if (!exists) {
            return default_;
        } else {
            return a.getFloat(resId, default_);
        }
    }

    public static int resolveAttributeOrDefault(
            Context context, int attribute, int fallbackAttribute) {
        TypedValue value = new TypedValue();
        // A fresh TypedValue has resourceId 0, so an attribute the theme cannot resolve, or one
        // that resolves to an inline value rather than a resource, selects the fallback.
        context.getTheme().resolveAttribute(attribute, value, /* resolveRefs= */ true);
        // Returns an attribute ID, not the resolved value.
        return value.resourceId != 0 ? attribute : fallbackAttribute;
    }

    public static int getIntAttribute(TypedArray a, XmlPullParser parser, String attrName,
                                      int resId, int default_) {
        // Same presence rule as getFloatAttribute, reading an int instead.
        boolean exists = hasAttribute(parser, attrName);
        if (!exists) {
            return default_;
        } else {
            return a.getInt(resId, default_);
        }
    }

    public static TypedArray obtainAttributes(
            Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme the attributes are read unstyled from Resources; with one, no default
        // style attribute or resource is applied (both 0).
        return theme == null ? res.obtainAttributes(set, attrs)
                : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static CharSequence getTextOrDefault(TypedArray a, int attrId, int fallbackAttrId) {
        // The fallback is used only when the primary is absent (null), not when it is an empty
        // string.
        CharSequence result = a.getText(attrId);
        return result == null ? a.getText(fallbackAttrId) : result;
    }

    public static String getStringOrDefault(TypedArray a, int attrId, int fallbackAttrId) {
        String result = a.getString(attrId);
        return result == null ? a.getString(fallbackAttrId) : result;
    }

    public static boolean getBooleanWithFallback(TypedArray a, int attrId, int fallbackAttrId,
                                                 boolean defaultValue) {
        // The fallback is read first and becomes the primary's default. Example: primary unset and
        // fallback true gives true; primary false wins over everything.
        return a.getBoolean(attrId, a.getBoolean(fallbackAttrId, defaultValue));
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        // Only the android namespace is checked, so attributes in any other namespace count as
        // absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static CharSequence[] getTextArrayOrDefault(
            TypedArray a, int attrId, int fallbackAttrId) {
        // The fallback array is used only when the primary returns null.
        CharSequence[] result = a.getTextArray(attrId);
        return result == null ? a.getTextArray(fallbackAttrId) : result;
    }

    public static int getIntOrMaxValue(TypedArray a, int attrId, int fallbackAttrId) {
        // Integer.MAX_VALUE comes back only when neither attribute is set.
        return a.getInt(attrId, a.getInt(fallbackAttrId, Integer.MAX_VALUE));
    }

    public static int getColorAttribute(TypedArray a, XmlPullParser parser, String attrName,
                                        int resId) {
        // A missing attribute and an explicit transparent color both give Color.TRANSPARENT, which
        // is 0.
        boolean exists = hasAttribute(parser, attrName);
        if (!exists) {
            return Color.TRANSPARENT;
        } else {
            return a.getColor(resId, Color.TRANSPARENT);
        }
    }

    public static int getResourceIdFallback(TypedArray a, int attrId, int fallbackAttrId,
                                            int defaultId) {
        // Primary over fallback over defaultId, chained like getBooleanWithFallback.
        return a.getResourceId(attrId, a.getResourceId(fallbackAttrId, defaultId));
    }

    public static int doubleSize(int size) {
        // Example: 0 through 4 become 8, 5 becomes 10, 8 becomes 16; a size above
        // Integer.MAX_VALUE / 2 overflows to a negative value.
        if (size <= 4) {
            size = 8;
        } else {
            size = size + size;
        }
        return size;
    }

    /**
     * Every path returns a non-null ComplexColorCompat; an absent attribute or any parse failure
     * gives a plain transparent color.
     */
    public static ComplexColorCompat inflateComplexColor(
            TypedArray a,
            XmlPullParser parser,
            Resources.Theme theme,
            String name,
            int index) {
        if (hasAttribute(parser, name)) {
            final TypedValue value = new TypedValue();
            a.getValue(index, value);

            // An inline color literal is used directly and no resource file is opened.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                int color = value.data;
                return new ComplexColorCompat(/* shader= */ null, /* colorStateList= */ null, color);
            }

            Resources res = a.getResources();
            // If the value is not a reference the ID is 0, so getXml throws, the catch below
            // handles it, and the result falls back to transparent.
            int resourceId = a.getResourceId(index, 0);
            ComplexColorCompat result =
                    null;
            try {
                XmlPullParser xmlPullParser = res.getXml(resourceId);
                AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
                int type;
                //noinspection StatementWithEmptyBody
                while ((type = xmlPullParser.next()) != XmlPullParser.START_TAG
                        && type != XmlPullParser.END_DOCUMENT) {
                    // Seek parser to start tag.
                }
                // A document with no element ends at END_DOCUMENT and is rejected here.
                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }

                final String tagName = xmlPullParser.getName();
                if (tagName.equals("gradient")) {
                    final String gradientTag = xmlPullParser.getName();
                    if (!gradientTag.equals("gradient")) {
                        throw new XmlPullParserException(
                                xmlPullParser.getPositionDescription()
                                        + ": invalid gradient color tag "
                                        + gradientTag);
                    }
                    // Each read passes the XML attribute name for the presence check and a
                    // position in Styleables.GRADIENT_COLOR for the value.
                    TypedArray gradientAttrs =
                            obtainAttributes(res, theme, attributeSet, Styleables.GRADIENT_COLOR);
                    float startX = getFloatAttribute(gradientAttrs, xmlPullParser, "startX", 8, 0.0F);
                    float startY = getFloatAttribute(gradientAttrs, xmlPullParser, "startY", 9, 0.0F);
                    float endX = getFloatAttribute(gradientAttrs, xmlPullParser, "endX", 10, 0.0F);
                    float endY = getFloatAttribute(gradientAttrs, xmlPullParser, "endY", 11, 0.0F);
                    float centerX = getFloatAttribute(gradientAttrs, xmlPullParser, "centerX", 3, 0.0F);
                    float centerY = getFloatAttribute(gradientAttrs, xmlPullParser, "centerY", 4, 0.0F);
                    int gradientType = getIntAttribute(gradientAttrs, xmlPullParser, "type", 2, 0);
                    int startColor = getColorAttribute(gradientAttrs, xmlPullParser, "startColor", 0);
                    // This is tracked separately because getColorAttribute cannot tell a missing
                    // centerColor from an explicit transparent one.
                    boolean hasCenterColor = hasAttribute(xmlPullParser, "centerColor");
                    int centerColor = getColorAttribute(gradientAttrs, xmlPullParser, "centerColor", 7);
                    int endColor = getColorAttribute(gradientAttrs, xmlPullParser, "endColor", 1);
                    int tileMode = getIntAttribute(gradientAttrs, xmlPullParser, "tileMode", 6, 0);
                    float gradientRadius =
                            getFloatAttribute(gradientAttrs, xmlPullParser, "gradientRadius", 5, 0.0F);
                    // The typed array is released once its values are copied, before the parser
                    // moves on to the child items.
                    gradientAttrs.recycle();

                    // Collect the <item> color stops that are direct children of <gradient>.
                    int innerDepth = xmlPullParser.getDepth() + 1;
                    List<Float> offsets = new ArrayList<>(20);
                    List<Integer> colors = new ArrayList<>(20);
                    int next;
                    // Example: with gradient at depth 1, innerDepth is 2; item start tags at depth
                    // 2 are collected, items nested deeper are skipped, and the gradient end tag
                    // at depth 1 ends the loop.
                    while ((next = xmlPullParser.next()) != XmlPullParser.END_DOCUMENT) {
                        int depth = xmlPullParser.getDepth();
                        if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                            break;
                        }
                        if (next == XmlPullParser.START_TAG && depth <= innerDepth
                                && xmlPullParser.getName().equals("item")) {
                            // attributeSet is a view of the same parser, so these attributes
                            // belong to the current item tag.
                            TypedArray itemAttrs = obtainAttributes(
                                    res, theme, attributeSet, Styleables.GRADIENT_COLOR_ITEM);
                            boolean hasColor = itemAttrs.hasValue(0);
                            boolean hasOffset = itemAttrs.hasValue(1);
                            // A single incomplete item aborts the whole inflation; the catch turns
                            // that into the transparent fallback.
                            if (!hasColor || !hasOffset) {
                                throw new XmlPullParserException(
                                        String.valueOf(xmlPullParser.getPositionDescription())
                                                .concat(": <item> tag requires a 'color' attribute and a 'offset' attribute!"));
                            }
                            int itemColor = itemAttrs.getColor(0, 0);
                            float offset = itemAttrs.getFloat(1, 0.0F);
                            itemAttrs.recycle();
                            colors.add(itemColor);
                            offsets.add(offset);
                        }
                    }

                    ColorStops colorStops;
                    // Explicit item stops take precedence; the start, center and end attributes
                    // are used only when no item was found.
                    if (colors.size() > 0) {
                        colorStops = new ColorStops(colors, offsets);
                    } else {
                        colorStops = null;
                    }
                    if (colorStops == null) {
                        if (hasCenterColor) {
                            colorStops = new ColorStops(startColor, centerColor, endColor);
                        } else {
                            colorStops = new ColorStops(startColor, endColor);
                        }
                    }

                    Shader shader;
                    // Type 1 is radial and needs a positive radius, type 2 is sweep and ignores
                    // the tile mode and the start and end points, and any other value is linear.
                    if (gradientType == 1) {
                        if (gradientRadius <= 0.0F) {
                            throw new XmlPullParserException(
                                    "<gradient> tag requires 'gradientRadius' attribute with radial type");
                        }
                        shader = new RadialGradient(centerX, centerY, gradientRadius,
                                (int[]) colorStops.colors, (float[]) colorStops.offsets,
                                ShaderUtils.parseTileMode(tileMode));
                    } else if (gradientType == 2) {
                        shader = new SweepGradient(centerX, centerY,
                                (int[]) colorStops.colors, (float[]) colorStops.offsets);
                    } else {
                        shader = new LinearGradient(startX, startY, endX, endY,
                                (int[]) colorStops.colors, (float[]) colorStops.offsets,
                                ShaderUtils.parseTileMode(tileMode));
                    }
                    // A shader result carries color 0 and no color state list.
                    result = new ComplexColorCompat(shader, /* colorStateList= */ null, 0);
                } else if (tagName.equals("selector")) {
                    ColorStateList colorStateList =
                            ColorStateListParser.inflate(res, xmlPullParser, attributeSet, theme);
                    // The selector's default color is also stored as the plain color.
                    int color = colorStateList.getDefaultColor();
                    result =
                            new ComplexColorCompat(
                                    /* shader= */ null, colorStateList, color);
                } else {
                    // Any root tag other than gradient or selector is rejected, which leads to the
                    // transparent fallback.
                    throw new XmlPullParserException(
                            xmlPullParser.getPositionDescription()
                                    + ": unsupported complex color tag "
                                    + tagName);
                }
            } catch (Exception e) {
                // Every exception, including missing resources and parse errors, is logged and
                // leaves result null.
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }

            if (result != null) {
                return result;
            }
        }
        final int defaultColor = Color.TRANSPARENT;
        return new ComplexColorCompat(/* shader= */ null, /* colorStateList= */ null, defaultColor);
    }

    public static Method getPrimaryMethod() {
        // Casts the value held by DatabaseWrapper.primaryMethod; a value that is not a Method
        // throws ClassCastException.
        return (Method) DatabaseWrapper.primaryMethod.getValue();
    }

    public static Method getSecondaryMethod() {
        // Same as getPrimaryMethod, for secondaryMethod.
        return (Method) DatabaseWrapper.secondaryMethod.getValue();
    }

    public static DatabaseWrapper getOrCreateDatabaseHelper(WrapperCache db, SQLiteDatabase delegate) {
        // The cache holds one wrapper; it is reused only when it wraps an equal delegate,
        // otherwise a new wrapper replaces it.
        Object cached = db.wrapper;
        if (cached != null) {
            DatabaseWrapper existing = (DatabaseWrapper) cached;
            if (Intrinsics.areEqual(existing.delegate, delegate)) {
                return existing;
            }
        }

        DatabaseWrapper helper2 = new DatabaseWrapper(delegate);
        db.wrapper = helper2;
        return helper2;
    }

    public static OpenHelperConfig createDatabase(Context context, String databaseName, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        // A name is required only with the no-backup directory, and an empty string is rejected
        // like null; otherwise a null name is passed through.
        if (useNoBackupDirectory) {
            if (databaseName == null || databaseName.length() == 0) {
                throw new IllegalArgumentException(
                        "Must set a non-null database name to a configuration that uses the no backup directory.");
            }
        }
        return new OpenHelperConfig(context, databaseName, callback, useNoBackupDirectory, allowDataLoss);
    }

    public static void runStatement(Database db, String script) {
        // The statement is closed on both paths; on failure, AutoCloseableKt.closeFinally attaches
        // any close error to the original as suppressed before the rethrow.
        SqlStatement statement = db.compileStatement(script);
        try {
            statement.execute();
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(statement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    public void process(ApiTask task) {
        // throw null raises a NullPointerException, so every call fails.
        throw null;
    }

    /**
     * Delegates to {@link #buildClient}.
     */
    @Deprecated
    public ApiClient buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // Arguments are forwarded unchanged, so this behaves exactly like buildClient, which
        // throws unless a subclass overrides it.
        return buildClient(context, looper, clientSettings, apiOptions, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Builds the underlying API client implementation; subclasses must override it.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks2 connectionCallbacks, ConnectionFailedListener2 connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }


    /**
     * Both extra constructors ignore their argument and behave like the no-argument one.
     */
    public ResourceUtils(int dummy) {}

    public ResourceUtils(byte[] dummy) {}
}
