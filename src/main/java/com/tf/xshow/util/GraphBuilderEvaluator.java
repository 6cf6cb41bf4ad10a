package com.tf.xshow.util;

import com.tf.common.manager.ClassManager;

/**
 * This evaluates an expression with the optional GraphBuilder library. The library is reached by
 * reflection only, so the build needs no such jar; call this only when the library is present.
 * 
 */
public final class GraphBuilderEvaluator {

    private static final String PACKAGE = "com.graphbuilder.math.";

    private GraphBuilderEvaluator() {

    }

    /**
     * Evaluates the expression with the library's default functions and the constants pi and e.
     * 
     * @param expression the expression whose variables are already substituted as numbers.
     * @return the result of the evaluation.
     * @throws Exception if the library is missing or the expression cannot be parsed or evaluated.
     */
    public static Double evaluate(String expression) throws Exception {
        ClassManager classes = ClassManager.getInstance();
        Class<?> varMap = classes.loadClass(PACKAGE + "VarMap");
        Class<?> funcMap = classes.loadClass(PACKAGE + "FuncMap");
        Object tree = classes.loadClass(PACKAGE + "ExpressionTree").getMethod("parse", String.class)
                .invoke(null, expression);
        Object functions = funcMap.getConstructor().newInstance();
        funcMap.getMethod("loadDefaultFunctions").invoke(functions);
        Object constants = varMap.getConstructor().newInstance();
        for (String name : new String[] { "pi", "e" }) {
            varMap.getMethod("setValue", String.class, double.class).invoke(constants, name, FallbackValues.lookup(name));
        }
        return (Double) classes.loadClass(PACKAGE + "Expression").getMethod("eval", varMap, funcMap)
                .invoke(tree, constants, functions);
    }
}
