/*
 * Shows an about dialog from the main menu. On each tap it plays the click sound if the owner's
 * sound flag is on, then looks up the installed version name. It builds an alert dialog with the
 * app name, app icon and version text, and gives its OK button an AboutDialogListener.
 */
package com.weltedor.mazehd;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	final MainMenuLayout2 owner;
	
	AboutClickListener(MainMenuLayout2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.soundEnabled == true) {
			owner.sharedSoundPlayer.play(
					owner.sharedSoundPlayer.click
					);
		}
		
		String versionText = "Version : ";
		
		// If the package lookup fails, the exception is swallowed and the message stays as the
		// bare "Version : " prefix.
		try {
			PackageInfo i = owner.activity.getApplicationContext().getPackageManager().getPackageInfo(
				owner.activity.getApplicationContext().getPackageName(), 0);
			versionText += i.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(owner.activity);

		// App Title
		aboutDialogBuilder.setTitle(owner.getResources().getString(StringResIds.appName));
		// App Icon
		aboutDialogBuilder.setIcon(DrawableRes.appIcon);
		// App Version
		aboutDialogBuilder.setMessage(versionText);

		// Set Button
		aboutDialogBuilder.setNeutralButton("OK", new AboutDialogListener(this));

		aboutDialogBuilder.show();
	}
}
