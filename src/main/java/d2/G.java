package d2;

import i2.TaskHeap;

/**
 * The TaskHeap that F_2 nodes are added to.
 */
public class G extends TaskHeap {
}
