package Builtins;

import garrania.FnattLab;

import java.io.ByteArrayInputStream;

import unnamed.SymbolTable;
import unnamed.Matrix;
import unnamed.BuiltinFunction;
import unnamed.StructValue;
import unnamed.Statement;
import unnamed.UnivariateFunction;
import unnamed.BrentSolver;
import unnamed.Parser;

/** 
* Builtin function fzero that searches for a zero of an expression in x.
* <pre>
* The call is 
* x = fzero(fun, x0);
* x = fzero(fun, [a b]);
* where fun is an expression in x given as a string. An optional third
* argument may be a struct with field TolX.
* </pre>
*/
public class FzeroFunction extends BuiltinFunction
		implements UnivariateFunction{
	/**
	 * These fields carry state from execute into value, so an instance serves one search at a
	 * time.
	 */
	public Statement expression = null;
	public SymbolTable context = null;
	/** Control parameters for Brent solver. */
	public double[] lowerBounds, upperBounds; 
	public double guess, tolerance, tolX; 
	public int[] exitFlags; 
	public double step;
	
	public FzeroFunction(){
		minInputs = 2;
		maxOutputs = 1;
		lowerBounds  = new double[2];
		upperBounds  = new double[2];
		exitFlags    = new int[2];
	}
	/**
	 * Binds global x to val and returns the real (0,0) element of the result. A failure, or an
	 * empty result, is thrown on, so execute reports it.
	 */
	public double value(double val){
		try {
			if (context == null ||expression == null){
				return 0.0;
			} 
			context.addGlobal("x", Matrix.fromReal(val));
			return FnattLab.execute(expression, context).real[0][0];
		} catch (Exception e){
			throw new RuntimeException(e.toString());
		}
	}
	public Matrix[] execute(SymbolTable env, Matrix[] input, int outputs)
			throws Exception{
		try {
			/** Parse expression. */
			ByteArrayInputStream inp = new ByteArrayInputStream(
				(input[0].toString()+
					"\n\r").getBytes());
			expression = new Parser(inp).parseItem();
			context = env;
			/** Initial guess. */
			Matrix m = input[1];
			guess = m.real[0][0];
			// Fixed relative tolerance; without a TolX field, the absolute tolerance is derived
			// from it.
			tolerance = 1e-8;
			boolean tolXSet = false;
			if (input.length>2 && input[2] instanceof StructValue){
				try {
					tolX = ((StructValue)input[2]).getField("TolX")
						.real[0][0];
					tolXSet = true;
				} catch (Exception ee){

				}
			}
			// For a scalar start, the bracket centred on guess doubles in width from 0.2 for up to
			// 20 tries, reaching about 104858.
			if (m.cols==1){
				/** Estimate zero in neighbourhood of guess value. */
				int steps = 0, maxSteps = 20; step = 0.1;
				exitFlags[1] = 5;
				do {
					steps++; step *= 2;
					lowerBounds[1] = guess-step/2;
					upperBounds[1] = guess+step/2;
					if (!tolXSet){
						// Scales with the bracket width, so a width of 0.4 gives 4e-9.
						tolX = step*tolerance;
					}
					BrentSolver.solve(this, lowerBounds, upperBounds, 
						guess, tolerance, tolX, this.exitFlags);
				} while (exitFlags[1]>2 &&
					steps < maxSteps);
			} else {
				/** Direct zero solver. */
				lowerBounds[1] = m.real[0][0];
				upperBounds[1] = m.real[0][1];
				step = upperBounds[1]-lowerBounds[1];
				tolX = step*tolerance;
				BrentSolver.solve(this, lowerBounds, upperBounds, 
					guess, tolerance, tolX, this.exitFlags);
			}
			/** Exit flags 1 and 2 mean a zero was found. */
			if (exitFlags[1] == 1 ||
				exitFlags[1] == 2){
				// The zero is read from lowerBounds[1] after the solver returns.
				return new Matrix[]{Matrix.fromReal(lowerBounds[1])};
			} else {
				throw new Exception("Could not find zero; error code "+
					exitFlags[1]);
			}
		} catch (Exception e){
			// Every failure, including "Could not find zero", is rethrown with this prefix.
			throw new Exception("Error while searching for zeros:"+e);
		}
	}

}
