package solver;

/**
 * A solver variable with its nine values.
 */
public class Variable {
    public final float[] values = new float[9];
}
