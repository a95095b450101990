// Stand-in for androidx.lifecycle's Observer under its shrunk name: a(value) is onChanged.
package unnamed;

public interface abh {
    void a(Object value);
}
