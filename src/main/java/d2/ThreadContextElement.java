package d2;

/**
 * An element whose thread state i2.Slots keeps.
 */
public interface ThreadContextElement {
}
