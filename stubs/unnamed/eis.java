// Stand-in for Dagger's DaggerCollections under its R8 name: s is presizedList.
package unnamed;

import java.util.List;

public final class eis {
    private eis() {
    }

    public static <T> List<T> s(int size) {
        return DaggerCollections.presizedList(size);
    }
}
