/*
 * Draws one maze level and runs its round. buildMaze() sizes the level from level, generates a
 * maze, copies its wall bits into grid and paints the walls once into the offscreen buffer.
 * onDraw() then copies that buffer and, while a solution is shown, draws the path over it.
 * newGame(), nextLevel(), onSolved() and onFail() move the won and idle flags and the state code,
 * and drive the countdown through CountdownHandler. setGame() must come first, because each of
 * these reaches the GameControlView through game.
 */
package com.weltedor.mazeld;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.weltedor.mazeengine.BitmapLoader;
import com.weltedor.mazeengine.MazeEngine;
import com.weltedor.mazeengine.MoveHandler;
import com.weltedor.mazeengine.Settings;

import java.util.ArrayList;
import java.util.Random;

public final class MazeView2 extends View
{
	int bitmapWidth;
	int bitmapHeight;

	public int cellSize;
	public int offsetX;
	public int offsetY;
	
	int mazeWidthPx;
	int mazeHeightPx;

	Canvas canvas;
	
	Resources resources;
	Random random;
	
	Paint bitmapPaint;

	static double scale = Settings.scale;
	static int padding = 10;
	static int maxCellSize = (int) (50 * scale);

	public GameControlView game;

	public Bitmap buffer;
	public Bitmap background;
	
	public MazeEngine generator;

	int bgColor;
	int wallColor;

	public ArrayList pending = new ArrayList();
	public ArrayList shapes = new ArrayList();
	public ArrayList solution = new ArrayList();

	public boolean showingSolution = false;

	public boolean timerRunning = false;
	public CountdownHandler timerHandler;

	public boolean locked = false;
	public boolean idle = true;
	public boolean won = false;
	public int state;

	public int cols = 8;
	public int rows = 8;
	public int level = 1;
	public int moves;
	public int score;
	public int bonus;
	public int timeLimit = 10;
	public int timeLeft;

	public int[][] grid = new int[50][50];


	Paint wallPaint;
	Paint pathPaint;

	public MazeView2(Context context)
	{
		super(context);

		random = new Random(System.currentTimeMillis());
		resources = getResources();

		state = 4;

		bgColor = 0xFF000000;
		wallColor = 0xFF888888;

		wallPaint = new Paint();
		pathPaint = new Paint();

		timerHandler = new CountdownHandler(this);

		bitmapWidth = (int) (430 * scale);
		bitmapHeight = (int) (430 * scale);

		generator = new MazeEngine();
		buffer = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);

		background = BitmapLoader.loadScaled(getResources(), DrawableIds.mazeBackground);

		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setFilterBitmap(true);

		wallPaint.setColor(0xFF444444);
		wallPaint.setStrokeWidth(2.0f);
		wallPaint.setAntiAlias(true);

