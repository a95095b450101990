// Stand-in for the Phenotype client's PhenotypeFlag: a flag with its name and default value. get() returns
// the value committed under the name in the app's flag store (the SharedPreferences file the factory names,
// "phenotypeFlags" by default) and the default otherwise. A value is read once and kept until the next commit
// (FlagCommitter). No Phenotype service is behind it.
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

public class PhenotypeFlag<T> implements ConfigFlag<T>, FlagDefinition<T>, duo<T>, FlagHandle<T>, ProtoFlag<T>, Flag<T> {
    public static final String DEFAULT_STORE = "phenotypeFlags";
    private static volatile Context context;
    /** Raised by every commit; a flag rereads its store when it has read under an older one. */
    private static volatile int commits;

    final String store;
    public final String name;
    final Object defaultValue;
    final FlagConverter converter;
    private int readAt = -1;
    private T value;

    PhenotypeFlag(String store, String name, Object defaultValue, FlagConverter converter) {
        this.store = store == null ? DEFAULT_STORE : store;
        this.name = name;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }

    /** Gives the flags the context their store is read through. */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        app = app != null ? app : ctx;
        if (app != context) {
            commits++; // another store: flags read afresh
        }
        context = app;
    }

    static Context context() {
        return context;
    }

    /** Called after a commit changed a store. */
    static void committed() {
        commits++;
    }

    @Override
    public synchronized T get() {
        Context ctx = context;
        int now = commits;
        if (ctx == null || readAt != now) {
            value = read(ctx);
            readAt = ctx == null ? -1 : now;
        }
        return value;
    }

    @Override
    public T b() {
        return get();
    }

    @Override
    public T getValue() {
        return get();
    }

    @Override
    public T get(Context ctx) {
        if (context == null) {
            init(ctx);
        }
        return get();
    }

    private T read(Context ctx) {
        Object stored = ctx == null ? null : ctx.getSharedPreferences(store, 0).getAll().get(name);
        if (stored != null) {
            try {
                return cast(stored);
            } catch (Exception e) {
                Log.w("PhenotypeFlag", "Invalid value for flag " + name, e);
            }
        }
        try {
            return cast(defaultValue);
        } catch (Exception e) {
            throw new IllegalStateException("Invalid default for flag " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    private T cast(Object v) throws Exception {
        if (converter != null) {
            // Encoded flags keep their value as base64 text; a default given already parsed is handed out as it is.
            if (v instanceof String) {
                v = Base64.decode((String) v, Base64.DEFAULT);
            } else if (!(v instanceof byte[])) {
                return (T) v;
            }
            return (T) converter.convert(v);
        }
        Object d = defaultValue;
        if (d instanceof Number && !d.getClass().isInstance(v)) {
            String s = v.toString();
            if (d instanceof Long) {
                v = v instanceof Number ? ((Number) v).longValue() : Long.parseLong(s);
            } else if (d instanceof Integer) {
                v = v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(s);
            } else if (d instanceof Float) {
                v = v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(s);
            } else {
                v = v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(s);
            }
        } else if (d instanceof Boolean && v instanceof String) {
            v = Boolean.valueOf((String) v);
        }
        return (T) d.getClass().cast(v);
    }
}
