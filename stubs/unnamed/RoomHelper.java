// Stand-in for Room's Room.databaseBuilder under the name AdaptivePlatformUtils calls it by.
package unnamed;

import android.content.Context;

public final class RoomHelper {
    private RoomHelper() {
    }

    public static RoomDatabaseBuilder buildDatabase(Context context, Class<?> klass, String name) {
        return new RoomDatabaseBuilder(context, klass, name);
    }
}
