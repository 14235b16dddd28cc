/*
 * Recursive-descent parser that reads tokens from MatlabLexer and builds a node tree through
 * treeBuilder, with one parse method per construct. A parse method that builds a node opens a
 * frame for it before its children and closes it afterwards; on a throw it ends the open frame, or
 * pops the node if it was already closed, and rethrows. Most choices are made by peeking one token
 * kind, cached in currentKind. At five points a bounded lookahead scan (the scanAhead and scan
 * methods) walks a separate cursor over the shared token chain without building nodes. When
 * consumeToken meets an unexpected kind, generateParseError collects the kinds that could have
 * come next, from per-choice-point masks and from replaying the recorded scans, and returns them
 * in a ParseException.
 */
package unnamed;

import garrania.FnattLab;

import java.io.InputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * tokenNames, passed to ParseException in generateParseError, is not declared in this class; it
 * comes through the implemented interfaces.
 */
public class Parser implements NodeNames, TokenNames {
    /**
     * One cache slot per lookahead point: slot i belongs to the scanAhead method that calls
     * recordLookahead(i, …), and rescanLookaheads replays slot i with the matching scan method.
     * The five call sites, the five switch cases in rescanLookaheads and this size must stay in
     * step.
     */
    private static final int LOOKAHEAD_CACHE_SLOTS = 5;
    /**
     * consumeToken clears stale cache tokens once cacheCounter exceeds this value, that is on the
     * 101st successful match and every 101st after it, so entries already behind the parser stop
     * holding on to their tokens.
     */
    private static final int CACHE_CLEANUP_THRESHOLD = 100;
    /**
     * Size of expansionPath. pushExpansion ignores any token this many or more links past
     * tokenHead, so one reported sequence holds at most 99 kinds.
     */
    private static final int MAX_LOOKAHEAD_DEPTH = 100;
    /**
     * Highest kind the error report can name; generateParseError sizes its table as MAX_TOKEN_KIND
     * + 1, covering kinds 0 through 64.
     */
    private static final int MAX_TOKEN_KIND = 64;

    /**
     * Every token it yields is stored in the next link of the token chain, so consumeToken,
     * nextKind, getToken and the scans all see the same tokens in the same order.
     */
    public MatlabLexer lexer;
    /**
     * Last token consumed; it starts as an empty sentinel Token. Tokens already read beyond it
     * hang off its next links, and every peek, scan and error report starts from it.
     */
    public Token tokenHead;
    /**
     * Kind of the token after tokenHead, or -1 when not yet looked up. consumeToken resets it, so
     * the expression currentKind == -1 ? nextKind() : currentKind looks the kind up once per
     * position and lets later switches at the same position reuse it.
     */
    private int currentKind;
    public Token scannedNext;
    /**
     * While true, getToken counts from the scan cursor lookaheadToken instead of tokenHead;
     * scanStatement raises it only around its single getToken call.
     */
    public boolean semanticLookahead = false;
    /**
     * Result of scanStatement's test that the next token is not kind 13; it is only read by the
     * branch right after the test.
     */
    private boolean semanticCheck;
    /**
     * Number of successful consumeToken calls since construction or reInit. Positions stored in
     * expectedByPosition and in the lookahead cache are measured on this count.
     */
    private int tokenPosition;
    /**
     * Indexed by choice point: slot i holds the tokenPosition at which that point last took its
     * no-match branch. generateParseError adds the mask bits of every slot equal to the current
     * position, so the report also lists kinds an optional part could have taken there. The size
     * matches the length of each mask array; the highest slot written is 48.
     */
    private final int[] expectedByPosition = new int[51];
    /**
     * One bit set per expectedByPosition slot: bit j of an A entry stands for kind j, of a B entry
     * for kind 32 + j, of a C entry for kind 64 + j. Filled once by the static initializer and
     * shared by all instances.
     */
    private static int[] firstSetMasksA, firstSetMasksB, firstSetMasksC;
    /**
     * Scan cursor: the token the running scan matched last. Choice and optional parts save it and
     * put it back to backtrack.
     */
    private Token lookaheadToken;
    /**
     * Furthest token the running scan has reached. matchKind charges the budget only when the
     * cursor moves past it, so tokens reread after a backtrack cost nothing.
     */
    private Token lookaheadLimit;
    /**
     * Budget of new tokens left to the running scan. matchKind throws lookaheadError when it
     * reaches zero right after a match at the limit; a scan that keeps failing and reading can
     * take it below zero.
     */
    private int scanRemaining;
    /**
     * Slot i heads a linked list of LookaheadEntry records for scans made by the matching
     * scanAhead method, each with its start token, budget and the position it reached;
     * rescanLookaheads replays them when an error is reported.
     */
    private final LookaheadEntry[] lookaheadCache = new LookaheadEntry[LOOKAHEAD_CACHE_SLOTS];
    /**
     * True only inside rescanLookaheads; then each matchKind call reports the kind it tried and
     * its distance from tokenHead to pushExpansion.
     */
    private boolean rescanning = false;
    /**
     * Successful consumes since the last cleanup pass; see CACHE_CLEANUP_THRESHOLD.
     */
    private int cacheCounter = 0;
    /**
     * One instance, made once and thrown by matchKind to end a scan that spent its budget with
     * every token matched. The scanAhead methods catch it and report success; rescanLookaheads
     * catches and ignores it.
     */
    private final LookaheadSignal lookaheadError = new LookaheadSignal(null);
    /**
     * Distinct kind sequences collected for the current report: one-element ones from the masks
     * and errorKind, longer ones from pushExpansion. generateParseError clears it first.
     */
    private Vector expectedList = new Vector();
    /**
     * Scratch reference for the sequence being added to expectedList; each add stores a freshly
     * made array, so sequences already in the list are not changed by later adds.
     */
    private int[] currentExpansion;
    /**
     * Kind consumeToken last failed to find, kept only until generateParseError marks it and
     * resets it. -1 means none, which is also what consumeToken(-1) leaves.
     */
    private int errorKind = -1;
    /**
     * Kinds tried by the replayed scans at offsets 1, 2, … from tokenHead, in order;
     * expansionDepth counts how many entries are valid.
     */
    private int[] expansionPath = new int[MAX_LOOKAHEAD_DEPTH];
    private int expansionDepth;
    /**
     * Node stack the tree is built on: parse methods call beginFrame before their children,
     * applyConditional or applyRepeated after them, and endFrame or pop when a throw passes
     * through.
     */
    public ControlStack treeBuilder = new ControlStack();
    /**
     * While true, parseChain gives each new VariableExpr kind 1. parseAssignTail sets it around the
     * right-hand side of an assignment.
     */
    public boolean inRightHandSide = false;
    public int pendingCount = 0;
    /**
     * Character source for the lexer; reInit hands it a new Reader instead of making a new stream.
     */
    public CharStream charStream;

    static {
        initFirstSetA();
        initFirstSetB();
        initFirstSetC();
    }

    /**
     * Parses a whole input: a statement block, then zero or more kind-14 declarations gathered
     * under a NodeCollection, then the kind-0 token that must end the input. The FileNode is
     * closed with applyConditional once all three parts are read, and is returned.
     */
    public final FileNode parseRoot() throws ParseException {
        FileNode file = new FileNode(0);
        // True while the FileNode's frame is still open. The catch uses it to choose between
        // ending that open frame and popping the node once it has been closed. The same flag
        // pattern, under longer names, guards every node built in the methods below.
        boolean ok = true;
        treeBuilder.beginFrame(file);
        try {
            parseStatements();
            NodeCollection cellarray = new NodeCollection(1);
            boolean cellarray_node_building_succeeded = true;
            treeBuilder.beginFrame(cellarray);
            try {
                declarations:
                while (true) {
                    // Declarations repeat while the next kind is 14. Any other kind ends the loop
                    // and records slot 0 at the current position, so an error on the very next
                    // token also reports that slot's kinds.
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 14:
                            parseDeclaration(false);
                            continue;
                        default:
                            expectedByPosition[0] = tokenPosition;
                            break declarations;
                    }
                }
            } catch (Throwable t) {
                if (cellarray_node_building_succeeded) {
                    treeBuilder.endFrame(cellarray);
                    cellarray_node_building_succeeded = false;
                } else {
                    treeBuilder.pop();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                if (t instanceof ParseException) {
                    throw (ParseException) t;
                }
                throw (Error) t;
            } finally {
                // On the normal path the flag is still true and the list is closed here; on the
                // error path the catch has cleared it, so the node is not closed twice.
                if (cellarray_node_building_succeeded) {
                    treeBuilder.applyConditional(cellarray, true);
                }
            }
            // Kind 0 must follow the last declaration; for any other kind consumeToken throws, so
            // leftover input after the declarations is reported as an error.
            consumeToken(0);
            // Closed here and the flag cleared before the return, so the outer finally does not
            // close the FileNode a second time.
            treeBuilder.applyConditional(file, true);
            ok = false;
            return file;
        } catch (Throwable t) {
            if (ok) {
                treeBuilder.endFrame(file);
                ok = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (ok) {
                treeBuilder.applyConditional(file, true);
            }
        }
    }

    /**
     * Parses a kind-14 declaration: an output part, the declared name, an argument list, a
     * separator and a statement body. With a kind-54 start the output part is an optional name
     * followed by kind 33, found by a two-token scan; with kind 55 it is cut out of that token's
     * text by parseSplitText. flag is stored in the node's declaration field (parseRoot passes
     * false, parseBracketed true), and the finished node is passed with its signature's name to
     * FnattLab.registerFunction.
     */
    public final FunctionNode parseDeclaration(boolean flag) throws ParseException {
        FunctionNode decl = new FunctionNode(2);
        boolean ok = true;
        treeBuilder.beginFrame(decl);
        try {
            consumeToken(14);
            switch (currentKind == -1 ? nextKind() : currentKind) {
                // Kind 54 may start an output name followed by kind 33 or may be the declared name
                // itself; scanAheadOne(2) tells the two apart by looking for 54 then 33.
                case 54: {
                    // This IdList is built whether or not the scan matches, so the declaration has
                    // an output node in both cases; it simply gets no identifier when the scan
                    // fails.
                    IdList optoutput_node = new IdList(3);
                    boolean optoutput_node_building_succeeded = true;
                    treeBuilder.beginFrame(optoutput_node);
                    try {
                        // Tokens 54 33 54 … pass the scan, so the first name goes into the output
                        // list and kind 33 is consumed. Tokens 54 56 … fail it at the second
                        // token, the list stays empty, and that 54 is read below as the declared
                        // name.
                        if (scanAheadOne(2)) {
                            parseIdentifier();
                            consumeToken(33);
                        }
                    } catch (Throwable t) {
                        if (optoutput_node_building_succeeded) {
                            treeBuilder.endFrame(optoutput_node);
                            optoutput_node_building_succeeded = false;
                        } else {
                            treeBuilder.pop();
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        }
                        if (t instanceof ParseException) {
                            throw (ParseException) t;
                        }
                        throw (Error) t;
                    } finally {
                        if (optoutput_node_building_succeeded) {
                            treeBuilder.applyConditional(optoutput_node, true);
                        }
                    }
                    parseIdentifier();
                    parseArgumentList();
                    parseSeparator();
                    parseStatements();
                    break;
                }
                // Kind 55 carries the whole output list in one token, whose text parseSplitText
                // turns into the output IdList.
                case 55:
                    parseSplitText();
                    parseIdentifier();
                    parseArgumentList();
                    parseSeparator();
                    parseStatements();
                    break;
                default:
                    expectedByPosition[1] = tokenPosition;
                    // With -1 as the wanted kind the match fails for any token whose kind is not
                    // -1, so consumeToken throws the report from generateParseError. errorKind
                    // stays -1, so the listed kinds come only from slots recorded at this
                    // position, such as the one just set. The bare throw after it is reached only
                    // if a token of kind -1 arrives, and it gives the branch a definite end for
                    // the compiler.
                    consumeToken(-1);
                    throw new ParseException();
            }
            // The node is closed and the flag cleared before declaration is set and the name
            // registered, so if registration throws, the catch pops the closed node instead of
            // ending its frame.
            treeBuilder.applyConditional(decl, true);
            ok = false;
            decl.declaration = flag;
            FnattLab.registerFunction(decl.getSignature().getName(), decl);
            return decl;
        } catch (Throwable t) {
            if (ok) {
                treeBuilder.endFrame(decl);
                ok = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (ok) {
                treeBuilder.applyConditional(decl, true);
            }
        }
    }

    /**
     * Parses an argument list between kinds 56 and 57. Both paths produce exactly one IdList for
     * the arguments: built here for the empty pair, or by parseIdList when names follow.
     */
    public final void parseArgumentList() throws ParseException {
        // Kind 56 directly followed by kind 57 is the empty list. It is built here without
        // entering parseIdList.
        if (scanAheadTwo(2)) {
            // Reached only when the scan found 56 directly followed by 57. The list's frame opens
            // after kind 56, and nothing but kind 57 is read inside it, so the IdList has no
            // identifiers.
            consumeToken(56);
            IdList empty_output_node = new IdList(3);
            boolean empty_output_node_building_succeeded = true;
            treeBuilder.beginFrame(empty_output_node);
            // No catch is needed for the mismatch case: the scan has already seen kind 57 in this
            // exact place of the shared chain. The finally still calls applyConditional for the
            // list if anything does throw.
            try {
                consumeToken(57);
            } finally {
                if (empty_output_node_building_succeeded) {
                    treeBuilder.applyConditional(empty_output_node, true);
                }
            }
        } else {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 56:
                    consumeToken(56);
                    parseIdList();
                    consumeToken(57);
                    break;
                default:
                    expectedByPosition[2] = tokenPosition;
                    consumeToken(-1);
                    throw new ParseException();
            }
        }
    }

    /**
     * Statement separator: kind 26, 27 or 28. Kind 27 also clears echo on the statement just
     * built.
     */
    public final void parseSeparator() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 26:
                consumeToken(26);
                break;
            case 27:
                consumeToken(27);
                // parseItem calls this after the statement's own parse method has returned, and
                // parseItem itself takes the top of the builder as the finished statement; only
                // when that top node is a Statement is its echo flag cleared.
                if (treeBuilder.peek() instanceof Statement) {
                    ((Statement) treeBuilder.peek()).echo = false;
                }
                break;
            case 28:
                consumeToken(28);
                break;
            default:
                expectedByPosition[6] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Parses zero or more kind-54 names separated by kind 28 into one IdList. When the first kind
     * is not 54 nothing is consumed and the list closes empty; whether that is acceptable depends
     * on what the caller reads next: parseArgumentList then needs kind 57, while parseLocalDecl
     * returns and parseItem expects a separator.
     */
    public final void parseIdList() throws ParseException {
        IdList idlist_node = new IdList(3);
        boolean idlist_node_building_succeeded = true;
        treeBuilder.beginFrame(idlist_node);
        try {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 54:
                    parseIdentifier();
                    identifiers:
                    while (true) {
                        switch (currentKind == -1 ? nextKind() : currentKind) {
                            // Each kind 28 must be followed by another name; a trailing 28 before
                            // the closing kind fails inside parseIdentifier.
                            case 28:
                                consumeToken(28);
                                parseIdentifier();
                                continue;
                            default:
                                expectedByPosition[7] = tokenPosition;
                                break identifiers;
                        }
                    }
                    break;
                default:
                    expectedByPosition[8] = tokenPosition;
                    break;
            }
        } catch (Throwable t) {
            if (idlist_node_building_succeeded) {
                treeBuilder.endFrame(idlist_node);
                idlist_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (idlist_node_building_succeeded) {
                treeBuilder.applyConditional(idlist_node, true);
            }
        }
    }

    /**
     * Consumes one kind-54 token into an IdentifierExpr. The node is closed first, then given the
     * token's line, column and interned image, so equal names share one String instance. There is
     * no catch: if kind 54 is missing, consumeToken throws while the flag is still true, and the
     * finally calls applyConditional for the node before the exception leaves.
     */
    public final void parseIdentifier() throws ParseException {
        IdentifierExpr identity_node = new IdentifierExpr(5);
        boolean identity_node_building_succeeded = true;
        treeBuilder.beginFrame(identity_node);
        try {
            Token matchedToken = consumeToken(54);
            treeBuilder.applyConditional(identity_node, true);
            identity_node_building_succeeded = false;
            identity_node.setPosition(matchedToken.beginLine, matchedToken.beginColumn);
            identity_node.setName(matchedToken.image.intern());
        } finally {
            if (identity_node_building_succeeded) {
                treeBuilder.applyConditional(identity_node, true);
            }
        }
    }

    /**
     * Builds a NumberExpr from a kind-23 or kind-24 token, marking kind 23 as imaginary. setValue
     * stores the image as it stands after the trim below, so for a kind-23 image of five
     * characters only the first four are stored. The trimmed text is written back into the Token
     * itself, so any later reader of that token sees the shorter image.
     */
    public final void parseLiteral() throws ParseException {
        NumberExpr matchedToken_node = new NumberExpr(6);
        boolean matchedToken_node_building_succeeded = true;
        treeBuilder.beginFrame(matchedToken_node);
        try {
            Token matchedToken;
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 23:
                    matchedToken = consumeToken(23);
                    matchedToken_node.imaginary = true;
                    // drop the trailing imaginary-unit suffix
                    matchedToken.image = matchedToken.image.substring(0, matchedToken.image.length() - 1);
                    break;
                case 24:
                    matchedToken = consumeToken(24);
                    break;
                default:
                    expectedByPosition[9] = tokenPosition;
                    consumeToken(-1);
                    // Besides reporting the error, this throw makes matchedToken definitely
                    // assigned on every path that reaches setValue.
                    throw new ParseException();
            }
            treeBuilder.applyConditional(matchedToken_node, true);
            matchedToken_node_building_succeeded = false;
            matchedToken_node.setValue(matchedToken.image);
        } finally {
            if (matchedToken_node_building_succeeded) {
                treeBuilder.applyConditional(matchedToken_node, true);
            }
        }
    }

