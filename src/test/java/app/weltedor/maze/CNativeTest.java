/*
 * Checks the maze engine through its LNative implementation. getMaze returns one int per cell in
 * rows 50 wide whatever the maze size, with bit 1 << d set when side d is walled.
 * makesPerfectClosedMazes requires a closed border, walls that match from both sides and a
 * spanning tree. pathWalksOpenWallsToTheGoal requires getList, after getAnswer, to run from the
 * start through open sides to the last cell.
 */
package app.weltedor.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;

import org.junit.Test;

public class CNativeTest {

	/**
	 * Side d is 0 up, 1 right, 2 down, 3 left; OPPOSITE[d] is the wall bit of the facing side, so
	 * d = 1 (bit 2) faces bit 8.
	 */
	static final int[] DX = {0, 1, 0, -1};
	static final int[] DY = {-1, 0, 1, 0};
	static final int[] OPPOSITE = {4, 8, 1, 2};

	static CNative build(int size) {
		CNative engine = new LNative();
		engine.createEngine();
		engine.makeWall(size, size);
		return engine;
	}

	@Test
	public void makesPerfectClosedMazes() {
		for (int size : new int[] {8, 26, 50}) {
			int[] maze = build(size).getMaze();
			assertTrue(maze.length >= 2500);
			int openings = 0;
			for (int y = 0; y < size; y++)
				for (int x = 0; x < size; x++)
					for (int d = 0; d < 4; d++) {
						int nx = x + DX[d], ny = y + DY[d];
						boolean open = (maze[y * 50 + x] & (1 << d)) == 0;
						if (nx < 0 || ny < 0 || nx >= size || ny >= size) {
							assertTrue("border side open at " + x + "," + y, !open);
						} else {
							// For size 8, cell (3,2) at index 103 being open to the right means
							// cell (4,2) at index 104 has bit 8 clear.
							assertEquals("one-sided wall at " + x + "," + y, open,
									(maze[ny * 50 + nx] & OPPOSITE[d]) == 0);
							if (open)
								openings++;
						}
					}
			// reachable from cell 0, and exactly cells-1 passages: a tree, so no loop
			boolean[] seen = new boolean[size * size];
			ArrayDeque<Integer> queue = new ArrayDeque<>();
			queue.add(0);
			seen[0] = true;
			int reached = 1;
			while (!queue.isEmpty()) {
				int c = queue.poll(), x = c % size, y = c / size;
				for (int d = 0; d < 4; d++) {
					int next = (y + DY[d]) * size + x + DX[d];
					if ((maze[y * 50 + x] & (1 << d)) == 0 && !seen[next]) {
						seen[next] = true;
						reached++;
						queue.add(next);
					}
				}
			}
			assertEquals(size * size, reached);
			// Each passage was counted once from each of its two cells, hence the halving.
			assertEquals(size * size - 1, openings / 2);
		}
	}

	@Test
	public void pathWalksOpenWallsToTheGoal() {
		for (int size : new int[] {8, 26, 50}) {
			CNative engine = build(size);
			int[] maze = engine.getMaze();
			for (int from : new int[] {0, (size / 2) * size + size / 2}) {
				engine.getAnswer(from);
				int[] path = engine.getList();
				assertEquals(from, path[0]);
				assertEquals(size * size - 1, path[path.length - 1]);
				for (int i = 1; i < path.length; i++) {
					int a = path[i - 1], b = path[i], ax = a % size, ay = a / size;
					// Maps a step to the side it crosses, so b = a + size is side 2, down; -1
					// marks a jump between cells that are not neighbours.
					int d = b == a - size ? 0 : b == a + 1 ? 1 : b == a + size ? 2 : b == a - 1 ? 3 : -1;
					assertTrue("not a neighbour: " + a + " to " + b, d >= 0);
					assertEquals(0, maze[ay * 50 + ax] & (1 << d));
				}
			}
		}
	}
}
