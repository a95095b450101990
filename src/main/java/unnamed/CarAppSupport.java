package unnamed;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Process;
import android.provider.Settings;
import android.util.Base64;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no state; every member is static.
 */
public final class CarAppSupport {

    private static final String LEVER_EVENT_PREFS_NAME = "lever_event_prefs_file";
    private static final String LEVER_EVENT_PREF_KEY = "key_lever_event";
    private static final String LEVER_MANAGER_PREF_FILE_NAME = "lever_manager_preferences";
    /**
     * These two constants are passed to getSharedPreferences as whole file names by
     * saverPolicyPrefs and saverStatesPrefs, not used as keys inside a file.
     */
    private static final String LEVER_MANAGER_SAVER_POLICY_PREFERENCE = "saver_policy_preferences";
    private static final String LEVER_MANAGER_SAVER_STATES_PREFERENCE = "saver_states_preferences";

    /**
     * Reads the two always-on scan flags from the global table (mode 1) and the screen-off timeout
     * from the system table (mode 3 falls to the default case), each 0 when unset, and builds a
     * fresh message from them.
     */
    public static final BatteryLevelSample readSystemSettings(Context context) {
        MessageBuilder builder = BatteryLevelSample.DEFAULT_INSTANCE.newBuilder();
        // set fields
        setWifiScanAlways(getSetting(context, 1, "wifi_scan_always_enabled"), builder);
        setBleScanAlways(getSetting(context, 1, "ble_scan_always_enabled"), builder);
        setScreenOffTimeout(getSetting(context, 3, "screen_off_timeout"), builder);
        return buildScanSettings(builder);
    }

    /**
     * The build() result is cast to BatteryLevelSample, so the builder must come from
     * BatteryLevelSample.DEFAULT_INSTANCE.newBuilder(); the getClass call throws
     * NullPointerException if build returned null.
     */
    public static final BatteryLevelSample buildScanSettings(MessageBuilder builder) {
        GeneratedMessageLite message = builder.build();
        message.getClass();
        return (BatteryLevelSample) message;
    }

    /**
     * Each setter first makes the builder's instance mutable, then marks its field present in
     * bitField0 and stores the value: bit 1 with timestampMillis here, bit 2 with batteryLevel and
     * bit 4 with chargeLevel in the next two, so the three can be set in any order without
     * clearing each other's bits.
     */
    public static final void setWifiScanAlways(long value, MessageBuilder builder) {
        if (!builder.instance.isMutable()) {
            builder.ensureMutable();
        }
        Object instance = builder.instance;
        BatteryLevelSample defaultInstance = BatteryLevelSample.DEFAULT_INSTANCE;
        ((BatteryLevelSample) instance).bitField0 |= 1;
        ((BatteryLevelSample) instance).timestampMillis = value;
    }

    public static final void setBleScanAlways(long value, MessageBuilder builder) {
        if (!builder.instance.isMutable()) {
            builder.ensureMutable();
        }
        Object instance = builder.instance;
        BatteryLevelSample defaultInstance = BatteryLevelSample.DEFAULT_INSTANCE;
        ((BatteryLevelSample) instance).bitField0 |= 2;
        ((BatteryLevelSample) instance).batteryLevel = value;
    }

    public static final void setScreenOffTimeout(long value, MessageBuilder builder) {
        if (!builder.instance.isMutable()) {
            builder.ensureMutable();
        }
        Object instance = builder.instance;
        BatteryLevelSample defaultInstance = BatteryLevelSample.DEFAULT_INSTANCE;
        ((BatteryLevelSample) instance).bitField0 |= 4;
        ((BatteryLevelSample) instance).chargeLevel = value;
    }

    // mode 1 reads the global table, mode 2 the secure table, anything else the system table
    private static final long getSetting(Context context, int mode, String name) {
        // switch on mode - 1 sends mode 1 to case 0 and mode 2 to case 1; every other value,
        // including 0 and negatives, reads the system table. A setting that is missing or not
        // stored as an integer yields the default 0, widened to long.
        switch (mode - 1) {
            case 0:
                ContentResolver resolver = context.getContentResolver();
                // try get global int
                return Settings.Global.getInt(resolver, name, 0);
            case 1:
                ContentResolver secureResolver = context.getContentResolver();
                // try get secure int
                return Settings.Secure.getInt(secureResolver, name, 0);
            default:
                ContentResolver systemResolver = context.getContentResolver();
                // try get system int
                return Settings.System.getInt(systemResolver, name, 0);
        }
    }

