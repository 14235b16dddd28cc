/*
 * Plain record with public fields; entries chain through next, so one slot can hold several scans.
 */
package unnamed;

/**
 * One cached lookahead scan of the Parser: the position it reached, the token it started at, its
 * budget, and the next entry of the same slot.
 */
public class LookaheadEntry {
	public int position;
	public Token token;
	public int remaining;
	public LookaheadEntry next;
}
