// Stand-in for Gson's TypeToken of a class.
package unnamed;

import java.lang.reflect.Type;

public final class TypeRef {
    public final Type type;
    public final Class<?> rawType;

    public TypeRef(Class<?> type) {
        this.type = type;
        this.rawType = type;
    }
}
