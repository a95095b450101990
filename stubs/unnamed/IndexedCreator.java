// Stand-in for the GMS SafeParcel Creators that the parcelables name by number (new
// IndexedCreator(n)). Tagged classes (6-11, 18, 19) are read field by field with SafeParcelReader
// and built through their constructor, whose parameters follow the field ids; the headset classes
// (12, 13) are read in the plain order their writeToParcel writes.
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class IndexedCreator implements Parcelable.Creator {
    private static final String GMS = "com.google.android.gms.";
    private static final String FASTPAIR = "com.google.android.libraries.bluetooth.fastpair.";
    // Per index: class name, id of the first field, and one letter per constructor parameter:
    // i int, j long, d double, z boolean, s String, b byte[], I int list, V value list, P Parcelable; the plain
    // headset classes (first id 0) list their values in written order: U Uri, H piece.
    private static final String[][] SPECS = {
        {"6", GMS + "signin.internal.RecordConsentByConsentResultResponse", "1", "Is"},
        {"7", GMS + "signin.internal.SignInRequest", "1", "iP"},
        {"8", GMS + "signin.internal.SignInResponse", "1", "iPP"},
        {"9", GMS + "usagereporting.ConsentInformation$AccountConsentInformation", "1", "sbV"},
        {"10", GMS + "usagereporting.ConsentInformation", "1", "Vzz"},
        {"11", GMS + "usagereporting.UsageReportingOptInOptions", "2", "izIisz"},
        {"12", FASTPAIR + "AutoValue_HeadsetPiece", "0", "siizU"},
        {"13", FASTPAIR + "AutoValue_TrueWirelessHeadset", "0", "sHHHUjsj"},
        {"18", GMS + "common.api.Scope", "1", "is"},
        {"19", GMS + "auth.aang.ErrorDetails", "1", "zz"},
    };
    private final String[][] specs;
    private final int index;

    public IndexedCreator(int index) {
        this(SPECS, index);
    }

    IndexedCreator(String[][] specs, int index) {
        this.specs = specs;
        this.index = index;
    }

    private String[] spec() {
        for (String[] spec : specs) {
            if (Integer.parseInt(spec[0]) == index) {
                return spec;
            }
        }
        throw new IllegalStateException("No parcelable for creator " + index);
    }

    private Constructor<?> constructor(String[] spec) {
        try {
            for (Constructor<?> c : Class.forName(spec[1]).getDeclaredConstructors()) {
                if (c.getParameterCount() == spec[3].length()) {
                    c.setAccessible(true);
                    return c;
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No constructor for " + spec[1]);
    }

    private static Parcelable.Creator creatorOf(Class<?> type) {
        try {
            return (Parcelable.Creator) type.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String[] spec = spec();
        Constructor<?> constructor = constructor(spec);
        Class<?>[] types = constructor.getParameterTypes();
        String kinds = spec[3];
        Object[] args = new Object[kinds.length()];
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == int.class ? (Object) 0 : types[i] == boolean.class ? (Object) false
                    : types[i] == long.class ? (Object) 0L : types[i] == double.class ? (Object) 0.0 : null;
        }
        if (spec[2].equals("0")) {
            readPlain(parcel, kinds, args);
            if (kinds.length() == 8) {
                // Written as name, three pieces, icon, update time, model id, first seen; the
                // constructor takes the icon last.
                Object icon = args[4];
                System.arraycopy(args, 5, args, 4, 3);
                args[7] = icon;
            }
        } else {
            int firstId = Integer.parseInt(spec[2]);
            int end = SafeParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int slot = SafeParcelReader.getFieldId(header) - firstId;
                if (slot < 0 || slot >= args.length) {
                    SafeParcelReader.skipField(parcel, header);
                    continue;
                }
                args[slot] = readTagged(parcel, header, kinds.charAt(slot), types[slot]);
            }
            SafeParcelReader.finishHeader(parcel, end);
        }
        try {
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object readTagged(Parcel parcel, int header, char kind, Class<?> type) {
        switch (kind) {
            case 'i':
                return SafeParcelReader.readIntField(parcel, header);
            case 'j':
                return SafeParcelReader.readLongField(parcel, header);
            case 'd':
                return SafeParcelReader.readDoubleField(parcel, header);
            case 'z':
                return SafeParcelReader.readBooleanField(parcel, header);
            case 's':
                return SafeParcelReader.readStringField(parcel, header);
            case 'b':
                return SafeParcelReader.readByteArrayField(parcel, header);
            case 'I':
                return SafeParcelReader.readIntListField(parcel, header);
            case 'V':
                return SafeParcelReader.readValueListField(parcel, header, IndexedCreator.class.getClassLoader());
            default:
                return SafeParcelReader.readParcelableField(parcel, header, creatorOf(type));
        }
    }

    private static void readPlain(Parcel parcel, String kinds, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            switch (kinds.charAt(i)) {
                case 'i':
                    args[i] = parcel.readInt();
                    break;
                case 'j':
                    args[i] = parcel.readLong();
                    break;
                case 'z':
                    args[i] = parcel.readByte() != 0;
                    break;
                case 's':
                    args[i] = parcel.readString();
                    break;
                case 'U':
                    args[i] = parcel.readParcelable(Uri.class.getClassLoader());
                    break;
                default:
                    // Pieces are written inline, without a null marker.
                    args[i] = new IndexedCreator(12).createFromParcel(parcel);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        try {
            Class<?> type = Class.forName(spec()[1]);
            // The headset values are typed by their abstract class.
            return (Object[]) Array.newInstance(spec()[2].equals("0") ? type.getSuperclass() : type, size);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
