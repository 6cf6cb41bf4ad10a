package com.tf.xshow.time.anim.value.eval;

import com.tf.common.manager.ClassManager;
import com.tf.xshow.Log;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.util.Expression;
import com.tf.xshow.util.GraphBuilderEvaluator;
import com.tf.xshow.util.NumberParser;
import com.tf.xshow.util.ValueLookup;

/**
 * This implementation evaluate an expression string. A variable and/or a function can be used in the given expression.
 * 
 */
public class ExpressionEvaluator implements Evaluator {

    /**
     * the instance(singleton).
     */
    private static final ExpressionEvaluator INSTANCE = new ExpressionEvaluator();

    /**
     * An instance of {@link ValueLookup} for looking up a value by the given variable name.
     */
    private ValueLookup variables;

    /**
     * Private constructor of the singleton.
     */
    private ExpressionEvaluator() {
    }

    /**
     * Evaluates an expression, and returns a {@link Double} object of the evaluated value.
     */
    public Object evaluate(String value, SlideShape showSpace) {
        // A lookup set through withVariables wins. Otherwise the shared VariableResolver is
        // pointed at showSpace, which also changes it for every other caller of that singleton.
        final ValueLookup vars = (variables == null) ? VariableResolver.forSpace(showSpace) : variables;
        Double result = null;
        try {
            // The engine is picked on each call: GraphBuilder first, then JEP, then the built-in
            // Expression. Only the first two get variables substituted into the text; Expression
            // resolves names through its own lookup.
            if (isGraphBuilderAvailable()) {
                result = GraphBuilderEvaluator.evaluate(substituteVariables(value, vars));
            } else if (isJepAvailable()) {
                result = NumberParser.parseNumber(substituteVariables(value, vars));
            } else {
                final Expression expression = new Expression(value);
                expression.setVariables(vars);
                result = expression.evaluate();                
            }
        } catch (Exception e) {
            Log.logError(e);
        }
        return result;
    }

    /**
     * Substitutes variables in the given expression with a value which is looked up by <code>vars</code> and returns a
     * result String of substitution.
     * 
     * @param exp an expression String.
     * @param vars an instance of {@link ValueLookup} for looking up a value of the variable which is included in this expression.
     * @return a result String of substitution.
     */
    private static String substituteVariables(String exp, ValueLookup vars) {
        // Example: "width*2" with width looked up as 100.0 becomes "100.0*2". Names that look up
        // to null are kept as written. A name may start with a letter, '#' or '$', but only
        // letters, digits and '_' continue it.
        final StringBuilder newExp = new StringBuilder();
        int varBegin = -1;
        for (int i = 0; i < exp.length(); i++) {
            final char ch = exp.charAt(i); 
            if (varBegin == -1) {
                if (isIdentifierStart(ch)) {
                    varBegin = i;
                } else {
                    newExp.append(ch);
                }
            } else if (!isIdentifierPart(ch)) {
                final String name = exp.substring(varBegin, i);
                final Double value = vars.lookup(name);
                if (value != null) {
                    newExp.append(value);
                } else {
                    newExp.append(name);
                }
                varBegin = -1;
                // The character that ended the name is kept.
                newExp.append(ch);
            }
        }
        // A name that runs to the end of the string is flushed here.
        if (varBegin != -1) {
            final String name = exp.substring(varBegin);
            final Double value = vars.lookup(name);
            if (value != null) {
                newExp.append(value);
            } else {
                newExp.append(name);
            }
        }
        return newExp.toString();
    }

    /**
     * Indicates that the given character is possible for starting a variable name.
     * 
     * @param ch the character to examine.
     * @return true if the character is possible for starting a variable name, otherwise false.
     */
    private static boolean isIdentifierStart(char ch) {
        return Character.isLetter(ch) || ch == '#' || ch == '$';
    }

    /**
     * Indicates that the given character is possible for the part of a variable name.
     * 
     * @param ch the character to examine.
     * @return true if the character is possible for a part of a variable name, otherwise false.
     */
    private static boolean isIdentifierPart(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '_';
    }

    /**
     * Indicates that the GraphBuilder evaluator is available or not.
     * 
     * @return true if the GraphBuilder evaluator is available, otherwise false.
     */
    public static boolean isGraphBuilderAvailable() {
        boolean available = false;
        try {
            // Checked on every call by trying to load the class. Only ClassNotFoundException means
            // the engine is unavailable.
            ClassManager.getInstance().loadClass("com.graphbuilder.math.ExpressionTree");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        return available;
    }
    
    /**
     * Indicates that the <em>JEP</em> evaluator is available or not.
     * 
     * @return true if the <em>JEP</em> evaluator is available, otherwise false.
     */
    public static boolean isJepAvailable() {
        boolean available = false;
        try {
            // Same per-call check as isGraphBuilderAvailable.
            ClassManager.getInstance().loadClass("org.cheffo.jeplite.JEP");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        return available;
    }

    /**
     * Returns the instance of this evaluator class.
     * 
     * @return the instance of this evaluator class.
     */
    public static ExpressionEvaluator getInstance() {
        // Passing null clears any lookup set earlier, so evaluation falls back to
        // VariableResolver.
        return withVariables(null);
    }

    /**
     * Sets an instance of {@link ValueLookup} and returns the instance of this evaluator class.
     * 
     * @param resolver the instance which will be set.
     * @return the instance of this evaluator class.
     */
    public static ExpressionEvaluator withVariables(ValueLookup resolver) {
        // This mutates the shared instance. The lookup stays in force only until the next
        // getInstance or withVariables call.
        INSTANCE.variables = resolver;
        return INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    public Object evaluate(Object value, SlideShape showSpace) {
        return evaluate((String) value, showSpace);
    }
}
