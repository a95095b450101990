// Stand-in for GMS's ListenerHolder under its shrunk name: a listener and its key (c).
package unnamed;

public final class ama {
    public final Object listener;
    public final ListenerKey c;

    ama(Object listener, String tag) {
        this.listener = listener;
        this.c = new ListenerKey(listener, tag);
    }
}
