// Stand-in for GMS's ListenerHolder.ListenerKey: identifies a registered listener by the listener
// object itself and a tag.
package unnamed;

public final class ListenerKey {
    private final Object listener;
    private final String tag;

    public ListenerKey(Object listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerKey && ((ListenerKey) o).listener == listener && ((ListenerKey) o).tag.equals(tag);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + tag.hashCode();
    }
}
