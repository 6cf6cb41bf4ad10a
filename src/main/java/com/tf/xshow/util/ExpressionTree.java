package com.tf.xshow.util;

/**
 * This is an animation formula parsed into a tree. A leaf holds the value of its operand, resolved
 * while parsing through {@link Expression}; an operator node holds its operator and operands.
 * <p>
 * The syntax: numbers, variables (for example $, #ppt_x, ppt_w), the constants of
 * {@link FallbackValues}, + - * / % ^, unary minus, parentheses and the functions of
 * {@link Operator}, such as sin(x) or max(x, y). ^ binds tighter than unary minus and groups
 * right to left, so -2^2 is -4.
 * 
 */
public class ExpressionTree {

    private Operator operator;
    private ExpressionTree left;
    private ExpressionTree right;
    private Double value;

    /**
     * the expression whose variables resolve the operands; set only while parsing.
     */
    private Expression owner;
    /**
     * the text and the read position; set only while parsing.
     */
    private String text;
    private int pos;

    /**
     * Parses the given formula.
     * 
     * @param owner the expression whose variables resolve the operands.
     * @param expression the formula.
     * @throws IllegalArgumentException if the formula is malformed.
     */
    public ExpressionTree(Expression owner, String expression) {
        this.owner = owner;
        this.text = expression;
        ExpressionTree root = parseSum();
        skipSpaces();
        if (pos < text.length()) {
            throw syntaxError();
        }
        this.operator = root.operator;
        this.left = root.left;
        this.right = root.right;
        this.value = root.value;
        this.owner = null;
        this.text = null;
    }

    private ExpressionTree(Operator operator, ExpressionTree left, ExpressionTree right, Double value) {
        this.operator = operator;
        this.left = left;
        this.right = right;
        this.value = value;
    }

    public boolean isOperator() {
        return operator != null;
    }

    public boolean hasOperands() {
        return left != null;
    }

    public Operator getOperator() {
        return operator;
    }

    public ExpressionTree getLeft() {
        return left;
    }

    public ExpressionTree getRight() {
        return right;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    // sum := product (('+' | '-') product)*
    private ExpressionTree parseSum() {
        ExpressionTree tree = parseProduct();
        for (Operator op = nextOperator("+-"); op != null; op = nextOperator("+-")) {
            tree = new ExpressionTree(op, tree, parseProduct(), null);
        }
        return tree;
    }

    // product := unary (('*' | '/' | '%') unary)*
    private ExpressionTree parseProduct() {
        ExpressionTree tree = parseUnary();
        for (Operator op = nextOperator("*/%"); op != null; op = nextOperator("*/%")) {
            tree = new ExpressionTree(op, tree, parseUnary(), null);
        }
        return tree;
    }

    // unary := '-' unary | '+' unary | primary ('^' unary)?
    private ExpressionTree parseUnary() {
        if (accept('-')) {
            return new ExpressionTree(Operator.NEGATE, parseUnary(), null, null);
        }
        if (accept('+')) {
            return parseUnary();
        }
        ExpressionTree base = parsePrimary();
        if (accept('^')) {
            return new ExpressionTree(Operator.POWER, base, parseUnary(), null);
        }
        return base;
    }

    // primary := '(' sum ')' | function '(' sum (',' sum)? ')' | operand
    private ExpressionTree parsePrimary() {
        if (accept('(')) {
            ExpressionTree tree = parseSum();
            expect(')');
            return tree;
        }
        int start = pos;
        while (pos < text.length() && isOperandPart(text.charAt(pos))) {
            pos++;
        }
        if (start == pos) {
            throw syntaxError();
        }
        String operand = text.substring(start, pos);
        if (!accept('(')) {
            return new ExpressionTree(null, null, null, Expression.parseOperand(owner, operand));
        }
        Operator function = Operator.forSymbol(operand);
        if (function == null) {
            throw new IllegalArgumentException("Unknown function '" + operand + "' in: " + text);
        }
        ExpressionTree first = parseSum();
        ExpressionTree second = null;
        if (function.operandCount() == 2) {
            expect(',');
            second = parseSum();
        }
        expect(')');
        return new ExpressionTree(function, first, second, null);
    }

    private static boolean isOperandPart(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '.' || ch == '_' || ch == '#' || ch == '$';
    }

    private Operator nextOperator(String symbols) {
        skipSpaces();
        if (pos < text.length() && symbols.indexOf(text.charAt(pos)) >= 0) {
            return Operator.forSymbol(String.valueOf(text.charAt(pos++)));
        }
        return null;
    }

    private boolean accept(char ch) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == ch) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char ch) {
        if (!accept(ch)) {
            throw syntaxError();
        }
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException syntaxError() {
        return new IllegalArgumentException("Syntax error at " + pos + " in: " + text);
    }

    /**
     * Returns the tree in infix form, for example "(2.0 + sin(1.0))".
     */
    @Override
    public String toString() {
        if (operator == null) {
            return String.valueOf(value);
        }
        if (operator.operandCount() == 1 || Character.isLetter(operator.toString().charAt(0))) {
            return operator + "(" + left + (right == null ? "" : ", " + right) + ")";
        }
        return "(" + left + " " + operator + " " + right + ")";
    }
}
