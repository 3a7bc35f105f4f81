/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

/**
 * Point-mass trajectory calculator with the standard G1 and G7 drag functions. Every method
 * exists once per drag model (suffix G1 / G7), uses the BC of that model from the InputModel and
 * reads and returns values in the InputModel's unit system (see {@link InputModel}). The rifle is
 * zeroed at the model's horizontalZeroRangeDistance on level ground without wind; that bore angle
 * is kept for the shot, which follows the terrain angle and the wind. Stateless and thread-safe.
 * Errors never throw: they come back as an ErrorCode with NaN values or empty lists.
 */
public class BallisticCalculator {

    /** Apex of the GEE trajectory: 4 cm | 1.575 in above the line of sight. */
    private static final double GEE_APEX_METRIC = 0.04;
    private static final double GEE_APEX_IMPERIAL = 1.575 * Solver.M_PER_IN;
    private static final double MIN_BC = 0.01;
    private static final double MAX_BC = 2.0;

    /**
     * Trajectory table. OutputMode.INTERVAL: items at k * distanceBetweenMeasuringPoints (k = 1, 2,
     * ...) up to maximumDistanceOfCalculation; OutputMode.ALL: items at 1, 2, 3, ... up to the
     * maximum. An item at shotDistance is inserted in order when 0 &lt; shotDistance &lt;= maximum
     * and it is not a grid value. See {@link CalculationItem} for the units.
     */
    public CalculationResult calculateG1(final InputModel inputModel) {
        return calculate(inputModel, false);
    }

    /** As {@link #calculateG1(InputModel)} with the G7 drag function. */
    public CalculationResult calculateG7(final InputModel inputModel) {
        return calculate(inputModel, true);
    }

    /**
     * Most recommended zero distance (GEE): the zero, m | yd rounded to whole units, whose level
     * trajectory peaks 4 cm (1.575 in) above the line of sight.
     */
    public DoubleResult calculateGEEForG1(final InputModel inputModel) {
        return gee(inputModel, false);
    }

    /** As {@link #calculateGEEForG1(InputModel)} with the G7 drag function. */
    public DoubleResult calculateGEEForG7(final InputModel inputModel) {
        return gee(inputModel, true);
    }

    /**
     * Automatic zero distance for a target: the zero (m | yd, whole units) whose level trajectory
     * peaks half the tolerance above the line of sight, so the bullet stays within the tolerance
     * from the muzzle to the far side (maximum point-blank range). A tolerance of 0 gives the GEE.
     * The output also carries the reticle lines of the factors for that zero, as
     * {@link #calculateReticleLinesForG1(InputModel, List, double)} computes them.
     *
     * @param toleranceMeters target tolerance in metres, also in imperial mode
     */
    public ReticleOutput calculateAutomaticZeroDistanceForG1(final InputModel inputModel, final List<Double> factors, final double toleranceMeters) {
        return automaticZero(inputModel, factors, toleranceMeters, false);
    }

    /** As the G1 variant with the G7 drag function. */
    public ReticleOutput calculateAutomaticZeroDistanceForG7(final InputModel inputModel, final List<Double> factors, final double toleranceMeters) {
        return automaticZero(inputModel, factors, toleranceMeters, true);
    }

    /**
     * Distances for holdover lines, one ReticleLine per factor in input order. A line lies
     * factor / 100 * zoomFactor rad below the crosshair centre; its value is the distance beyond
     * the trajectory's highest point relative to the line of sight at which the line covers the
     * point of impact; min / max are the nearest and farthest distances around it at which the
     * impact stays within half the target width of the line. Distances m | yd up to
     * maximumDistanceOfCalculation, -1 where a value cannot be reached.
     *
     * @param targetWidthMeters target width (tolerance) in metres, also in imperial mode
     */
    public ReticleOutput calculateReticleLinesForG1(final InputModel inputModel, final List<Double> factors, final double targetWidthMeters) {
        return reticleLines(inputModel, factors, targetWidthMeters, false);
    }

    /** As the G1 variant with the G7 drag function. */
    public ReticleOutput calculateReticleLinesForG7(final InputModel inputModel, final List<Double> factors, final double targetWidthMeters) {
        return reticleLines(inputModel, factors, targetWidthMeters, true);
    }

    /**
     * Height of the trajectory above the line of sight at a distance, in cm | in (negative =
     * below), with the rifle zeroed at horizontalZeroRangeDistance; terrain angle and wind apply.
     *
     * @param distance m | yd
     */
    public DoubleResult calculateElevationForG1(final InputModel inputModel, final double distance) {
        return elevation(inputModel, distance, false);
    }

    /** As the G1 variant with the G7 drag function. */
    public DoubleResult calculateElevationForG7(final InputModel inputModel, final double distance) {
        return elevation(inputModel, distance, true);
    }

