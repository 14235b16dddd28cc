/*
 * Builds help text for a topic and returns it as a character matrix. It first scans the global
 * help script for a line starting with @ plus the topic and collects the lines that follow, up to
 * the next line starting with @; any failure in that step is ignored. If nothing was collected, it
 * falls back to the first run of % comment lines in the topic's .m script.
 */
package Builtins;

import garrania.FnattLab;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.LineReader;
import unnamed.CharMatrix;
import unnamed.MatrixReader;

/** 
* Builtin function help.
*/
public class HelpFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		try {
			String topic = input[0].toString();
			/** First read helpstrings for global help. */
			LineReader lr = null;
			/** Read comments from global help script. */
			String script = "";
			try {
				String fileName = FnattLab.findScript("help");
				MatrixReader mr;
				// Paths under res/ are read as class resources, with "res" removed, so res/x
				// becomes /x.
				if (fileName.startsWith("res/")){
					mr = new MatrixReader(
						getClass().getResourceAsStream(
							fileName.substring("res".length())));
				} else {
					mr = new MatrixReader(fileName);
				}
				lr = new LineReader(mr);
				String line;
				boolean found = false;
				while ((line=lr.readLine())!=null){
					// The match is a prefix test, so topic plot also matches a line that starts
					// with @plot3.
					if (!found && line.startsWith("@"+topic)){
						found = true; continue;
					} else if (found){
						if (line.startsWith("@")){ break;}
						script+=line+'\n';
					}
				}
				lr.close();
			} catch (Exception ee){
			}
			if (script.length()==0){
			/** Now find comment block in source. */
			MatrixReader mr;
			String fileName = FnattLab.findScript(topic+".m");
			if (fileName == null){
				return null;
			} else if (fileName.startsWith("res/")){
				mr = new MatrixReader(
					getClass().getResourceAsStream(
					fileName.substring("res".length())));
			} else {
				mr = new MatrixReader(fileName);
			}
			if (mr == null){
				return null;
			}
			lr = new LineReader(mr);
			boolean found = false;
			String line;
			while ((line=lr.readLine())!=null){
				// The appended newline stops the blank-skipping scan on empty or all-blank lines
				// before charAt runs past the end.
				String lineEOL = line+'\n';
				int cc = 0;
				while (lineEOL.charAt(cc)==' '||lineEOL.charAt(cc)=='\t') cc++;
				/** Check if line starts with comment char. */
				if (lineEOL.charAt(cc)=='%'){
					found = true;
					script += lineEOL.substring(cc+1);
				} else if (found){
					// Only the first comment block is kept; the first non-comment line after it
					// ends the read.
					break;
				}
			}
			lr.close();
			}
			if (script.length()==0){
				script = "No help comments found for "+topic;
			}
			Matrix[] out = new Matrix[1];
			out[0] = new CharMatrix(script);
			return out;
		} catch (Exception ee){ 
			// Other failures print a stack trace, and null is returned instead of an exception.
			ee.printStackTrace();
		}
		return null;
	}
}
