/*
 * Tests the interpreter's builtins through one pipeline. Each argument string is parsed and
 * evaluated in a fresh workspace, or taken as raw text when quoted. The named function is then
 * called inside its own block, and the first result is rendered by show into short MATLAB-like
 * text that is compared with the expected string. File builtins write below a temporary folder
 * registered with MicroEmulator's file system.
 */
package Builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import garrania.FnattLab;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.cldc.file.FileSystem;

import unnamed.Complex;
import unnamed.CharMatrix;
import unnamed.Matrix;
import unnamed.Parser;
import unnamed.StructValue;
import unnamed.SymbolTable;

/**
 * The builtins as the console calls them: FnattLab.loadFunction(name), then call inside a call
 * block entered on the workspace. Arguments are evaluated by the Parser; quoted text is a string.
 */
public class BuiltinsTest {
	/**
	 * A class rule, so one temporary folder is the file-system root for every test in the class.
	 */
	@ClassRule
	public static TemporaryFolder fsRoot = new TemporaryFolder();

	private SymbolTable st;

	@BeforeClass
	public static void registerFileConnection() throws Exception {
		new File(fsRoot.getRoot(), "root").mkdir();
		Map params = new HashMap();
		params.put("fsRoot", fsRoot.getRoot().getAbsolutePath());
		new FileSystem().registerImplementation(params);
		// Added once per class; arguments such as [1 Inf NaN] and pi/2 depend on these globals.
		SymbolTable.addGlobal("i", Matrix.fromComplex(Complex.I));
		SymbolTable.addGlobal("pi", Matrix.fromReal(Math.PI));
		SymbolTable.addGlobal("Inf", Matrix.fromReal(Double.POSITIVE_INFINITY));
		SymbolTable.addGlobal("NaN", Matrix.fromReal(Double.NaN));
	}

	@Before
	public void workspace() {
		// Each test gets a new workspace with one block entered, published as FnattLab.workspace,
		// and empty search paths, so no test sees another's state.
		st = new SymbolTable();
		st.enterBlock();
		FnattLab.workspace = st;
		FnattLab.searchPaths.removeAllElements();
	}

	private Matrix v(String literal) throws Exception {
		// A quoted argument becomes a CharMatrix of the text between the quotes without parsing,
		// so 'x^2-2' passes x^2-2 as text. Anything else gets a newline appended, is parsed as one
		// item and is evaluated in the workspace.
		if (literal.startsWith("'"))
			return new CharMatrix(literal.substring(1, literal.length() - 1));
		return new Parser(new ByteArrayInputStream((literal + "\n").getBytes()))
			.parseItem().evaluate(st);
	}

	private Matrix[] callN(String name, int nargout, String... args) throws Exception {
		Matrix[] in = new Matrix[args.length];
		for (int i = 0; i < args.length; i++)
			in[i] = v(args[i]);
		// Arguments are evaluated before the call block is entered, and the block is exited in
		// finally, which brackets the call the same way VariableExpr does.
		st.enterBlock();
		try {
			return FnattLab.loadFunction(name).call(st, in, nargout);
		} finally {
			st.exitBlock();
		}
	}

	private Matrix call(String name, String... args) throws Exception {
		// Takes the first result, so commands that give no output are run through callN instead.
		return callN(name, 1, args)[0];
	}

	/** MATLAB-like text of m, four decimals: "[1 2;3 4]", "2+1i", "'abc'". */
	private static String show(Matrix m) {
		if (m instanceof CharMatrix)
			return "'" + m.toString() + "'";
		StringBuffer b = new StringBuffer();
		for (int r = 0; r < m.rows; r++) {
			for (int c = 0; c < m.cols; c++) {
				// Columns are separated by a space and rows by ';'. A zero imaginary part is
				// omitted and a negative one keeps its own sign, so (3, -4) prints as 3-4i; a 1x1
				// result drops the brackets, and an empty one prints as [].
				b.append(c > 0 ? " " : r > 0 ? ";" : "");
				String im = num(m.imag[r][c]);
				b.append(num(m.real[r][c]));
				if (!im.equals("0"))
					b.append(im.startsWith("-") ? im : "+" + im).append('i');
			}
		}
		return m.rows == 1 && m.cols == 1 ? b.toString() : "[" + b + "]";
	}

