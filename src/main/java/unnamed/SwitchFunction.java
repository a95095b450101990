/*
 * Packs several one-argument functions into one Function1: kind picks the branch in invoke and
 * payload holds that branch's extra value, cast to whatever the branch expects. Kind 0 prunes
 * power_data by timestamp, 1 builds a per-PowerEntityType name map from kind-2 queries, 3 to 5
 * format or join strings, 6 filters a mapped Throwable, and any other kind unlocks a
 * CoroutineMutex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction implements Function1 {
	private final int kind;
	public final java.lang.Object payload;

	/**
	 * With kind 5, this four-space payload prefixes the input, so "x" becomes "    x".
	 */
	public SwitchFunction(int kind) {
		this.kind = kind;
		this.payload = "    ";
	}

	@Override
	public final java.lang.Object invoke(java.lang.Object input) {
		switch (this.kind) {
			case 0: {
				SqlStatement statement = ((Database)input).compileStatement("DELETE FROM power_data WHERE timestamp < ?");
				try {
					// The cutoff comes from payload as a Long; the strict less-than keeps a row
					// stamped exactly at the cutoff, so a cutoff of 1000 deletes 999 but keeps
					// 1000.
					statement.bindLong(1, (java.lang.Long)this.payload);
					statement.step();
				} finally {
					statement.close();
				}
				return null;
			}
			case 1: {
				Database connection = (Database)input;
				// Every PowerEntityType gets an entry, even one with no rows, because each type is
				// queried in its own kind-2 transaction.
				Map namesByType = new EnumMap(PowerEntityType.class);
				PowerEntityType[] entityTypes = PowerEntityType.values();
				int count = entityTypes.length;
				int index = 0;
				while (index < count) {
					java.lang.Object holder = this.payload;
					PowerEntityType entityType = entityTypes[index];
					// payload must be a RequestHeaders built from a RoomDatabase.
					RoomDatabase database = (RoomDatabase)((RequestHeaders)holder).requestBuilder;
					SwitchFunction query = new SwitchFunction(entityType, 2);
					List entityNames = (List)DBUtil.runBlockingTransaction(database, true, false, query);
					namesByType.put(entityType, ImmutableList.copyOf(entityNames));
					index = index + 1;
				}
				return Collections.unmodifiableMap(namesByType);
			}
			case 2: {
				SqlStatement statement = ((Database)input).compileStatement("SELECT DISTINCT entity_name FROM power_data WHERE entity_type = ?");
				try {
					PowerEntityType entityType = (PowerEntityType)this.payload;
					int marker = ColumnTypeConverter.ZERO;
					statement.bindLong(1, entityType.value);
					ArrayList names = new ArrayList();
					while (statement.step()) {
						java.lang.String name = statement.isNull(0) ? null : statement.getString(0);
						names.add(name);
					}
					return names;
				} finally {
					statement.close();
				}
			}
			case 3: {
				// Identity check: only this very object prints as the placeholder, while an equal
				// but distinct object goes through String.valueOf.
				return input == this.payload ? "(this Collection)" : java.lang.String.valueOf(input);
			}
			case 4: {
				java.lang.String line = (java.lang.String)input;
				line.getClass();
				// When ObjectChecks.isEmptyString is true, the longer of line and payload wins,
				// with line winning ties; otherwise payload is prefixed, so payload "  " and an
				// unflagged line "ab" give "  ab".
				boolean isEmpty = ObjectChecks.isEmptyString(line);
				java.lang.Object result = this.payload;
				if (isEmpty) {
					if (line.length() >= ((java.lang.String)result).length()) {
						result = line;
					}
				} else {
					result = ((java.lang.String)result).concat(line);
				}
				return result;
			}
			case 5: {
				java.lang.String text = (java.lang.String)input;
				text.getClass();
				return ((java.lang.String)this.payload).concat(text);
			}
			case 6: {
				java.lang.Throwable error = (java.lang.Throwable)input;
				int level = ClassAdapterFactory.level;
				Function1 mapper = (Function1)this.payload;
				java.lang.Object outcome;
				try {
					java.lang.Throwable mapped = (java.lang.Throwable)mapper.invoke(error);
					// The mapped Throwable is kept only if its message equals the original message
					// or the original's toString(); otherwise the result is null. A mapper that
					// throws or returns null also ends as null.
					boolean sameMessage = Intrinsics.areEqual(error.getMessage(), mapped.getMessage());
					java.lang.Object candidate = mapped;
					if (!sameMessage) {
						boolean wrapsOriginal = Intrinsics.areEqual(mapped.getMessage(), error.toString());
						candidate = mapped;
						if (!wrapsOriginal) {
							candidate = null;
						}
					}
					outcome = candidate;
				} catch (java.lang.Throwable failure) {
					outcome = ResultKt.createFailure(failure);
				}
				java.lang.Object result;
				if (true != (outcome instanceof Result.Failure)) {
					result = outcome;
				} else {
					result = null;
				}
				return (java.lang.Throwable)result;
			}
		}
		// Default for any other kind: input is ignored and the CoroutineMutex in payload is
		// unlocked.
		java.lang.Throwable error = (java.lang.Throwable)input;
		((CoroutineMutex)this.payload).unlock();
		return UnitValue.INSTANCE;
	}

	/**
	 * The byte array is never read; it only selects this overload, which sets an empty payload.
	 */
	public SwitchFunction(int kind, byte[] unused) {
		this.kind = kind;
		this.payload = "";
	}

	public SwitchFunction(java.lang.Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}
}
