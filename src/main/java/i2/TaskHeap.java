package i2;

import kotlin.jvm.internal.Intrinsics;

import d2.F_2;
import d2.G;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Binary min-heap of F_2 nodes; each node keeps its current index in its field g.
 */
public class TaskHeap {

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size");
    @SuppressWarnings("unused")
    private volatile int _size;
    public F_2[] heap;

    public final void add(F_2 task) {
        task.b((G) this);
        F_2[] it = this.heap;
        if (it == null) {
            it = new F_2[4];
            this.heap = it;
        } else if (SIZE_UPDATER.get(this) >= it.length) {
            Object[] copy = Arrays.copyOf(it, SIZE_UPDATER.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            it = (F_2[]) copy;
            this.heap = it;
        }
        int no = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, no + 1);
        it[no] = task;
        task.g = no;
        siftUp(no);
    }

    public final F_2 removeAt(int i) {
        F_2[] it = this.heap;
        Intrinsics.checkNotNull(it);
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this));
            int j = (i - 1) / 2;
            boolean siftedUp = false;
            if (i > 0) {
                F_2 moved = it[i];
                Intrinsics.checkNotNull(moved);
                F_2 parent = it[j];
                Intrinsics.checkNotNull(parent);
                if (moved.compareTo(parent) < 0) {
                    swap(i, j);
                    siftUp(j);
                    siftedUp = true;
                }
            }
            if (!siftedUp) {
                // Sift the moved node down towards the leaves
                while (true) {
                    int nextState = i * 2;
                    int k = nextState + 1;
                    if (k >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    F_2[] itl = this.heap;
                    Intrinsics.checkNotNull(itl);
                    int childIndex = k;
                    if (nextState + 2 < SIZE_UPDATER.get(this)) {
                        F_2 right = itl[nextState + 2];
                        Intrinsics.checkNotNull(right);
                        F_2 left = itl[k];
                        Intrinsics.checkNotNull(left);
                        if (right.compareTo(left) < 0) {
                            childIndex = nextState + 2;
                        }
                    }
                    F_2 current = itl[i];
                    Intrinsics.checkNotNull(current);
                    F_2 child = itl[childIndex];
                    Intrinsics.checkNotNull(child);
                    if (current.compareTo(child) <= 0) {
                        break;
                    }
                    swap(i, childIndex);
                    i = childIndex;
                }
            }
        }
        F_2 it1 = it[SIZE_UPDATER.get(this)];
        Intrinsics.checkNotNull(it1);
        it1.b(null);
        it1.g = -1;
        it[SIZE_UPDATER.get(this)] = null;
        return it1;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            F_2[] it = this.heap;
            Intrinsics.checkNotNull(it);
            int parentIndex = (index - 1) / 2;
            Comparable compareTo = (Comparable) it[parentIndex];
            Intrinsics.checkNotNull(compareTo);
            F_2 task = it[index];
            Intrinsics.checkNotNull(task);
            if (compareTo.compareTo(task) > 0) {
                swap(index, parentIndex);
                index = parentIndex;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int j) {
        F_2[] it = this.heap;
        Intrinsics.checkNotNull(it);
        F_2 ffii = it[j];
        Intrinsics.checkNotNull(ffii);
        F_2 ffij = it[i];
        Intrinsics.checkNotNull(ffij);
        it[i] = ffii;
        it[j] = ffij;
        ffii.g = i;
        ffij.g = j;
    }
}
