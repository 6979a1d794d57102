package d2;

/**
 * Node of an i2.TaskHeap, ordered by its time: setHeap sets the heap that holds it, index is its
 * index there (-1 when in none).
 */
public class DelayedTask implements Comparable<DelayedTask> {

    public final long time;
    public DelayedTaskQueue heap;
    public int index = -1;

    public DelayedTask(long time) {
        this.time = time;
    }

    public final void setHeap(DelayedTaskQueue heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(DelayedTask other) {
        return Long.compare(time, other.time);
    }
}
