package unnamed;

import java.util.ArrayDeque;

/**
 * Finds routes over the collision layers of the map, one per level: layers[level][x][y] is
 * non-zero where a tile is blocked.
 */
class QueryEngine {
	int[][][] layers;

	/**
	 * Searches the shortest route of 4-way steps for a mover size tiles square from (x, y) to
	 * a tile the strategy accepts; when none is reachable and inclusive is set, to the reachable
	 * tile nearest the strategy's target. The route's tiles after the start go into bufferX and
	 * bufferY (as many as they hold); returns their count, or -1 when there is no route.
	 */
	int run(int x, int y, int size, QueryStrategy strategy, Renderer renderer, boolean inclusive, int[] bufferX, int[] bufferY, int[][] layer, int flag) {
		int width = layer.length;
		int height = layer[0].length;
		int[][] previous = new int[width][height];
		previous[x][y] = -1;
		ArrayDeque<Integer> open = new ArrayDeque<>();
		open.add(x * height + y);
		int end = -1;
		int nearest = x * height + y;
		while (!open.isEmpty()) {
			int tile = open.poll();
			int tx = tile / height;
			int ty = tile % height;
			if (strategy.reached(tx, ty)) {
				end = tile;
				break;
			}
			if (strategy.distance(tx, ty) < strategy.distance(nearest / height, nearest % height)) {
				nearest = tile;
			}
			int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
			for (int[] step : steps) {
				int nx = tx + step[0];
				int ny = ty + step[1];
				if (fits(layer, nx, ny, size) && previous[nx][ny] == 0) {
					previous[nx][ny] = tile + 1;
					open.add(nx * height + ny);
				}
			}
		}
		if (end == -1) {
			if (!inclusive) {
				return -1;
			}
			end = nearest;
		}
		int count = 0;
		for (int tile = end; previous[tile / height][tile % height] != -1; tile = previous[tile / height][tile % height] - 1) {
			count++;
		}
		int index = count;
		for (int tile = end; previous[tile / height][tile % height] != -1; tile = previous[tile / height][tile % height] - 1) {
			index--;
			if (index < bufferX.length) {
				bufferX[index] = tile / height;
				bufferY[index] = tile % height;
			}
		}
		return count;
	}

	static boolean fits(int[][] layer, int x, int y, int size) {
		for (int dx = 0; dx < size; dx++) {
			for (int dy = 0; dy < size; dy++) {
				if (x + dx < 0 || y + dy < 0 || x + dx >= layer.length || y + dy >= layer[0].length || layer[x + dx][y + dy] != 0) {
					return false;
				}
			}
		}
		return true;
	}
}
