/*
 * Finds the nonzero elements of one matrix. It scans column by column, so results come out in
 * column-major order. Each hit is first stored as a position record, and the records are then
 * written into row vectors whose meaning depends on how many outputs are requested.
 */
package Builtins;

import java.util.Vector;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.Complex;

public class FindFunction extends BuiltinFunction{
	/** Position and value of a nonzero element. */
	private class NonzeroElement{
		public Complex value;
		public int row, column;
	}
	public FindFunction(){
		maxOutputs = 3;
		maxInputs  = 1;
		minInputs  = 1;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs){
		Matrix A = input[0];
		Vector indices = new Vector();
		/** Collect position and value of every nonzero element, column by column. */
		for (int jj=0; jj< A.cols; jj++){
			for (int ii=0; ii<A.rows; ii++){
				Complex val = A.getComplex(ii, jj);
				// An element counts as nonzero when either part is nonzero, so 0+2i is found.
				if (val.getReal()!=0||val.getImag()!=0){
					NonzeroElement element = new NonzeroElement();
					element.value  = val; 
					element.row    = ii;
					element.column = jj;
					indices.addElement(element);
				}
			}
		}
		Matrix[] out = new Matrix[outputs];
		switch (outputs){
			// No break here: with three outputs, out[2] is allocated and control falls into case
			// 2, which fills the row and column vectors and then the values.
			case 3: {
				out[2] = new Matrix(1, indices.size());
			}
			case 2: {
				out[0] = new Matrix(1, indices.size());
				out[1] = new Matrix(1, indices.size());
				for (int ii=0; ii< indices.size(); ii++){
					// Positions are stored zero-based and are shifted to one-based on output.
					out[0].setComplex(0, ii, 
						new Complex(((NonzeroElement)indices.
							elementAt(ii)).row+1));
					out[1].setComplex(0, ii, 
						new Complex(((NonzeroElement)indices.
							elementAt(ii)).column+1));
					if (outputs==3){
						out[2].setComplex(0, ii, A.getComplex(
							((NonzeroElement)indices.
								elementAt(ii)).row,
							((NonzeroElement)indices.
								elementAt(ii)).column));
					}
				}
				break;
			}
			case 1: {
				out[0] = new Matrix(1, indices.size());
				for (int ii=0; ii< indices.size(); ii++){
					// With one output, each position becomes a one-based linear index, row +
					// column*rows + 1; row 1, column 2 of a 3-row matrix gives 1+6+1=8.
					out[0].setComplex(0, ii, 
						new Complex(((NonzeroElement)indices.
							elementAt(ii)).row+
						((NonzeroElement)indices.
							elementAt(ii)).column*
							A.rows+1));
				}
				break;
			}
		}
		return out;
	}
}
