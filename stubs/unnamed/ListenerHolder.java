// Stand-in for GMS's ListenerHolder: a listener and its key (c).
package unnamed;

public final class ListenerHolder {
    public final Object listener;
    public final ListenerKey c;

    ListenerHolder(Object listener, String tag) {
        this.listener = listener;
        this.c = new ListenerKey(listener, tag);
    }
}
