import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class DoreMidlet extends MIDlet
{
    public Display display;
    public static final String scoreRMSName="DoremonMini";//ten dai dien cho bang diem


    private Score score;

    public Score getScore()
    {
        return score;
    }

    boolean menuLanguage=false;//lua chon ngon ngu

    public void startApp()
    {
        // startApp runs again on every resume after pauseApp; a resume keeps the current screen.
        if(display!=null)
            return;
        display=Display.getDisplay(this);
        score=new Score(scoreRMSName);//Khai bao bang diem
        display.setCurrent(new SunnetCanvas(this));//Set hinh logo
    }

    public void pauseApp()
    {
        Runtime.getRuntime().gc();//clear rac
    }

    public void destroyApp(boolean unconditional)
    {
        if(display!=null)
            display=null;
        if (score!=null)
            score=null;
        Runtime.getRuntime().gc();
        // Called last, after the references are dropped, to tell the platform the MIDlet is
        // destroyed.
        notifyDestroyed();
    }
}
