package unnamed;

public interface ImpulseStore {
    BatchQuery queryBatch(ImpulseEvent event, ImpulseBatch batch);

    Object persist(ImpulseEvent event, gyv continuation);

    boolean contains(ImpulseEvent event);
}