    /**
     * Builds a StatementBlock of items for as long as a one-token scan says the next token can
     * start a statement. No closing token is consumed here: the block ends at the first token that
     * no statement can start with, such as kind 13, and the enclosing construct consumes it. A
     * block with no items is allowed.
     */
    public final void parseStatements() throws ParseException {
        StatementBlock block_node = new StatementBlock(7);
        boolean block_node_building_succeeded = true;
        treeBuilder.beginFrame(block_node);
        try {
            // With a budget of one, the scan succeeds as soon as any alternative in scanStatement
            // matches the next token. For kind 54, scanParenthesized fails on it and the cursor is
            // put back; scanIdentifier then matches it at the limit with the budget at zero,
            // matchKind throws, and scanAheadThree returns true.
            while (scanAheadThree(1)) {
                parseItem();
            }
        } catch (Throwable t) {
            if (block_node_building_succeeded) {
                treeBuilder.endFrame(block_node);
                block_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (block_node_building_succeeded) {
                treeBuilder.applyConditional(block_node, true);
            }
        }
    }

    /**
     * Parses one statement with its separator and returns the node on top of the builder
     * afterwards. An expression statement is tried first, with a three-token scan, but never when
     * the next kind is 13: kind 13 also starts an expression (parseTerminal) and must stay free to
     * end the enclosing block. Otherwise the next kind picks a keyword statement, a bracketed
     * declaration (20), a local declaration (22), a bare separator (26 to 28) or a kind-55
     * statement.
     */
    public final Statement parseItem() throws ParseException {
        // getToken(1) is read with semanticLookahead false, so it is the token right after
        // tokenHead. Tokens 54 33 24 pass the three-token scan, as traced at scanExpressionStmt;
        // the name is then parsed as an expression and parseAssignTail finds kind 33.
        if (scanAheadFour(3) && getToken(1).kind != 13) {
            parseExpression();
            parseAssignTail();
            parseSeparator();
        } else {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 15:
                case 17:
                    parseSimpleStmt();
                    parseSeparator();
                    break;
                case 20:
                    parseBracketed();
                    parseSeparator();
                    break;
                case 22:
                    parseLocalDecl();
                    parseSeparator();
                    break;
                case 26:
                case 27:
                case 28: {
                    // parseSeparator builds no node of its own, so this BlockNode marks an empty
                    // statement made of a separator alone.
                    BlockNode ws_node = new BlockNode(8);
                    boolean ws_node_building_succeeded = true;
                    treeBuilder.beginFrame(ws_node);
                    try {
                        parseSeparator();
                    } catch (Throwable t) {
                        if (ws_node_building_succeeded) {
                            treeBuilder.endFrame(ws_node);
                            ws_node_building_succeeded = false;
                        } else {
                            treeBuilder.pop();
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        }
                        if (t instanceof ParseException) {
                            throw (ParseException) t;
                        }
                        throw (Error) t;
                    } finally {
                        if (ws_node_building_succeeded) {
                            treeBuilder.applyConditional(ws_node, true);
                        }
                    }
                    break;
                }
                case 55:
                    parseMatrixAssign();
                    parseSeparator();
                    break;
                default:
                    expectedByPosition[10] = tokenPosition;
                    consumeToken(-1);
                    throw new ParseException();
            }
        }
        return (Statement) treeBuilder.peek();
    }

