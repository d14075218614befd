package com.weltedor.mazeengine;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view a full turn on the Y axis.
 */
public final class FlipAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    
	private final float centerX;
    private final float centerY;    
    private final float depth;
    private final boolean reverse;    
    private Camera camera;

    /**
     * Creates a rotation on the Y axis from 0 to -360 degrees, performed around
     * a center point on the 2D space defined by centerX and centerY.
     *
     * @param centerX the X center of the 3D rotation
     * @param centerY the Y center of the 3D rotation
     */
    public FlipAnimation( final float centerX, final float centerY ) {
    	fromDegrees = 0.0f;
        toDegrees = -360.0f;
    	
    	this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 0.0f;
        this.reverse = false;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // At interpolatedTime 0.5 this gives -180 degrees, half a turn.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's rotation from building on the last.
        camera.save();
        
        if ( reverse ) {
            camera.translate( 0.0f, 0.0f, depth * interpolatedTime );
        } 
        else {
            // depth is always 0 here, so this translation has no effect.
            camera.translate( 0.0f, 0.0f, depth * ( 1.0f - interpolatedTime ) );
        }
        
        camera.rotateY( degrees );
        camera.getMatrix( matrix );
        camera.restore();

        // Moves the centre to the origin before the rotation and back after, so the view turns
        // around (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate( -centerX, -centerY );
        matrix.postTranslate( centerX, centerY );
    }

    @Override
    public final void initialize( int width, int height, int parentWidth, int parentHeight ) {
        super.initialize( width, height, parentWidth, parentHeight );
        // The camera is created here, so applyTransformation needs initialize to have run first.
        camera = new Camera();
    }
}
