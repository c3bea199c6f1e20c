// Stand-in for Forge's LazyOptional: a capability instance that may be absent.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        // Calls the supplier at once, unlike Forge, which calls it only when the value is first
        // asked for.
        return new LazyOptional<>(supplier.get());
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        return value == null ? empty() : new LazyOptional<>(mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(value);
    }
}
