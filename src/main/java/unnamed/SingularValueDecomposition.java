/*
 * Computes the singular value decomposition A = U*S*V' of a real matrix, entirely in the
 * constructor and on a copy of the input. Householder reflections, applied alternately to columns
 * and to rows, reduce the matrix to bidiagonal form, with the diagonal held in singularValues and
 * the superdiagonal in e. U and V are then built by expanding those reflections from last to
 * first. Givens rotations drive the superdiagonal to zero and update U and V as they go. Finally
 * the values are made nonnegative and sorted in descending order. The getters only read this
 * stored state.
 */
package unnamed;

public class SingularValueDecomposition {
    /** Internal storage of U. */
    private double[][] leftVectors;
    /** Internal storage of V. */
	private double[][] rightVectors;
	/** Internal storage of singular values. */
	private double[] singularValues;
	/** Row dimensions. */
	private int rowCount;
	/** Column dimensions. */
	private int colCount;

	/** Construct the singular value decomposition
	 *  
     * @param matrix The DoubleMatrix object to decompose.
     */
	public SingularValueDecomposition(DoubleMatrix matrix) {
	    // Initialize.
	    double[][] mat = matrix.getArrayCopy();

	    rowCount = matrix.getRowDimension();
	    colCount = matrix.getColumnDimension();
	    
	    int minDim = Math.min(rowCount, colCount);

	    // One spare slot is kept for wide input: a 2x3 matrix gets length 3, and the slot beyond
	    // the rows is set to 0 when the bidiagonal is set up.
	    singularValues = new double[Math.min(rowCount + 1, colCount)];

	    // U keeps only min(rowCount, colCount) columns, while V is a full colCount x colCount
	    // square.
	    leftVectors = new double[rowCount][minDim];
	    rightVectors = new double[colCount][colCount];

	    // Reduce Matrix to bidiagonal form, storing the diagonal elements
	    // in singularValues and the super-diagonal elements in e.

	    int nct = Math.min(rowCount - 1, colCount);
	    // nct counts the column reflections and nrt counts the row reflections. A 3x2 input gives
	    // nct = 2 and nrt = 0, and a 2x3 input gives nct = 1 and nrt = 1.
	    int nrt = Math.max(0, Math.min(colCount - 2, rowCount));

	    // Both flags are fixed to true, so U and V are always produced.
	    boolean wantU = true;
	    boolean wantV = true;

		// e holds the superdiagonal. work is scratch space for applying a row reflection to the
		// rows below k.
		double[] e = new double[colCount];
	    double[] work = new double[rowCount];
	    for (int k = 0; k < Math.max(nct, nrt); k++) {
			/////////////////////////////////////////////////////
			///////////////// For the LEFT multiply /////////////
			////////////////////////////////////////////////////

			if (k < nct) {
				// Compute the transformation for the k-th column and
	            // place the k-th diagonal in singularValues[k].
	            // Compute 2-norm of k-th column without under/overflow.
	            singularValues[k] = 0;
	            // Accumulating with hypot gives the 2-norm of column k from row k down; a column
	            // of 3 and 4 yields 5.
	            for (int i = k; i < rowCount; i++) {
	                singularValues[k] = MathUtil.hypot(singularValues[k], mat[i][k]);
	            }
	            if (singularValues[k] != 0.0) {
	                // The norm takes the sign of the diagonal entry, so the 1.0 added below never
	                // cancels. Continuing the example, the column becomes 0.6, 0.8, then 1.6, 0.8,
	                // and -5 is stored as the diagonal.
	                if (mat[k][k] < 0.0) {
	                    singularValues[k] = -singularValues[k];
	                }
	                for (int i = k; i < rowCount; i++) {
	                    mat[i][k] /= singularValues[k];
	                }
	                mat[k][k] += 1.0;
	            }
	            // Negated after the normalizing, this is the entry that the reflection leaves on
	            // the diagonal. A zero column skips the reflection and stays 0.
	            singularValues[k] = -singularValues[k];
	        }

			for (int j = k + 1; j < colCount; j++) {
				if ((k < nct) & (singularValues[k] != 0.0)) {
					// Apply the transformation.
					double dot = 0.0;
					for (int i = k; i < rowCount; i++) {
						dot += mat[i][k] * mat[i][j];
					}
					// With v the normalized column, this applies I - v*v'/v[k] to column j. For
					// this construction v[k] equals v'v/2.
					double t = -dot / mat[k][k];
					for (int i = k; i < rowCount; i++) {
						mat[i][j] += t * mat[i][k];
					}
				}
	            // This is copied after the left reflection, so e carries row k of the updated
	            // matrix to the right of the diagonal, which is the input to the row reflection.
	            e[j] = mat[k][j];  // Place the k-th row of A into e.
			}

			if (wantU & (k < nct)) {
				// Place the transformation in U for subsequent back multiplication.
	            for (int i = k; i < rowCount; i++) {
	                // Column k of mat now holds reflection vector k. It is stored in U here and
	                // expanded into real columns later.
	                this.leftVectors[i][k] = mat[i][k];
	            }
	        }

			/////////////////////////////////////////////////////////
			//////////////// For the RIGHT multiply //////////////
			/////////////////////////////////////////////////////////

			if (k < nrt) {
				// Compute the transformation for the k-th row and
	            // place the k-th super-diagonal in e[k].
	            // Compute 2-norm without under/overflow.
	            e[k] = 0;
	            // The same norm-and-sign scheme as the column step is applied to entries k+1
	            // onward of e, and e[k] ends as the superdiagonal entry.
	            for (int j = k + 1; j < colCount; j++) {
	                e[k] = MathUtil.hypot(e[k], e[j]);
	            }
	            if (e[k] != 0.0) {
	                if (e[k + 1] < 0.0) {
	                    e[k] = -e[k];
	                }
	                for (int j = k + 1; j < colCount; j++) {
	                    e[j] /= e[k];
	                }
	                e[k + 1] += 1.0;
	            }
	            e[k] = -e[k];
	            // The row reflection is applied to the rows below k in two passes. First work[i]
	            // collects the dot product of row i with the vector. Then each column j adds work
	            // scaled by -e[j]/e[k+1].
	            if ((k + 1 < rowCount) & (e[k] != 0.0)) {
	                // Apply the transformation.
	                for (int i = k + 1; i < rowCount; i++) {
	                    work[i] = 0.0;
	                }
	                for (int j = k + 1; j < colCount; j++) {
	                    for (int i = k + 1; i < rowCount; i++) {
	                        work[i] += e[j] * mat[i][j];
                        }
                    }
                    for (int j = k + 1; j < colCount; j++) {
                        double t = -e[j] / e[k + 1];
                        for (int i = k + 1; i < rowCount; i++) {
                            mat[i][j] += t * work[i];
                        }
                    }
                }

				if (wantV) {
					// Place the transformation in V for subsequent back multiplication.
	                for (int j = k + 1; j < colCount; j++) {
	                    this.rightVectors[j][k] = e[j];
					}
				}
			}
		}

		// Set up the final bidiagonal matrix of order p.

	    int p = Math.min(colCount, rowCount + 1);
	    // p is the order of the bidiagonal. The diagonal entry past the last column reflection and
	    // the superdiagonal entry past the last row reflection are read straight from mat, and
	    // e[p-1] is set to 0 to close the band.
	    if (nct < colCount) {
	        singularValues[nct] = mat[nct][nct];
	    }
	    if (rowCount < p) {
	        singularValues[p - 1] = 0.0;
	    }
		if (nrt + 1 < p) {
	        e[nrt] = mat[nrt][p - 1];
	    }
	    e[p - 1] = 0.0;

	    // If required, generate U.
	    if (wantU) {
	        // Columns nct up to minDim had no reflection, so they start as identity columns.
	        for (int k = nct; k < minDim; k++) {
	            for (int i = 0; i < rowCount; i++) {
	                this.leftVectors[i][k] = 0.0;
	            }
                this.leftVectors[k][k] = 1.0;
	        }
	        // Reflections are expanded from last to first: reflection k is applied to the columns
	        // already built to its right, and then column k is formed.
	        for (int k = nct - 1; k >= 0; k--) {
	            if (singularValues[k] != 0.0) {
	                for (int j = k + 1; j < minDim; j++) {
	                    double dot = 0.0;
	                    for (int i = k; i < rowCount; i++) {
	                        dot += this.leftVectors[i][k] * this.leftVectors[i][j];
	                    }
	                    double t = -dot / this.leftVectors[k][k];
	                    for (int i = k; i < rowCount; i++) {
	                        this.leftVectors[i][j] += t * this.leftVectors[i][k];
	                    }
	                }
	                // Column k becomes e_k minus the reflection vector, which is column k of the
	                // reflection itself. The entries above are zeroed.
	                for (int i = k; i < rowCount; i++) {
	                    this.leftVectors[i][k] = -this.leftVectors[i][k];
	                }
	                this.leftVectors[k][k] = 1.0 + this.leftVectors[k][k];
	                for (int i = 0; i < k - 1; i++) {
	                    this.leftVectors[i][k] = 0.0;
                    }
                }
	            else {
	                // A zero diagonal means step k made no reflection, so column k is simply the
	                // identity column.
	                for (int i = 0; i < rowCount; i++) {
	                    this.leftVectors[i][k] = 0.0;
                    }
                    this.leftVectors[k][k] = 1.0;
                }
            }
        }
        
	    // If required, generate V.
	    if (wantV) {
	        // V is built the same way from the row reflections. Reflection k acts only on entries
	        // k+1 onward, so once it has been applied to the later columns, column k itself is
	        // reset to the identity column.
	        for (int k = colCount - 1; k >= 0; k--) {
	            if ((k < nrt) & (e[k] != 0.0)) {
	                for (int j = k + 1; j < colCount; j++) {
	                    double dot = 0.0;
	                    for (int i = k + 1; i < colCount; i++) {
	                        dot += this.rightVectors[i][k] * this.rightVectors[i][j];
	                    }
	                    double t = -dot / this.rightVectors[k + 1][k];
	                    for (int i = k + 1; i < colCount; i++) {
	                        this.rightVectors[i][j] += t * this.rightVectors[i][k];
	                    }
	                }
	            }
	            for (int i = 0; i < colCount; i++) {
	                this.rightVectors[i][k] = 0.0;
                }
                this.rightVectors[k][k] = 1.0;
            }
        }

	    // Main iteration loop for the singular values.
	    int pp = p - 1;
	    int iter = 0;
	    // eps is the spacing of doubles near 1 and serves as the relative tolerance. tiny is an
	    // absolute floor added to each negligibility test.
	    double eps = MathUtil.pow(2.0, -52.0);
	    double tiny = MathUtil.pow(2.0, -966.0);
	    // Each pass works on the leading p x p block. p shrinks by one whenever case 4 settles the
	    // trailing value, and the loop ends at 0.
	    while (p > 0) {
	        int k, kase;

	        // Inspect the singularValues and e arrays for negligible elements
	        // and choose the action: 1 deflates a negligible s(p), 2 splits at a
	        // negligible s(k), 3 performs a QR step, 4 handles convergence.
	        for (k = p - 2; k >= -1; k--) {
	            // k = -1 means no superdiagonal entry in the block was negligible. Otherwise e[k]
	            // was small against its two diagonal neighbours and has been set to exactly 0.
	            if (k == -1) {
	                break;
	            } else if (Math.abs(e[k]) <= tiny + eps * (Math.abs(singularValues[k]) + Math.abs(singularValues[k + 1]))) {
	                e[k] = 0.0;
	                break;
	            }
	        }
	        // A negligible e[p-2] means the last value is already split off and has converged.
	        if (k == p - 2) {
	            kase = 4;
	        } else {
	            int ks;

	            // Within the unreduced block k+1 to p-1, the search goes up from the bottom for a
	            // negligible diagonal value, judged against its neighbouring superdiagonal
	            // entries.
	            for (ks = p - 1; ks >= k; ks--) {
	                if (ks == k) {
	                    break;
	                }
	                double t = (ks != p ? Math.abs(e[ks]) : 0.0) + (ks != k + 1 ? Math.abs(e[ks - 1]) : 0.0);
	                if (Math.abs(singularValues[ks]) <= tiny + eps * t) {
	                    singularValues[ks] = 0.0;
	                    break;
	                }
	            }
	            // ks == k means there is no zero diagonal, so a QR step follows. ks == p-1 means
	            // the last value is zero. Otherwise the block is split at ks.
	            if (ks == k) {
	                kase = 3;
	            } else if (ks == p - 1) {
	                kase = 1;
	            } else {
	                kase = 2;
	                k = ks;
	            }
	        }

	        // k now marks the first row of the block that case 1, 2 or 3 works on. After a split,
	        // singularValues[k-1] is the zeroed value.
	        k = k + 1;

	        // Perform the task indicated by kase.
	        switch (kase) {
				// Deflate negligible s(p).
				case 1: {
					// Rotations of column j against column p-1, from j = p-2 up to k, push the
					// unpaired e[p-2] upward and out of the block, and V is rotated to match.
					double f = e[p - 2];
					e[p - 2] = 0.0;
					for (int j = p - 2; j >= k; j--) {
						double r = MathUtil.hypot(singularValues[j], f);
						double c = singularValues[j] / r;
						double sn = f / r;
						singularValues[j] = r;
	                    if (j != k) {
	                        f = -sn * e[j - 1];
	                        e[j - 1] = c * e[j - 1];
	                    }
						if (wantV) {
							for (int i = 0; i < colCount; i++) {
								double t = c * this.rightVectors[i][j] + sn * this.rightVectors[i][p - 1];
								this.rightVectors[i][p - 1] = -sn * this.rightVectors[i][j] + c * this.rightVectors[i][p - 1];
								this.rightVectors[i][j] = t;
							}
						}
					}
				}
				break;

				// Split at negligible s(k).
				case 2: {
					// The zero diagonal at k-1 leaves e[k-1] unpaired. Rotations of column j
					// against column k-1 carry it down the block and out, and U is rotated to
					// match.
					double f = e[k - 1];
					e[k - 1] = 0.0;
					for (int j = k; j < p; j++) {
						double r = MathUtil.hypot(singularValues[j], f);
						double c = singularValues[j] / r;
						double sn = f / r;
						singularValues[j] = r;
						f = -sn * e[j];
						e[j] = c * e[j];
						if (wantU) {
							for (int i = 0; i < rowCount; i++) {
								double t = c * this.leftVectors[i][j] + sn * this.leftVectors[i][k - 1];
								this.leftVectors[i][k - 1] = -sn * this.leftVectors[i][j] + c * this.leftVectors[i][k - 1];
								this.leftVectors[i][j] = t;
							}
						}
					}
				}
				break;

				// Perform one qr step.
				case 3: {
					// Calculate the shift.
					double scale = Math.max(
							Math.max(Math.max(Math.max(Math.abs(singularValues[p - 1]), Math.abs(singularValues[p - 2])), Math
									.abs(e[p - 2])), Math.abs(singularValues[k])), Math.abs(e[k]));
					// Dividing by the largest magnitude involved keeps the squares below from
					// overflowing or underflowing.
					double sp1 = singularValues[p - 1] / scale;
					double sp2 = singularValues[p - 2] / scale;
					double ep2 = e[p - 2] / scale;
					double sk = singularValues[k] / scale;
					double ek = e[k] / scale;
					// b and c, taken from the trailing entries of the block, give the shift. When
					// both are 0 the shift stays 0.
					double b = ((sp2 + sp1) * (sp2 - sp1) + ep2 * ep2) / 2.0;
					double c = sp1 * ep2 * (sp1 * ep2);
					double shift = 0.0;
	                if ((b != 0.0) | (c != 0.0)) {
	                    shift = Math.sqrt(b * b + c);
	                    if (b < 0.0) {
	                        shift = -shift;
	                    }
	                    shift = c / (b + shift);
	                }
	                // f and g seed the first rotation at the top of the block, and each later
	                // rotation removes the bulge g left by the one before it.
	                double f = (sk + sp1) * (sk - sp1) + shift;
	                double g = sk * ek;

					// Chase zeros.
					for (int j = k; j < p - 1; j++) {
						// A right rotation on columns j and j+1, mirrored in V, is followed by a
						// left rotation on rows j and j+1, mirrored in U. Together they move the
						// bulge one step down until it leaves the block.
						double t = MathUtil.hypot(f, g);
						double cs = f / t;
						double sn = g / t;
	                    if (j != k) {
	                        e[j - 1] = t;
	                    }
	                    f = cs * singularValues[j] + sn * e[j];
						e[j] = cs * e[j] - sn * singularValues[j];
						g = sn * singularValues[j + 1];
						singularValues[j + 1] = cs * singularValues[j + 1];
	                    if (wantV) {
	                        for (int i = 0; i < colCount; i++) {
	                            double w = cs * this.rightVectors[i][j] + sn * this.rightVectors[i][j + 1];
	                            this.rightVectors[i][j + 1] = -sn * this.rightVectors[i][j] + cs * this.rightVectors[i][j + 1];
	                            this.rightVectors[i][j] = w;
	                        }
	                    }
	                    t = MathUtil.hypot(f, g);
	                    cs = f / t;
	                    sn = g / t;
	                    singularValues[j] = t;
	                    f = cs * e[j] + sn * singularValues[j + 1];
	                    singularValues[j + 1] = -sn * e[j] + cs * singularValues[j + 1];
	                    g = sn * e[j + 1];
	                    e[j + 1] = cs * e[j + 1];
	                    if (wantU && (j < rowCount - 1)) {
	                        for (int i = 0; i < rowCount; i++) {
	                            double w = cs * this.leftVectors[i][j] + sn * this.leftVectors[i][j + 1];
	                            this.leftVectors[i][j + 1] = -sn * this.leftVectors[i][j] + cs * this.leftVectors[i][j + 1];
	                            this.leftVectors[i][j] = w;
	                        }
	                    }
	                }
	                // The final f becomes the new last superdiagonal entry of the block.
	                e[p - 2] = f;
	                iter = iter + 1;
	            }
	            break;

	            // Convergence.
	            case 4: {
	                // Make the singular values positive.
	                if (singularValues[k] <= 0.0) {
	                    // A negative value is made positive and the matching column of V is
	                    // flipped, so U*S*V' is unchanged.
	                    singularValues[k] = (singularValues[k] < 0.0 ? -singularValues[k] : 0.0);
	                    if (wantV) {
	                        for (int i = 0; i < colCount; i++) {
	                            this.rightVectors[i][k] = -this.rightVectors[i][k];
	                        }
	                    }
	                }
	                // Order the singular values.
	                while ((k < pp) && !(singularValues[k] >= singularValues[k + 1])) {
	                    // The new value is moved down past smaller ones, with the matching columns
	                    // of U and V swapped each time, so the values end in descending order up
	                    // to index pp.
	                    double tmp = singularValues[k];
	                    singularValues[k] = singularValues[k + 1];
	                    singularValues[k + 1] = tmp;
	                    if (wantV && (k < colCount - 1)) {
	                        for (int i = 0; i < colCount; i++) {
	                            double tmp2 = this.rightVectors[i][k + 1];
	                            this.rightVectors[i][k + 1] = this.rightVectors[i][k];
	                            this.rightVectors[i][k] = tmp2;
	                        }
	                    }
	                    if (wantU && (k < rowCount - 1)) {
	                        for (int i = 0; i < rowCount; i++) {
	                            double tmp2 = this.leftVectors[i][k + 1];
	                            this.leftVectors[i][k + 1] = this.leftVectors[i][k];
	                            this.leftVectors[i][k] = tmp2;
	                        }
	                    }
	                    k++;
	                }
	                iter = 0;
	                // The trailing value is final, so the working block shrinks by one.
	                p--;
	            }
	            break;
	        }
	    }
	}

