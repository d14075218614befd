/*
 * Rotates a view through a full turn about the vertical axis through a given pivot, using a Camera
 * to build each frame's 3D matrix. The camera is created in initialize, which the animation
 * framework calls before applying transformations.
 */
package com.weltedor.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

	private final float startAngle = 0;
	
	// Animation stop degree
	private final float endAngle = -360;

	// Rotation pivot X
	private final float pivotX;
	
	// Rotation pivot Y
	private final float pivotY;

	private final boolean reverse;

	/**
	 * The constructor sets this to 0, so the z translation in applyTransformation is zero in
	 * either branch.
	 */
	private final float depth;

	private Camera camera;

	/**
	 * Creates a 3D flip animation
	 * 
	 * @param pivotX
	 *            rotation pivot X
	 * @param pivotY
	 *            rotation pivot Y
	 */
	public FlipAnimation(float pivotX, float pivotY) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.reverse = false;
		this.depth = 0;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		final float startAngle = this.startAngle;
		final float endAngle = this.endAngle;
		// The angle is interpolated linearly: at interpolatedTime 0.25 it is 0 + (-360 * 0.25) =
		// -90 degrees.
		final float angle = startAngle + ((endAngle - startAngle) * interpolatedTime);
		final float pivotX = this.pivotX;
		final float pivotY = this.pivotY;
		final Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();
		camera.save();
		if (reverse) {
			camera.translate(0, 0, depth * interpolatedTime);
		} else {
			camera.translate(0, 0, depth * (1 - interpolatedTime));
		}
		camera.rotateY(angle);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the pivot to the origin before the rotation and back after it centres the turn on
		// pivotX, pivotY rather than on the view's corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}	
}