    /**
     * When kind 33 follows the expression just parsed, turns it into an AssignStmt: the RangeExpr
     * wrapper from parseRange is popped and replaced by its first element, the assignment's frame
     * opens after kind 33, and applyRepeated with a count of 2 is then called over that target and
     * the right-hand expression. With any other kind nothing is consumed and the expression stays
     * as the statement.
     */
    public final void parseAssignTail() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 33: {
                // Set before the right-hand side is parsed, so only its VariableExpr nodes get kind
                // 1. The target was built earlier and keeps its kind.
                inRightHandSide = true;
                // A bare name as target arrives as a RangeExpr holding one VariableExpr; pushing
                // element 0 back puts the VariableExpr itself in the wrapper's place, so the
                // assignment does not keep the single-operand range.
                RangeExpr range_node = (RangeExpr) treeBuilder.pop();
                treeBuilder.push(range_node.getElement(0));
                consumeToken(33);
                AssignStmt assign_node = new AssignStmt(9);
                boolean assign_node_building_succeeded = true;
                treeBuilder.beginFrame(assign_node);
                try {
                    parseExpression();
                } catch (Throwable t) {
                    inRightHandSide = false;
                    if (assign_node_building_succeeded) {
                        treeBuilder.endFrame(assign_node);
                        assign_node_building_succeeded = false;
                    } else {
                        treeBuilder.pop();
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof ParseException) {
                        throw (ParseException) t;
                    }
                    throw (Error) t;
                } finally {
                    if (assign_node_building_succeeded) {
                        // On success the flag is still true, so the normal close happens in this
                        // finally; on failure the catch has already cleared it.
                        treeBuilder.applyRepeated(assign_node, 2);
                    }
                }
                inRightHandSide = false;
                break;
            }
            default:
                expectedByPosition[11] = tokenPosition;
                break;
        }
    }

    /**
     * A declaration enclosed by kinds 20 and 21, stored with flag true; parseDeclaration consumes
     * the kind 14 inside.
     */
    public final void parseBracketed() throws ParseException {
        consumeToken(20);
        parseDeclaration(true);
        consumeToken(21);
    }

    /**
     * Dispatches on the leading keyword kind. Only kind 11 is handled in place, as a BreakStmt
     * whose frame covers just that one token.
     */
    public final void parseSimpleStmt() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 4:
                parseIf();
                break;
            case 9:
                parseReturn();
                break;
            case 10:
                parseWhile();
                break;
            case 11: {
                BreakStmt keyword_node = new BreakStmt(10);
                boolean keyword_node_building_succeeded = true;
                treeBuilder.beginFrame(keyword_node);
                try {
                    consumeToken(11);
                } finally {
                    if (keyword_node_building_succeeded) {
                        treeBuilder.applyConditional(keyword_node, true);
                    }
                }
                break;
            }
            case 12:
                parseFor();
                break;
            case 15:
                parseTryBlock();
                break;
            case 17:
                parseSwitch();
                break;
            default:
                expectedByPosition[12] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Parses kind 17, the subject expression, one or more separators, a CaseSelections node of
     * kind-18 cases, an optional default part and the closing kind 13. CaseSelections and
     * DefaultCase are built even when empty, so every switch has both of them after its subject.
     */
    public final void parseSwitch() throws ParseException {
        SwitchStmt switch_node = new SwitchStmt(11);
        boolean switch_node_building_succeeded = true;
        treeBuilder.beginFrame(switch_node);
        try {
            consumeToken(17);
            parseExpression();
            separators:
            while (true) {
                parseSeparator();
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 26:
                    case 27:
                    case 28:
                        continue;
                    default:
                        expectedByPosition[13] = tokenPosition;
                        break separators;
                }
            }
            CaseSelections case_selections_node = new CaseSelections(12);
            boolean case_selections_node_building_succeeded = true;
            treeBuilder.beginFrame(case_selections_node);
            try {
                cases:
                while (true) {
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 18:
                            parseCaseSelection();
                            continue;
                        default:
                            expectedByPosition[14] = tokenPosition;
                            break cases;
                    }
                }
            } catch (Throwable t) {
                if (case_selections_node_building_succeeded) {
                    treeBuilder.endFrame(case_selections_node);
                    case_selections_node_building_succeeded = false;
                } else {
                    treeBuilder.pop();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                if (t instanceof ParseException) {
                    throw (ParseException) t;
                }
                throw (Error) t;
            } finally {
                if (case_selections_node_building_succeeded) {
                    treeBuilder.applyConditional(case_selections_node, true);
                }
            }
            parseDefaultCase();
            consumeToken(13);
        } catch (Throwable t) {
            if (switch_node_building_succeeded) {
                treeBuilder.endFrame(switch_node);
                switch_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (switch_node_building_succeeded) {
                treeBuilder.applyConditional(switch_node, true);
            }
        }
    }

    /**
     * One case: kind 18, its match expression, a required separator, then a statement block that
     * ends at the next kind 18, 19 or 13, since none of those can start a statement.
     */
    public final void parseCaseSelection() throws ParseException {
        CaseSelectionNode case_selection_node = new CaseSelectionNode(13);
        boolean case_selection_node_building_succeeded = true;
        treeBuilder.beginFrame(case_selection_node);
        try {
            consumeToken(18);
            parseExpression();
            parseSeparator();
            parseStatements();
        } catch (Throwable t) {
            if (case_selection_node_building_succeeded) {
                treeBuilder.endFrame(case_selection_node);
                case_selection_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (case_selection_node_building_succeeded) {
                treeBuilder.applyConditional(case_selection_node, true);
            }
        }
    }

    /**
     * A DefaultCase node is always built; it gets a statement block only when kind 19 follows and
     * otherwise closes empty after recording slot 15.
     */
    public final void parseDefaultCase() throws ParseException {
        DefaultCase default_case_node = new DefaultCase(14);
        boolean default_case_node_building_succeeded = true;
        treeBuilder.beginFrame(default_case_node);
        try {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 19:
                    consumeToken(19);
                    parseStatements();
                    break;
                default:
                    expectedByPosition[15] = tokenPosition;
                    break;
            }
        } catch (Throwable t) {
            if (default_case_node_building_succeeded) {
                treeBuilder.endFrame(default_case_node);
                default_case_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (default_case_node_building_succeeded) {
                treeBuilder.applyConditional(default_case_node, true);
            }
        }
    }

    /**
     * Parses kind 10, the condition, a block and kind 13. No separator is read after the
     * condition; a separator there is taken by parseStatements and becomes the block's first item,
     * a BlockNode from parseItem.
     */
    public final void parseWhile() throws ParseException {
        WhileStmtNode while_stmt_node = new WhileStmtNode(15);
        boolean while_stmt_node_building_succeeded = true;
        treeBuilder.beginFrame(while_stmt_node);
        try {
            consumeToken(10);
            parseExpression();
            parseStatements();
            consumeToken(13);
        } catch (Throwable t) {
            if (while_stmt_node_building_succeeded) {
                treeBuilder.endFrame(while_stmt_node);
                while_stmt_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (while_stmt_node_building_succeeded) {
                treeBuilder.applyConditional(while_stmt_node, true);
            }
        }
    }

    /**
     * Builds a ReturnStmt from the lone kind-9 token; nothing after it is read here, and parseItem
     * then requires a separator.
     */
    public final void parseReturn() throws ParseException {
        ReturnStmt return_node = new ReturnStmt(16);
        boolean return_node_building_succeeded = true;
        treeBuilder.beginFrame(return_node);
        try {
            consumeToken(9);
        } finally {
            if (return_node_building_succeeded) {
                treeBuilder.applyConditional(return_node, true);
            }
        }
    }

    /**
     * Parses kind 15, a block, a CatchBlock and the closing kind 13. The CatchBlock gets kind 16
     * and a second block when kind 16 follows; without it the node is still built, with nothing
     * inside.
     */
    public final void parseTryBlock() throws ParseException {
        TryStmt try_node = new TryStmt(17);
        boolean try_node_building_succeeded = true;
        treeBuilder.beginFrame(try_node);
        try {
            consumeToken(15);
            parseStatements();
            CatchBlock catch_node = new CatchBlock(18);
            boolean catch_node_building_succeeded = true;
            treeBuilder.beginFrame(catch_node);
            try {
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 16:
                        consumeToken(16);
                        parseStatements();
                        break;
                    default:
                        expectedByPosition[16] = tokenPosition;
                        break;
                }
            } catch (Throwable t) {
                if (catch_node_building_succeeded) {
                    treeBuilder.endFrame(catch_node);
                    catch_node_building_succeeded = false;
                } else {
                    treeBuilder.pop();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                if (t instanceof ParseException) {
                    throw (ParseException) t;
                }
                throw (Error) t;
            } finally {
                if (catch_node_building_succeeded) {
                    treeBuilder.applyConditional(catch_node, true);
                }
            }
            consumeToken(13);
        } catch (Throwable t) {
            if (try_node_building_succeeded) {
                treeBuilder.endFrame(try_node);
                try_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (try_node_building_succeeded) {
                treeBuilder.applyConditional(try_node, true);
            }
        }
    }

    /**
     * Turns one kind-55 token into an IdList: its image is handed to Tokenizer with the delimiters
     * " ,[]=", and every piece st returns becomes an IdentifierExpr named by it. Unlike
     * parseIdentifier, these identifiers get no line or column and their names are not interned.
     * When st returns no piece, the list is empty.
     */
    public final void parseSplitText() throws ParseException {
        Token matchedToken = consumeToken(55);
        IdList idlist_node = new IdList(3);
        treeBuilder.beginFrame(idlist_node);
        Tokenizer st = new Tokenizer(matchedToken.image, " ,[]=");
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            IdentifierExpr matchedToken_node = new IdentifierExpr(5);
            // Each identifier's frame is opened and closed with nothing built in between, and its
            // name is set after the close.
            treeBuilder.beginFrame(matchedToken_node);
            treeBuilder.applyConditional(matchedToken_node, true);
            matchedToken_node.setName(s);
        }
        treeBuilder.applyConditional(idlist_node, true);
    }

    /**
     * Statement built from a kind-55 output list followed by a name chain. Its children are that
     * IdList and the VariableExpr from parseChain.
     */
    public final void parseMatrixAssign() throws ParseException {
        MatrixAssignStmt assign_node = new MatrixAssignStmt(19);
        boolean assign_node_building_succeeded = true;
        treeBuilder.beginFrame(assign_node);
        try {
            parseSplitText();
            parseChain();
            treeBuilder.applyConditional(assign_node, true);
            assign_node_building_succeeded = false;
            assign_node.getValue().target = assign_node;
        } catch (Throwable t) {
            if (assign_node_building_succeeded) {
                treeBuilder.endFrame(assign_node);
                assign_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (assign_node_building_succeeded) {
                treeBuilder.applyConditional(assign_node, true);
            }
        }
    }

    /**
     * Parses kind 12, then a loop name, kind 33 and an expression, written bare or enclosed in
     * kinds 56 and 57, then a block and kind 13. The loop name comes from parseIdentifier, so it
     * is an IdentifierExpr rather than a VariableExpr.
     */
    public final void parseFor() throws ParseException {
        ForStmt for_stmt_node = new ForStmt(22);
        boolean for_stmt_node_building_succeeded = true;
        treeBuilder.beginFrame(for_stmt_node);
        try {
            consumeToken(12);
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 54:
                    parseIdentifier();
                    consumeToken(33);
                    parseExpression();
                    break;
                case 56:
                    consumeToken(56);
                    parseIdentifier();
                    consumeToken(33);
                    parseExpression();
                    consumeToken(57);
                    break;
                default:
                    expectedByPosition[17] = tokenPosition;
                    consumeToken(-1);
                    throw new ParseException();
            }
            parseStatements();
            consumeToken(13);
        } catch (Throwable t) {
            if (for_stmt_node_building_succeeded) {
                treeBuilder.endFrame(for_stmt_node);
                for_stmt_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (for_stmt_node_building_succeeded) {
                treeBuilder.applyConditional(for_stmt_node, true);
            }
        }
    }

    /**
     * Parses kind 4, the condition, the first block, an ElseifSelectionList, an ElseBlock and kind
     * 13. The list and the else node are built even when empty, and, as in parseWhile, no
     * separator is read after the condition.
     */
    public final void parseIf() throws ParseException {
        IfStmt if_stmt_node = new IfStmt(23);
        boolean if_stmt_node_building_succeeded = true;
        treeBuilder.beginFrame(if_stmt_node);
        try {
            consumeToken(4);
            parseExpression();
            parseStatements();
            parseElseifList();
            parseElseBlock();
            consumeToken(13);
        } catch (Throwable t) {
            if (if_stmt_node_building_succeeded) {
                treeBuilder.endFrame(if_stmt_node);
                if_stmt_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (if_stmt_node_building_succeeded) {
                treeBuilder.applyConditional(if_stmt_node, true);
            }
        }
    }

    /**
     * Collects one ElseifStmts per kind 6. The return leaves the loop from inside the try, and the
     * finally still closes the list, which is empty when no kind 6 came.
     */
    public final void parseElseifList() throws ParseException {
        ElseifSelectionList elseif_selection_list_node = new ElseifSelectionList(24);
        boolean elseif_selection_list_node_building_succeeded = true;
        treeBuilder.beginFrame(elseif_selection_list_node);
        try {
            while (true) {
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 6:
                        parseElseifItem();
                        continue;
                    default:
                        expectedByPosition[18] = tokenPosition;
                        return;
                }
            }
        } catch (Throwable t) {
            if (elseif_selection_list_node_building_succeeded) {
                treeBuilder.endFrame(elseif_selection_list_node);
                elseif_selection_list_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (elseif_selection_list_node_building_succeeded) {
                treeBuilder.applyConditional(elseif_selection_list_node, true);
            }
        }
    }

    /**
     * Kind 6, its condition and a block; the block ends at the next kind 6, 5 or 13, since none of
     * them can start a statement.
     */
    public final void parseElseifItem() throws ParseException {
        ElseifStmts elseif_stmts_node = new ElseifStmts(25);
        boolean elseif_stmts_node_building_succeeded = true;
        treeBuilder.beginFrame(elseif_stmts_node);
        try {
            consumeToken(6);
            parseExpression();
            parseStatements();
        } catch (Throwable t) {
            if (elseif_stmts_node_building_succeeded) {
                treeBuilder.endFrame(elseif_stmts_node);
                elseif_stmts_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (elseif_stmts_node_building_succeeded) {
                treeBuilder.applyConditional(elseif_stmts_node, true);
            }
        }
    }

    /**
     * An ElseBlock is always built; it gets a block only when kind 5 follows.
     */
    public final void parseElseBlock() throws ParseException {
        ElseBlock else_node = new ElseBlock(26);
        boolean else_node_building_succeeded = true;
        treeBuilder.beginFrame(else_node);
        try {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 5:
                    consumeToken(5);
                    parseStatements();
                    break;
                default:
                    expectedByPosition[19] = tokenPosition;
                    break;
            }
        } catch (Throwable t) {
            if (else_node_building_succeeded) {
                treeBuilder.endFrame(else_node);
                else_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (else_node_building_succeeded) {
                treeBuilder.applyConditional(else_node, true);
            }
        }
    }

    /**
     * Kind 22 followed by zero or more names; an empty name list is accepted here, and parseItem
     * then reads the separator.
     */
    public final void parseLocalDecl() throws ParseException {
        LocalDeclStmt userword_node = new LocalDeclStmt(27);
        boolean userword_node_building_succeeded = true;
        treeBuilder.beginFrame(userword_node);
        try {
            consumeToken(22);
            parseIdList();
        } catch (Throwable t) {
            if (userword_node_building_succeeded) {
                treeBuilder.endFrame(userword_node);
                userword_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (userword_node_building_succeeded) {
                treeBuilder.applyConditional(userword_node, true);
            }
        }
    }

    /**
     * Entry to the expression levels, loosest first: kind 50, kind 51, comparisons, ranges (52),
     * additive, multiplicative, prefix, postfix, primary. A range therefore binds looser than
     * addition: operands 54 52 54 36 24 give one range whose second operand is the sum.
     */
    public final void parseExpression() throws ParseException {
        parseOrExpression();
    }

    /**
     * Left-associative chain of kind 50: after the first operand, each 50 adds one LogicalNode, so
     * a 50 b 50 c groups as (a 50 b) 50 c.
     */
    public final void parseOrExpression() throws ParseException {
        parseAndExpression();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 50: {
                    consumeToken(50);
                    LogicalNode binary_node = new LogicalNode(28);
                    boolean binary_node_building_succeeded = true;
                    // Opened after the operator and before the right operand; applyRepeated with a
                    // count of 2 in the finally is then called with the left result built earlier
                    // and the right one on the builder.
                    treeBuilder.beginFrame(binary_node);
                    try {
                        parseAndExpression();
                    } catch (Throwable t) {
                        if (binary_node_building_succeeded) {
                            treeBuilder.endFrame(binary_node);
                            binary_node_building_succeeded = false;
                        } else {
                            treeBuilder.pop();
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        }
                        if (t instanceof ParseException) {
                            throw (ParseException) t;
                        }
                        throw (Error) t;
                    } finally {
                        if (binary_node_building_succeeded) {
                            treeBuilder.applyRepeated(binary_node, 2);
                        }
                    }
                    continue;
                }
                default:
                    expectedByPosition[20] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Same left-associative loop as parseOrExpression, here for kind 51 with ConjunctionNode.
     */
    public final void parseAndExpression() throws ParseException {
        parseRelational();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 51: {
                    consumeToken(51);
                    ConjunctionNode binary_node = new ConjunctionNode(29);
                    boolean binary_node_building_succeeded = true;
                    treeBuilder.beginFrame(binary_node);
                    try {
                        parseRelational();
                    } catch (Throwable t) {
                        if (binary_node_building_succeeded) {
                            treeBuilder.endFrame(binary_node);
                            binary_node_building_succeeded = false;
                        } else {
                            treeBuilder.pop();
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        }
                        if (t instanceof ParseException) {
                            throw (ParseException) t;
                        }
                        throw (Error) t;
                    } finally {
                        if (binary_node_building_succeeded) {
                            treeBuilder.applyRepeated(binary_node, 2);
                        }
                    }
                    continue;
                }
                default:
                    expectedByPosition[21] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Left-associative chain of the six comparison kinds 34, 35, 44, 45, 46 and 47 over range
     * operands. Unlike the Or, And and additive levels, each case parses its right operand before
     * opening the node and closes it at once inside the try with applyRepeated and 2; the finally
     * repeats that call only if applyRepeated itself threw.
     */
    public final void parseRelational() throws ParseException {
        parseRange();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 34:
                case 35:
                case 44:
                case 45:
                case 46:
                case 47:
                    // currentKind was set by the outer switch and nothing between the two reads
                    // changes it, so exactly one of the inner cases runs.
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 34: {
                            consumeToken(34);
                            parseRange();
                            LessThanExpr binary_node = new LessThanExpr(30);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 35: {
                            consumeToken(35);
                            parseRange();
                            GreaterThanExpr binary_node = new GreaterThanExpr(35);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 44: {
                            consumeToken(44);
                            parseRange();
                            EqualityExpr binary_node = new EqualityExpr(32);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 45: {
                            consumeToken(45);
                            parseRange();
                            LeExprNode binary_node = new LeExprNode(31);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 46: {
                            consumeToken(46);
                            parseRange();
                            GeExpr binary_node = new GeExpr(34);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 47: {
                            consumeToken(47);
                            parseRange();
                            NotEqualExpr binary_node = new NotEqualExpr(33);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        default:
                            expectedByPosition[23] = tokenPosition;
                            consumeToken(-1);
                            throw new ParseException();
                    }
                default:
                    expectedByPosition[22] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Every call yields a RangeExpr, even for a single operand with no kind 52; parseAssignTail relies
     * on that wrapper.
     */
    public final void parseRange() throws ParseException {
        RangeExpr rangexpr_node = new RangeExpr(36);
        boolean rangexpr_node_building_succeeded = true;
        treeBuilder.beginFrame(rangexpr_node);
        try {
            parseAdditive();
            // tokenHead is the last token consumed, so the bounds come from the last token of the
            // first operand, not its first: for operands 54 36 24 they are those of the kind-24
            // token.
            rangexpr_node.setBounds(tokenHead.beginLine, tokenHead.beginColumn);
            while (true) {
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    // Every further kind 52 adds one more operand inside this same frame, so a 52
                    // b 52 c gives one RangeExpr with three operands rather than nested ranges.
                    case 52:
                        consumeToken(52);
                        parseAdditive();
                        continue;
                    default:
                        expectedByPosition[24] = tokenPosition;
                        return;
                }
            }
        } catch (Throwable t) {
            if (rangexpr_node_building_succeeded) {
                treeBuilder.endFrame(rangexpr_node);
                rangexpr_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (rangexpr_node_building_succeeded) {
                treeBuilder.applyConditional(rangexpr_node, true);
            }
        }
    }

    /**
     * Left-associative chain of kinds 36 and 37 over multiplicative operands, building AddExpr and
     * SubtractExpr in the same way parseOrExpression builds LogicalNode.
     */
    public final void parseAdditive() throws ParseException {
        parseMultiplicative();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 36:
                case 37:
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 36: {
                            consumeToken(36);
                            AddExpr binary_node = new AddExpr(37);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parseMultiplicative();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 37: {
                            consumeToken(37);
                            SubtractExpr binary_node = new SubtractExpr(38);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parseMultiplicative();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        default:
                            expectedByPosition[26] = tokenPosition;
                            consumeToken(-1);
                            throw new ParseException();
                    }
                default:
                    expectedByPosition[25] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Prefix level: kind 36 adds no node, 37 wraps its operand in a NegExpr and 48 in a NotExpr,
     * each closed with a count of 1. It recurses for stacked prefixes and hands every other start
     * to parsePostfix, so a prefix applies to the whole postfix chain: 37 54 31 24 gives a NegExpr
     * over the PowerNode.
     */
    public final void parseUnary() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            // This case list is exactly the set of kinds parsePrimary accepts.
            case 13:
            case 23:
            case 24:
            case 32:
            case 54:
            case 56:
            case 58:
            case 60:
                parsePostfix();
                break;
            case 36:
                // The operand is parsed with no node around it, so 36 24 builds the same tree as
                // 24 alone.
                consumeToken(36);
                parseUnary();
                break;
            case 37: {
                consumeToken(37);
                NegExpr unary_node = new NegExpr(39);
                boolean unary_node_building_succeeded = true;
                treeBuilder.beginFrame(unary_node);
                try {
                    parseUnary();
                } catch (Throwable t) {
                    if (unary_node_building_succeeded) {
                        treeBuilder.endFrame(unary_node);
                        unary_node_building_succeeded = false;
                    } else {
                        treeBuilder.pop();
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof ParseException) {
                        throw (ParseException) t;
                    }
                    throw (Error) t;
                } finally {
                    if (unary_node_building_succeeded) {
                        treeBuilder.applyRepeated(unary_node, 1);
                    }
                }
                break;
            }
            case 48: {
                consumeToken(48);
                NotExpr unary_node = new NotExpr(40);
                boolean unary_node_building_succeeded = true;
                treeBuilder.beginFrame(unary_node);
                try {
                    parseUnary();
                } catch (Throwable t) {
                    if (unary_node_building_succeeded) {
                        treeBuilder.endFrame(unary_node);
                        unary_node_building_succeeded = false;
                    } else {
                        treeBuilder.pop();
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof ParseException) {
                        throw (ParseException) t;
                    }
                    throw (Error) t;
                } finally {
                    if (unary_node_building_succeeded) {
                        treeBuilder.applyRepeated(unary_node, 1);
                    }
                }
                break;
            }
            default:
                expectedByPosition[27] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Left-associative chain of kinds 38 to 43 over prefix operands: 38 and 39 give MulExprNode,
     * 40 and 41 Division, 42 and 43 LeftDivision, and the second kind of each pair also sets
     * elementwise. The elementwise cases parse the right operand before opening the node, as
     * parseRelational does, while 38, 40 and 42 open it first.
     */
    public final void parseMultiplicative() throws ParseException {
        parseUnary();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 38: {
                            consumeToken(38);
                            MulExprNode binary_node = new MulExprNode(41);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parseUnary();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 39: {
                            consumeToken(39);
                            parseUnary();
                            MulExprNode binary_node = new MulExprNode(41);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                                binary_node.elementwise = true;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 40: {
                            consumeToken(40);
                            Division binary_node = new Division(42);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parseUnary();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 41: {
                            consumeToken(41);
                            parseUnary();
                            Division binary_node = new Division(42);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                                binary_node.elementwise = true;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 42: {
                            consumeToken(42);
                            LeftDivision binary_node = new LeftDivision(43);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parseUnary();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 43: {
                            consumeToken(43);
                            parseUnary();
                            LeftDivision binary_node = new LeftDivision(43);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                treeBuilder.applyRepeated(binary_node, 2);
                                binary_node_building_succeeded = false;
                                // Kinds 42 and 43 share LeftDivision; only elementwise tells them
                                // apart.
                                binary_node.elementwise = true;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        default:
                            expectedByPosition[30] = tokenPosition;
                            consumeToken(-1);
                            throw new ParseException();
                    }
                default:
                    expectedByPosition[29] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Postfix level over one primary: kind 31 with an operand gives PowerNode, kinds 29 then 31
     * with an operand give DotPowerNode, and kind 49 gives TransposeExpr closed with a count of 1.
     * The loop applies them left to right, so primary 49 31 24 is a PowerNode over the
     * TransposeExpr, and 54 31 24 31 24 nests the first PowerNode inside the second.
     */
    public final void parsePostfix() throws ParseException {
        parsePrimary();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 29:
                case 31:
                case 49:
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 29: {
                            consumeToken(29);
                            consumeToken(31);
                            DotPowerNode binary_node = new DotPowerNode(45);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                // The exponent comes from parsePowerOperand, which allows prefixes
                                // but no further power, so chaining happens only through this
                                // loop.
                                parsePowerOperand();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 31: {
                            consumeToken(31);
                            PowerNode binary_node = new PowerNode(44);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                parsePowerOperand();
                            } catch (Throwable t) {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.endFrame(binary_node);
                                    binary_node_building_succeeded = false;
                                } else {
                                    treeBuilder.pop();
                                }
                                if (t instanceof RuntimeException) {
                                    throw (RuntimeException) t;
                                }
                                if (t instanceof ParseException) {
                                    throw (ParseException) t;
                                }
                                throw (Error) t;
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 2);
                                }
                            }
                            continue;
                        }
                        case 49: {
                            // The frame opens before kind 49 and nothing is parsed inside it, so
                            // applyRepeated with 1 is called over the operand already built.
                            TransposeExpr binary_node = new TransposeExpr(46);
                            boolean binary_node_building_succeeded = true;
                            treeBuilder.beginFrame(binary_node);
                            try {
                                consumeToken(49);
                            } finally {
                                if (binary_node_building_succeeded) {
                                    treeBuilder.applyRepeated(binary_node, 1);
                                }
                            }
                            continue;
                        }
                        default:
                            expectedByPosition[32] = tokenPosition;
                            consumeToken(-1);
                            throw new ParseException();
                    }
                default:
                    expectedByPosition[31] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Like parseUnary but ending in parsePrimary instead of parsePostfix, so a kind 49 after the
     * exponent is left to parsePostfix's loop and applies to the whole power. Its NegExpr is built
     * with the number 47 where parseUnary uses 39.
     */
    public final void parsePowerOperand() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 13:
            case 23:
            case 24:
            case 32:
            case 54:
            case 56:
            case 58:
            case 60:
                parsePrimary();
                break;
            case 36:
                consumeToken(36);
                parsePowerOperand();
                break;
            case 37: {
                consumeToken(37);
                NegExpr neg_node = new NegExpr(47);
                boolean neg_node_building_succeeded = true;
                treeBuilder.beginFrame(neg_node);
                try {
                    parsePowerOperand();
                } catch (Throwable t) {
                    if (neg_node_building_succeeded) {
                        treeBuilder.endFrame(neg_node);
                        neg_node_building_succeeded = false;
                    } else {
                        treeBuilder.pop();
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof ParseException) {
                        throw (ParseException) t;
                    }
                    throw (Error) t;
                } finally {
                    if (neg_node_building_succeeded) {
                        treeBuilder.applyRepeated(neg_node, 1);
                    }
                }
                break;
            }
            case 48: {
                consumeToken(48);
                NotExpr not_node = new NotExpr(40);
                boolean not_node_building_succeeded = true;
                treeBuilder.beginFrame(not_node);
                try {
                    parsePowerOperand();
                } catch (Throwable t) {
                    if (not_node_building_succeeded) {
                        treeBuilder.endFrame(not_node);
                        not_node_building_succeeded = false;
                    } else {
                        treeBuilder.pop();
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof ParseException) {
                        throw (ParseException) t;
                    }
                    throw (Error) t;
                } finally {
                    if (not_node_building_succeeded) {
                        treeBuilder.applyRepeated(not_node, 1);
                    }
                }
                break;
            }
            default:
                expectedByPosition[33] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Chooses the primary by its first kind. Parentheses, kinds 56 and 57, add no node of their
     * own and call parseOrExpression directly, which is all parseExpression does too.
     */
    public final void parsePrimary() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 13:
            case 23:
            case 24:
            case 32:
                parseTerminal();
                break;
            case 54:
                parseChain();
                break;
            case 56:
                consumeToken(56);
                parseOrExpression();
                consumeToken(57);
                break;
            case 58:
                parseMatrixLiteral();
                break;
            case 60:
                parseCellLiteral();
                break;
            default:
                expectedByPosition[34] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Kinds 60 and 61 around optional rows. The case list holds every kind that can start an
     * expression, so for 60 61 the CellArrayExpr closes with no rows.
     */
    public final void parseCellLiteral() throws ParseException {
        CellArrayExpr cell_array_expr_node = new CellArrayExpr(48);
        boolean cell_array_expr_node_building_succeeded = true;
        treeBuilder.beginFrame(cell_array_expr_node);
        try {
            consumeToken(60);
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 13:
                case 23:
                case 24:
                case 32:
                case 36:
                case 37:
                case 48:
                case 54:
                case 56:
                case 58:
                case 60:
                    parseCellRows();
                    break;
                default:
                    expectedByPosition[35] = tokenPosition;
                    break;
            }
            consumeToken(61);
        } catch (Throwable t) {
            if (cell_array_expr_node_building_succeeded) {
                treeBuilder.endFrame(cell_array_expr_node);
                cell_array_expr_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (cell_array_expr_node_building_succeeded) {
                treeBuilder.applyConditional(cell_array_expr_node, true);
            }
        }
    }

    /**
     * Name reference: an VariableExpr holding the identifier and then one ExprList. The ExprList
     * comes either from a kind-64 command argument or from parseSubscript, and it is empty when no
     * subscript follows.
     */
    public final void parseChain() throws ParseException {
        VariableExpr simple_assign_value_node = new VariableExpr(49);
        boolean simple_assign_value_node_building_succeeded = true;
        treeBuilder.beginFrame(simple_assign_value_node);
        // Read only when the node is created, so only chains started while inRightHandSide is true get
        // kind 1.
        if (inRightHandSide) {
            simple_assign_value_node.kind = 1;
        }
        try {
            parseIdentifier();
            switch (currentKind == -1 ? nextKind() : currentKind) {
                // Kind 64 right after the name selects the command-argument form; its ExprList's
                // frame holds only the parseCommandArgument call.
                case 64: {
                    ExprList exprlist_node = new ExprList(50);
                    boolean exprlist_node_building_succeeded = true;
                    treeBuilder.beginFrame(exprlist_node);
                    try {
                        parseCommandArgument();
                    } catch (Throwable t) {
                        if (exprlist_node_building_succeeded) {
                            treeBuilder.endFrame(exprlist_node);
                            exprlist_node_building_succeeded = false;
                        } else {
                            treeBuilder.pop();
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException) t;
                        }
                        if (t instanceof ParseException) {
                            throw (ParseException) t;
                        }
                        throw (Error) t;
                    } finally {
                        if (exprlist_node_building_succeeded) {
                            treeBuilder.applyConditional(exprlist_node, true);
                        }
                    }
                    break;
                }
                default:
                    expectedByPosition[36] = tokenPosition;
                    // Any other kind goes to parseSubscript, which may consume nothing and leave
                    // its ExprList empty.
                    parseSubscript();
                    break;
            }
        } catch (Throwable t) {
            if (simple_assign_value_node_building_succeeded) {
                treeBuilder.endFrame(simple_assign_value_node);
                simple_assign_value_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (simple_assign_value_node_building_succeeded) {
                treeBuilder.applyConditional(simple_assign_value_node, true);
            }
        }
    }

    /**
     * Unquoted command argument (kind 64); trim drops surrounding whitespace from its image.
     */
    public final void parseCommandArgument() throws ParseException {
        LiteralTextNode matchedToken_node = new LiteralTextNode(51);
        boolean matchedToken_node_building_succeeded = true;
        treeBuilder.beginFrame(matchedToken_node);
        try {
            Token matchedToken = consumeToken(64);
            treeBuilder.applyConditional(matchedToken_node, true);
            matchedToken_node_building_succeeded = false;
            matchedToken_node.setText(matchedToken.image.trim());
        } finally {
            if (matchedToken_node_building_succeeded) {
                treeBuilder.applyConditional(matchedToken_node, true);
            }
        }
    }

    /**
     * Always builds one ExprList. It gets arguments only when a two-token scan sees kind 56 or 60
     * followed by an expression start or a lone kind 52. Each argument is an expression or a
     * ColonExpr, arguments are separated by kind 28, and the list ends at kind 57 or 61. When the
     * scan fails nothing is consumed and the list stays empty.
     */
    public final void parseSubscript() throws ParseException {
        ExprList exprlist_node = new ExprList(50);
        boolean exprlist_node_building_succeeded = true;
        treeBuilder.beginFrame(exprlist_node);
        try {
            // Budget 2 covers the opening kind and the first token of the first argument; the scan
            // succeeds when both match.
            if (scanAheadFive(2)) {
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 56:
                        consumeToken(56);
                        break;
                    case 60:
                        consumeToken(60);
                        break;
                    default:
                        expectedByPosition[37] = tokenPosition;
                        consumeToken(-1);
                        throw new ParseException();
                }
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 13:
                    case 23:
                    case 24:
                    case 32:
                    case 36:
                    case 37:
                    case 48:
                    case 54:
                    case 56:
                    case 58:
                    case 60:
                        parseExpression();
                        break;
                    case 52: {
                        // A lone kind 52 as an argument becomes a ColonExpr; a kind 52 after an
                        // operand is instead taken by parseRange inside parseExpression.
                        ColonExpr colonchar_node = new ColonExpr(52);
                        boolean colonchar_node_building_succeeded = true;
                        treeBuilder.beginFrame(colonchar_node);
                        try {
                            consumeToken(52);
                        } finally {
                            if (colonchar_node_building_succeeded) {
                                treeBuilder.applyConditional(colonchar_node, true);
                            }
                        }
                        break;
                    }
                    default:
                        expectedByPosition[38] = tokenPosition;
                        consumeToken(-1);
                        throw new ParseException();
                }
                // After each argument the next kind must be 28, followed by another argument, or a
                // closing kind.
                while (true) {
                    switch (currentKind == -1 ? nextKind() : currentKind) {
                        case 28:
                            consumeToken(28);
                            switch (currentKind == -1 ? nextKind() : currentKind) {
                                case 13:
                                case 23:
                                case 24:
                                case 32:
                                case 36:
                                case 37:
                                case 48:
                                case 54:
                                case 56:
                                case 58:
                                case 60:
                                    parseExpression();
                                    // This continue belongs to the enclosing while loop, not the
                                    // switch, so the next separator or closing kind is checked
                                    // next.
                                    continue;
                                case 52: {
                                    ColonExpr colonchar_node = new ColonExpr(52);
                                    boolean colonchar_node_building_succeeded = true;
                                    treeBuilder.beginFrame(colonchar_node);
                                    try {
                                        consumeToken(52);
                                    } finally {
                                        if (colonchar_node_building_succeeded) {
                                            treeBuilder.applyConditional(colonchar_node, true);
                                        }
                                    }
                                    continue;
                                }
                                default:
                                    expectedByPosition[40] = tokenPosition;
                                    consumeToken(-1);
                                    throw new ParseException();
                            }
                        default:
                            expectedByPosition[39] = tokenPosition;
                            switch (currentKind == -1 ? nextKind() : currentKind) {
                                case 57:
                                    consumeToken(57);
                                    return;
                                case 61:
                                    consumeToken(61);
                                    return;
                                default:
                                    expectedByPosition[41] = tokenPosition;
                                    consumeToken(-1);
                                    throw new ParseException();
                            }
                    }
                }
            }
        } catch (Throwable t) {
            if (exprlist_node_building_succeeded) {
                treeBuilder.endFrame(exprlist_node);
                exprlist_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (exprlist_node_building_succeeded) {
                treeBuilder.applyConditional(exprlist_node, true);
            }
        }
    }

    /**
     * Leaves: kind 13 becomes an EndExpr, kinds 23 and 24 become numbers, and kind 32 becomes
     * text.
     */
    public final void parseTerminal() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 13: {
                EndExpr terminal_node = new EndExpr(53);
                boolean terminal_node_building_succeeded = true;
                treeBuilder.beginFrame(terminal_node);
                try {
                    consumeToken(13);
                } finally {
                    if (terminal_node_building_succeeded) {
                        treeBuilder.applyConditional(terminal_node, true);
                    }
                }
                break;
            }
            case 23:
            case 24:
                parseLiteral();
                break;
            case 32:
                parseStringLiteral();
                break;
            default:
                expectedByPosition[42] = tokenPosition;
                consumeToken(-1);
                throw new ParseException();
        }
    }

    /**
     * Kind 32 into a LiteralTextNode: the node is closed first, then its text is set to the image
     * without its first and last characters. parseCommandArgument builds the same node type for
     * kind 64.
     */
    public final void parseStringLiteral() throws ParseException {
        LiteralTextNode matchedToken_node = new LiteralTextNode(51);
        boolean matchedToken_node_building_succeeded = true;
        treeBuilder.beginFrame(matchedToken_node);
        try {
            Token matchedToken = consumeToken(32);
            treeBuilder.applyConditional(matchedToken_node, true);
            matchedToken_node_building_succeeded = false;
            // strip the surrounding quotes
            matchedToken_node.setText(matchedToken.image.substring(1, matchedToken.image.length() - 1));
        } finally {
            if (matchedToken_node_building_succeeded) {
                treeBuilder.applyConditional(matchedToken_node, true);
            }
        }
    }

    /**
     * Same shape as parseCellLiteral, with kinds 58 and 59 and a MatrixLiteral node; both take
     * their rows from parseCellRows.
     */
    public final void parseMatrixLiteral() throws ParseException {
        MatrixLiteral matrix_node_node = new MatrixLiteral(54);
        boolean matrix_node_node_building_succeeded = true;
        treeBuilder.beginFrame(matrix_node_node);
        try {
            consumeToken(58);
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 13:
                case 23:
                case 24:
                case 32:
                case 36:
                case 37:
                case 48:
                case 54:
                case 56:
                case 58:
                case 60:
                    parseCellRows();
                    break;
                default:
                    expectedByPosition[43] = tokenPosition;
                    break;
            }
            consumeToken(59);
        } catch (Throwable t) {
            if (matrix_node_node_building_succeeded) {
                treeBuilder.endFrame(matrix_node_node);
                matrix_node_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (matrix_node_node_building_succeeded) {
                treeBuilder.applyConditional(matrix_node_node, true);
            }
        }
    }

    /**
     * Rows are split by one or more of kinds 26 and 27. A separator just before the closing kind
     * fails, because parseCellRow then has to find an expression.
     */
    public final void parseCellRows() throws ParseException {
        parseCellRow();
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 26:
                case 27:
                    parseSeparators();
                    parseCellRow();
                    continue;
                default:
                    expectedByPosition[44] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Elements continue while the next kind can start an expression, and kind 28 between them is
     * optional. A kind 36 or 37 after an element is taken by parseAdditive as a binary
     * operator, so it extends the current element instead of starting a new one.
     */
    public final void parseCellRow() throws ParseException {
        CellRow cell_row_node = new CellRow(55);
        boolean cell_row_node_building_succeeded = true;
        treeBuilder.beginFrame(cell_row_node);
        try {
            while (true) {
                parseExpression();
                // Kind 28 between elements is optional, so 24 28 24 and 24 24 both give two
                // elements.
                parseSequenceSeparator();
                switch (currentKind == -1 ? nextKind() : currentKind) {
                    case 13:
                    case 23:
                    case 24:
                    case 32:
                    case 36:
                    case 37:
                    case 48:
                    case 54:
                    case 56:
                    case 58:
                    case 60:
                        continue;
                    default:
                        expectedByPosition[45] = tokenPosition;
                        return;
                }
            }
        } catch (Throwable t) {
            if (cell_row_node_building_succeeded) {
                treeBuilder.endFrame(cell_row_node);
                cell_row_node_building_succeeded = false;
            } else {
                treeBuilder.pop();
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof ParseException) {
                throw (ParseException) t;
            }
            throw (Error) t;
        } finally {
            if (cell_row_node_building_succeeded) {
                treeBuilder.applyConditional(cell_row_node, true);
            }
        }
    }

    public final void parseSequenceSeparator() throws ParseException {
        switch (currentKind == -1 ? nextKind() : currentKind) {
            case 28:
                consumeToken(28);
                break;
            default:
                expectedByPosition[46] = tokenPosition;
                break;
        }
    }

    /**
     * One or more of kinds 26 and 27. Unlike parseSeparator, kind 27 here leaves every echo flag
     * alone, and kind 28 is not accepted.
     */
    public final void parseSeparators() throws ParseException {
        while (true) {
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 26:
                    consumeToken(26);
                    break;
                case 27:
                    consumeToken(27);
                    break;
                default:
                    expectedByPosition[47] = tokenPosition;
                    consumeToken(-1);
                    throw new ParseException();
            }
            switch (currentKind == -1 ? nextKind() : currentKind) {
                case 26:
                case 27:
                    continue;
                default:
                    expectedByPosition[48] = tokenPosition;
                    return;
            }
        }
    }

    /**
     * Lookahead for parseDeclaration: true when the next tokens are kind 54 then kind 33. Like the
     * other four scanAhead methods, it starts cursor and limit at tokenHead with the given budget
     * and inverts the scan's result, since scan methods return true on failure. A LookaheadSignal
     * counts as success, because it means the budget ran out with everything matched. The finally
     * records the scan in its cache slot whatever the outcome.
     */
    private final boolean scanAheadOne(int amount) {
        scanRemaining = amount;
        lookaheadLimit = lookaheadToken = tokenHead;
        try {
            return !scanOutputAssign();
        } catch (LookaheadSignal signal) {
            return true;
        } finally {
            recordLookahead(0, amount);
        }
    }

    /**
     * Lookahead for parseArgumentList, cache slot 1: kind 56 directly followed by kind 57.
     */
    private final boolean scanAheadTwo(int amount) {
        scanRemaining = amount;
        lookaheadLimit = lookaheadToken = tokenHead;
        try {
            return !scanEmptyArguments();
        } catch (LookaheadSignal signal) {
            return true;
        } finally {
            recordLookahead(1, amount);
        }
    }

    /**
     * Lookahead for parseStatements, cache slot 2: whether some statement alternative can start at
     * the next token.
     */
    private final boolean scanAheadThree(int amount) {
        scanRemaining = amount;
        lookaheadLimit = lookaheadToken = tokenHead;
        try {
            return !scanStatementStart();
        } catch (LookaheadSignal signal) {
            return true;
        } finally {
            recordLookahead(2, amount);
        }
    }

    /**
     * Lookahead for parseItem's expression statement, cache slot 3: expression, optional
     * assignment tail and separator, cut off when the budget runs out.
     */
    private final boolean scanAheadFour(int amount) {
        scanRemaining = amount;
        lookaheadLimit = lookaheadToken = tokenHead;
        try {
            return !scanExpressionStmt();
        } catch (LookaheadSignal signal) {
            return true;
        } finally {
            recordLookahead(3, amount);
        }
    }

    /**
     * Lookahead for parseSubscript, cache slot 4: an opening kind followed by the start of an
     * argument.
     */
    private final boolean scanAheadFive(int amount) {
        scanRemaining = amount;
        lookaheadLimit = lookaheadToken = tokenHead;
        try {
            return !scanSubscript();
        } catch (LookaheadSignal signal) {
            return true;
        } finally {
            recordLookahead(4, amount);
        }
    }

    /**
     * Every scan method from here on returns false when its part matches and true when it fails. A
     * run of if (part) return true; lines is a sequence. Nested ifs that put the cursor back
     * before each part form a choice tried in order. A save and restore around one part with no
     * return makes it optional, and a do-while that saves the cursor repeats a part zero or more
     * times. This one matches kind 11 alone.
     */
    private final boolean scanKeywordStmt() {
        if (matchKind(11)) {
            return true;
        }
        return false;
    }

    private final boolean scanTerminalPrimary() {
        if (scanTerminalChoice()) {
            return true;
        }
        return false;
    }

    private final boolean scanCommandArgument() {
        if (matchKind(64)) {
            return true;
        }
        return false;
    }

    /**
     * Checks kind 37 alone, without the operand that follows it.
     */
    private final boolean scanPowerMinus() {
        if (matchKind(37)) {
            return true;
        }
        return false;
    }

    private final boolean scanCommandSuffix() {
        if (scanCommandArgument()) {
            return true;
        }
        return false;
    }

    private final boolean scanChainPrimary() {
        if (scanChain()) {
            return true;
        }
        return false;
    }

    private final boolean scanWhileStmt() {
        if (scanWhileKeyword()) {
            return true;
        }
        return false;
    }

    /**
     * A kind-54 token followed by one of two alternatives: a command argument or the optional
     * subscript. The optional one never fails.
     */
    private final boolean scanChain() {
        if (scanIdentifier()) {
            return true;
        }
        Token saved = lookaheadToken;
        if (scanCommandSuffix()) {
            lookaheadToken = saved;
            if (scanOptionalSubscript()) {
                return true;
            }
        }
        return false;
    }

    private final boolean scanCellContents() {
        if (scanCellRows()) {
            return true;
        }
        return false;
    }

    private final boolean scanSplitToken() {
        if (matchKind(55)) {
            return true;
        }
        return false;
    }

    private final boolean scanPowerPlus() {
        if (matchKind(36)) {
            return true;
        }
        return false;
    }

    /**
     * Sequence: kind 60, optional rows, kind 61.
     */
    private final boolean scanCellLiteral() {
        if (matchKind(60)) {
            return true;
        }
        // If the rows do not match, the cursor goes back to just after kind 60, so kind 61 is
        // checked there; 60 61 passes that way.
        Token saved = lookaheadToken;
        if (scanCellContents()) {
            lookaheadToken = saved;
        }
        if (matchKind(61)) {
            return true;
        }
        return false;
    }

    private final boolean scanReturnStmt() {
        if (scanReturnKeyword()) {
            return true;
        }
        return false;
    }

    private final boolean scanTryKeyword() {
        if (matchKind(15)) {
            return true;
        }
        return false;
    }

    private final boolean scanLocalDecl() {
        if (scanLocalKeyword()) {
            return true;
        }
        return false;
    }

    private final boolean scanReturnKeyword() {
        if (matchKind(9)) {
            return true;
        }
        return false;
    }

    private final boolean scanPowerNot() {
        if (matchKind(48)) {
            return true;
        }
        return false;
    }

    private final boolean scanPowerPrimary() {
        if (scanPrimary()) {
            return true;
        }
        return false;
    }

    private final boolean scanWhileKeyword() {
        if (matchKind(10)) {
            return true;
        }
        return false;
    }

    /**
     * Choice, in this order: a primary, or kind 36, 37 or 48 on its own.
     */
    private final boolean scanPowerOperand() {
        Token saved = lookaheadToken;
        if (scanPowerPrimary()) {
            lookaheadToken = saved;
            if (scanPowerPlus()) {
                lookaheadToken = saved;
                if (scanPowerMinus()) {
                    lookaheadToken = saved;
                    if (scanPowerNot()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sequence: kind 56, an or-expression, kind 57.
     */
    private final boolean scanParenthesized() {
        if (matchKind(56)) {
            return true;
        }
        if (scanOrExpression()) {
            return true;
        }
        if (matchKind(57)) {
            return true;
        }
        return false;
    }

    private final boolean scanForStmt() {
        if (scanForKeyword()) {
            return true;
        }
        return false;
    }

    /**
     * Same primaries as parsePrimary, tried in order; the first alternative that matches wins.
     */
    private final boolean scanPrimary() {
        Token saved = lookaheadToken;
        if (scanParenthesized()) {
            lookaheadToken = saved;
            if (scanChainPrimary()) {
                lookaheadToken = saved;
                if (scanTerminalPrimary()) {
                    lookaheadToken = saved;
                    if (scanMatrixPrimary()) {
                        lookaheadToken = saved;
                        if (scanCellPrimary()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private final boolean scanSimpleStmt() {
        if (scanSimpleStmtChoice()) {
            return true;
        }
        return false;
    }

    /**
     * Kind 48 followed by another prefix-level operand, in line with the recursion in parseUnary.
     */
    private final boolean scanNotUnary() {
        if (matchKind(48)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanIfStmt() {
        if (scanIfKeyword()) {
            return true;
        }
        return false;
    }

    private final boolean scanBracketedStmt() {
        if (scanBracketOpen()) {
            return true;
        }
        return false;
    }

    private final boolean scanTransposeOp() {
        if (matchKind(49)) {
            return true;
        }
        return false;
    }

    private final boolean scanSwitchKeyword() {
        if (matchKind(17)) {
            return true;
        }
        return false;
    }

    /**
     * Kinds 29 then 31; the operand after them is not part of this check.
     */
    private final boolean scanDotPowerOp() {
        if (matchKind(29)) {
            return true;
        }
        if (matchKind(31)) {
            return true;
        }
        return false;
    }

    /**
     * A primary followed by zero or more postfix operators. The loop itself never fails the scan.
     */
    private final boolean scanPostfix() {
        if (scanPrimary()) {
            return true;
        }
        Token saved;
        // Each pass saves the cursor and tries one more operator, and the loop stops at the first
        // failure; the restore below undoes that attempt's moves. Tokens it read stay charged to
        // the budget, since scanRemaining is not restored.
        do {
            saved = lookaheadToken;
        } while (!scanPostfixOp());
        lookaheadToken = saved;
        return false;
    }

    /**
     * Kind 31 followed by a power operand.
     */
    private final boolean scanPowerOp() {
        if (matchKind(31)) {
            return true;
        }
        if (scanPowerOperand()) {
            return true;
        }
        return false;
    }

    /**
     * Choice in this order: power, dot power, transpose.
     */
    private final boolean scanPostfixOp() {
        Token saved = lookaheadToken;
        if (scanPowerOp()) {
            lookaheadToken = saved;
            if (scanDotPowerOp()) {
                lookaheadToken = saved;
                if (scanTransposeOp()) {
                    return true;
                }
            }
        }
        return false;
    }

    private final boolean scanTryStmt() {
        if (scanTryKeyword()) {
            return true;
        }
        return false;
    }

    private final boolean scanElementLeftDivOp() {
        if (matchKind(43)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanLeftDivOp() {
        if (matchKind(42)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanElementDivOp() {
        if (matchKind(41)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanDivOp() {
        if (matchKind(40)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanElementMulOp() {
        if (matchKind(39)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    /**
     * Kind 37 followed by another prefix-level operand.
     */
    private final boolean scanUnaryMinus() {
        if (matchKind(37)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanBracketOpen() {
        if (matchKind(20)) {
            return true;
        }
        return false;
    }

    /**
     * Choice of the six operators 38 to 43 in order, each checked together with its right operand.
     */
    private final boolean scanMultiplicativeOp() {
        Token saved = lookaheadToken;
        if (scanMulOp()) {
            lookaheadToken = saved;
            if (scanElementMulOp()) {
                lookaheadToken = saved;
                if (scanDivOp()) {
                    lookaheadToken = saved;
                    if (scanElementDivOp()) {
                        lookaheadToken = saved;
                        if (scanLeftDivOp()) {
                            lookaheadToken = saved;
                            if (scanElementLeftDivOp()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private final boolean scanMulOp() {
        if (matchKind(38)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    private final boolean scanSwitchStmt() {
        if (scanSwitchKeyword()) {
            return true;
        }
        return false;
    }

    /**
     * Choice by leading keyword only: kinds 17, 4, 12, 9, 10, 11 and 15. Nothing after the keyword
     * is checked, and a one-token budget could read no further in any case.
     */
    private final boolean scanSimpleStmtChoice() {
        Token saved = lookaheadToken;
        if (scanSwitchStmt()) {
            lookaheadToken = saved;
            if (scanIfStmt()) {
                lookaheadToken = saved;
                if (scanForStmt()) {
                    lookaheadToken = saved;
                    if (scanReturnStmt()) {
                        lookaheadToken = saved;
                        if (scanWhileStmt()) {
                            lookaheadToken = saved;
                            if (scanKeywordStmt()) {
                                lookaheadToken = saved;
                                if (scanTryStmt()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Kind 33 followed by an expression.
     */
    private final boolean scanAssignTail() {
        if (matchKind(33)) {
            return true;
        }
        if (scanExpression()) {
            return true;
        }
        return false;
    }

    /**
     * Optional assignment tail: always returns false, and when the tail does not match the cursor
     * goes back to where it would have begun.
     */
    private final boolean scanOptionalAssign() {
        Token saved = lookaheadToken;
        if (scanAssignTail()) {
            lookaheadToken = saved;
        }
        return false;
    }

    private final boolean scanMatrixAssignStmt() {
        if (scanMatrixAssign()) {
            return true;
        }
        return false;
    }

    private final boolean scanSeparatorStmt() {
        if (scanSeparator()) {
            return true;
        }
        return false;
    }

    /**
     * A prefix-level operand followed by zero or more multiplicative operators with their
     * operands.
     */
    private final boolean scanMultiplicative() {
        if (scanUnary()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanMultiplicativeOp());
        lookaheadToken = saved;
        return false;
    }

    /**
     * Sequence matching parseItem's first branch: expression, optional assignment tail, separator.
     * Budget 3 on 54 33 24: the name is matched first; the command, subscript and operator checks
     * then fail on token 2, and each retry there costs nothing since the limit has already reached
     * it. Kind 33 matches, the literal is the third new token, the budget hits zero on that match,
     * and the scan succeeds.
     */
    private final boolean scanExpressionStmt() {
        if (scanExpression()) {
            return true;
        }
        if (scanOptionalAssign()) {
            return true;
        }
        if (scanSeparator()) {
            return true;
        }
        return false;
    }

    private final boolean scanUnaryPlus() {
        if (matchKind(36)) {
            return true;
        }
        if (scanUnary()) {
            return true;
        }
        return false;
    }

    /**
     * Alternatives in the order parseItem tries them, the expression statement first: then keyword
     * statement, separator, kind-55 statement, bracketed declaration and local declaration.
     */
    private final boolean scanStatement() {
        Token saved = lookaheadToken;
        // getToken has to count from the scan cursor here, so semanticLookahead is raised for this
        // one call and lowered right after.
        semanticLookahead = true;
        semanticCheck = getToken(1).kind != 13;
        semanticLookahead = false;
        // When the next kind is 13, semanticCheck is false and the expression scan is skipped,
        // counting as a failed alternative; this mirrors parseItem's own test.
        if (!semanticCheck || scanExpressionStmt()) {
            lookaheadToken = saved;
            if (scanSimpleStmt()) {
                lookaheadToken = saved;
                if (scanSeparatorStmt()) {
                    lookaheadToken = saved;
                    if (scanMatrixAssignStmt()) {
                        lookaheadToken = saved;
                        if (scanBracketedStmt()) {
                            lookaheadToken = saved;
                            if (scanLocalDecl()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private final boolean scanMinusTerm() {
        if (matchKind(37)) {
            return true;
        }
        if (scanMultiplicative()) {
            return true;
        }
        return false;
    }

    private final boolean scanUnaryPrimary() {
        if (scanPostfix()) {
            return true;
        }
        return false;
    }

    /**
     * Choice in this order: a postfix chain, or kind 36, 37 or 48 each followed by another
     * prefix-level operand.
     */
    private final boolean scanUnary() {
        Token saved = lookaheadToken;
        if (scanUnaryPrimary()) {
            lookaheadToken = saved;
            if (scanUnaryPlus()) {
                lookaheadToken = saved;
                if (scanUnaryMinus()) {
                    lookaheadToken = saved;
                    if (scanNotUnary()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private final boolean scanAdditiveOp() {
        Token saved = lookaheadToken;
        if (scanPlusTerm()) {
            lookaheadToken = saved;
            if (scanMinusTerm()) {
                return true;
            }
        }
        return false;
    }

    private final boolean scanPlusTerm() {
        if (matchKind(36)) {
            return true;
        }
        if (scanMultiplicative()) {
            return true;
        }
        return false;
    }

    /**
     * A multiplicative part followed by zero or more kind-36 or kind-37 terms.
     */
    private final boolean scanAdditive() {
        if (scanMultiplicative()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanAdditiveOp());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanStatementStart() {
        if (scanStatement()) {
            return true;
        }
        return false;
    }

    private final boolean scanRangeTail() {
        if (matchKind(52)) {
            return true;
        }
        if (scanAdditive()) {
            return true;
        }
        return false;
    }

    /**
     * An additive part, then any number of kind 52 each followed by another additive part.
     */
    private final boolean scanRange() {
        if (scanAdditive()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanRangeTail());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanGreaterThanOp() {
        if (matchKind(35)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    private final boolean scanGreaterEqualOp() {
        if (matchKind(46)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    private final boolean scanNotEqualOp() {
        if (matchKind(47)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    private final boolean scanEqualityOp() {
        if (matchKind(44)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    private final boolean scanLessEqualOp() {
        if (matchKind(45)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    /**
     * Choice of comparison kinds in the order 34, 45, 44, 47, 46, 35, each followed by a range.
     */
    private final boolean scanRelationalOp() {
        Token saved = lookaheadToken;
        if (scanLessThanOp()) {
            lookaheadToken = saved;
            if (scanLessEqualOp()) {
                lookaheadToken = saved;
                if (scanEqualityOp()) {
                    lookaheadToken = saved;
                    if (scanNotEqualOp()) {
                        lookaheadToken = saved;
                        if (scanGreaterEqualOp()) {
                            lookaheadToken = saved;
                            if (scanGreaterThanOp()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private final boolean scanLessThanOp() {
        if (matchKind(34)) {
            return true;
        }
        if (scanRange()) {
            return true;
        }
        return false;
    }

    private final boolean scanAndTail() {
        if (matchKind(51)) {
            return true;
        }
        if (scanRelational()) {
            return true;
        }
        return false;
    }

    /**
     * A range followed by zero or more comparisons.
     */
    private final boolean scanRelational() {
        if (scanRange()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanRelationalOp());
        lookaheadToken = saved;
        return false;
    }

    /**
     * A comparison level followed by zero or more kind-51 parts.
     */
    private final boolean scanAndExpression() {
        if (scanRelational()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanAndTail());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanOrTail() {
        if (matchKind(50)) {
            return true;
        }
        if (scanAndExpression()) {
            return true;
        }
        return false;
    }

    private final boolean scanImaginaryNumber() {
        if (matchKind(23)) {
            return true;
        }
        return false;
    }

    /**
     * Kind 24 or kind 23.
     */
    private final boolean scanNumber() {
        Token saved = lookaheadToken;
        if (matchKind(24)) {
            lookaheadToken = saved;
            if (scanImaginaryNumber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An and-level part followed by zero or more kind-50 parts.
     */
    private final boolean scanOrExpression() {
        if (scanAndExpression()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanOrTail());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanExpression() {
        if (scanOrExpression()) {
            return true;
        }
        return false;
    }

    private final boolean scanIdentifier() {
        if (matchKind(54)) {
            return true;
        }
        return false;
    }

    private final boolean scanLocalKeyword() {
        if (matchKind(22)) {
            return true;
        }
        return false;
    }

    private final boolean scanSemicolon() {
        if (matchKind(27)) {
            return true;
        }
        return false;
    }

    /**
     * Kind 26, 27 or 28.
     */
    private final boolean scanSeparator() {
        Token saved = lookaheadToken;
        if (matchKind(26)) {
            lookaheadToken = saved;
            if (scanSemicolon()) {
                lookaheadToken = saved;
                if (matchKind(28)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Kind 56 then kind 57. With the budget of 2 from parseArgumentList, a match at the second
     * token throws, which counts as success.
     */
    private final boolean scanEmptyArguments() {
        if (matchKind(56)) {
            return true;
        }
        if (matchKind(57)) {
            return true;
        }
        return false;
    }

    /**
     * Kind 54 then kind 33.
     */
    private final boolean scanOutputAssign() {
        if (scanIdentifier()) {
            return true;
        }
        if (matchKind(33)) {
            return true;
        }
        return false;
    }

    private final boolean scanIfKeyword() {
        if (matchKind(4)) {
            return true;
        }
        return false;
    }

    private final boolean scanSeparatorToken() {
        Token saved = lookaheadToken;
        if (matchKind(27)) {
            lookaheadToken = saved;
            if (matchKind(26)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One or more of kinds 27 and 26.
     */
    private final boolean scanSeparators() {
        if (scanSeparatorToken()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanSeparatorToken());
        lookaheadToken = saved;
        return false;
    }

    /**
     * Optional kind 28: always returns false, putting the cursor back when 28 is absent.
     */
    private final boolean scanOptionalComma() {
        Token saved = lookaheadToken;
        if (matchKind(28)) {
            lookaheadToken = saved;
        }
        return false;
    }

    private final boolean scanForKeyword() {
        if (matchKind(12)) {
            return true;
        }
        return false;
    }

    private final boolean scanColonToken() {
        if (matchKind(52)) {
            return true;
        }
        return false;
    }

    /**
     * An expression followed by an optional kind 28.
     */
    private final boolean scanCellElement() {
        if (scanExpression()) {
            return true;
        }
        if (scanOptionalComma()) {
            return true;
        }
        return false;
    }

    private final boolean scanRowSeparator() {
        if (scanSeparators()) {
            return true;
        }
        return false;
    }

    /**
     * One or more elements.
     */
    private final boolean scanCellRow() {
        if (scanCellElement()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanCellElement());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanTerminalToken() {
        if (matchKind(13)) {
            return true;
        }
        return false;
    }

    private final boolean scanSubscriptExpression() {
        if (scanExpression()) {
            return true;
        }
        return false;
    }

    /**
     * A row followed by zero or more separator runs from scanRowSeparator.
     */
    private final boolean scanCellRows() {
        if (scanCellRow()) {
            return true;
        }
        Token saved;
        do {
            saved = lookaheadToken;
        } while (!scanRowSeparator());
        lookaheadToken = saved;
        return false;
    }

    private final boolean scanMatrixContents() {
        if (scanCellRows()) {
            return true;
        }
        return false;
    }

    /**
     * Sequence: kind 58, optional rows, kind 59, with the same fallback as scanCellLiteral.
     */
    private final boolean scanMatrixLiteral() {
        if (matchKind(58)) {
            return true;
        }
        Token saved = lookaheadToken;
        if (scanMatrixContents()) {
            lookaheadToken = saved;
        }
        if (matchKind(59)) {
            return true;
        }
        return false;
    }

    private final boolean scanStringLiteral() {
        if (scanStringToken()) {
            return true;
        }
        return false;
    }

    private final boolean scanCellPrimary() {
        if (scanCellLiteral()) {
            return true;
        }
        return false;
    }

    private final boolean scanStringToken() {
        if (matchKind(32)) {
            return true;
        }
        return false;
    }

    private final boolean scanNumberLiteral() {
        if (scanNumber()) {
            return true;
        }
        return false;
    }

    private final boolean scanOptionalSubscript() {
        if (scanSubscriptOption()) {
            return true;
        }
        return false;
    }

    private final boolean scanMatrixPrimary() {
        if (scanMatrixLiteral()) {
            return true;
        }
        return false;
    }

    private final boolean scanTerminalChoice() {
        Token saved = lookaheadToken;
        if (scanNumberLiteral()) {
            lookaheadToken = saved;
            if (scanStringLiteral()) {
                lookaheadToken = saved;
                if (scanTerminalToken()) {
                    return true;
                }
            }
        }
        return false;
    }

    private final boolean scanMatrixAssign() {
        if (scanSplitToken()) {
            return true;
        }
        return false;
    }

    /**
     * Kind 60 or 56, then an expression or a lone kind 52. With the budget of 2 from
     * parseSubscript, the scan ends after the first token of the argument.
     */
    private final boolean scanSubscript() {
        Token saved = lookaheadToken;
        if (matchKind(60)) {
            lookaheadToken = saved;
            if (matchKind(56)) {
                return true;
            }
        }
        Token savedArgument = lookaheadToken;
        if (scanSubscriptExpression()) {
            lookaheadToken = savedArgument;
            if (scanColonToken()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Optional subscript: always returns false, putting the cursor back when no subscript matches.
     */
    private final boolean scanSubscriptOption() {
        Token saved = lookaheadToken;
        if (scanSubscript()) {
            lookaheadToken = saved;
        }
        return false;
    }

    /**
     * Masks for kinds 0 to 31, one per expectedByPosition slot; only generateParseError reads
     * them.
     */
    private static void initFirstSetA() {
        firstSetMasksA = new int[]{16384, 0, 0, 268435456, 0, 0, 469762048, 268435456, 0, 25165824, 475176464, 0, 171536, 469762048, 262144, 524288, 65536, 0, 64, 32, 0, 0, 0, 0, 0, 0, 0, 25174016, 25174016, 0, 0, -1610612736, -1610612736, 25174016, 25174016, 25174016, 0, 0, 25174016, 268435456, 25174016, 0, 25174016, 25174016, 201326592, 25174016, 268435456, 201326592, 201326592, 264192, 264192};
    }

    /**
     * Masks for kinds 32 to 63, one per slot.
     */
    private static void initFirstSetB() {
        firstSetMasksB = new int[]{0, 12582912, 16777216, 0, 4194304, 71303168, 0, 0, 4194304, 0, 8388608, 2, 0, 0, 0, 0, 0, 20971520, 0, 0, 262144, 524288, 61452, 61452, 1048576, 48, 48, 356581425, 356581377, 4032, 4032, 131072, 131072, 356581425, 356515841, 356581425, 0, 285212672, 357630001, 0, 357630001, 570425344, 1, 356581425, 0, 356581425, 0, 0, 0, 4194304, 0};
    }

    /**
     * Masks starting at kind 64, one per slot.
     */
    private static void initFirstSetC() {
        firstSetMasksC = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Sets up the character stream, the lexer and the sentinel head token, then the expected-kind
     * slots and the lookahead cache.
     */
    public Parser(InputStream in) {
        charStream = new CharStream(in, 1, 1);
        lexer = new MatlabLexer(charStream);
        tokenHead = new Token();
        currentKind = -1;
        tokenPosition = 0;

        // Every slot starts at -1, a value tokenPosition never takes. Left at 0, every slot would
        // equal position 0, and an error on the first token would list the kinds of all mask
        // slots.
        for (int i = 0; i < 51; i++) {
            expectedByPosition[i] = -1;
        }

        // Each slot needs one entry in place, because recordLookahead and rescanLookaheads read
        // the head of each list without checking for null.
        for (int i = 0; i < lookaheadCache.length; i++) {
            lookaheadCache[i] = new LookaheadEntry();
        }
    }

    /**
     * Reader ctor
     */
    public Parser(Reader strm) {
        // Same setup as the InputStream constructor, with the characters read from a Reader.
        charStream = new CharStream(strm, 1, 1);
        lexer = new MatlabLexer(charStream);
        tokenHead = new Token();
        currentKind = -1;
        tokenPosition = 0;

        for (int i = 0; i < 51; i++) {
            expectedByPosition[i] = -1;
        }

        for (int i = 0; i < lookaheadCache.length; i++) {
            lookaheadCache[i] = new LookaheadEntry();
        }
    }

    /**
     * Restarts on a new Reader with the same stream and lexer objects: the head, cached kind,
     * position, expected-kind slots and lookahead cache are reset, the tree builder is cleared and
     * inRightHandSide is lowered. cacheCounter keeps its count.
     */
    public void reInit(Reader in) {
        charStream.reInit(in, 1, 1);
        lexer.reinitialize(charStream);
        tokenHead = new Token();
        currentKind = -1;
        treeBuilder.clear();
        inRightHandSide = false;
        tokenPosition = 0;

        for (int i = 0; i < 51; i++) {
            expectedByPosition[i] = -1;
        }

        for (int i = 0; i < lookaheadCache.length; i++) {
            lookaheadCache[i] = new LookaheadEntry();
        }
    }

    /**
     * Moves tokenHead to the next token, reading it from the lexer only when the chain has none
     * yet, and returns it when its kind is expectedKind. On success the position count rises, and
     * every 101st success makes cached lookahead entries behind the new position drop their
     * tokens. On a mismatch the exception built by generateParseError is thrown.
     */
    private final Token consumeToken(int expectedKind) throws ParseException {
        Token previous;
        previous = tokenHead;
        if (tokenHead.next != null) {
            tokenHead = tokenHead.next;
        } else {
            tokenHead = tokenHead.next = lexer.getNextToken();
        }

        // Reset on both paths, so the next peek looks the kind up again even after a failed match.
        currentKind = -1;
        if (tokenHead.kind == expectedKind) {
            tokenPosition++;
            if (++cacheCounter > CACHE_CLEANUP_THRESHOLD) {
                cacheCounter = 0;
                for (int i = 0; i < lookaheadCache.length; i++) {
                    LookaheadEntry entry = lookaheadCache[i];
                    while (entry != null) {
                        // Only entries behind the current position lose their token; the others
                        // can still be replayed by rescanLookaheads.
                        if (entry.position < tokenPosition) {
                            entry.token = null;
                        }
                        entry = entry.next;
                    }
                }
            }

            return tokenHead;
        }

        // Putting the head back leaves the unmatched token next in the chain, so the report and
        // tokenPosition both still refer to the last good token.
        tokenHead = previous;
        errorKind = expectedKind;
        throw generateParseError();
    }

    /**
     * Advances the scan cursor one token and compares its kind, returning true on a mismatch.
     * Moving past lookaheadLimit costs one unit of budget and may read a new token; moving over
     * tokens already reached costs nothing. Budget 2 on 56 57 with the scan asking for 56 then 57:
     * the first match leaves 1, the second leaves 0 at the limit and throws.
     */
    private final boolean matchKind(int expectedKind) {
        if (lookaheadToken == lookaheadLimit) {
            scanRemaining--;
            if (lookaheadToken.next == null) {
                Token newToken = lexer.getNextToken();
                lookaheadToken.next = newToken;
                lookaheadToken = newToken;
                lookaheadLimit = newToken;
            } else {
                lookaheadToken = lookaheadToken.next;
                lookaheadLimit = lookaheadToken;
            }
        } else {
            lookaheadToken = lookaheadToken.next;
        }

        // During a replay the offset counts links from tokenHead to the cursor, 1 for the token
        // right after the head. A cursor not reachable from tokenHead ends the walk at null and is
        // not reported.
        if (rescanning) {
            int offset = 0;
            Token cursor;
            for (cursor = tokenHead; cursor != null && cursor != lookaheadToken; cursor = cursor.next) {
                offset++;
            }

            if (cursor != null) {
                pushExpansion(expectedKind, offset);
            }
        }

        // A mismatch fails at once, even with budget left; the caller may still try another
        // alternative from a saved cursor.
        if (lookaheadToken.kind != expectedKind) {
            return true;
        }
        // Budget spent and the matched token is the furthest one read: everything the budget
        // allowed has matched, so the scan ends here as a success.
        if (scanRemaining == 0 && lookaheadToken == lookaheadLimit) {
            throw lookaheadError;
        }
        return false;
    }

    /**
     * Returns the token index links past the start, reading from the lexer as needed; index 0 is
     * the start itself. The start is tokenHead, or the scan cursor while semanticLookahead is on.
     * Tokens read here join the chain but move neither lookaheadLimit nor the budget.
     */
    public final Token getToken(int index) {
        Token t = semanticLookahead ? lookaheadToken : tokenHead;
        for (int i = 0; i < index; i++) {
            if (t.next != null) {
                t = t.next;
            } else {
                t = t.next = lexer.getNextToken();
            }
        }

        return t;
    }

    /**
     * Peeks the kind after tokenHead without consuming it, reading a token when the chain ends
     * there, and stores it in currentKind so later switches at the same position skip this call.
     */
    private final int nextKind() {
        if ((scannedNext = tokenHead.next) == null) {
            return currentKind = (tokenHead.next = lexer.getNextToken()).kind;
        }
        return currentKind = scannedNext.kind;
    }

    /**
     * Builds the multi-token sequences for the report from the (kind, offset) pairs matchKind
     * sends during a replay. An offset one past the current path extends it. Any other offset
     * first saves the current path to expectedList unless an equal sequence is already there, then
     * cuts the path to offset - 1 entries and appends the kind. Example: (56,1), (57,2), (54,1)
     * saves [56, 57] and leaves [54]. With an empty path, only offset 1 starts one.
     */
    private void pushExpansion(int nextTerm, int depth) {
        if (depth >= MAX_LOOKAHEAD_DEPTH) {
            return;
        } else if (depth == expansionDepth + 1) {
            expansionPath[expansionDepth++] = nextTerm;
        } else if (expansionDepth != 0) {
            currentExpansion = new int[expansionDepth];
            int k;
            for (int i = 0; i < expansionDepth; i++) {
                currentExpansion[i] = expansionPath[i];
            }

            // Compares the snapshot with every stored sequence of the same length, kind by kind,
            // so the list never holds two equal sequences.
            boolean found = false;
            Enumeration enumerator = expectedList.elements();
            while (enumerator.hasMoreElements()) {
                int[] curr = (int[]) enumerator.nextElement();
                if (curr.length == currentExpansion.length) {
                    found = true;
                    for (k = 0; k < currentExpansion.length; k++) {
                        if (curr[k] != currentExpansion[k]) {
                            found = false;
                            break;
                        }
                    }

                    if (found) {
                        break;
                    }
                }
            }

            if (!found) {
                expectedList.addElement(currentExpansion);
            }

            // With offset 0 the path is saved but left as it is.
            if (depth != 0) {
                expansionPath[(expansionDepth = depth) - 1] = nextTerm;
            }
        }
    }

    /**
     * Builds the report for a failed match at the current position. One-kind sequences come from
     * errorKind and from the mask bits of every slot whose recorded position equals tokenPosition;
     * longer ones come from replaying the recorded lookahead scans. The ParseException is
     * returned, not thrown, and carries tokenHead (the last token consumed), the sequences and
     * tokenNames.
     */
    public ParseException generateParseError() {
        expectedList.removeAllElements();
        boolean[] expectedTokens = new boolean[MAX_TOKEN_KIND + 1];
        for (int i = 0; i < MAX_TOKEN_KIND + 1; i++) {
            expectedTokens[i] = false;
        }

        // Cleared once used, so a later report does not inherit the kind.
        if (errorKind >= 0) {
            expectedTokens[errorKind] = true;
            errorKind = -1;
        }

        for (int i = 0; i < 51; i++) {
            if (expectedByPosition[i] == tokenPosition) {
                // Bit j of a slot's A mask marks kind j, of its B mask kind 32 + j, and of its C
                // mask kind 64 + j.
                for (int j = 0; j < 32; j++) {
                    if ((firstSetMasksA[i] & (1 << j)) != 0) {
                        expectedTokens[j] = true;
                    }
                    if ((firstSetMasksB[i] & (1 << j)) != 0) {
                        expectedTokens[32 + j] = true;
                    }
                    if ((firstSetMasksC[i] & (1 << j)) != 0) {
                        expectedTokens[64 + j] = true;
                    }
                }
            }
        }

        // Kinds are added in ascending order, each as its own one-element sequence.
        for (int i = 0; i < MAX_TOKEN_KIND + 1; i++) {
            if (expectedTokens[i]) {
                currentExpansion = new int[1];
                currentExpansion[0] = i;
                expectedList.addElement(currentExpansion);
            }
        }

        // The path is emptied before the replay so sequences start fresh; pushExpansion(0, 0)
        // afterwards saves the path the last replay left behind.
        expansionDepth = 0;
        rescanLookaheads();
        pushExpansion(0, 0);
        int[][] finalArray = new int[expectedList.size()][];
        for (int i = 0; i < expectedList.size(); i++) {
            finalArray[i] = (int[]) expectedList.elementAt(i);
        }

        return new ParseException(tokenHead, finalArray, tokenNames);
    }

    /**
     * Replays every recorded scan that reached past the current position, from its saved start
     * token and with its saved budget, while rescanning makes matchKind report each kind it tries.
     * Scans that ended their budget are stopped by lookaheadError as they were the first time, and
     * their results are discarded; only the pushExpansion side effects matter.
     */
    private final void rescanLookaheads() {
        rescanning = true;
        for (int i = 0; i < LOOKAHEAD_CACHE_SLOTS; i++) {
            LookaheadEntry entry = lookaheadCache[i];
            do {
                // Entries whose recorded position is not past tokenPosition are skipped; the rest
                // may have tried kinds beyond the failed token.
                if (entry.position > tokenPosition) {
                    scanRemaining = entry.remaining;
                    lookaheadToken = entry.token;
                    lookaheadLimit = lookaheadToken;
                    // A replay that uses up its budget ends with lookaheadError, as the scan did.
                    try {
                    // Case i must run the scan of the scanAhead method that records into slot i: 0
                    // for scanAheadOne through 4 for scanAheadFive.
                    switch (i) {
                        case 0:
                            scanOutputAssign();
                            break;
                        case 1:
                            scanEmptyArguments();
                            break;
                        case 2:
                            scanStatementStart();
                            break;
                        case 3:
                            scanExpressionStmt();
                            break;
                        case 4:
                            scanSubscript();
                            break;
                    }
                    } catch (LookaheadSignal signal) {
                    }
                }

                entry = entry.next;
            } while (entry != null);
        }

        rescanning = false;
    }

    /**
     * Saves a scan in slot cacheIndex's list: it walks past entries still ahead of tokenPosition
     * and reuses the first one at or behind it, or appends a new entry when all are ahead.
     * position is how far the scan got: it started at tokenPosition and read depth - scanRemaining
     * new tokens.
     */
    private final void recordLookahead(int cacheIndex, int depth) {
        LookaheadEntry entry = lookaheadCache[cacheIndex];
        while (entry.position > tokenPosition) {
            if (entry.next == null) {
                entry = entry.next = new LookaheadEntry();
                break;
            }

            entry = entry.next;
        }

        // At position 10 with depth 2, a scan that spent its budget leaves scanRemaining 0 and
        // records 12; one that read a single token before failing leaves 1 and records 11.
        entry.position = tokenPosition + depth - scanRemaining;
        entry.token = tokenHead;
        entry.remaining = depth;
    }
}
