/*
 * Singleton comparator that orders Scope objects by the natural string order of their scopeUri.
 * The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
	public static final Comparator INSTANCE = new ScopeComparator();

	@Override
	public final int compare(Object a, Object b) {
		Scope scopeA = (Scope)a;
		Scope scopeB = (Scope)b;
		return scopeA.scopeUri.compareTo(scopeB.scopeUri);
	}

	private ScopeComparator() {
	}
}
