/*
 * Map key of an int index and a Method, which the constructor makes accessible. equals and
 * hashCode use only the index and the method name, so same-named overloads at one index are equal
 * keys; index 2 hashes to 62 plus the name's hash.
 */
package unnamed;

import java.lang.reflect.Method;

@Deprecated
public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.index = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        return (this.index * 31) + this.method.getName().hashCode();
    }
}