    /**
     * Uses the same mode mapping as getSetting, so a value written with a given mode is read back
     * by getSetting with that mode. Android throws SecurityException here when the app lacks
     * permission to write the chosen table.
     */
    public static final void putSetting(Context context, int mode, String name, int value) {
        switch (mode - 1) {
            case 0:
                ContentResolver g = context.getContentResolver();
                //store as global int
                Settings.Global.putInt(g, name, value);
                break;
            case 1:
                ContentResolver sec = context.getContentResolver();
                Settings.Secure.putInt(sec, name, value);
                break;
            default:
                ContentResolver sys = context.getContentResolver();
                // put into system settings directly
                Settings.System.putInt(sys, name, value);
                break;
        }
    }

    /**
     * Returns defaultValue for null or empty input and whenever the decoded bytes fail to parse;
     * the parser comes from defaultValue, so the result has the same message type. Errors from
     * Base64.decode itself, such as IllegalArgumentException on malformed text, are not caught and
     * reach the caller.
     */
    public static final GeneratedMessageLite parseOrDefault(String input, GeneratedMessageLite defaultValue) {
        if (input == null || input.length() == 0) return defaultValue;
        try {
            // decode the Base64 text and parse it with the default instance's parser
            Object parsed = defaultValue.getParserForType().parseFrom(Base64.decode(input, Base64.DEFAULT));
            // A parser result that is not a GeneratedMessageLite also falls through to
            // defaultValue.
            if (parsed instanceof GeneratedMessageLite) {
                return (GeneratedMessageLite) parsed;
            }
        } catch (InvalidProtocolBufferException e) {
            // ignore
        }
        return defaultValue;
    }

    /**
     * Base64.DEFAULT wraps the output in lines and ends it with a newline; parseOrDefault decodes
     * with the same flag, so text from here feeds back into parseScanSettings as is.
     */
    public static final String toBase64(final BatteryLevelSample message) {
        // encode to base64 string
        String encode = Base64.encodeToString(message.toByteArray(), Base64.DEFAULT);
        encode.getClass();
        return encode;
    }

