/*
 * Runs an interactive interpreter for a matrix language as a MIDlet. startApp sets up the display,
 * editor and file browser, reads search paths, defines constants such as pi and eps as globals,
 * then loops forever, parsing one statement at a time from the editor, evaluating it in the
 * workspace and printing the result or the error. The static fields are state shared with the
 * builtins: functionTable caches functions by name, and loadFunction fills it from builtins,
 * search-path files or bundled resources located by findScript, parsing a file again when its
 * modification time changes.
 */
package garrania;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AppState;
import unnamed.BuiltinFunction;
import unnamed.CellArray;
import unnamed.Complex;
import unnamed.CharMatrix;
import unnamed.DisplayHolder;
import unnamed.Expr;
import unnamed.FileBrowser;
import unnamed.FileNode;
import unnamed.FilePath;
import unnamed.ScriptFunction;
import unnamed.LexicalException;
import unnamed.LineReader;
import unnamed.MathUtil;
import unnamed.Matrix;
import unnamed.MatrixAssignStmt;
import unnamed.MatrixReader;
import unnamed.NodeCollection;
import unnamed.ParseException;
import unnamed.Parser;
import unnamed.Statement;
import unnamed.FunctionNode;
import unnamed.StructValue;
import unnamed.SymbolTable;
import unnamed.TextEditorScreen;
import unnamed.TraceException;

public class FnattLab extends MIDlet {
	
    public FnattLab() {
    }

    // Variables
    public static java.util.Vector searchPaths = new java.util.Vector();
    /**
     * The top-level symbol table that statements run in; it is assigned in startApp and stays null
     * until then.
     */
    public static unnamed.SymbolTable workspace;
    /**
     * Chooses formatShort over formatPlain when the interactive loop echoes a result.
     */
    public static boolean compactDisplay = true;

    // Just initialize to prevent null pointers
    public static java.util.Hashtable functionTable = new java.util.Hashtable();

