package pools;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

/**
 * Initial value of a per-thread pool: a soft reference to an empty deque of the given capacity.
 */
public final class InitialSupplier implements Supplier<SoftReference<ArrayDeque<Object>>> {

    private final int capacity;

    public InitialSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public SoftReference<ArrayDeque<Object>> get() {
        return new SoftReference<>(new ArrayDeque<>(capacity));
    }
}
