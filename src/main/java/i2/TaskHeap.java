/*
 * Keeps DelayedTask nodes in an array-backed binary min-heap ordered by compareTo, with the
 * smallest node at index 0 and the children of slot i at 2i+1 and 2i+2. add appends a node at the
 * end and sifts it up. removeAt fills the hole with the last node and sifts that node up or down.
 * Both rely on swap, which keeps each node's index field equal to its slot. The node count lives
 * in a volatile field that is read and written through SIZE_UPDATER.
 */
package i2;

import kotlin.jvm.internal.Intrinsics;

import d2.DelayedTask;
import d2.DelayedTaskQueue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Binary min-heap of DelayedTask nodes; each node keeps its current index in its field index.
 */
public class TaskHeap {

    /**
     * Updater over _size, the heap's node count: slots from 0 up to but not including this count
     * hold nodes, and every later slot is null.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size");
    @SuppressWarnings("unused")
    private volatile int _size;
    /**
     * Allocated lazily with room for 4 and doubled when full; for example, a fifth add on a full
     * array of 4 copies it into an array of 8.
     */
    public DelayedTask[] heap;

    public final void add(DelayedTask task) {
        // The cast requires this heap to be a DelayedTaskQueue; otherwise a ClassCastException is
        // thrown before anything is stored.
        task.setHeap((DelayedTaskQueue) this);
        DelayedTask[] nodes = this.heap;
        if (nodes == null) {
            nodes = new DelayedTask[4];
            this.heap = nodes;
        } else if (SIZE_UPDATER.get(this) >= nodes.length) {
            nodes = Arrays.copyOf(nodes, SIZE_UPDATER.get(this) * 2);
            this.heap = nodes;
        }
        int no = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, no + 1);
        nodes[no] = task;
        task.index = no;
        siftUp(no);
    }

    /**
     * Precondition: the array exists and i is a filled slot. Example with 5 nodes and i = 1: the
     * size drops to 4 and slot 1 swaps with slot 4. The moved node is then compared with parent 0
     * and, if not smaller, sifted down against child 3 only, since slot 4 is no longer inside the
     * heap.
     */
    public final DelayedTask removeAt(int i) {
        DelayedTask[] nodes = this.heap;
        Intrinsics.checkNotNull(nodes);
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // When i was the last slot, no reordering is needed and the node is taken straight from
        // the end.
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this));
            int j = (i - 1) / 2;
            boolean siftedUp = false;
            if (i > 0) {
                DelayedTask moved = nodes[i];
                Intrinsics.checkNotNull(moved);
                DelayedTask parent = nodes[j];
                Intrinsics.checkNotNull(parent);
                if (moved.compareTo(parent) < 0) {
                    swap(i, j);
                    siftUp(j);
                    siftedUp = true;
                }
            }
            // Moving up and moving down never both apply: a node smaller than its parent is
            // already no larger than that parent's other descendants below it.
            if (!siftedUp) {
                // Sift the moved node down towards the leaves
                while (true) {
                    int twice = i * 2;
                    int k = twice + 1;
                    if (k >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    DelayedTask[] array = this.heap;
                    Intrinsics.checkNotNull(array);
                    int childIndex = k;
                    if (twice + 2 < SIZE_UPDATER.get(this)) {
                        DelayedTask right = array[twice + 2];
                        Intrinsics.checkNotNull(right);
                        DelayedTask left = array[k];
                        Intrinsics.checkNotNull(left);
                        // The right child is picked only when strictly smaller, so ties go to the
                        // left child.
                        if (right.compareTo(left) < 0) {
                            childIndex = twice + 2;
                        }
                    }
                    DelayedTask current = array[i];
                    Intrinsics.checkNotNull(current);
                    DelayedTask child = array[childIndex];
                    Intrinsics.checkNotNull(child);
                    // Stops on equality, so equal keys are never swapped.
                    if (current.compareTo(child) <= 0) {
                        break;
                    }
                    swap(i, childIndex);
                    i = childIndex;
                }
            }
        }
        // After any swaps, the removed node sits in the old last slot, whose index equals the new
        // size.
        DelayedTask removed = nodes[SIZE_UPDATER.get(this)];
        Intrinsics.checkNotNull(removed);
        // Clearing the heap link and setting index to -1 marks the node as outside any heap, and
        // nulling the slot keeps the array free of a stale reference.
        removed.setHeap(null);
        removed.index = -1;
        nodes[SIZE_UPDATER.get(this)] = null;
        return removed;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            DelayedTask[] nodes = this.heap;
            Intrinsics.checkNotNull(nodes);
            // Example: index 5 has parent 2, and index 6 also has parent 2.
            int parentIndex = (index - 1) / 2;
            DelayedTask parent = nodes[parentIndex];
            Intrinsics.checkNotNull(parent);
            DelayedTask task = nodes[index];
            Intrinsics.checkNotNull(task);
            // Only a strictly greater parent triggers a swap, so a new node equal to its parent
            // stays below it.
            if (parent.compareTo(task) > 0) {
                swap(index, parentIndex);
                index = parentIndex;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int j) {
        DelayedTask[] nodes = this.heap;
        Intrinsics.checkNotNull(nodes);
        DelayedTask nodeJ = nodes[j];
        Intrinsics.checkNotNull(nodeJ);
        DelayedTask nodeI = nodes[i];
        Intrinsics.checkNotNull(nodeI);
        nodes[i] = nodeJ;
        nodes[j] = nodeI;
        // Updating both index fields keeps every node's index equal to its slot, which is what
        // lets a node's index be passed straight to removeAt.
        nodeJ.index = i;
        nodeI.index = j;
    }
}
