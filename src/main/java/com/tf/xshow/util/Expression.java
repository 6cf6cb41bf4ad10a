package com.tf.xshow.util;

import com.tf.showviewer.ViewerLog;

/**
 * This provides the ability to evaluate string expressions.
 * 
 */
public class Expression {
    /**
     * the expression as a tree structure.
     */
    private ExpressionTree tree = null;
    /**
     * the string representation of the expression.
     */
    private String expression = null;
    /**
     * the {@link ValueLookup} instance which maps variable names to values.
     */
    private ValueLookup variables = null;

    /**
     * Creates an instance.
     */
    public Expression() {

    }

    /**
     * Creates an instance and sets an expression value to evaluate.
     * 
     * @param expression a string expression to evaluate.
     */
    public Expression(String expression) {
        setExpression(expression);
    }

    /**
     * Resets this Expression object so that it can be reused.
     */
    public void reset() {
        tree = null;
        expression = null;
        variables = null;
    }

    /**
     * Sets the expression to evaluate.
     * 
     * @param expression a string expression to evaluate.
     */
    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * Sets the {@link ValueLookup} instance which maps variable names to values.
     * 
     * @param resolver the variables to resolve while the evaluation of a string expression.
     */
    public void setVariables(ValueLookup resolver) {
        this.variables = resolver;
    }

    /**
     * Evaluates the string expression.
     * 
     * @return the results of the evaluation of the string expression.
     */
    public Double evaluate() {
        // A null expression yields null without parsing.
        if (expression == null) {
            return null;
        }
        try {
            // The tree is rebuilt on every call, so a new expression or lookup takes effect next
            // time. dump() shows the last tree built.
            this.tree = new ExpressionTree(this, expression);
            return evaluateTree(tree);
        } catch (Exception e) {
            // Parse and evaluation failures are logged and null is returned.
            ViewerLog.logError(e);
        }
        return null;
    }

    /**
     * Evaluates the epxression tree.
     * 
     * @param tree the expression tree to evaluate.
     * @return the results of the evaluation of the expression tree.
     */
    private static Double evaluateTree(ExpressionTree tree) {
        if (tree == null) return null;

        // Leaves, and operators without operands, return their stored value as is.
        if (tree.isOperator() && tree.hasOperands()) {
            Operator op = tree.getOperator();

            ExpressionTree leftTree = tree.getLeft();
            // A unary operator gets a null right operand.
            ExpressionTree rightTree = op.operandCount() == 1 ? null : tree.getRight();

            Double left = evaluateTree(leftTree);
            Double right = evaluateTree(rightTree);
            // The result is stored on the node so the parent reads it through getValue().
            tree.setValue(op.apply(left, right));
        }
        return tree.getValue();
    }

    /**
     * Parses the given string operand.
     * 
     * @param operand string representation of the operand to be evaluated.
     * @return the double value of the specified operand.
     */
    private Double parseValue(String operand) {
        if (operand == null) return null;
        Double value = null;

        try {
            // A numeric literal is tried first. Any parse failure, not only a number format error,
            // falls back to a variable lookup.
            value = new Double(Double.parseDouble(operand));
        } catch (Exception e) {
            value = lookupVariable(operand);
        }
        return value;
    }

    /**
     * Lookup the operand value in the given variables, falling back to {@link FallbackValues}.
     * 
     * @param operand string representation of the operand to be evaluated.
     * @return the double value of the specified operand.
     */
    private Double lookupVariable(String operand) {
        // Names are looked up in the set lookup first, then in FallbackValues. The result is null
        // if neither knows the name.
        Double value = variables == null ? null : variables.lookup(operand);
        if (value == null) {
            value = FallbackValues.lookup(operand);
        }
        return value;
    }

    /**
     * Dumps the tree.
     */
    public void dump() {
        System.out.println(tree);
    }

    /**
     * The shim for <code>private</code> <code>Expression.parseValue(String operand)</code> method.
     * 
     * @param expr the expression whose variables are used.
     * @param operand string representation of the operand.
     * @return the double value of the specified operand.
     */
    static Double parseOperand(Expression expr, String operand) {
        // Gives classes in this package access to parseValue, using this expression's variables.
        return expr.parseValue(operand);
    }
}
