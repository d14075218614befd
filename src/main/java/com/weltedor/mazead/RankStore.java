package com.weltedor.mazead;

import android.content.SharedPreferences;

import java.util.ArrayList;

//===============================================================
// This class holds the rank scores for the top 10 list.
//===============================================================
public final class RankStore {

	// Local references
	SharedPreferences preferences;

	// Public references
	public ZRankActivity context = null;                  // Activity this service needs
	/**
	 * Ten slots, all 0 until a caller fills them. Nothing in this class reads or writes the
	 * preferences.
	 */
	public int[] scores = new int[10];                    // Ranks

	ArrayList rankList = new ArrayList();


	//=========================================================
	// Default constructor
	//=========================================================
	public RankStore() {
	}
	public RankStore(ZRankActivity activity) {
		this.context = activity;
	}

}