	/**
	 * Return the left singular vectors.
	 * 
	 * @return U
	 */
	public DoubleMatrix getU() {
	    // The shape follows the input, so a 4x2 input yields a 4x2 U, while getV gives a 2x2 V.
	    return new DoubleMatrix(this.leftVectors, this.rowCount, Math.min(this.rowCount, this.colCount));
	}

	/**
	 * Return the right singular vectors.
	 * 
	 * @return V
	 */
	public DoubleMatrix getV() {
	    return new DoubleMatrix(this.rightVectors, this.colCount, this.colCount);
	}

	/**
	 * Return the one-dimensional array of singular values.
	 * 
	 * @return diagonal of S.
	 */
	public double[] getSingularValues() {
	    // A wide input's extra bidiagonal slot, always 0, is left out; the copy is the caller's.
	    double[] s = new double[Math.min(this.rowCount, this.colCount)];
	    System.arraycopy(this.singularValues, 0, s, 0, s.length);
	    return s;
	}

	/**
     * Return the diagonal Matrix of singular values.
     * 
     * @return S
     */
	public DoubleMatrix getS() {
	    // S is min(rowCount, colCount) x colCount with the singular values on the diagonal, so
	    // that U*S*V' gives the input back.
	    DoubleMatrix x = new DoubleMatrix(Math.min(this.rowCount, this.colCount), this.colCount);
	    double[][] s = x.getArray();
	    for (int i = 0; i < x.getRowDimension(); i++) {
	        for (int j = 0; j < this.colCount; j++) {
	            s[i][j] = 0.0;
	        }
	        s[i][i] = this.singularValues[i];
	    }
	    return x;
	}
}
