/*
 * Builds a random maze and finds the shortest route from a given cell to the goal. makeWall must
 * run before getAnswer, since it sets width and height; getAnswer numbers cells y*width+x but
 * reads walls through the fixed stride. getAnswer stores its route for getList, and getMaze
 * returns the live wall array, not a copy.
 */
package app.weltedor.maze;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

//===============================================================
// The maze generator and solver. Cells are kept with a stride of
// 50: cell (x, y) is at y*50+x. Wall bits: 1 top, 2 right,
// 4 bottom, 8 left. Start is cell 0, goal is the last cell.
//===============================================================
public class CNative {

	static final int STRIDE = 50;
	static final int[] WALL = {1, 2, 4, 8};
	/**
	 * OPPOSITE[d] is the wall bit the neighbour in direction d keeps on the shared side; d runs
	 * up, right, down, left as in DX and DY.
	 */
	static final int[] OPPOSITE = {4, 8, 1, 2};
	static final int[] DX = {0, 1, 0, -1};
	static final int[] DY = {-1, 0, 1, 0};

	final Random random = new Random();
	final int[] maze = new int[STRIDE * STRIDE];
	int[] answer = new int[0];
	int width;
	int height;

	public CNative() {
	}

	public void createEngine() {
		Arrays.fill(maze, 15);
	}

	//=========================================================
	// Builds a new random perfect maze of w x h cells
	// (depth first, every border side closed).
	//=========================================================
	public void makeWall(int w, int h) {
		// w and h must each be 1 to 50 to fit the stride and the array.
		width = w;
		height = h;
		Arrays.fill(maze, 15);
		boolean[] visited = new boolean[w * h];
		ArrayDeque<Integer> stack = new ArrayDeque<Integer>();
		visited[0] = true;
		stack.push(0);
		int[] choices = new int[4];
		while (!stack.isEmpty()) {
			int cell = stack.peek();
			int x = cell % w, y = cell / w, count = 0;
			for (int d = 0; d < 4; d++) {
				int nx = x + DX[d], ny = y + DY[d];
				if (nx >= 0 && ny >= 0 && nx < w && ny < h && !visited[ny * w + nx])
					choices[count++] = d;
			}
			if (count == 0) {
				stack.pop();
				continue;
			}
			int d = choices[random.nextInt(count)];
			int nx = x + DX[d], ny = y + DY[d];
			// Opens both sides of the shared wall: with w 10, carving right from cell 23, which is
			// (3, 2), clears bit 2 of maze[103] and bit 8 of maze[104].
			maze[y * STRIDE + x] &= ~WALL[d];
			maze[ny * STRIDE + nx] &= ~OPPOSITE[d];
			visited[ny * w + nx] = true;
			stack.push(ny * w + nx);
		}
	}

	public int[] getMaze() {
		return maze;
	}

	//=========================================================
	// Solves from cell (y*w+x) to the goal; getList returns the path.
	//=========================================================
	public void getAnswer(int cell) {
		int goal = width * height - 1;
		int[] from = new int[width * height];
		Arrays.fill(from, -1);
		from[cell] = cell;
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		queue.add(cell);
		// Stops once the goal has a parent; from[cell] = cell marks the start as visited and also
		// ends the walk back below.
		while (!queue.isEmpty() && from[goal] < 0) {
			int c = queue.poll();
			int x = c % width, y = c / width;
			for (int d = 0; d < 4; d++) {
				int next = (y + DY[d]) * width + x + DX[d];
				if ((maze[y * STRIDE + x] & WALL[d]) == 0 && from[next] < 0) {
					from[next] = c;
					queue.add(next);
				}
			}
		}
		int length = 1;
		for (int c = goal; c != cell; c = from[c])
			length++;
		// If cell is the goal, length is 1 and the array is padded to two entries, both the goal;
		// otherwise index 0 is the start and the last index the goal.
		answer = new int[Math.max(length, 2)];
		answer[answer.length - 1] = goal;
		int i = length - 1;
		for (int c = goal; i >= 0; c = from[c])
			answer[i--] = c;
	}

	public int[] getList() {
		return answer;
	}
}
