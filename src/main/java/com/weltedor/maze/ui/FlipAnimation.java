/*
 * Spins the animated view one full turn about its vertical axis, pivoting on the fixed point (400,
 * 240). initialize creates the Camera, so it must run before applyTransformation, which rebuilds
 * the 3D rotation into the transformation's matrix on every frame.
 */
package com.weltedor.maze.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation
{
    private final float fromDegrees = 0.0F;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public FlipAnimation()
    {
        this.toDegrees = -360.0F;
        this.centerX = 400.0F;
        this.centerY = 240.0F;
        this.depthZ = 0.0F;
        this.reverse = false;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        float from = this.fromDegrees;
        // The angle moves linearly from 0 to -360; at interpolated time 0.5 it is -180.
        float sweep = (this.toDegrees - from) * interpolatedTime;
        float degrees = from + sweep;
        float pivotX = this.centerX;
        float pivotY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        // Saving and restoring keeps each frame's translation and rotation from adding onto the
        // next frame's.
        camera.save();
        // depthZ is 0 here, so both branches translate by 0; the flag only chooses whether the
        // depth grows or shrinks over the run.
        if (this.reverse)
            camera.translate(0.0F, 0.0F, this.depthZ * interpolatedTime);
        else
            camera.translate(0.0F, 0.0F, this.depthZ * (1.0F - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back afterwards makes the view
        // turn about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }
}
