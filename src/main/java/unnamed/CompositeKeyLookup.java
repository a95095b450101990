/*
 * Combines several KeyLookup rules into one. evaluate starts every child's evaluation with the
 * same key and reduces the list of their futures, and toProto merges the children's proto forms
 * into a single SamplingRuleProto.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.List;

public final class CompositeKeyLookup extends KeyLookup {
    private final ImmutableList entries;

    public CompositeKeyLookup(List conditions) {
        entries = ImmutableList.copyOf(conditions);
    }

    @Override
    public final ListenableFuture evaluate(InstantKey instantKey) {
        ImmutableList entries = this.entries;
        ImmutableListBuilder builder = ImmutableList.builderWithExpectedSize(entries.size());
        int size = entries.size();
        // Every child is started before any result is awaited, and the futures are added in child
        // order.
        for (int i = 0; i < size; i++) {
            KeyLookup keyLookup = (KeyLookup) entries.get(i);
            builder.add(keyLookup.evaluate(instantKey));
        }
        // TransformFunction(1) turns the combined list into the single result, running on
        // DirectExecutor.
        return FutureUtils.transform(FutureUtils.allAsList(builder.build()), new TransformFunction(1), DirectExecutor.INSTANCE);
    }

    @Override
    public final SamplingRuleProto toProto() {
        // ProtoFieldExtractor(10) maps each child to a stream of protos, so a child may add
        // nothing.
        Stream stream = this.entries.stream().flatMap(new ProtoFieldExtractor(10));
        ImmutableList doubleColumn = (ImmutableList) stream.collect(ListCollectors.TO_IMMUTABLE_LIST);
        // With no child protos there is nothing to merge, so null is returned rather than an empty
        // proto; callers must handle null.
        if (doubleColumn.isEmpty()) {
            return null;
        }
        MessageBuilder samplingRuleProto = SamplingRuleProto.DEFAULT_INSTANCE.createBuilder();
        int size = doubleColumn.size();
        for (int i = 0; i < size; i++) {
            // Merging runs in list order, so where fields overlap the later child is applied last.
            samplingRuleProto.mergeFrom((SamplingRuleProto) doubleColumn.get(i));
        }
        return (SamplingRuleProto) samplingRuleProto.build();
    }
}