    /**
     * An empty string short-circuits to the default instance; a null string throws
     * NullPointerException at length() instead of falling back as parseOrDefault would.
     */
    public static final BatteryLevelSample parseScanSettings(String encoded) {
        if (encoded.length() == 0) {
            BatteryLevelSample defaultInstance = BatteryLevelSample.DEFAULT_INSTANCE;
            return defaultInstance;
        }
        BatteryLevelSample defaultInstance = BatteryLevelSample.DEFAULT_INSTANCE;
        return (BatteryLevelSample) parseOrDefault(encoded, defaultInstance);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the getClass call throws only if the context returned null.
     */
    public static final SharedPreferences leverEventPrefs(final Context context) {
        final SharedPreferences sharedpreferences = context.getSharedPreferences(LEVER_EVENT_PREFS_NAME, 0);
        sharedpreferences.getClass();
        return sharedpreferences;
    }

    /**
     * A missing key reads as "", which parseOrDefault maps to LeverEvent.DEFAULT_INSTANCE, as it
     * does undecodable protobuf bytes, so callers get a usable event without checking for null.
     */
    public static final LeverEvent getLeverEvent(final Context context) {
        final SharedPreferences leverEventPrefs = leverEventPrefs(context);

        // read stored base64 string for the lever event and parse
        final String getresult = leverEventPrefs.getString(LEVER_EVENT_PREF_KEY, "");
        LeverEvent defaultInstance = LeverEvent.DEFAULT_INSTANCE;
        defaultInstance.getClass();

        final Object or_default = parseOrDefault(getresult, defaultInstance);
        return (LeverEvent) or_default;
    }

    /**
     * Opened in private mode like the lever event file; a separate file, so clearing one does not
     * touch the other.
     */
    public static final SharedPreferences leverManagerPrefs(final Context context) {
        // create lever manager preferences
        final SharedPreferences sharedpreferences = context.getSharedPreferences(LEVER_MANAGER_PREF_FILE_NAME, 0);
        sharedpreferences.getClass();
        return sharedpreferences;
    }

    /**
     * Both saver files are opened in private mode and returned without the getClass null check the
     * two accessors above make.
     */
    public static final SharedPreferences saverStatesPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LEVER_MANAGER_SAVER_STATES_PREFERENCE, 0);
        return sharedPreferences;
    }

    public static final SharedPreferences saverPolicyPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LEVER_MANAGER_SAVER_POLICY_PREFERENCE, 0);
        return sharedPreferences;
    }

    /**
     * Closes any AutoCloseable and rethrows whatever close throws, checked exceptions included,
     * through sneakyThrow without wrapping; an argument that is not AutoCloseable fails the cast
     * with ClassCastException, which is rethrown the same way.
     */
    public static void closeUnchecked(Object closeable) {
        try {
            ((AutoCloseable) closeable).close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Checks the permission for this process's own pid and uid, then its app op. Returns 0 when
     * granted, -1 when the permission check denies or no package can be found for the uid, and -2
     * when the app op mode is anything other than 0 (allowed). A permission with no associated app
     * op is granted after the first check alone.
     */
    public static int checkCallerPermission(Context context, String permission) {
        String opPackageName;
        int op;
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(permission);
        if (permissionToOp == null) {
            return 0;
        }
        // When the context has no package name, the first package registered for the uid stands
        // in; a null or empty list means denial.
        String targetPackage = packageName;
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null) {
                return -1;
            }
            if (packagesForUid.length <= 0) {
                return -1;
            }
            targetPackage = packagesForUid[0];
        }
        // uid was just read from Process.myUid, so the proxy branch is taken only when the
        // context's package name differs from targetPackage, as when it was null and a package was
        // looked up above; noteProxyOpNoThrow records the op against that package.
        if (Process.myUid() != uid || !Objects.equals(context.getPackageName(), targetPackage)) {
            op = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, targetPackage);
        } else {
            // Otherwise the op is checked for the binder calling uid (this process's own uid
            // outside a binder call), and only if that is allowed, again for this uid under the
            // context's op package name; both must yield 0.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
            op = appOpsManager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), targetPackage);
            if (op == 0) {
                opPackageName = context.getOpPackageName();
                op = appOpsManager.checkOpNoThrow(permissionToOp, uid, opPackageName);
            }
        }
        if (op != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * A non-empty collection is joined, every line of the result is indented by four spaces, and
     * "}," closes the section; an empty one yields " }" with no comma. Kotlin's prependIndent
     * turns blank lines into the bare indent, so a blank leading or trailing line still carries
     * four spaces.
     */
    public static final String formatSection(Collection<?> collection) {
        if (!collection.isEmpty()) {
            return StringsKt.prependIndent(CollectionUtils.joinToString(collection, ",\n", "\n", "\n", null, 56), "    ") + "},";
        }
        return " }";
    }

    /**
     * formatItems and formatItemsContinued join with "," and indent every line by four spaces;
     * they differ only in the indented closing, " }" here and "}," in the next.
     */
    public static final String formatItems(Collection<?> collection) {
        return StringsKt.prependIndent(CollectionUtils.joinToString(collection, ",", null, null, null, 62), "    ") + StringsKt.prependIndent(" }", "    ");
    }

    public static final String formatItemsContinued(Collection<?> collection) {
        return StringsKt.prependIndent(CollectionUtils.joinToString(collection, ",", null, null, null, 62), "    ") + StringsKt.prependIndent("},", "    ");
    }

    /**
     * Builds multi-line text with "|" margins; trimMargin then strips each line's leading
     * whitespace through the "|" and drops the blank first and last lines. Columns and indices are
     * sorted with comparators before printing, foreign keys print in set order, and null indices
     * print as an empty section.
     */
    public static final String describeTableInfo(TableInfo tableInfo) {
        StringBuilder builder = new StringBuilder("\n            |TableInfo {\n            |    name = '")
                .append(tableInfo.name).append("',\n            |    columns = {")
                .append(formatSection(CollectionsKt.sortedWith(tableInfo.columns.values(), new ComparatorFactory(3))))
                .append("\n            |    foreignKeys = {")
                .append(formatSection(tableInfo.foreignKeys)).append("\n            |    indices = {");
        Set indices = tableInfo.indices;
        return StringsKt.trimMargin(builder
                .append(formatSection(indices != null ? CollectionsKt.sortedWith(indices, new ComparatorFactory(4)) : EmptyListHolder.INSTANCE))
                .append("\n            |}\n        ")
                .toString(), "|");
    }

    /**
     * True when the names are equal, or when the first is one balanced pair of parentheses
     * wrapping text that, once trimmed, equals the second. Only the first argument may be wrapped:
     * ("(a)", "a") is true but ("a", "(a)") is false. Only one layer is removed, so "((a))"
     * matches "(a)" but not "a".
     */
    public static final boolean isEquivalentName(String columnName, String columnName2) {
        if (Intrinsics.areEqual(columnName, columnName2)) {
            return true;
        }
        // otherwise the name must be fully wrapped in one pair of parentheses around the other name
        if (columnName.length() != 0) {
            // Tracks nesting depth: a ')' that brings depth back to 0 anywhere but the last
            // character means the outer pair closes early, as in "(a)(b)" where index 2 closes it,
            // so the name is rejected.
            int i = 0;
            int parenthesesCount = 0;
            while (i < columnName.length()) {
                char ch = columnName.charAt(i);
                if (i == 0 && ch != '(') {
                    return false;
                }
                if (ch == '(') {
                    parenthesesCount++;
                } else if (ch == ')' && --parenthesesCount == 0 && i != columnName.length() - 1) {
                    return false;
                }
                i++;
            }
            // Depth 0 means the parentheses balance, while "((a)" ends at depth 1 and falls
            // through to false. substring drops the first and last characters, which the loop has
            // shown are the outer '(' and ')'.
            if (parenthesesCount == 0) {
                String it = columnName.substring(1, columnName.length() - 1);
                it.getClass();
                return Intrinsics.areEqual(StringsKt.trim(it).toString(), columnName2);
            }
        }
        return false;
    }

    /**
     * Name, columns and foreign keys must match. Indices decide the result only when both sides
     * have them; null means they could not be read, so a table with unknown indices equals one
     * with any index set.
     */
    public static final boolean equalsTableInfo(TableInfo tableInfo, Object obj) {
        boolean result = false;
        if (tableInfo == obj) {
            return true;
        }
        if (!(obj instanceof TableInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.name, ((TableInfo) obj).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.columns, ((TableInfo) obj).columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.foreignKeys, ((TableInfo) obj).foreignKeys)) {
            return false;
        }
        Set<IndexInfo> set = tableInfo.indices;
        if (set != null) {
            Set<IndexInfo> set2 = ((TableInfo) obj).indices;
            if (set2 != null) {
                result = Intrinsics.areEqual(set, set2);
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Writes count question marks separated by commas with no trailing comma: count 3 gives
     * "?,?,?", and zero or a negative count appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    public static final TableInfo readTableInfo(Database db, String name) {
        try {
            Map<String, ColumnInfo> columnMap;
            Set<ForeignKey> foreignKeys;
            Set<IndexInfo> indices;
            SqlStatement foreignQueryStats = db.prepare(Utils.concatMiddle(name, "PRAGMA table_info(`", "`)"));
            SqlStatement tableStmt = foreignQueryStats;

            try {
                // The first step chooses between an empty map and the do-while, which reads the
                // already-current row before stepping again; a repeated column name keeps its last
                // row.
                if (tableStmt.step()) {
                    int columnIndex2 = getColumnIndex(tableStmt, "name");
                    int columnIndex3 = getColumnIndex(tableStmt, "type");
                    int columnIndex4 = getColumnIndex(tableStmt, "notnull");
                    int columnIndex5 = getColumnIndex(tableStmt, "pk");
                    int columnIndex6 = getColumnIndex(tableStmt, "dflt_value");
                    // columns builder
                    Map builder = MapsKt.createMapBuilder();
                    do {
                        String columnName = tableStmt.getText(columnIndex2);
                        String columnType = tableStmt.getText(columnIndex3);
                        boolean columnNotNull = tableStmt.getLong(columnIndex4) != 0;
                        int columnPk = (int) tableStmt.getLong(columnIndex5);
                        // default value may be null
                        String defaultVal = tableStmt.isNull(columnIndex6) ? null : tableStmt.getText(columnIndex6);
                        // put column into builder
                        ColumnInfo columnInfo = new ColumnInfo(columnName, columnType, columnNotNull, columnPk, defaultVal, 2);
                        builder.put(columnName, columnInfo);
                    } while (tableStmt.step());
                    columnMap = MapsKt.build(builder);

                } else {
                    columnMap = EmptyMapHolder.INSTANCE;
                }
            } catch (Throwable e) {
                CollectionUtils.closeFinally(tableStmt, e);
                throw e;
            }
            CollectionUtils.closeFinally(tableStmt, null);

            SqlStatement tableStmt2 = db.prepare(Utils.concatMiddle(name, "PRAGMA foreign_key_list(`", "`)"));
            SqlStatement foreignQueryStats3 = tableStmt2;
            try {
                int columnIndex7 = getColumnIndex(foreignQueryStats3, "id");
                int columnIndex8 = getColumnIndex(foreignQueryStats3, "seq");
                int columnIndex9 = getColumnIndex(foreignQueryStats3, "table");
                int columnIndex10 = getColumnIndex(foreignQueryStats3, "on_delete");
                int columnIndex11 = getColumnIndex(foreignQueryStats3, "on_update");
                int idIndex = getColumnIndex(foreignQueryStats3, "id");
                int seqIndex = getColumnIndex(foreignQueryStats3, "seq");
                int fromIndex = getColumnIndex(foreignQueryStats3, "from");
                int toIndex = getColumnIndex(foreignQueryStats3, "to");

                // First pass: every row becomes a ForeignKeyInfo, and the list is sorted by that
                // type's natural order so a multi-column key's column pairs can be gathered in the
                // second pass.
                List<ForeignKeyInfo> foreignInfoList = CollectionsKt.createListBuilder();

                while (foreignQueryStats3.step()) {
                    int fid = (int) foreignQueryStats3.getLong(idIndex);
                    int fseq = (int) foreignQueryStats3.getLong(seqIndex);
                    String fromName = foreignQueryStats3.getText(fromIndex);
                    String toName = foreignQueryStats3.getText(toIndex);
                    ForeignKeyInfo foreignRecord = new ForeignKeyInfo(fid, fseq, fromName, toName);
                    foreignInfoList.add(foreignRecord);
                }
                Iterable sortedForeign = CollectionsKt.sorted(CollectionsKt.build(foreignInfoList));
                Iterable sortedList = sortedForeign;
                // walk the rows a second time, now building one key per id
                foreignQueryStats3.reset();
                Set<ForeignKey> fkSet = SetsKt.createSetBuilder();
                while (foreignQueryStats3.step()) {
                    // Rows with seq other than 0 are further columns of a key built from its seq 0
                    // row. For a key with id 0 over (a, b) referencing (x, y), the rows are seq 0
                    // a→x and seq 1 b→y; only the seq 0 row builds a key, with fromCols [a, b],
                    // toCols [x, y] and that row's table, on_delete and on_update.
                    if (foreignQueryStats3.getLong(columnIndex8) != 0) {
                        continue;
                    }
                    int foreignKeyId = (int) foreignQueryStats3.getLong(columnIndex7);
                    List fromCols = new ArrayList();
                    List toCols = new ArrayList();

                    Iterable candidates = sortedList;
                    Collection matching = new ArrayList();
                    for (Object item : candidates) {
                        if (((ForeignKeyInfo) item).id == foreignKeyId) {
                            matching.add(item);
                        }
                    }

                    Iterable matchingRecords = (List) matching;
                    Iterator iterator = matchingRecords.iterator();
                    while (iterator.hasNext()) {
                        ForeignKeyInfo foreignKeyRecord = (ForeignKeyInfo) iterator.next();
                        fromCols.add(foreignKeyRecord.from);
                        toCols.add(foreignKeyRecord.to);
                    }
                    String fkTable = foreignQueryStats3.getText(columnIndex9);
                    String fkOnDelete = foreignQueryStats3.getText(columnIndex10);
                    String fkOnUpdate = foreignQueryStats3.getText(columnIndex11);
                    ForeignKey foreignKey = new ForeignKey(fkTable, fkOnDelete, fkOnUpdate, fromCols, toCols);
                    fkSet.add(foreignKey);
                }

                foreignKeys = CollectionsKt.toSet(fkSet);
            } catch (Throwable e) {
                CollectionUtils.closeFinally(foreignQueryStats3, e);
                throw e;
            }
            CollectionUtils.closeFinally(foreignQueryStats3, null);

            SqlStatement indexStatement = db.prepare(Utils.concatMiddle(name, "PRAGMA index_list(`", "`)"));
            SqlStatement indexList = indexStatement;
            try {
                int nameColumn = getColumnIndex(indexList, "name");
                int originIndex = getColumnIndex(indexList, "origin");
                int unique = getColumnIndex(indexList, "unique");

                // If index_list lacks any of these three columns, indices becomes null, meaning
                // unknown, which equalsTableInfo treats as matching any index set.
                if (nameColumn != -1 && originIndex != -1 && unique != -1) {
                    Set indexKeys = SetsKt.createSetBuilder();
                    boolean allIndicesRead = true;

                    while (indexList.step()) {
                        // Only origin "c", an index made by CREATE INDEX in SQLite's terms, is
                        // kept; indexes SQLite creates for UNIQUE and PRIMARY KEY constraints are
                        // skipped.
                        if (!Intrinsics.areEqual("c", indexList.getText(originIndex))) {
                            continue;
                        }
                        String st = indexList.getText(nameColumn);
                        boolean isUnique = indexList.getLong(unique) == 1;
                        String infoSt = Utils.concatMiddle(st, "PRAGMA index_xinfo(`", "`)");
                        IndexInfo indexRecord = null;
                        SqlStatement xstat = db.prepare(infoSt);
                        SqlStatement info = xstat;
                        try {
                            int seqnoIndex = getColumnIndex(info, "seqno");
                            int cidIndex = getColumnIndex(info, "cid");
                            int nameIndex = getColumnIndex(info, "name");
                            int descIndex = getColumnIndex(info, "desc");

                            // Missing xinfo columns give a null record, which ends the scan below.
                            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                                indexRecord = null;
                            } else {
                                Map indexColumnName = new LinkedHashMap();
                                Map desc = new LinkedHashMap();

                                while (info.step()) {
                                    // Negative cid rows, which SQLite uses for the rowid or an
                                    // expression, are skipped so only named table columns enter
                                    // the lists.
                                    if ((int) info.getLong(cidIndex) < 0) {
                                        continue;
                                    }
                                    int seq = (int) info.getLong(seqnoIndex);
                                    String columnName = info.getText(nameIndex);
                                    String columnNameStr = info.getLong(descIndex) > 0 ? "DESC" : "ASC";
                                    // Both maps share the seqno key, so after each is sorted the
                                    // i-th column name pairs with the i-th "ASC" or "DESC".
                                    indexColumnName.put(Integer.valueOf(seq), columnName);
                                    desc.put(Integer.valueOf(seq), columnNameStr);
                                }

                                Iterable<Map.Entry> sortedEntries = CollectionsKt.sortedWith(indexColumnName.entrySet(), new ComparatorFactory(0));
                                Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
                                for (Map.Entry entry : sortedEntries) {
                                    values.add((String) entry.getValue());
                                }
                                List indexLists = CollectionsKt.toList(values);
                                Iterable<Map.Entry> desc3 = CollectionsKt.sortedWith(desc.entrySet(), new ComparatorFactory(2));
                                Collection ts = new ArrayList(CollectionsKt.collectionSizeOrDefault(desc3, 10));
                                for (Map.Entry entry : desc3) {
                                    ts.add((String) entry.getValue());
                                }
                                List indexList4 = CollectionsKt.toList(ts);

                                indexRecord = new IndexInfo(st, isUnique, indexLists, indexList4);
                            }
                        } catch (Throwable e) {
                            CollectionUtils.closeFinally(info, e);
                            throw e;
                        }
                        CollectionUtils.closeFinally(info, null);

                        // an index that cannot be read leaves the whole index set unknown
                        if (indexRecord == null) {
                            allIndicesRead = false;
                            break;
                        }
                        indexKeys.add(indexRecord);
                    }

                    indices = allIndicesRead ? CollectionsKt.toSet(indexKeys) : null;
                } else {
                    indices = null;
                }
            } catch (Throwable e) {
                CollectionUtils.closeFinally(indexList, e);
                throw e;
            }
            CollectionUtils.closeFinally(indexList, null);
            return new TableInfo(name, columnMap, foreignKeys, indices);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Looks the name up as given, then wrapped in backticks, and returns the first non-negative
     * index or -1; the index code above relies on -1 to detect a missing column.
     */
    public static final int getColumnIndex(SqlStatement sqStmt, String name) {
        int columnIndex = ChangeCounter.findColumnIndex(sqStmt, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }

        // retry with the name quoted in backticks
        int altIndex = ChangeCounter.findColumnIndex(sqStmt, "`" + name + "`");
        if (altIndex >= 0) {
            return altIndex;
        }
        return -1;
    }

    /**
     * Maps a timestamp onto 0-based buckets of length B with an inclusive upper edge: with B =
     * 1000, 2500 gives ceil(2.5) - 1 = 2, 2000 gives 2 - 1 = 1, and 0 gives -1. B must be
     * positive.
     */
    public static final int getPageIndex(long timestamp) {
        return (int) Math.ceil((double) timestamp / BatteryEstimatesConfig.getBucketDurationMillis()) - 1;
    }

    public static final int toInt(boolean value) {
        if (value) {
            return 1;
        }
        return 0;
    }

    /**
     * Start of a window of W / B buckets ending with the bucket holding timestamp, where W is the
     * average-life window and the division drops the remainder. With B = 1000 and W = 5000,
     * timestamp 7500 lies in bucket 7, so the start is 1000 * (7 - 5 + 1) = 3000, covering buckets
     * 3 to 7. A zero bucket duration makes W / B throw ArithmeticException.
     */
    public static final long getPageStart(long timestamp) {
        long bucketDuration = BatteryEstimatesConfig.getBucketDurationMillis();
        return bucketDuration * (getPageIndex(timestamp) - (BatteryEstimatesConfig.getAverageLifeWindowMillis() / bucketDuration) + 1L);
    }

    /**
     * Any denominator not above zero, including negatives and NaN, yields 0 instead of an infinite
     * or sign-flipped ratio.
     */
    public static final float safeDivide(float numerator, float denominator) {
        if (denominator > 0.0F) {
            return numerator / denominator;
        }
        return 0.0F;
    }

    /**
     * Each label goes with the setter that fills its field: timestampMillis holds the Wi-Fi scan
     * flag, batteryLevel the Bluetooth scan flag and chargeLevel the screen-off timeout. With
     * title "before" and values 1, 0 and 30000, the text is a newline, a tab, then "before:
     * disable wi-fi scanning: 1, disable bt scanning: 0, screen timeout: 30000".
     */
    public static final String describeScanSettings(String title, BatteryLevelSample sample) {
        long wifi = sample.timestampMillis;
        long ble = sample.batteryLevel;
        long timeout = sample.chargeLevel;
        return "\n\t" + title + ": " + "disable wi-fi scanning: " + wifi + ", " + "disable bt scanning: " + ble + ", " + "screen timeout: " + timeout;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
