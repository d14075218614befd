package com.weltedor.mazead;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltedor.maze.ui.GameConfig;

import java.util.ArrayList;

//===============================================================
// This class loads the rank scores for the top 10 list.
//===============================================================
public final class Game2Scores {

	// Local references
	SharedPreferences prefs;                               // Android data-store

	// Public references
	public Context activity = null;                        // Activity this service needs

	int[] ranks = new int[10];                             // Ranks
	ArrayList rankList = new ArrayList();


	//=========================================================
	// Default constructor
	//=========================================================
	public Game2Scores() {
	}
	/**
	 * Only this constructor makes loadRanks usable, because the default one leaves activity null.
	 */
	public Game2Scores(Context activity) {
		this.activity = activity;
	}

	//================================================================
	// This method loads the rank list and returns the top rank.
	//================================================================
	public final int loadRanks() {
		// Keys Rank0 to Rank9 fill ranks in order, and a missing key reads as 0, so an empty store
		// gives all zeros and a top rank of 0.
		prefs = activity.getSharedPreferences(GameConfig.rankKey, Context.MODE_PRIVATE);
		ranks[0] = prefs.getInt("Rank0", 0);
		ranks[1] = prefs.getInt("Rank1", 0);
		ranks[2] = prefs.getInt("Rank2", 0);
		ranks[3] = prefs.getInt("Rank3", 0);
		ranks[4] = prefs.getInt("Rank4", 0);
		ranks[5] = prefs.getInt("Rank5", 0);
		ranks[6] = prefs.getInt("Rank6", 0);
		ranks[7] = prefs.getInt("Rank7", 0);
		ranks[8] = prefs.getInt("Rank8", 0);
		ranks[9] = prefs.getInt("Rank9", 0);
		return ranks[0];
	}


	//================================================================
	// This method puts a score into the top 10 list, kept best first.
	//================================================================
	public final void submitScore(int score) {
		loadRanks();
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < 10; i++) {
			// A better score takes the slot and the old one moves down a place.
			if (score > ranks[i]) {
				int lower = ranks[i];
				ranks[i] = score;
				score = lower;
			}
			editor.putInt("Rank" + i, ranks[i]);
		}
		editor.commit();
	}
}
