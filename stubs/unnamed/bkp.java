// Stand-in for the GMS Phenotype entry point under an obfuscated name: hands out the service client.
package unnamed;

import android.content.Context;

public final class bkp {
    private bkp() {
    }

    public static PhenotypeContext a(Context context) {
        return new PhenotypeContext(context);
    }
}
