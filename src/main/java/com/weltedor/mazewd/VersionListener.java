/*
 * Shows the installed app version in an alert dialog from the main menu's version button, after a
 * click sound when sound is on.
 */
package com.weltedor.mazewd;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class VersionListener implements View.OnClickListener {
    final MainView owner;

	VersionListener(MainView view) {
		this.owner = view;
	}
	
    @Override
    public final void onClick(View view) {
    	if (owner.soundOn) MainView.soundPlayer.play(MainView.soundPlayer.click);
    	String version = "Version : ";	    	
    	try {
    		// Looks up this app's own package. If the lookup throws NameNotFoundException, the
    		// message stays just the prefix; a null versionName would append the text null.
    		PackageInfo i = owner.activity.getApplicationContext().getPackageManager().getPackageInfo(owner.activity.getApplicationContext().getPackageName(), 0);
    		version += i.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}	    	
    	
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.activity);
		alertDialogBuilder.setTitle(owner.getResources().getString(StringRes.versionTitle));
		alertDialogBuilder.setIcon(DrawableRes.dialogIcon);
		alertDialogBuilder.setMessage(version);

		alertDialogBuilder.setNeutralButton("OK",
			new VersionDialogListener(this));

		alertDialogBuilder.show();
    }
}
