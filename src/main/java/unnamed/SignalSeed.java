/*
 * Empty type; the LookaheadSignal constructor accepts one and ignores it.
 */
package unnamed;

public class SignalSeed {
}
