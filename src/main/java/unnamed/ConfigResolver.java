/*
 * Groups static helpers: two map a zero-based index to a one-based code with 1 as fallback, one
 * opens a fixed SharedPreferences file, and one word-wraps text. The volatile static instance is a
 * lazily set singleton that StandbyBatcher fills with double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigResolver {
    public static volatile ConfigResolver instance;

    public ConfigResolver() {
    }

    /**
     * Returns i + 1 for i from 0 to 5 and 1 for any other value; e.g. 2 gives 3, while -1 or 6
     * give 1.
     */
    public static int resolveCode6(int i) {
        for (int i2 : new int[]{1, 2, 3, 4, 5, 6}) {
            int i3 = i2 - 1;
            if (i2 == 0) {
                throw null;
            }
            if (i3 == i) {
                return i2;
            }
        }
        return 1;
    }

    /**
     * Same mapping over 0 to 2: 0 gives 1, 2 gives 3, and 3 falls back to 1.
     */
    public static int resolveCode3(int i) {
        for (int i2 : new int[]{1, 2, 3}) {
            int i3 = i2 - 1;
            if (i2 == 0) {
                throw null;
            }
            if (i3 == i) {
                return i2;
            }
        }
        return 1;
    }

    public static SharedPreferences getHistoricalLogPrefs(Context context) {
        // Opened through the application context; mode 0 is MODE_PRIVATE.
        return context.getApplicationContext().getSharedPreferences("appstandby_conditions_historical_logs", 0);
    }

    /** Appends the trimmed text wrapped at 80 columns, indenting continuation lines. */
    public static void appendWrapped(String str, StringBuilder sb) {
        int i;
        Whitespace whitespace = TextMatchers.WHITESPACE;
        // Line prefix: empty on the first line, four spaces on continuations, which also shrinks
        // the room to 80 minus its length.
        String str2 = "";
        while (true) {
            int length = str.length();
            int length2 = str2.length();
            int i2 = 0;
            while (true) {
                if (i2 >= length || !whitespace.isSpace(str.charAt(i2))) {
                    break;
                } else {
                    i2++;
                }
            }
            // Trims the end too, stopping before i2, so an all-whitespace string trims to empty.
            while (true) {
                int i3 = length - 1;
                if (i3 <= i2 || !whitespace.isSpace(str.charAt(i3))) {
                    break;
                } else {
                    length = i3;
                }
            }
            String obj = str.subSequence(i2, length).toString();
            // Nothing left after trimming ends output with no newline, including a tail of only
            // spaces.
            if (obj.length() == 0) {
                return;
            }
            // Fits as is: e.g. with the four-space prefix up to 76 characters go on one line.
            if (obj.length() <= 80 - length2) {
                sb.append(str2);
                sb.append(obj);
                sb.append("\n");
                return;
            }
            // Takes one character past the width, so a space just after a full line still counts
            // as a break; the length check above guarantees this substring is in range.
            CharSequence substring = obj.substring(0, 81 - length2);
            int length3 = substring.length() - 1;
            while (true) {
                if (length3 < 0) {
                    i = -1;
                    break;
                } else if (whitespace.isSpace(substring.charAt(length3))) {
                    i = length3;
                    break;
                } else {
                    length3--;
                }
            }
            // No space in the window: fall back to whitespace.findBreak on the whole trimmed text,
            // which can give a line longer than the width.
            int i5 = i != -1 ? i : whitespace.findBreak(obj);
            // No break point at all: the rest goes out unbroken on one line.
            if (i5 == -1) {
                sb.append(str2);
                sb.append(obj);
                sb.append("\n");
                return;
            }
            sb.append(str2);
            sb.append(obj, 0, i5);
            sb.append("\n");
            // The rest keeps the break space at its front; the next pass's trim drops it. E.g. 100
            // characters with a space at index 70: chars 0 to 69 form line one and the remaining
            // 29 follow after four spaces.
            str = obj.substring(i5);
            if (str.length() > 0) {
                str2 = "    ";
            } else {
                return;
            }
        }
    }

    public ConfigResolver(byte[] bs) {
    }

    public ConfigResolver(int i) {
    }
}
