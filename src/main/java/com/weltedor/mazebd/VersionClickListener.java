/*
 * Shows an alert with the app's version name when the main menu's version button is tapped, after
 * the usual optional click sound.
 */
package com.weltedor.mazebd;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class VersionClickListener implements View.OnClickListener
{
	final MainMenuView2 owner;

	VersionClickListener(MainMenuView2 owner)
	{
	this.owner = owner;
	}

	public final void onClick(View v)
	{
	// Play a sound if necessary
	if(this.owner.soundEnabled) 
	{
	    MainMenuView2.soundPlayer.play(SoundEffects.clickSound);
	}

	// Version  text
	String title = "Version : ";
	// If the package lookup fails, the message stays as the bare label with nothing after the
	// colon.
	PackageInfo info;
	try 
	{
	    // Looks up this app's own package with flags 0, which is enough to read versionName.
	    info = owner.activity.getApplicationContext().getPackageManager().getPackageInfo(owner.activity.getApplicationContext().getPackageName(), 0);
	    title += info.versionName;
	} catch (PackageManager.NameNotFoundException e) 
	{
	    // keep the plain label
	}

	// Create an alert to display our version number
	AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
	builder.setTitle(this.owner.getResources().getString(StringResources.versionTitle));
	builder.setIcon(DrawableResources.appIcon);
	builder.setMessage(title);
	// The OK button's listener does nothing; tapping an alert button dismisses the dialog on its
	// own.
	builder.setNeutralButton("OK", new DialogDismissListener(this));
	// show builds the dialog and displays it in one call.
	builder.show();
	}
}
