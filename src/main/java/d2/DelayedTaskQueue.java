package d2;

import i2.TaskHeap;

/**
 * The TaskHeap that DelayedTask nodes are added to.
 */
public class DelayedTaskQueue extends TaskHeap {
}
