/*
 * A content provider that keeps app-usage predictions and three scalar values in the private
 * SharedPreferences file "aab_predictions" and serves them back as cursors. The static UriMatcher
 * maps seven path segments to codes 1–7, and insert and query both switch on those codes. For the
 * four list paths, insert encodes each ContentValues entry as "package#prediction" in a string
 * set, and query splits and parses those entries into rows. For the scalar paths, insert stores a
 * long or int, and query returns it in a one-row "result" cursor. onCreate must run first because
 * it sets the preferences field that every other path reads or writes.
 */
package com.google.android.libraries.smartbattery.appusage.preferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import unnamed.FlagDefinition;
import android.util.ArraySet;

/**
 * Content provider to query for last predictions.
 */
public final class LastPredictions$LastPredictionsProvider extends ContentProvider {
	/**
	 * Base content URI for the provider's authority; each public URI below adds one path segment
	 * that matches a UriMatcher registration in the static block.
	 */
	private static final Uri baseUri = new Uri.Builder().scheme("content")
			.authority("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider")
			.build();
	public static final Uri activeUri = baseUri.buildUpon().appendPath("active").build();
	public static final Uri workingSetUri = baseUri.buildUpon().appendPath("working_set")
			.build();
	public static final Uri frequentUri = baseUri.buildUpon().appendPath("frequent").build();
	public static final Uri rareUri = baseUri.buildUpon().appendPath("rare").build();
	public static final Uri timestampMillisUri = baseUri.buildUpon().appendEncodedPath("timestamp_millis")
			.build();
	public static final Uri modelIdUri = baseUri.buildUpon().appendEncodedPath("model_id").build();
	public static final Uri bucketeerIdUri = baseUri.buildUpon().appendEncodedPath("bucketeer_id")
			.build();
	/**
	 * -1 is UriMatcher.NO_MATCH, so any URI not registered below matches nothing and reaches the
	 * throwing default branch in insert and query.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(-1);
	/**
	 * Null until onCreate assigns it.
	 */
	private SharedPreferences preferences;

	static {
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"active", 1);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"working_set", 2);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"frequent", 3);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"rare", 4);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"timestamp_millis", 5);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"model_id", 6);
		uriMatcher.addURI("com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions.LastPredictionProvider",
				"bucketeer_id", 7);
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("delete not supported.");
	}

	/**
	 * Replaces the whole set stored under key, so entries from an earlier insert on the same path
	 * are dropped, and an empty ContentValues stores an empty set. Each key is taken as a package
	 * name and each value is read as text, so {pkg.a: 0.5f} is stored as "pkg.a#0.5". apply()
	 * writes asynchronously.
	 */
	private final void storePredictions(String key, ContentValues values) {
		Set predictions = new ArraySet();

		for (Object predictionMap : values.keySet()) {
			String pkg = (String) predictionMap;
			String strPrediction = values.getAsString(pkg);
			int pkgLength = String.valueOf(pkg).length();
			int predictionLength = String.valueOf(strPrediction).length();
			// The capacity is the exact length of the joined string: package length plus one for
			// '#' plus the prediction length.
			StringBuilder builder = new StringBuilder(pkgLength + 1 + predictionLength);
			pkg = builder.append(pkg).append("#").append(strPrediction).toString();
			predictions.add(pkg);
		}

		preferences.edit().putStringSet(key, predictions).apply();
	}

	/**
	 * Splits each stored "pkg.a#0.5" on '#', taking sinfo[0] as the package and parsing sinfo[1]
	 * as a float. Every entry must therefore contain '#' followed by a parseable number, or this
	 * throws. Row order follows the set's iteration order, and an empty set yields a cursor with
	 * both columns and no rows.
	 */
	private static final MatrixCursor toPredictionCursor(Set set) {
		MatrixCursor cursor = new MatrixCursor(new String[]{"package", "prediction"});
		Iterator iterator = set.iterator();

		while (iterator.hasNext()) {
			Object predictionMap = iterator.next();
			String[] sinfo = TextUtils.split((String) predictionMap, "#");
			cursor.newRow().add("package", sinfo[0]).add("prediction", Float.valueOf(Float
					.parseFloat(sinfo[1])));
		}

		return cursor;
	}

	@Override
	public final String getType(Uri uri) {
		// No MIME type is declared for any URI.
		return null;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		switch (uriMatcher.match(uri)) {
			case 1:
				this.storePredictions("active", values);
				break;
			case 2:
				this.storePredictions("working_set", values);
				break;
			case 3:
				this.storePredictions("frequent", values);
				break;
			case 4:
				this.storePredictions("rare", values);
				break;
			case 5:
				// getAsLong returns null when the key is absent, and unboxing that null throws.
				// The caller must therefore put a value under the same name as the path; the same
				// holds for the two int cases below.
				preferences.edit().putLong("timestamp_millis", values.getAsLong("timestamp_millis"))
						.apply();
				break;
			case 6:
				preferences.edit().putInt("model_id", values.getAsInteger("model_id")).apply();
				break;
			case 7:
				preferences.edit().putInt("bucketeer_id", values.getAsInteger("bucketeer_id"))
						.apply();
				break;
			default:
				String message = String.valueOf(uri);
				int length = message.length();
				StringBuilder builder = new StringBuilder(15 + length);
				message = builder.append("Unknown insert ").append(message).toString();
				throw new IllegalStateException(message);
		}

		// Echoes the request URI instead of building a URI for a new row.
		return uri;
	}

	@Override
	public final boolean onCreate() {
		FlagDefinition.initialize(this.getContext());
		// Mode 0 is Context.MODE_PRIVATE. Returning true reports that the provider loaded.
		preferences = this.getContext().getSharedPreferences("aab_predictions", 0);
		return true;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor result;
		// Projection, selection and sortOrder are ignored; the column layout depends only on the
		// matched path.
		switch (uriMatcher.match(uri)) {
			case 1:
				// A list that was never inserted reads as an empty set, so the query returns an
				// empty cursor instead of failing.
				result = toPredictionCursor(preferences.getStringSet("active", Collections
						.emptySet()));
				break;
			case 2:
				result = toPredictionCursor(preferences.getStringSet("working_set", Collections
						.emptySet()));
				break;
			case 3:
				result = toPredictionCursor(preferences.getStringSet("frequent", Collections
						.emptySet()));
				break;
			case 4:
				result = toPredictionCursor(preferences.getStringSet("rare", Collections
						.emptySet()));
				break;
			case 5:
				String[] columns = new String[]{"result"};
				MatrixCursor cursor = new MatrixCursor(columns);
				// An unset value reads back as 0, the same as a stored zero.
				long timestamp = preferences.getLong("timestamp_millis", 0L);
				cursor.newRow().add("result", timestamp);
				result = cursor;
				break;
			case 6:
				columns = new String[]{"result"};
				cursor = new MatrixCursor(columns);
				cursor.newRow().add("result", preferences.getInt("model_id", 0));
				result = cursor;
				break;
			case 7:
				columns = new String[]{"result"};
				cursor = new MatrixCursor(columns);
				cursor.newRow().add("result", preferences.getInt("bucketeer_id", 0));
				result = cursor;
				break;
			default:
				String message = String.valueOf(uri);
				int length = message.length();
				StringBuilder builder = new StringBuilder(14 + length);
				message = builder.append("Unknown query ").append(message).toString();
				throw new IllegalStateException(message);
		}

		return result;
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("update not supported");
	}
}
