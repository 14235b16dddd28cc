package unnamed;

/**
 * Thrown by break; the enclosing loop or switch catches it.
 */
public class BreakException extends Exception
{
}