    /**
     * G1 BC (lb/in², unrounded) from two velocity measurements: v1 at the muzzle and v2 at the
     * given distance, on level ground in the model's atmosphere (temperature, air pressure,
     * humidity, altitude). The model's own muzzle velocity and BC are not used. NO_SOLUTION when
     * no BC between 0.01 and 2.0 fits, INVALID_INPUT unless 0 &lt; v2 &lt; v1 and distance &gt; 0.
     *
     * @param v1       m/s | ft/s
     * @param distance m | yd
     * @param v2       m/s | ft/s
     */
    public DoubleResult calculateBallisticCoefficientForG1(final InputModel inputModel, final double v1, final double distance, final double v2) {
        return coefficientFromVelocity(inputModel, v1, distance, v2, false);
    }

    /** As the G1 variant, giving a G7 BC. */
    public DoubleResult calculateBallisticCoefficientForG7(final InputModel inputModel, final double v1, final double distance, final double v2) {
        return coefficientFromVelocity(inputModel, v1, distance, v2, true);
    }

    /**
     * G1 BC (lb/in², unrounded) from a measured elevation offset: with muzzle velocity v1 and the
     * rifle zeroed at the model's horizontalZeroRangeDistance, the bullet hit elevationOffset
     * above (negative = below) the point the reference BC predicts at the given distance. The BC
     * returned makes the trajectory pass through that measured point. The model's own muzzle
     * velocity and BC are not used; its atmosphere, sight height, terrain angle and wind are.
     * NO_SOLUTION when no BC between 0.01 and 2.0 fits (e.g. a distance equal to the zero).
     *
     * @param v1                            m/s | ft/s
     * @param referenceBallisticCoefficient lb/in²
     * @param distance                      m | yd
     * @param elevationOffset               cm | in
     */
    public DoubleResult calculateBallisticCoefficientFromElevationForG1(final InputModel inputModel, final double v1, final double referenceBallisticCoefficient, final double distance, final double elevationOffset) {
        return coefficientFromElevation(inputModel, v1, referenceBallisticCoefficient, distance, elevationOffset, false);
    }

    /** As the G1 variant, giving a G7 BC (the reference BC is a G7 BC too). */
    public DoubleResult calculateBallisticCoefficientFromElevationForG7(final InputModel inputModel, final double v1, final double referenceBallisticCoefficient, final double distance, final double elevationOffset) {
        return coefficientFromElevation(inputModel, v1, referenceBallisticCoefficient, distance, elevationOffset, true);
    }

    private CalculationResult calculate(final InputModel m, final boolean g7) {
        try {
            final Solver s = new Solver(m, g7, Double.NaN, Double.NaN);
            final double max = m.getMaximumDistanceOfCalculation();
            final double step = m.getOutputMode() == OutputMode.ALL ? 1 : m.getDistanceBetweenMeasuringPoints();
            if (!(max > 0) || !(step > 0) || Double.isInfinite(max) || Double.isInfinite(step)) {
                throw new Solver.Failure(ErrorCode.INVALID_INPUT);
            }
            // One metre beyond the maximum, so that rounding never leaves the last item unreached.
            final Solver.Trajectory tr = s.fly(s.zero(m.getHorizontalZeroRangeDistance()), max * s.unit + 1, true, false);
            final List<CalculationItem> items = new ArrayList<>();
            final double shot = m.getShotDistance();
            boolean shotPending = shot > 0 && shot <= max;
            final long count = (long) Math.floor(max / step + 1e-9);
            for (long k = 1; k <= count; k++) {
                final double distance = k * step;
                if (shotPending && shot <= distance) {
                    if (shot < distance) {
                        items.add(item(s, tr, m, shot));
                    }
                    shotPending = false;
                }
                items.add(item(s, tr, m, distance));
            }
            if (shotPending) {
                items.add(item(s, tr, m, shot));
            }
            return new CalculationResult(ErrorCode.NONE, items);
        } catch (final Solver.Failure failure) {
            return new CalculationResult(failure.code, new ArrayList<>());
        }
    }

    private static CalculationItem item(final Solver s, final Solver.Trajectory tr, final InputModel m, final double distance) {
        final double x = distance * s.unit;
        if (!(x > 0) || !tr.reaches(x)) {
            final double nan = Double.NaN;
            return new CalculationItem(distance, nan, nan, nan, nan, nan, nan, nan, nan, nan, nan, nan);
        }
        final double y = tr.at(tr.y, x);
        final double z = tr.at(tr.z, x);
        final double v = tr.at(tr.v, x);
        final double up = -Math.atan2(y, x);
        final double side = Math.atan2(z, x);
        final double energy = 0.5 * s.mass * v * v * (s.imperial ? Solver.FTLBF_PER_J : 1);
        return new CalculationItem(distance, y / s.unit, up * Solver.MOA_PER_RAD, up * 1000, clicks(up, m.getAdjustmentFactor()),
                z / s.smallUnit, side * Solver.MOA_PER_RAD, side * 1000, clicks(side, m.getHorizontalAdjustmentFactor()),
                v / s.speedUnit, energy, tr.at(tr.t, x));
    }

