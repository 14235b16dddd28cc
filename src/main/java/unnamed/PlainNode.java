package unnamed;

/**
 * Adds nothing to ObjectList; it only gives lists a distinct node type.
 */
public class PlainNode extends ObjectList
{
}
