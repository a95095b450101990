// Stand-in for the consent event logger's source of its (account-less) local logger.
package unnamed;

public final class ConsentEventLoggerProvider {
    final ConsentLoggerFactory factory;

    public ConsentEventLoggerProvider(ConsentLoggerFactory factory) {
        this.factory = factory;
    }

    public ConsentLogger get() {
        return factory.create(null);
    }
}
