/*
 * Loads the stage tile image on first request and caches it. getMap returns stageMap exactly as it
 * is currently assigned.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

class MapCreate
{
    private Image map;

    public Image getS1Map() throws IOException
    {
        if(map==null)
            map=Image.createImage("/MapTile/s1Map.png");
        return map;
    }


    TiledLayer stageMap;

    public MapCreate()
    {

    }

    public TiledLayer getMap() throws IOException
    {
        return stageMap;
    }
}