		pathPaint.setColor(0xFFFF00FF);
		pathPaint.setStrokeWidth(2.0f);
		pathPaint.setAntiAlias(true);

	}

	private void buildMaze()
	{
		showingSolution = false;
		invalidate();

		if (level <= 0)
		{
			level = 1;
		}

		// Below level 20 the maze grows by one cell and five seconds per level: level 1 gives 8 by
		// 8 with 30 s, and level 19 gives 26 by 26 with 120 s. From level 20 on, cols and rows
		// keep their current values and the limit is a flat 300 s.
		if (level < 20)
		{
			cols = 7 + level;
			rows = cols;

			timeLeft = 25 + level * 5;
		}
		else
		{
			timeLeft = 300;
		}

		// Times from 1 to 9 leave digitCount as it was; the countdown lowers it itself as the
		// value crosses 99 and 9.
		if (timeLeft > 999)
		{
			game.timeCounter.digitCount = 4;
		}
		else if (timeLeft > 99)
		{
			game.timeCounter.digitCount = 3;
		}
		else if (timeLeft > 9)
		{
			game.timeCounter.digitCount = 2;
		}

		game.timeCounter.setValue(timeLeft);

		generator.createMaze(cols, rows);

		// The engine's array is row-major with a fixed row width of 50, so cell (x, y) is at y *
		// 50 + x whatever the maze size; grid is sized 50 by 50 to match.
		int[] maze = generator.engine.getMaze();

		for (int x = 0; x < 50; x++)
		{
			for (int y = 0; y < 50; y++)
			{
				grid[x][y] = maze[y * 50 + x];
			}
		}

		cols = generator.getWidth();
		rows = generator.getHeight();

		cols = generator.getWidth();
		rows = generator.getHeight();

		// Cells take the largest size that fits both dimensions inside the padded bitmap, capped
		// at maxCellSize. At scale 1 an 8 by 8 maze gets min(50, 420 / 8 = 52) = 50, a 400 px
		// maze, and offsetX = (430 - 400) / 2 = 15.
		cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - padding) / cols, (bitmapHeight - padding) / rows));
		mazeWidthPx = cellSize * cols;
		mazeHeightPx = cellSize * rows;

		offsetX = (bitmapWidth - mazeWidthPx) / 2;
		offsetY = (bitmapHeight - mazeWidthPx) / 2;

		Canvas c = canvas;

		if (background != null)
		{
			c.drawBitmap(background, 0, 0, bitmapPaint);

			// wall bits per cell: 1 top, 2 right, 4 bottom, 8 left
			for (int x = 0; x < cols; x++)
			{
				for (int y = 0; y < rows; y++)
				{
					if ((grid[x][y] & 1) != 0)
					{
						c.drawLine(offsetX + x * cellSize, offsetY + y * cellSize, offsetX + (x + 1) * cellSize,
						        offsetY + y * cellSize, wallPaint);
					}

					if ((grid[x][y] & 8) != 0)
					{
						c.drawLine(offsetX + x * cellSize, offsetY + y * cellSize, offsetX + x * cellSize, offsetY
						        + (y + 1) * cellSize, wallPaint);
					}

					if ((grid[x][y] & 4) != 0)
					{
						c.drawLine(offsetX + x * cellSize, offsetY + y * cellSize + cellSize, offsetX + (x + 1)
						        * cellSize, offsetY + y * cellSize + cellSize, wallPaint);
					}

					if ((grid[x][y] & 2) != 0)
					{
						c.drawLine(offsetX + x * cellSize + cellSize, offsetY + y * cellSize, offsetX + x * cellSize
						        + cellSize, offsetY + (y + 1) * cellSize + 1, wallPaint);
					}
				}
			}
		}

		invalidate();

		// The goal marker sits on the bottom-right cell, shifted by Settings.tileSize horizontally
		// and Settings.smallTileSize vertically.
		if (game.effectView != null)
		{
			game.effectView.setBounds(Settings.tileSize + offsetX + cellSize * (cols - 1), Settings.smallTileSize + offsetY
			        + cellSize * (rows - 1), cellSize, cellSize);
			game.effectView.setToggled(true);
		}

		// The player covers the top-left cell and is drawn 20 percent taller, extending upward; a
		// 50 px cell gives a 50 by 60 view raised 10 px.
		game.playerView.setBounds(Settings.tileSize + offsetX, Settings.smallTileSize + offsetY - (int) (cellSize * 0.2),
		        cellSize, cellSize + (int) (cellSize * 0.2));

		game.playerView.reset();

		state = 2;
	}

	private void startTimer()
	{
		timerRunning = false;
		timerHandler.start();
	}

	/**
	 * Advances one level, capped at 99, and starts a fresh round at the new size with a new
	 * countdown; the score carries over.
	 */
	public final void nextLevel()
	{
		idle = false;
		won = false;

		level++;

		if (level > 99)
		{
			level = 99;
		}
		
		game.level = level;

		game.levelBadge.setValue(game.level);

		game.resetPause();

		buildMaze();

		// Player start state is set after buildMaze, which has already reset the player position.
		game.playerView.direction = 3;
		game.playerView.queuedDirection = 10;
		game.playerView.setVisibility(View.VISIBLE);

		startTimer();
	}

	/**
	 * Action codes: 9 hides the solution overlay, 0 fails the round, and 1 readies the player's
	 * move handler and reopens the round with the player stopped; other codes do nothing.
	 */
	public final void handleAction(int action)
	{
		switch (action)
		{
			case 9:
				showingSolution = false;
				invalidate();
			break;

			case 0:
				onFail();
			break;

			case 1:
				MoveHandler prepareGame = game.playerView.moveHandler;
				prepareGame.prepare();

				game.requestFocus();

				idle = false;
				won = false;

				game.playerView.moving = false;
				game.playerView.direction = 10;
				state = 2;

			break;
		}
	}

	public final void setGame(GameControlView gm)
	{
		game = gm;
	}

	/**
	 * Starts a run from level 1 with score and coins zeroed, but only while idle, so a request
	 * during a live round is ignored.
	 */
	public final void newGame()
	{
		if (idle)
		{
			idle = false;
			won = false;

			game.hidePopupHandler.sendEmptyMessageDelayed(0, 10);

			level = 1;
			score = 0;
			cols = 8;
			rows = 8;
			timeLimit = 3;

			game.paused = false;

			game.level = level;

			score = 0;
			game.coinCount = 0;

			game.levelBadge.setValue(game.level);

			game.scoreLabel.setText("" + score);

			game.resetPause();

			showingSolution = false;

			buildMaze();

			game.playerView.direction = 3;
			game.playerView.queuedDirection = 10;
			game.playerView.reset();
			game.playerView.setVisibility(View.VISIBLE);

			startTimer();
		}
	}

	public final void onSolved()
	{
		if (!won && !idle)
		{
			won = true;

			game.showPopupHandler.sendEmptyMessageDelayed(0, 10);

			if (game.soundEnabled)
			{
				MenuView.soundPlayer.play(SoundEffects.WIN);
			}

			stopTimer();

			state = 5;

			game.effectView.setToggled(false);
			game.playerView.moveHandler.stop();

			game.playerView.setVisibility(View.INVISIBLE);

			// The reward is 100 per level plus 100 per remaining second; level 3 with 12 s left
			// adds 300 + 1200 = 1500.
			score += level * 100;
			score += timeLeft * 100;

			game.scoreLabel.setText(score + "");

			Animation animation = AnimationUtils.loadAnimation(getContext(), AnimationResources.resultPopup);
			animation.setInterpolator(new OvershootInterpolator());
			animation.setAnimationListener(new WinAnimationListener(this));
			game.flashImageA.startAnimation(animation);
			game.flashImageA.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ends the round as lost: shows the result popup, stops the countdown and sets idle, which
	 * lets newGame() run and stops TickHandler from moving the player.
	 */
	public final void onFail()
	{
		game.showPopupHandler.sendEmptyMessageDelayed(0, 10);

		stopTimer();

		state = 4;
		idle = true;

		if (game.soundEnabled)
		{
			MenuView.soundPlayer.play(SoundEffects.FAIL);
		}
	}

	public final void showSolution()
	{
		showingSolution = true;

		generator.requestAnswer(game.playerView.cellIndex);

		int[] answer = generator.engine.getList();

		solution.clear();

		for (int i = 0; i < answer.length; i++)
		{
			solution.add(answer[i]);
		}

		invalidate();
	}

	public final void stopTimer()
	{
		timerRunning = false;
		timerHandler.stop();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		if (buffer != null)
		{
			canvas.drawBitmap(buffer, 0, 0, null);

			if (showingSolution)
			{
				int ox = offsetX;
				int oy = offsetY;
				int size = solution.size();

				// line segments joining the centres of consecutive solution cells
				int mark = 4 * size - 4;

				// Each segment takes four floats, x0 y0 x1 y1, so n cells make n - 1 segments and
				// 4n - 4 floats; 3 cells give 8 floats laid out as c0, c1, c1, c2.
				float[] pts = new float[mark];

				int sx, sy, fx, fy;

				int position;

				// Each interior cell ends the previous segment and starts the next one, so it is
				// written twice; the first and last cells are filled after the loop.
				for (int i = 1; i < solution.size() - 1; i++)
				{
					position = (Integer) solution.get(i);
					// Cell indices are row-major in cols: with 8 columns, index 19 is column 3,
					// row 2, and it is drawn at the centre of that cell.
					fx = position % cols;
					fy = position / cols;

					sx = fx * cellSize + ox + (cellSize / 2);
					sy = fy * cellSize + oy + (cellSize / 2);

					pts[i * 4 - 2] = sx;
					pts[i * 4 - 1] = sy;

					pts[i * 4 + 0] = sx;
					pts[i * 4 + 1] = sy;
				}

				position = (Integer) solution.get(0);
				fx = position % cols;
				fy = position / cols;

				sx = fx * cellSize + ox + (cellSize / 2);
				sy = fy * cellSize + oy + (cellSize / 2);

				pts[0] = sx;
				pts[1] = sy;

				position = (Integer) solution.get(solution.size() - 1);
				fx = position % cols;
				fy = position / cols;

				sx = fx * cellSize + ox + (cellSize / 2);
				sy = fy * cellSize + oy + (cellSize / 2);

				pts[mark - 2] = sx;
				pts[mark - 1] = sy;

				canvas.drawLines(pts, pathPaint);
			}
		}
	}

}
