/*
 * Turns a character stream into tokens for a language whose keywords include if, elseif, function
 * and persistent, using four lexical states that read the same characters differently. For each
 * token, getNextToken runs the matcher family of the current state. That matcher first walks a
 * tree of keyword and operator literals, then hands over to a table-driven NFA that keeps the
 * longest match, with lower kind numbers winning ties. The match becomes a returned Token, a
 * special token chained onto the next one, or a dropped skip. After each returned token,
 * trackBrackets and then updateLexState choose the state for the text that follows.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;

/**
 * All matching state lives in instance fields, and the step methods pass results back through
 * jjmatchedKind, jjmatchedPos and curChar, so one instance lexes one stream at a time. Token kinds
 * appear as plain numbers; jjstrLiteralImages gives the fixed text of many of them, e.g. kind 4 is
 * "if", 27 is ";" and 58 is "[".
 */
public class MatlabLexer implements TokenNames {

	/** Nesting depth of square brackets. */
	public int bracketDepth = 0;

	/**
	 * Picks the lexical state for the text that follows the given token.
	 * States: 0 = UNQUOT, 1 = STRINGSTATE, 2 = MATRIXSTATE, 3 = DEFAULT.
	 */
	public void updateLexState(Token thisToken){
		// Only kind and image are read. Every path ends in a setLexicalState call, so for each
		// token getNextToken returns, including the end-of-input token, the choice made here
		// replaces any state taken from jjnewLexState just before.
		switch (thisToken.kind){
		// Kind 3 is the single blank matched in states 1 to 3. After printing, control falls
		// through into the next cases, so it also selects state 1.
		case 3 :
			System.out.println("blank!");
		// Per jjstrLiteralImages these kinds are "case", ";", ",", "=", "(", "[" and "{". After
		// any of them the next text is lexed in state 1 (STRINGSTATE), the only state in which a
		// quote can start a quoted run of kind 32 rather than giving only the one-character kind
		// 49.
		case 18 :
		case 27 :
		case 28 :
		case 33 :
		case 56 :
		case 58 :
		case 60 :
			setLexicalState(1);
			break;
		default :
			// Outside brackets the next text goes to state 3 (DEFAULT). At any nonzero depth,
			// including a negative one, it goes to state 2 (MATRIXSTATE).
			if (bracketDepth == 0){
				setLexicalState(3);
			} else {
				setLexicalState(2);
			}

			// Checked after the bracket rule, so one of these six images selects state 0 (UNQUOT)
			// at any depth. The test is on the full image, so "loadx" or "Load" does not count.
			if (thisToken.image.equals("cd") 
					|| thisToken.image.equals("load")
					|| thisToken.image.equals("save")											
					|| thisToken.image.equals("help")
					|| thisToken.image.equals("hold") 
					|| thisToken.image.equals("which")){
				setLexicalState(0); 
			}			
			break;
		}
	}

