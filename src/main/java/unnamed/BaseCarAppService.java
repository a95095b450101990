/*
 * Abstract Android Service whose subclasses only supply a SessionFactory; the bind, unbind, dump
 * and destroy callbacks are final here, so subclasses cannot replace them.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class BaseCarAppService extends Service
{
    /**
     * Sole abstract member, which each concrete subclass must implement.
     */
    public abstract SessionFactory getSessionFactory();
    
    @Override
    public final void dump(final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
        throw null;
    }
    
    @Override
    public final IBinder onBind(final Intent intent) {
        throw null;
    }
    
    @Override
    public final void onDestroy() {
        throw null;
    }
    
    @Override
    public final boolean onUnbind(final Intent intent) {
        throw null;
    }
}
