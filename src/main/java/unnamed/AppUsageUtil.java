/*
 * Static helpers for an app-usage pipeline: storing protobuf messages in SharedPreferences as
 * Base64 strings, packing lists of messages into framed byte buffers and reading them back,
 * turning raw values into model feature indexes and rows, combining futures, and logging
 * snapshots. serializeProtos and deserializeProtos share one frame layout per message: a 4-byte
 * big-endian size, the message bytes, then an 8-byte CRC32 of those bytes. The only shared state
 * is the lazily filled static caches read by isAppUid and getProcessName. Model code flows from
 * createModel to a random forest or neural network model, whose inputs come from
 * buildFeatureVector or buildFeatureMap, both built on usageFeatureRows.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.health.HealthStats;
import android.util.Base64;
import android.util.Log;

import dagger.internal.Provider;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import java.util.zip.CRC32;

public class AppUsageUtil {
	/**
	 * Cache for isAppUid(); null means the uid has not been checked yet.
	 */
	private static Boolean isAppUid;
	public static volatile long lastTimestamp;
	public static String lastPackage;
	public static Boolean appUidCache;
	public static boolean inferenceEnabled;
	/**
	 * Cache for getProcessName(); null means not yet read.
	 */
	private static String processName;

	public AppUsageUtil(Provider optionalSource) {
		// Rejects a null provider; otherwise the argument is not kept.
		if (optionalSource == null) throw new NullPointerException();
	}

	public static boolean removeSync(SharedPreferences sharedPreferences, String str) {
		// commit() writes synchronously and returns whether the write reached storage, so the
		// caller learns of failure.
		return sharedPreferences.edit().remove(str).commit();
	}

	public static boolean putProtoSync(SharedPreferences sharedPreferences, String str, ProtoLite message) {
		// One editor holds the put, so a single commit stores it.
		SharedPreferences.Editor edit = sharedPreferences.edit();
		putProtoInEditor(edit, str, message);
		return edit.commit();
	}

	/**
	 * Stages the value without committing, so a caller can group several edits and commit once.
	 */
	public static void putProtoInEditor(SharedPreferences.Editor editor, String str, ProtoLite message) {
		editor.putString(str, encodeProto(message));
	}

	public static void removeInEditor(SharedPreferences.Editor editor, String str) {
		editor.remove(str);
	}

	public static String getNamespacedName(String str, OptionalValue optionalValue) {
		// The suffix is appended with no separator, e.g. "prefs" with "_a" gives "prefs_a"; a null
		// or empty optional keeps the base name.
		return (optionalValue == null || !optionalValue.isPresent()) ? str : str.concat((String) optionalValue.get());
	}

	public static String encodeProto(ProtoLite message) {
		// Flags 3 are Base64.NO_PADDING | NO_WRAP, giving one unpadded line; decodeProto uses the
		// same flags, so the round trip matches.
		return Base64.encodeToString(message.toByteArray(), 3);
	}

	public static SharedPreferences getSharedPrefs(Context context, String str, OptionalValue optionalValue) {
		// Mode 0 is Context.MODE_PRIVATE; the file name gets the same suffix rule as
		// getNamespacedName.
		return context.getSharedPreferences(getNamespacedName(str, optionalValue), 0);
	}

	public static ProtoLite getProtoSync(SharedPreferences sharedPreferences, String str, ProtoParser parser) {
		// A missing key and undecodable data both yield null, so callers cannot tell them apart.
		String string = sharedPreferences.getString(str, null);
		if (string == null) {
			return null;
		}
		try {
			return decodeProto(string, parser);
		} catch (InvalidProtocolBufferException unused) {
			return null;
		}
	}

	public static ProtoLite decodeProto(String str, ProtoParser parser) throws InvalidProtocolBufferException {
		byte[] bytes;
		try {
			// Malformed Base64 throws IllegalArgumentException, which is converted to InvalidProtocolBufferException so
			// callers handle a single checked type.
			bytes = Base64.decode(str, 3);
		} catch (IllegalArgumentException e) {
			throw new InvalidProtocolBufferException("Unable to decode to byte array", new IOException(e));
		}
		// Parses with the empty extension registry, so extension fields are not recognised as
		// extensions.
		return (ProtoLite) parser.parseFrom(bytes, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
	}

	/**
	 * Two passes over the iterable: the first sizes the buffer, the second writes frames, so it
	 * must yield the same messages with the same sizes both times. Each frame costs its size plus
	 * 12 (4 for the prefix, 8 for the CRC); messages of 10 and 20 bytes need 22 + 32 = 54 bytes.
	 */
	public static ByteBuffer serializeProtos(Iterable iterable) {
		ByteBuffer byteBuffer;
		int i = 0;
		long j = 0;
		int i2 = 0;
		for (ProtoLite message : (Iterable<ProtoLite>) iterable) {
			j += (long) (message.getSerializedSize() + 12);
			i2++;
		}
		if (i2 == 0) {
			// No messages gives a zero-length buffer, not null.
			return ByteBuffer.allocate(0);
		}
		try {
			// A total that turns negative on the int cast makes allocate throw, which leads to the
			// size log and a null result.
			byteBuffer = ByteBuffer.allocate((int) j);
		} catch (IllegalArgumentException e) {
			String format;
			// Binary units: 2^30, 2^20 and 2^10. A total of 3145728 bytes prints as "3.00MB".
			if (j > 1073741824) {
				format = String.format(Locale.US, "%.2fGB", new Object[]{Double.valueOf(((double) j) / 1.073741824E9d)});
			} else if (j > 1048576) {
				format = String.format(Locale.US, "%.2fMB", new Object[]{Double.valueOf(((double) j) / 1048576.0d)});
			} else if (j > 1024) {
				format = String.format(Locale.US, "%.2fKB", new Object[]{Double.valueOf(((double) j) / 1024.0d)});
			} else {
				format = String.format(Locale.US, "%d Bytes", new Object[]{Long.valueOf(j)});
			}
			Log.e("ProtoLiteUtil", String.format("Too big to serialize, %s", new Object[]{format}), e);
			return null;
		}
		// The encoder writes straight into the backing array at i, just past this frame's size
		// prefix.
		byte[] array = byteBuffer.array();
		for (ProtoLite message : (Iterable<ProtoLite>) iterable) {
			int size = message.getSerializedSize();
			try {
				// ByteBuffer's default order is big-endian, which deserializeProtos' getInt
				// expects.
				byteBuffer.putInt(size);
				i += 4;
			} catch (BufferOverflowException e2) {
				logBufferUnderflow(e2);
				return null;
			}
			try {
				message.writeTo(new CodedOutputStream.ArrayEncoder(array, i, size));
			} catch (IOException e3) {
				Log.e("ProtoLiteUtil", "Exception while writing to buffer.", e3);
			}
			try {
				// i mirrors the buffer position, so this copies the freshly encoded bytes onto
				// themselves; its effect is to advance the position past them and to fail if they
				// do not fit.
				byteBuffer.put(array, i, size);
			} catch (BufferOverflowException e4) {
				logBufferUnderflow(e4);
				return null;
			}
			// For a first message of 10 bytes: prefix at 0..3, body at 4..13, CRC at 14..21, and i
			// becomes 22, matching the position for the next frame.
			int end = i + size;
			CRC32 crc32 = new CRC32();
			crc32.update(array, end - size, size);
			// CRC32 values fit in 32 bits, stored as a full 8-byte long.
			byteBuffer.putLong(crc32.getValue());
			i = end + 8;
		}
		((Buffer) byteBuffer).rewind();
		return byteBuffer;
	}

	private static void logBufferUnderflow(BufferOverflowException bufferOverflowException) {
		Log.e("ProtoLiteUtil", "Buffer underflow. A message may have an invalid serialized form or has been concurrently modified.", bufferOverflowException);
	}

	/**
	 * Needs an array-backed buffer because it reads array(). Returns null when a size cannot be
	 * read, a size is negative, or a message fails to parse, discarding earlier messages. A frame
	 * that overruns the limit or fails its CRC ends the read and returns the messages gathered so
	 * far.
	 */
	public static List deserializeProtos(ByteBuffer byteBuffer, Class cls, ProtoParser parser) {
		String typeName = cls.toString();
		int limit = byteBuffer.limit();
		// The capacity is only a guess, one slot per 1000 buffer bytes plus one.
		List arrayList = new ArrayList(byteBuffer.limit() / 1000 + 1);
		while (byteBuffer.position() < limit) {
			int i;
			try {
				i = byteBuffer.getInt();
			} catch (BufferUnderflowException e2) {
				Log.e("ProtoLiteUtil", String.format("Buffer underflow. May have given the wrong message type: %s", new Object[]{typeName}), e2);
				return null;
			}
			if (i < 0) {
				Log.e("ProtoLiteUtil", String.format("Invalid message size: %d. May have given the wrong message type: %s", new Object[]{Integer.valueOf(i), typeName}));
				return null;
			}
			// The frame must hold the body plus its 8-byte CRC. With limit 22, position 4 and size
			// 10, 4 + 10 + 8 = 22 is not past the limit, so it is read.
			if (limit < byteBuffer.position() + i + 8) {
				Log.e("ProtoLiteUtil", String.format("Invalid message size: %d (buffer end is %d)", new Object[]{Integer.valueOf(i), Integer.valueOf(limit)}));
				return arrayList;
			}
			// The absolute getLong leaves the position at the message start, so the CRC and the
			// parse below read from the same offset.
			long expected = byteBuffer.getLong(byteBuffer.position() + i);
			byte[] array = byteBuffer.array();
			// arrayOffset is added because the buffer's position is relative to its own start,
			// which may sit inside a larger backing array.
			int offset = byteBuffer.arrayOffset() + byteBuffer.position();
			CRC32 crc32 = new CRC32();
			crc32.update(array, offset, i);
			long computed = crc32.getValue();
			if (computed != expected) {
				Log.e("ProtoLiteUtil", String.format("Corrupt protobuf data, expected CRC: %d computed CRC: %d", new Object[]{Long.valueOf(expected), Long.valueOf(computed)}));
				return arrayList;
			}
			byte[] array2 = byteBuffer.array();
			int offset2 = byteBuffer.arrayOffset() + byteBuffer.position();
			Object message;
			try {
				// lets the catch below compile; the parser throws InvalidProtocolBufferException without declaring it
				if (false) {
					throw (InvalidProtocolBufferException) null;
				}
				// parsePartialFrom does not check that required fields are set, so a message
				// missing them still parses.
				message = parser.parsePartialFrom(array2, offset2, i, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
			} catch (InvalidProtocolBufferException e) {
				Log.e("ProtoLiteUtil", "Cannot deserialize message of type ".concat(cls.toString()), e);
				message = null;
			}
			if (message == null) {
				return null;
			}
			// The position then skips the body and its CRC to the next frame's size prefix.
			arrayList.add(message);
			((Buffer) byteBuffer).position(byteBuffer.position() + i + 8);
		}
		return arrayList;
	}

	public static File getGarbageFile(Context context, OptionalValue flagSuffix) {
		// Lives in the app's private files directory; a present suffix is appended as in
		// getProtoFileName, minus the extension.
		String str = "gms_icing_mdd_garbage_file";
		if (flagSuffix != null && flagSuffix.isPresent()) {
			str = str.concat((String) flagSuffix.get());
		}
		return new File(context.getFilesDir(), str);
	}

	public static long getMeasurementOrZero(HealthStats stats, int key) {
		// A null stats object or an absent key both read as 0.
		if (stats == null || !stats.hasMeasurement(key)) {
			return 0;
		}
		return stats.getMeasurement(key);
	}

	/**
	 * Reads big-endian 8-byte longs; 16 bytes give two values. Null or empty input gives ImmutableList.EMPTY. A
	 * length that isn't a multiple of 8 makes the last getLong throw BufferUnderflowException.
	 */
	public static ImmutableList decodeLongList(byte[] bArr) {
		if (bArr != null) {
			int length = bArr.length;
			if (length != 0) {
				ByteBuffer wrap = ByteBuffer.wrap(bArr);
				// length >> 3 is length / 8, e.g. 16 bytes expect two values.
				ImmutableListBuilder builder = ImmutableList.builderWithExpectedSize(length >> 3);
				while (wrap.hasRemaining()) {
					builder.add(Long.valueOf(wrap.getLong()));
				}
				return builder.build();
			}
		}
		int d = ImmutableList.FLAGS;
		return ImmutableList.EMPTY;
	}

	public static double booleanToDouble(boolean z) {
		return z ? 1.0d : 0.0d;
	}

	/**
	 * Maps a charging type value to its one-hot index.
	 */
	public static int mapBucketToIndex(int chargingType)
	{
		// The accepted values are the single bits 1, 2, 4 and 8, e.g. 8 gives 2. Zero, a value
		// with several bits set such as 3, or any other value gives 0.
		switch ((chargingType)) {
			case 1:
				return 1;
			case 2:
				return 3;
			case 4:
				return 4;
			case 8:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Maps state value to categorical index.
	 */
	public static int mapStateToIndex(int state)
	{
		// 0 and 1 keep their value; any other value, negatives included, gives 2.
		switch ((state)) {
			case 0:
				return 0;
			case 1:
				return 1;
			default:
				return 2;
		}
	}

	/**
	 * Returns a vector of length i2 with a 1 at index i, e.g. (2, 4) gives [0, 0, 1, 0]. An index
	 * outside 0..i2-1 gives all zeros; a negative i2 throws NegativeArraySizeException.
	 */
	public static float[] oneHotEncode(int i, int i2) {
		float[] encoded = new float[i2];
		if (i >= 0 && i < i2) {
			encoded[i] = 1.0F;
		}
		return encoded;
	}

	static float[] toFloatArray(List list) {
		int size = list.size();
		float[] fArr = new float[size];
		for (int i = 0; i < size; i++) {
			// Each element must be a non-null Float: null fails on unboxing, another type fails
			// the cast.
			fArr[i] = (Float) list.get(i);
		}
		return fArr;
	}

	static float[] booleanToFloatArray(boolean z) {
		return new float[]{z ? 1.0F : 0.0F};
	}

	public static boolean isAppUid() {
		// The uid is checked once per process, then the cached answer is returned.
		if (isAppUid == null) {
			isAppUid = Boolean.valueOf(android.os.Process.isApplicationUid(android.os.Process.myUid()));
		}
		return isAppUid.booleanValue();
	}

	public static String getProcessName() {
		if (processName != null) {
			return processName;
		}
		// Application.getProcessName needs API 28; a null result is not cached, so a later call
		// reads it again.
		processName = Application.getProcessName();
		return processName;
	}

	public static int mapNetworkType(int networkType) {
		// 1 is handed to eyy.b(); every other value is shifted down by 2, so 5 gives 3 and 0 gives
		// -2.
		return networkType == 1 ? eyy.b() : networkType - 2;
	}

	public static String getProtoFileName(String str, OptionalValue optionalValue) {
		if (optionalValue != null && optionalValue.isPresent()) {
			str = str.concat((String) optionalValue.get());
		}
		// "cfg" with suffix "_x" gives "cfg_x.pb"; without a suffix, "cfg.pb".
		return str.concat(".pb");
	}

	public static String getFileTypeName(int fileType) {
		// 1 gives "public" and 2 gives "private"; any other value, including 0, gives "public_3p".
		switch (fileType - 1) {
			case 0:
				return "public";
			case 1:
				return "private";
			default:
				return "public_3p";
		}
	}

	public static Uri stripLastSegment(Uri uri) {
		String str = uri.toString();
		// Drops everything from the last underscore on, undoing joinWithUnderscore: "a_b_c" gives
		// "a_b". With no underscore, lastIndexOf is -1 and substring throws
		// StringIndexOutOfBoundsException.
		return Uri.parse(str.substring(0, str.lastIndexOf("_")));
	}

	public static String joinWithUnderscore(String baseName, String segment) {
		return baseName + "_" + segment;
	}

	public static ResultCombiner combine(Iterable iterable) {
		return FutureUtils.whenAllComplete(iterable);
	}

	@SafeVarargs
	public static ResultCombiner combine(ListenableFuture... futureResultArr) {
		return FutureUtils.whenAllComplete(futureResultArr);
	}

	public static ResultCombiner combineSucceeding(Iterable iterable) {
		return FutureUtils.whenAllSucceed(iterable);
	}

	@SafeVarargs
	public static ResultCombiner combineSucceeding(ListenableFuture... futureResultArr) {
		return FutureUtils.whenAllSucceed(futureResultArr);
	}

	/**
	 * Truncates a millisecond timestamp to whole seconds.
	 */
	public static long roundToSecond(long timestampMillis) {
		// Integer division truncates toward zero: 1999 gives 1000, -1500 gives -1000.
		return (timestampMillis / 1000) * 1000;
	}

	/**
	 * Returns true only when this call stored the value into an empty slot. The loop retries while
	 * the slot still reads null and gives up once any thread has put a non-null value there.
	 */
	public static boolean casIfNull(AtomicReferenceArray array, int index, Object value) {
		do {
			if (array.compareAndSet(index, null, value)) {
				return true;
			}
		} while (array.get(index) == null);
		return false;
	}

	public static int mapEnumToIndex(int i) {
		// 0 moves to 6, 1 to 5 keep their value, and any other value gives 0.
		switch (i) {
			case 0:
				return 6;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			default:
				return 0;
		}
	}

	public static void logAsync(Level level, Executor executor, String str, Object... objArr) {
		logAsync(level, executor, null, str, objArr);
	}

	public static TimeRangeProto offsetTimeRange(TimeRangeProto timeRangeProto, long j) {
		// Works on a builder copy, so the passed proto is left as is.
		MessageBuilder builder = (MessageBuilder) timeRangeProto.a(5, null);
		builder.o(timeRangeProto);
		GeneratedMessageLite instance = builder.b;
		// For each mask 2, 4 and 8 set in b, the matching field (d, e, f) is reduced by j; fields
		// whose mask is clear stay unset. With d = 5000 and j = 1000, d becomes 4000; a negative j
		// moves values forward.
		if ((((TimeRangeProto) instance).b & 2) != 0) {
			long j2 = ((TimeRangeProto) instance).d - j;
			if (!builder.b.G()) {
				builder.m();
			}
			TimeRangeProto timeRangeProto2 = (TimeRangeProto) builder.b;
			timeRangeProto2.b |= 2;
			timeRangeProto2.d = j2;
		}
		instance = builder.b;
		if ((((TimeRangeProto) instance).b & 4) != 0) {
			long j3 = ((TimeRangeProto) instance).e - j;
			if (!builder.b.G()) {
				builder.m();
			}
			TimeRangeProto timeRangeProto3 = (TimeRangeProto) builder.b;
			timeRangeProto3.b |= 4;
			timeRangeProto3.e = j3;
		}
		instance = builder.b;
		if ((((TimeRangeProto) instance).b & 8) != 0) {
			long j4 = ((TimeRangeProto) instance).f - j;
			if (!builder.b.G()) {
				builder.m();
			}
			TimeRangeProto timeRangeProto4 = (TimeRangeProto) builder.b;
			timeRangeProto4.b |= 8;
			timeRangeProto4.f = j4;
		}
		return (TimeRangeProto) builder.j();
	}

	public static Map getStatsOrEmpty(HealthStats stats, int key) {
		// A null stats object or an absent key gives the immutable empty map.
		if (stats == null || !stats.hasStats(key)) {
			return Collections.EMPTY_MAP;
		}
		return stats.getStats(key);
	}

	public static int mapVersionCode(int i) {
		// 0 gives 1; 950..952 and 1001..1005 each give the next value; all others, including 953
		// and 1006, give 0.
		switch (i) {
			case 0:
				return 1;
			case 950:
				return 951;
			case 951:
				return 952;
			case 952:
				return 953;
			case 1001:
				return 1002;
			case 1002:
				return 1003;
			case 1003:
				return 1004;
			case 1004:
				return 1005;
			case 1005:
				return 1006;
			default:
				return 0;
		}
	}

	public static SharedPreferences getStickyAccountPrefs(Context context) {
		// Private mode under a fixed name, with no suffix, unlike getSharedPrefs.
		return context.getSharedPreferences("PhenotypeStickyAccount", 0);
	}

	public AppUsageUtil(byte[] buffer) {
		this();
	}

	private AppUsageUtil() {
	}

	public AppUsageUtil(int i) {
	}

	/**
	 * Generic erasure turns the cast into a no-op, so a checked exception escapes undeclared; the
	 * return type lets callers write "throw sneakyThrow(e)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Type converter of app_usage_stats_cache.launchTimestamps, the reverse of
	 * AppUsageStatsCacheInserter: 8 bytes per timestamp. A NULL blob reads as an empty list.
	 */
	public static ImmutableList bytesToLongList(byte[] bytes) {
		if (bytes == null) {
			return ImmutableList.of();
		}
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		// Dividing by 8 rounds down, so trailing bytes are ignored: 20 bytes give two values and
		// the last 4 bytes are dropped, unlike decodeLongList, which throws.
		Long[] values = new Long[bytes.length / 8];
		for (int i = 0; i < values.length; i++) {
			values[i] = buffer.getLong();
		}
		return ImmutableList.copyOf(values);
	}

	/**
	 * A negative duration gives -1. Otherwise the label runs from 0 to 3, comparing against
	 * AppUsageConfig.TWELVE_HOURS_MILLIS, DAY_MILLIS and TWO_DAYS_MILLIS in that order, so those
	 * limits must ascend for every label to be
	 * reachable.
	 */
	public static int getTimeBucketLabel(long j) {
		if (j < 0) {
			return -1;
		}
		if (j < AppUsageConfig.TWELVE_HOURS_MILLIS) {
			return 0;
		}
		if (j < AppUsageConfig.DAY_MILLIS) {
			return 1;
		}
		if (j < AppUsageConfig.TWO_DAYS_MILLIS) {
			return 2;
		}
		return 3;
	}

	public static ImmutableList getTrainingLabels(int batchSize, List timestamps0, List timestamps1) {
		int size = timestamps0.size();
		int i = 0;
		// Both lists must have exactly batchSize entries, else the check rejects the call before
		// any label is built.
		Checks.checkArgument(size == batchSize && timestamps1.size() == batchSize, "getTrainingLabelAsIndex(): Expect batchSize of " + batchSize + " but given lists with length of " + timestamps0.size() + " and " + timestamps1.size());
		ImmutableListBuilder builder = new ImmutableListBuilder();
		while (i < batchSize) {
			// Each label buckets the gap timestamps1[i] - timestamps0[i]; a second timestamp
			// earlier than the first gives -1, and a null entry fails on unboxing.
			builder.add(Integer.valueOf(getTimeBucketLabel((Long) timestamps1.get(i) - (Long) timestamps0.get(i))));
			i++;
		}
		return builder.build();
	}

	public static long getUsageProportion(String packageName, Map usageStats, long windowDuration, long topDuration) {
		AppUsageStats appUsageStats = (AppUsageStats) usageStats.get(packageName);
		// An unknown package gives 0; otherwise the result comes from findLaunchTimestamp with
		// both durations.
		return appUsageStats == null ? 0 : appUsageStats.findLaunchTimestamp(windowDuration, topDuration);
	}

	/**
	 * The model that on-device training uses, as the config selects it.
	 */
	public static AppUsageModel createModel(Context context, AppUsageConfig config) {
		return createHybridModel(context, config);
	}

	/**
	 * getOnDeviceTrainingModelAlgorithm() == 2 selects the random forest model, built with the
	 * tree count of getOnDeviceTrainingNumTrees(); every other value selects the neural network model.
	 */
	public static AppUsageModel createHybridModel(Context context, AppUsageConfig evaluationConfig) {
		if (evaluationConfig.getOnDeviceTrainingModelAlgorithm() == 2) {
			// getOnDeviceTrainingNumTrees must hold a value when this branch runs, since it is
			// read with get().
			return new PersonalizedHybridRandomForestModel(context, (Integer) evaluationConfig.getOnDeviceTrainingNumTrees().get());
		}
		return new PersonalizedHybridNeuralNetworkModel(context);
	}

	/**
	 * The random forest's DataFrame of the records: one column of Doubles per feature of
	 * usageFeatureRows, one value per record.
	 */
	public static ClientWrapper buildFeatureVector(List records) {
		float[][] rows = usageFeatureRows(records);
		ImmutableListBuilder columns = new ImmutableListBuilder();
		// Transposes rows into columns; the rows.length guard means no records give an empty
		// column list. Three records of six features give six columns of three values.
		for (int feature = 0; rows.length > 0 && feature < rows[0].length; feature++) {
			ImmutableListBuilder column = new ImmutableListBuilder();
			for (float[] row : rows) {
				column.add(Double.valueOf(row[feature]));
			}
			columns.add(column.build());
		}
		return new ClientWrapper(columns.build());
	}

	/** The neural network's inputs: the rows of usageFeatureRows under "features". */
	public static android.util.ArrayMap buildFeatureMap(List records) {
		// Capacity 2 is only a sizing hint; the map holds one entry.
		android.util.ArrayMap inputs = new android.util.ArrayMap(2);
		inputs.put("features", usageFeatureRows(records));
		return inputs;
	}

	/**
	 * One row per AppUsageRecord: average usage, foreground ratio, the hour of day and day of week of
	 * its timestamp, then its hourly and daily histograms, each as wide as the widest of the records
	 * (missing entries are 0).
	 */
	static float[][] usageFeatureRows(List records) {
		// The widths are the largest histogram sizes across all records, so every row has the same
		// length. Hourly sizes 3 and 1 with daily sizes 2 and 0 give rows of 4 + 3 + 2 = 9; the
		// second record's unfilled hourly slots and its daily slots 7..8 stay 0.
		int hourlyWidth = 0;
		int dailyWidth = 0;
		for (AppUsageRecord record : (List<AppUsageRecord>) records) {
			hourlyWidth = Math.max(hourlyWidth, record.hourlyHistogram.size());
			dailyWidth = Math.max(dailyWidth, record.dailyHistogram.size());
		}
		float[][] rows = new float[records.size()][4 + hourlyWidth + dailyWidth];
		for (int i = 0; i < rows.length; i++) {
			AppUsageRecord record = (AppUsageRecord) records.get(i);
			float[] row = rows[i];
			row[0] = record.averageUsage;
			row[1] = record.foregroundRatio;
			row[2] = AppUsageFeatureUtils.hourOfDay(record.timestamp);
			row[3] = AppUsageFeatureUtils.dayOfWeek(record.timestamp);
			for (int j = 0; j < record.hourlyHistogram.size(); j++) {
				// Histogram entries must be Numbers; a null entry or other type fails here.
				row[4 + j] = ((Number) record.hourlyHistogram.get(j)).floatValue();
			}
			for (int j = 0; j < record.dailyHistogram.size(); j++) {
				row[4 + hourlyWidth + j] = ((Number) record.dailyHistogram.get(j)).floatValue();
			}
		}
		return rows;
	}

	public static boolean waitForOneSecond(ClearcutLogger logger) {
		return logger.flush(TimeUnit.SECONDS);
	}

	/**
	 * Logs the snapshot to Clearcut under the event code, only when the logBucketsToClearcut flag
	 * is on and the user opted in (as InferenceConfig.isEnabled); debugLogging asks for debug
	 * logging of the event.
	 */
	public static void logAppUsageSnapshot(AppUsageSnapshot snapshot, int eventCode, Context context,
			ClearcutLogger logger, OptInController optIn, AppUsageConfig config, boolean debugLogging,
			PackageManager packageManager) {
		// The opt-in check runs only when the flag is on; a null flag value fails on unboxing.
		if ((Boolean) config.logBucketsToClearcut.get() && optIn.isOptedIn()) {
			LogEventBuilder event = logger.newEvent(snapshot.toByteArray());
			event.setEventCode(eventCode);
			if (debugLogging) {
				event.enableDebugLogging();
			}
			event.log();
		}
	}
}
