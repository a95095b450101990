// Stand-in for Guava's Supplier. Flag holders that name their get() otherwise implement one of the
// nested interfaces, which lead their method to get().
package unnamed;

public interface ConfigProvider<T> extends java.util.function.Supplier<T> {

    interface Config<T> extends ConfigProvider<T> {
        T getConfig();

        @Override
        default T get() {
            return getConfig();
        }
    }

    interface Values<T> extends ConfigProvider<T> {
        T getValues();

        @Override
        default T get() {
            return getValues();
        }
    }

    interface Settings<T> extends ConfigProvider<T> {
        T getSettings();

        @Override
        default T get() {
            return getSettings();
        }
    }

    interface Flags<T> extends ConfigProvider<T> {
        T getFlags();

        @Override
        default T get() {
            return getFlags();
        }
    }
}
