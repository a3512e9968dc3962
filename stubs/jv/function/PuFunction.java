// Stand-in for the JavaView library (see README): only what this project calls.
// Parsing and evaluation are handed to exp4j.
package jv.function;

import jv.object.PsObject;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/** Named expressions in the same variables. */
public class PuFunction extends PsObject {
  protected String[] m_vars;
  protected String[] m_names;
  protected String[] m_text;
  protected Expression[] m_expr;

  public PuFunction(int numVars, int numExprs) {
    m_vars = new String[numVars];
    m_names = new String[numExprs];
    m_text = new String[numExprs];
    m_expr = new Expression[numExprs];
  }

  public void setVariables(String[] vars) { m_vars = vars; }
  public void setExpressionNames(String[] names) { m_names = names; }
  public String getExpressionName(int i) { return m_names[i]; }
  public int getNumExpressions() { return m_expr.length; }
  public String getExpression(int i) { return m_text[i]; }

  public void setExpressions(String[] exprs) {
    for (int i = 0; i < exprs.length; i++)
      setExpression(i, exprs[i]);
  }

  /** @return false, keeping the old expression, when the text does not parse */
  public boolean setExpression(int i, String text) {
    try {
      Expression expr = new ExpressionBuilder(text).variables(m_vars).build();
      if (!expr.validate(false).isValid())
        return false;
      m_expr[i] = expr;
    } catch (RuntimeException e) {
      return false;
    }
    m_text[i] = text;
    return true;
  }

  public double eval(double x) { return eval(0, new double[] {x}); }
  public double eval(int i, double x) { return eval(i, new double[] {x}); }
  /** @return the value of expression i at the variables x; NaN where it is undefined */
  public double eval(int i, double[] x) {
    for (int k = 0; k < m_vars.length; k++)
      m_expr[i].setVariable(m_vars[k], x[k]);
    try {
      return m_expr[i].evaluate();
    } catch (ArithmeticException e) {
      return Double.NaN;
    }
  }
}