    /** Clicks for an angle (rad) when a click is factor / 100 rad; NaN without a factor. */
    private static double clicks(final double angle, final double factor) {
        return factor > 0 ? angle / (factor / 100) : Double.NaN;
    }

    private DoubleResult gee(final InputModel m, final boolean g7) {
        try {
            final Solver s = new Solver(m, g7, Double.NaN, Double.NaN);
            final double apex = s.imperial ? GEE_APEX_IMPERIAL : GEE_APEX_METRIC;
            return new DoubleResult(ErrorCode.NONE, Math.round(s.zeroForApex(apex) / s.unit));
        } catch (final Solver.Failure failure) {
            return new DoubleResult(failure.code, Double.NaN);
        }
    }

    private ReticleOutput automaticZero(final InputModel m, final List<Double> factors, final double tolerance, final boolean g7) {
        try {
            final Solver s = new Solver(m, g7, Double.NaN, Double.NaN);
            if (!(tolerance >= 0) || Double.isInfinite(tolerance)) {
                throw new Solver.Failure(ErrorCode.INVALID_INPUT);
            }
            final double apex = tolerance > 0 ? tolerance / 2 : (s.imperial ? GEE_APEX_IMPERIAL : GEE_APEX_METRIC);
            final double zero = Math.round(s.zeroForApex(apex) / s.unit);
            return new ReticleOutput(ErrorCode.NONE, lines(s, m, factors, tolerance, zero), zero);
        } catch (final Solver.Failure failure) {
            return new ReticleOutput(failure.code, new ArrayList<>(), Double.NaN);
        }
    }

    private ReticleOutput reticleLines(final InputModel m, final List<Double> factors, final double width, final boolean g7) {
        try {
            final Solver s = new Solver(m, g7, Double.NaN, Double.NaN);
            if (!(width >= 0) || Double.isInfinite(width)) {
                throw new Solver.Failure(ErrorCode.INVALID_INPUT);
            }
            final double zero = m.getHorizontalZeroRangeDistance();
            return new ReticleOutput(ErrorCode.NONE, lines(s, m, factors, width, zero), zero);
        } catch (final Solver.Failure failure) {
            return new ReticleOutput(failure.code, new ArrayList<>(), Double.NaN);
        }
    }

    private static List<ReticleLine> lines(final Solver s, final InputModel m, final List<Double> factors, final double width, final double zero) {
        final double maxX = m.getMaximumDistanceOfCalculation() * s.unit;
        final double zoom = m.getZoomFactor();
        if (!(maxX > 0) || Double.isInfinite(maxX) || !(zoom > 0) || Double.isInfinite(zoom)) {
            throw new Solver.Failure(ErrorCode.INVALID_INPUT);
        }
        final Solver.Trajectory tr = s.fly(s.zero(zero), maxX, true, false);
        // Correction angle (rad, positive = below the line of sight) per sample; the search
        // starts where the trajectory is highest relative to the line of sight.
        final double[] angle = new double[tr.n];
        int start = 1;
        for (int i = 1; i < tr.n; i++) {
            angle[i] = -Math.atan2(tr.y[i], tr.x[i]);
            if (angle[i] < angle[start]) {
                start = i;
            }
        }
        final List<ReticleLine> result = new ArrayList<>();
        for (final Double factor : factors == null ? new ArrayList<Double>() : factors) {
            final double alpha = factor == null ? Double.NaN : factor / 100 * zoom;
            int i = start + 1;
            while (i < tr.n && angle[i] < alpha) {
                i++;
            }
            if (!Double.isFinite(alpha) || i >= tr.n || angle[start] >= alpha) {
                result.add(new ReticleLine(-1, -1, -1));
                continue;
            }
            final double value = tr.x[i - 1] + (tr.x[i] - tr.x[i - 1]) * (alpha - angle[i - 1]) / (angle[i] - angle[i - 1]);
            final double tan = Math.tan(alpha);
            final double half = width / 2;
            double low = value;
            double high = value;
            if (half > 0) {
                int j = i - 1;
                while (j >= 0 && Math.abs(offset(tr, j, tan)) <= half) {
                    j--;
                }
                low = j < 0 ? 0 : border(tr, j, j + 1, tan, half);
                int k = i;
                while (k < tr.n && Math.abs(offset(tr, k, tan)) <= half) {
                    k++;
                }
                high = k >= tr.n ? Math.min(tr.x[tr.n - 1], maxX) : border(tr, k, k - 1, tan, half);
            }
            result.add(new ReticleLine(value / s.unit, low / s.unit, high / s.unit));
        }
        return result;
    }

