package solver;

/**
 * A solver row.
 */
public class Row {
}
