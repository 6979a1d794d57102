package d2;

/**
 * Node of an i2.TaskHeap, ordered by its time: b sets the heap that holds it, g is its index
 * there (-1 when in none).
 */
public class F_2 implements Comparable<F_2> {

    public final long time;
    public G heap;
    public int g = -1;

    public F_2(long time) {
        this.time = time;
    }

    public final void b(G heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(F_2 other) {
        return Long.compare(time, other.time);
    }
}