    /** Impact height (m) relative to a target held on a line tan rad below the crosshair. */
    private static double offset(final Solver.Trajectory tr, final int i, final double tan) {
        return tr.y[i] + tr.x[i] * tan;
    }

    /** Distance (m) between sample outside (off the tolerance) and sample inside where the offset crosses it. */
    private static double border(final Solver.Trajectory tr, final int outside, final int inside, final double tan, final double half) {
        final double a = offset(tr, outside, tan);
        final double b = offset(tr, inside, tan);
        final double fraction = (Math.copySign(half, a) - a) / (b - a);
        return tr.x[outside] + (tr.x[inside] - tr.x[outside]) * fraction;
    }

    private DoubleResult elevation(final InputModel m, final double distance, final boolean g7) {
        try {
            final Solver s = new Solver(m, g7, Double.NaN, Double.NaN);
            final double height = height(s, m, distance);
            if (Double.isNaN(height)) {
                throw new Solver.Failure(ErrorCode.NO_SOLUTION);
            }
            return new DoubleResult(ErrorCode.NONE, height / s.smallUnit);
        } catch (final Solver.Failure failure) {
            return new DoubleResult(failure.code, Double.NaN);
        }
    }

    /** Height (m) above the line of sight at a distance (m | yd); NaN when not reached. */
    private static double height(final Solver s, final InputModel m, final double distance) {
        final double x = distance * s.unit;
        if (!(x > 0) || Double.isInfinite(x)) {
            throw new Solver.Failure(ErrorCode.INVALID_INPUT);
        }
        final Solver.Trajectory tr = s.fly(s.zero(m.getHorizontalZeroRangeDistance()), x, true, false);
        return tr.reaches(x) ? tr.at(tr.y, x) : Double.NaN;
    }

    private DoubleResult coefficientFromVelocity(final InputModel m, final double v1, final double distance, final double v2, final boolean g7) {
        try {
            if (!(v2 > 0) || !(v1 > v2) || Double.isInfinite(v1) || !(distance > 0) || Double.isInfinite(distance)) {
                throw new Solver.Failure(ErrorCode.INVALID_INPUT);
            }
            return new DoubleResult(ErrorCode.NONE, searchCoefficient(bc -> {
                final Solver s = new Solver(m, g7, bc, v1);
                final double x = distance * s.unit;
                final Solver.Trajectory tr = s.fly(0, x, false, false);
                return (tr.reaches(x) ? tr.at(tr.v, x) / s.speedUnit : 0) - v2;
            }));
        } catch (final Solver.Failure failure) {
            return new DoubleResult(failure.code, Double.NaN);
        }
    }

    private DoubleResult coefficientFromElevation(final InputModel m, final double v1, final double reference, final double distance, final double offset, final boolean g7) {
        try {
            if (!(v1 > 0) || !(reference > 0) || !Double.isFinite(offset)) {
                throw new Solver.Failure(ErrorCode.INVALID_INPUT);
            }
            final Solver referenceSolver = new Solver(m, g7, reference, v1);
            final double target = height(referenceSolver, m, distance) + offset * referenceSolver.smallUnit;
            if (Double.isNaN(target)) {
                throw new Solver.Failure(ErrorCode.NO_SOLUTION);
            }
            return new DoubleResult(ErrorCode.NONE, searchCoefficient(bc -> {
                try {
                    final double height = height(new Solver(m, g7, bc, v1), m, distance);
                    return (Double.isNaN(height) ? Double.NEGATIVE_INFINITY : height) - target;
                } catch (final Solver.Failure failure) {
                    // The zero or the distance is out of reach with this BC: far too low.
                    return Double.NEGATIVE_INFINITY;
                }
            }));
        } catch (final Solver.Failure failure) {
            return new DoubleResult(failure.code, Double.NaN);
        }
    }

    /** BC between MIN_BC and MAX_BC where the monotonic function changes sign (bisection on log BC). */
    private static double searchCoefficient(final DoubleUnaryOperator f) {
        double low = Math.log(MIN_BC);
        double high = Math.log(MAX_BC);
        final double fLow = f.applyAsDouble(MIN_BC);
        final double fHigh = f.applyAsDouble(MAX_BC);
        if (Double.isNaN(fLow) || Double.isNaN(fHigh) || Math.signum(fLow) == Math.signum(fHigh)) {
            throw new Solver.Failure(ErrorCode.NO_SOLUTION);
        }
        for (int i = 0; i < 60; i++) {
            final double mid = (low + high) / 2;
            if (Math.signum(f.applyAsDouble(Math.exp(mid))) == Math.signum(fLow)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return Math.exp((low + high) / 2);
    }
}
