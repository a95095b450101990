package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger factories of six inputs each, merged by R8: id picks the binding; id 0 is the power brain controller, id 1 the app's event logger. */
final class cbl implements Provider {
    private final Provider context;
    private final Provider optInSettings;
    private final Provider accounts;
    private final Provider scope;
    private final int id;

    cbl(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int id, Object... unused) {
        this.context = p1;
        this.optInSettings = p2;
        this.accounts = p3;
        // The fourth and fifth inputs of the event logger's binding are not read: their products
        // (bfk#4, bma) are not reconstructed.
        this.scope = p6;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 0) {
            // The power brain controller: here the second input is the battery saver repository's
            // factory and the sixth the PowerBrainDao.
            return new PowerBrainController(((ContextProvider) context).getContext(), ((BatterySaverRepositoryFactory) optInSettings).get(), (PowerBrainDao) scope.get());
        }
        if (id == 1) {
            Context appContext = ((ContextProvider) context).getContext();
            return new EventLogger(appContext, (OptInSettingsReader) optInSettings.get(), accounts.get(), (CoroutineScope) scope.get());
        }
        throw new UnreconstructedBinding("cbl", id);
    }
}
