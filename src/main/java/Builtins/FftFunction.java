package Builtins;

import unnamed.SymbolTable;
import unnamed.BuiltinFunction;
import unnamed.Matrix;
import unnamed.MathUtil;

/** 
* Builtin function fft: discrete Fourier transform of a row vector.<p>
*/
public class FftFunction extends BuiltinFunction{
	/**
	 * Accepts one or two inputs; the optional second input sets the transform length n.
	 */
	public FftFunction(){
		functionName = "fft";
		minInputs  = 1; maxInputs  = 2;
		maxOutputs = 1;
	}
	public Matrix[] execute(SymbolTable e, Matrix[] input, int outputs)
			throws Exception{
		Matrix[] out = new Matrix[outputs];
		double[] real=null, imag=null;
		int n;
		/** Figure out size of transform. */
		if (input.length>1){
			// Only element (0,0) of the second input is read, and the cast truncates it, so 8.9
			// gives 8.
			n = (int)input[1].getRealAt(0, 0);
		} else {
			n = input[0].cols;
		}
		/** Get real and imaginary part of input matrices. */
		if (n == input[0].cols){
			// Only the first row is used, copied so the argument is left unchanged.
			real = new double[n]; imag = new double[n];
			System.arraycopy(input[0].real[0], 0, real, 0, n);
			System.arraycopy(input[0].imag[0], 0, imag, 0, n);
		} else {
			/** Copy values into arrays of the transform size. */
			real = new double[n]; imag = new double[n];
			// Shorter input is zero-padded to n and longer input is cut to its first n values, so
			// 3 columns with n=5 leave entries 4 and 5 at zero.
			for (int i=0; i<input[0].cols && i<n; i++){
				real[i] = input[0].real[0][i];
				imag[i] = input[0].imag[0][i];
			}
		}
		/** Check if we can do simple algorithm. */
		double p2 = MathUtil.log(n)/MathUtil.log(2);
		// The log ratio is a whole number only when n is a power of two; n=1 gives 0 and also
		// takes this path.
		if (p2==MathUtil.round(p2)){
			/** We have a power of 2, use FFT algorithm. */
			fftInPlace(real, imag, -1);
		} else {
			/** We do not have a power of 2, use naive algorithm. */
			double[] newReal = new double[n];
			double[] newImag = new double[n];
			naiveDft(real, imag, newReal, newImag);
			real = newReal; imag = newImag;
		}
		out[0] = new Matrix(1, n);
		out[0].real[0] = real;
		out[0].imag[0] = imag;
		return out;
	}
	/** Simple implementation of discrete Fourier transform. */
	public void naiveDft(double[] real, double[] imag, double[] outReal, 
			double[] outImag){
		int n = real.length;
		for (int k=0; k<n; k++){
			for (int l=0; l<n; l++){
				double expAngle = -2 * MathUtil.PI * k *l / n;
				double expReal = MathUtil.cos(expAngle); 
				double expImag = MathUtil.sin(expAngle);
				outReal[k] += real[l]*expReal - imag[l]*expImag;
				outImag[k] += real[l]*expImag + imag[l]*expReal;
			}
		}
	}
	/** Simple FFT algorithm. */
	public void fftInPlace(double[] real, double[] imag, int sign){
		int n = real.length;
		// Number of stages, rounded to the nearest whole number, so n=16 gives 4.
		int m = (int)(MathUtil.log(n)/MathUtil.log(2.0)+.5);
		/** Make bit-reversal permutation. */
		for (int i=1, j=1, k; i<n; i++){
			if (i<j){ 
				double tmp = real[i-1]; real[i-1]=real[j-1]; real[j-1]=tmp;
				tmp = imag[i-1]; imag[i-1]=imag[j-1]; imag[j-1]=tmp;
			}
			// Advances j to the next bit-reversed index by carrying from the top bit downward.
			k = n/2; while (k<j){ j=j-k; k=k/2; } j=j+k;
		}
		for (int l=1, le=1, le1, ip; l<=m; l++){
			/** Le = 2**l */ le = (int)(MathUtil.exp(l*MathUtil.log(2.0))+.5);
			le1 = le/2;
			double ur=1.0, ui=0;
			// The twiddle is stepped by angle PI/le1 per j; sign scales the sine term, and
			// execute passes -1.
			double sr=MathUtil.cos(MathUtil.PI/le1);
			double cr=sign*MathUtil.sin(MathUtil.PI/le1);
			for (int j=1, i; j<=le1; j++){
				double tr, ti;
				// Each butterfly pairs element i with i+le1, with a stride of le between groups.
				for (i=j, ip=i+le1; i<=n; i+=le, ip+=le){
					tr = real[ip-1]*ur - ui*imag[ip-1];
					ti = imag[ip-1]*ur + ui*real[ip-1];
					real[ip-1] = real[i-1] - tr;
					imag[ip-1] = imag[i-1] - ti;
					real[i-1]  = real[i-1] + tr;
					imag[i-1]  = imag[i-1] + ti;
				}
				// The old ur is kept in tr because ur is overwritten before ui uses it.
				tr=ur;
				ur = tr*sr - cr*ui;
				ui = sr*ui + cr*tr;
			}
		}
		
	}
}
