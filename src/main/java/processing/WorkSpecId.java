package processing;

/**
 * Identifies a work spec.
 */
public class WorkSpecId {
}
