/*
 * Placeholder adw built with -1 and two empty strings whose every overridden method fails through
 * noopImpl with IllegalStateException, so any use of it surfaces at once instead of passing
 * silently.
 */
package unnamed;

final class NoOpMigrationCallback extends adw {
    public NoOpMigrationCallback() {
        super(-1, "", "");
    }

    private static void noopImpl() {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void a(Database query) {
        noopImpl();
    }

    @Override
    public final void b(Database query) {
        noopImpl();
    }

    @Override
    public final void c(Database query) {
        noopImpl();
    }

    @Override
    public final void d(Database query) {
        noopImpl();
    }

    @Override
    public final void e() {
        noopImpl();
    }

    @Override
    public final void f() {
        noopImpl();
    }

    @Override
    public final ProfileValue g(Database query) {
        noopImpl();
        // Never reached, since noopImpl always throws; it only gives the method a value to return.
        return null;
    }
}
