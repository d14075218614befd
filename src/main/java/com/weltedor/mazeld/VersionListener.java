/*
 * Shows a dialog with the app name, an icon and the installed version name when the menu's version
 * button is pressed, after the click sound if enabled.
 */
package com.weltedor.mazeld;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class VersionListener implements View.OnClickListener {
	final MenuView owner;

	VersionListener(MenuView view) {
		owner = view;
	}
	public final void onClick(View view) {
		if(owner.soundEnabled)
			MenuView.soundPlayer.play(MenuView.soundPlayer.clickSound);
		String message = "Version : ";
		try {
			Context context = owner.activity.getApplicationContext();
			// Flag 0 requests no extra package data; if the package is not found, the message
			// stays "Version : " with no number.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			message = (new StringBuilder(String.valueOf("Version : "))).append(packageInfo.versionName).toString();
		} catch(PackageManager.NameNotFoundException e) { }
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner.activity);
		dialog.setTitle(owner.getResources().getString(StringIds.appName));
		dialog.setIcon(DrawableIds.alertIcon);
		dialog.setMessage(message);
		// DialogOkListener does nothing, so the button only dismisses the dialog.
		dialog.setNeutralButton("OK", new DialogOkListener(this));
		dialog.show();
	}
}
