/*
 * ContextWrapper built with no base context that carries a mutable carContext field of type
 * FragmentRecord.
 */
package unnamed;

import android.content.ContextWrapper;

public final class CarContextWrapper extends ContextWrapper
{
    public FragmentRecord carContext;
    
    protected CarContextWrapper() {
        super(null);
    }
}
