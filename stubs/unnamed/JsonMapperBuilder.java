// Stand-in for Gson's GsonBuilder: the type factories a JsonMapper is made with.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonMapperBuilder {
    public static final JsonMapperBuilder DEFAULTS = new JsonMapperBuilder();
    public final List<Object> factories = new ArrayList<>();
}
