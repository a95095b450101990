/*
 * Orders Scope objects by the natural string order of scopeUri, like ScopeComparator, but can be
 * freely instantiated.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Scope first = (Scope) o1;
        Scope second = (Scope) o2;

        return first.scopeUri.compareTo(second.scopeUri);
    }
}
