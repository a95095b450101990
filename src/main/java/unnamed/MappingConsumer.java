/*
 * A BiConsumer whose mode picks the action: a nonzero mode stores each MetadataKey and Long pair
 * in the target Map, and zero prints the pair to the target PrintWriter.
 */
package unnamed;


import java.io.PrintWriter;
import java.util.Map;
import java.util.function.BiConsumer;

public final class MappingConsumer implements BiConsumer {
    private final int mode;
    public final Object target;

    public MappingConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // In print mode the value comes first: key "pkg" with 7 prints a tab, then "7 pkg" and a
        // newline.
        if (mode != 0) {
            Map map = (Map) target;
            Long l = (Long) obj2;
            map.put((MetadataKey) obj, l);
        } else {
            ((PrintWriter) target).printf("\t%d %s%n", (Integer) obj2, (String) obj);
        }
    }

    public final BiConsumer andThen(BiConsumer after) {
        if (mode != 0) {
            return BiConsumer.super.andThen(after);
        }
        return BiConsumer.super.andThen(after);
    }
}
