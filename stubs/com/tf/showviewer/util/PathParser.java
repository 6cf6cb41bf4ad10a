// Plain stand-in for the presentation host's motion path parser (M, L, C, Z, E; lower case relative).
package com.tf.showviewer.util;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.StringTokenizer;

/**
 * "M 0 0 L 0.25 0 C ... Z E" into a path in the path's own units (fractions of the slide).
 */
public final class PathParser {

    private PathParser() {
    }

    /**
     * @throws IllegalArgumentException for an unknown command or a missing number
     */
    public static GeneralPath parse(String path) {
        GeneralPath result = new GeneralPath();
        StringTokenizer st = new StringTokenizer(path, " ,\t\r\n", false);
        char cmd = 0;
        double x = 0, y = 0;
        boolean started = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            char c = token.charAt(0);
            if (Character.isLetter(c) && c != 'e' && c != 'E' || token.length() == 1 && (c == 'e' || c == 'E')) {
                cmd = c;
                token = token.substring(1);
                if (cmd == 'Z' || cmd == 'z') {
                    result.closePath();
                    continue;
                }
                if (cmd == 'E' || cmd == 'e') {
                    break;
                }
                if (token.length() == 0) {
                    continue;
                }
            }
            boolean rel = Character.isLowerCase(cmd);
            double[] p = new double[(Character.toUpperCase(cmd) == 'C') ? 6 : 2];
            p[0] = Double.parseDouble(token);
            for (int i = 1; i < p.length; i++) {
                if (!st.hasMoreTokens()) {
                    throw new IllegalArgumentException("Missing number in " + path);
                }
                p[i] = Double.parseDouble(st.nextToken());
            }
            if (rel) {
                for (int i = 0; i < p.length; i += 2) {
                    p[i] += x;
                    p[i + 1] += y;
                }
            }
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    result.moveTo((float) p[0], (float) p[1]);
                    break;
                case 'L':
                    if (!started) {
                        result.moveTo((float) x, (float) y);
                    }
                    result.lineTo((float) p[0], (float) p[1]);
                    break;
                case 'C':
                    if (!started) {
                        result.moveTo((float) x, (float) y);
                    }
                    result.curveTo((float) p[0], (float) p[1], (float) p[2], (float) p[3], (float) p[4], (float) p[5]);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown path command '" + cmd + "' in " + path);
            }
            started = true;
            Point2D end = result.getCurrentPoint();
            x = end.getX();
            y = end.getY();
        }
        return result;
    }
}
