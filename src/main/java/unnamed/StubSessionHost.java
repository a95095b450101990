/*
 * SessionHost implementation whose getHostSession throws instead of returning a session.
 */
package unnamed;

public final class StubSessionHost implements SessionHost
{
    @Override
    public final Session getHostSession() {
        throw null;
    }
}
