/*
 * Filters either Cronet providers or file keys, depending on caseIndex: a nonzero index keeps
 * enabled providers not named as the fallback provider, and zero keeps files whose sharing type
 * maps to 2.
 */
package unnamed;

import org.chromium.net.CronetProvider;
import java.util.function.Predicate;

public final class CronetProviderFilter implements Predicate {
    private final int caseIndex;

    public CronetProviderFilter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object input) {
        if (this.caseIndex != 0) {
            CronetProvider cronetProvider = (CronetProvider) input;
            return cronetProvider.isEnabled() && !"Fallback-Cronet-Provider".equals(cronetProvider.getName());
        }
        int sharingType = ProtoEnums.sharingTypeForNumber(((FileKey) input).androidSharingType);
        return sharingType != 0 && sharingType == 2;
    }
}
