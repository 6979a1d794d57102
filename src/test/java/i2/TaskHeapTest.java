/*
 * Tests TaskHeap.removeAt on DelayedTaskQueue heaps filled through add. Removing at the root must
 * yield tasks in ascending time. Removing from the middle must move the last node up or down as
 * needed. After each step assertOrdered checks the array layout, and assertRemoved checks the
 * returned node.
 */
package i2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d2.DelayedTask;
import d2.DelayedTaskQueue;

import org.junit.Test;

public class TaskHeapTest {

    private static DelayedTaskQueue heapOf(long... times) {
        DelayedTaskQueue heap = new DelayedTaskQueue();
        for (long t : times) {
            heap.add(new DelayedTask(t));
        }
        return heap;
    }

    /** Each parent is no later than its children and every node's index is its place. */
    private static void assertOrdered(DelayedTaskQueue heap) {
        for (int i = 0; i < TaskHeap.SIZE_UPDATER.get(heap); i++) {
            assertEquals(i, heap.heap[i].index);
            assertSame(heap, heap.heap[i].heap);
            // The parent of slot i is (i - 1) / 2, so slots 3 and 4 share parent 1 and slot 0 has
            // none.
            assertTrue(i == 0 || heap.heap[(i - 1) / 2].time <= heap.heap[i].time);
        }
    }

    private static void assertRemoved(DelayedTask node, long time) {
        assertEquals(time, node.time);
        // removeAt must reset both links on the node it returns.
        assertEquals(-1, node.index);
        assertNull(node.heap);
    }

    @Test
    public void removeAtZeroGivesSmallestFirst() {
        DelayedTaskQueue heap = heapOf(7, 3, 9, 1, 8, 2, 6, 5);
        for (long t : new long[]{1, 2, 3, 5, 6, 7, 8, 9}) {
            assertOrdered(heap);
            assertRemoved(heap.removeAt(0), t);
        }
        // SIZE_UPDATER reads the heap's size; after all eight removals it must be 0.
        assertEquals(0, TaskHeap.SIZE_UPDATER.get(heap));
    }

    @Test
    public void removeAtMiddleKeepsHeapOrdered() {
        // [1, 10, 2, 11, 12, 3, 4]: the last node 4 takes index 4 and must move up past 10
        DelayedTaskQueue up = heapOf(1, 10, 2, 11, 12, 3, 4);
        assertRemoved(up.removeAt(4), 12);
        assertOrdered(up);
        assertEquals(4, up.heap[1].time);
        // [1, 2, 3, 4, 5, 6, 20]: the last node 20 takes index 1 and must move down
        DelayedTaskQueue down = heapOf(1, 2, 3, 4, 5, 6, 20);
        assertRemoved(down.removeAt(1), 2);
        assertOrdered(down);
        assertEquals(20, down.heap[3].time);
    }
}
