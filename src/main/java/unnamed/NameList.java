package unnamed;

/**
 * Adds nothing to ObjectList; it only gives the list of names a scope declares its own type.
 */
public class NameList extends ObjectList
{
}
