/*
 * Records a path as a list of segments while tracking the pen's position and heading. lineTo adds
 * a line segment and a line operation, and first turns the heading through rotateTo, which logs an
 * arc operation for turns of up to 180 degrees. applyTo replays only the segments onto a Path,
 * while operations keeps the line and arc steps in the order they happened. reset empties both
 * lists and puts the pen at (0, radius).
 */
package app.graphics;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float radius;
    public float x;
    public float y;
    /**
     * Current heading in degrees; lineTo and rotateTo update it.
     */
    public float angle;
    /**
     * Set only by reset, as the start angle plus the sweep, wrapped by % 360.
     */
    public float endAngle;
    public ArrayList<PathSegment> segments;
    public ArrayList<Object> operations;

    public PathBuilder() {
        segments = new ArrayList<>();
        operations = new ArrayList<>();
        // Starts with radius 0, the pen at (0, 0) and heading 270.
        reset(0.0F, 270.0F, 0.0F);
    }

    public void applyTo(Matrix matrix, Path path) {
        ArrayList<PathSegment> segments = this.segments;
        int size = segments.size();

        // Segments are applied in insertion order with the same matrix.
        for (int i = 0; i < size; i++) {
            segments.get(i).apply(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = x;
        lineSegment.y = y;
        this.segments.add(lineSegment);
        LineOperation lineOperation = new LineOperation(lineSegment, this.x, this.y);
        // The heading for the new line is its angle plus 270. Example: getAngle() of 0 gives 270,
        // which equals the start heading, so rotateTo adds no arc.
        float lineAngle = lineOperation.getAngle() + 270.0F;
        float endAngle = lineOperation.getAngle() + 270.0F;
        // rotateTo runs before the line operation is added, so any arc appears before its line in
        // operations.
        this.rotateTo(lineAngle);
        this.operations.add(lineOperation);
        // The heading is set here even when rotateTo skipped a turn larger than 180 degrees.
        this.angle = endAngle;
        this.x = x;
        this.y = y;
    }

    public void reset(float radius, float startAngle, float sweepAngle) {
        this.radius = radius;
        this.x = 0.0F;
        // The pen starts at (0, radius), not at the origin.
        this.y = radius;
        this.angle = startAngle;
        // Example: start 270 with sweep 180 gives 450 % 360 = 90. Java's float % keeps the sign of
        // the left side, so a negative sum stays negative.
        this.endAngle = (startAngle + sweepAngle) % 360;
        this.segments.clear();
        this.operations.clear();
    }

    public void rotateTo(float angle) {
        if (this.angle != angle) {
            // Difference wrapped forward into 0 to 360 for inputs within one turn. Example: from
            // 350 to 10 gives (10 - 350 + 360) % 360 = 20.
            float sweepAngle = (angle - this.angle + 360.0F) % 360;
            // Turns over 180 degrees add no arc and leave the heading unchanged. A NaN sweep
            // passes this test, because !(NaN > 180) is true.
            if (!(sweepAngle > 180)) {
                float x = this.x;
                float y = this.y;
                // Both coordinate pairs of the descriptor are the current pen point.
                ArcDescriptor arcDescriptor = new ArcDescriptor(x, y, x, y);
                arcDescriptor.startAngle = this.angle;
                arcDescriptor.sweep = sweepAngle;
                ArcOperation arcOperation = new ArcOperation(arcDescriptor);
                this.operations.add(arcOperation);
                this.angle = angle;
            }
        }
    }

    // leaves the lists unset and skips the reset
    public PathBuilder(int marker) {}
}
