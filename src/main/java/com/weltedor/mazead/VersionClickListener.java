/*
 * Shows a dialog with the app's version: after the optional click sound it reads versionName from
 * the package manager and displays "Version : " plus that name under the title string, with an OK
 * button.
 */
package com.weltedor.mazead;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

final class VersionClickListener implements View.OnClickListener
{
	final MainMenuView menuView;

	VersionClickListener (MainMenuView mainMenuView)
	{
		super();
		
		this.menuView = mainMenuView;
	}

	@Override
	public final void onClick (View paramView) 
	{
		if (this.menuView.soundEnabled == true)
		{
			SoundEffects.play(SoundEffects.clickSound);
		}
		
		String versionName = "Version : ";

		try 
		{
			// Looks up this app's own package; if the lookup throws NameNotFoundException, the
			// message stays as just "Version : ".
			PackageInfo packageInfo = this.menuView.activity.getApplicationContext().getPackageManager().getPackageInfo(this.menuView.activity.getApplicationContext().getPackageName(), 0);
			versionName = versionName + packageInfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			// Do nothing..
		}
		
		// 버전 정보 대화상자를 출력한다.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.menuView.activity);
		builder.setTitle(this.menuView.getResources().getString(StringIds.titleStringId));
		builder.setIcon(DrawableIds.dialogIcon);
		builder.setMessage(versionName);
		// The OK listener does nothing itself; the dialog closes when the button is pressed.
		builder.setNeutralButton("OK", new VersionDialogOkListener(this));
		builder.show();
	}
}
