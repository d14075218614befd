/*
 * Shows the ten best scores on an 800x480 background, with a close button that finishes
 * ZRankActivity and a scrolling column of ten black text rows. The constructor loads the scores
 * from the GameConfig.rankKey preferences into the activity's rankData and then writes each one as
 * "Top n : score". The host must be a ZRankActivity whose rankData has a context and a scores
 * array of at least ten entries.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltedor.maze.ui.GameConfig;
import com.weltedor.maze.ui.PressableButton;

public final class RankView extends LinearLayout
{
	/**
	 * Set from the constructor's context; its rankData holds the scores and its finish() closes
	 * the screen.
	 */
	ZRankActivity activity;

	AbsoluteLayout rootLayout;

	/**
	 * One row per rank: rank1Text shows the best score at index 0, down to rank10Text for index 9.
	 */
	TextView rank1Text;
	TextView rank2Text;
	TextView rank3Text;
	TextView rank4Text;
	TextView rank5Text;
	TextView rank6Text;
	TextView rank7Text;
	TextView rank8Text;
	TextView rank9Text;
	TextView rank10Text;

	/**
	 * Multiplies the base text size of 18; at 1 it leaves 18.
	 */
	double rowScale = 1;
	/**
	 * Vertical step between rows: 40-pixel rows placed 44 apart leave a 4-pixel gap, so row n
	 * starts at 44 * (n - 1).
	 */
	int rowHeight = 44;
	/**
	 * Starts at 18 and is rescaled by screen density in the constructor.
	 */
	public int textSize = (int)(18 * rowScale);
	
	////////////////////
	// Event Handling //
	////////////////////

	// 닫기 버튼 클릭 Handling 구문
	public OnClickListener closeListener = new RankCloseListener(this);
	
	//////////////////////
	// Constructor      //
	//////////////////////
	
	/** 
	 * 랭킹 화면 생성자
	 * 
	 * @param contextParameter
	 * 
	 */
	public RankView (Context contextParameter) 
	{
		super(contextParameter);
		this.setGravity(Gravity.CENTER);
		
		// 컨텐츠 레이어를 생성한다.
		rootLayout = new AbsoluteLayout(contextParameter);

		// 컨텐츠 레이어를 추가한다.
		AbsoluteLayout.LayoutParams contentLayoutParams = null;
		// The stage is fixed at 800x480 and centred by this layout's gravity.
		contentLayoutParams = new AbsoluteLayout.LayoutParams ( 800, 480, 0, 0);
		this.addView(rootLayout, contentLayoutParams);

		// Throws ClassCastException unless the context is a ZRankActivity.
		this.activity = (ZRankActivity) contextParameter;

		// 배경을 지정한다.
		rootLayout.setBackgroundResource(DrawableIds.rankBackground);	

		// The next step scales textSize by 240 over densityDpi in integer maths: 240 dpi keeps 18,
		// 160 gives 27, 320 gives 13 from 13.5, and 480 gives 9; setTextSize then treats the
		// result as sp.
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		
		// 밀도에 따른 글자 크기 조절
		this.textSize = this.textSize * 240 / displayMetrics.densityDpi;
		
		// 닫기 버튼을 생성한다.
		PressableButton closeButton = new PressableButton(contextParameter);
		closeButton.setBackgrounds(DrawableIds.closeNormal, DrawableIds.closePressed);
		// Clicking it finishes ZRankActivity through RankCloseListener.
		closeButton.setOnClickListener(closeListener);
		// 버튼 출력
		AbsoluteLayout.LayoutParams closeButtonParams = new AbsoluteLayout.LayoutParams (120, 120, 690, 0);
		rootLayout.addView(closeButton, closeButtonParams);

		ScrollView recordScrollView = new ScrollView (contextParameter);
		// A 240x240 window at (320, 155) shows about five rows; the rest scroll.
		AbsoluteLayout.LayoutParams recordScrollViewParams = new AbsoluteLayout.LayoutParams (240, 240, 320, 155);
		rootLayout.addView (recordScrollView, recordScrollViewParams);
		
		AbsoluteLayout recordLayout = new AbsoluteLayout (contextParameter);
		// The inner AbsoluteLayout measures to its furthest child, the tenth row ending at 436 px,
		// which gives the scroll view something to scroll.
		recordScrollView.addView (recordLayout);
		
		this.rank1Text = new TextView(contextParameter);
		this.rank1Text.setTextSize(this.textSize);
		this.rank1Text.setTextColor(Color.BLACK);
		// Every row is 220x40 at x 0; only y changes, from 0 for row 1 to 44 * 9 = 396 for row 10.
		AbsoluteLayout.LayoutParams rank1TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0);
		recordLayout.addView(rank1Text, rank1TextParams);

		this.rank2Text = new TextView (contextParameter);
		this.rank2Text.setTextSize(this.textSize);
		this.rank2Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank2TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight);
		recordLayout.addView (rank2Text, rank2TextParams);
			
		this.rank3Text = new TextView (contextParameter);
		this.rank3Text.setTextSize(this.textSize);
		this.rank3Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank3TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 2);
		recordLayout.addView (rank3Text, rank3TextParams);
			
		this.rank4Text = new TextView (contextParameter);
		this.rank4Text.setTextSize(this.textSize);
		this.rank4Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank4TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 3);
		recordLayout.addView (rank4Text, rank4TextParams);
			
		this.rank5Text = new TextView (contextParameter);
		this.rank5Text.setTextSize(this.textSize);
		this.rank5Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank5TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 4);
		recordLayout.addView (rank5Text, rank5TextParams);

		this.rank6Text = new TextView (contextParameter);
		this.rank6Text.setTextSize(this.textSize);
		this.rank6Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank6TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 5);
		recordLayout.addView (rank6Text, rank6TextParams);
			
		this.rank7Text = new TextView (contextParameter);
		this.rank7Text.setTextSize(this.textSize);
		this.rank7Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank7TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 6);
		recordLayout.addView (rank7Text, rank7TextParams);
			
		this.rank8Text = new TextView (contextParameter);
		this.rank8Text.setTextSize(this.textSize);
		this.rank8Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank8TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 7);
		recordLayout.addView (rank8Text, rank8TextParams);
			
		this.rank9Text = new TextView (contextParameter);
		this.rank9Text.setTextSize(this.textSize);
		this.rank9Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank9TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 8);
		recordLayout.addView (rank9Text, rank9TextParams);
			
		this.rank10Text = new TextView (contextParameter);
		this.rank10Text.setTextSize(this.textSize);
		this.rank10Text.setTextColor(Color.BLACK);
		AbsoluteLayout.LayoutParams rank10TextParams = new AbsoluteLayout.LayoutParams (220, 40, 0, 0 + this.rowHeight * 9);
		recordLayout.addView (rank10Text, rank10TextParams);
		
		// 설정을 불러온다.
		RankStore rankData = this.activity.rankData;
		// Opens the preferences on rankData's own context and keeps the handle in rankData.
		rankData.preferences = rankData.context.getSharedPreferences(GameConfig.rankKey, Context.MODE_PRIVATE);
		// Keys Rank0 to Rank9 fill scores[0] to scores[9]; a missing key reads as 0, so a fresh
		// install shows ten zeros.
		rankData.scores[0] = rankData.preferences.getInt("Rank0", 0);
		rankData.scores[1] = rankData.preferences.getInt("Rank1", 0);
		rankData.scores[2] = rankData.preferences.getInt("Rank2", 0);
		rankData.scores[3] = rankData.preferences.getInt("Rank3", 0);
		rankData.scores[4] = rankData.preferences.getInt("Rank4", 0);
		rankData.scores[5] = rankData.preferences.getInt("Rank5", 0);
		rankData.scores[6] = rankData.preferences.getInt("Rank6", 0);
		rankData.scores[7] = rankData.preferences.getInt("Rank7", 0);
		rankData.scores[8] = rankData.preferences.getInt("Rank8", 0);
		rankData.scores[9] = rankData.preferences.getInt("Rank9", 0);
			
		// 글자를 지정한다.		
		this.rank1Text.setText("Top 1 : " + this.activity.rankData.scores[0]);
		// Each label number is its index plus one, for example scores[9] = 120 shows as "Top 10 :
		// 120".
		this.rank2Text.setText("Top 2 : " + this.activity.rankData.scores[1]);
		this.rank3Text.setText("Top 3 : " + this.activity.rankData.scores[2]);
		this.rank4Text.setText("Top 4 : " + this.activity.rankData.scores[3]);
		this.rank5Text.setText("Top 5 : " + this.activity.rankData.scores[4]);
		this.rank6Text.setText("Top 6 : " + this.activity.rankData.scores[5]);
		this.rank7Text.setText("Top 7 : " + this.activity.rankData.scores[6]);
		this.rank8Text.setText("Top 8 : " + this.activity.rankData.scores[7]);
		this.rank9Text.setText("Top 9 : " + this.activity.rankData.scores[8]);
		this.rank10Text.setText("Top 10 : " + this.activity.rankData.scores[9]);
	}
}
