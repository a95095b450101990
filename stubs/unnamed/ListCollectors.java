// Stand-in for Guava's ImmutableList.toImmutableList() collector.
package unnamed;

import java.util.stream.Collector;

public final class ListCollectors {
    public static final Collector TO_IMMUTABLE_LIST = Collector.of(ImmutableListBuilder::new,
            ImmutableListBuilder::add, (a, b) -> a.addAll(b.build()), ImmutableListBuilder::build);

    private ListCollectors() {
    }
}
