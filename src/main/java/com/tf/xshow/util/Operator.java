package com.tf.xshow.util;

/**
 * The operators and functions of an animation formula. A unary operator or a one-argument function
 * reads only its left operand.
 * 
 */
public enum Operator {
    ADD("+", 2), SUBTRACT("-", 2), MULTIPLY("*", 2), DIVIDE("/", 2), MODULO("%", 2), POWER("^", 2),
    NEGATE("-", 1),
    ABS("abs", 1), ACOS("acos", 1), ASIN("asin", 1), ATAN("atan", 1), CEIL("ceil", 1), COS("cos", 1),
    COSH("cosh", 1), DEG("deg", 1), EXP("exp", 1), FLOOR("floor", 1), LN("ln", 1), MAX("max", 2),
    MIN("min", 2), RAD("rad", 1), RAND("rand", 1), SIN("sin", 1), SINH("sinh", 1), SQRT("sqrt", 1),
    TAN("tan", 1), TANH("tanh", 1);

    /**
     * the symbol or the function name as written in a formula.
     */
    private final String symbol;
    private final int operandCount;

    private Operator(String symbol, int operandCount) {
        this.symbol = symbol;
        this.operandCount = operandCount;
    }

    /**
     * Returns the number of operands, 1 for a unary operator.
     * 
     * @return the number of operands.
     */
    public int operandCount() {
        return operandCount;
    }

    /**
     * Applies this operator. Angles are in radians.
     * 
     * @param left the first operand.
     * @param right the second operand, not read by a unary operator.
     * @return the result, or null if an operand it reads is null.
     */
    public Double apply(Double left, Double right) {
        if (left == null || (operandCount == 2 && right == null)) {
            return null;
        }
        double a = left.doubleValue();
        double b = operandCount == 2 ? right.doubleValue() : 0;
        switch (this) {
        case ADD: return a + b;
        case SUBTRACT: return a - b;
        case MULTIPLY: return a * b;
        case DIVIDE: return a / b;
        case MODULO: return a % b;
        case POWER: return Math.pow(a, b);
        case NEGATE: return -a;
        case ABS: return Math.abs(a);
        case ACOS: return Math.acos(a);
        case ASIN: return Math.asin(a);
        case ATAN: return Math.atan(a);
        case CEIL: return Math.ceil(a);
        case COS: return Math.cos(a);
        case COSH: return Math.cosh(a);
        case DEG: return Math.toDegrees(a);
        case EXP: return Math.exp(a);
        case FLOOR: return Math.floor(a);
        case LN: return Math.log(a);
        case MAX: return Math.max(a, b);
        case MIN: return Math.min(a, b);
        case RAD: return Math.toRadians(a);
        // A random value from 0 up to the operand.
        case RAND: return Math.random() * a;
        case SIN: return Math.sin(a);
        case SINH: return Math.sinh(a);
        case SQRT: return Math.sqrt(a);
        case TAN: return Math.tan(a);
        case TANH: return Math.tanh(a);
        }
        return null;
    }

    /**
     * Finds the operator or function written as the given symbol. "-" gives the binary SUBTRACT.
     * 
     * @param symbol the symbol or function name.
     * @return the operator, or null if none is written so.
     */
    static Operator forSymbol(String symbol) {
        for (Operator op : values()) {
            if (op.symbol.equals(symbol)) {
                return op;
            }
        }
        return null;
    }

    /**
     * Returns the symbol or function name.
     */
    @Override
    public String toString() {
        return symbol;
    }
}
