package observer;

/**
 * Told about changes to the tables it watches.
 */
public interface TableCallback {
}
