package unnamed;

/**
 * Callback receiving a Container; implementers decide what the value means.
 */
public interface ValueListener
{
  public void onValue(Container c);
}
