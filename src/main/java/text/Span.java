package text;

/**
 * A span starting at a slot position.
 */
public class Span {
    public int start;
}
