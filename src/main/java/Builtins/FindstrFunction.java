/*
 * Returns the one-based start positions of every occurrence of the shorter of two character
 * arguments inside the longer one, as a row vector.
 */
package Builtins;

import java.util.Vector;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.CharMatrix;

public class FindstrFunction extends BuiltinFunction{
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		if (input.length!=2||!(input[0] instanceof CharMatrix)||
			!(input[1] instanceof CharMatrix)){
			throw new Exception("Wrong paramaters for Function findstr");
		}
		String str = input[0].toString();
		String substr = input[1].toString();
			
		// The arguments are swapped when needed, so the search always looks for the shorter text
		// inside the longer.
		if (str.length()<substr.length()){
			String tmp= str; str = substr; substr = tmp;
		}
		Vector indices = new Vector();
		int startIdx  = 0;
		int  foundIdx = 0;
		// The search restarts one past each match, so overlaps count: "aa" in "aaa" gives 1 and 2.
		// An empty pattern yields no matches.
		while (substr.length()>0 && (foundIdx=str.substring(startIdx).indexOf(substr))>=0){
			indices.addElement(new Integer(startIdx+foundIdx+1));
			startIdx+=foundIdx+1;
		}
		Matrix[] out = new Matrix[outputs];
		Matrix m = new Matrix(1, indices.size());
		for (int ii=0; ii<indices.size(); ii++){
			m.real[0][ii]=((Integer)indices.elementAt(ii)).intValue();
		}
		out[0] = m;
		return out;
	}
}
