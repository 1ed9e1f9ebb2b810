// Stand-in for Dagger's shrunk SingleCheck: a provider that keeps the first value it gets.
package dagger.internal;

import javax.inject.Provider;

public final class a_2<T> implements Provider<T> {
    private Provider<T> provider;
    private T instance;

    public a_2(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
