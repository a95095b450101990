// Stand-in for GMS's Phenotype, the entry point: a(context) hands out the service client.
package unnamed;

import android.content.Context;

public final class Phenotype {
    private Phenotype() {
    }

    public static PhenotypeContext a(Context context) {
        return new PhenotypeContext(context);
    }
}
