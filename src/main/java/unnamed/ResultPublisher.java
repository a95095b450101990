/*
 * Turns a result into a RequestMapper and sends it to a ResultConsumer. If the ResultSource
 * accepts the result, a CountedRequestMapper built from the source's count goes out; otherwise the
 * shared EmptyRequestMapper does.
 */
package unnamed;

public final class ResultPublisher {

    public final Object source;
    public final ResultConsumer consumer;

    public ResultPublisher(ResultSource source, ResultConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    public final void publish(Object result) {
        ResultSource resultSource = (ResultSource) source;
        RequestMapper mapper;
        if (resultSource.accept(result)) {
            int count = resultSource.count();
            mapper = new CountedRequestMapper(count);
        } else {
            mapper = EmptyRequestMapper.INSTANCE;
        }
        consumer.send(mapper);
    }

    /**
     * publish casts source to ResultSource whichever constructor set it.
     */
    public ResultPublisher(ResultConsumer consumer, AiCoreFeatureLoader loader) {
        this.consumer = consumer;
        this.source = loader;
    }
}