    public void startApp() {
        // AppState.init has to run first, because the lines after it read AppState.display and
        // AppState.editorScreen.
        AppState.init(Display.getDisplay(this));
        DisplayHolder[] scriptScreens = new DisplayHolder[1];
        scriptScreens[0] = new TextEditorScreen();
        AppState.fileBrowser = new FileBrowser(AppState.display, AppState.editorScreen, scriptScreens);
        AppState.editorScreen.setTitle("FnattLab");

        AppState.showEditor();
        AppState.editorScreen.outputStream.println("FnattLab Version 1");

        try {
            // Each line of vfs/path becomes a prefix that findScript joins directly to a file
            // name, so the entry "dir/" with "f.m" gives "dir/f.m".
            LineReader lr = new LineReader(new MatrixReader("vfs/path"));
            String s;
            while((s = lr.readLine()) != null) {
                searchPaths.addElement(s);
            }
            lr.close();
        } 
        catch(Exception e) {
            // without a path file only resources are searched
        }
			
        // The parser reads from the editor screen's reader; that same reader is handed to reInit
        // after an error.
        Parser fnattParser = new Parser(AppState.editorScreen.reader);

        workspace = new SymbolTable();
        // i and j are bound to one shared Matrix object.
        Matrix imaginaryUnit = Matrix.fromComplex(Complex.I);
        SymbolTable.addGlobal("i", imaginaryUnit);
        SymbolTable.addGlobal("j", imaginaryUnit);
        SymbolTable.addGlobal("pi", Matrix.fromReal(MathUtil.PI));
        SymbolTable.addGlobal("realmax", Matrix.fromReal(Double.MAX_VALUE));
        // The smallest normalized double, 2^-1022 (Double.MIN_VALUE is the smallest subnormal).
        SymbolTable.addGlobal("realmin", Matrix.fromReal(2.2250738585072014E-308));
        SymbolTable.addGlobal("Inf", Matrix.fromReal(Double.POSITIVE_INFINITY));
        SymbolTable.addGlobal("NaN", Matrix.fromReal(Double.NaN));
        SymbolTable.addGlobal("eps", Matrix.fromReal(2.2204e-16));

        workspace.enterBlock();
        Matrix result;
        Statement s;
        // Both flags are fixed at false, so only the interactive branch runs; with parseOnly set,
        // the whole input is parsed at once, its tree is dumped to System.out and then evaluated.
        boolean parseOnly = false;
        boolean printStatements = false;

        if (parseOnly) {
            try {
                FileNode rootNode = fnattParser.parseRoot();
                rootNode.dump("  ", System.out);
                rootNode.evaluate(workspace);
            }
            catch (ParseException parseEx) {
                parseEx.printStackTrace();
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
            prompt();
            while (true) {
                boolean completed = false;
                try {
                    // Each pass parses and runs a single statement before reading more input.
                    s = fnattParser.parseItem();
                    if(printStatements) {
                        s.dump("  ", System.out);
                    }
                    // evaluate statement:
                    result = s.evaluate(workspace);
                    // add ans, if possible:
                    if((result != null) && (s instanceof Expr)) {
                        workspace.add("ans", result.copy());
                    }
                    // An echoed assignment prints its own text; any other echoed statement with a
                    // value prints "name =" followed by the formatted value.
                    if(s != null && s.echo) {
                        if (s instanceof MatrixAssignStmt) {
                            // matrix assignment:
                            print(((MatrixAssignStmt) s).text);
                        }
                        else if(result != null) {
                            // print result:
                            if(compactDisplay) {
                                print(result.variableName+" =\n"+formatShort(result)+"\n");
                            } else {
                                print(result.variableName+" =\n"+formatPlain(result)+"\n");
                            }
                        }
                    }
                    if (s.echo)
                        prompt();
                    // This is reached only when every step above succeeded, so any exception
                    // leaves completed false and the finally block resets the parser.
                    completed = true;
                }
                catch(TraceException tex) {
                    printError(tex.toString());
                    prompt();
                }
                catch(LexicalException lex) {
                    printError(lex.getMessage());
                    prompt();
                }
                catch(ParseException pex) {
                    // The position reported is that of the token after currentToken, the one the
                    // parser could not accept.
                    printError("Parse error at line "+pex.currentToken.next.beginLine+", column "+pex.currentToken.next.beginColumn+"."); 
                    printError(pex.getMessage());
                    prompt();
                }
                catch(Exception ex) {
                    // Errors of other kinds go to System.err and to the on-screen output.
                    System.err.println(ex.getMessage());
                    printError(ex.toString() + "\n");
                    prompt();
                } 
                finally {
                    // After an error the parser is reset, so it starts fresh on the next input;
                    // after a statement that ran, it goes on with the rest of the line.
                    if (!completed)
                        fnattParser.reInit(AppState.editorScreen.reader);
                }
            }
        }
    }

    /*
     *  Outputter 
     */
    public static void prompt() {
    }

    /**
     * Adds the "Error: " prefix and no newline; the output goes through print to AppState.stdout.
     */
    public static void printError(String s) {
        print("Error: "+s);
    }

    public static void print(String s) {
        AppState.stdout.print(s);
    }

    /**
     * Unlike the interactive loop, this always uses formatPlain; when s is not an assignment,
     * result must be non-null, because its variableName is read.
     */
    public static void printResult(Matrix result, Statement s) {
        if(s != null) {
            if (s instanceof MatrixAssignStmt) {
                print(((MatrixAssignStmt) s).text);
            } else {
                print(result.variableName+" =\n"+formatPlain(result)+"\n");
            }
        }
    }

    /**
     * Registering a name a second time replaces the earlier entry.
     */
    public static void registerFunction(String name, FunctionNode s) {
        functionTable.put(name, s);
    }

    /**
     * A null m fails the instanceof test and reaches the null check, so it prints as " null".
     */
    public static String formatPlain(Matrix m) {
        if(m instanceof CharMatrix) {
            return m.toString();
        }
        if(m == null) return " null";
        return m.toString();
    }
	
    /**
     * Returns the formatted output for display.
     */
    public static String formatShort(Matrix m) {
        // Strings, cell arrays and structs print as they are; other matrices use their formatted form, and
        // null prints as " null".
        if (m instanceof CharMatrix || m instanceof CellArray || m instanceof StructValue) {
            return m.toString();
        } else if (m != null) {
            return m.toFormattedString();
        } else {
            return " null";
        }
    }
	 	
    /**
     * Resolves a name to a FunctionNode. An entry with timestamp 0 is returned as it is; uncached
     * names are tried as builtins, then as name.m; entries from files are parsed again from
     * sourcePath when the file's modification time differs from the stored one. Errors are printed
     * instead of thrown, and null is returned when nothing is found.
     */
    public static FunctionNode loadFunction(String name) {
        FunctionNode node = (FunctionNode) functionTable.get(name);
        // Timestamp 0 marks builtins and resource scripts, which never change, so no file check is
        // made.
        if (node != null && node.timestamp == 0) {
            return node;
        } else if(node == null) {
            // no script file, maybe a builtin?
            node = BuiltinFunction.createBuiltin(name);
            if (node != null) {
                // put in table for caching:
                registerFunction(name, node);
                return node;
            }
        }
        String fileName;
        // Here node is non-null only for an entry cached from a file with a nonzero timestamp, so
        // its stored path is reused instead of searching again.
        if (node == null) {
            fileName = findScript(name + ".m");
        } else {
            fileName = node.sourcePath;
        }
        if (fileName == null) {
            return null;
        }
        long timestamp = 0;
        FilePath filePath = new FilePath(fileName);
        // Paths starting with res/ come from findScript's resource lookup and have no modification
        // time; storing 0 lets later lookups take the early return.
        if (fileName.startsWith("res/")) {
            timestamp = 0; // path in resources, no timestamp needed...
        }
        else { // find timestamp of file
            timestamp = filePath.lastModified();
        }
        // Equal timestamps mean the file has not changed since it was last parsed.
        if (node != null && (timestamp == node.timestamp)) {
            // already parsed and up to date
            return node;
        } else {
            // read .m file...
            node = null;
            InputStream inputStream = null;
            try {
                byte [] buffer = FileBrowser.readFile(fileName);
                if (buffer != null) {
                    // be sure that there is a newline in the end:
                    if (buffer.length == 0 || buffer[buffer.length-1] != (byte)'\n') {
                        byte[] tmpBuffer= new byte[buffer.length + 1];
                        System.arraycopy(buffer, 0, tmpBuffer, 0, buffer.length);
                        tmpBuffer[buffer.length] = (byte)'\n';
                        buffer = tmpBuffer;
                    }
                    inputStream = new ByteArrayInputStream(buffer);
                    Parser parser = new Parser(inputStream);
                    try {
                        FileNode rootNode = parser.parseRoot();

                        // cache every function defined in the file
                        NodeCollection functions = rootNode.getContent();
                        // Every function in the file gets the file's path and timestamp, so a
                        // later lookup of any of them can check freshness; entries with the same
                        // names are replaced.
                        for (int i = 0; i < functions.nodeCount(); i++) {
                            node = functions.nodeAt(i);
                            node.sourcePath = fileName;
                            node.timestamp = timestamp;
                            print("insert function:"+node.getSignature().getName()+"\n");
                            functionTable.put(node.getSignature().getName(), node);
                        }
                        // prefer the function with the requested name, else the first one in the file
                        node = (FunctionNode) functionTable.get(name);
                        if (node != null) {
                            // return it now.
                        }
                        else if(functions.nodeCount() > 0) {
                            node = functions.nodeAt(0);
                        }

                        // A file with no function definitions leaves node null and is wrapped as a
                        // ScriptFunction of the file's body, stored under the requested name with
                        // the file's timestamp.
                        if(node != null && !(node instanceof ScriptFunction)) {
                            return node;
                        } else {
                            // script file: register it as a ScriptFunction so it is not parsed again
                            node = new ScriptFunction(rootNode.getBody());
                            node.sourcePath = fileName;
                            node.timestamp = timestamp;
                            functionTable.put(name, node);
                            return node;
                        }
                    }
                    catch (ParseException e) {
                        // The error names the file and the position of the token after
                        // currentToken; node is still null here, so null is returned.
                        printError("Parse error at line "+e.currentToken.next.beginLine+", column "+
                                   e.currentToken.next.beginColumn+" in "+fileName);
                    } 
                    finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception ex) {

                            }
                        }
                    }
                } else {
                    printError("Could not read "+fileName);
                }
            } 
            catch (Exception ex) {
                printError(ex.getMessage());
            }
        }
        return node;
    }
	
    /**
     * Tries each search path in order and returns the first that exists; otherwise it looks for
     * the classpath resource /m/filename and returns it with the res/ prefix that loadFunction
     * recognises, so a bundled "sum.m" gives "res/m/sum.m". It returns null when neither is found.
     */
    public static String findScript(String filename) {
        for (int i = 0; i < searchPaths.size(); i++) {
            String path = (String)searchPaths.elementAt(i) +filename;
            FilePath filePath = new FilePath(path);
            if (filePath.exists()) {
                return path;
            }
        }
        // try resources...
        try {
            // The stream is opened only to test whether the resource exists and is closed right
            // away.
            InputStream inputStream = FnattLab.class.getResourceAsStream("/m/"+filename);
            if (inputStream == null) return null;
            inputStream.close();
            return "res/m/"+filename;
        } catch(Exception e) {
            return null;
        }
    }

    /*
     *  Executer
     */
    public static Matrix execute(Statement s, SymbolTable symbolTable) throws Exception {
        // Evaluates a single statement against the given table without echoing anything or
        // touching ans.
        return s.evaluate(symbolTable);
    }

    /**
     * Left empty, so pausing neither stops nor saves interpreter state.
     */
    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
