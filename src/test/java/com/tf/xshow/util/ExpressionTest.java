/*
 * Evaluates formulas with Expression, feeding names through a ValueLookup over a map, and checks
 * numbers, operator precedence, functions, constants and variables. An unknown name or a malformed
 * formula gives null instead of a number.
 */
package com.tf.xshow.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ExpressionTest {

    /**
     * Builds a fresh Expression for each call; the lookup returns null for any name missing from
     * the map.
     */
    private static Double evaluate(String formula, final Map<String, Double> variables) {
        Expression expression = new Expression(formula);
        expression.setVariables(new ValueLookup() {
            public Double lookup(String name) {
                return variables.get(name);
            }
        });
        return expression.evaluate();
    }

    @ParameterizedTest
    @CsvSource({
        "1.5, 1.5", "1+2*3, 7", "(1 + 2) * 3, 9", "10/4-1, 1.5", "7 % 4, 3", "2^3^2, 512", "-2^2, -4",
        "2^-1, 0.5", "- -3 + +1, 4", "pi, 3.141592653589793", "ln(e), 1", "sin(pi/2), 1", "cos(0), 1",
        "tan(0), 0", "abs(-3), 3", "sqrt(16), 4", "'max(2, 5)', 5", "'min(2, 5) * 2', 4", "deg(pi), 180",
        "rad(180) - pi, 0", "floor(1.7) + ceil(1.2), 3", "exp(0), 1", "atan(1) * 4 - pi, 0" })
    void evaluatesNumbersOperatorsFunctionsAndConstants(String formula, double expected) {
        assertEquals(expected, evaluate(formula, new HashMap<String, Double>()), 1e-9);
    }

    @Test
    void resolvesVariablesBeforeConstants() {
        Map<String, Double> variables = new HashMap<String, Double>();
        variables.put("$", 0.5);
        variables.put("#ppt_x", 0.25);
        variables.put("ppt_w", 0.1);
        // Because variables are looked up before constants, "pi" in the map gives exactly 3.0.
        variables.put("pi", 3.0);
        // The result is 0.25 + 0.5 × 0.1 / 2 = 0.275.
        assertEquals(0.25 + 0.5 * 0.1 / 2, evaluate("#ppt_x + $*ppt_w/2", variables), 1e-12);
        assertEquals(3.0, evaluate("pi", variables), 0.0);
        // With $ set to 0.5, rand($) must fall in [0, 0.5).
        double random = evaluate("rand($)", variables);
        assertTrue(random >= 0 && random < 0.5);
        // An unknown name makes the whole result unknown.
        assertNull(evaluate("unknown + 1", variables));
    }

    @Test
    void malformedFormulaGivesNull() {
        // Covers null, empty text, a dangling operator, an unclosed parenthesis, two adjacent
        // numbers, an unknown function, max with one argument and a stray closing parenthesis.
        for (String formula : new String[] { null, "", "1 +", "(1 + 2", "1 2", "foo(1)", "max(1)", "2 * )" }) {
            assertNull(evaluate(formula, new HashMap<String, Double>()), formula);
        }
    }
}
