/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

import java.util.Arrays;

/**
 * Point-mass model of one shot in SI units, built from an InputModel. Coordinates follow the line
 * of sight: x along it, y perpendicular to it (up), z to the side the wind blows to. Immutable.
 */
final class Solver {

    /** Thrown inside the package to end a calculation with an error code. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final ErrorCode code;

        Failure(final ErrorCode code) {
            super(code.toString(), null, false, false);
            this.code = code;
        }
    }

    static final double M_PER_YD = 0.9144;
    static final double M_PER_FT = 0.3048;
    static final double M_PER_IN = 0.0254;
    static final double KG_PER_GR = 0.00006479891;
    static final double PA_PER_INHG = 3386.389;
    static final double M_S_PER_MPH = 0.44704;
    static final double FTLBF_PER_J = 0.737562149;
    static final double MOA_PER_RAD = 10800 / Math.PI;
    private static final double G = 9.80665;
    private static final double DT = 0.0005;
    private static final double MAX_TIME = 30;

    /** Metres per distance unit (m | yd), per small length unit (cm | in), per velocity unit. */
    final double unit;
    final double smallUnit;
    final double speedUnit;
    final boolean imperial;
    final double sightHeight;
    final double mass;
    private final double[][] table;
    private final double v0;
    private final double dragFactor;
    private final double soundSpeed;
    private final double windX;
    private final double windY;
    private final double windZ;
    private final double gravityX;
    private final double gravityY;

    /**
     * @param bc    BC in lb/in², or NaN for the model's BC of the drag model
     * @param v0    muzzle velocity in the model's units, or NaN for the model's
     */
    Solver(final InputModel m, final boolean g7, final double bc, final double v0) {
        imperial = m.isImperial();
        unit = imperial ? M_PER_YD : 1;
        smallUnit = imperial ? M_PER_IN : 0.01;
        speedUnit = imperial ? M_PER_FT : 1;
        table = g7 ? DragTables.G7 : DragTables.G1;
        final double bcUsed = Double.isNaN(bc) ? (g7 ? m.getBallisticCoefficientG7() : m.getBallisticCoefficientG1()) : bc;
        this.v0 = (Double.isNaN(v0) ? m.getMuzzleVelocity() : v0) * speedUnit;
        sightHeight = Double.isNaN(m.getSightHeight()) ? 0.05 : m.getSightHeight() * smallUnit;
        final double weight = m.getBulletWeight() * (imperial ? KG_PER_GR : 0.001);
        mass = weight > 0 ? weight : Double.NaN;
        if (!(this.v0 > 0) || !(bcUsed > 0) || Double.isInfinite(this.v0) || Double.isInfinite(bcUsed)
                || !Double.isFinite(sightHeight) || !Double.isFinite(m.getTerrainAngle())
                || Math.abs(m.getTerrainAngle()) >= 90 || !Double.isFinite(m.getCrossWind())
                || !Double.isFinite(m.getAngleOfSideWind()) || !Double.isFinite(m.getSeaLevel())) {
            throw new Failure(ErrorCode.INVALID_INPUT);
        }
        // Atmosphere: standard values at the altitude where temperature or pressure are unset.
        final double altitude = m.getSeaLevel() * (imperial ? M_PER_FT : 1);
        double celsius = m.getTemperature();
        celsius = Double.isNaN(celsius) ? 15 - 0.0065 * altitude : (imperial ? (celsius - 32) * 5 / 9 : celsius);
        double pressure = m.getAirPressure() * (imperial ? PA_PER_INHG : 100);
        if (Double.isNaN(pressure) || pressure <= 0) {
            pressure = 101325 * Math.pow(1 - 2.25577e-5 * altitude, 5.25588);
        }
        final double kelvin = celsius + 273.15;
        final double humidity = Double.isNaN(m.getHumidity()) ? 0 : Math.max(0, Math.min(100, m.getHumidity()));
        // Magnus formula for the saturation pressure of water vapour.
        final double vapour = humidity / 100 * 610.78 * Math.exp(17.27 * celsius / (celsius + 237.3));
        final double density = (pressure - vapour) / (287.058 * kelvin) + vapour / (461.495 * kelvin);
        if (!(kelvin > 0) || !(density > 0) || Double.isInfinite(pressure)) {
            throw new Failure(ErrorCode.INVALID_INPUT);
        }
        soundSpeed = 331.3 * Math.sqrt(kelvin / 273.15);
        // Deceleration = dragFactor * Cd(Mach) * v^2, BC converted from lb/in² to kg/m².
        dragFactor = density * Math.PI / (8 * bcUsed * 703.0696);
        // Wind as a velocity in the horizontal plane, then turned into the line-of-sight frame.
        final double terrain = Math.toRadians(m.getTerrainAngle());
        final double wind = m.getCrossWind() * (imperial ? M_S_PER_MPH : 1);
        final double direction = Math.toRadians(m.getAngleOfSideWind());
        final double alongRange = -wind * Math.cos(direction);
        windX = alongRange * Math.cos(terrain);
        windY = -alongRange * Math.sin(terrain);
        windZ = wind * Math.sin(direction);
        gravityX = -G * Math.sin(terrain);
        gravityY = -G * Math.cos(terrain);
    }

