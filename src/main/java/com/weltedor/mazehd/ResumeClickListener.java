/*
 * Resume button handler that leaves resuming entirely to the activity's resumeGame, with no sound
 * or vibration of its own.
 */
package com.weltedor.mazehd;

import android.view.View;

final class ResumeClickListener implements View.OnClickListener {

  final GameLayout owner;
  
  ResumeClickListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {     
    owner.activity.resumeGame(); 
  }

}
