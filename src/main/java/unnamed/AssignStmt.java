/*
 * Evaluates an assignment node whose first child is the target variable, possibly with indices,
 * and whose second child is the value expression. evaluate computes the value first, then branches
 * on how many indices the target carries: none replaces the whole variable, one writes by linear
 * index into a vector or cell array, and two writes by row and column into a 2-D matrix. Each
 * branch binds the result in the symbol table and returns it. Before evaluating an index
 * expression, target.sizeHint is set to the size that index addresses.
 */
package unnamed;

public class AssignStmt extends Statement
{
  public AssignStmt(int theID)
  {
    super(theID);
    assignIndex = -1;
  }

  public VariableExpr getTarget()
  {
    return (VariableExpr)getChild(0);
  }

  public Expr getValue()
  {
    return (Expr)getChild(1);
  }

  public void dump(String indent, java.io.PrintStream out)
  {
    out.println( indent + "Assign" );
    indent = indent + "  ";
    getTarget  ().dump( indent, out );
    getValue   ().dump( indent, out );
  }

  /* Evaluate the Expr and assign the result to the variable given.
   * The assignment can be to an entire matrix, to a subvector location
   * inside a matrix, or to a submatrix location.
   * If the assignment creates a new variable it is added to the dictionary.
   */

  public Matrix evaluate(SymbolTable env) throws Exception
  {
    // The right-hand side is evaluated before the old value is looked up, so an expression that
    // reads the same variable still sees its old contents.
    Matrix valueMatrix = getValue().evaluate(env);
    VariableExpr target = getTarget();
    switch( target.getIndices().size() )
    {
      case 0 : // Assign to entire matrix
        // The evaluated matrix object itself is bound and tagged with the variable name; no copy
        // is made in this case.
        env.add(target.getVariable().getName(), valueMatrix);
        valueMatrix.variableName = target.getVariable().getName();
        return valueMatrix;
      case 1 : // Assign to a subvector location
        {
          // lookup yields null when the variable is not yet defined, which is handled just below.
          Matrix oldValue = env.lookup(target.getVariable().getName());
          Expr   colExpr  = target.getIndices().getExpr(0);
          // An undefined target becomes a 1-by-n row vector, where n is the first element of the
          // index, e.g. x(5)=7 on a new x starts from a 1x5 matrix; the index is evaluated again
          // later.
          if( oldValue == null )
            oldValue = new Matrix( 1, (int) colExpr.evaluate( env ).real[0][0] );
          oldValue.variableName = target.getVariable().getName();
          // sizeHint is the total element count here, since a single index addresses elements in
          // linear order.
          target.sizeHint = oldValue.numel();
          Matrix index;
          // A bare colon stands for every element, so a 3-element target gets the index vector [1
          // 2 3].
          if( colExpr instanceof ColonExpr )
          {
            index = new Matrix( 1, oldValue.numel() );
            for( int i = 0; i < oldValue.numel(); i++ )
              index.setComplexAt( i, new Complex( i + 1, 0 ) );
          }
          else
            index = colExpr.evaluate( env );
          // In a cell array each indexed cell receives its own copy of the value, and an index
          // past the end grows the array first.
          if( oldValue instanceof CellArray )
          {
            for( int i = 0; i < index.numel(); i++ )
            {
              // Indices are 1-based in the language; subtracting one gives the zero-based
              // position.
              int idx = (int) MathUtil.toInteger( index.getComplexAt( i ).getReal() ) - 1;
              if( idx < 0 )
                fail("???  Index into matrix is negative or zero");
              else if( idx >= oldValue.numel() )
              {
                // Growth keeps the row count (1 for an empty array) and adds columns until idx
                // fits in column-major order, e.g. 2 rows and idx 5 give 5/2+1 = 3 columns; old
                // cells are copied and new ones hold scalar zero.
                int rows1 = oldValue.rows == 0 ? 1 : oldValue.rows;
                int cols1 = idx/rows1 + 1;
                Matrix newValue = new CellArray(rows1,cols1);
                for( int x = 0; x < rows1; x++ )
                  for( int y = 0; y < cols1; y++ )
                    if( (x < oldValue.rows) && (y < oldValue.cols) )
                      ((CellArray)newValue).cells[x][y] = ((CellArray)oldValue).cells[x][y];
                    else
                      ((CellArray)newValue).cells[x][y] = Matrix.fromReal(0);
                newValue.variableName = oldValue.variableName;
                oldValue = newValue;
              }

              ((CellArray)oldValue).cells[idx % oldValue.rows][idx / oldValue.rows] = valueMatrix.copy();
            }
            env.add( target.getVariable().getName(), oldValue );
            return oldValue;
          }
          else if( valueMatrix.isScalar() && oldValue.isVector() && index.isScalar() &&
            (oldValue.numel() < (int)index.real[0][0]) )
          {
    	    // Expand the vector
            int newNum = (int)index.real[0][0];
            Matrix newValue = null;
            // The new vector keeps the old orientation: a single row stays a row, anything else
            // becomes a column.
            if ( oldValue.rows == 1 )
              newValue = new Matrix(1,newNum);
            else
              newValue = new Matrix(newNum,1);
      	    for( int i = 0; i < oldValue.numel(); i++ )
      	      newValue.setComplexAt( i, oldValue.getComplexAt(i) );
      	    // The new value goes in the last slot, newNum-1, which is the requested position.
      	    newValue.setComplexAt( newNum-1, valueMatrix.getComplexAt(0) );
            newValue.variableName = oldValue.variableName;
      	    env.add( target.getVariable().getName(), newValue );
            return newValue;
          }
          else if( index.numel() == valueMatrix.numel() )
          {
            for( int i = 0; i < index.numel(); i++ )
            {
              int idx = (int) MathUtil.toInteger( index.getComplexAt( i ).getReal() ) - 1;
              if( idx < 0 )
                fail("???  Index into matrix is negative or zero");
              oldValue.setComplexAt( idx, valueMatrix.getComplexAt( i ) );
            }
            env.add( target.getVariable().getName(), oldValue );
            return oldValue;
          }
          else if (valueMatrix.isScalar())
          {
            Complex value = valueMatrix.getComplexAt( 0 );
            for (int i = 0; i < index.numel(); i++) {
              int idx = (int) MathUtil.toInteger( index.getComplexAt( i ).getReal() ) - 1;
              if( idx < 0 )
                fail("???  Index into matrix is negative or zero");
              oldValue.setComplexAt( idx, value );
            }
            env.add( target.getVariable().getName(), oldValue );
            return oldValue;
          }
          else
          {
            // Any other combination has a count mismatch between the value and the index list.
            fail("???  In an assignment  A(I) = B, the number of elements in B and I must be the same.");
            return null;
          }
        }
      case 2 : // Assign to a submatrix location
        {
          Matrix oldValue = env.lookup(target.getVariable().getName());
          int rows, cols = 1;
          // An undefined target starts with the value's shape.
          if( oldValue == null )
          {
            oldValue = new Matrix( valueMatrix.rows, valueMatrix.cols );
          }

          int[][] index = new int[2][]; 
          // Each of the two index expressions is turned into an array of 1-based positions; a
          // colon expands to every row or every column of the old value.
          for( int i = 0; i < 2; i++ )
          {
            // "end" in the first index is the row count, in the second the column count.
            target.sizeHint = (i == 0 ? oldValue.rows : oldValue.cols);
            Expr indexExpr = target.getIndices().getExpr(i);
            if( indexExpr instanceof ColonExpr )
            {
              index[i] = new int[(i == 0 ? oldValue.rows : oldValue.cols )];
              for( int j = 0; j < index[i].length; j++ )
                index[i][j] = j + 1;
            } 
            else
            { 
              Matrix m = indexExpr.evaluate( env );
              index[i] = new int[m.numel()];
              for( int j = 0; j < m.numel(); j++ )
              {
                // Index values are converted to integers and rejected when zero or negative.
                int idx = (int)MathUtil.toInteger( m.getComplexAt( j ).getReal() );
                if( idx <= 0 )
                {
                  fail("???  Index into matrix is negative or zero");
                  return null;
                }
                index[i][j] = idx;
              }
            }
          }

          // Each dimension becomes the larger of the highest index and the current size, so
          // writing past an edge grows the matrix, e.g. a 2x2 A with A(3,1)=5 becomes 3x2.
          rows = span( maxOf(index[0]), oldValue.rows );
          cols = span( maxOf(index[1]), oldValue.cols );

          // A fresh matrix always receives the result: old contents are copied in and new
          // positions start at zero, leaving the old matrix object unchanged.
          Matrix newMatrix = new Matrix( rows, cols );
          newMatrix.variableName = target.getVariable().getName();
          for( int i = 0; i < rows; i++ )
            for( int j = 0; j < cols; j++ )
              newMatrix.setComplex( i, j, i < oldValue.rows && j < oldValue.cols ?
                                          oldValue.getComplex( i, j ) : new Complex(0,0) );

          // A scalar is written to every pair in the cross product of the row and column index
          // lists.
          if (valueMatrix.isScalar())
          {
            Complex value = valueMatrix.getComplexAt( 0 );
            for( int i = 0; i < index[0].length; i++ )
              for( int j = 0; j < index[1].length; j++ )
              {
                // Each target row and column pair is printed to System.out rather than to the
                // AppState streams.
                System.out.println( index[0][i]+" "+index[1][j] );
                newMatrix.setComplex( index[0][i] - 1,
                  index[1][j] - 1,
                  value );
              }
            env.add( target.getVariable().getName(), newMatrix );
            return newMatrix;
          }
          else
          {
            // A non-scalar value must have exactly one row per row index and one column per column
            // index; element (i,j) goes to (index[0][i], index[1][j]).
            if (index[0].length != valueMatrix.rows) {
              fail("???  In an assignment  A(matrix,matrix) = B, the number of rows in B and the number of elements in the A row index matrix must be the same.");
              return null;
            }
            if (index[1].length != valueMatrix.cols) {
              fail("???  In an assignment  A(matrix,matrix) = B, the number of columns in B and the number of elements in the A column index matrix must be the same.");
              return null;
            }
            for (int i=0; i<index[0].length; i++) {
              for (int j=0; j<index[1].length; j++) {
                newMatrix.setComplex( index[0][i] - 1, index[1][j] - 1, valueMatrix.getComplex( i, j ) );
              }
            }

            env.add( target.getVariable().getName(), newMatrix );
            return newMatrix;
          }
        }
      // Three or more indices are rejected.
      default :  // we don't assign to N-D Matrices.
        fail("???  FnattLab is limited to matrices with maximum 2 dimensions.");
        return null;
    }
  }

  /**
   * Returns the larger of the two sizes.
   */
  private int span( int a, int b )
  {
    return MathUtil.max( a, b );
  }

  /**
   * Requires a non-empty array, because n[0] is read unconditionally.
   */
  private int maxOf( int[] n)
  {
    int max = n[0];
    for( int i = 1; i < n.length; i++ )
      max = n[i] > max ? n[i] : max;
    return max;
  }


  public int assignIndex;
}
