/*
 * Builds a 22 by 8 layer of 24-pixel tiles (528 by 192 pixels) once, caches it in stageMap and
 * hands back that same layer on every later call.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.TiledLayer;

class MapCreate7 extends MapCreate {
	public TiledLayer getMap() throws IOException {
		// The null check stops a rebuild, so later calls keep any cells changed since the first
		// build.
		if(stageMap==null){
			// Cannon stage: ground row 7 stops the cannon balls.
			stageMap = new TiledLayer(22,8,getS1Map(),24,24);
			int[][] data= {
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
					{13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13,13},
			};
			// The loop bounds must match the 8 rows and 22 columns of data, or data[y][x] throws
			// ArrayIndexOutOfBoundsException.
			for(int y=0;y<8;y++)
				for(int x=0;x<22;x++){
					stageMap.setCell(x,y,data[y][x]);
				}
		}
		return stageMap;
	}
}
