package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the battery-health dump of the stored charge sessions. */
final class ChargeSessionsDumperFactory implements Provider {
    static final ChargeSessionsDumperFactory a = new ChargeSessionsDumperFactory();

    @Override
    public Object get() {
        return new ChargeSessionsDumper();
    }
}
