package com.weltedor.mazead;

import android.content.SharedPreferences;

import java.util.ArrayList;

//===============================================================
// This class holds the rank scores for the top 10 list.
//===============================================================
public final class RankStore {

	// Local references
	SharedPreferences prefs;

	// Public references
	public ZRankActivity activity = null;                 // Activity this service needs
	/**
	 * Ten slots, all 0 until a caller fills them. Nothing in this class reads or writes the
	 * preferences.
	 */
	public int[] ranks = new int[10];                     // Ranks

	ArrayList rankList = new ArrayList();


	//=========================================================
	// Default constructor
	//=========================================================
	public RankStore() {
	}
	public RankStore(ZRankActivity activity) {
		this.activity = activity;
	}

}