    /** A flown trajectory: samples at each integration step, x strictly ascending. */
    static final class Trajectory {
        double[] t = new double[1024];
        double[] x = new double[1024];
        double[] y = new double[1024];
        double[] z = new double[1024];
        double[] v = new double[1024];
        int n;

        void add(final double tt, final double[] s) {
            if (n == x.length) {
                t = Arrays.copyOf(t, 2 * n);
                x = Arrays.copyOf(x, 2 * n);
                y = Arrays.copyOf(y, 2 * n);
                z = Arrays.copyOf(z, 2 * n);
                v = Arrays.copyOf(v, 2 * n);
            }
            t[n] = tt;
            x[n] = s[0];
            y[n] = s[1];
            z[n] = s[2];
            v[n] = Math.sqrt(s[3] * s[3] + s[4] * s[4] + s[5] * s[5]);
            n++;
        }

        boolean reaches(final double xq) {
            return xq >= 0 && xq <= x[n - 1];
        }

        /** Value of the sampled array at distance xq (m); the caller checks reaches(xq). */
        double at(final double[] values, final double xq) {
            int i = Arrays.binarySearch(x, 0, n, xq);
            if (i >= 0) {
                return values[i];
            }
            i = Math.min(-i - 2, n - 2);
            return values[i] + (values[i + 1] - values[i]) * (xq - x[i]) / (x[i + 1] - x[i]);
        }

        /** Index of the highest sample (largest y). */
        int apex() {
            int best = 0;
            for (int i = 1; i < n; i++) {
                if (y[i] > y[best]) {
                    best = i;
                }
            }
            return best;
        }
    }

    /**
     * Flies the bullet from the bore (sight height below the line of sight) at the given angle to
     * the line of sight until x reaches maxX, the bullet stalls, or 30 s pass.
     *
     * @param shot          true: terrain angle and wind of the model; false: level, no wind (zeroing)
     * @param stopAtDescent true: also stop once the bullet is below the line of sight and falling
     */
    Trajectory fly(final double bore, final double maxX, final boolean shot, final boolean stopAtDescent) {
        final Trajectory tr = new Trajectory();
        final double[] s = {0, -sightHeight, 0, v0 * Math.cos(bore), v0 * Math.sin(bore), 0};
        final double[] k1 = new double[6], k2 = new double[6], k3 = new double[6], k4 = new double[6], tmp = new double[6];
        double time = 0;
        tr.add(time, s);
        while (s[0] < maxX && time < MAX_TIME) {
            derive(s, shot, k1);
            step(s, k1, DT / 2, tmp);
            derive(tmp, shot, k2);
            step(s, k2, DT / 2, tmp);
            derive(tmp, shot, k3);
            step(s, k3, DT, tmp);
            derive(tmp, shot, k4);
            for (int i = 0; i < 6; i++) {
                s[i] += DT / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
            }
            time += DT;
            if (!(s[3] > 1) || Double.isNaN(s[1])) {
                break;
            }
            tr.add(time, s);
            if (stopAtDescent && s[4] < 0 && s[1] < 0) {
                break;
            }
        }
        return tr;
    }

