/*
 * Runs a script's statement block as a function in the caller's scope and returns no results.
 */
package unnamed;

public class ScriptFunction extends FunctionNode
{
  public StatementBlock body;

  public ScriptFunction(StatementBlock body) {
    super(0);
    this.body = body;
    this.isFunction = true;
  }

  /**
   * VariableExpr.evaluate enters a block before call and exits it afterwards. Leaving that block
   * here makes the body's assignments land in the caller's scope, and re-entering it keeps the
   * later exit balanced.
   */
  public Matrix[] call(SymbolTable env, Matrix[] args, int nargout)
      throws Exception {
    // The block is left for the body and re-entered on both the normal and the exception exit.
    env.exitBlock();
    try {
      body.evaluate(env);
    } catch (TraceException ex) {
      env.enterBlock();
      System.out.println("function:"+this.functionName);
      // -2 is not -1, so addEntry records this node itself instead of searching its children.
      line = -2;
      column = -2;
      ex.addEntry(this, this.functionName);
      throw ex;
    }
    env.enterBlock();
    return null;
  }
}
