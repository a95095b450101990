// Stand-in for the GMS Phenotype service client. The service is not rebuilt: it hands over no remote
// configuration, so a commit only makes the flags read their store afresh.
package unnamed;

import android.content.Context;

public class PhenotypeContext {
    final Context context;

    public PhenotypeContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
