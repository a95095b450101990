package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/** Lazy initialiser (R8 lambda class; kind 6 is the only kind in this tree): this device's build id, parsed. */
public final class SourceFactory implements Function0<Object> {
    private final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return FeatureEligibilityServiceDefs.parseBuildIdVersion(Build.ID);
    }
}
