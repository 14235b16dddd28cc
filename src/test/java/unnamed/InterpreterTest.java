/*
 * Runs statements one at a time through run, which copies the console loop's steps, then checks
 * workspace variables and the captured console text. setUp gives each test a fresh workspace and
 * output buffer. The single Parser is re-pointed at each line with reInit. headlessDevice installs
 * proxy device objects once, so .m files under src/test/resources/m can be loaded without a
 * display. The helpers value, values and assertValues read only real parts, in row-major order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import garrania.FnattLab;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.ui.UIFactory;

/**
 * Statements run as FnattLab's loop runs them: parseItem, evaluate against the workspace, store
 * ans, print to AppState.stdout; .m files come from src/test/resources/m.
 */
public class InterpreterTest {
	private SymbolTable workspace;
	private ByteArrayOutputStream out;
	/**
	 * Starts on empty input; run calls reInit for every statement.
	 */
	private Parser parser = new Parser(new StringReader(""));

	/**
	 * FileBrowser, which reads .m files, is an lcdui List: its class needs a device with a UI
	 * factory. Both answer null to everything else.
	 */
	@BeforeClass
	public static void headlessDevice() {
		final ClassLoader loader = InterpreterTest.class.getClassLoader();
		// Shared by the UIFactory proxy: every method answers null.
		final InvocationHandler none = new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				return null;
			}
		};
		DeviceFactory.setDevice((Device) Proxy.newProxyInstance(loader, new Class[] { Device.class },
			new InvocationHandler() {
				// Kept so every getUIFactory call returns the same factory instance.
				Object ui;

				public Object invoke(Object proxy, Method m, Object[] args) {
					// created on first use: the factory's types need the device already set
					if (ui == null && m.getName().equals("getUIFactory"))
						ui = Proxy.newProxyInstance(loader, new Class[] { UIFactory.class }, none);
					return m.getName().equals("getUIFactory") ? ui : null;
				}
			}));
	}

	@Before
	public void setUp() {
		out = new ByteArrayOutputStream();
		AppState.stdout = new PrintStream(out);
		// One block is entered before any statement runs, since assignments and ans are added to
		// the workspace from the start.
		workspace = new SymbolTable();
		workspace.enterBlock();
	}

	private void run(String line) throws Exception {
		// The trailing newline ends the statement, as console input does.
		parser.reInit(new StringReader(line + "\n"));
		try {
			Statement s = parser.parseItem();
			Matrix result = s.evaluate(workspace);
			// Only expression statements set ans. They store a copy, so later changes to ans never
			// reach the variable it came from.
			if (result != null && s instanceof Expr)
				workspace.add("ans", result.copy());
			// echo is on when the statement has no closing semicolon. For example, "1 + 1" prints
			// "ans =\n 2\n\n", while "x = 1;" prints nothing.
			if (s.echo) {
				if (s instanceof MatrixAssignStmt)
					FnattLab.print(((MatrixAssignStmt) s).text);
				else if (result != null)
					FnattLab.print(result.variableName + " =\n" + FnattLab.formatShort(result) + "\n");
			}
		} catch (TraceException tex) {
			// Errors are printed as "Error: …" and never escape run, so a test goes on after a
			// failing statement.
			FnattLab.printError(tex.toString());
		}
	}

	/** The real parts of a variable, row by row. */
	private double[] values(String name) {
		Matrix m = workspace.lookup(name);
		// Row-major: [1 2; 3 4] gives {1, 2, 3, 4}. Imaginary parts are ignored.
		double[] v = new double[m.numel()];
		for (int i = 0; i < m.rows; i++)
			for (int j = 0; j < m.cols; j++)
				v[i * m.cols + j] = m.real[i][j];
		return v;
	}

	private double value(String name) {
		return workspace.lookup(name).real[0][0];
	}

	private void assertValues(String name, int rows, int cols, double[] expected) {
		Matrix m = workspace.lookup(name);
		assertEquals(name + " rows", rows, m.rows);
		assertEquals(name + " cols", cols, m.cols);
		assertArrayEquals(expected, values(name), 1e-12);
	}

	@Test
	public void arithmeticAndPrecedence() throws Exception {
		// 3^2 = 9, 2*9 = 18 and 8/4 = 2, so the result is 1 + 18 - 2 = 17.
		run("x = 1 + 2 * 3 ^ 2 - 8 / 4;");
		assertEquals(17, value("x"), 0);
		// 2^-1 = 0.5, giving 9 - 0.5 = 8.5. The minus binds to the exponent.
		run("y = (1 + 2) * 3 - 2 ^ -1;");
		assertEquals(8.5, value("y"), 0);
		run("m = [1 2; 3 4];");
		// m*m' = [5 11; 11 25]; subtracting the scalar 1 from each element gives [4 10; 10 24].
		run("p = m * m' - 1;");
		assertValues("p", 2, 2, new double[] { 4, 10, 10, 24 });
		// m^2 is the matrix product [7 10; 15 22], and halving it gives [3.5 5; 7.5 11].
		run("q = m ^ 2 / 2;");
		assertValues("q", 2, 2, new double[] { 3.5, 5, 7.5, 11 });
		// m > 2 is [0 0; 1 1]; its transpose is [0 1; 0 1].
		run("t = (m > 2)';");
		assertValues("t", 2, 2, new double[] { 0, 1, 0, 1 });
		run("1 + 1");
		assertEquals("ans =\n 2\n\n", out.toString());
	}

	@Test
	public void matrixLiteralsAndRanges() throws Exception {
		run("a = [1 2; 3 4];");
		run("b = [a, [5; 6]];");
		assertValues("b", 2, 3, new double[] { 1, 2, 5, 3, 4, 6 });
		// Stops at 5 because the next step, 7, passes 6.
		run("r = 1:2:6;");
		assertValues("r", 1, 3, new double[] { 1, 3, 5 });
		// Four elements, 0 through 0.3, even though the steps are not exact in binary.
		run("f = 0:0.1:0.3;");
		assertEquals(4, workspace.lookup("f").numel());
		// A start above the end with the default step of 1 gives an empty result.
		run("e = 5:1;");
		assertEquals(0, workspace.lookup("e").numel());
	}

	@Test
	public void indexingWithColonAndEnd() throws Exception {
		run("a = [1 2 3; 4 5 6];");
		run("r = a(2,:);");
		assertValues("r", 1, 3, new double[] { 4, 5, 6 });
		run("c = a(:,end);");
		assertValues("c", 2, 1, new double[] { 3, 6 });
		// a(:) is column-major, so it lists 1 4 2 5 3 6.
		run("v = a(:);");
		assertValues("v", 6, 1, new double[] { 1, 4, 2, 5, 3, 6 });
		// With one index, end is numel = 6, and element 6 in column order is 6.
		run("e = a(end);");
		assertEquals(6, value("e"), 0);
		run("s = a([2 1], [1 3]);");
		assertValues("s", 2, 2, new double[] { 4, 6, 1, 3 });
		// Row 3 is out of range for a 2-row matrix, so run prints an error.
		run("a(3, 1)");
		assertTrue(out.toString().startsWith("Error: "));
	}

	@Test
	public void indexedAssignmentGrowsMatrix() throws Exception {
		run("v = [1 2 3];");
		// Growing a row vector keeps it a row and fills the gap with zeros. With no semicolon the
		// assignment echoes.
		run("v(5) = 7");
		assertValues("v", 1, 5, new double[] { 1, 2, 3, 0, 7 });
		assertTrue(out.toString().startsWith("v =\n"));
		run("w = [1; 2];");
		// A column vector grows as a column.
		run("w(4) = 7;");
		assertValues("w", 4, 1, new double[] { 1, 2, 0, 7 });
		run("A = [1 2 3; 4 5 6];");
		run("A(end, 1) = 9;");
		assertValues("A", 2, 3, new double[] { 1, 2, 3, 9, 5, 6 });
		// Grows A to 3x4; every new cell except (3,4) is zero.
		run("A(3, 4) = 1;");
		assertValues("A", 3, 4, new double[] { 1, 2, 3, 0, 9, 5, 6, 0, 0, 0, 0, 1 });
		run("b = A;");
		// b = A made a copy, so A(1) stays 1.
		run("b(1) = 100;");
		assertEquals(1, value("A"), 0);
	}

	@Test
	public void multipleResultsAssignEveryTarget() throws Exception {
		// Assigns both outputs, and no variable named a appears in the caller's workspace.
		run("[s, p] = addmul(2, 5)");
		assertEquals(7, value("s"), 0);
		assertEquals(10, value("p"), 0);
		assertNull(workspace.lookup("a"));
		out.reset();
		// Each of the two passes echoes its own p once, so "p = " appears exactly twice.
		run("for k = 1:2, [s, p] = addmul(k, 1), end");
		// each pass prints its own two lines only
		assertEquals(2, out.toString().split("p = ").length - 1);
	}

	@Test
	public void ifElseifElse() throws Exception {
		double[] xs = { -3, 0, 5 };
		double[] ys = { -1, 0, 1 };
		for (int i = 0; i < xs.length; i++) {
			run("x = " + xs[i] + ";");
			run("if x < 0, y = -1; elseif x == 0, y = 0; else, y = 1; end");
			assertEquals(ys[i], value("y"), 0);
		}
	}

	@Test
	public void forLoopRunsOverColumns() throws Exception {
		run("s = 0;");
		// The sum is 1+2+3+4 = 10, and k keeps the last column, 4.
		run("for k = 1:4, s = s + k; end");
		assertEquals(10, value("s"), 0);
		assertEquals(4, value("k"), 0);
	}

	@Test
	public void whileLoopEndsAtBreak() throws Exception {
		run("k = 0;");
		// break inside the if ends the enclosing while at k = 3.
		run("while 1, k = k + 1; if k >= 3, break, end, end");
		assertEquals(3, value("k"), 0);
	}

	@Test
	public void switchPicksCaseOrOtherwise() throws Exception {
		run("x = 3;");
		// A cell case matches if any of its values equals x: {2, 3} matches 3.
		run("switch x, case 1, y = 10; case {2, 3}, y = 20; otherwise, y = 30; end");
		assertEquals(20, value("y"), 0);
		run("x = 7;");
		run("switch x, case 1, y = 10; case {2, 3}, y = 20; otherwise, y = 30; end");
		assertEquals(30, value("y"), 0);
	}

	@Test
	public void tryRunsCatchOnError() throws Exception {
		// The size mismatch goes to catch, and nothing is printed.
		run("try, y = [1 2] + [1 2 3]; catch, y = -1; end");
		assertEquals(-1, value("y"), 0);
		assertEquals("", out.toString());
	}

	@Test
	public void functionFromResourceKeepsItsLocals() throws Exception {
		run("n = 2;");
		// fact(5) = 120. The caller's n stays 2 and no f is added, so the function's locals stay
		// in its own scope.
		run("y = fact(5);");
		assertEquals(120, value("y"), 0);
		assertEquals(2, value("n"), 0);
		assertNull(workspace.lookup("f"));
	}

	@Test
	public void argumentsAreCopiesAndValueIsAns() throws Exception {
		// Defines poke inline between fnattfunc and fnattend. It changes its own v to [100 2 3]
		// and returns 105.
		run("fnattfunc function r = poke(v), v(1) = 100; r = sum(v); fnattend");
		run("a = [1 2 3];");
		run("poke(a)");
		assertValues("a", 1, 3, new double[] { 1, 2, 3 });
		// Passing a to a function leaves its variableName as "a".
		assertEquals("a", workspace.lookup("a").variableName);
		assertEquals("ans =\n 105\n\n", out.toString());
		out.reset();
		// A bare ans reprints the stored value.
		run("ans");
		assertEquals("ans =\n 105\n\n", out.toString());
		out.reset();
		run("fact(3)");
		assertTrue(out.toString(), out.toString().startsWith("ans =\n"));
		// ans holds a copy: changing it leaves the variable read into it alone
		run("if 1, a; end");
		// Changes only ans; a must keep its values and its name.
		run("ans(1) = 9;");
		assertValues("a", 1, 3, new double[] { 1, 2, 3 });
		assertEquals("a", workspace.lookup("a").variableName);
	}

	@Test
	public void scriptFromResourceRunsInCallersScope() throws Exception {
		// A file without a function header loads as a ScriptFunction.
		assertTrue(FnattLab.loadFunction("setab") instanceof ScriptFunction);
		// The script's assignments land in the caller's workspace.
		run("setab");
		assertEquals(3, value("a"), 0);
		assertEquals(6, value("b"), 0);
	}

	@Test
	public void returnLeavesFunction() throws Exception {
		run("y = clip(20);");
		assertEquals(10, value("y"), 0);
		run("y = clip(3);");
		assertEquals(-3, value("y"), 0);
	}

	@Test
	public void strings() throws Exception {
		run("s = 'hello';");
		// Concatenating a slice of a string with a char literal keeps a CharMatrix, which echoes
		// as plain text.
		run("t = [s(1:3), 'p']");
		assertTrue(workspace.lookup("t") instanceof CharMatrix);
		assertEquals("t =\nhelp", out.toString().trim());
	}

	@Test
	public void cells() throws Exception {
		// Brace indices are column-major: c{2} is [1 2] and c{3} is 'ab'.
		run("c = {1, 'ab'; [1 2], 3};");
		run("x = c{2};");
		assertValues("x", 1, 2, new double[] { 1, 2 });
		run("y = c{3};");
		assertEquals("ab", workspace.lookup("y").toString());
		run("e = c;");
		// e is a copy, so c{1} stays 1 and z = 5 + 1 = 6.
		run("e{1} = 5;");
		run("z = e{1} + c{1};");
		assertEquals(6, value("z"), 0);
		run("d = {};");
		// Assigning index 3 of an empty cell grows it to 3 columns.
		run("d(3) = 5");
		assertEquals(3, workspace.lookup("d").cols);
		assertTrue(out.toString().startsWith("d =\n"));
	}

	@Test
	public void runtimeErrorReachesConsole() throws Exception {
		run("y = bad([1 2]);");
		String console = out.toString();
		assertTrue(console, console.indexOf("Error: Size of Matrices not equal.") >= 0);
		// An error raised inside a function names that function after the message.
		assertTrue(console, console.indexOf(" in bad") >= 0);
		out.reset();
		run("nosuch + 1");
		// Unknown names give an "Undefined function or variable" error.
		assertTrue(out.toString().startsWith("Error: Undefined function or variable 'nosuch'."));
	}
}
