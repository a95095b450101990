/*
 * Stores Bluetooth device addresses and their battery readings in a versioned SQLite database
 * reached through one process-wide helper. device_address gives each pair of address and tether
 * flag a numeric index and an optional random identifier. battery_event holds timestamped levels
 * keyed by that index, so insertEvent first looks up or creates the device row before it writes
 * the reading. Writable connections turn on foreign keys, so every battery_event row must
 * reference an existing device_idx. onUpgrade brings versions 1 to 3 up to the current schema.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.util.Random;

public final class BluetoothDatabase extends SQLiteOpenHelper {
    /**
     * Created together with the instance in getInstance, the only way to obtain one, so it is set
     * whenever getDeviceIdentifier runs.
     */
    private static Random random;
    private static BluetoothDatabase instance;

    private BluetoothDatabase(Context context) {
        // Schema version 4; opening an older file runs onUpgrade.
        super(context, "bluetooth.db", null, 4, new DefaultDatabaseErrorHandler());
    }

    /**
     * The first caller's context builds the helper; later calls return that same instance whatever
     * context they pass.
     */
    public static synchronized BluetoothDatabase getInstance(Context context) {
        BluetoothDatabase bluetoothDatabase;
        synchronized (BluetoothDatabase.class) {
            if (instance == null) {
                instance = new BluetoothDatabase(context);
                random = new Random();
            }
            bluetoothDatabase = instance;
        }
        return bluetoothDatabase;
    }

    /**
     * Returns the first device_idx whose address starts with the given text and whose tether flag
     * matches, or -1 when none matches or the cursor is null.
     */
    public final int getDeviceIndex(String address, boolean isEarbudPairAddress) {
        // The appended % makes this a prefix match, and SQLite's LIKE ignores ASCII letter case by
        // default; the flag is passed as "1" for true and "0" for false.
        Cursor query = getReadableDatabase().rawQuery("SELECT device_idx FROM device_address WHERE bd_addr LIKE ? AND untethered_device IS ? ", new String[]{String.valueOf(address).concat("%"), true != isEarbudPairAddress ? "0" : "1"});
        try {
            if (query != null) {
                if (query.getCount() > 0 && query.moveToFirst()) {
                    int i = query.getInt(0);
                    query.close();
                    return i;
                }
            }
            if (query != null) {
                query.close();
            }
            return -1;
        } catch (Throwable error) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
    }

    public final boolean insertEvent(BluetoothBatteryEvent batteryEvent) {
        ContentValues contentValues = new ContentValues();
        String address = batteryEvent.address;
        boolean untethered = batteryEvent.untetheredDevice;
        // Get-or-create: a missing device row is inserted and then looked up again, and
        // UNIQUE(bd_addr, untethered_device) keeps one row per pair.
        int deviceIndex = getDeviceIndex(address, untethered);
        if (deviceIndex == -1) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("bd_addr", address);
            contentValues2.put("untethered_device", Boolean.valueOf(untethered));
            long insert = writableDatabase.insert("device_address", null, contentValues2);
            new StringBuilder(49).append("getOrCreateDeviceIndex rowId ").append(insert);
            deviceIndex = getDeviceIndex(address, untethered);
        }
        // Reached only when the insert produced no row that the lookup can find.
        if (deviceIndex == -1) {
            String valueOf = String.valueOf(address);
            throw new RuntimeException(valueOf.length() != 0 ? "no value found for ".concat(valueOf) : new String("no value found for "));
        }
        contentValues.put("battery_level", Integer.valueOf(batteryEvent.batteryLevel));
        contentValues.put("timestamp_millis", Long.valueOf(batteryEvent.timestampMillis));
        // A type code of 0 is stored as if it were 1, so codes 0 and 1 both store battery_id 0.
        int s = BatteryIdType.toTypeCode(batteryEvent.batteryIdType);
        if (s == 0) {
            s = 1;
        }
        contentValues.put("battery_id", Integer.valueOf(s - 1));
        contentValues.put("time_zone", batteryEvent.timeZone);
        contentValues.put("device_idx", Integer.valueOf(deviceIndex));
        contentValues.put("volume_level", Integer.valueOf(batteryEvent.volumeLevel));
        // Foreign keys are on for this handle, so device_idx must exist. A repeated (timestamp,
        // device, battery id) key makes insert return -1, and the method returns false.
        long insert2 = getWritableDatabase().insert("battery_event", null, contentValues);
        new StringBuilder(38).append("insertEvent rowId ").append(insert2);
        return insert2 != -1;
    }

    public final String getDeviceIdentifier(String deviceAddress) {
        // Matches by address prefix only: the first matching row's identifier is returned, and a
        // new identifier is written to every row with that prefix.
        Cursor query = getReadableDatabase().rawQuery("SELECT device_identifier FROM device_address WHERE bd_addr LIKE ?", new String[]{String.valueOf(deviceAddress).concat("%")});
        try {
            if (query != null) {
                if (query.getCount() > 0 && query.moveToFirst()) {
                    String string = query.getString(query.getColumnIndex("device_identifier"));
                    // A null or empty identifier triggers generation; otherwise the stored value
                    // is returned unchanged.
                    if (TextUtils.isEmpty(string)) {
                        // Generate a random 16-byte identifier, hex-encoded in lower case
                        byte[] nameBytes = new byte[16];
                        random.nextBytes(nameBytes);
                        StandardEncoding base16 = StandardEncoding.BASE16;
                        // The lower-case encoding is built once and cached on the shared BASE16
                        // object.
                        StandardEncoding lowerCase = base16.lowerCaseEncoding;
                        if (lowerCase == null) {
                            EncodingAlphabet alphabet = base16.alphabet;
                            // Lower-case the alphabet once it is known to contain upper-case characters
                            for (char upper : alphabet.chars) {
                                if (AsciiChars.isUpperCase(upper)) {
                                    boolean hasLowerCase = false;
                                    for (char ch : alphabet.chars) {
                                        if (ch >= 'a' && ch <= 'z') {
                                            hasLowerCase = true;
                                            break;
                                        }
                                    }
                                    // checkState rejects an alphabet that mixes both cases.
                                    Checks.checkState(!hasLowerCase, "Cannot call lowerCase() on a mixed-case alphabet");
                                    char[] lowerChars = new char[alphabet.chars.length];
                                    for (int j = 0; j < alphabet.chars.length; j++) {
                                        char ch = alphabet.chars[j];
                                        if (AsciiChars.isUpperCase(ch)) {
                                            // In ASCII, flipping bit 0x20 turns 'A' (0x41) into
                                            // 'a' (0x61).
                                            ch ^= 0x20;
                                        }
                                        lowerChars[j] = ch;
                                    }
                                    alphabet = new EncodingAlphabet(alphabet.name.concat(".lowerCase()"), lowerChars);
                                    break;
                                }
                            }
                            // An unchanged alphabet means BASE16 is already lower case and serves
                            // directly.
                            if (alphabet == base16.alphabet) {
                                lowerCase = base16;
                            } else {
                                Character paddingChar = base16.paddingChar;
                                lowerCase = new Base16Encoder(alphabet);
                            }
                            base16.lowerCaseEncoding = lowerCase;
                        }
                        Checks.checkPositionIndexes(0, 16, 16);
                        EncodingAlphabet lowerAlphabet = lowerCase.alphabet;
                        StringBuilder stringBuilder = new StringBuilder(lowerAlphabet.charsPerChunk * IntMathUtil.divide(16, lowerAlphabet.bytesPerChunk, RoundingMode.CEILING));
                        Checks.checkPositionIndexes(0, 16, 16);
                        int i = 0;
                        while (i < 16) {
                            // Masking with 255 maps a signed byte such as -1 to 255 so it can
                            // index the table.
                            int b = nameBytes[i] & 255;
                            // Two lookups per byte, at b and at b | 0x100, so the 16 bytes yield a
                            // 32-character string.
                            stringBuilder.append(((Base16Encoder) lowerCase).encoding[b]);
                            stringBuilder.append(((Base16Encoder) lowerCase).encoding[b | 0x100]);
                            i++;
                        }
                        String nameUUID = stringBuilder.toString();
                        SQLiteDatabase writableDatabase = getWritableDatabase();
                        String[] strArr = {String.valueOf(deviceAddress).concat("%")};
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("device_identifier", nameUUID);
                        // Writes the identifier to every row whose address starts with the given
                        // text and returns the new value without reading it back.
                        long update = writableDatabase.update("device_address", contentValues, "bd_addr LIKE ?", strArr);
                        new StringBuilder(54).append("getOrCreateDeviceIdentifier rowId ").append(update);
                        string = nameUUID;
                    }
                    query.close();
                    return string;
                }
            }
            if (query != null) {
                query.close();
            }
            // No matching device row yields null.
            return null;
        } catch (Throwable error) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = super.getWritableDatabase();
        database.execSQL("PRAGMA foreign_keys=on;");
        return database;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // device_address gets AUTOINCREMENT indexes; the primary key of battery_event allows one
        // reading per timestamp, device and battery id.
        database.execSQL("CREATE TABLE device_address(device_idx INTEGER PRIMARY KEY AUTOINCREMENT, bd_addr TEXT NOT NULL, untethered_device BOOLEAN NOT NULL, device_identifier TEXT, UNIQUE(bd_addr,untethered_device))");
        database.execSQL("CREATE TABLE battery_event(timestamp_millis INTEGER DESC, device_idx INTEGER, battery_id INTEGER, battery_level INTEGER NOT NULL, time_zone TEXT NOT NULL, volume_level INTEGER, PRIMARY KEY(timestamp_millis ,device_idx ,battery_id) FOREIGN KEY(device_idx) REFERENCES device_address(device_idx))");
        database.execSQL("CREATE INDEX IF NOT EXISTS deviceIndex ON device_address(device_idx)");
        database.execSQL("CREATE INDEX IF NOT EXISTS eventTimeIndex ON battery_event(timestamp_millis, device_idx)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        new StringBuilder(48).append("Database upgrade from ").append(oldVersion).append(" to ").append(newVersion);
        // Each case brings the given old version up to 4.
        switch (oldVersion) {
            // Version 1 data is discarded: both tables are dropped and recreated with the full
            // schema.
            case 1:
                database.execSQL("DROP TABLE IF EXISTS battery_event");
                database.execSQL("DROP TABLE IF EXISTS device_address");
                database.execSQL("CREATE TABLE device_address(device_idx INTEGER PRIMARY KEY AUTOINCREMENT, bd_addr TEXT NOT NULL, untethered_device BOOLEAN NOT NULL, device_identifier TEXT, UNIQUE(bd_addr,untethered_device))");
                database.execSQL("CREATE TABLE battery_event(timestamp_millis INTEGER DESC, device_idx INTEGER, battery_id INTEGER, battery_level INTEGER NOT NULL, time_zone TEXT NOT NULL, volume_level INTEGER, PRIMARY KEY(timestamp_millis ,device_idx ,battery_id) FOREIGN KEY(device_idx) REFERENCES device_address(device_idx))");
                database.execSQL("CREATE INDEX IF NOT EXISTS deviceIndex ON device_address(device_idx)");
                database.execSQL("CREATE INDEX IF NOT EXISTS eventTimeIndex ON battery_event(timestamp_millis, device_idx)");
                // The recreated tables already have every column
                return;
            // Falls through into case 3, so an upgrade from version 2 adds device_identifier and
            // then volume_level.
            case 2:
                database.execSQL("ALTER TABLE device_address ADD COLUMN device_identifier TEXT");
            case 3:
                database.execSQL("ALTER TABLE battery_event ADD COLUMN volume_level INTEGER");
                return;
            // Any other old version, such as 0, fails the upgrade.
            default:
                throw new RuntimeException("invalid version");
        }
    }
}
