package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class efd implements Provider {
    static final efd a = new efd();

    private efd() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("efd");
    }
}
