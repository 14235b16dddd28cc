/*
 * Error thrown to end a lookahead scan early; its constructor ignores the seed argument.
 */
package unnamed;

public final class LookaheadSignal extends Error {
    private LookaheadSignal() {
    }

    public LookaheadSignal(SignalSeed seed) {
        this();
    }
}