	/** Debug output. */
	public  PrintStream out = System.out;
	/**
	 * Called when the literal walk stops: pos is the index of the last character that matched, and
	 * active0 has bit k set for each literal kind k still possible. It returns the NFA state that
	 * can carry on, or -1. For a keyword prefix it also records kind 54, so the characters read
	 * stand as a kind-54 match. Example: "wh" then a character with no case leaves active0 0x400
	 * ("while", kind 10) at pos 1; the 0x7fffe0 test sets kind 54 at position 1 and returns state
	 * 54.
	 */
	private final int jjStopStringLiteralDfa_1(int pos, long active0)
	{
		switch (pos)
		{
		case 0:
			// Bits 29, 39, 41 and 43 are ".", ".*", "./" and ".\". State 28 can turn the text
			// after a lone '.' into kind 24, or start the "..." form.
			if ((active0 & 0xa8020000000L) != 0L)
				return 28;
			// Bits 4 to 22 are the keyword kinds "if" through "fnattlocal". After one letter, any
			// of them makes that letter a kind-54 match, so only the kind is set here, since the
			// position is already 0.
			if ((active0 & 0x7ffff0L) != 0L)
			{
				jjmatchedKind = 54;
				return 54;
			}
			// Bit 58 is "[". The NFA resumes at state 7, the first of the states that look for the
			// "[a,b] =" form.
			if ((active0 & 0x400000000000000L) != 0L)
				return 7;
			return -1;
		// Kind 4 ("if") is complete at position 1, and jjStartNfaWithStates_1 records it there. So
		// here it only yields state 54 and does not overwrite the kind; any other keyword still
		// open sets kind 54 at position 1.
		case 1:
			if ((active0 & 0x7fffe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 1;
				return 54;
			}
			if ((active0 & 0x10L) != 0L)
				return 54;
			return -1;
		case 2:
			if ((active0 & 0xb000L) != 0L)
				return 54;
			if ((active0 & 0x7f4fe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 2;
				return 54;
			}
			return -1;
		case 3:
			if ((active0 & 0x40060L) != 0L)
				return 54;
			if ((active0 & 0x7b4f80L) != 0L)
			{
				// Does not overwrite a match that the literal walk already recorded at position 3.
				if (jjmatchedPos != 3)
				{
					jjmatchedKind = 54;
					jjmatchedPos = 3;
				}
				return 54;
			}
			return -1;
		case 4:
			if ((active0 & 0x7a43c0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 4;
				return 54;
			}
			if ((active0 & 0x10c00L) != 0L)
				return 54;
			return -1;
		case 5:
			if ((active0 & 0x202c0L) != 0L)
				return 54;
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 5;
				return 54;
			}
			return -1;
		case 6:
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 6;
				return 54;
			}
			return -1;
		case 7:
			if ((active0 & 0x204000L) != 0L)
				return 54;
			if ((active0 & 0x580100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 7;
				return 54;
			}
			return -1;
		case 8:
			if ((active0 & 0x180000L) != 0L)
				return 54;
			if ((active0 & 0x400100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 8;
				return 54;
			}
			return -1;
		default :
			return -1;
		}
	}
	/**
	 * Resumes in the NFA after the literal walk fails. The state from jjStopStringLiteralDfa_1
	 * starts the NFA at position pos + 1, with curChar still holding the character that failed. A
	 * -1 start accepts nothing more, so the result rests on whatever jjmatchedKind already holds.
	 */
	private final int jjStartNfa_1(int pos, long active0)
	{
		return jjMoveNfa_1(jjStopStringLiteralDfa_1(pos, active0), pos + 1);
	}
	/**
	 * Ends a match on a literal that nothing extends in this state. It records the kind and the
	 * literal's last index and returns pos + 1 as the count of characters read.
	 */
	private final int jjStopAtPos(int pos, int kind)
	{
		jjmatchedKind = kind;
		jjmatchedPos = pos;
		return pos + 1;
	}
	/**
	 * Records kind as matched at pos, then reads one more character and lets the NFA try to extend
	 * the match from state. A longer NFA match replaces the literal; after "if", for example,
	 * state 54 can grow it into a longer kind-54 match. If input ends, the literal stands and pos
	 * + 1 is returned.
	 */
	private final int jjStartNfaWithStates_1(int pos, int kind, int state)
	{
		jjmatchedKind = kind;
		jjmatchedPos = pos;
		try { curChar = input_stream.readChar(); }
		catch(IOException e) { return pos + 1; }
		return jjMoveNfa_1(state, pos + 1);
	}
	/**
	 * Dispatches on the first character of a token in state 3. Single-character operators end at
	 * once through jjStopAtPos. Characters that can begin a longer literal record their
	 * one-character kind, if there is one, and pass a mask of the literal kinds still possible to
	 * the next step. Any other character goes to NFA state 0.
	 */
	private final int jjMoveStringLiteralDfa0_1()
	{
		switch(curChar)
		{
		// A newline is kind 26 and a blank is kind 3. Kind 3 is in jjtoSpecial, so getNextToken
		// chains blanks onto the next token instead of returning them.
		case 10:
			return jjStopAtPos(0, 26);
		case 32:
			return jjStopAtPos(0, 3);
		case 33:
			return jjStopAtPos(0, 30);
		case 38:
			return jjStopAtPos(0, 51);
		case 40:
			return jjStopAtPos(0, 56);
		case 41:
			return jjStopAtPos(0, 57);
		case 42:
			return jjStopAtPos(0, 38);
		case 43:
			return jjStopAtPos(0, 36);
		case 44:
			return jjStopAtPos(0, 28);
		case 45:
			return jjStopAtPos(0, 37);
		// A '.' alone is kind 29; the mask keeps ".*", "./" and ".\" (kinds 39, 41, 43) open for
		// the next character.
		case 46:
			jjmatchedKind = 29;
			return jjMoveStringLiteralDfa1_1(0xa8000000000L);
		case 47:
			return jjStopAtPos(0, 40);
		case 58:
			return jjStopAtPos(0, 52);
		case 59:
			return jjStopAtPos(0, 27);
		// '<', '=', '>' and '~' record their one-character kinds 34, 33, 35 and 48. Each passes
		// only the bit of its two-character kind: "<=" 45, "==" 44, ">=" 46 or "~=" 47.
		case 60:
			jjmatchedKind = 34;
			return jjMoveStringLiteralDfa1_1(0x200000000000L);
		case 61:
			jjmatchedKind = 33;
			return jjMoveStringLiteralDfa1_1(0x100000000000L);
		case 62:
			jjmatchedKind = 35;
			return jjMoveStringLiteralDfa1_1(0x400000000000L);
		case 91:
			// Kind 58 is recorded, and the NFA then tries states 7..14: '[' followed by names
			// separated by blanks or commas, then ']', optional blanks and '=', which gives kind
			// 55. For "[a,b] = f" the whole "[a,b] =" is one token. Without the '=' no kind is
			// accepted, so the "[" stands and the rest is backed up. Kind 55 does not change
			// bracketDepth.
			return jjStartNfaWithStates_1(0, 58, 7);
		case 92:
			return jjStopAtPos(0, 42);
		case 93:
			return jjStopAtPos(0, 59);
		case 94:
			return jjStopAtPos(0, 31);
		// A letter that begins a keyword passes the bits of every keyword with that first letter.
		// For example, 'f' (102) passes 0x705000, kinds 12, 14, 20, 21 and 22 ("for", "function",
		// "fnattfunc", "fnattend", "fnattlocal"). No kind is recorded yet; if the walk stops,
		// jjStopStringLiteralDfa_1 supplies kind 54.
		case 98:
			return jjMoveStringLiteralDfa1_1(0x800L);
		case 99:
			return jjMoveStringLiteralDfa1_1(0x50000L);
		case 101:
			return jjMoveStringLiteralDfa1_1(0x2060L);
		case 102:
			return jjMoveStringLiteralDfa1_1(0x705000L);
		case 103:
			return jjMoveStringLiteralDfa1_1(0x80L);
		case 105:
			return jjMoveStringLiteralDfa1_1(0x10L);
		case 111:
			return jjMoveStringLiteralDfa1_1(0x80000L);
		case 112:
			return jjMoveStringLiteralDfa1_1(0x100L);
		case 114:
			return jjMoveStringLiteralDfa1_1(0x200L);
		case 115:
			return jjMoveStringLiteralDfa1_1(0x20000L);
		case 116:
			return jjMoveStringLiteralDfa1_1(0x8000L);
		case 119:
			return jjMoveStringLiteralDfa1_1(0x400L);
		case 123:
			return jjStopAtPos(0, 60);
		case 124:
			return jjStopAtPos(0, 50);
		case 125:
			return jjStopAtPos(0, 61);
		case 126:
			jjmatchedKind = 48;
			return jjMoveStringLiteralDfa1_1(0x800000000000L);
		// Digits, letters that begin no keyword, '%' and the quote are among the characters that
		// start in NFA state 0 at position 0.
		default :
			return jjMoveNfa_1(0, 0);
		}
	}
	/**
	 * Second literal step. If input ends, the stop routine still runs for its effect on
	 * jjmatchedKind (a keyword prefix becomes kind 54), and 1 is returned as the count read. A
	 * letter case passes a second mask, which the next step intersects with active0.
	 */
	private final int jjMoveStringLiteralDfa1_1(long active0)
	{
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(0, active0);
			return 1;
		}
		switch(curChar)
		{
		// '*', '/' and '\' complete ".*", "./" and ".\" only when the first character was '.',
		// that is, when the matching bit is still set.
		case 42:
			if ((active0 & 0x8000000000L) != 0L)
				return jjStopAtPos(1, 39);
			break;
		case 47:
			if ((active0 & 0x20000000000L) != 0L)
				return jjStopAtPos(1, 41);
			break;
		// '=' completes whichever comparison bit is set. Each of bits 44 to 47 comes from a
		// different first character, so at most one is present.
		case 61:
			if ((active0 & 0x100000000000L) != 0L)
				return jjStopAtPos(1, 44);
			else if ((active0 & 0x200000000000L) != 0L)
				return jjStopAtPos(1, 45);
			else if ((active0 & 0x400000000000L) != 0L)
				return jjStopAtPos(1, 46);
			else if ((active0 & 0x800000000000L) != 0L)
				return jjStopAtPos(1, 47);
			break;
		case 92:
			if ((active0 & 0x80000000000L) != 0L)
				return jjStopAtPos(1, 43);
			break;
		// Each letter passes the keywords that have it as second letter. For example, 'l' passes
		// 0xe0, kinds 5, 6 and 7 ("else", "elseif", "global"), and the intersection in the next
		// step keeps only those begun by the first character.
		case 97:
			return jjMoveStringLiteralDfa2_1(active0, 0x50000L);
		case 101:
			return jjMoveStringLiteralDfa2_1(active0, 0x300L);
		// 'f' completes "if" only when bit 4 is set. The match is recorded at index 1, and a
		// longer match from state 54 replaces it.
		case 102:
			if ((active0 & 0x10L) != 0L)
				return jjStartNfaWithStates_1(1, 4, 54);
			break;
		case 104:
			return jjMoveStringLiteralDfa2_1(active0, 0x400L);
		case 108:
			return jjMoveStringLiteralDfa2_1(active0, 0xe0L);
		case 110:
			return jjMoveStringLiteralDfa2_1(active0, 0x702000L);
		case 111:
			return jjMoveStringLiteralDfa2_1(active0, 0x1000L);
		case 114:
			return jjMoveStringLiteralDfa2_1(active0, 0x8800L);
		case 116:
			return jjMoveStringLiteralDfa2_1(active0, 0x80000L);
		case 117:
			return jjMoveStringLiteralDfa2_1(active0, 0x4000L);
		case 119:
			return jjMoveStringLiteralDfa2_1(active0, 0x20000L);
		default :
			break;
		}
		// The character continues no literal still open. The NFA resumes through the fallback at
		// position 0; after "i" and such a character, for example, kind 54 is recorded at position
		// 0 and state 54 goes on.
		return jjStartNfa_1(0, active0);
	}
	/**
	 * Steps 2 to 9 share one pattern. The "&=" narrows active0 by the caller's mask, and an empty
	 * result falls back to the NFA with the previous set old0 at the previous position. Otherwise
	 * one character is read, and it completes a keyword at its last index, continues the walk with
	 * the kinds that have this letter next, or hands over to the NFA.
	 */
	private final int jjMoveStringLiteralDfa2_1(long old0, long active0)
	{
		// The intersection can be empty. Example: "ea" — 'e' passed 0x2060, 'a' passes 0x50000
		// ("catch" and "case", kinds 16 and 18), nothing is left, and jjStartNfa_1(0, 0x2060) runs
		// with 'a' as curChar.
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(0, old0); 
		// If input ends, the stop routine runs at position 1, the last matched index, and 2 is
		// returned as the count read.
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(1, active0);
			return 2;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa3_1(active0, 0x700000L);
		// 'd' completes "end" (kind 13) when "en" was read.
		case 100:
			if ((active0 & 0x2000L) != 0L)
				return jjStartNfaWithStates_1(2, 13, 54);
			break;
		case 101:
			return jjMoveStringLiteralDfa3_1(active0, 0x800L);
		case 104:
			return jjMoveStringLiteralDfa3_1(active0, 0x80000L);
		case 105:
			return jjMoveStringLiteralDfa3_1(active0, 0x20400L);
		case 110:
			return jjMoveStringLiteralDfa3_1(active0, 0x4000L);
		case 111:
			return jjMoveStringLiteralDfa3_1(active0, 0x80L);
		// 'r' either completes "for" (bit 12) or continues "persistent" (bit 8). The two start
		// with different letters, so only one can be set.
		case 114:
			if ((active0 & 0x1000L) != 0L)
				return jjStartNfaWithStates_1(2, 12, 54);
			return jjMoveStringLiteralDfa3_1(active0, 0x100L);
		case 115:
			return jjMoveStringLiteralDfa3_1(active0, 0x40060L);
		case 116:
			return jjMoveStringLiteralDfa3_1(active0, 0x10200L);
		// 'y' completes "try" (kind 15).
		case 121:
			if ((active0 & 0x8000L) != 0L)
				return jjStartNfaWithStates_1(2, 15, 54);
			break;
		default :
			break;
		}
		// No literal continues with this character; the NFA resumes from position 1 with the kinds
		// still open.
		return jjStartNfa_1(1, active0);
	}
	private final int jjMoveStringLiteralDfa3_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(1, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(2, active0);
			return 3;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa4_1(active0, 0x800L);
		case 98:
			return jjMoveStringLiteralDfa4_1(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa4_1(active0, 0x14000L);
		// After "els", an 'e' completes "else". Kind 5 is recorded at index 3 without returning,
		// because bit 6 ("elseif") may still follow. The same call passes bit 19 ("otherwise") on
		// after "othe". A completed "case" (bit 18) instead ends the walk here and goes to the
		// NFA.
		case 101:
			if ((active0 & 0x20L) != 0L)
			{
				jjmatchedKind = 5;
				jjmatchedPos = 3;
			}
			else if ((active0 & 0x40000L) != 0L)
				return jjStartNfaWithStates_1(3, 18, 54);
			return jjMoveStringLiteralDfa4_1(active0, 0x80040L);
		case 108:
			return jjMoveStringLiteralDfa4_1(active0, 0x400L);
		case 115:
			return jjMoveStringLiteralDfa4_1(active0, 0x100L);
		case 116:
			return jjMoveStringLiteralDfa4_1(active0, 0x720000L);
		case 117:
			return jjMoveStringLiteralDfa4_1(active0, 0x200L);
		default :
			break;
		}
		return jjStartNfa_1(2, active0);
	}
	/**
	 * Fifth character: completes "while" (10) on 'e', "catch" (16) on 'h' or "break" (11) on 'k',
	 * or narrows the longer keywords.
	 */
	private final int jjMoveStringLiteralDfa4_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(2, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(3, active0);
			return 4;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa5_1(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa5_1(active0, 0x20000L);
		case 101:
			if ((active0 & 0x400L) != 0L)
				return jjStartNfaWithStates_1(4, 10, 54);
			break;
		case 104:
			if ((active0 & 0x10000L) != 0L)
				return jjStartNfaWithStates_1(4, 16, 54);
			break;
		case 105:
			return jjMoveStringLiteralDfa5_1(active0, 0x140L);
		case 107:
			if ((active0 & 0x800L) != 0L)
				return jjStartNfaWithStates_1(4, 11, 54);
			break;
		case 114:
			return jjMoveStringLiteralDfa5_1(active0, 0x80200L);
		case 116:
			return jjMoveStringLiteralDfa5_1(active0, 0x704000L);
		default :
			break;
		}
		return jjStartNfa_1(3, active0);
	}
	/**
	 * Sixth character: completes "elseif" (6), "switch" (17), "global" (7) or "return" (9). An 'f'
	 * or 'l' that does not complete a keyword passes "fnattfunc" or "fnattlocal" on.
	 */
	private final int jjMoveStringLiteralDfa5_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(3, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(4, active0);
			return 5;
		}
		switch(curChar)
		{
		case 101:
			return jjMoveStringLiteralDfa6_1(active0, 0x200000L);
		case 102:
			if ((active0 & 0x40L) != 0L)
				return jjStartNfaWithStates_1(5, 6, 54);
			return jjMoveStringLiteralDfa6_1(active0, 0x100000L);
		case 104:
			if ((active0 & 0x20000L) != 0L)
				return jjStartNfaWithStates_1(5, 17, 54);
			break;
		case 105:
			return jjMoveStringLiteralDfa6_1(active0, 0x4000L);
		case 108:
			if ((active0 & 0x80L) != 0L)
				return jjStartNfaWithStates_1(5, 7, 54);
			return jjMoveStringLiteralDfa6_1(active0, 0x400000L);
		case 110:
			if ((active0 & 0x200L) != 0L)
				return jjStartNfaWithStates_1(5, 9, 54);
			break;
		case 115:
			return jjMoveStringLiteralDfa6_1(active0, 0x100L);
		case 119:
			return jjMoveStringLiteralDfa6_1(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_1(4, active0);
	}
	/**
	 * Seventh character: no keyword ends here, so every case only narrows the candidates.
	 */
	private final int jjMoveStringLiteralDfa6_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(4, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(5, active0);
			return 6;
		}
		switch(curChar)
		{
		case 105:
			return jjMoveStringLiteralDfa7_1(active0, 0x80000L);
		case 110:
			return jjMoveStringLiteralDfa7_1(active0, 0x200000L);
		case 111:
			return jjMoveStringLiteralDfa7_1(active0, 0x404000L);
		case 116:
			return jjMoveStringLiteralDfa7_1(active0, 0x100L);
		case 117:
			return jjMoveStringLiteralDfa7_1(active0, 0x100000L);
		default :
			break;
		}
		return jjStartNfa_1(5, active0);
	}
	/**
	 * Eighth character: completes "fnattend" (21) on 'd' and "function" (14) on 'n'; an 'n' that
	 * is not "function" keeps "fnattfunc" open.
	 */
	private final int jjMoveStringLiteralDfa7_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(5, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(6, active0);
			return 7;
		}
		switch(curChar)
		{
		case 99:
			return jjMoveStringLiteralDfa8_1(active0, 0x400000L);
		case 100:
			if ((active0 & 0x200000L) != 0L)
				return jjStartNfaWithStates_1(7, 21, 54);
			break;
		case 101:
			return jjMoveStringLiteralDfa8_1(active0, 0x100L);
		case 110:
			if ((active0 & 0x4000L) != 0L)
				return jjStartNfaWithStates_1(7, 14, 54);
			return jjMoveStringLiteralDfa8_1(active0, 0x100000L);
		case 115:
			return jjMoveStringLiteralDfa8_1(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_1(6, active0);
	}
	/**
	 * Ninth character: completes "fnattfunc" (20) on 'c' and "otherwise" (19) on 'e'.
	 */
	private final int jjMoveStringLiteralDfa8_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(6, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(7, active0);
			return 8;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa9_1(active0, 0x400000L);
		case 99:
			if ((active0 & 0x100000L) != 0L)
				return jjStartNfaWithStates_1(8, 20, 54);
			break;
		case 101:
			if ((active0 & 0x80000L) != 0L)
				return jjStartNfaWithStates_1(8, 19, 54);
			break;
		case 110:
			return jjMoveStringLiteralDfa9_1(active0, 0x100L);
		default :
			break;
		}
		return jjStartNfa_1(7, active0);
	}
	/**
	 * Last literal step. "fnattlocal" (22) and "persistent" (8) are the only ten-character
	 * literals; any other character returns to the NFA at position 8.
	 */
	private final int jjMoveStringLiteralDfa9_1(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_1(7, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_1(8, active0);
			return 9;
		}
		switch(curChar)
		{
		case 108:
			if ((active0 & 0x400000L) != 0L)
				return jjStartNfaWithStates_1(9, 22, 54);
			break;
		case 116:
			if ((active0 & 0x100L) != 0L)
				return jjStartNfaWithStates_1(9, 8, 54);
			break;
		default :
			break;
		}
		return jjStartNfa_1(8, active0);
	}
	/**
	 * Adds state to the list for the next character unless it was already added in this pass.
	 * jjrounds[state] holds the stamp of the pass that last added it, so a state reached by
	 * several paths is stored once.
	 */
	private final void jjCheckNAdd(int state)
	{
		if (jjrounds[state] != jjround)
		{
			jjstateSet[jjnewStateCnt++] = state;
			jjrounds[state] = jjround;
		}
	}
	/**
	 * Appends jjnextStates[start..end] without the stamp check. The range includes end because the
	 * loop compares before incrementing: (12, 13) appends entries 12 and 13, which are states 28
	 * and 32.
	 */
	private final void jjAddStates(int start, int end)
	{
		do {
			jjstateSet[jjnewStateCnt++] = jjnextStates[start];
		} while (start++ != end);
	}
	/**
	 * Stamped add of two given states, used where a state loops on itself and also offers one
	 * follow state.
	 */
	private final void jjCheckNAddTwoStates(int state1, int state2)
	{
		jjCheckNAdd(state1);
		jjCheckNAdd(state2);
	}
	/**
	 * Stamped form of jjAddStates over the same inclusive range. For example, (3, 11) adds the
	 * nine states 34, 35, 40, 41, 22, 44, 45, 50 and 51.
	 */
	private final void jjCheckNAddStates(int start, int end)
	{
		do {
			jjCheckNAdd(jjnextStates[start]);
		} while (start++ != end);
	}
	/**
	 * Runs the NFA from startState, one character per loop pass. In each pass every live state
	 * reacts to curChar, collecting the states for the next character and the lowest kind any of
	 * them accepts. A found kind is stored, with curPos as the index of the match's last
	 * character. The loop stops when no state survives or input ends, and the return value is the
	 * count of characters read, which can run past the match.
	 */
	private final int jjMoveNfa_1(int startState, int curPos)
	{
		int startsAt = 0;
		// jjstateSet holds two halves: the live states of this pass and the states for the next.
		// The second half starts at 54, the number of states here.
		jjnewStateCnt = 54;
		int i = 1;
		// At first only the start state is live, at index 0; i = 1 lets the do-while read it once.
		jjstateSet[0] = startState;
		// 0x7fffffff means no kind was found in this pass. Any real kind is smaller, so the "if
		// (kind > k) kind = k" tests keep the lowest kind among the states that accept this
		// character.
		int kind = 0x7fffffff;
		for (;;)
		{
			// Each pass gets a new stamp for jjCheckNAdd. Just before the counter reaches
			// 0x7fffffff, all stamps are reset so that no stale stamp equals the new one.
			if (++jjround == 0x7fffffff)
				ReInitRounds();
			// Characters are split into three ranges so each can be tested with one 64-bit mask.
			// Codes below 64 test bit curChar. Codes 64 to 127 test bit curChar & 077; 'a' (97),
			// for example, tests bit 33. Higher codes use jjbitVec0.
			if (curChar < 64)
			{
				long l = 1L << curChar;
				do
				{
					switch(jjstateSet[--i])
					{
					// State 0 starts the characters that began no literal. A character of the
					// 0x3ff000000000000L class gives kind 24 and fans out through
					// jjCheckNAddStates(3, 11). '.' adds states 28 and 32, '%' (37) starts a
					// kind-63 run in state 16, and a quote (39) is the one-character kind 49.
					case 0:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddStates(3, 11); }
						}
						else if (curChar == 46)
							{ jjAddStates(12, 13); }
						else if (curChar == 37)
						{
							if (kind > 63)
								kind = 63;
							{ jjCheckNAdd(16); }
						}
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						// This test is separate from the chain above, so a '.' also enters states
						// 18 and 23, which can give kind 24 for the text after the dot.
						if (curChar == 46)
							{ jjCheckNAddTwoStates(18, 23); }
						break;
					// States 2 and 3 extend kind 54. State 2 loops on the characters its masks
					// admit, and state 3 moves to state 4 on '.', after which states 4 and 5
					// continue kind 54. So a '.' followed by a character state 4 accepts stays
					// inside one kind-54 match.
					case 2:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 3:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					case 5:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					case 8:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 10:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 11:
						if ((0x100100000000L & l) != 0L)
							{ jjCheckNAddStates(22, 24); }
						break;
					case 13:
						if (curChar == 32)
							{ jjAddStates(25, 26); }
						break;
					case 14:
						// State 14 gives kind 55 only on '=' (61), and the 55 test keeps a lower
						// kind found in the same pass. State 11 takes separators from the
						// 0x100100000000L set, state 12 needs ']' (93), and state 13 takes blanks
						// before the '='.
						if (curChar == 61 && kind > 55)
							kind = 55;
						break;
					case 15:
						if (curChar != 37)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					// State 16 loops on every character the 0xfffffffffffffbffL mask admits,
					// accepting kind 63 each time. So a '%' and what follows it, up to the first
					// character the mask rejects, form one kind-63 match, a special token.
					case 16:
						if ((0xfffffffffffffbffL & l) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					case 17:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(18, 23); }
						break;
					// Several paths carry kind 24 in parallel. Those through states 19, 24, 37,
					// 41, 47 and 51 take one character of the 0x2000000020L set in the middle
					// range, then an optional 0x280000000000L character, then a run that accepts
					// kind 24 again. State 22, reached from several of them, takes a final 'i'.
					case 18:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(0, 2); }
						break;
					case 20:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(21); }
						break;
					case 21:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(21, 22); }
						break;
					case 23:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(23, 24); }
						break;
					case 25:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(26); }
						break;
					case 26:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(26); }
						break;
					case 27:
						if (curChar == 46)
							{ jjAddStates(12, 13); }
						break;
					// State 28 is where a lone '.' resumes. A character of the 0x3ff000000000000L
					// class gives kind 24, another '.' queues state 29 for the "..." form, and a
					// quote gives kind 49.
					case 28:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddTwoStates(23, 24); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 29;
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(0, 2); }
						break;
					// States 29 to 31 match "..." and the rest of its line. State 29 needs the
					// third '.'. State 30 loops over the line: every code from 64 to 127 counts,
					// and masks decide the others. State 31 accepts on a newline.
					case 29:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(30, 31); }
						break;
					case 30:
						if ((0xfffffffffffffbffL & l) != 0L)
							{ jjCheckNAddTwoStates(30, 31); }
						break;
					// Kind 62 is assigned without the lowest-kind test. It is in jjtoSkip, so the
					// continuation and its newline produce no token, and jjnewLexState moves to
					// state 1.
					case 31:
						if (curChar == 10)
							kind = 62;
						break;
					case 32:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 29;
						break;
					case 33:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddStates(3, 11); }
						break;
					case 34:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(34, 35); }
						break;
					case 35:
						if (curChar == 46)
							{ jjCheckNAddStates(27, 29); }
						break;
					case 36:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(27, 29); }
						break;
					case 38:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(39); }
						break;
					case 39:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(39, 22); }
						break;
					case 40:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(30, 32); }
						break;
					case 42:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(43); }
						break;
					case 43:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(43, 22); }
						break;
					case 44:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(44, 45); }
						break;
					case 45:
						if (curChar != 46)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(46, 47); }
						break;
					case 46:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(46, 47); }
						break;
					case 48:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(49); }
						break;
					case 49:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(49); }
						break;
					case 50:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(50, 51); }
						break;
					case 52:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(53); }
						break;
					case 53:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(53); }
						break;
					// State 54 carries on after a keyword prefix or a full keyword. The
					// 0x3ff000000000000L class keeps kind 54 through states 2 and 3, and a '.'
					// queues state 4.
					case 54:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else if (curChar < 128)
			{
				// From 64 to 127 only the low six bits choose the mask bit. A case that tests a
				// single character compares the full curChar, as with '[' (91) or 'i' (105).
				long l = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 0:
						if ((0x7fffffe87fffffeL & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 1:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 2:
					case 54:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 4:
					case 5:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					case 6:
						if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 7:
					case 8:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 9:
					case 10:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 12:
						if (curChar == 93)
							{ jjAddStates(25, 26); }
						break;
					// Every code from 64 to 127 continues a kind-63 run; the state is appended
					// directly, without the stamp check.
					case 16:
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					case 19:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(33, 34); }
						break;
					case 22:
						// State 22 turns a final 'i' (105) into kind 23. The match is one
						// character longer than the kind-24 match before it, so it replaces that
						// match.
						if (curChar == 105 && kind > 23)
							kind = 23;
						break;
					case 24:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(35, 36); }
						break;
					case 30:
						{ jjAddStates(37, 38); }
						break;
					case 37:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(39, 40); }
						break;
					case 41:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(41, 42); }
						break;
					case 47:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(43, 44); }
						break;
					case 51:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(45, 46); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else
			{
				// From 128 up only the low byte is used. hiByte, its top two bits, picks one of
				// the four jjbitVec0 words, and l1 is bit (curChar & 077). For example, 0x00E9 has
				// low byte 233, giving word 3 and bit 41; word 3 is all ones, so states 16 and 30
				// accept it. 0x0141 has low byte 65, giving word 1, which is zero, so it is
				// rejected.
				int hiByte = (curChar & 0xff) >> 6;
				long l1 = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 16:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					case 30:
						if ((jjbitVec0[hiByte] & l1) != 0L)
							{ jjAddStates(37, 38); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			// A kind found in this pass becomes the match, ending at curPos. A later pass replaces
			// an earlier match even with a larger kind number, so a longer match beats a lower
			// kind.
			if (kind != 0x7fffffff)
			{
				jjmatchedKind = kind;
				jjmatchedPos = curPos;
				kind = 0x7fffffff;
			}
			++curPos;
			// Swaps the halves. i becomes the end of the region just filled, jjnewStateCnt the
			// start of the half just read, and startsAt 54 minus that start. Example: the first
			// pass reads index 0 and writes at 54 and 55. Then i = 56, jjnewStateCnt = 0 and
			// startsAt = 54; if nothing had been written, i would equal startsAt and the match
			// would end.
			if ((i = jjnewStateCnt) == (startsAt = 54 - (jjnewStateCnt = startsAt)))
				return curPos;
			// End of input ends the match; the count returned includes the last character read.
			try { curChar = input_stream.readChar(); }
			catch(IOException e) { return curPos; }
		}
	}
	/** Token literal values. */
	public static final String[] jjstrLiteralImages = {
		"", null, null, null, "if", "else", "elseif", "global", "persistent", 
		"return", "while", "break", "for", "end", "function", "try", "catch", "switch", "case", 
		"otherwise", "fnattfunc", "fnattend", "fnattlocal", null, null, null, "\n", ";", ",", ".", "!", 
		"^", null, "=", "<", ">", "+", "-", "*", ".*", "/", "./", "\\", ".\\", "==", "<=", ">=", 
		"~=", "~", null, "|", "&", ":", null, null, null, "(", ")", "[", "]", "{", 
		"}", null, null, null, };
	/** Lexer state names. */
	public static final String[] lexStateNames = {
		"UNQUOT", 
		"STRINGSTATE", 
		"MATRIXSTATE", 
		"DEFAULT", 
	};
	/**
	 * Every readChar, beginToken and backup call goes through this stream, and its getImage and
	 * position getters feed jjFillToken and the error report.
	 */
	public CharStream input_stream;
	/**
	 * Per-state stamps for jjCheckNAdd; 57 entries cover the largest NFA here, the one for state
	 * 1.
	 */
	private final int[] jjrounds = new int[57];
	/**
	 * The two halves of live and next states; 114 is twice the largest state count, 57.
	 */
	private final int[] jjstateSet = new int[114];
	/**
	 * Set to null by getNextToken at each token start, so trackBrackets always starts a new buffer
	 * holding the one bracket.
	 */
	public StringBuffer image;
	public int jjimageLen;
	public char curChar;
	/**
	 * Starts in state 3, the initial value of curLexState, with bracketDepth 0. jjround and
	 * jjrounds both start at 0, and the first pass uses stamp 1, so no stamp looks current.
	 */
	public MatlabLexer(CharStream stream)
	{
		input_stream = stream;
	}
	/**
	 * Returns to defaultLexState (3) and restarts the round stamps for a new stream. bracketDepth is
	 * left as it is.
	 */
	public void reinitialize(CharStream stream)
	{
		jjnewStateCnt = 0;
		jjmatchedPos = 0;
		curLexState = defaultLexState;
		input_stream = stream;
		ReInitRounds();
	}
	/**
	 * jjround becomes 0x80000001 and every jjrounds entry 0x80000000. The next pass raises jjround
	 * to 0x80000002, which no entry holds, and the counter then has almost the whole int range
	 * before it reaches 0x7fffffff again.
	 */
	private final void ReInitRounds()
	{
		int i;
		jjround = 0x80000001;
		for (i = 57; i-- > 0;)
			jjrounds[i] = 0x80000000;
	}
	/**
	 * Accepts only 0 to 3, the indexes of lexStateNames. Any other value throws LexicalException,
	 * and curLexState keeps its value.
	 */
	public void setLexicalState(int lexState)
	{
		if (lexState >= 4 || lexState < 0)
			throw new LexicalException("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.",
					2);
		else
			curLexState = lexState;
	}
	/**
	 * Literal fallback for state 0 (UNQUOT). The positions and masks follow
	 * jjStopStringLiteralDfa_1, but the resume states differ: keyword prefixes resume at 55 and
	 * '.' forms at 29. At position 0, the other single-character kinds in the 0x3b1df57ed8000006L
	 * mask resume at state 17, where the match can grow into a kind-64 run.
	 */
	private final int jjStopStringLiteralDfa_4(int pos, long active0)
	{
		switch (pos)
		{
		case 0:
			if ((active0 & 0xa8020000000L) != 0L)
				return 29;
			if ((active0 & 0x400000000000000L) != 0L)
				return 7;
			if ((active0 & 0x7ffff0L) != 0L)
			{
				jjmatchedKind = 54;
				return 55;
			}
			if ((active0 & 0x3b1df57ed8000006L) != 0L)
				return 17;
			return -1;
		case 1:
			if ((active0 & 0x7fffe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 1;
				return 55;
			}
			if ((active0 & 0x10L) != 0L)
				return 55;
			// At position 1, the two-character operators in 0xfa8000000000L also resume at state
			// 17.
			if ((active0 & 0xfa8000000000L) != 0L)
				return 17;
			return -1;
		case 2:
			if ((active0 & 0x7f4fe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 2;
				return 55;
			}
			if ((active0 & 0xb000L) != 0L)
				return 55;
			return -1;
		case 3:
			if ((active0 & 0x40060L) != 0L)
				return 55;
			if ((active0 & 0x7b4f80L) != 0L)
			{
				if (jjmatchedPos != 3)
				{
					jjmatchedKind = 54;
					jjmatchedPos = 3;
				}
				return 55;
			}
			return -1;
		case 4:
			if ((active0 & 0x10c00L) != 0L)
				return 55;
			if ((active0 & 0x7a43c0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 4;
				return 55;
			}
			return -1;
		case 5:
			if ((active0 & 0x202c0L) != 0L)
				return 55;
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 5;
				return 55;
			}
			return -1;
		case 6:
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 6;
				return 55;
			}
			return -1;
		case 7:
			if ((active0 & 0x204000L) != 0L)
				return 55;
			if ((active0 & 0x580100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 7;
				return 55;
			}
			return -1;
		case 8:
			if ((active0 & 0x400100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 8;
				return 55;
			}
			if ((active0 & 0x180000L) != 0L)
				return 55;
			return -1;
		default :
			return -1;
		}
	}
	/**
	 * Resumes in the _4 NFA, like jjStartNfa_1 does for state 3.
	 */
	private final int jjStartNfa_4(int pos, long active0)
	{
		return jjMoveNfa_4(jjStopStringLiteralDfa_4(pos, active0), pos + 1);
	}
	/**
	 * Records the literal and tries to extend it in the _4 NFA, usually from state 17 or 55, so a
	 * literal in state 0 can still become part of a longer kind-64 or kind-54 match.
	 */
	private final int jjStartNfaWithStates_4(int pos, int kind, int state)
	{
		jjmatchedKind = kind;
		jjmatchedPos = pos;
		try { curChar = input_stream.readChar(); }
		catch(IOException e) { return pos + 1; }
		return jjMoveNfa_4(state, pos + 1);
	}
	/**
	 * First-character dispatch for state 0. A single-character operator is not final here:
	 * jjStartNfaWithStates_4 records it and then tries state 17, so if the text goes on with
	 * characters state 17 accepts, a longer kind-64 match replaces the operator. A blank has no
	 * case and starts in NFA state 0.
	 */
	private final int jjMoveStringLiteralDfa0_4()
	{
		switch(curChar)
		{
		// Tab gives kind 1 and carriage return kind 2, both in jjtoSkip. Like the operators, they
		// can still be extended through state 17.
		case 9:
			return jjStartNfaWithStates_4(0, 1, 17);
		// A newline ends at once, as in the other states, so a kind-64 run cannot start with it.
		case 10:
			return jjStopAtPos(0, 26);
		case 13:
			return jjStartNfaWithStates_4(0, 2, 17);
		case 33:
			return jjStartNfaWithStates_4(0, 30, 17);
		case 38:
			return jjStartNfaWithStates_4(0, 51, 17);
		case 40:
			return jjStartNfaWithStates_4(0, 56, 17);
		case 41:
			return jjStartNfaWithStates_4(0, 57, 17);
		case 42:
			return jjStartNfaWithStates_4(0, 38, 17);
		case 43:
			return jjStartNfaWithStates_4(0, 36, 17);
		case 44:
			return jjStartNfaWithStates_4(0, 28, 17);
		case 45:
			return jjStartNfaWithStates_4(0, 37, 17);
		case 46:
			jjmatchedKind = 29;
			return jjMoveStringLiteralDfa1_4(0xa8000000000L);
		case 47:
			return jjStartNfaWithStates_4(0, 40, 17);
		case 58:
			return jjStartNfaWithStates_4(0, 52, 17);
		case 59:
			return jjStartNfaWithStates_4(0, 27, 17);
		case 60:
			jjmatchedKind = 34;
			return jjMoveStringLiteralDfa1_4(0x200000000000L);
		case 61:
			jjmatchedKind = 33;
			return jjMoveStringLiteralDfa1_4(0x100000000000L);
		case 62:
			jjmatchedKind = 35;
			return jjMoveStringLiteralDfa1_4(0x400000000000L);
		// '[' goes to state 7, which here both accepts like state 17 (kind 64) and starts the
		// "[names] =" form.
		case 91:
			return jjStartNfaWithStates_4(0, 58, 7);
		case 92:
			return jjStartNfaWithStates_4(0, 42, 17);
		case 93:
			return jjStartNfaWithStates_4(0, 59, 17);
		case 94:
			return jjStartNfaWithStates_4(0, 31, 17);
		case 98:
			return jjMoveStringLiteralDfa1_4(0x800L);
		case 99:
			return jjMoveStringLiteralDfa1_4(0x50000L);
		case 101:
			return jjMoveStringLiteralDfa1_4(0x2060L);
		case 102:
			return jjMoveStringLiteralDfa1_4(0x705000L);
		case 103:
			return jjMoveStringLiteralDfa1_4(0x80L);
		case 105:
			return jjMoveStringLiteralDfa1_4(0x10L);
		case 111:
			return jjMoveStringLiteralDfa1_4(0x80000L);
		case 112:
			return jjMoveStringLiteralDfa1_4(0x100L);
		case 114:
			return jjMoveStringLiteralDfa1_4(0x200L);
		case 115:
			return jjMoveStringLiteralDfa1_4(0x20000L);
		case 116:
			return jjMoveStringLiteralDfa1_4(0x8000L);
		case 119:
			return jjMoveStringLiteralDfa1_4(0x400L);
		case 123:
			return jjStartNfaWithStates_4(0, 60, 17);
		case 124:
			return jjStartNfaWithStates_4(0, 50, 17);
		case 125:
			return jjStartNfaWithStates_4(0, 61, 17);
		case 126:
			jjmatchedKind = 48;
			return jjMoveStringLiteralDfa1_4(0x800000000000L);
		default :
			return jjMoveNfa_4(0, 0);
		}
	}
	/**
	 * Second literal step in state 0. It narrows candidates like jjMoveStringLiteralDfa1_1, but
	 * completed operators continue into state 17 and completed keywords into state 55.
	 */
	private final int jjMoveStringLiteralDfa1_4(long active0)
	{
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(0, active0);
			return 1;
		}
		switch(curChar)
		{
		case 42:
			if ((active0 & 0x8000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 39, 17);
			break;
		case 47:
			if ((active0 & 0x20000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 41, 17);
			break;
		case 61:
			if ((active0 & 0x100000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 44, 17);
			else if ((active0 & 0x200000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 45, 17);
			else if ((active0 & 0x400000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 46, 17);
			else if ((active0 & 0x800000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 47, 17);
			break;
		case 92:
			if ((active0 & 0x80000000000L) != 0L)
				return jjStartNfaWithStates_4(1, 43, 17);
			break;
		case 97:
			return jjMoveStringLiteralDfa2_4(active0, 0x50000L);
		case 101:
			return jjMoveStringLiteralDfa2_4(active0, 0x300L);
		case 102:
			// "if" resumes at state 55, which can continue it as kind 54 or as kind 64.
			if ((active0 & 0x10L) != 0L)
				return jjStartNfaWithStates_4(1, 4, 55);
			break;
		case 104:
			return jjMoveStringLiteralDfa2_4(active0, 0x400L);
		case 108:
			return jjMoveStringLiteralDfa2_4(active0, 0xe0L);
		case 110:
			return jjMoveStringLiteralDfa2_4(active0, 0x702000L);
		case 111:
			return jjMoveStringLiteralDfa2_4(active0, 0x1000L);
		case 114:
			return jjMoveStringLiteralDfa2_4(active0, 0x8800L);
		case 116:
			return jjMoveStringLiteralDfa2_4(active0, 0x80000L);
		case 117:
			return jjMoveStringLiteralDfa2_4(active0, 0x4000L);
		case 119:
			return jjMoveStringLiteralDfa2_4(active0, 0x20000L);
		default :
			break;
		}
		return jjStartNfa_4(0, active0);
	}
	/**
	 * Steps 2 to 9 for state 0 narrow active0 like the _1 steps; each completed keyword resumes at
	 * state 55.
	 */
	private final int jjMoveStringLiteralDfa2_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(0, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(1, active0);
			return 2;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa3_4(active0, 0x700000L);
		case 100:
			if ((active0 & 0x2000L) != 0L)
				return jjStartNfaWithStates_4(2, 13, 55);
			break;
		case 101:
			return jjMoveStringLiteralDfa3_4(active0, 0x800L);
		case 104:
			return jjMoveStringLiteralDfa3_4(active0, 0x80000L);
		case 105:
			return jjMoveStringLiteralDfa3_4(active0, 0x20400L);
		case 110:
			return jjMoveStringLiteralDfa3_4(active0, 0x4000L);
		case 111:
			return jjMoveStringLiteralDfa3_4(active0, 0x80L);
		case 114:
			if ((active0 & 0x1000L) != 0L)
				return jjStartNfaWithStates_4(2, 12, 55);
			return jjMoveStringLiteralDfa3_4(active0, 0x100L);
		case 115:
			return jjMoveStringLiteralDfa3_4(active0, 0x40060L);
		case 116:
			return jjMoveStringLiteralDfa3_4(active0, 0x10200L);
		case 121:
			if ((active0 & 0x8000L) != 0L)
				return jjStartNfaWithStates_4(2, 15, 55);
			break;
		default :
			break;
		}
		return jjStartNfa_4(1, active0);
	}
	private final int jjMoveStringLiteralDfa3_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(1, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(2, active0);
			return 3;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa4_4(active0, 0x800L);
		case 98:
			return jjMoveStringLiteralDfa4_4(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa4_4(active0, 0x14000L);
		case 101:
			if ((active0 & 0x20L) != 0L)
			{
				jjmatchedKind = 5;
				jjmatchedPos = 3;
			}
			else if ((active0 & 0x40000L) != 0L)
				return jjStartNfaWithStates_4(3, 18, 55);
			return jjMoveStringLiteralDfa4_4(active0, 0x80040L);
		case 108:
			return jjMoveStringLiteralDfa4_4(active0, 0x400L);
		case 115:
			return jjMoveStringLiteralDfa4_4(active0, 0x100L);
		case 116:
			return jjMoveStringLiteralDfa4_4(active0, 0x720000L);
		case 117:
			return jjMoveStringLiteralDfa4_4(active0, 0x200L);
		default :
			break;
		}
		return jjStartNfa_4(2, active0);
	}
	private final int jjMoveStringLiteralDfa4_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(2, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(3, active0);
			return 4;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa5_4(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa5_4(active0, 0x20000L);
		case 101:
			if ((active0 & 0x400L) != 0L)
				return jjStartNfaWithStates_4(4, 10, 55);
			break;
		case 104:
			if ((active0 & 0x10000L) != 0L)
				return jjStartNfaWithStates_4(4, 16, 55);
			break;
		case 105:
			return jjMoveStringLiteralDfa5_4(active0, 0x140L);
		case 107:
			if ((active0 & 0x800L) != 0L)
				return jjStartNfaWithStates_4(4, 11, 55);
			break;
		case 114:
			return jjMoveStringLiteralDfa5_4(active0, 0x80200L);
		case 116:
			return jjMoveStringLiteralDfa5_4(active0, 0x704000L);
		default :
			break;
		}
		return jjStartNfa_4(3, active0);
	}
	private final int jjMoveStringLiteralDfa5_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(3, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(4, active0);
			return 5;
		}
		switch(curChar)
		{
		case 101:
			return jjMoveStringLiteralDfa6_4(active0, 0x200000L);
		case 102:
			if ((active0 & 0x40L) != 0L)
				return jjStartNfaWithStates_4(5, 6, 55);
			return jjMoveStringLiteralDfa6_4(active0, 0x100000L);
		case 104:
			if ((active0 & 0x20000L) != 0L)
				return jjStartNfaWithStates_4(5, 17, 55);
			break;
		case 105:
			return jjMoveStringLiteralDfa6_4(active0, 0x4000L);
		case 108:
			if ((active0 & 0x80L) != 0L)
				return jjStartNfaWithStates_4(5, 7, 55);
			return jjMoveStringLiteralDfa6_4(active0, 0x400000L);
		case 110:
			if ((active0 & 0x200L) != 0L)
				return jjStartNfaWithStates_4(5, 9, 55);
			break;
		case 115:
			return jjMoveStringLiteralDfa6_4(active0, 0x100L);
		case 119:
			return jjMoveStringLiteralDfa6_4(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_4(4, active0);
	}
	private final int jjMoveStringLiteralDfa6_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(4, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(5, active0);
			return 6;
		}
		switch(curChar)
		{
		case 105:
			return jjMoveStringLiteralDfa7_4(active0, 0x80000L);
		case 110:
			return jjMoveStringLiteralDfa7_4(active0, 0x200000L);
		case 111:
			return jjMoveStringLiteralDfa7_4(active0, 0x404000L);
		case 116:
			return jjMoveStringLiteralDfa7_4(active0, 0x100L);
		case 117:
			return jjMoveStringLiteralDfa7_4(active0, 0x100000L);
		default :
			break;
		}
		return jjStartNfa_4(5, active0);
	}
	private final int jjMoveStringLiteralDfa7_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(5, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(6, active0);
			return 7;
		}
		switch(curChar)
		{
		case 99:
			return jjMoveStringLiteralDfa8_4(active0, 0x400000L);
		case 100:
			if ((active0 & 0x200000L) != 0L)
				return jjStartNfaWithStates_4(7, 21, 55);
			break;
		case 101:
			return jjMoveStringLiteralDfa8_4(active0, 0x100L);
		case 110:
			if ((active0 & 0x4000L) != 0L)
				return jjStartNfaWithStates_4(7, 14, 55);
			return jjMoveStringLiteralDfa8_4(active0, 0x100000L);
		case 115:
			return jjMoveStringLiteralDfa8_4(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_4(6, active0);
	}
	private final int jjMoveStringLiteralDfa8_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(6, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(7, active0);
			return 8;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa9_4(active0, 0x400000L);
		case 99:
			if ((active0 & 0x100000L) != 0L)
				return jjStartNfaWithStates_4(8, 20, 55);
			break;
		case 101:
			if ((active0 & 0x80000L) != 0L)
				return jjStartNfaWithStates_4(8, 19, 55);
			break;
		case 110:
			return jjMoveStringLiteralDfa9_4(active0, 0x100L);
		default :
			break;
		}
		return jjStartNfa_4(7, active0);
	}
	private final int jjMoveStringLiteralDfa9_4(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_4(7, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_4(8, active0);
			return 9;
		}
		switch(curChar)
		{
		case 108:
			if ((active0 & 0x400000L) != 0L)
				return jjStartNfaWithStates_4(9, 22, 55);
			break;
		case 116:
			if ((active0 & 0x100L) != 0L)
				return jjStartNfaWithStates_4(9, 8, 55);
			break;
		default :
			break;
		}
		return jjStartNfa_4(8, active0);
	}
	/**
	 * NFA for state 0, with 55 states. States 0, 7, 17, 29 and 55 add kind 64 for each character
	 * their masks admit, and state 17 loops on itself. Kind 64 can therefore run on past where the
	 * other kinds stop; at equal length, a lower kind found in the same pass still wins.
	 */
	private final int jjMoveNfa_4(int startState, int curPos)
	{
		int startsAt = 0;
		jjnewStateCnt = 55;
		int i = 1;
		jjstateSet[0] = startState;
		int kind = 0x7fffffff;
		for (;;)
		{
			if (++jjround == 0x7fffffff)
				ReInitRounds();
			if (curChar < 64)
			{
				long l = 1L << curChar;
				do
				{
					switch(jjstateSet[--i])
					{
					// A first character of the 0xffffff7ffffffbffL class starts kind 64 in state
					// 17. The branches below run as well, so a kind-24 or kind-63 start wins a
					// one-character tie.
					case 0:
						if ((0xffffff7ffffffbffL & l) != 0L)
						{
							if (kind > 64)
								kind = 64;
							{ jjCheckNAdd(17); }
						}
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddStates(96, 104); }
						}
						else if (curChar == 46)
							{ jjAddStates(105, 106); }
						else if (curChar == 37)
						{
							if (kind > 63)
								kind = 63;
							{ jjCheckNAdd(16); }
						}
						if (curChar == 46)
							{ jjCheckNAddTwoStates(19, 24); }
						break;
					case 2:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 3:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					case 5:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					// States 7 and 17 share the kind-64 loop for codes below 64.
					case 7:
					case 17:
						if ((0xffffff7ffffffbffL & l) == 0L)
							break;
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					case 8:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 10:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 11:
						if ((0x100100000000L & l) != 0L)
							{ jjCheckNAddStates(22, 24); }
						break;
					case 13:
						if (curChar == 32)
							{ jjAddStates(25, 26); }
						break;
					case 14:
						if (curChar == 61 && kind > 55)
							kind = 55;
						break;
					case 15:
						if (curChar != 37)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					case 16:
						if ((0xfffffffffffffbffL & l) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					case 18:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(19, 24); }
						break;
					case 19:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(107, 109); }
						break;
					case 21:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(22); }
						break;
					case 22:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(22, 23); }
						break;
					case 24:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(24, 25); }
						break;
					case 26:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(27); }
						break;
					case 27:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(27); }
						break;
					case 28:
						if (curChar == 46)
							{ jjAddStates(105, 106); }
						break;
					case 29:
						if ((0xffffff7ffffffbffL & l) != 0L)
						{
							if (kind > 64)
								kind = 64;
							{ jjCheckNAdd(17); }
						}
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddTwoStates(24, 25); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 30;
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(107, 109); }
						break;
					case 30:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(31, 32); }
						break;
					case 31:
						if ((0xfffffffffffffbffL & l) != 0L)
							{ jjCheckNAddTwoStates(31, 32); }
						break;
					case 32:
						if (curChar == 10)
							kind = 62;
						break;
					case 33:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 30;
						break;
					case 34:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddStates(96, 104); }
						break;
					case 35:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(35, 36); }
						break;
					case 36:
						if (curChar == 46)
							{ jjCheckNAddStates(110, 112); }
						break;
					case 37:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(110, 112); }
						break;
					case 39:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(40); }
						break;
					case 40:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(40, 23); }
						break;
					case 41:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(113, 115); }
						break;
					case 43:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(44); }
						break;
					case 44:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(44, 23); }
						break;
					case 45:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(45, 46); }
						break;
					case 46:
						if (curChar != 46)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(47, 48); }
						break;
					case 47:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(47, 48); }
						break;
					case 49:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(50); }
						break;
					case 50:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(50); }
						break;
					case 51:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(51, 52); }
						break;
					case 53:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(54); }
						break;
					case 54:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(54); }
						break;
					// State 55 resumes after a keyword prefix. It feeds both kind 54 (states 2, 3,
					// 4) and kind 64 (state 17), and whichever runs longer decides the token.
					case 55:
						if ((0xffffff7ffffffbffL & l) != 0L)
						{
							if (kind > 64)
								kind = 64;
							{ jjCheckNAdd(17); }
						}
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else if (curChar < 128)
			{
				long l = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					// From 64 to 127, state 0 accepts kind 64 for every character, with no mask
					// test, before the kind-54 test.
					case 0:
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						if ((0x7fffffe87fffffeL & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 1:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 2:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 4:
					case 5:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					case 6:
						if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 7:
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 8:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 9:
					case 10:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 12:
						if (curChar == 93)
							{ jjAddStates(25, 26); }
						break;
					case 16:
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					// States 17 and 29 accept any code from 64 to 127 as part of a kind-64 run.
					case 17:
					case 29:
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					case 20:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(116, 117); }
						break;
					case 23:
						if (curChar == 105 && kind > 23)
							kind = 23;
						break;
					case 25:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(118, 119); }
						break;
					case 31:
						{ jjAddStates(120, 121); }
						break;
					case 38:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(122, 123); }
						break;
					case 42:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(124, 125); }
						break;
					case 48:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(126, 127); }
						break;
					case 52:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(128, 129); }
						break;
					case 55:
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						if ((0x7fffffe87fffffeL & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else
			{
				int hiByte = (curChar & 0xff) >> 6;
				long l1 = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					// From 128 up, states 0, 7, 17, 29 and 55 accept kind 64 when jjbitVec0 admits
					// the low byte, by the same word-and-bit lookup as jjMoveNfa_1.
					case 0:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					case 7:
					case 17:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					case 16:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					case 29:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					case 31:
						if ((jjbitVec0[hiByte] & l1) != 0L)
							{ jjAddStates(120, 121); }
						break;
					case 55:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 64)
							kind = 64;
						{ jjCheckNAdd(17); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			if (kind != 0x7fffffff)
			{
				jjmatchedKind = kind;
				jjmatchedPos = curPos;
				kind = 0x7fffffff;
			}
			++curPos;
			if ((i = jjnewStateCnt) == (startsAt = 55 - (jjnewStateCnt = startsAt)))
				return curPos;
			try { curChar = input_stream.readChar(); }
			catch(IOException e) { return curPos; }
		}
	}
	/**
	 * Literal fallback for state 2 (MATRIXSTATE). Its positions, masks and resume states read as
	 * in jjStopStringLiteralDfa_1.
	 */
	private final int jjStopStringLiteralDfa_3(int pos, long active0)
	{
		switch (pos)
		{
		case 0:
			if ((active0 & 0xa8020000000L) != 0L)
				return 28;
			if ((active0 & 0x7ffff0L) != 0L)
			{
				jjmatchedKind = 54;
				return 54;
			}
			if ((active0 & 0x400000000000000L) != 0L)
				return 7;
			return -1;
		case 1:
			if ((active0 & 0x7fffe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 1;
				return 54;
			}
			if ((active0 & 0x10L) != 0L)
				return 54;
			return -1;
		case 2:
			if ((active0 & 0xb000L) != 0L)
				return 54;
			if ((active0 & 0x7f4fe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 2;
				return 54;
			}
			return -1;
		case 3:
			if ((active0 & 0x40060L) != 0L)
				return 54;
			if ((active0 & 0x7b4f80L) != 0L)
			{
				if (jjmatchedPos != 3)
				{
					jjmatchedKind = 54;
					jjmatchedPos = 3;
				}
				return 54;
			}
			return -1;
		case 4:
			if ((active0 & 0x7a43c0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 4;
				return 54;
			}
			if ((active0 & 0x10c00L) != 0L)
				return 54;
			return -1;
		case 5:
			if ((active0 & 0x202c0L) != 0L)
				return 54;
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 5;
				return 54;
			}
			return -1;
		case 6:
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 6;
				return 54;
			}
			return -1;
		case 7:
			if ((active0 & 0x204000L) != 0L)
				return 54;
			if ((active0 & 0x580100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 7;
				return 54;
			}
			return -1;
		case 8:
			if ((active0 & 0x180000L) != 0L)
				return 54;
			if ((active0 & 0x400100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 8;
				return 54;
			}
			return -1;
		default :
			return -1;
		}
	}
	private final int jjStartNfa_3(int pos, long active0)
	{
		return jjMoveNfa_3(jjStopStringLiteralDfa_3(pos, active0), pos + 1);
	}
	private final int jjStartNfaWithStates_3(int pos, int kind, int state)
	{
		jjmatchedKind = kind;
		jjmatchedPos = pos;
		try { curChar = input_stream.readChar(); }
		catch(IOException e) { return pos + 1; }
		return jjMoveNfa_3(state, pos + 1);
	}
	/**
	 * First-character dispatch for state 2. The cases and kinds read as in
	 * jjMoveStringLiteralDfa0_1, and NFA work goes to jjMoveNfa_3.
	 */
	private final int jjMoveStringLiteralDfa0_3()
	{
		switch(curChar)
		{
		case 10:
			return jjStopAtPos(0, 26);
		case 32:
			return jjStopAtPos(0, 3);
		case 33:
			return jjStopAtPos(0, 30);
		case 38:
			return jjStopAtPos(0, 51);
		case 40:
			return jjStopAtPos(0, 56);
		case 41:
			return jjStopAtPos(0, 57);
		case 42:
			return jjStopAtPos(0, 38);
		case 43:
			return jjStopAtPos(0, 36);
		case 44:
			return jjStopAtPos(0, 28);
		case 45:
			return jjStopAtPos(0, 37);
		case 46:
			jjmatchedKind = 29;
			return jjMoveStringLiteralDfa1_3(0xa8000000000L);
		case 47:
			return jjStopAtPos(0, 40);
		case 58:
			return jjStopAtPos(0, 52);
		case 59:
			return jjStopAtPos(0, 27);
		case 60:
			jjmatchedKind = 34;
			return jjMoveStringLiteralDfa1_3(0x200000000000L);
		case 61:
			jjmatchedKind = 33;
			return jjMoveStringLiteralDfa1_3(0x100000000000L);
		case 62:
			jjmatchedKind = 35;
			return jjMoveStringLiteralDfa1_3(0x400000000000L);
		case 91:
			return jjStartNfaWithStates_3(0, 58, 7);
		case 92:
			return jjStopAtPos(0, 42);
		case 93:
			return jjStopAtPos(0, 59);
		case 94:
			return jjStopAtPos(0, 31);
		case 98:
			return jjMoveStringLiteralDfa1_3(0x800L);
		case 99:
			return jjMoveStringLiteralDfa1_3(0x50000L);
		case 101:
			return jjMoveStringLiteralDfa1_3(0x2060L);
		case 102:
			return jjMoveStringLiteralDfa1_3(0x705000L);
		case 103:
			return jjMoveStringLiteralDfa1_3(0x80L);
		case 105:
			return jjMoveStringLiteralDfa1_3(0x10L);
		case 111:
			return jjMoveStringLiteralDfa1_3(0x80000L);
		case 112:
			return jjMoveStringLiteralDfa1_3(0x100L);
		case 114:
			return jjMoveStringLiteralDfa1_3(0x200L);
		case 115:
			return jjMoveStringLiteralDfa1_3(0x20000L);
		case 116:
			return jjMoveStringLiteralDfa1_3(0x8000L);
		case 119:
			return jjMoveStringLiteralDfa1_3(0x400L);
		case 123:
			return jjStopAtPos(0, 60);
		case 124:
			return jjStopAtPos(0, 50);
		case 125:
			return jjStopAtPos(0, 61);
		case 126:
			jjmatchedKind = 48;
			return jjMoveStringLiteralDfa1_3(0x800000000000L);
		default :
			return jjMoveNfa_3(0, 0);
		}
	}
	/**
	 * Steps 1 to 9 for state 2 narrow and complete literals as the _1 steps do, and completed
	 * keywords resume at state 54.
	 */
	private final int jjMoveStringLiteralDfa1_3(long active0)
	{
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(0, active0);
			return 1;
		}
		switch(curChar)
		{
		case 42:
			if ((active0 & 0x8000000000L) != 0L)
				return jjStopAtPos(1, 39);
			break;
		case 47:
			if ((active0 & 0x20000000000L) != 0L)
				return jjStopAtPos(1, 41);
			break;
		case 61:
			if ((active0 & 0x100000000000L) != 0L)
				return jjStopAtPos(1, 44);
			else if ((active0 & 0x200000000000L) != 0L)
				return jjStopAtPos(1, 45);
			else if ((active0 & 0x400000000000L) != 0L)
				return jjStopAtPos(1, 46);
			else if ((active0 & 0x800000000000L) != 0L)
				return jjStopAtPos(1, 47);
			break;
		case 92:
			if ((active0 & 0x80000000000L) != 0L)
				return jjStopAtPos(1, 43);
			break;
		case 97:
			return jjMoveStringLiteralDfa2_3(active0, 0x50000L);
		case 101:
			return jjMoveStringLiteralDfa2_3(active0, 0x300L);
		case 102:
			if ((active0 & 0x10L) != 0L)
				return jjStartNfaWithStates_3(1, 4, 54);
			break;
		case 104:
			return jjMoveStringLiteralDfa2_3(active0, 0x400L);
		case 108:
			return jjMoveStringLiteralDfa2_3(active0, 0xe0L);
		case 110:
			return jjMoveStringLiteralDfa2_3(active0, 0x702000L);
		case 111:
			return jjMoveStringLiteralDfa2_3(active0, 0x1000L);
		case 114:
			return jjMoveStringLiteralDfa2_3(active0, 0x8800L);
		case 116:
			return jjMoveStringLiteralDfa2_3(active0, 0x80000L);
		case 117:
			return jjMoveStringLiteralDfa2_3(active0, 0x4000L);
		case 119:
			return jjMoveStringLiteralDfa2_3(active0, 0x20000L);
		default :
			break;
		}
		return jjStartNfa_3(0, active0);
	}
	private final int jjMoveStringLiteralDfa2_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(0, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(1, active0);
			return 2;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa3_3(active0, 0x700000L);
		case 100:
			if ((active0 & 0x2000L) != 0L)
				return jjStartNfaWithStates_3(2, 13, 54);
			break;
		case 101:
			return jjMoveStringLiteralDfa3_3(active0, 0x800L);
		case 104:
			return jjMoveStringLiteralDfa3_3(active0, 0x80000L);
		case 105:
			return jjMoveStringLiteralDfa3_3(active0, 0x20400L);
		case 110:
			return jjMoveStringLiteralDfa3_3(active0, 0x4000L);
		case 111:
			return jjMoveStringLiteralDfa3_3(active0, 0x80L);
		case 114:
			if ((active0 & 0x1000L) != 0L)
				return jjStartNfaWithStates_3(2, 12, 54);
			return jjMoveStringLiteralDfa3_3(active0, 0x100L);
		case 115:
			return jjMoveStringLiteralDfa3_3(active0, 0x40060L);
		case 116:
			return jjMoveStringLiteralDfa3_3(active0, 0x10200L);
		case 121:
			if ((active0 & 0x8000L) != 0L)
				return jjStartNfaWithStates_3(2, 15, 54);
			break;
		default :
			break;
		}
		return jjStartNfa_3(1, active0);
	}
	private final int jjMoveStringLiteralDfa3_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(1, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(2, active0);
			return 3;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa4_3(active0, 0x800L);
		case 98:
			return jjMoveStringLiteralDfa4_3(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa4_3(active0, 0x14000L);
		case 101:
			if ((active0 & 0x20L) != 0L)
			{
				jjmatchedKind = 5;
				jjmatchedPos = 3;
			}
			else if ((active0 & 0x40000L) != 0L)
				return jjStartNfaWithStates_3(3, 18, 54);
			return jjMoveStringLiteralDfa4_3(active0, 0x80040L);
		case 108:
			return jjMoveStringLiteralDfa4_3(active0, 0x400L);
		case 115:
			return jjMoveStringLiteralDfa4_3(active0, 0x100L);
		case 116:
			return jjMoveStringLiteralDfa4_3(active0, 0x720000L);
		case 117:
			return jjMoveStringLiteralDfa4_3(active0, 0x200L);
		default :
			break;
		}
		return jjStartNfa_3(2, active0);
	}
	private final int jjMoveStringLiteralDfa4_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(2, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(3, active0);
			return 4;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa5_3(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa5_3(active0, 0x20000L);
		case 101:
			if ((active0 & 0x400L) != 0L)
				return jjStartNfaWithStates_3(4, 10, 54);
			break;
		case 104:
			if ((active0 & 0x10000L) != 0L)
				return jjStartNfaWithStates_3(4, 16, 54);
			break;
		case 105:
			return jjMoveStringLiteralDfa5_3(active0, 0x140L);
		case 107:
			if ((active0 & 0x800L) != 0L)
				return jjStartNfaWithStates_3(4, 11, 54);
			break;
		case 114:
			return jjMoveStringLiteralDfa5_3(active0, 0x80200L);
		case 116:
			return jjMoveStringLiteralDfa5_3(active0, 0x704000L);
		default :
			break;
		}
		return jjStartNfa_3(3, active0);
	}
	private final int jjMoveStringLiteralDfa5_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(3, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(4, active0);
			return 5;
		}
		switch(curChar)
		{
		case 101:
			return jjMoveStringLiteralDfa6_3(active0, 0x200000L);
		case 102:
			if ((active0 & 0x40L) != 0L)
				return jjStartNfaWithStates_3(5, 6, 54);
			return jjMoveStringLiteralDfa6_3(active0, 0x100000L);
		case 104:
			if ((active0 & 0x20000L) != 0L)
				return jjStartNfaWithStates_3(5, 17, 54);
			break;
		case 105:
			return jjMoveStringLiteralDfa6_3(active0, 0x4000L);
		case 108:
			if ((active0 & 0x80L) != 0L)
				return jjStartNfaWithStates_3(5, 7, 54);
			return jjMoveStringLiteralDfa6_3(active0, 0x400000L);
		case 110:
			if ((active0 & 0x200L) != 0L)
				return jjStartNfaWithStates_3(5, 9, 54);
			break;
		case 115:
			return jjMoveStringLiteralDfa6_3(active0, 0x100L);
		case 119:
			return jjMoveStringLiteralDfa6_3(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_3(4, active0);
	}
	private final int jjMoveStringLiteralDfa6_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(4, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(5, active0);
			return 6;
		}
		switch(curChar)
		{
		case 105:
			return jjMoveStringLiteralDfa7_3(active0, 0x80000L);
		case 110:
			return jjMoveStringLiteralDfa7_3(active0, 0x200000L);
		case 111:
			return jjMoveStringLiteralDfa7_3(active0, 0x404000L);
		case 116:
			return jjMoveStringLiteralDfa7_3(active0, 0x100L);
		case 117:
			return jjMoveStringLiteralDfa7_3(active0, 0x100000L);
		default :
			break;
		}
		return jjStartNfa_3(5, active0);
	}
	private final int jjMoveStringLiteralDfa7_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(5, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(6, active0);
			return 7;
		}
		switch(curChar)
		{
		case 99:
			return jjMoveStringLiteralDfa8_3(active0, 0x400000L);
		case 100:
			if ((active0 & 0x200000L) != 0L)
				return jjStartNfaWithStates_3(7, 21, 54);
			break;
		case 101:
			return jjMoveStringLiteralDfa8_3(active0, 0x100L);
		case 110:
			if ((active0 & 0x4000L) != 0L)
				return jjStartNfaWithStates_3(7, 14, 54);
			return jjMoveStringLiteralDfa8_3(active0, 0x100000L);
		case 115:
			return jjMoveStringLiteralDfa8_3(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_3(6, active0);
	}
	private final int jjMoveStringLiteralDfa8_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(6, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(7, active0);
			return 8;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa9_3(active0, 0x400000L);
		case 99:
			if ((active0 & 0x100000L) != 0L)
				return jjStartNfaWithStates_3(8, 20, 54);
			break;
		case 101:
			if ((active0 & 0x80000L) != 0L)
				return jjStartNfaWithStates_3(8, 19, 54);
			break;
		case 110:
			return jjMoveStringLiteralDfa9_3(active0, 0x100L);
		default :
			break;
		}
		return jjStartNfa_3(7, active0);
	}
	private final int jjMoveStringLiteralDfa9_3(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_3(7, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_3(8, active0);
			return 9;
		}
		switch(curChar)
		{
		case 108:
			if ((active0 & 0x400000L) != 0L)
				return jjStartNfaWithStates_3(9, 22, 54);
			break;
		case 116:
			if ((active0 & 0x100L) != 0L)
				return jjStartNfaWithStates_3(9, 8, 54);
			break;
		default :
			break;
		}
		return jjStartNfa_3(8, active0);
	}
	/**
	 * NFA for state 2, following jjMoveNfa_1 state for state, with the same 54-state layout and
	 * jjnextStates ranges.
	 */
	private final int jjMoveNfa_3(int startState, int curPos)
	{
		int startsAt = 0;
		jjnewStateCnt = 54;
		int i = 1;
		jjstateSet[0] = startState;
		int kind = 0x7fffffff;
		for (;;)
		{
			if (++jjround == 0x7fffffff)
				ReInitRounds();
			if (curChar < 64)
			{
				long l = 1L << curChar;
				do
				{
					switch(jjstateSet[--i])
					{
					case 0:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddStates(3, 11); }
						}
						else if (curChar == 46)
							{ jjAddStates(12, 13); }
						else if (curChar == 37)
						{
							if (kind > 63)
								kind = 63;
							{ jjCheckNAdd(16); }
						}
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if (curChar == 46)
							{ jjCheckNAddTwoStates(18, 23); }
						break;
					case 2:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 3:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					case 5:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					case 8:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 10:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 11:
						if ((0x100100000000L & l) != 0L)
							{ jjCheckNAddStates(22, 24); }
						break;
					case 13:
						if (curChar == 32)
							{ jjAddStates(25, 26); }
						break;
					case 14:
						if (curChar == 61 && kind > 55)
							kind = 55;
						break;
					case 15:
						if (curChar != 37)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					case 16:
						if ((0xfffffffffffffbffL & l) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(16); }
						break;
					case 17:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(18, 23); }
						break;
					case 18:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(0, 2); }
						break;
					case 20:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(21); }
						break;
					case 21:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(21, 22); }
						break;
					case 23:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(23, 24); }
						break;
					case 25:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(26); }
						break;
					case 26:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(26); }
						break;
					case 27:
						if (curChar == 46)
							{ jjAddStates(12, 13); }
						break;
					case 28:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddTwoStates(23, 24); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 29;
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(0, 2); }
						break;
					case 29:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(30, 31); }
						break;
					case 30:
						if ((0xfffffffffffffbffL & l) != 0L)
							{ jjCheckNAddTwoStates(30, 31); }
						break;
					case 31:
						if (curChar == 10)
							kind = 62;
						break;
					case 32:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 29;
						break;
					case 33:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddStates(3, 11); }
						break;
					case 34:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(34, 35); }
						break;
					case 35:
						if (curChar == 46)
							{ jjCheckNAddStates(27, 29); }
						break;
					case 36:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(27, 29); }
						break;
					case 38:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(39); }
						break;
					case 39:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(39, 22); }
						break;
					case 40:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(30, 32); }
						break;
					case 42:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(43); }
						break;
					case 43:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(43, 22); }
						break;
					case 44:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(44, 45); }
						break;
					case 45:
						if (curChar != 46)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(46, 47); }
						break;
					case 46:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(46, 47); }
						break;
					case 48:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(49); }
						break;
					case 49:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(49); }
						break;
					case 50:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(50, 51); }
						break;
					case 52:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(53); }
						break;
					case 53:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(53); }
						break;
					case 54:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 4;
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else if (curChar < 128)
			{
				long l = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 0:
						if ((0x7fffffe87fffffeL & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(2, 3); }
						}
						else if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 1:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 2:
					case 54:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 3); }
						break;
					case 4:
					case 5:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(3, 5); }
						break;
					case 6:
						if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 7;
						break;
					case 7:
					case 8:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(14, 17); }
						break;
					case 9:
					case 10:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(18, 21); }
						break;
					case 12:
						if (curChar == 93)
							{ jjAddStates(25, 26); }
						break;
					case 16:
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					case 19:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(33, 34); }
						break;
					case 22:
						if (curChar == 105 && kind > 23)
							kind = 23;
						break;
					case 24:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(35, 36); }
						break;
					case 30:
						{ jjAddStates(37, 38); }
						break;
					case 37:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(39, 40); }
						break;
					case 41:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(41, 42); }
						break;
					case 47:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(43, 44); }
						break;
					case 51:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(45, 46); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else
			{
				int hiByte = (curChar & 0xff) >> 6;
				long l1 = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 16:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 16;
						break;
					case 30:
						if ((jjbitVec0[hiByte] & l1) != 0L)
							{ jjAddStates(37, 38); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			if (kind != 0x7fffffff)
			{
				jjmatchedKind = kind;
				jjmatchedPos = curPos;
				kind = 0x7fffffff;
			}
			++curPos;
			if ((i = jjnewStateCnt) == (startsAt = 54 - (jjnewStateCnt = startsAt)))
				return curPos;
			try { curChar = input_stream.readChar(); }
			catch(IOException e) { return curPos; }
		}
	}
	/**
	 * Literal fallback for state 1 (STRINGSTATE). Its tests are those of the other families, but
	 * this NFA numbers its states differently: keyword prefixes resume at 57, "[" at 6 and '.'
	 * forms at 31.
	 */
	private final int jjStopStringLiteralDfa_2(int pos, long active0)
	{
		switch (pos)
		{
		case 0:
			if ((active0 & 0x7ffff0L) != 0L)
			{
				jjmatchedKind = 54;
				return 57;
			}
			if ((active0 & 0x400000000000000L) != 0L)
				return 6;
			if ((active0 & 0xa8020000000L) != 0L)
				return 31;
			return -1;
		case 1:
			if ((active0 & 0x7fffe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 1;
				return 57;
			}
			if ((active0 & 0x10L) != 0L)
				return 57;
			return -1;
		case 2:
			if ((active0 & 0x7f4fe0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 2;
				return 57;
			}
			if ((active0 & 0xb000L) != 0L)
				return 57;
			return -1;
		case 3:
			if ((active0 & 0x7b4f80L) != 0L)
			{
				if (jjmatchedPos != 3)
				{
					jjmatchedKind = 54;
					jjmatchedPos = 3;
				}
				return 57;
			}
			if ((active0 & 0x40060L) != 0L)
				return 57;
			return -1;
		case 4:
			if ((active0 & 0x7a43c0L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 4;
				return 57;
			}
			if ((active0 & 0x10c00L) != 0L)
				return 57;
			return -1;
		case 5:
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 5;
				return 57;
			}
			if ((active0 & 0x202c0L) != 0L)
				return 57;
			return -1;
		case 6:
			if ((active0 & 0x784100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 6;
				return 57;
			}
			return -1;
		case 7:
			if ((active0 & 0x580100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 7;
				return 57;
			}
			if ((active0 & 0x204000L) != 0L)
				return 57;
			return -1;
		case 8:
			if ((active0 & 0x400100L) != 0L)
			{
				jjmatchedKind = 54;
				jjmatchedPos = 8;
				return 57;
			}
			if ((active0 & 0x180000L) != 0L)
				return 57;
			return -1;
		default :
			return -1;
		}
	}
	private final int jjStartNfa_2(int pos, long active0)
	{
		return jjMoveNfa_2(jjStopStringLiteralDfa_2(pos, active0), pos + 1);
	}
	private final int jjStartNfaWithStates_2(int pos, int kind, int state)
	{
		jjmatchedKind = kind;
		jjmatchedPos = pos;
		try { curChar = input_stream.readChar(); }
		catch(IOException e) { return pos + 1; }
		return jjMoveNfa_2(state, pos + 1);
	}
	/**
	 * First-character dispatch for state 1. The literal cases are those of state 3; a quote has no
	 * case and reaches NFA state 0, where it can start a quoted run.
	 */
	private final int jjMoveStringLiteralDfa0_2()
	{
		switch(curChar)
		{
		case 10:
			return jjStopAtPos(0, 26);
		case 32:
			return jjStopAtPos(0, 3);
		case 33:
			return jjStopAtPos(0, 30);
		case 38:
			return jjStopAtPos(0, 51);
		case 40:
			return jjStopAtPos(0, 56);
		case 41:
			return jjStopAtPos(0, 57);
		case 42:
			return jjStopAtPos(0, 38);
		case 43:
			return jjStopAtPos(0, 36);
		case 44:
			return jjStopAtPos(0, 28);
		case 45:
			return jjStopAtPos(0, 37);
		case 46:
			jjmatchedKind = 29;
			return jjMoveStringLiteralDfa1_2(0xa8000000000L);
		case 47:
			return jjStopAtPos(0, 40);
		case 58:
			return jjStopAtPos(0, 52);
		case 59:
			return jjStopAtPos(0, 27);
		case 60:
			jjmatchedKind = 34;
			return jjMoveStringLiteralDfa1_2(0x200000000000L);
		case 61:
			jjmatchedKind = 33;
			return jjMoveStringLiteralDfa1_2(0x100000000000L);
		case 62:
			jjmatchedKind = 35;
			return jjMoveStringLiteralDfa1_2(0x400000000000L);
		// '[' resumes at state 6, this family's first state of the "[names] =" form.
		case 91:
			return jjStartNfaWithStates_2(0, 58, 6);
		case 92:
			return jjStopAtPos(0, 42);
		case 93:
			return jjStopAtPos(0, 59);
		case 94:
			return jjStopAtPos(0, 31);
		case 98:
			return jjMoveStringLiteralDfa1_2(0x800L);
		case 99:
			return jjMoveStringLiteralDfa1_2(0x50000L);
		case 101:
			return jjMoveStringLiteralDfa1_2(0x2060L);
		case 102:
			return jjMoveStringLiteralDfa1_2(0x705000L);
		case 103:
			return jjMoveStringLiteralDfa1_2(0x80L);
		case 105:
			return jjMoveStringLiteralDfa1_2(0x10L);
		case 111:
			return jjMoveStringLiteralDfa1_2(0x80000L);
		case 112:
			return jjMoveStringLiteralDfa1_2(0x100L);
		case 114:
			return jjMoveStringLiteralDfa1_2(0x200L);
		case 115:
			return jjMoveStringLiteralDfa1_2(0x20000L);
		case 116:
			return jjMoveStringLiteralDfa1_2(0x8000L);
		case 119:
			return jjMoveStringLiteralDfa1_2(0x400L);
		case 123:
			return jjStopAtPos(0, 60);
		case 124:
			return jjStopAtPos(0, 50);
		case 125:
			return jjStopAtPos(0, 61);
		case 126:
			jjmatchedKind = 48;
			return jjMoveStringLiteralDfa1_2(0x800000000000L);
		default :
			return jjMoveNfa_2(0, 0);
		}
	}
	/**
	 * Steps 1 to 9 for state 1 follow the _1 steps; completed keywords resume at this family's
	 * state 57.
	 */
	private final int jjMoveStringLiteralDfa1_2(long active0)
	{
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(0, active0);
			return 1;
		}
		switch(curChar)
		{
		case 42:
			if ((active0 & 0x8000000000L) != 0L)
				return jjStopAtPos(1, 39);
			break;
		case 47:
			if ((active0 & 0x20000000000L) != 0L)
				return jjStopAtPos(1, 41);
			break;
		case 61:
			if ((active0 & 0x100000000000L) != 0L)
				return jjStopAtPos(1, 44);
			else if ((active0 & 0x200000000000L) != 0L)
				return jjStopAtPos(1, 45);
			else if ((active0 & 0x400000000000L) != 0L)
				return jjStopAtPos(1, 46);
			else if ((active0 & 0x800000000000L) != 0L)
				return jjStopAtPos(1, 47);
			break;
		case 92:
			if ((active0 & 0x80000000000L) != 0L)
				return jjStopAtPos(1, 43);
			break;
		case 97:
			return jjMoveStringLiteralDfa2_2(active0, 0x50000L);
		case 101:
			return jjMoveStringLiteralDfa2_2(active0, 0x300L);
		case 102:
			if ((active0 & 0x10L) != 0L)
				return jjStartNfaWithStates_2(1, 4, 57);
			break;
		case 104:
			return jjMoveStringLiteralDfa2_2(active0, 0x400L);
		case 108:
			return jjMoveStringLiteralDfa2_2(active0, 0xe0L);
		case 110:
			return jjMoveStringLiteralDfa2_2(active0, 0x702000L);
		case 111:
			return jjMoveStringLiteralDfa2_2(active0, 0x1000L);
		case 114:
			return jjMoveStringLiteralDfa2_2(active0, 0x8800L);
		case 116:
			return jjMoveStringLiteralDfa2_2(active0, 0x80000L);
		case 117:
			return jjMoveStringLiteralDfa2_2(active0, 0x4000L);
		case 119:
			return jjMoveStringLiteralDfa2_2(active0, 0x20000L);
		default :
			break;
		}
		return jjStartNfa_2(0, active0);
	}
	private final int jjMoveStringLiteralDfa2_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(0, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(1, active0);
			return 2;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa3_2(active0, 0x700000L);
		case 100:
			if ((active0 & 0x2000L) != 0L)
				return jjStartNfaWithStates_2(2, 13, 57);
			break;
		case 101:
			return jjMoveStringLiteralDfa3_2(active0, 0x800L);
		case 104:
			return jjMoveStringLiteralDfa3_2(active0, 0x80000L);
		case 105:
			return jjMoveStringLiteralDfa3_2(active0, 0x20400L);
		case 110:
			return jjMoveStringLiteralDfa3_2(active0, 0x4000L);
		case 111:
			return jjMoveStringLiteralDfa3_2(active0, 0x80L);
		case 114:
			if ((active0 & 0x1000L) != 0L)
				return jjStartNfaWithStates_2(2, 12, 57);
			return jjMoveStringLiteralDfa3_2(active0, 0x100L);
		case 115:
			return jjMoveStringLiteralDfa3_2(active0, 0x40060L);
		case 116:
			return jjMoveStringLiteralDfa3_2(active0, 0x10200L);
		case 121:
			if ((active0 & 0x8000L) != 0L)
				return jjStartNfaWithStates_2(2, 15, 57);
			break;
		default :
			break;
		}
		return jjStartNfa_2(1, active0);
	}
	private final int jjMoveStringLiteralDfa3_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(1, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(2, active0);
			return 3;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa4_2(active0, 0x800L);
		case 98:
			return jjMoveStringLiteralDfa4_2(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa4_2(active0, 0x14000L);
		case 101:
			if ((active0 & 0x20L) != 0L)
			{
				jjmatchedKind = 5;
				jjmatchedPos = 3;
			}
			else if ((active0 & 0x40000L) != 0L)
				return jjStartNfaWithStates_2(3, 18, 57);
			return jjMoveStringLiteralDfa4_2(active0, 0x80040L);
		case 108:
			return jjMoveStringLiteralDfa4_2(active0, 0x400L);
		case 115:
			return jjMoveStringLiteralDfa4_2(active0, 0x100L);
		case 116:
			return jjMoveStringLiteralDfa4_2(active0, 0x720000L);
		case 117:
			return jjMoveStringLiteralDfa4_2(active0, 0x200L);
		default :
			break;
		}
		return jjStartNfa_2(2, active0);
	}
	private final int jjMoveStringLiteralDfa4_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(2, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(3, active0);
			return 4;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa5_2(active0, 0x80L);
		case 99:
			return jjMoveStringLiteralDfa5_2(active0, 0x20000L);
		case 101:
			if ((active0 & 0x400L) != 0L)
				return jjStartNfaWithStates_2(4, 10, 57);
			break;
		case 104:
			if ((active0 & 0x10000L) != 0L)
				return jjStartNfaWithStates_2(4, 16, 57);
			break;
		case 105:
			return jjMoveStringLiteralDfa5_2(active0, 0x140L);
		case 107:
			if ((active0 & 0x800L) != 0L)
				return jjStartNfaWithStates_2(4, 11, 57);
			break;
		case 114:
			return jjMoveStringLiteralDfa5_2(active0, 0x80200L);
		case 116:
			return jjMoveStringLiteralDfa5_2(active0, 0x704000L);
		default :
			break;
		}
		return jjStartNfa_2(3, active0);
	}
	private final int jjMoveStringLiteralDfa5_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(3, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(4, active0);
			return 5;
		}
		switch(curChar)
		{
		case 101:
			return jjMoveStringLiteralDfa6_2(active0, 0x200000L);
		case 102:
			if ((active0 & 0x40L) != 0L)
				return jjStartNfaWithStates_2(5, 6, 57);
			return jjMoveStringLiteralDfa6_2(active0, 0x100000L);
		case 104:
			if ((active0 & 0x20000L) != 0L)
				return jjStartNfaWithStates_2(5, 17, 57);
			break;
		case 105:
			return jjMoveStringLiteralDfa6_2(active0, 0x4000L);
		case 108:
			if ((active0 & 0x80L) != 0L)
				return jjStartNfaWithStates_2(5, 7, 57);
			return jjMoveStringLiteralDfa6_2(active0, 0x400000L);
		case 110:
			if ((active0 & 0x200L) != 0L)
				return jjStartNfaWithStates_2(5, 9, 57);
			break;
		case 115:
			return jjMoveStringLiteralDfa6_2(active0, 0x100L);
		case 119:
			return jjMoveStringLiteralDfa6_2(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_2(4, active0);
	}
	private final int jjMoveStringLiteralDfa6_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(4, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(5, active0);
			return 6;
		}
		switch(curChar)
		{
		case 105:
			return jjMoveStringLiteralDfa7_2(active0, 0x80000L);
		case 110:
			return jjMoveStringLiteralDfa7_2(active0, 0x200000L);
		case 111:
			return jjMoveStringLiteralDfa7_2(active0, 0x404000L);
		case 116:
			return jjMoveStringLiteralDfa7_2(active0, 0x100L);
		case 117:
			return jjMoveStringLiteralDfa7_2(active0, 0x100000L);
		default :
			break;
		}
		return jjStartNfa_2(5, active0);
	}
	private final int jjMoveStringLiteralDfa7_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(5, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(6, active0);
			return 7;
		}
		switch(curChar)
		{
		case 99:
			return jjMoveStringLiteralDfa8_2(active0, 0x400000L);
		case 100:
			if ((active0 & 0x200000L) != 0L)
				return jjStartNfaWithStates_2(7, 21, 57);
			break;
		case 101:
			return jjMoveStringLiteralDfa8_2(active0, 0x100L);
		case 110:
			if ((active0 & 0x4000L) != 0L)
				return jjStartNfaWithStates_2(7, 14, 57);
			return jjMoveStringLiteralDfa8_2(active0, 0x100000L);
		case 115:
			return jjMoveStringLiteralDfa8_2(active0, 0x80000L);
		default :
			break;
		}
		return jjStartNfa_2(6, active0);
	}
	private final int jjMoveStringLiteralDfa8_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(6, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(7, active0);
			return 8;
		}
		switch(curChar)
		{
		case 97:
			return jjMoveStringLiteralDfa9_2(active0, 0x400000L);
		case 99:
			if ((active0 & 0x100000L) != 0L)
				return jjStartNfaWithStates_2(8, 20, 57);
			break;
		case 101:
			if ((active0 & 0x80000L) != 0L)
				return jjStartNfaWithStates_2(8, 19, 57);
			break;
		case 110:
			return jjMoveStringLiteralDfa9_2(active0, 0x100L);
		default :
			break;
		}
		return jjStartNfa_2(7, active0);
	}
	private final int jjMoveStringLiteralDfa9_2(long old0, long active0)
	{
		if ((active0 &= old0) == 0L)
			return jjStartNfa_2(7, old0); 
		try { curChar = input_stream.readChar(); }
		catch(IOException e) {
			jjStopStringLiteralDfa_2(8, active0);
			return 9;
		}
		switch(curChar)
		{
		case 108:
			if ((active0 & 0x400000L) != 0L)
				return jjStartNfaWithStates_2(9, 22, 57);
			break;
		case 116:
			if ((active0 & 0x100L) != 0L)
				return jjStartNfaWithStates_2(9, 8, 57);
			break;
		default :
			break;
		}
		return jjStartNfa_2(8, active0);
	}
	/**
	 * NFA for state 1, with 57 states. It adds quoted text. A quote gives kind 49 and enters
	 * states 27 and 28; state 27 loops over the characters inside, and state 28 accepts kind 32 on
	 * a closing quote. State 29 goes back to 27 and 28 when a second quote follows at once, so a
	 * doubled quote stays inside the run.
	 */
	private final int jjMoveNfa_2(int startState, int curPos)
	{
		int startsAt = 0;
		jjnewStateCnt = 57;
		int i = 1;
		jjstateSet[0] = startState;
		int kind = 0x7fffffff;
		for (;;)
		{
			if (++jjround == 0x7fffffff)
				ReInitRounds();
			if (curChar < 64)
			{
				long l = 1L << curChar;
				do
				{
					switch(jjstateSet[--i])
					{
					// State 0 here plays the part of state 0 in jjMoveNfa_1, with shifted numbers:
					// kind 24 fans out through (50, 58), '.' adds 31 and 35, and '%' starts kind
					// 63 in state 15.
					case 0:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddStates(50, 58); }
						}
						else if (curChar == 46)
							{ jjAddStates(59, 60); }
						else if (curChar == 39)
						{
							// Here the quote also enters the quoted-run states. With no closing
							// quote, the match stays the one-character kind 49.
							if (kind > 49)
								kind = 49;
							{ jjCheckNAddTwoStates(27, 28); }
						}
						else if (curChar == 37)
						{
							if (kind > 63)
								kind = 63;
							{ jjCheckNAdd(15); }
						}
						if (curChar == 46)
							{ jjCheckNAddTwoStates(17, 22); }
						break;
					case 1:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(1, 2); }
						break;
					case 2:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 3;
						break;
					case 4:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 4); }
						break;
					case 7:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(61, 64); }
						break;
					case 9:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(65, 68); }
						break;
					case 10:
						if ((0x100100000000L & l) != 0L)
							{ jjCheckNAddStates(69, 71); }
						break;
					case 12:
						if (curChar == 32)
							{ jjAddStates(72, 73); }
						break;
					case 13:
						if (curChar == 61 && kind > 55)
							kind = 55;
						break;
					case 14:
						if (curChar != 37)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(15); }
						break;
					case 15:
						if ((0xfffffffffffffbffL & l) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						{ jjCheckNAdd(15); }
						break;
					case 16:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(17, 22); }
						break;
					case 17:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(47, 49); }
						break;
					case 19:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(20); }
						break;
					case 20:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(20, 21); }
						break;
					case 22:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(22, 23); }
						break;
					case 24:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(25); }
						break;
					case 25:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(25); }
						break;
					case 26:
						if (curChar != 39)
							break;
						if (kind > 49)
							kind = 49;
						{ jjCheckNAddTwoStates(27, 28); }
						break;
					case 27:
						if ((0xffffff7ffffffbffL & l) != 0L)
							{ jjCheckNAddTwoStates(27, 28); }
						break;
					// A closing quote ends a kind-32 match and queues state 29 to look at the very
					// next character.
					case 28:
						if (curChar != 39)
							break;
						if (kind > 32)
							kind = 32;
						jjstateSet[jjnewStateCnt++] = 29;
						break;
					// Two quotes in a row re-enter the run. For 'it''s', the first closing quote
					// gives kind 32 and state 29, the second quote returns to 27 and 28, and the
					// final quote gives the longer kind-32 match.
					case 29:
						if (curChar == 39)
							{ jjCheckNAddTwoStates(27, 28); }
						break;
					case 30:
						if (curChar == 46)
							{ jjAddStates(59, 60); }
						break;
					case 31:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 24)
								kind = 24;
							{ jjCheckNAddTwoStates(22, 23); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 32;
						else if (curChar == 39)
						{
							if (kind > 49)
								kind = 49;
						}
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(47, 49); }
						break;
					case 32:
						if (curChar == 46)
							{ jjCheckNAddTwoStates(33, 34); }
						break;
					case 33:
						if ((0xfffffffffffffbffL & l) != 0L)
							{ jjCheckNAddTwoStates(33, 34); }
						break;
					case 34:
						if (curChar == 10)
							kind = 62;
						break;
					case 35:
						if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 32;
						break;
					case 36:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddStates(50, 58); }
						break;
					case 37:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(37, 38); }
						break;
					case 38:
						if (curChar == 46)
							{ jjCheckNAddStates(74, 76); }
						break;
					case 39:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(74, 76); }
						break;
					case 41:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(42); }
						break;
					case 42:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(42, 21); }
						break;
					case 43:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddStates(77, 79); }
						break;
					case 45:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(46); }
						break;
					case 46:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(46, 21); }
						break;
					case 47:
						if ((0x3ff000000000000L & l) != 0L)
							{ jjCheckNAddTwoStates(47, 48); }
						break;
					case 48:
						if (curChar != 46)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(49, 50); }
						break;
					case 49:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(49, 50); }
						break;
					case 51:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(52); }
						break;
					case 52:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(52); }
						break;
					case 53:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAddTwoStates(53, 54); }
						break;
					case 55:
						if ((0x280000000000L & l) != 0L)
							{ jjCheckNAdd(56); }
						break;
					case 56:
						if ((0x3ff000000000000L & l) == 0L)
							break;
						if (kind > 24)
							kind = 24;
						{ jjCheckNAdd(56); }
						break;
					// State 57 plays the part of state 54 in jjMoveNfa_1: it continues kind 54
					// through states 1 and 2 and, after a '.', state 3.
					case 57:
						if ((0x3ff000000000000L & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(1, 2); }
						}
						else if (curChar == 46)
							jjstateSet[jjnewStateCnt++] = 3;
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else if (curChar < 128)
			{
				long l = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 0:
						if ((0x7fffffe87fffffeL & l) != 0L)
						{
							if (kind > 54)
								kind = 54;
							{ jjCheckNAddTwoStates(1, 2); }
						}
						else if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 6;
						break;
					case 1:
					case 57:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(1, 2); }
						break;
					case 3:
					case 4:
						if ((0x7fffffe87fffffeL & l) == 0L)
							break;
						if (kind > 54)
							kind = 54;
						{ jjCheckNAddTwoStates(2, 4); }
						break;
					case 5:
						if (curChar == 91)
							jjstateSet[jjnewStateCnt++] = 6;
						break;
					case 6:
					case 7:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(61, 64); }
						break;
					case 8:
					case 9:
						if ((0x7fffffe87fffffeL & l) != 0L)
							{ jjCheckNAddStates(65, 68); }
						break;
					case 11:
						if (curChar == 93)
							{ jjAddStates(72, 73); }
						break;
					case 15:
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 15;
						break;
					case 18:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(80, 81); }
						break;
					case 21:
						if (curChar == 105 && kind > 23)
							kind = 23;
						break;
					case 23:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(82, 83); }
						break;
					case 27:
						{ jjAddStates(84, 85); }
						break;
					case 33:
						{ jjAddStates(86, 87); }
						break;
					case 40:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(88, 89); }
						break;
					case 44:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(90, 91); }
						break;
					case 50:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(92, 93); }
						break;
					case 54:
						if ((0x2000000020L & l) != 0L)
							{ jjAddStates(94, 95); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			else
			{
				int hiByte = (curChar & 0xff) >> 6;
				long l1 = 1L << (curChar & 077);
				do
				{
					switch(jjstateSet[--i])
					{
					case 15:
						if ((jjbitVec0[hiByte] & l1) == 0L)
							break;
						if (kind > 63)
							kind = 63;
						jjstateSet[jjnewStateCnt++] = 15;
						break;
					case 27:
						if ((jjbitVec0[hiByte] & l1) != 0L)
							{ jjAddStates(84, 85); }
						break;
					case 33:
						if ((jjbitVec0[hiByte] & l1) != 0L)
							{ jjAddStates(86, 87); }
						break;
					default : break;
					}
				} while(i != startsAt);
			}
			if (kind != 0x7fffffff)
			{
				jjmatchedKind = kind;
				jjmatchedPos = curPos;
				kind = 0x7fffffff;
			}
			++curPos;
			if ((i = jjnewStateCnt) == (startsAt = 57 - (jjnewStateCnt = startsAt)))
				return curPos;
			try { curChar = input_stream.readChar(); }
			catch(IOException e) { return curPos; }
		}
	}
	/**
	 * Successor lists for the NFAs; jjAddStates and jjCheckNAddStates take an inclusive index
	 * range into this table. The state 3 and 2 NFAs use indexes 0 to 46, the state 1 NFA 47 to 95,
	 * and the state 0 NFA 96 to 129 plus 14 to 26. For example, range 25..26 gives states 13 and
	 * 14, the end of the "[names] =" form.
	 */
	public static final int[] jjnextStates = {
		18, 19, 22, 34, 35, 40, 41, 22, 44, 
		45, 50, 51, 28, 32, 8, 9, 11, 12, 9, 
		10, 11, 12, 9, 11, 12, 13, 14, 36, 37, 
		22, 40, 41, 22, 20, 21, 25, 26, 30, 
		31, 38, 39, 42, 43, 48, 49, 52, 53, 
		17, 18, 21, 37, 38, 43, 44, 21, 47, 
		48, 53, 54, 31, 35, 7, 8, 10, 11, 8, 
		9, 10, 11, 8, 10, 11, 12, 13, 39, 40, 
		21, 43, 44, 21, 19, 20, 24, 25, 27, 
		28, 33, 34, 41, 42, 45, 46, 51, 52, 
		55, 56, 35, 36, 41, 42, 23, 45, 46, 
		51, 52, 29, 33, 19, 20, 23, 37, 38, 
		23, 41, 42, 23, 21, 22, 26, 27, 31, 
		32, 39, 40, 43, 44, 49, 50, 53, 54, 
	};
	/**
	 * State to enter after each kind, or -1 for none: kinds 3 and 62 lead to state 1, kind 58 to
	 * 2, and kinds 59 and 64 to 3. For returned tokens, updateLexState runs afterwards and
	 * decides; for skipped and special kinds this table is the only state change.
	 */
	public static final int[] jjnewLexState = {
		-1, -1, -1, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 2, 3, -1, -1, 1, -1, 3, 
	};
	/**
	 * Bit k & 63 of word k >> 6 marks kind k as returned to the caller. Kinds 1, 2 and 3 are clear
	 * in the first word, and kind 64 is the set bit of the second.
	 */
	public static final long[] jjtoToken = {
		0x3fdffffffdfffff1L, 0x1L, 
	};
	/**
	 * Kinds dropped without a token: bits 1, 2, 3, 62 and 63 are set.
	 */
	public static final long[] jjtoSkip = {
		0xc00000000000000eL, 0x0L, 
	};
	/**
	 * The skipped kinds kept as special tokens: kinds 3 and 63.
	 */
	public static final long[] jjtoSpecial = {
		0x8000000000000008L, 0x0L, 
	};
	/**
	 * Builds a Token for jjmatchedKind. A kind with fixed text in jjstrLiteralImages takes that
	 * text. Kinds with null there (1 to 3, 23 to 25, 32, 49, 53 to 55 and 62 to 64) take the
	 * characters the stream holds for the current token. Begin and end positions come from the
	 * stream.
	 */
	public Token jjFillToken()
	{
		Token t;
		String curTokenImage;
		t = Token.newToken(jjmatchedKind);
		t.kind = jjmatchedKind;
		curTokenImage = jjstrLiteralImages[jjmatchedKind];
		t.image = (curTokenImage == null) ? input_stream.getImage() : curTokenImage;
		t.beginLine = input_stream.getBeginLine();
		t.beginColumn = input_stream.getBeginColumn();
		t.endLine = input_stream.getEndLine();
		t.endColumn = input_stream.getEndColumn();
		return t;
	}
	/**
	 * Index into lexStateNames and into the dispatch switch of getNextToken; it starts at 3
	 * (DEFAULT).
	 */
	public int curLexState = 3;
	/**
	 * The state that reinitialize restores.
	 */
	public int defaultLexState = 3;
	/**
	 * Matcher state shared by the step methods: the next free slot of jjstateSet, the current
	 * stamp, and the best match so far as its kind and the index of its last character.
	 */
	public int jjnewStateCnt;
	public int jjround;
	public int jjmatchedPos;
	public int jjmatchedKind;
	/** Get the next Token. */
	public Token getNextToken()
	{
		// Returns the next token the caller sees. Each loop pass starts a token at the current
		// stream position, runs the matcher of curLexState, backs the stream up to the end of the
		// best match, and then returns the match, chains it, or drops it and loops. specialToken
		// collects the special matches seen before the next returned token.
		Token specialToken = null;
		Token matchedToken;
		// The count of characters read by the last match attempt; after the loop it decides
		// whether the error text has anything before the failing character.
		int curPos = 0;
		EOFLoop :
		for (;;)
		{
			try 
			{ 
				// An IOException from beginToken is taken as end of input.
				curChar = input_stream.beginToken();
			}
			catch(IOException e)
			{ 
				// End of input gives kind 0, whose text comes from jjstrLiteralImages. It still
				// carries the pending special tokens and passes through updateLexState, which,
				// finding no case for kind 0, picks state 3 or 2; trackBrackets is not called.
				jjmatchedKind = 0;
				matchedToken = jjFillToken();
				matchedToken.specialToken = specialToken;
				updateLexState(matchedToken);
				return matchedToken;
			}
			// Cleared for every token, so trackBrackets finds it null.
			image = null;
			jjimageLen = 0;
			// The matcher families are not numbered like the states: state 0 uses _4, 1 uses _2, 2
			// uses _3 and 3 uses _1.
			switch(curLexState)
			{
			// State 0 skips nothing first: tab and carriage return become kinds 1 and 2 through
			// the matcher, and a blank starts in NFA state 0.
			case 0:
				jjmatchedKind = 0x7fffffff;
				jjmatchedPos = 0;
				curPos = jjMoveStringLiteralDfa0_4();
				break;
			case 1:
				// backup(0) keeps the position where beginToken put it. Then tab (9) and carriage
				// return (13), the two bits of 0x2200, are passed over, each restarting the token
				// at the next character. If input ends meanwhile, the outer loop restarts, and
				// beginToken reports the end.
				try { input_stream.backup(0);
					while (curChar <= 13 && (0x2200L & (1L << curChar)) != 0L)
						curChar = input_stream.beginToken(); }
				catch (IOException e1) { continue EOFLoop; }
				jjmatchedKind = 0x7fffffff;
				jjmatchedPos = 0;
				curPos = jjMoveStringLiteralDfa0_2();
				break;
			case 2:
				try { input_stream.backup(0);
					while (curChar <= 13 && (0x2200L & (1L << curChar)) != 0L)
						curChar = input_stream.beginToken(); }
				catch (IOException e1) { continue EOFLoop; }
				jjmatchedKind = 0x7fffffff;
				jjmatchedPos = 0;
				curPos = jjMoveStringLiteralDfa0_3();
				break;
			case 3:
				try { input_stream.backup(0);
					while (curChar <= 13 && (0x2200L & (1L << curChar)) != 0L)
						curChar = input_stream.beginToken(); }
				catch (IOException e1) { continue EOFLoop; }
				jjmatchedKind = 0x7fffffff;
				jjmatchedPos = 0;
				curPos = jjMoveStringLiteralDfa0_1();
				break;
			default :
				break;
			}
			// No kind matched, not even one character long; leave the loop for the error report.
			if (jjmatchedKind == 0x7fffffff)
				break EOFLoop;
			// curPos counts the characters read and jjmatchedPos is the index of the match's last
			// one, so the read-ahead is pushed back. For example, 5 characters read with a match
			// ending at index 2 push back 5 - 2 - 1 = 2.
			if (jjmatchedPos + 1 < curPos)
				input_stream.backup(curPos - jjmatchedPos - 1);
			// The kind is a real token when its bit is set in jjtoToken.
			if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
			{
				matchedToken = jjFillToken();
				matchedToken.specialToken = specialToken;
				// trackBrackets must run before updateLexState so that a closing ']' has already
				// lowered bracketDepth when the next state is chosen. In "[a [b] c]" the inner ']'
				// leaves depth 1 and selects state 2; the outer one leaves 0 and selects state 3.
				trackBrackets(matchedToken);
				// A state from jjnewLexState, which updateLexState may replace right after.
				if (jjnewLexState[jjmatchedKind] != -1)
					curLexState = jjnewLexState[jjmatchedKind];
				updateLexState(matchedToken);
				return matchedToken;
			}
			// Special matches (kinds 3 and 63) are chained. Each new one links by specialToken to
			// the previous one, and the previous one links by next to the new one. The next
			// returned token links by specialToken to the newest, so the parser's next chain never
			// holds them. For a blank and then a '%' line before x, x.specialToken is the '%'
			// token, and that token's specialToken is the blank.
			if ((jjtoSpecial[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
			{
				matchedToken = jjFillToken();
				if (specialToken == null)
					specialToken = matchedToken;
				else
				{
					matchedToken.specialToken = specialToken;
					specialToken.next = matchedToken;
					specialToken = matchedToken;
				}
				// Each special match is passed with its token and each skipped one with null.
				onUnparsedToken(matchedToken);
			}
			else
				onUnparsedToken(null);
			// Skipped and special kinds change state only through this table, since updateLexState
			// is not called for them. A "..." continuation (kind 62), for example, moves to state
			// 1.
			if (jjnewLexState[jjmatchedKind] != -1)
				curLexState = jjnewLexState[jjmatchedKind];
		}
		// The error is placed at the stream's end position, which is the last character read.
		int error_line = input_stream.getEndLine();
		int error_column = input_stream.getEndColumn();
		String error_after = null;
		boolean EOFSeen = false;
		// Reads one more character to learn whether input has ended; that decides how the position
		// is adjusted below.
		try { input_stream.readChar(); input_stream.backup(1); }
		catch (IOException e1) {
			EOFSeen = true;
			// curPos <= 1 means at most the failing character was read, so there is no text before
			// it to report.
			error_after = curPos <= 1 ? "" : input_stream.getImage();
			// After a line end, the error is placed at column 0 of the next line; otherwise it is
			// one column further on.
			if (curChar == '\n' || curChar == '\r') {
				error_line++;
				error_column = 0;
			}
			else
				error_column++;
		}
		// If input had not ended, the stream is moved back one more character before its current
		// image is taken as the text read.
		if (!EOFSeen) {
			input_stream.backup(1);
			error_after = curPos <= 1 ? "" : input_stream.getImage();
		}
		// The exception carries whether input ended, the lexical state, the position, the text
		// before the failure and the failing character.
		throw new LexicalException(EOFSeen, curLexState, error_line, error_column, error_after, curChar, 0);
	}

	/**
	 * Hook for matches that are not returned. jjmatchedKind still holds the kind, and t is the
	 * special token, or null for a skipped kind. The switch has only a default that breaks.
	 */
	public void onUnparsedToken(final Token t) {
		switch (jjmatchedKind) {
		default:
			break;
		}
	}

	/** Keeps the image of square brackets and tracks their nesting depth. */
	public void trackBrackets(final Token t) {
		// Runs for every returned token before updateLexState and is keyed on jjmatchedKind, which
		// jjFillToken also copies into t.kind. Kind 58 ("[") adds one to bracketDepth and kind 59
		// ("]") subtracts one; other kinds change nothing.
		switch (jjmatchedKind) {
		case 58:
			// image is null here, because getNextToken clears it at each token start, so the
			// buffer holds only "[".
			if (image == null) image = new StringBuffer(jjstrLiteralImages[58]); 
			else image.append(jjstrLiteralImages[58]);
			bracketDepth++;
			break;
		case 59:
			if (image == null) image = new StringBuffer(jjstrLiteralImages[59]); 
			else image.append(jjstrLiteralImages[59]);
			bracketDepth--;
			break;
		default:
			break;
		}
	}

	/**
	 * One word per quarter of a character's low byte: words 0 and 1 (low byte below 128) reject
	 * every value, and words 2 and 3 (128 to 255) accept every value.
	 */
	public static final long[] jjbitVec0 = {
		0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
	};

}
