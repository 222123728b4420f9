/*
 * Builds a 10 by 9 layer of 24-pixel tiles (240 by 216 pixels) on the first call and keeps it in
 * stageMap, so every later call returns that same layer.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.TiledLayer;

class MapCreate16 extends MapCreate {
	public TiledLayer getMap() throws IOException {
		if(stageMap==null){
			// Boss arena: floor row 8, nothing above it.
			stageMap = new TiledLayer(10,9,getS1Map(),24,24);
			int[][] data= {
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{0,0,0,0,0,0,0,0,0,0},
					{13,13,13,13,13,13,13,13,13,13},
			};
			for(int y=0;y<9;y++)
				for(int x=0;x<10;x++){
					// data is indexed row first, so data[y][x] fills column x of row y; a 0 leaves
					// the cell empty.
					stageMap.setCell(x,y,data[y][x]);
				}
		}
		return stageMap;
	}
}
