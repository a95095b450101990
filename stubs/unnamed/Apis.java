// Stand-in for the Places APIs of Google Play services (geo data and place detection).
package unnamed;

public final class Apis {
    public static final Api PLACE_DATA_API = new Api("Places.GEO_DATA_API", new ClientBuilderApi(), new ClientKey());
    public static final Api PLACE_DETECTION_API =
            new Api("Places.PLACE_DETECTION_API", new ClientBuilderApi(), new ClientKey());

    private Apis() {
    }
}
