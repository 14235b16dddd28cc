/*
 * Pseudo-random generator based on a 48-bit linear congruential recurrence. nextDouble joins 26
 * and 27 bits into a 53-bit fraction in [0,1). nextGaussian uses the polar method, producing two
 * normal values per accepted pair and caching the second one for the next call.
 */
package unnamed;

public class RandomGenerator
{
	private boolean haveNextNextGaussian;
	private long seed;
	private double nextNextGaussian;
	
	public RandomGenerator()
	{
		this(System.currentTimeMillis());
	}

	public RandomGenerator(long seed)
	{
		setSeed(seed);
	}

	public synchronized void setSeed(long seed)
	{
		// The seed is XORed with the multiplier and kept to 48 bits. The cached Gaussian is
		// cleared so that reseeding repeats the same sequence.
		this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
		haveNextNextGaussian = false;
	}

	public synchronized int next(int bits)
	{
		seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
		return (int) (seed >>> (48 - bits));
	}

	public double nextDouble()
	{
        return (((long) next(26) << 27) + next(27)) / (double) (1L << 53);
	}

	public synchronized double nextGaussian()
	{
		if (haveNextNextGaussian)
		{
			haveNextNextGaussian = false;
			return nextNextGaussian;
		}
		else
		{
			double v1, v2, s;
			do
			{ 
				v1 = 2 * nextDouble() - 1;   // between -1.0 and 1.0
				v2 = 2 * nextDouble() - 1;   // between -1.0 and 1.0
				s = v1 * v1 + v2 * v2;
			} while (s >= 1);
			double norm = MathUtil.sqrt(-2 * MathUtil.log(s)/s);
			nextNextGaussian = v2 * norm; 
			haveNextNextGaussian = true;
			return v1 * norm;
		}
	}
}
