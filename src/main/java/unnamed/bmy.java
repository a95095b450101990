package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the battery-health dump of the stored charge sessions. */
final class bmy implements Provider {
    static final bmy a = new bmy();

    @Override
    public Object get() {
        return new ChargeSessionsDumper();
    }
}