    private static void step(final double[] s, final double[] k, final double h, final double[] out) {
        for (int i = 0; i < 6; i++) {
            out[i] = s[i] + h * k[i];
        }
    }

    private void derive(final double[] s, final boolean shot, final double[] out) {
        final double rx = s[3] - (shot ? windX : 0);
        final double ry = s[4] - (shot ? windY : 0);
        final double rz = s[5] - (shot ? windZ : 0);
        final double speed = Math.sqrt(rx * rx + ry * ry + rz * rz);
        final double k = dragFactor * DragTables.cd(table, speed / soundSpeed) * speed;
        out[0] = s[3];
        out[1] = s[4];
        out[2] = s[5];
        out[3] = -k * rx + (shot ? gravityX : 0);
        out[4] = -k * ry + (shot ? gravityY : -G);
        out[5] = -k * rz;
    }

    /**
     * Bore angle (rad, relative to the line of sight) that puts the bullet on the line of sight at
     * the given distance (m | yd) on level ground without wind. Secant iteration.
     */
    double zero(final double zeroDistance) {
        final double xz = zeroDistance * unit;
        if (!(xz > 0) || Double.isInfinite(xz)) {
            throw new Failure(ErrorCode.INVALID_INPUT);
        }
        double angle = Math.atan(sightHeight / xz);
        double previousAngle = Double.NaN;
        double previousY = Double.NaN;
        for (int i = 0; i < 40 && Math.abs(angle) < 0.5; i++) {
            final Trajectory tr = fly(angle, xz, false, false);
            if (!tr.reaches(xz)) {
                throw new Failure(ErrorCode.NO_SOLUTION);
            }
            final double y = tr.at(tr.y, xz);
            if (Math.abs(y) < 1e-7) {
                return angle;
            }
            double slope = (y - previousY) / (angle - previousAngle);
            if (!(slope > 0) || Double.isInfinite(slope)) {
                slope = xz;
            }
            previousAngle = angle;
            previousY = y;
            angle -= y / slope;
        }
        throw new Failure(ErrorCode.NO_SOLUTION);
    }

    /**
     * Zero distance (m) of the level trajectory whose highest point is the given height (m) above
     * the line of sight: bisection on the bore angle, then the point where the bullet falls back
     * through the line of sight.
     */
    double zeroForApex(final double apexHeight) {
        final double range = 5000;
        double low = 0;
        double high = 0.01;
        while (maxHeight(high, range) < apexHeight) {
            high *= 2;
            if (high > 0.5) {
                throw new Failure(ErrorCode.NO_SOLUTION);
            }
        }
        for (int i = 0; i < 50; i++) {
            final double mid = (low + high) / 2;
            if (maxHeight(mid, range) < apexHeight) {
                low = mid;
            } else {
                high = mid;
            }
        }
        final Trajectory tr = fly((low + high) / 2, range, false, true);
        for (int i = tr.apex() + 1; i < tr.n; i++) {
            if (tr.y[i] < 0) {
                return tr.x[i - 1] + (tr.x[i] - tr.x[i - 1]) * tr.y[i - 1] / (tr.y[i - 1] - tr.y[i]);
            }
        }
        throw new Failure(ErrorCode.NO_SOLUTION);
    }

    private double maxHeight(final double bore, final double range) {
        final Trajectory tr = fly(bore, range, false, true);
        return tr.y[tr.apex()];
    }
}
