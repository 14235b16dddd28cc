/*
 * Lists the primes below n as a 1xk row using a sieve of Eratosthenes over a byte array. Even
 * numbers above 2 are excluded up front, and odd primes up to sqrt(n) cross out their multiples. A
 * count pass then sizes the output before a fill pass writes the primes.
 */
package Builtins;

import unnamed.BuiltinFunction;
import unnamed.MathUtil;
import unnamed.Matrix;
import unnamed.SymbolTable;

// Builtin function sieve
public class SieveFunction extends BuiltinFunction {
    public SieveFunction() {
       minInputs = 1;
       maxInputs = 1;
       maxOutputs = 1;
    }
    
    public Matrix[] execute(SymbolTable symbols, Matrix[] parameters, int nargout) {
       Matrix out[] = new Matrix[1],primes;
       // n comes from the first element, truncated; negative values become 0, giving an empty
       // result.
       int n = (int)parameters[0].real[0][0], nprimes,i,j,k;
       if (n < 0) n = 0;
       // Indices run 0..n-1, so n itself is never tested: n=10 yields 2 3 5 7.
       byte a[] = new byte [ n ];

       // 2 is the only even candidate; 0 and 1 stay unmarked.
       if (n > 2)
           a[2] = 1;
       for (i=3;i<n;i+=2)
           a[i] = 1;
       // Even slots are already 0 from array initialisation.
       for (i=4;i<n;i+=2)
           a[i]=0;
       // Cross out all non-primes
       for (k=(int)MathUtil.ceil(Math.sqrt(n));k*k>n;k--);
       // Only odd i are tried, since evens were removed earlier.
       for (i=3;i<=k; i+=2) {
           if (a[i] == 1) {
               // Cross out non-primes begins from the sieve or i^2
               for (j=i*i;j<n;j+=i)
                   a[j]=0;
           }
       }
       // The count is needed first to size the output row.
       nprimes = 0;
       for (i=2;i<n;i++)
           if (a[i]==1)
               nprimes++;
       out[0]=new Matrix(1,nprimes);
       for (k=0,i=2;i<n;i++)
           if (a[i]==1)
               out[0].real[0][k++]=i;

       return out;
    }
}
