// Stand-in for androidx.lifecycle's MediatorLiveData.Source under its shrunk name: a source LiveData
// (a) and the observer (b) its values go to; b() (plug) starts observing the source.
package unnamed;

public final class abe implements abh {
    final abd a;
    final abh b;

    public abe(abd source, abh observer) {
        this.a = source;
        this.b = observer;
    }

    void b() {
        a.g(this);
    }

    @Override
    public void a(Object value) {
        b.a(value);
    }
}
