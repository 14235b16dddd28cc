/*
 * Builds a matrix from a bracketed literal in two passes: the first evaluates every element to
 * find the total row count and the common width, the second evaluates each element again and
 * copies it into place, so every element expression runs twice. A CharMatrix element anywhere
 * makes the whole result a CharMatrix.
 */
package unnamed;

public class MatrixLiteral extends PrimaryExpr
{
  public MatrixLiteral(int theID)
  {
    super( theID );
  }
  
  public int size()
  {
    return getChildCount();
  }

  public CellRow getRow(int i)
  {
    return (CellRow)getChild(i);
  }
  
  public void dump(String indent, java.io.PrintStream out)
  {
    out.println( indent + "Matrix" );
    indent = indent + "  ";
    for( int i = 0; i < size(); i++ )
      getRow(i).dump( indent, out );
  }
  
  public Matrix evaluate(SymbolTable env) throws Exception
  {
    final int rows = size();
    // Empty brackets give a 0x0 matrix.
    if( rows == 0 )
      return new Matrix(0,0);

    CellRow row = getRow(0);
    
    int   cols = 0, totalRows = 0, width = 0;
    boolean hasImag = false;

    for( int r = 0; r < rows; r++ )
    {
      Matrix value;
      row    = getRow   (r);
      int height = 0;
      cols   = 0;
      
      int numCols = row.size();
      for( int c = 0; c < numCols; c++ )
      {
        value = row.getElement(c).evaluate(env);
        if( value instanceof CharMatrix )
          hasImag = true;
        // Row height comes from the last element while widths add up, e.g. a 2x1 beside a 2x3
        // gives height 2 and width 4.
        height = value.rows;
        cols  += value.cols;
      }

      // Rows of width zero skip the width check and leave the common width unchanged.
      if( (width != 0 && cols != 0) && cols != width )
        fail("All rows in the bracketed expression must have the same number of columns.");

      if( cols != 0 )
        width = cols;
      totalRows += height;
    }

    Matrix result;

    if( hasImag )
      result = new CharMatrix( totalRows, width );
    else
      result = new Matrix( totalRows, width );
    
    totalRows = 0;
    
    for( int r = 0; r < rows; r++ )
    {
      row     = getRow(r);
      cols    = 0;
      width   = 0;  
      
      int numCols = row.size();
      for( int c = 0; c < numCols; c++ )
      {
        Matrix value = row.getElement(c).evaluate(env);

        // Within one row every element must have as many rows as the first one.
        if( width != 0 && width != value.rows )
          fail("BAD!");
        if( width == 0 ) width = value.rows;
        for( int i = totalRows; i < totalRows + value.rows; i++ )
        {
          if( i >= result.rows ) fail("Matrix dimensions must agree.");
          for( int j = cols; j < cols + value.cols; j++ )
          {
            if( j >= result.cols ) fail("Matrix dimensions must agree.");
            // Real and imaginary parts are copied at the block's offset (totalRows, cols).
            result.setReal(i,j,value.getRealAt(i-totalRows,j-cols));
            result.setImag(i,j,value.getImagAt(i-totalRows,j-cols));
          }
        }
        cols += value.cols;
      }
      totalRows += width;
    }

    return result;
  }
}
