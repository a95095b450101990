/*
 * Static helpers turn file-download records, app-usage snapshots and battery-health readings into
 * protocol-buffer messages, pipe-separated key strings, storage URIs and model input tables. Two
 * predict methods turn model output into per-package probability messages. A file key round-trips
 * through serializeFileKey and deserializeFileKey only when both calls get the same ordinal from
 * Futures.h(context, fileStore), since that ordinal picks a two-, four- or five-part layout.
 * Message fields are written on builder.b after the builder's G check and m call, mostly with a
 * bit set in b or c. Health statistics go from createHealthStatsSnapshot, which stores only
 * nonzero measurements and non-null timers, to diffHealthStats, which keeps only nonzero deltas
 * and returns null when isEmptyHealthStats finds nothing positive.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.health.HealthStats;
import android.os.health.TimerStat;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Base64;
import android.util.Log;
import com.google.android.libraries.smartbattery.appusage.library.InferAppBucketsJob;
import dagger.internal.Provider;
import java.util.stream.Collector;
import java.util.stream.Stream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.BiFunction;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import android.util.ArrayMap;

// Unreached part of the R8-merged class AppUsageUtil: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class AppUsageUtilRest {
  /**
   * Every member here is static and no static field is declared, so calls need no set order;
   * results only chain by value, as when toGroupKey's GroupKey is the argument serializeFileKey
   * takes, or when createGroupValidator calls createCacheEntry and createTaskForEntry to build its
   * own arguments.
   */
  static final class AppUsageUtil {

	/**
	 * Splits str on '|' and fills a fresh GroupKey in the layout picked by the ordinal. Ordinal 1
	 * expects five parts, ordinal 2 expects two, and any other ordinal four. A wrong part count
	 * throws KeyDeserializationException naming str. Number-format errors, the
	 * NullPointerException from a zero code and every other Throwable go through the outer catch
	 * to sneakyThrow, whose result is thrown, so the method declares no checked exception. The
	 * layouts match those written by serializeFileKey, serializeFileKeyWithInline and
	 * serializeFileKeyShort, so a change to one side needs the same change on the other.
	 */
	public static GroupKey deserializeFileKey(String str, Context context, FileStore fileStore) {
		// KeyDeserializationException is thrown here without being declared
		try {
			// The splitter keeps empty parts, so "a||b" yields three parts and an empty str yields
			// one empty part. Empty parts count toward the size checks below and then reach
			// Long.parseLong or Integer.parseInt, which throw on them.
			List f = Splitter.on("|").splitToList(str);
			MessageBuilder builder;
			// The same ordinal must be seen here as when the string was written. Ordinal 0 is
			// written with four parts and read by the default branch, ordinal 1 is written and
			// read with five parts, and ordinal 2 with two.
			switch (Futures.h(context, fileStore).ordinal()) {
				case 1: {
					// Example: "u|10|s|2|" splits into five parts, the last one empty, so it
					// passes this check and the transforms step below is skipped.
					if (f.size() != 5) {
						throw new KeyDeserializationException("Bad-format serializedFileKey = ".concat(String.valueOf(str)));
					}
					builder = GroupKey.a.o();
					String url = (String) f.get(0);
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey = (GroupKey) builder.b;
					// throw null raises a NullPointerException, which the outer catch hands to
					// sneakyThrow like any other failure.
					if (url == null) {
						throw null;
					}
					groupKey.b |= 1;
					groupKey.c = url;
					// The size is parsed as a long, matching how it is stored, so a size above
					// Integer.MAX_VALUE is read back.
					long size = Long.parseLong((String) f.get(1));
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey2 = (GroupKey) builder.b;
					groupKey2.b |= 2;
					groupKey2.d = size;
					String checksum = (String) f.get(2);
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey3 = (GroupKey) builder.b;
					if (checksum == null) {
						throw null;
					}
					groupKey3.b |= 4;
					groupKey3.e = checksum;
					// The fourth part is parsed as an int and passed to SchemaUtil.x. A zero
					// result throws; any other value is stored minus one. Example: if x returns 3,
					// f becomes 2. serializeFileKey writes SchemaUtil.x(f) minus one, so the
					// written number and the stored f are related through x on both sides.
					int x = SchemaUtil.x(Integer.parseInt((String) f.get(3)));
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey4 = (GroupKey) builder.b;
					if (x == 0) {
						throw null;
					}
					groupKey4.f = x - 1;
					groupKey4.b |= 8;
					// An empty fifth part, which serializeFileKeyWithInline writes when bit 16 is
					// clear, leaves g and bit 16 unset. Only a non-empty part is decoded.
					if (f.get(4) != null && !((String) f.get(4)).isEmpty()) {
						try {
							// The parser comes from DownloadTransforms.a.a(7, null). A decode
							// failure becomes KeyDeserializationException carrying the full input
							// string and the cause, and the outer catch then passes it to
							// sneakyThrow as well.
							DownloadTransforms transforms = (DownloadTransforms) decodeProto((String) f.get(4), (ProtoParser) DownloadTransforms.a.a(7, null));
							if (!builder.b.G()) {
								builder.m();
							}
							GroupKey groupKey5 = (GroupKey) builder.b;
							if (transforms == null) {
								throw null;
							}
							groupKey5.g = transforms;
							groupKey5.b |= 16;
						} catch (InvalidProtocolBufferException e) {
							throw new KeyDeserializationException("Failed to deserialize key:".concat(String.valueOf(str)), e);
						}
					}
					break;
				}
				// The two-part layout fills only e and f. c, d and g stay unset, so a key read
				// back this way is not equal to the key that was written if those fields were set.
				// Example: "s|2" gives e = "s" and f = SchemaUtil.x(2) - 1.
				case 2: {
					if (f.size() != 2) {
						throw new KeyDeserializationException("Bad-format serializedFileKey = s".concat(String.valueOf(str)));
					}
					builder = GroupKey.a.o();
					String checksum = (String) f.get(0);
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey6 = (GroupKey) builder.b;
					if (checksum == null) {
						throw null;
					}
					groupKey6.b |= 4;
					groupKey6.e = checksum;
					int x2 = SchemaUtil.x(Integer.parseInt((String) f.get(1)));
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey7 = (GroupKey) builder.b;
					if (x2 == 0) {
						throw null;
					}
					groupKey7.f = x2 - 1;
					groupKey7.b |= 8;
					break;
				}
				// Besides ordinal 0 this branch takes every ordinal other than 1 and 2, although
				// serializeFileKey throws for those. The four-part layout has no transforms, so a
				// key holding g loses it here.
				default: {
					if (f.size() != 4) {
						throw new KeyDeserializationException("Bad-format serializedFileKey = ".concat(String.valueOf(str)));
					}
					builder = GroupKey.a.o();
					String url = (String) f.get(0);
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey8 = (GroupKey) builder.b;
					if (url == null) {
						throw null;
					}
					groupKey8.b |= 1;
					groupKey8.c = url;
					// Parsed as a long, as in the five-part branch, so a value above
					// Integer.MAX_VALUE reads back.
					long size = Long.parseLong((String) f.get(1));
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey9 = (GroupKey) builder.b;
					groupKey9.b |= 2;
					groupKey9.d = size;
					String checksum = (String) f.get(2);
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey10 = (GroupKey) builder.b;
					if (checksum == null) {
						throw null;
					}
					groupKey10.b |= 4;
					groupKey10.e = checksum;
					int x3 = SchemaUtil.x(Integer.parseInt((String) f.get(3)));
					if (!builder.b.G()) {
						builder.m();
					}
					GroupKey groupKey11 = (GroupKey) builder.b;
					if (x3 == 0) {
						throw null;
					}
					groupKey11.f = x3 - 1;
					groupKey11.b |= 8;
					break;
				}
			}
			// Reached only after one branch has set builder; each branch either assigns it or
			// throws first.
			return (GroupKey) builder.j();
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * Chooses the string layout from the same ordinal deserializeFileKey reads. Example for
	 * ordinal 0: c "u", d 10, e "s" and SchemaUtil.x(f) = 3 give "u|10|s|2". The layouts rely on c
	 * and e holding no '|', since the reader splits on it and checks the part count.
	 */
	public static String serializeFileKey(GroupKey groupKey, Context context, FileStore fileStore) {
		switch (Futures.h(context, fileStore).ordinal()) {
			case 0:
				StringBuilder append = new StringBuilder(groupKey.c).append("|").append(groupKey.d).append("|").append(groupKey.e).append("|");
				int x = SchemaUtil.x(groupKey.f);
				// A zero from SchemaUtil.x is treated as 1, so the number written is 0 rather than
				// -1. The two other writers below do the same.
				if (x == 0) {
					x = 1;
				}
				return append.append(x - 1).toString();
			case 1:
				return serializeFileKeyWithInline(groupKey);
			case 2:
				return serializeFileKeyShort(groupKey);
			// Ordinals above 2 have no layout on the writing side and throw a RuntimeException
			// with no message or cause.
			default:
				throw new RuntimeException(null, null);
		}
	}

	/**
	 * Writes the five-part layout that deserializeFileKey reads for ordinal 1. When bit 16 of b is
	 * clear, the fifth part is left empty but its separator is still written, so the string always
	 * has exactly five parts. Example: "u|10|s|2|" when there are no transforms.
	 */
	public static String serializeFileKeyWithInline(GroupKey groupKey) {
		String encodeProto;
		int x;
		StringBuilder append = new StringBuilder(groupKey.c).append("|").append(groupKey.d).append("|").append(groupKey.e).append("|");
		x = SchemaUtil.x(groupKey.f);
		if (x == 0) {
			x = 1;
		}
		append = append.append(x - 1).append("|");
		if ((groupKey.b & 16) != 0) {
			DownloadTransforms transforms = groupKey.g;
			// A null g with bit 16 set falls back to the default DownloadTransforms instance
			// before encodeProto is called.
			if (transforms == null) {
				transforms = DownloadTransforms.a;
			}
			encodeProto = encodeProto(transforms);
		} else {
			encodeProto = "";
		}
		return append.append(encodeProto).toString();
	}

	/**
	 * Writes only e and the code number, for example "s|2". deserializeFileKey's ordinal-2 branch
	 * reads this back into e and f only.
	 */
	public static String serializeFileKeyShort(GroupKey groupKey) {
		int x;
		StringBuilder append = new StringBuilder(groupKey.e).append("|");
		x = SchemaUtil.x(groupKey.f);
		if (x == 0) {
			x = 1;
		}
		return append.append(x - 1).toString();
	}

	/**
	 * Parses the bytes from fileGroup.i() as an IcingDocument with the empty extension registry
	 * and checks that the result is initialized. It then rebuilds the document so that its f list
	 * holds one converted entry per element of fileGroup.o, in the same order. Each entry is made
	 * by GroupFileConverter, which is given the parsed document and the mode value 2.
	 */
	public static IcingDocument toIcingDocument(FileGroup fileGroup) {
		byte[] bytes = fileGroup.i();
		int length = bytes.length;
		ExtensionRegistryLite registry = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
		GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(IcingDocument.a, bytes, 0, length, registry);
		// The parsed message is checked before use, so a parse that leaves the message
		// uninitialized stops the conversion here.
		GeneratedMessageLite.checkMessageInitialized(parsed);
		GeneratedMessageLite document = (IcingDocument) parsed;
		Stream stream = fileGroup.o.stream().map(new GroupFileConverter(document, 2));
		int d = ImmutableList.FLAGS;
		// The files are collected before the builder is made, so every conversion sees the parsed
		// document, not the rebuilt one.
		ImmutableList files = (ImmutableList) stream.collect(ListCollectors.TO_IMMUTABLE_LIST);
		MessageBuilder builder = (MessageBuilder) document.a(5, null);
		builder.o(document);
		if (!builder.b.G()) {
			builder.m();
		}
		((IcingDocument) builder.b).f = ProtobufArrayList.emptyList();
		// f is first set to an empty list, so whatever list the parsed document held is dropped
		// before the converted files are handed to eww.d with instance.f.
		if (!builder.b.G()) {
			builder.m();
		}
		IcingDocument instance = (IcingDocument) builder.b;
		instance.b();
		eww.d(files, instance.f);
		return (IcingDocument) builder.j();
	}

	/**
	 * Built the same way as createGroupsStore except for the base name and the EventLoggerHook
	 * mode, 0 here and 1 there. The base name goes through getNamespacedName with flagSuffix, so
	 * the two stores keep separate names under the same suffix.
	 */
	public static CacheHolder createSharedFilesStore(Context context, eqw chimeraPhenotypeFlag, EventLogger mddClientEventLogger, ContextSupplier clientContextSupplier, OptionalValue flagSuffix) {
		ClientBuilder builder = CacheHolder.a(context, chimeraPhenotypeFlag);
		builder.c = getNamespacedName("gms_icing_mdd_shared_files", flagSuffix);
		builder.b();
		builder.d = new ContextSupplierWrapper(clientContextSupplier, 4);
		builder.c(new EventLoggerHook(mddClientEventLogger, 0));
		return builder.a();
	}

	/**
	 * Counterpart of createSharedFilesStore with the groups base name and hook mode 1; the builder
	 * steps run in the same order, with b() called after the name is set and before the supplier
	 * and hook are added.
	 */
	public static CacheHolder createGroupsStore(Context context, eqw chimeraPhenotypeFlag, EventLogger mddClientEventLogger, ContextSupplier clientContextSupplier, OptionalValue flagSuffix) {
		ClientBuilder builder = CacheHolder.a(context, chimeraPhenotypeFlag);
		builder.c = getNamespacedName("gms_icing_mdd_groups", flagSuffix);
		builder.b();
		builder.d = new ContextSupplierWrapper(clientContextSupplier, 4);
		builder.c(new EventLoggerHook(mddClientEventLogger, 1));
		return builder.a();
	}

	/**
	 * A NullPointerException or InvalidProtocolBufferException from decodeProto becomes a checked
	 * GroupKeyException whose message includes str. Other runtime exceptions pass through
	 * unchanged.
	 */
	public static FileKeyProto parseFileKeyProto(String str) throws GroupKeyException {
		try {
			return (FileKeyProto) decodeProto(str, (ProtoParser) FileKeyProto.a.a(7, null));
		} catch (NullPointerException | InvalidProtocolBufferException e) {
			throw new GroupKeyException("Failed to deserialize key:".concat(String.valueOf(str)), e);
		}
	}

	public static String encodeBase64(FileKeyProto fileKeyProto) {
		return Base64.encodeToString(fileKeyProto.i(), 3);
	}

	/**
	 * l is read as seconds. Zero maps to Long.MAX_VALUE, which compares after any real time in
	 * milliseconds. Example: l = 60 gives 60000. TimeUnit conversion saturates, so a huge l also
	 * gives Long.MAX_VALUE rather than wrapping around.
	 */
	public static long getExpirationMillis(FileGroup fileGroup) {
		return fileGroup.l == 0 ? Long.MAX_VALUE : TimeUnit.SECONDS.toMillis(fileGroup.l);
	}

	/**
	 * With an empty p, only the text after the last '/' of d is appended. For example, d
	 * "a/b/c.txt" appends "c.txt", and a d with no '/' is appended whole, because lastIndexOf
	 * returns -1 and the substring starts at 0. Otherwise p is split on '/' with limit -1, so
	 * trailing empty parts are kept by the split, and the isEmpty check drops them. As a result
	 * "x//y/" appends only "x" and "y".
	 */
	public static Uri appendFilePathSegments(Uri uri, FileKey fileKey) {
		Uri.Builder buildUpon = uri.buildUpon();
		if (fileKey.p.isEmpty()) {
			String str = fileKey.d;
			buildUpon.appendPath(str.substring(str.lastIndexOf("/") + 1));
		} else {
			for (String str2 : fileKey.p.split("/", -1)) {
				if (!str2.isEmpty()) {
					buildUpon.appendPath(str2);
				}
			}
		}
		return buildUpon.build();
	}

	/**
	 * The last path segment is w when it is non-empty, else d. The type folder name comes from
	 * getFileTypeName, which gets SchemaUtil.x(j) with zero turned into 1, not minus one as in the
	 * key strings. The result is getLinksUri(...)/<type name>/<name>.
	 */
	public static Uri getFileUri(Context context, OptionalValue flagSuffix, FileGroup fileGroup) {
		String str = !fileGroup.w.isEmpty() ? fileGroup.w : fileGroup.d;
		int x = SchemaUtil.x(fileGroup.j);
		if (x == 0) {
			x = 1;
		}
		return getLinksUri(context, flagSuffix).buildUpon().appendPath(getFileTypeName(x)).build().buildUpon().appendPath(str).build();
	}

	/**
	 * Rebuilds the group's timestamp message, starting from the default instance when c is null,
	 * with c set to j and bit 1 of b set. It then rebuilds the group with that message placed in c
	 * and bit 1 of b set. The other fields come along through the builders' o calls.
	 */
	public static FileGroup setGroupTimestamp(FileGroup fileGroup, long j) {
		GeneratedMessageLite timestamp = fileGroup.c;
		if (timestamp == null) {
			timestamp = FileGroupTimestamp.a;
		}
		MessageBuilder builder = (MessageBuilder) timestamp.a(5, null);
		builder.o(timestamp);
		if (!builder.b.G()) {
			builder.m();
		}
		FileGroupTimestamp fileGroupTimestamp2 = (FileGroupTimestamp) builder.b;
		fileGroupTimestamp2.b |= 1;
		fileGroupTimestamp2.c = j;
		FileGroupTimestamp fileGroupTimestamp = (FileGroupTimestamp) builder.j();
		MessageBuilder groupBuilder = (MessageBuilder) fileGroup.a(5, null);
		groupBuilder.o(fileGroup);
		if (!groupBuilder.b.G()) {
			groupBuilder.m();
		}
		FileGroup fileGroup2 = (FileGroup) groupBuilder.b;
		if (fileGroupTimestamp == null) {
			throw null;
		}
		fileGroup2.c = fileGroupTimestamp;
		fileGroup2.b |= 1;
		return (FileGroup) groupBuilder.j();
	}

	/**
	 * Inline files take i and all others take g. toGroupKey stores this value in the key's e.
	 */
	public static String getDownloadUrl(FileKey fileKey) {
		return isInlineFile(fileKey) ? fileKey.i : fileKey.g;
	}

	/**
	 * Transforms are looked at only when bit 32 of b is set. The answer is true as soon as any
	 * transform has b equal to 4. A null h with the bit set is read as the default instance, and
	 * an empty list gives false.
	 */
	public static boolean isInlineFile(FileKey fileKey) {
		if ((fileKey.b & 32) != 0) {
			DownloadTransforms transforms = fileKey.h;
			Iterator iterator = (transforms == null ? DownloadTransforms.a : transforms).b.iterator();
			while (iterator.hasNext()) {
				if (((DownloadTransform) iterator.next()).b == 4) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * An empty str gives false before any check. A non-empty str without ':' (char 58) fails
	 * Checks.checkArgument with "Invalid url". The scheme is the text before the first ':'. For
	 * example, "file:/x" yields "file", which is compared with each entry through MainThread.c
	 * until one matches.
	 */
	public static boolean urlMatchesScheme(String str, FrozenSet schemes) {
		if (str.isEmpty()) {
			return false;
		}
		int indexOf = str.indexOf(58);
		Checks.checkArgument(indexOf >= 0, "Invalid url: %s", str);
		String scheme = str.substring(0, indexOf);
		Iterator iterator = schemes.iterator();
		while (iterator.hasNext()) {
			if (MainThread.c(scheme, (String) iterator.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the "inlinefile" scheme matches. An empty d gives false, and a d without ':' throws
	 * through urlMatchesScheme.
	 */
	public static boolean isInlineFileUrl(FileKey fileKey) {
		return urlMatchesScheme(fileKey.d, FrozenSet.of("inlinefile"));
	}

	/**
	 * False whenever n is false. Otherwise it is true unless some file's SchemaUtil.A(m) equals 2,
	 * with a zero counted as 1. An empty o with n set gives true.
	 */
	public static boolean allowsAnyNetwork(FileGroup fileGroup) {
		if (fileGroup.n) {
			for (FileKey fileKey : (Iterable<FileKey>) fileGroup.o) {
				int type = SchemaUtil.A(fileKey.m);
				if (type == 0) {
					type = 1;
				}
				if (type == 2) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Matches either "file" or "asset" as the scheme of d, with the same empty-string and
	 * missing-colon rules as urlMatchesScheme.
	 */
	public static boolean isAssetFile(FileKey fileKey) {
		return urlMatchesScheme(fileKey.d, FrozenSet.of("file", "asset"));
	}

	/**
	 * A timestamp equal to the value from Futures.o() counts as in the past.
	 */
	public static boolean isTimestampInPast(long timestampMillis) {
		return timestampMillis <= Futures.o();
	}

	/**
	 * The config value is unboxed before logger.e() is asked, so a null Boolean throws
	 * NullPointerException, and logger.e() runs only when that value is true.
	 */
	public static boolean isModelEnabled(ClearcutLogger2 logger, EvaluationConfig config) {
		return (Boolean) config.z().b() && logger.e();
	}

	/**
	 * Builds a copy of the snapshot with f and e rounded through roundToSecond. Its g list is
	 * emptied and then refilled entry by entry, so the output keeps the input's order and length.
	 * In each entry, e is rounded only when bit 4 of b is set and g only when bit 16 is set. Each
	 * entry's c is checked against the package manager as described below.
	 */
	public static SessionRecord redactSnapshot(SessionRecord appUsageSnapshot, PackageManager packageManager) {
		MessageBuilder builder = (MessageBuilder) appUsageSnapshot.a(5, null);
		builder.o(appUsageSnapshot);
		long lastTime = roundToSecond(appUsageSnapshot.f);
		if (!builder.b.G()) {
			builder.m();
		}
		SessionRecord snapshot = (SessionRecord) builder.b;
		snapshot.b |= 8;
		snapshot.f = lastTime;
		long firstTime = roundToSecond(appUsageSnapshot.e);
		if (!builder.b.G()) {
			builder.m();
		}
		SessionRecord snapshot2 = (SessionRecord) builder.b;
		snapshot2.b |= 4;
		snapshot2.e = firstTime;
		if (!builder.b.G()) {
			builder.m();
		}
		((SessionRecord) builder.b).g = ProtobufArrayList.emptyList();
		for (BucketEntry bucketEntry : (Iterable<BucketEntry>) appUsageSnapshot.g) {
			MessageBuilder entryBuilder = (MessageBuilder) bucketEntry.a(5, null);
			entryBuilder.o(bucketEntry);
			if ((bucketEntry.b & 4) != 0) {
				long rounded = roundToSecond(bucketEntry.e);
				if (!entryBuilder.b.G()) {
					entryBuilder.m();
				}
				BucketEntry entry = (BucketEntry) entryBuilder.b;
				entry.b |= 4;
				entry.e = rounded;
			}
			if ((bucketEntry.b & 16) != 0) {
				long rounded = roundToSecond(bucketEntry.g);
				if (!entryBuilder.b.G()) {
					entryBuilder.m();
				}
				BucketEntry entry = (BucketEntry) entryBuilder.b;
				entry.b |= 16;
				entry.g = rounded;
			}
			String packageName = bucketEntry.c;
			// The package name is cleared unless the app is installed and passes the installer check.
			keepName: {
				// A break out of redactName runs the clearing code below it, while a break out of
				// keepName skips that code. A package the manager does not know, or an
				// IllegalArgumentException from getInstallerPackageName, leads to clearing; the
				// exception is logged first.
				redactName: {
					try {
						packageManager.getPackageInfo(packageName, 0);
					} catch (PackageManager.NameNotFoundException e) {
						break redactName;
					}
					String installerPackageName;
					try {
						installerPackageName = packageManager.getInstallerPackageName(packageName);
					} catch (IllegalArgumentException e) {
						((LoggingApi) ((LoggingApi) ((LoggingApi) PackageUtil.LOGGER.atSevere()).withCause(e))
								.withInjectedLogSite("com/google/android/libraries/smartbattery/common/util/PackageUtil",
								"shouldRedactPackageNameFromLogs", 77, "PackageUtil.java"))
								.log("Failed to get installer package name");
						break redactName;
					}
					// With a known installer, only the one named in the string keeps the name. A
					// null installer leaves the choice to PackageUtil.d(packageManager,
					// packageName).
					if (installerPackageName == null ? PackageUtil.d(packageManager, packageName)
							: "com.android.vending".equals(installerPackageName)) {
						break keepName;
					}
				}
				if (!entryBuilder.b.G()) {
					entryBuilder.m();
				}
				BucketEntry entry = (BucketEntry) entryBuilder.b;
				// Clearing removes bit 1 and puts back the default instance's c, so the entry
				// stays in the list without its name.
				entry.b &= ~1;
				entry.c = BucketEntry.a.c;
			}
			builder.C((BucketEntry) entryBuilder.j());
		}
		return (SessionRecord) builder.j();
	}

	/**
	 * Creates the model through AppUsageModelFactory.a in try-with-resources, so it is closed on
	 * return and when inference or training throws. The result is model.a(j). When z is true,
	 * training runs after inference. Exceptions from inference propagate to the caller.
	 * RuntimeExceptions from training are logged and swallowed, so they never cost the already
	 * computed result.
	 */
	public static SessionRecord inferBuckets(ModelType modelType, boolean z, Context context, AppUsageSource appUsageSource, FeatureGate featureGate, EvaluationConfig evaluationConfig, AppUsageCounters appUsageCounters, SnapshotStore snapshotStore, long j) {
		SessionRecord result;
		try (UsageModel model = AppUsageModelFactory.a(modelType, evaluationConfig, appUsageSource, featureGate, context, snapshotStore)) {
			GoogleLogger logger = InferAppBucketsJob.logger;
			((LoggingApi) ((LoggingApi) logger.atInfo())
					.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
					"runInferenceAndTraining", 344, "InferAppBucketsJob.java"))
					.log("Inferring buckets for model %s", modelType);
			// The trace spans only the model.a call, and its tag combines "AppUsageModelInfer_"
			// with the requested modelType.
			Trace trace = Tracer2.a().b();
			result = model.a(j);
			LogTag2 inferTag = LogTag2.c("AppUsageModelInfer_", modelType);
			Tracer2.a().f(trace, inferTag);
			Tracer2.a().e(inferTag);
			if (z) {
				// Training is reported under the type held in the model's c().c, not under
				// modelType. A value ModelType.b does not map becomes MODEL_UNKNOWN.
				ModelType trainedType = ModelType.b(model.c().c);
				if (trainedType == null) {
					trainedType = ModelType.MODEL_UNKNOWN;
				}
				try {
					((LoggingApi) ((LoggingApi) logger.atInfo())
							.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
							"train", 364, "InferAppBucketsJob.java")).log("Running training for model %s", trainedType);
					Trace trainTrace = Tracer2.a().b();
					((Integer) evaluationConfig.B().b()).intValue();
					// An empty loss list means training did not run: only "aab_training_not_run"
					// is counted, and no trace tag is recorded.
					List losses = model.d();
					if (losses.isEmpty()) {
						appUsageCounters.c(trainedType);
						appUsageCounters.a("aab_training_not_run");
					} else {
						Tracer2.a().f(trainTrace, LogTag2.c("AppUsageModelTrain_", trainedType));
						((LoggingApi) ((LoggingApi) logger.atInfo())
								.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
								"train", 378, "InferAppBucketsJob.java"))
								.log("Training operation complete. Loss per step %s", losses);
						// appUsageCounters.c gets the type before each counter call in this
						// method, including once per loss value in the loop below.
						appUsageCounters.c(trainedType);
						appUsageCounters.a("aab_ran_training");
						// The loss list must be an ImmutableList for this cast to succeed.
						Iterator it = ((ImmutableList) losses).listIterator();
						while (it.hasNext()) {
							float floatValue = (Float) it.next();
							appUsageCounters.c(trainedType);
							// Each loss is counted as an int of loss times 1000, truncated toward
							// zero: 0.4567 gives 456 and -0.0019 gives -1. The float-to-int cast
							// maps NaN to 0 and clamps values beyond the int range.
							appUsageCounters.b("aab_training_loss", (int) (floatValue * 1000.0F));
						}
					}
				} catch (RuntimeException e) {
					((LoggingApi) ((LoggingApi) ((LoggingApi) InferAppBucketsJob.logger.atSevere()).withCause(e))
							.withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob$InferAppBuckets",
							"train", 385, "InferAppBucketsJob.java")).log("Exception when trying to train the model");
				}
			}
		}
		return result;
	}

	/**
	 * Builds one table per named input, 16 in all, each with one row per record in list order; row
	 * i of every table comes from list.get(i). Tables allocated as [size][1] get their single
	 * value written in place, while those allocated as [size][] start with null rows that the loop
	 * replaces with whole arrays. An empty list gives 16 zero-length tables.
	 */
	public static ArrayMap buildModelInputs(List list) {
		int size = list.size();
		ArrayMap inputs = new ArrayMap(17);
		float[][] fArr = new float[size][];
		inputs.put("app_identity_representation", fArr);
		float[][] fArr2 = new float[size][];
		inputs.put("day_in_week_one_hot", fArr2);
		float[][] fArr3 = new float[size][1];
		inputs.put("hour_in_day_sin", fArr3);
		float[][] fArr4 = new float[size][1];
		inputs.put("hour_in_day_cos", fArr4);
		float[][] fArr5 = new float[size][];
		inputs.put("predicted_logits", fArr5);
		float[][] fArr6 = new float[size][];
		inputs.put("ringer_mode_state", fArr6);
		float[][] fArr7 = new float[size][];
		inputs.put("charging_type", fArr7);
		float[][] fArr8 = new float[size][1];
		inputs.put("battery_percentage", fArr8);
		float[][] fArr9 = new float[size][1];
		inputs.put("brightness_percentage", fArr9);
		float[][] fArr10 = new float[size][];
		inputs.put("battery_saver_state", fArr10);
		float[][] fArr11 = new float[size][];
		inputs.put("wifi_state", fArr11);
		float[][] fArr12 = new float[size][];
		inputs.put("cellular_state", fArr12);
		float[][] fArr13 = new float[size][];
		inputs.put("bluetooth_state", fArr13);
		float[][] fArr14 = new float[size][];
		inputs.put("bedtime_mode_state", fArr14);
		float[][] fArr16 = new float[size][1];
		inputs.put("temporal_usage_proportion", fArr16);
		float[][] fArr17 = new float[size][1];
		inputs.put("global_usage_proportion", fArr17);
		for (int i = 0; i < size; i++) {
			AppUsageRecord appUsageRecord = (AppUsageRecord) list.get(i);
			long j = appUsageRecord.c;
			fArr16[i][0] = appUsageRecord.f;
			fArr17[i][0] = appUsageRecord.g;
			// The hour from AppUsageFeatureUtils.b(j) is passed to Math.sin and Math.cos as it is.
			// For example, hour 6 gives cos 0.960 and sin -0.279, after rounding to float.
			int hour = AppUsageFeatureUtils.b(j);
			double angle = hour;
			fArr4[i][0] = (float) Math.cos(angle);
			fArr3[i][0] = (float) Math.sin(angle);
			// The day index from AppUsageFeatureUtils.a(j) becomes a row of width 7. The ringer
			// state below uses width 3 and the charging type width 5, so a change in the number of
			// categories has to change these widths as well.
			fArr2[i] = oneHotEncode(AppUsageFeatureUtils.a(j), 7);
			fArr[i] = toFloatArray(appUsageRecord.d);
			fArr5[i] = toFloatArray(appUsageRecord.e);
			ForegroundInfo foregroundInfo = appUsageRecord.h;
			// A null h falls back to the default ForegroundInfo, so its values fill the rows
			// instead of the code throwing.
			if (foregroundInfo == null) {
				foregroundInfo = ForegroundInfo.a;
			}
			fArr8[i][0] = foregroundInfo.e;
			fArr9[i][0] = foregroundInfo.f;
			fArr6[i] = oneHotEncode(mapStateToIndex(foregroundInfo.c), 3);
			fArr7[i] = oneHotEncode(mapBucketToIndex(foregroundInfo.d), 5);
			// Each on/off state becomes a float row through booleanToFloatArray, in the order
			// battery saver, bluetooth, wifi, cellular and bedtime; the map keys, not this order,
			// tie each row to its input name.
			fArr10[i] = booleanToFloatArray(foregroundInfo.k);
			fArr13[i] = booleanToFloatArray(foregroundInfo.i);
			fArr11[i] = booleanToFloatArray(foregroundInfo.g);
			fArr12[i] = booleanToFloatArray(foregroundInfo.h);
			fArr14[i] = booleanToFloatArray(foregroundInfo.j);
		}
		return inputs;
	}


	/**
	 * The rule is chosen from SchemaUtil.B(c), with zero treated as 1, minus one. A result of 3
	 * gives ThresholdBucketRule built from g, h and i, after bits 16, 32 and 64 of b are each
	 * passed to Preconditions.C. A result of 4 gives RankedBucketRule. Anything else throws
	 * IllegalArgumentException with the shifted value. Example: B returning 5 gives 4, which is
	 * ranked.
	 */
	public static FeatureSet createBucketeer(StatsRecord bucketInfo, FeatureGate featureGate, List specifiers) {
		Preconditions.F(bucketInfo);
		int type = SchemaUtil.B(bucketInfo.c);
		if (type == 0) {
			type = 1;
		}
		type--;
		switch (type) {
			case 3:
				Preconditions.C((bucketInfo.b & 16) != 0);
				Preconditions.C((bucketInfo.b & 32) != 0);
				Preconditions.C((bucketInfo.b & 64) != 0);
				return new ThresholdBucketRule(featureGate, specifiers, bucketInfo.g, bucketInfo.h, bucketInfo.i);
			case 4:
				return new RankedBucketRule(featureGate, specifiers);
			default:
				throw new IllegalArgumentException("Unsupported bucketeer: ".concat(Integer.toString(type)));
		}
	}

	/**
	 * For each entry, a TraceSpan named by the key is open while the Provider's manager runs a(),
	 * and the span is closed even if a() throws. Such an exception ends the loop, so the managers
	 * after it in iteration order are not reached.
	 */
	public static void closeAll(Map managers) {
		for (Map.Entry entry : (Set<Map.Entry>) managers.entrySet()) {
			try (TraceSpan span = MainThread.k((String) entry.getKey())) {
				((AppStandbyBucketManager) ((Provider) entry.getValue()).get()).a();
			}
		}
	}

	/**
	 * Writes SchemaUtil.v(statusValue) into c of the builder's message without setting any
	 * presence bit, unlike most setters in this class.
	 */
	public static void setStatusField(int statusValue, MessageBuilder statusBuilder) {
		if (!statusBuilder.b.G()) {
			statusBuilder.m();
		}
		StatusProto statusProto = (StatusProto) statusBuilder.b;
		StatusProto statusProto2 = StatusProto.a;
		statusProto.c = SchemaUtil.v(statusValue);
	}

	/**
	 * The listener is registered on DirectExecutor.INSTANCE and is given the future itself with
	 * mode 1. The future's value is not changed.
	 */
	public static void addDefaultListener(ListenableFuture future) {
		future.addListener(new FutureFailureLogger(future, 1), DirectExecutor.INSTANCE);
	}

	/**
	 * A null or absent optionalValue gives only "datadownload" through d. A present value is
	 * passed to d and "datadownload" is then passed to e. Example: a present "x" gives d("x")
	 * followed by e("datadownload").
	 */
	public static Uri getDataDownloadUri(Context context, OptionalValue optionalValue) {
		Pattern pattern = UriPatterns.a;
		UriBuilder uriBuilder = new UriBuilder(context);
		uriBuilder.d(optionalValue == null || !optionalValue.isPresent() ? "datadownload" : (String) optionalValue.get());
		if (optionalValue != null && optionalValue.isPresent()) {
			uriBuilder.e("datadownload");
		}
		return uriBuilder.a();
	}

	/**
	 * Appends one "links" segment to the data-download URI, so getFileUri's paths hang under it.
	 */
	public static Uri getLinksUri(Context context, OptionalValue optionalValue) {
		return getDataDownloadUri(context, optionalValue).buildUpon().appendPath("links").build();
	}

	/**
	 * The URI comes from Preconditions.y with the given package name, this app's package name and
	 * 0; a MalformedUriException from it reaches the caller, and createMobstoreUri catches it.
	 */
	public static Uri getPackageUri(Context context, String packageName) throws MalformedUriException {
		Splitter splitter = AndroidUris.a;
		return Preconditions.y(packageName, context.getPackageName(), 0L);
	}

	/**
	 * With isAsset set, the URI comes from getPackageUri with groupId, and fileType and fileId are
	 * not used. Otherwise it is the data-download URI plus the type name and fileId. Any exception
	 * is logged with fileId, downloadLogger.a() is called, and null is returned, so callers must
	 * handle a null URI.
	 */
	public static Uri createMobstoreUri(Context context, int fileType, String fileId, String groupId, FileStore downloadLogger, OptionalValue fileGroupFlags, boolean isAsset) {
		try {
			if (isAsset) {
				return getPackageUri(context, groupId);
			}
			String typeName = getFileTypeName(fileType);
			return getDataDownloadUri(context, fileGroupFlags).buildUpon().appendPath(typeName).build().buildUpon().appendPath(fileId).build();
		} catch (Exception e) {
			Logs.k(e, "%s: Unable to create mobstore uri for file %s.", "DirectoryUtil", fileId);
			downloadLogger.a();
			return null;
		}
	}

	/**
	 * All three providers are called before the check, even when no task will use them.
	 * key.getClass() throws NullPointerException for a null entry.h. A present value gives an
	 * ExtensionTask with the logger, extension, flags and executor, and an absent one gives
	 * NoOpTask.
	 */
	public static MddTask createTaskForEntry(CacheEntry entry, Provider loggerProvider, Provider executorProvider, Provider flagsProvider) {
		MddFlagSource flags = (MddFlagSource) flagsProvider.get();
		Object key = entry.h;
		key.getClass();
		Executor executor = (Executor) executorProvider.get();
		LoggingStateStore logger = (LoggingStateStore) loggerProvider.get();
		OptionalValue cache = (OptionalValue) key;
		if (cache.isPresent()) {
			MddExtension extension = (MddExtension) cache.get();
			Object entryContext = entry.c;
			return new ExtensionTask(logger, extension, flags, executor);
		}
		return new NoOpTask();
	}

	/**
	 * The arguments are evaluated left to right, so providers are called in that order. Several
	 * providers are called more than once, directly and inside createCacheEntry and
	 * createTaskForEntry; executorProvider alone is called four times. A provider that returns a
	 * new object per call therefore hands different instances to different parts of the validator.
	 */
	public static GroupValidator createGroupValidator(ContextSupplier contextSupplier, CacheEntry cacheEntry, Provider eventLoggerProvider, Provider fileStoreProvider, Provider groupOptionProvider, Provider loggingStateProvider, Provider fileStorageProvider, Provider executorProvider, Provider metadataStoreProvider, Provider downloaderSupplierProvider, Provider downloaderProvider, Provider storageOptionProvider, Provider flagsProvider, Provider schedulerProvider, Provider configOptionProvider, Provider flagSourceProvider, Provider validatorOptionProvider, Provider extraOptionProvider, Provider callbackExecutorProvider) {
		return new GroupValidator(ContextSuppliers.c(contextSupplier), (EventLogger) eventLoggerProvider.get(), (FileStore) fileStoreProvider.get(), (MddFlagSource) flagSourceProvider.get(),
				createCacheEntry(contextSupplier, cacheEntry, eventLoggerProvider, fileStoreProvider, groupOptionProvider, loggingStateProvider, fileStorageProvider, executorProvider, metadataStoreProvider, downloaderSupplierProvider, downloaderProvider, storageOptionProvider, schedulerProvider, configOptionProvider, flagSourceProvider),
				(Futures) flagsProvider.get(), (OptionalValue) validatorOptionProvider.get(), (Executor) executorProvider.get(), (OptionalValue) groupOptionProvider.get(), (FileStorage) fileStorageProvider.get(), (OptionalValue) extraOptionProvider.get(),
				createTaskForEntry(cacheEntry, loggingStateProvider, executorProvider, flagSourceProvider), (LoggingStateStore) loggingStateProvider.get(), (Executor) callbackExecutorProvider.get());
	}

	/**
	 * Builds the key that the serializers write. c is taken from d, d from e, e from
	 * getDownloadUrl, and f is fileGroupVersionNumber minus one. g is copied from h, or from the
	 * default instance, only when bit 32 of b is set. Example: version 3 gives f = 2, which
	 * serializeFileKey then writes as SchemaUtil.x(2) - 1.
	 */
	public static GroupKey toGroupKey(FileKey fileKey, int fileGroupVersionNumber) {
		MessageBuilder builder = GroupKey.a.o();
		String str = fileKey.d;
		if (!builder.b.G()) {
			builder.m();
		}
		GroupKey groupKey = (GroupKey) builder.b;
		if (str == null) {
			throw null;
		}
		groupKey.b |= 1;
		groupKey.c = str;
		long j = fileKey.e;
		if (!builder.b.G()) {
			builder.m();
		}
		GroupKey groupKey2 = (GroupKey) builder.b;
		groupKey2.b |= 2;
		groupKey2.d = j;
		String downloadUrl = getDownloadUrl(fileKey);
		if (!builder.b.G()) {
			builder.m();
		}
		GroupKey groupKey3 = (GroupKey) builder.b;
		if (downloadUrl == null) {
			throw null;
		}
		groupKey3.b |= 4;
		groupKey3.e = downloadUrl;
		if (!builder.b.G()) {
			builder.m();
		}
		GroupKey groupKey4 = (GroupKey) builder.b;
		groupKey4.f = fileGroupVersionNumber - 1;
		groupKey4.b |= 8;
		if ((fileKey.b & 32) != 0) {
			DownloadTransforms transforms = fileKey.h;
			if (transforms == null) {
				transforms = DownloadTransforms.a;
			}
			if (!builder.b.G()) {
				builder.m();
			}
			GroupKey groupKey5 = (GroupKey) builder.b;
			if (transforms == null) {
				throw null;
			}
			groupKey5.g = transforms;
			groupKey5.b |= 16;
		}
		return (GroupKey) builder.j();
	}

	/**
	 * The context supplier and the file-storage, executor, storage-option and logging-state
	 * providers are each asked twice. The SharedFileManager and the returned CacheEntry may
	 * therefore get different objects from them. The entry argument only has its k read; the
	 * returned CacheEntry is built from the providers alone.
	 */
	public static CacheEntry createCacheEntry(ContextSupplier contextSupplier, CacheEntry entry, Provider eventLoggerProvider, Provider fileStoreProvider, Provider groupOptionProvider, Provider loggingStateProvider, Provider fileStorageProvider, Provider executorProvider, Provider metadataStoreProvider, Provider downloaderSupplierProvider, Provider downloaderProvider, Provider storageOptionProvider, Provider schedulerProvider, Provider configOptionProvider, Provider flagSourceProvider) {
		Context context = ContextSuppliers.c(contextSupplier);
		FileStore fileStore = (FileStore) fileStoreProvider.get();
		FileMetadataStore metadataStore = (FileMetadataStore) metadataStoreProvider.get();
		FileStorage fileStorage = (FileStorage) fileStorageProvider.get();
		Context context2 = ContextSuppliers.c(contextSupplier);
		ebm downloaderSupplier = (ebm) downloaderSupplierProvider.get();
		FileStorage fileStorage2 = (FileStorage) fileStorageProvider.get();
		FileDownloader downloader = (FileDownloader) downloaderProvider.get();
		OptionalValue storageOption = (OptionalValue) storageOptionProvider.get();
		TaskScheduler scheduler = (TaskScheduler) schedulerProvider.get();
		Executor executor = (Executor) executorProvider.get();
		LoggingStateStore loggingState = (LoggingStateStore) loggingStateProvider.get();
		// The file manager gets the second context and the first executor and logging state, while
		// the CacheEntry below gets later ones from the same providers.
		SharedFileManager fileManager = new SharedFileManager(context2, downloaderSupplier, fileStorage2, downloader, storageOption, scheduler, executor, loggingState);
		OptionalValue configOption = (OptionalValue) configOptionProvider.get();
		OptionalValue storageOption2 = (OptionalValue) storageOptionProvider.get();
		EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
		LoggingStateStore loggingState2 = (LoggingStateStore) loggingStateProvider.get();
		MddFlagSource flagSource = (MddFlagSource) flagSourceProvider.get();
		OptionalValue groupOption = (OptionalValue) groupOptionProvider.get();
		Executor executor2 = (Executor) executorProvider.get();
		Object entryKey = entry.k;
		return new CacheEntry(context, fileStore, metadataStore, fileStorage, fileManager, configOption, storageOption2, eventLogger, loggingState2, groupOption, executor2);
	}

	/**
	 * Resolves the group's file URI as getFileUri does, and calls fileStorage.d with an
	 * AppUsageCleanup whose a is true only when fileStorage.i(fileUri) is true. The result of d is
	 * discarded.
	 */
	public static void clearFileIfPresent(Context context, OptionalValue flagSuffix, FileGroup group, FileStorage fileStorage) {
		Uri fileUri = getFileUri(context, flagSuffix, group);
		if (fileStorage.i(fileUri)) {
			AppUsageCleanup appUsageCleanup = new AppUsageCleanup();
			appUsageCleanup.a = true;
			Void v = (Void) fileStorage.d(fileUri, appUsageCleanup);
		}
	}

	/**
	 * All names go into a single row, and a repeated name keeps the last value, since
	 * ContentValues holds one value per key.
	 */
	public static void insertNamedFloats(Uri uri, Set set, ContentResolver contentResolver) {
		ContentValues contentValues = new ContentValues();
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			NamedFloat namedFloat = (NamedFloat) iterator.next();
			contentValues.put(namedFloat.a, Float.valueOf(namedFloat.b));
		}
		// An empty set still calls insert, with empty ContentValues.
		contentResolver.insert(uri, contentValues);
	}

	/**
	 * Always throws UnsupportedOperationException naming the model's type number p, taken from
	 * c().c, with MODEL_UNKNOWN used when ModelType.b gives null. It never returns.
	 */
	public static SessionRecord predictHybridUnsupported(UsageModel usageModel) {
		ModelType type = ModelType.b(usageModel.c().c);
		if (type == null) {
			type = ModelType.MODEL_UNKNOWN;
		}
		throw new UnsupportedOperationException(String.format("Model %d doesn't support hybrid prediction.", new Object[]{Integer.valueOf(type.p)}));
	}

	/**
	 * Same type lookup as predictHybridUnsupported; the exception message says training is not
	 * supported, and it never returns.
	 */
	public static List trainUnsupported(UsageModel usageModel) {
		ModelType type = ModelType.b(usageModel.c().c);
		if (type == null) {
			type = ModelType.MODEL_UNKNOWN;
		}
		throw new UnsupportedOperationException(String.format("Model %d doesn't support training.", new Object[]{Integer.valueOf(type.p)}));
	}

	/**
	 * Does nothing unless isModelEnabled holds. Otherwise it builds a request for appUsageProto
	 * with a fresh ClearcutContext, passes snapshotCount to e, calls d only for a background
	 * process, and finishes with b.
	 */
	public static void logBucketsIfEnabled(UsageLogEvent appUsageProto, int snapshotCount, Context context, ClearcutLogger clearcutLogger, ClearcutLogger2 clearcutLogger2, EvaluationConfig evaluationConfig, boolean isBackgroundProcess, PackageManager packageManager) {
		if (isModelEnabled(clearcutLogger2, evaluationConfig)) {
			Request request = clearcutLogger.g(appUsageProto, LogEventContexts.a(context, new ClearcutContext()));
			request.e(snapshotCount);
			if (isBackgroundProcess) {
				request.d();
			}
			request.b();
		}
	}

	/**
	 * A null stats or a missing key gives the shared empty list, so the list-taking builder calls
	 * always get a list; no timer conversion happens in that case.
	 */
	public static List getTimersOrEmpty(HealthStats stats, int key) {
		if (stats == null || !stats.hasTimers(key)) {
			return Collections.EMPTY_LIST;
		}
		return TimerConversions.a.d(stats.getTimers(key));
	}

	/**
	 * The LogTask is created with mode 5, wrapped by TracePropagation.e and handed to the
	 * executor, so the message is logged whenever that executor runs it.
	 */
	public static void logAsync(Level level, Executor executor, Throwable th, String str, Object... objArr) {
		executor.execute(TracePropagation.e(new LogTask(level, th, str, objArr, 5)));
	}

	/**
	 * The first call runs under the caller's identity. Only a SecurityException triggers a second
	 * call with Binder's calling identity cleared, and the identity is restored in finally, even
	 * if the retry throws. Any other exception from the first call propagates, and so does any
	 * exception from the retry. The callable may therefore run twice.
	 */
	public static Object runWithClearedIdentity(BinderCall callable) {
		try {
			Object obj = callable.a();
			return obj;
		} catch (SecurityException e) {
			long clearCallingIdentity = Binder.clearCallingIdentity();
			try {
				Object result = callable.a();
				return result;
			} finally {
				Binder.restoreCallingIdentity(clearCallingIdentity);
			}
		}
	}

	/**
	 * Builds the table column by column. Each added list holds one value per record in list order,
	 * and the order of the add calls fixes each column's index: 2, 2, 7 day, 12, 4, 4, 3 ringer
	 * and 5 charging columns, 39 in all. Moving an add shifts every later column. For 3 records,
	 * each of the 39 columns has 3 values.
	 */
	public static FeatureMatrix buildFeatureMatrix(List list) {
		ImmutableListBuilder builder = new ImmutableListBuilder();
		Stream stream = list.stream().map(new FeatureExtractor(6)).map(new ValueConverter(18));
		int d = ImmutableList.FLAGS;
		Collector collector = ListCollectors.TO_IMMUTABLE_LIST;
		builder.add((ImmutableList) stream.collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(3)).map(new ValueConverter(18)).collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(11)).map(new FeatureExtractor(8)).map(new FeatureExtractor(9)).collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(11)).map(new FeatureExtractor(8)).map(new FeatureExtractor(10)).collect(collector));
		// Each record's day value becomes a width-7 one-hot row. The loop then takes position i of
		// every row, so column i holds 1-or-0 style values per record rather than rows per record.
		ImmutableList days = oneHotColumns((List) list.stream().map(new FeatureExtractor(11)).map(new FeatureExtractor(12)).collect(collector), new OneHotEncoder(3), 7);
		for (int i = 0; i < 7; i++) {
			builder.add((ImmutableList) days.stream().map(new IndexedFeatureExtractor(i, 2)).collect(collector));
		}
		// These 12 columns and the 4 after them are read straight from each record by index, with
		// extractor modes 3 and 4.
		for (int i = 0; i < 12; i++) {
			builder.add((ImmutableList) list.stream().map(new IndexedFeatureExtractor(i, 3)).collect(collector));
		}
		for (int i = 0; i < 4; i++) {
			builder.add((ImmutableList) list.stream().map(new IndexedFeatureExtractor(i, 4)).collect(collector));
		}
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(13)).map(new FeatureExtractor(14)).map(new ValueConverter(18)).collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(13)).map(new ValueConverter(19)).map(new ValueConverter(18)).collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(13)).map(new ValueConverter(20)).map(new FeatureExtractor(1)).collect(collector));
		builder.add((ImmutableList) list.stream().map(new FeatureExtractor(13)).map(new FeatureExtractor(0)).map(new FeatureExtractor(1)).collect(collector));
		// The ringer and charging values are expanded the same way as the day, with widths 3 and
		// 5; each loop bound has to equal its width.
		ImmutableList ringerModes = oneHotColumns((List) list.stream().map(new FeatureExtractor(13)).map(new FeatureExtractor(2)).map(new FeatureExtractor(4)).collect(collector),
				new OneHotEncoder(3), 3);
		for (int i = 0; i < 3; i++) {
			builder.add((ImmutableList) ringerModes.stream().map(new IndexedFeatureExtractor(i, 1)).collect(collector));
		}
		ImmutableList chargingTypes = oneHotColumns((List) list.stream().map(new FeatureExtractor(13)).map(new FeatureExtractor(5)).map(new FeatureExtractor(7)).collect(collector),
				new OneHotEncoder(3), 5);
		for (int i = 0; i < 5; i++) {
			builder.add((ImmutableList) chargingTypes.stream().map(new IndexedFeatureExtractor(i, 0)).collect(collector));
		}
		return new FeatureMatrix(builder.build());
	}

	/**
	 * A null application context throws NullPointerException "Null context" and leaves e
	 * untouched.
	 */
	public static void setApplicationContext(Context context, ComponentBuilder componentBuilder) {
		Context applicationContext = context.getApplicationContext();
		if (applicationContext != null) {
			componentBuilder.e = applicationContext;
			return;
		}
		throw new NullPointerException("Null context");
	}

	/**
	 * An absent f becomes "common", and c and b are always replaced by new ContextSuppliers over
	 * componentBuilder.a(). After that the chain below only fails on a null e, d or a. A failure
	 * throws IllegalStateException listing the missing ones in a fixed order. Example: null e and
	 * d give "Missing required properties: context clock".
	 */
	public static ezl buildComponent(ComponentBuilder componentBuilder) {
		Object instanceId = componentBuilder.f;
		if (!(instanceId == null ? AbsentValue.INSTANCE : OptionalValue.of(instanceId)).isPresent()) {
			componentBuilder.f = "common";
		}
		Context context = componentBuilder.a();
		componentBuilder.c = new ContextSupplier((Object) context);
		Context context1 = componentBuilder.a();
		componentBuilder.b = new ContextSupplier((Object) context1);
		Object contextValue = componentBuilder.e;
		if (contextValue != null) {
			Object instanceIdValue = componentBuilder.f;
			if (instanceIdValue != null) {
				Object clock = componentBuilder.d;
				if (clock != null) {
					Object loggerFactory = componentBuilder.b;
					if (loggerFactory != null) {
						Object facsClientFactory = componentBuilder.a;
						if (facsClientFactory != null) {
							Object flags = componentBuilder.c;
							if (flags != null) {
								ClientComponent component = new ClientComponent((Context) contextValue, (String) instanceIdValue, (Tasks) clock, (ContextSupplier) loggerFactory, (AppUsageUtil) facsClientFactory, (ContextSupplier) flags);
								return new ezl(component);
							}
						}
					}
				}
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		if (componentBuilder.e == null) {
			stringBuilder.append(" context");
		}
		if (componentBuilder.f == null) {
			stringBuilder.append(" instanceId");
		}
		if (componentBuilder.d == null) {
			stringBuilder.append(" clock");
		}
		if (componentBuilder.b == null) {
			stringBuilder.append(" loggerFactory");
		}
		if (componentBuilder.a == null) {
			stringBuilder.append(" facsClientFactory");
		}
		if (componentBuilder.c == null) {
			stringBuilder.append(" flags");
		}
		String message = "Missing required properties:".concat(stringBuilder.toString());
		throw new IllegalStateException(message);
	}

	/**
	 * Sets only d with bit 2; the other name fields stay unset.
	 */
	public static TimerName createTimerName(String str) {
		MessageBuilder builder = TimerName.a.o();
		if (!builder.b.G()) {
			builder.m();
		}
		TimerName timerName = (TimerName) builder.b;
		timerName.b |= 2;
		timerName.d = str;
		return (TimerName) builder.j();
	}

	/**
	 * Null stats or no timer for the key gives null. toTimerProto also returns null for a zero
	 * timer, so callers skip absent and all-zero timers alike.
	 */
	public static TimerProto getTimerOrNull(HealthStats stats, int key) {
		if (stats == null || !stats.hasTimer(key)) {
			return null;
		}
		return toTimerProto(null, stats.getTimer(key));
	}

	/**
	 * Returns timerProto unchanged when either argument is null. A present current with a missing
	 * previous therefore keeps the current timer whole, and a missing current gives null.
	 * Otherwise counts c and times d are subtracted, and both being zero gives null. Negative
	 * deltas are kept. Example: c 5 and d 900 minus c 3 and d 600 give c 2 and d 300.
	 */
	public static TimerProto diffTimers(TimerProto timerProto, TimerProto timerProto2) {
		if (!(timerProto == null || timerProto2 == null)) {
			int i = timerProto.c - timerProto2.c;
			long j = timerProto.d - timerProto2.d;
			if (i == 0 && j == 0) {
				return null;
			}
			MessageBuilder builder = TimerProto.a.o();
			// The name is copied only when bit 4 of the first timer is set; the second timer's
			// name is never read.
			if ((timerProto.b & 4) != 0) {
				TimerName timerName = timerProto.e;
				if (timerName == null) {
					timerName = TimerName.a;
				}
				if (!builder.b.G()) {
					builder.m();
				}
				TimerProto timerProto3 = (TimerProto) builder.b;
				if (timerName != null) {
					timerProto3.e = timerName;
					timerProto3.b |= 4;
				} else {
					throw null;
				}
			}
			if (!builder.b.G()) {
				builder.m();
			}
			TimerProto timerProto4 = (TimerProto) builder.b;
			timerProto4.b |= 1;
			timerProto4.c = i;
			if (!builder.b.G()) {
				builder.m();
			}
			TimerProto timerProto5 = (TimerProto) builder.b;
			timerProto5.b |= 2;
			timerProto5.d = j;
			timerProto = (TimerProto) builder.j();
		}
		return timerProto;
	}

	/**
	 * Copies the count into c and the time into d. A negative count is set to 0, but a negative
	 * time is kept. A non-null str becomes the name through createTimerName. A zero count and time
	 * give null even after the builder was filled. Example: count -2 and time 0 become c 0, so the
	 * result is null.
	 */
	public static TimerProto toTimerProto(String str, TimerStat timerStat) {
		MessageBuilder builder = TimerProto.a.o();
		int count = timerStat.getCount();
		if (!builder.b.G()) {
			builder.m();
		}
		TimerProto timerProto = (TimerProto) builder.b;
		timerProto.b |= 1;
		timerProto.c = count;
		long time = timerStat.getTime();
		if (!builder.b.G()) {
			builder.m();
		}
		TimerProto timerProto2 = (TimerProto) builder.b;
		timerProto2.b |= 2;
		timerProto2.d = time;
		if (timerProto2.c < 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			TimerProto timerProto3 = (TimerProto) builder.b;
			timerProto3.b |= 1;
			timerProto3.c = 0;
		}
		if (str != null) {
			TimerName timerName = createTimerName(str);
			if (!builder.b.G()) {
				builder.m();
			}
			TimerProto timerProto4 = (TimerProto) builder.b;
			if (timerName != null) {
				timerProto4.e = timerName;
				timerProto4.b |= 4;
			} else {
				throw null;
			}
		}
		// The zero test reads builder.b directly, so no finished message is made for a timer that
		// is dropped.
		TimerProto current = (TimerProto) builder.b;
		if (current.c == 0 && current.d == 0) {
			return null;
		}
		return (TimerProto) builder.j();
	}

	/**
	 * With either argument null, current is returned unchanged. Otherwise each scalar whose bit is
	 * set in current has previous's stored value subtracted, without checking previous's bit, and
	 * only a nonzero delta is stored. Example: d 120 minus 100 gives d 20, while equal values
	 * leave the field and its bit unset. Lists go through their converters' e, and single timers
	 * through diffTimers.
	 */
	public static HealthStatsProto diffHealthStats(HealthStatsProto current, HealthStatsProto previous) {
		if (current != null && previous != null) {
			MessageBuilder builder = HealthStatsProto.a.o();
			if ((current.b & 1) != 0) {
				long diff = current.d - previous.d;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 1;
					result.d = diff;
				}
			}
			if ((current.b & 2) != 0) {
				long diff = current.e - previous.e;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 2;
					result.e = diff;
				}
			}
			if ((current.b & 4) != 0) {
				long diff = current.f - previous.f;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 4;
					result.f = diff;
				}
			}
			if ((current.b & 8) != 0) {
				long diff = current.g - previous.g;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 8;
					result.g = diff;
				}
			}
			TimerConverter converter = TimerConversions.a;
			builder.U(converter.e(current.h, previous.h));
			builder.V(converter.e(current.i, previous.i));
			builder.W(converter.e(current.j, previous.j));
			builder.T(converter.e(current.k, previous.k));
			builder.S(converter.e(current.l, previous.l));
			builder.O(converter.e(current.m, previous.m));
			// For each single timer, presence comes from its bit, and a null field with the bit
			// set is read as the default TimerProto. A clear bit passes null, so diffTimers keeps
			// a current-only timer and drops a previous-only one.
			TimerProto timerDiff = diffTimers(
					(current.b & 0x10) != 0 ? (current.n == null ? TimerProto.a : current.n) : null,
					(previous.b & 0x10) != 0 ? (previous.n == null ? TimerProto.a : previous.n) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.n = timerDiff;
				result.b |= 0x10;
			}
			builder.P(converter.e(current.o, previous.o));
			builder.R(ProcessStatsConversions.a.e(current.q, previous.q));
			builder.Q(PackageStatsConversions.a.e(current.r, previous.r));
			if ((current.b & 0x20) != 0) {
				long diff = current.s - previous.s;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x20;
					result.s = diff;
				}
			}
			if ((current.b & 0x40) != 0) {
				long diff = current.t - previous.t;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x40;
					result.t = diff;
				}
			}
			if ((current.b & 0x80) != 0) {
				long diff = current.u - previous.u;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x80;
					result.u = diff;
				}
			}
			if ((current.b & 0x100) != 0) {
				long diff = current.v - previous.v;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x100;
					result.v = diff;
				}
			}
			if ((current.b & 0x200) != 0) {
				long diff = current.w - previous.w;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x200;
					result.w = diff;
				}
			}
			if ((current.b & 0x400) != 0) {
				long diff = current.x - previous.x;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x400;
					result.x = diff;
				}
			}
			if ((current.b & 0x800) != 0) {
				long diff = current.y - previous.y;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x800;
					result.y = diff;
				}
			}
			if ((current.b & 0x1000) != 0) {
				long diff = current.z - previous.z;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x1000;
					result.z = diff;
				}
			}
			if ((current.b & 0x2000) != 0) {
				long diff = current.E - previous.E;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x2000;
					result.E = diff;
				}
			}
			if ((current.b & 0x4000) != 0) {
				long diff = current.F - previous.F;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x4000;
					result.F = diff;
				}
			}
			if ((current.b & 0x8000) != 0) {
				long diff = current.G - previous.G;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x8000;
					result.G = diff;
				}
			}
			if ((current.b & 0x10000) != 0) {
				long diff = current.H - previous.H;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x10000;
					result.H = diff;
				}
			}
			if ((current.b & 0x20000) != 0) {
				long diff = current.I - previous.I;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x20000;
					result.I = diff;
				}
			}
			if ((current.b & 0x40000) != 0) {
				long diff = current.J - previous.J;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x40000;
					result.J = diff;
				}
			}
			timerDiff = diffTimers(
					(current.b & 0x80000) != 0 ? (current.K == null ? TimerProto.a : current.K) : null,
					(previous.b & 0x80000) != 0 ? (previous.K == null ? TimerProto.a : previous.K) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.K = timerDiff;
				result.b |= 0x80000;
			}
			if ((current.b & 0x100000) != 0) {
				long diff = current.L - previous.L;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.b |= 0x100000;
					result.L = diff;
				}
			}
			timerDiff = diffTimers(
					(current.b & 0x200000) != 0 ? (current.M == null ? TimerProto.a : current.M) : null,
					(previous.b & 0x200000) != 0 ? (previous.M == null ? TimerProto.a : previous.M) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.M = timerDiff;
				result.b |= 0x200000;
			}
			timerDiff = diffTimers(
					(current.b & 0x400000) != 0 ? (current.N == null ? TimerProto.a : current.N) : null,
					(previous.b & 0x400000) != 0 ? (previous.N == null ? TimerProto.a : previous.N) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.N = timerDiff;
				result.b |= 0x400000;
			}
			timerDiff = diffTimers(
					(current.b & 0x800000) != 0 ? (current.O == null ? TimerProto.a : current.O) : null,
					(previous.b & 0x800000) != 0 ? (previous.O == null ? TimerProto.a : previous.O) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.O = timerDiff;
				result.b |= 0x800000;
			}
			timerDiff = diffTimers(
					(current.b & 0x1000000) != 0 ? (current.P == null ? TimerProto.a : current.P) : null,
					(previous.b & 0x1000000) != 0 ? (previous.P == null ? TimerProto.a : previous.P) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.P = timerDiff;
				result.b |= 0x1000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x2000000) != 0 ? (current.Q == null ? TimerProto.a : current.Q) : null,
					(previous.b & 0x2000000) != 0 ? (previous.Q == null ? TimerProto.a : previous.Q) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.Q = timerDiff;
				result.b |= 0x2000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x4000000) != 0 ? (current.R == null ? TimerProto.a : current.R) : null,
					(previous.b & 0x4000000) != 0 ? (previous.R == null ? TimerProto.a : previous.R) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.R = timerDiff;
				result.b |= 0x4000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x8000000) != 0 ? (current.S == null ? TimerProto.a : current.S) : null,
					(previous.b & 0x8000000) != 0 ? (previous.S == null ? TimerProto.a : previous.S) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.S = timerDiff;
				result.b |= 0x8000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x10000000) != 0 ? (current.T == null ? TimerProto.a : current.T) : null,
					(previous.b & 0x10000000) != 0 ? (previous.T == null ? TimerProto.a : previous.T) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.T = timerDiff;
				result.b |= 0x10000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x20000000) != 0 ? (current.U == null ? TimerProto.a : current.U) : null,
					(previous.b & 0x20000000) != 0 ? (previous.U == null ? TimerProto.a : previous.U) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.U = timerDiff;
				result.b |= 0x20000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x40000000) != 0 ? (current.V == null ? TimerProto.a : current.V) : null,
					(previous.b & 0x40000000) != 0 ? (previous.V == null ? TimerProto.a : previous.V) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.V = timerDiff;
				result.b |= 0x40000000;
			}
			timerDiff = diffTimers(
					(current.b & 0x80000000) != 0 ? (current.W == null ? TimerProto.a : current.W) : null,
					(previous.b & 0x80000000) != 0 ? (previous.W == null ? TimerProto.a : previous.W) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.W = timerDiff;
				result.b |= 0x80000000;
			}
			// After bit 0x80000000 of b, presence continues in c from bit 1, so these fields test
			// and set c instead.
			timerDiff = diffTimers(
					(current.c & 1) != 0 ? (current.X == null ? TimerProto.a : current.X) : null,
					(previous.c & 1) != 0 ? (previous.X == null ? TimerProto.a : previous.X) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.X = timerDiff;
				result.c |= 1;
			}
			timerDiff = diffTimers(
					(current.c & 2) != 0 ? (current.Y == null ? TimerProto.a : current.Y) : null,
					(previous.c & 2) != 0 ? (previous.Y == null ? TimerProto.a : previous.Y) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.Y = timerDiff;
				result.c |= 2;
			}
			if ((current.c & 4) != 0) {
				long diff = current.Z - previous.Z;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 4;
					result.Z = diff;
				}
			}
			if ((current.c & 8) != 0) {
				long diff = current.aa - previous.aa;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 8;
					result.aa = diff;
				}
			}
			if ((current.c & 0x10) != 0) {
				long diff = current.ab - previous.ab;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x10;
					result.ab = diff;
				}
			}
			if ((current.c & 0x20) != 0) {
				long diff = current.ac - previous.ac;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x20;
					result.ac = diff;
				}
			}
			if ((current.c & 0x40) != 0) {
				long diff = current.ad - previous.ad;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x40;
					result.ad = diff;
				}
			}
			if ((current.c & 0x80) != 0) {
				long diff = current.ae - previous.ae;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x80;
					result.ae = diff;
				}
			}
			if ((current.c & 0x100) != 0) {
				long diff = current.af - previous.af;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x100;
					result.af = diff;
				}
			}
			if ((current.c & 0x200) != 0) {
				long diff = current.ag - previous.ag;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x200;
					result.ag = diff;
				}
			}
			if ((current.c & 0x400) != 0) {
				long diff = current.ah - previous.ah;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x400;
					result.ah = diff;
				}
			}
			if ((current.c & 0x800) != 0) {
				long diff = current.ai - previous.ai;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x800;
					result.ai = diff;
				}
			}
			if ((current.c & 0x1000) != 0) {
				long diff = current.aj - previous.aj;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x1000;
					result.aj = diff;
				}
			}
			if ((current.c & 0x2000) != 0) {
				long diff = current.ak - previous.ak;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x2000;
					result.ak = diff;
				}
			}
			if ((current.c & 0x4000) != 0) {
				long diff = current.al - previous.al;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x4000;
					result.al = diff;
				}
			}
			if ((current.c & 0x8000) != 0) {
				long diff = current.am - previous.am;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x8000;
					result.am = diff;
				}
			}
			if ((current.c & 0x10000) != 0) {
				long diff = current.an - previous.an;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x10000;
					result.an = diff;
				}
			}
			timerDiff = diffTimers(
					(current.c & 0x20000) != 0 ? (current.ao == null ? TimerProto.a : current.ao) : null,
					(previous.c & 0x20000) != 0 ? (previous.ao == null ? TimerProto.a : previous.ao) : null);
			if (timerDiff != null) {
				if (!builder.b.G()) {
					builder.m();
				}
				HealthStatsProto result = (HealthStatsProto) builder.b;
				result.ao = timerDiff;
				result.c |= 0x20000;
			}
			if ((current.c & 0x40000) != 0) {
				long diff = current.ap - previous.ap;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x40000;
					result.ap = diff;
				}
			}
			if ((current.c & 0x80000) != 0) {
				long diff = current.aq - previous.aq;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x80000;
					result.aq = diff;
				}
			}
			if ((current.c & 0x100000) != 0) {
				long diff = current.ar - previous.ar;
				if (diff != 0) {
					if (!builder.b.G()) {
						builder.m();
					}
					HealthStatsProto result = (HealthStatsProto) builder.b;
					result.c |= 0x100000;
					result.ar = diff;
				}
			}
			// current is reused for the result. isEmptyHealthStats checks only scalars and lists,
			// so a result whose content is single timers or negative deltas alone comes back as
			// null too.
			current = (HealthStatsProto) builder.j();
			if (isEmptyHealthStats(current)) {
				return null;
			}
		}
		return current;
	}

	/**
	 * Null counts as empty. Otherwise the message is empty only when every listed scalar is zero
	 * or negative and every listed list has no elements. Single-timer fields such as n and K are
	 * not read, so they never make a message count as non-empty.
	 */
	static boolean isEmptyHealthStats(HealthStatsProto healthStatsProto) {
		if (healthStatsProto != null) {
			return healthStatsProto.d <= 0 && healthStatsProto.e <= 0 && healthStatsProto.f <= 0 && healthStatsProto.g <= 0 && healthStatsProto.h.size() == 0 && healthStatsProto.i.size() == 0 && healthStatsProto.j.size() == 0 && healthStatsProto.k.size() == 0 && healthStatsProto.l.size() == 0 && healthStatsProto.m.size() == 0 && healthStatsProto.o.size() == 0 && healthStatsProto.p.size() == 0 && healthStatsProto.q.size() == 0 && healthStatsProto.r.size() == 0 && healthStatsProto.s <= 0 && healthStatsProto.t <= 0 && healthStatsProto.u <= 0 && healthStatsProto.v <= 0 && healthStatsProto.w <= 0 && healthStatsProto.x <= 0 && healthStatsProto.y <= 0 && healthStatsProto.z <= 0 && healthStatsProto.E <= 0 && healthStatsProto.F <= 0 && healthStatsProto.G <= 0 && healthStatsProto.H <= 0 && healthStatsProto.I <= 0 && healthStatsProto.J <= 0 && healthStatsProto.L <= 0 && healthStatsProto.Z <= 0 && healthStatsProto.aa <= 0 && healthStatsProto.ab <= 0 && healthStatsProto.ac <= 0 && healthStatsProto.ad <= 0 && healthStatsProto.ae <= 0 && healthStatsProto.af <= 0 && healthStatsProto.ag <= 0 && healthStatsProto.ah <= 0 && healthStatsProto.ai <= 0 && healthStatsProto.aj <= 0 && healthStatsProto.ak <= 0 && healthStatsProto.al <= 0 && healthStatsProto.am <= 0 && healthStatsProto.an <= 0 && healthStatsProto.ap <= 0 && healthStatsProto.aq <= 0 && healthStatsProto.ar <= 0;
		} else {
			return true;
		}
	}

	/**
	 * Reads the keys in ascending order and sets a field and its bit only for a nonzero
	 * measurement or a non-null timer. Zero readings therefore look absent to diffHealthStats.
	 * Lists are always set, empty when the key is missing. Seven timer lists are then rewritten
	 * with a work type, and the result is wrapped in WakelockStats with l, l2, i and str.
	 */
	public static WakelockStats createHealthStatsSnapshot(Long l, Long l2, HealthStats healthStats, String str, BatteryStatsHelper batteryStatsHelper, int i) {
		MessageBuilder builder = HealthStatsProto.a.o();
		long measurement = getMeasurementOrZero(healthStats, 10001);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 1;
			proto.d = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10002);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 2;
			proto.e = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10003);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 4;
			proto.f = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10004);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 8;
			proto.g = measurement;
		}
		builder.U(getTimersOrEmpty(healthStats, 10005));
		builder.V(getTimersOrEmpty(healthStats, 10006));
		builder.W(getTimersOrEmpty(healthStats, 10007));
		builder.T(getTimersOrEmpty(healthStats, 10008));
		builder.S(getTimersOrEmpty(healthStats, 10009));
		builder.O(getTimersOrEmpty(healthStats, 10010));
		// A single timer is stored only when getTimerOrNull finds the key and toTimerProto finds a
		// nonzero count or time.
		TimerProto timer = getTimerOrNull(healthStats, 10011);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.n = timer;
			proto.b |= 0x10;
		}
		builder.P(getTimersOrEmpty(healthStats, 10012));
		builder.R(ProcessStatsConversions.a.d(getStatsOrEmpty(healthStats, 10014)));
		builder.Q(PackageStatsConversions.a.d(getStatsOrEmpty(healthStats, 10015)));
		measurement = getMeasurementOrZero(healthStats, 10016);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x20;
			proto.s = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10017);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x40;
			proto.t = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10018);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x80;
			proto.u = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10019);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x100;
			proto.v = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10020);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x200;
			proto.w = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10021);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x400;
			proto.x = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10022);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x800;
			proto.y = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10023);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x1000;
			proto.z = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10024);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x2000;
			proto.E = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10025);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x4000;
			proto.F = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10026);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x8000;
			proto.G = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10027);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x10000;
			proto.H = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10028);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x20000;
			proto.I = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10029);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x40000;
			proto.J = measurement;
		}
		timer = getTimerOrNull(healthStats, 10030);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.K = timer;
			proto.b |= 0x80000;
		}
		measurement = getMeasurementOrZero(healthStats, 10031);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.b |= 0x100000;
			proto.L = measurement;
		}
		timer = getTimerOrNull(healthStats, 10032);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.M = timer;
			proto.b |= 0x200000;
		}
		timer = getTimerOrNull(healthStats, 10033);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.N = timer;
			proto.b |= 0x400000;
		}
		timer = getTimerOrNull(healthStats, 10034);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.O = timer;
			proto.b |= 0x800000;
		}
		timer = getTimerOrNull(healthStats, 10035);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.P = timer;
			proto.b |= 0x1000000;
		}
		timer = getTimerOrNull(healthStats, 10036);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.Q = timer;
			proto.b |= 0x2000000;
		}
		timer = getTimerOrNull(healthStats, 10037);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.R = timer;
			proto.b |= 0x4000000;
		}
		timer = getTimerOrNull(healthStats, 10038);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.S = timer;
			proto.b |= 0x8000000;
		}
		timer = getTimerOrNull(healthStats, 10039);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.T = timer;
			proto.b |= 0x10000000;
		}
		timer = getTimerOrNull(healthStats, 10040);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.U = timer;
			proto.b |= 0x20000000;
		}
		timer = getTimerOrNull(healthStats, 10041);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.V = timer;
			proto.b |= 0x40000000;
		}
		timer = getTimerOrNull(healthStats, 10042);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.W = timer;
			proto.b |= 0x80000000;
		}
		timer = getTimerOrNull(healthStats, 10043);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.X = timer;
			proto.c |= 1;
		}
		timer = getTimerOrNull(healthStats, 10044);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.Y = timer;
			proto.c |= 2;
		}
		measurement = getMeasurementOrZero(healthStats, 10045);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 4;
			proto.Z = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10046);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 8;
			proto.aa = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10047);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x10;
			proto.ab = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10048);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x20;
			proto.ac = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10049);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x40;
			proto.ad = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10050);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x80;
			proto.ae = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10051);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x100;
			proto.af = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10052);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x200;
			proto.ag = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10053);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x400;
			proto.ah = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10054);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x800;
			proto.ai = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10055);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x1000;
			proto.aj = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10056);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x2000;
			proto.ak = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10057);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x4000;
			proto.al = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10058);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x8000;
			proto.am = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10059);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x10000;
			proto.an = measurement;
		}
		timer = getTimerOrNull(healthStats, 10061);
		if (timer != null) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.ao = timer;
			proto.c |= 0x20000;
		}
		measurement = getMeasurementOrZero(healthStats, 10062);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x40000;
			proto.ap = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10063);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x80000;
			proto.aq = measurement;
		}
		measurement = getMeasurementOrZero(healthStats, 10064);
		if (measurement != 0) {
			if (!builder.b.G()) {
				builder.m();
			}
			HealthStatsProto proto = (HealthStatsProto) builder.b;
			proto.c |= 0x100000;
			proto.ar = measurement;
		}
		HealthStatsProto built = (HealthStatsProto) builder.j();
		// A second builder over the finished message lets the timer lists be rewritten in place by
		// index. The unmodifiableList views made below are never used.
		MessageBuilder copy = (MessageBuilder) built.a(5, null);
		copy.o(built);
		Collections.unmodifiableList(((HealthStatsProto) copy.b).h);
		Object transformer = ((StatsHolder) batteryStatsHelper.c).b;
		// Each element read by index is replaced with the transformer's b result. Lists h, i, j
		// and k are tagged WAKELOCK, l SYNC, m JOB and o SENSOR. The size is re-read on every pass
		// from copy.b.
		for (int index = 0; index < ((HealthStatsProto) copy.b).h.size(); index++) {
			copy.ab(index, ((TimerTransformer) transformer).b(WorkType.WAKELOCK, copy.L(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).i);
		for (int index = 0; index < ((HealthStatsProto) copy.b).i.size(); index++) {
			copy.ac(index, ((TimerTransformer) transformer).b(WorkType.WAKELOCK, copy.M(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).j);
		for (int index = 0; index < ((HealthStatsProto) copy.b).j.size(); index++) {
			copy.ad(index, ((TimerTransformer) transformer).b(WorkType.WAKELOCK, copy.N(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).k);
		for (int index = 0; index < ((HealthStatsProto) copy.b).k.size(); index++) {
			copy.aa(index, ((TimerTransformer) transformer).b(WorkType.WAKELOCK, copy.K(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).l);
		for (int index = 0; index < ((HealthStatsProto) copy.b).l.size(); index++) {
			copy.Z(index, ((TimerTransformer) transformer).b(WorkType.SYNC, copy.J(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).m);
		for (int index = 0; index < ((HealthStatsProto) copy.b).m.size(); index++) {
			copy.X(index, ((TimerTransformer) transformer).b(WorkType.JOB, copy.H(index)));
		}
		Collections.unmodifiableList(((HealthStatsProto) copy.b).o);
		for (int index = 0; index < ((HealthStatsProto) copy.b).o.size(); index++) {
			copy.Y(index, ((TimerTransformer) transformer).b(WorkType.SENSOR, copy.I(index)));
		}
		HealthStatsProto result = (HealthStatsProto) copy.j();
		Object name = batteryStatsHelper.b;
		Long constantKey = 899331997L;
		// A null b gives 0. Otherwise String.hashCode is widened to long, so "a" gives 97 and a
		// negative hash stays negative.
		Long nameHash = name != null ? (long) ((String) name).hashCode() : 0L;
		return new WakelockStats(result, l, l2, constantKey, nameHash, i, str, null, null);
	}

	/**
	 * Maps each value through OneHotColumnMapper with the encoder and width i, and returns one
	 * list per record; buildFeatureMatrix then reads position k of each of them to form its
	 * columns.
	 */
	private static ImmutableList oneHotColumns(List list, BiFunction biFunction, int i) {
		Stream stream = list.stream().map(new OneHotColumnMapper(biFunction, i));
		int d = ImmutableList.FLAGS;
		return (ImmutableList) stream.collect(ListCollectors.TO_IMMUTABLE_LIST);
	}

	/**
	 * Null counts as empty; otherwise the message is empty only when both c and d hold no
	 * elements.
	 */
	public static boolean isEmptyWakeup(WakeupProto wakeupProto) {
		if (wakeupProto != null) {
			return wakeupProto.c.size() == 0 && wakeupProto.d.size() == 0;
		} else {
			return true;
		}
	}

	/**
	 * Null counts as empty, and so does a message whose six counters are all zero or negative, so
	 * negative values count as nothing.
	 */
	public static boolean isEmptyNetwork(NetworkProto networkProto) {
		if (networkProto != null) {
			return networkProto.c <= 0 && networkProto.d <= 0 && networkProto.e <= 0 && networkProto.f <= 0 && networkProto.g <= 0 && networkProto.h <= 0;
		} else {
			return true;
		}
	}

	/**
	 * Null counts as empty, as does a message where both c and d are zero or negative.
	 */
	public static boolean isEmptyBattery(BatteryProto batteryProto) {
		if (batteryProto != null) {
			return batteryProto.c <= 0 && batteryProto.d <= 0;
		} else {
			return true;
		}
	}

	/**
	 * The provider returned by optionalValue.or(optionalSource) is the only one whose get is
	 * called, and its result is cast to StatsResult.
	 */
	public static StatsResult getStatsResult(OptionalValue optionalValue, Provider optionalSource) {
		return (StatsResult) ((Provider) optionalValue.or(optionalSource)).get();
	}

	/**
	 * Turns uri into a file through Preconditions.z, reads the link target with Os.readlink, and
	 * passes the target path to uriBuilder.b to make the returned URI. A null target, a
	 * MalformedUriException or an ErrnoException all surface as IOException "Unable to read
	 * symlink", the last two with their cause.
	 */
	public static Uri readSymlink(Context context, Uri uri) throws IOException {
		try {
			String readlink = Os.readlink(Preconditions.z(uri, context).getAbsolutePath());
			if (readlink == null) {
				throw new IOException("Unable to read symlink");
			}
			Pattern pattern = UriPatterns.a;
			UriBuilder uriBuilder = new UriBuilder(context);
			uriBuilder.b(readlink);
			return uriBuilder.a();
		} catch (MalformedUriException | ErrnoException e) {
			throw new IOException("Unable to read symlink", e);
		}
	}

	/**
	 * Os.symlink takes the target first and the new link second. Here uri2's path is the target
	 * and uri's path becomes the link, the reverse of the parameter order. Failures become
	 * IOException "Unable to create symlink".
	 */
	public static void createSymlink(Context context, Uri uri, Uri uri2) throws IOException {
		try {
			Os.symlink(Preconditions.z(uri2, context).getAbsolutePath(), Preconditions.z(uri, context).getAbsolutePath());
		} catch (MalformedUriException | ErrnoException e) {
			throw new IOException("Unable to create symlink", e);
		}
	}
  } // end of the moved members

	// PersonalizedHybridRandomForestModel.predict and PersonalizedHybridNeuralNetworkModel.predict:
	// unreached (only the left-out InferAppBucketsTask predicts with the hybrid models); they need
	// SessionRecord.events, MathUtil.toProbabilityMessage and MessageBuilder.addAllModelIds,
	// defined nowhere.
  static final class PersonalizedHybridRandomForestModel {
    /**
     * Returns an empty map when ready is false. Otherwise one class is predicted per column of the
     * feature vector. Event i of sessionRecord.events supplies the package name and model ids for
     * column i, so events and columns must line up by index. Each class becomes a width-4 one-hot
     * row and then a probability message. ArrayMap keeps one value per key, so a later event with
     * the same package name replaces an earlier one.
     */
    @Override
    public final Map predict(SessionRecord sessionRecord, List records) {
        if (!ready) {
            return ImmutableMap.EMPTY;
        }
        ClientWrapper inputs = unnamed.AppUsageUtil.buildFeatureVector(records);

        List results = predictClasses(inputs);
        
        ArrayMap resultClassifications = new ArrayMap(inputs.getColumnCount());
        for (int i = 0; i < inputs.getColumnCount(); i++) {
            // More columns than events throws IndexOutOfBoundsException from events.get.
            EventRecord event = (EventRecord) sessionRecord.events.get(i);
            float[] probs = unnamed.AppUsageUtil.oneHotEncode((Integer) results.get(i), 4);
            String packageName = event.packageName;
            GeneratedMessageLite createClassificationResult = MathUtil.toProbabilityMessage(probs);
            MessageBuilder createClassificationResultBuilder = (MessageBuilder) createClassificationResult.dynamicMethod(5, null);
            createClassificationResultBuilder.mergeFrom(createClassificationResult);
            IdList ids = event.ids;
            if (ids == null) {
                // A null ids uses the default IdList, so an event without ids still gets an entry.
                ids = IdList.DEFAULT_INSTANCE;
            }
            createClassificationResultBuilder.addAllModelIds(ids.modelIds);
            resultClassifications.put(packageName, (IdList) createClassificationResultBuilder.build());
        }
        return resultClassifications;
    }
  }

  static final class PersonalizedHybridNeuralNetworkModel {
    /**
     * Runs the "infer" signature on the inputs from buildFeatureMap and reads four floats per
     * event, in event order, from one output buffer. The buffer holds four floats per record, so
     * records and sessionRecord.events must have the same count and order. More events than
     * records run past the buffer and throw.
     */
    @Override
    public final Map predict(SessionRecord sessionRecord, List records) {
        ArrayMap inputs = unnamed.AppUsageUtil.buildFeatureMap(records);
        int nInstances = records.size();
        // Example: 3 records give a buffer of 12 floats, enough for exactly 3 events.
        FloatBuffer outputBuffer = FloatBuffer.allocate(nInstances * 4);
        Map outputs = new ArrayMap(1);
        outputs.put("output", outputBuffer);
        run(inputs, outputs, "infer");

        ArrayMap results = new ArrayMap(sessionRecord.events.size());
        outputBuffer.rewind();
        int bufferIndex = 0;
        for (EventRecord event : sessionRecord.events) {
            float[] probabilities = new float[4];
            for (int j = 0; j < 4; j++) {
                // Reads use absolute indexes. Event k, counted from 0, reads indices 4k to 4k+3,
                // so event 2 reads 8 to 11.
                probabilities[j] = outputBuffer.get(bufferIndex++);
            }
            String packageName = event.packageName;
            GeneratedMessageLite probabilitiesProto = MathUtil.toProbabilityMessage(probabilities);
            MessageBuilder builder = (MessageBuilder) probabilitiesProto.dynamicMethod(5, null);
            builder.mergeFrom(probabilitiesProto);
            IdList ids = event.ids;
            if (ids == null) {
                ids = IdList.DEFAULT_INSTANCE;
            }
            builder.addAllModelIds(ids.modelIds);
            // As in the random-forest model, a repeated package name keeps only the last event's
            // probabilities, so the logged count is the number of distinct names.
            results.put(packageName, (IdList) builder.build());
        }
        ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridNeuralNetworkModel",
                        "transformModelOutputToProbabilitiesMap", 200, "PersonalizedHybridNeuralNetworkModel.java"))
                .log("Extracted model output of nApps: %d", results.size());
        return results;
    }
  }

}
