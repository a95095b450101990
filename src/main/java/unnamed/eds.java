package unnamed;

/** Dagger factory of the Phenotype flag client: flags read per package, cached by package (ClientWrapper over a map). */
final class eds implements Provider {
    static final eds a = new eds();

    @Override
    public Object get() {
        return new ClientWrapper((short[]) null, (byte[]) null);
    }
}
