/*
 * Holds a list of case branches and picks one for a given value. Each case's value expression is
 * evaluated in order, and a cell-array case matches when any of its cells equals the value. The
 * first match runs its body and ends the search.
 */
package unnamed;

import java.io.PrintStream;

public class CaseSelections extends AbstractNode
{
  public CaseSelections(int nodeId) { super(nodeId); }

  public int caseCount() { return this.getChildCount(); }

  public CaseSelectionNode getCase(int n)
  { return (CaseSelectionNode)getChild(n); }

  public void dump(String indent, PrintStream out) {
    out.println(indent + "CaseSelections");
    String indent2 = indent + "  ";
    for (int i = 0; i < caseCount(); i++)
      getCase(i).dump(indent2, out);
  }

  public boolean selectCase(Matrix value, SymbolTable env) throws Exception {
    for (int i = 0; i < caseCount(); i++) {
      boolean selected = false;
      // Case values are evaluated only up to the first match, so expressions of later cases never
      // run.
      Matrix caseValue = getCase(i).getCaseValue().evaluate(env);
      if (caseValue instanceof CellArray) {
        Matrix[][] contents = ((CellArray)caseValue).cells;
        for (int r = 0; r < contents.length; r++) {
          for (int c = 0; c < contents[r].length; c++) {
            if (contents[r][c].isEqualTo(value)) {
              selected = true;
              break;
            }
          }
        }
      } else if (value.isEqualTo(caseValue)) {
        selected = true;
      }
      if (selected) {
        getCase(i).getCaseBody().evaluate(env);
        return true;
      }
    }
    // No case matched, so only the case values were evaluated and no body ran.
    return false;
  }
}
