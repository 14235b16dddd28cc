/*
 * Holds one constant array of node labels in a fixed order; a label's position is its index, so
 * inserting or reordering entries shifts the index of every later label.
 */
package unnamed;

public interface NodeNames
{
  public final static String[] nodeNames =
  {
    "File", "Functions", "Function", "IdList", "void", 
    "Id", "Number", "Stmts", "Sep", "Assign", 
    "Break", "SwitchStmt", "CaseSelections", "CaseSelection", "OtherwiseStmts", 
    "WhileStmt", "Return", "TryStmt", "OptCatch", "MatAssign", 
    "CommandStmt", "OptExpr", "ForStmt", "IfStmt", "ElseifSelections", 
    "ElseifStmts", "ElseStmts", "Fnattlocal",
    "Logical", "Disjunction", 
    "LtExpr", "LeExpr", "EqExpr", "NeExpr", "GeExpr", "GtExpr",   
    "Vector", "AddExpr", "SubExpr", "Neg", "Not", "MulExpr",
    "DivExpr", "BdiExpr", "Power", "DotPower", "Transpose",
    "ExpNeg", "CellArray", "Variable", "ExprList", "String",
    "Colon", "End", "Matrix", "Row"
  };
}