	private static String num(double x) {
		if (Double.isNaN(x) || Double.isInfinite(x))
			return "" + x;
		// Rounds to four decimals and prints whole numbers without a fraction, so 0.761594 gives
		// 0.7616 and 24.0 gives 24.
		double y = Math.round(x * 1e4) / 1e4 + 0.0;
		return y == (long) y ? "" + (long) y : "" + y;
	}

	private String run(String name, String... args) throws Exception {
		return show(call(name, args));
	}

	private void assertFails(String message, String name, String... args) throws Exception {
		try {
			// The AssertionError thrown by fail is not an Exception, so it escapes the catch; the
			// test passes only on an Exception whose message contains the text.
			call(name, args);
			fail(name + " should fail");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf(message) >= 0);
		}
	}

	@Test
	public void elementwiseMaths() throws Exception {
		assertEquals("[1 2 3]", run("sqrt", "[1 4 9]"));
		// A negative argument gives a complex root, and exp(pi*i) shows as -1 because its tiny
		// imaginary part rounds to 0 in show.
		assertEquals("0+2i", run("sqrt", "-4"));
		assertEquals("[0 1]", run("sin", "[0 pi/2]"));
		assertEquals("[1 -1]", run("cos", "[0 pi]"));
		assertEquals("1", run("tan", "pi/4"));
		assertEquals("0.7616", run("tanh", "1"));
		assertEquals("2.7183", run("exp", "1"));
		assertEquals("-1", run("exp", "pi*i"));
		assertEquals("[24 1.7725]", run("gamma", "[5 0.5]"));
		assertEquals("3.1781", run("gammaln", "5"));
		assertEquals("[0 1.5708]", run("asin", "[0 1]"));
		assertEquals("[3 8]", run("times", "[1 2]", "[3 4]"));
		assertEquals("[3 2]", run("rdivide", "[6 8]", "[2 4]"));
		assertEquals("[2 0.5]", run("rdivide", "2", "[1 4]"));
	}

	@Test
	public void complexParts() throws Exception {
		assertEquals("[5 2]", run("abs", "[3+4i, -2]"));
		assertEquals("3", run("real", "3+4i"));
		assertEquals("4", run("imag", "3+4i"));
		assertEquals("3-4i", run("conj", "3+4i"));
		assertEquals("1.5708", run("angle", "i"));
	}

	@Test
	public void roundingAndNumberTheory() throws Exception {
		// Halves round away from zero in each part, so 1.6+0.5i becomes 2+1i. rem takes the sign
		// of the dividend and gives NaN for a zero divisor.
		assertEquals("[3 -3 2+1i]", run("round", "[2.5, -2.5, 1.6+0.5i]"));
		assertEquals("-2+2i", run("fix", "-2.5+2.5i"));
		assertEquals("-2+2i", run("floor", "-1.5+2.5i"));
		assertEquals("2+3i", run("ceil", "1.2+2.5i"));
		assertEquals("[-1 0 0+1i]", run("sign", "[-3, 0, 2i]"));
		assertEquals("[1 -1 NaN]", run("rem", "[7, -7, 1]", "[-2, 2, 0]"));
		assertEquals("[6 1]", run("gcd", "[12 7]", "[18 5]"));
		assertEquals("0.75", run("rat", "0.75"));
		Matrix[] pq = callN("rat", 2, "-0.75");
		assertEquals("-3/4", show(pq[0]) + "/" + show(pq[1]));
		assertEquals("[2 3 5 7]", run("sieve", "10"));
	}

	@Test
	public void shapingAndReductions() throws Exception {
		assertEquals("[2 3]", run("size", "[1 2 3;4 5 6]"));
		// Elements are taken in column-major order, so 1..6 reshaped to 2x3 fills the columns
		// [1;2], [3;4] and [5;6].
		assertEquals("[1 3 5;2 4 6]", run("reshape", "[1 2 3 4 5 6]", "[2 3]"));
		assertEquals("[0 0 0;0 0 0]", run("zeros", "2", "3"));
		assertEquals("[1 0 0;0 1 0]", run("eye", "2", "3"));
		assertEquals("[1 0;0 2]", run("diag", "[1 2]"));
		// A 4x2 matrix gives its main diagonal as a column, [1;4]; the second argument 1 selects
		// the diagonal above it, here just 2.
		assertEquals("[1;4]", run("diag", "[1 2;3 4;5 6;7 8]"));
		assertEquals("2", run("diag", "[1 2;3 4;5 6;7 8]", "1"));
		// On a matrix, sum works per column; on a row vector it gives a scalar. diff of order 2
		// applies the difference twice: [3 5], then 2.
		assertEquals("[4 6]", run("sum", "[1 2;3 4]"));
		assertEquals("6", run("sum", "[1 2 3]"));
		assertEquals("[1 3 6]", run("cumsum", "[1 2 3]"));
		assertEquals("[3 5]", run("diff", "[1 4 9]"));
		assertEquals("2", run("diff", "[1 4 9]", "2"));
		assertEquals("1", run("any", "[0 0 1]"));
		assertEquals("0", run("all", "[0 1 1]"));
		assertEquals("[0 1]", run("all", "[0 1;1 1]"));
		assertEquals("[1;0]", run("any", "[0 1;0 0]", "2"));
		// With one output, find gives the column-major positions of nonzeros, 2 and 3; with two
		// outputs it gives their rows [2 1] and columns [1 2].
		assertEquals("[2 3]", run("find", "[0 1;1 0]"));
		Matrix[] rc = callN("find", 2, "[0 1;1 0]");
		assertEquals("[2 1][1 2]", show(rc[0]) + show(rc[1]));
		// The expected [1 -2 3] is ordered by absolute value, and a matrix is sorted within each
		// column.
		assertEquals("[1 -2 3]", run("sort", "[3, 1, -2]"));
		assertEquals("[1 2;3 4]", run("sort", "[3 4;1 2]"));
	}

	@Test
	public void predicates() throws Exception {
		assertEquals("1", run("isempty", "[]"));
		assertEquals("0", run("isempty", "1"));
		assertEquals("1", run("isequal", "[1 2]", "[1 2]"));
		assertEquals("0", run("isequal", "[1 2]", "[1 3]"));
		assertEquals("[1 0 0]", run("isfinite", "[1 Inf NaN]"));
		assertEquals("[0 1 0]", run("isinf", "[1, -Inf, NaN]"));
		assertEquals("1", run("ismatrix", "[1 2]"));
		assertEquals("0", run("ismatrix", "'ab'"));
		assertEquals("1", run("isreal", "[1 2]"));
		assertEquals("0", run("isreal", "[1 2i]"));
		assertEquals("[1 0 1]", run("isletter", "'a1Z'"));
	}

	@Test
	public void linearAlgebra() throws Exception {
		assertEquals("[-2 1;1.5 -0.5]", run("inv", "[1 2;3 4]"));
		assertEquals("-2", run("det", "[1 2;3 4]"));
		assertEquals("[2 0;1 1]", run("chol", "[4 2;2 2]"));
		// With one output, eig gives the eigenvalues as a column, here ±i; with two outputs it
		// gives the eigenvectors and then the diagonal matrix of eigenvalues.
		assertEquals("[0+1i;0-1i]", run("eig", "[0 1;-1, 0]"));
		Matrix[] vd = callN("eig", 2, "[2 0;0 3]");
		assertEquals("[1 0;0 1][2 0;0 3]", show(vd[0]) + show(vd[1]));
		assertEquals("[4;3]", run("svd", "[0 4;3 0]"));
		Matrix[] usv = callN("svd", 3, "[0 4;3 0]");
		assertEquals("[4 0;0 3]", show(usv[1]));
		assertFails("Hessenberg decomposition not supported", "hess", "[1 2;3 4]");
		assertFails("Schur not implemented", "schur", "[1 2;3 4]");
		assertFails("Only implemented for real matrices.", "inv", "[1 i;2 3]");
	}

	@Test
	public void fftAndFilter() throws Exception {
		st.add("x", v("[1 2 3 4]"));
		assertEquals("[10 -2+2i -2 -2-2i]", show(call("fft", "x")));
		// x must be unchanged after fft(x), so the builtin may not alter its argument in place; a
		// second argument of 4 pads [1 2] with zeros.
		assertEquals("[1 2 3 4]", show(st.lookup("x")));
		assertEquals("[6 -1.5+0.866i -1.5-0.866i]", run("fft", "[1 2 3]"));
		assertEquals("[3 1-2i -1 1+2i]", run("fft", "[1 2]", "4"));
		// filter(1, [1 -0.5], x) computes y(n) = x(n) + 0.5*y(n-1), giving 1, 1.5, 1.75.
		// filter([0.5 0.5], 1, x) averages each sample with the one before it, which counts as 0
		// at the start, giving 0.5, 1.5, 2.5.
		assertEquals("[1 1.5 1.75]", run("filter", "1", "[1, -0.5]", "[1 1 1]"));
		assertEquals("[0.5 1.5 2.5]", run("filter", "[0.5 0.5]", "1", "[1 2 3]"));
	}

	@Test
	public void fzero() throws Exception {
		// The function is passed as text in x, and the second argument is either a start point or
		// a bracket [a b]. A function with no root in the bracket, or one that uses an unknown
		// variable such as y, fails with the same message.
		assertEquals("1.4142", run("fzero", "'x^2-2'", "1"));
		assertEquals("3", run("fzero", "'x-3'", "[0 5]"));
		assertFails("Error while searching for zeros", "fzero", "'x^2+1'", "[0 1]");
		assertFails("Error while searching for zeros", "fzero", "'y-1'", "0");
	}

	@Test
	public void caseAndBlanks() throws Exception {
		assertEquals("'ABC'", run("upper", "'abc'"));
		assertEquals("'abc'", run("lower", "'ABC'"));
		assertEquals("'abc'", run("tolower", "'aBC'"));
		assertEquals("'ABC'", run("toupper", "'aBc'"));
		// Blanks are removed from both ends. strrep works left to right, so 'aaa' with 'aa'
		// becomes 'ba', while findstr counts overlapping matches, giving 1 2 3.
		assertEquals("'a b'", run("deblank", "'  a b  '"));
		assertEquals("'   '", run("blanks", "3"));
		assertEquals("1", run("strcmp", "'ab'", "'ab'"));
		assertEquals("0", run("strcmp", "'ab'", "'abc'"));
		assertEquals("'ba'", run("strrep", "'aaa'", "'aa'", "'b'"));
		Matrix[] tok = callN("strtok", 2, "'ab cd'");
		assertEquals("'ab'' cd'", show(tok[0]) + show(tok[1]));
		assertEquals("[1 2 3]", run("findstr", "'aa'", "'aaaa'"));
		assertFails("Wrong paramaters for Function findstr", "findstr", "'a'", "1");
	}

	@Test
	public void conversions() throws Exception {
		assertEquals("'x=3 y=ab'", run("sprintf", "'x=%5.2f y=%s'", "3", "'ab'"));
		assertFails("Not enough arguments supplied to sprintf", "sprintf", "'%d %d'", "1");
		// sscanf fills a column-major matrix with two values per column for '%f %f'; when the
		// input ends before the second conversion, only the first value is returned.
		assertEquals("[1 3;2 4]", run("sscanf", "'1 2 3 4'", "'%f %f'"));
		assertEquals("1", run("sscanf", "'1'", "'%f,%f'"));
		// str2mat pads the shorter row, on the left as expected here; rows are joined by newlines,
		// which are replaced by ';' for the comparison.
		assertEquals("' ab;cde'", run("str2mat", "'ab'", "'cde'").replace("\n", ";"));
		assertEquals("1-2i", run("str2num", "'1 - 2i'"));
		assertEquals("'AB'", run("setstr", "[65 66]"));
		assertEquals("[65 66]", run("toascii", "'AB'"));
		assertEquals("'-2'", run("int2str", "-2.7"));
		assertEquals("'ff'", run("dec2hex", "255"));
		assertEquals("'255'", run("hex2dec", "'ff'"));
		assertEquals("26", run("hex2num", "'1A'"));
	}

	@Test
	public void structs() throws Exception {
		Matrix s = call("struct", "'a'", "1", "'b'", "[1 2]");
		assertTrue(s instanceof StructValue);
		st.add("s", s);
		assertEquals("[1 2]", run("getfield", "s", "'b'"));
		v("t = s");
		// The assignments run through the parser. Afterwards s and t still hold a = 1, so setfield
		// returns a changed struct and leaves the value it was given unchanged.
		v("s2 = setfield(t, 'a', 42)");
		assertEquals("42", run("getfield", "s2", "'a'"));
		assertEquals("1", run("getfield", "s", "'a'"));
		assertEquals("1", run("getfield", "t", "'a'"));
		assertEquals("5", show(((StructValue) call("setfield", "s", "'a'", "5")).getField("a")));
		assertFails("must be struct", "getfield", "1", "'a'");
	}

	@Test
	public void workspaceWhoClearEval() throws Exception {
		st.add("x", v("3"));
		assertEquals("'x'", run("who"));
		// eval runs its text in the workspace, so z becomes a workspace variable; a parse failure
		// is reported as an evaluation error.
		call("eval", "'z = 5'");
		assertEquals("5", show(st.lookup("z")));
		assertFails("Could not evaluate expression", "eval", "'1 +'");
		// clear gives no output, so it is run through callN with nargout 0; afterwards who returns
		// an empty matrix and z is gone.
		callN("clear", 0);
		assertEquals(0, call("who").rows);
		assertEquals(null, st.lookup("z"));
	}

	@Test
	public void saveThenLoad() throws Exception {
		st.add("a", v("[1 2;3 4]"));
		st.add("c", v("2-3i"));
		// save adds the .mat extension and writes below the temporary root. After clear, load
		// restores both variables, including the complex one, and a failed save leaves the
		// workspace as it was.
		callN("save", 0, "'root/data'");
		assertTrue(new File(fsRoot.getRoot(), "root/data.mat").exists());
		callN("clear", 0);
		callN("load", 0, "'root/data'");
		assertEquals(2, st.getSize());
		assertEquals("[1 2;3 4]", show(st.lookup("a")));
		assertEquals("2-3i", show(st.lookup("c")));
		assertFails("Can't open file:root/none.mat", "load", "'root/none'");
		assertFails("Can't open file:none/data.mat", "save", "'none/data'");
		// a record name past the 128-byte header is not written, and save says so
		String name = "vfs/" + new String(new char[130]).replace('\0', 'n');
		assertFails("Illegal Filename", "save", "'" + name + "'");
		assertEquals("[1 2;3 4]", show(st.lookup("a")));
	}

	@Test
	public void namesAndHelp() throws Exception {
		st.add("x", v("1"));
		FnattLab.loadFunction("sum");
		assertEquals("'built-in function'", run("which", "'sum'"));
		assertEquals("'Couldn't find function or variable nothing'", run("which", "'nothing'"));
		// exist gives 1 for a variable, 5 for a builtin, and 0 for an unknown name or for a
		// builtin when only variables are asked for.
		assertEquals("1", run("exist", "'x'"));
		assertEquals("5", run("exist", "'sum'"));
		assertEquals("0", run("exist", "'sum'", "'var'"));
		assertEquals("0", run("exist", "'nothing'"));
		assertEquals("'" + System.getProperty("user.dir") + "'", run("cd"));
		assertEquals("'sin(x): sine of each element.\n'", run("help", "'sin'"));
		assertEquals("'sinh(x): hyperbolic sine of each element.\n'", run("help", "'sinh'"));
	}

	@Test
	public void formatErrorAndArgumentCount() throws Exception {
		callN("format", 0, "'long'");
		assertFalse(FnattLab.compactDisplay);
		callN("format", 0, "'short'");
		assertTrue(FnattLab.compactDisplay);
		assertFails("Illegal format specified.", "format", "'wide'");
		// error throws its message prefixed with "Error: " and stores the bare message in lasterr.
		assertFails("Error: boom", "error", "'boom'");
		assertEquals("'boom'", show(st.lookup("lasterr")));
		assertFails("Not enoung input arguments", "sqrt");
		assertFails("Too many input arguments", "sqrt", "1", "2");
		try {
			callN("det", 2, "[1 2;3 4]");
			fail("det gives one output");
		} catch (Exception e) {
			assertTrue(e.getMessage().indexOf("Too many output arguments") >= 0);
		}
	}
}
