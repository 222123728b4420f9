/*
 * Shows a loading animation for three and a half seconds, then runs a menu loop on its own thread
 * that redraws the main menu or the high-score table every frame. Key presses arrive on the system
 * thread and move the cursor or act on the selected entry. Choosing Continue or New Game sets
 * playChoice, which ends the loop; run then releases the menu resources and, one second later, a
 * Timer task builds a DoreCanvas from the stored score data and makes it the current display. Exit
 * releases the resources and destroys the MIDlet, and incoming wireless messages are read into a
 * text field.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class SunnetCanvas extends GameCanvas implements MessageListener, Runnable {

    /**
     * While true the frame loop draws the menu; clean clears it, so later frames draw only the
     * black background.
     */
    public boolean isMenu = true;
    /**
     * curMenu is the highlighted entry and minMenu the first of the five entries drawn, so the
     * visible window is minMenu..minMenu+4; langId 1 selects the Vietnamese strings and 0 the
     * English ones.
     */
    int curMenu = 0, langId = 1, minMenu = 0, xL = 0, yL = 0;
    /**
     * Both arrays keep the same five-entry order, because fireKey acts on the index alone
     * whichever language is shown.
     */
    public String[] menu, menuViet = {"Tiếp Tục", "Trò Chơi Mới", "English", "Điểm Cao", "Thoát"},
            menuEnglish = {"Continue", "New Game", "Tiếng Việt", "High Score", "Exit"};
    Font fontMenu = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), fontTextMenu = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Holds the payload of the last wireless message, or the exception text if receiving it
     * failed.
     */
    String msgReceived = "no Message";/// ban tin nhận dc
    MessageConnection serverConn;
    static public int DELAY_DEFAULT = 100;
    DoreMidlet doreMidlet;
    private Image bkImage;
    private Thread gameThread;///// log trinh chinh cua game
    /**
     * Target frame length in milliseconds for the menu loop; shorter frames wait out the rest.
     */
    private long delay = 70;
    int curStage;/// dieu khien level tren bang xep hang
    long score;// dieu khien diem tren bang xep hang
    /**
     * Filled by run from the stored score status before the game screen is built; element 0 is
     * passed as the starting stage when continuing.
     */
    int[] status = new int[10];
    /**
     * Zero while in the menu; 1 means continue the saved game and 2 means start a new one, and any
     * nonzero value ends the menu loop.
     */
    int playChoice;
    TimerTask timerTask;
    Timer timer;
    HighScore highScore;
    /**
     * When true the high-score table is drawn instead of the menu, and the left soft key clears
     * it.
     */
    boolean isHighScore;

    class HighScore {

        /**
         * These initial arrays are replaced in the constructor by the ones held by the MIDlet's
         * score object.
         */
        String[] names = new String[2];
        long[] scores = new long[2];
        String[] note;
        boolean isCommand = false;
        int dx, dy;
        private int colorEffect = 0;
        int preStage;
        boolean isReset;

        /**
         * Reads doreMidlet from the enclosing canvas, so it may only be built after that field is
         * set; text is centred on half the screen width, starting 15 px down.
         */
        public HighScore() {
            names = doreMidlet.getScore().getNames();
            scores = doreMidlet.getScore().preScores;
            note = new String[8];

            dx = getWidth() / 2;
            dy = 15;
        }

        /**
         * Advances a counter on each call and sets the pen colour chosen by it, so the heading
         * changes colour from frame to frame; when the counter reaches 7 no case matches, the
         * previous colour stays, and the counter is set back to 0.
         */
        public void colorEffect(Graphics g) {
            colorEffect++;
            switch (colorEffect) {
                case 0:
                    g.setColor(255, 0, 0);
                    break;
                case 1:
                    g.setColor(255, 128, 0);
                    break;
                case 2:
                    g.setColor(255, 255, 0);
                    break;
                case 3:
                    g.setColor(0, 0, 255);
                    break;
                case 4:
                    g.setColor(0, 255, 255);
                    break;
                case 5:
                    g.setColor(128, 128, 0);
                    break;
                case 6:
                    g.setColor(64, 0, 64);
                    break;
            }
            if (colorEffect == 7) {
                colorEffect = 0;
            }
        }

        public void drawScreen(Graphics g) {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            // Draw Highest Score 
            for (int i = 0; i < names.length; i++) {
                if (i == 0) {
                    colorEffect(g);
                    g.drawString("ĐIỂM CAO NHẤT", dx, dy, Graphics.TOP | Graphics.HCENTER);
                    Designer.drawString(g, "Player ", 0, 100, (byte) 0, false, true, 1, 10, dy + 15, getWidth(), getHeight());
                    Designer.drawString(g, "Score ", 0, 100, (byte) 0, false, true, 1, 10, dy + 30, getWidth(), getHeight());
                    // Values start at the screen centre so they sit to the right of the labels
                    // drawn at x 10.
                    g.drawString(names[0], dx, dy + 18, Graphics.TOP | Graphics.LEFT);
                    g.drawString(" " + scores[0], dx, dy + 32, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(60, 157, 255);
                    int dis = 35 + 20 * (i);
                    g.drawString("ĐIỂM CAO THỨ " + (i + 1), dx, dy + dis, Graphics.TOP | Graphics.HCENTER);
                    Designer.drawString(g, "Player ", 0, 100, (byte) 0, false, true, 1, 10, dy + 15 + dis, getWidth(), getHeight());
                    Designer.drawString(g, "Score ", 0, 100, (byte) 0, false, true, 1, 10, dy + 30 + dis, getWidth(), getHeight());
                    g.setColor(0xFF00FF00);
                    g.drawString(names[i], dx, dy + 18 + dis, Graphics.TOP | Graphics.LEFT);
                    g.drawString(" " + scores[i], dx, dy + 32 + dis, Graphics.TOP | Graphics.LEFT);
                }
            }
            // draw softkey
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            // Labels the left soft key, which keyPressed handles as leaving this table.
            g.setColor(0xFFFF0000);
            g.drawString("Back", 10, getHeight() - 20, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Passing false keeps normal key events, which keyPressed relies on.
     */
    public SunnetCanvas(DoreMidlet doreMidlet) {
        super(false);
        this.setFullScreenMode(true);
        this.doreMidlet = doreMidlet;
        menu = menuViet;
        // Must follow the assignment of doreMidlet because the HighScore constructor reads the
        // score object through it.
        highScore = new HighScore();
        if (bkImage == null) {/// background cua menu chính
            try {
                // If the image cannot be read the error is ignored and bkImage stays null.
                bkImage = Image.createImage("/menu.png");
            } catch (IOException ex) {
            }
        }
        // Starting the thread last means run sees all fields above already set.
        start();/// bat dau chay logtrinh chinh cua game
    }

    private void start() {
        // khoi tao luong xu ly van de chinh cua game
        gameThread = new Thread(this);
        gameThread.start();

    }

    /**
     * Clears to black each frame; the high-score table takes precedence when both flags are set.
     * The menu top is centred for five rows of the menu font, for example (320 - 20*5)/2 = 110 on
     * a 320 px screen with a 20 px font.
     */
    protected void drawScreen(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (isHighScore) {
            highScore.drawScreen(g);

        } else if (isMenu) {
            drawMenu(g, getWidth() / 2, (getHeight() - fontMenu.getHeight() * 5) / 2);
        }
        // Copies the GameCanvas off-screen buffer to the display; nothing drawn above appears
        // without it.
        flushGraphics();/// phai co khi su dung GamCanvas
        Runtime.getRuntime().gc();
    }

    public static int VERTICAL = 1;
    public static int HORIZONTAL = 0;

    public void drawMenu(Graphics g, int x, int y) {
        VERTICAL = 1;
        HORIZONTAL = 0;
        // The language is rechecked every frame, so a change made by fireKey shows on the next
        // draw.
        if (langId == 0) {/// kiẻm tra ngôn ngữ để chọn bảng chọn menu
            menu = menuEnglish;
        } else {
            menu = menuViet;
        }
        int color = 0;
        int width = getWidth();
        int height = getHeight();
        // Centres the background image on the screen whatever its size.
        int dx = (width - bkImage.getWidth()) / 2;
        int dy = (height - bkImage.getHeight()) / 2;
        g.drawImage(bkImage, dx, dy, Graphics.TOP | Graphics.LEFT);
        // Draws five rows starting at minMenu, 15 px apart, passing 1 for the selected row and 3
        // for the others.
        for (int i = minMenu; i < minMenu + 5; i++) {/// nếu menu cho ngôn ngữ dc chọn
            if (curMenu == i) {///trường hợp làm sáng menu
                color = 1;
            } else {/// trường hợp làm tối menu
                color = 3;
            }
            Designer.drawString(g, menu[i], 0, 100, (byte) 1, false, true, color, 0, y + (i - minMenu) * 15, getWidth(), getHeight());
        }
    }

    protected void keyPressed(int keyCode) {
        // clean sets gameThread to null, so keys are ignored once the menu has closed.
        if (gameThread == null) {/// NEU DA THOAT KHONG DIEU KHIEN GI CA
            return;
        }
        // Device key codes are mapped first, so the cases below compare against the adapted codes.
        keyCode = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
        switch (keyCode) {
            // -203 and 205/225 all act on the selected entry.
            case -203:
                fireKey();
                break;
            case -202:/// khi nhấn nút menu phải
                this.menuRightKey();
                break;
            case -201:/// khi nhấn phím nút menu trái
                // The left soft key closes the high-score table before menuLeftKey runs.
                if (isHighScore) {/// trong bảng hien thi diem cao
                    isHighScore = false;/// dong viec hien thi diem cao
                }
                this.menuLeftKey();
                break;
            case 202:
            case 221:
                this.upKey();
                break;
            case 205:
            case 225:
                fireKey();
                break;
            case 208:
            case 222:
                downKey();
                break;
        }
    }

    /**
     * Moves the cursor up, scrolling the window up when the cursor is on its first row; from the
     * top it wraps to the last entry and shows the last five. With five entries this gives curMenu
     * 4 and minMenu 0.
     */
    public void upKey() {
        if (curMenu > 0) {
            if (minMenu == curMenu) {
                minMenu -= 1;
            }
            curMenu -= 1;
            return;
        } else {
            curMenu = menu.length - 1;
            minMenu = menu.length - 5;
        }
    }

    /**
     * Moves the cursor down, scrolling when the cursor is on the window's fifth row; from the last
     * entry it wraps to the first and resets the window to the start.
     */
    public void downKey() {
        if (curMenu < menu.length - 1) {
            if (curMenu == minMenu + 4) {
                minMenu += 1;
            }
            curMenu += 1;
            return;
        } else {
            curMenu = 0;
            minMenu = 0;
        }
    }

    /**
     * Acts only while the menu is showing. Entries 0 and 1 only record playChoice; the frame loop
     * in run sees it and performs the switch to the game.
     */
    public void fireKey() {
        if (isMenu) {
            switch (curMenu) {
                case 0:// Chơi với trạng thái lưu
                    playChoice = 1;
                    break;
                case 1:// Chơi lại từ đầu
                    playChoice = 2;
                    break;
                case 2:// Chọn ngôn ngữ
                    // Toggles between the two languages and records the choice on the MIDlet as
                    // menuLanguage, true for English.
                    if (langId == 1) {
                        langId = 0;
                        menu = menuEnglish;///Giao dien menu tieng Anh
                        doreMidlet.menuLanguage = true;
                    } else {
                        langId = 1;
                        menu = menuViet;///Giao dien menu tieng Viet
                        doreMidlet.menuLanguage = false;
                    }
                    break;
                case 3:// Hien thi diem cao
                    // Reload errors are ignored and the table is shown with whatever the score
                    // object already holds.
                    try {
                        doreMidlet.getScore().loadScores();
                    } catch (Exception ex) {
                    }
                    isHighScore = true;
                    break;
                case 4:// Thoat game
                    // clean nulls gameThread, which also ends the frame loop in run; playChoice
                    // stays 0, so no game screen is scheduled.
                    clean();
                    doreMidlet.destroyApp(true);
                    break;
            }
        }
    }

    /**
     * Both soft-key hooks are empty; the left key's visible effect comes from keyPressed.
     */
    public void menuLeftKey() {
    }

    public void menuRightKey() {
    }

    /**
     * Called by the messaging API when a message is waiting; reads one message and keeps its text.
     * If receive fails msg stays null and neither branch runs, so msgReceived keeps the exception
     * text.
     */
    public void notifyIncomingMessage(MessageConnection conn) {
        Message msg = null;
        try {
            msg = conn.receive();
        } catch (Exception e) {
            msgReceived = e.toString();
            System.out.println("processMessage.receive " + e);
        }
        if (msg instanceof TextMessage) {
            TextMessage tmsg = (TextMessage) msg;
            msgReceived = tmsg.getPayloadText();
        } else if (msg instanceof BinaryMessage) {
            BinaryMessage bmsg = (BinaryMessage) msg;
            byte[] data = bmsg.getPayloadData();
            // Binary payloads are turned into text with the platform's default encoding.
            msgReceived = new String(data);
        }
    }

    /**
     * Clearing isMenu stops menu drawing, and clearing gameThread ends the loop in run and makes
     * keyPressed ignore keys. The remaining references are dropped so the collector can reclaim
     * the menu strings, fonts and image.
     */
    public void clean() {
        isMenu = false;

        if (gameThread != null) {
            gameThread = null;
        }
        if (highScore != null) {
            highScore = null;
        }
// Giai phong menu va font
        if (menu != null) {
            menu = null;
            menuViet = null;
            menuEnglish = null;
            fontMenu = null;
            fontTextMenu = null;
        }
// Giai phong hinh anh
        if (bkImage != null) {
            bkImage = null;
        }
        Runtime.getRuntime().gc();
    }

    public void run() {
        // The canvas's off-screen Graphics is fetched once and reused for every frame.
        final Graphics g = getGraphics();
        Thread currentThread = Thread.currentThread();
        long timeSchedule = System.currentTimeMillis();
        int load = 0, timeLoad = 0;
        // Loading screen for 3500 ms: load rises by one every 15 frames, wraps back to 0 at 15,
        // and is passed to Designer.drawString with the text.
        while (System.currentTimeMillis() - timeSchedule <= 3500) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (++timeLoad >= 15) {
                load++;
                timeLoad = 0;
            }
            Designer.drawString(g, "Loading . . . ", 0, load, (byte) 1, false, true, 1, 0, getHeight() / 2, getWidth() - 20, getHeight());
            if (load >= 15) {
                load = 0;
            }
            flushGraphics();/// phai co khi su dung GamCanvas
            Runtime.getRuntime().gc();
        }
        // Runs until clean clears gameThread or a menu choice breaks out.
        while (currentThread == gameThread) {/// vong lap thuc thi chinh cua game
            // t tóan thời gian băt dầu lòng
            long startTime = System.currentTimeMillis();
            // neu canvas hien thi
            if (isShown()) {
                drawScreen(g);
                if (playChoice > 0) {/// khi chọn các tính năng trên menu
                    // Leaving the loop as soon as a choice is made lets the code below hand over
                    // to the game screen; playChoice is set by fireKey on the key thread.
                    break;
                }
            }

            // tính toán thời gian thực hiện thành công vòng lặp
            long timeTake = System.currentTimeMillis() - startTime;
            // Pads each frame to delay: a frame that took 20 ms waits 50 ms; a slower frame only
            // yields.
            if (timeTake < delay) {
                // wait needs this object's monitor; an interrupt just ends the wait early.
                synchronized (this) {
                    try {
                        wait(delay - timeTake);
                    } catch (InterruptedException ex) {
                    }
                }
            } else {
                Thread.yield();
            }
        }
        // The menu's resources are released before the game screen is prepared.
        clean();
        // Continue: reloads the saved scores and copies the saved score and status array, so the
        // new screen resumes from them.
        if (playChoice == 1) {
            try {
                doreMidlet.getScore().loadScores();
            } catch (Exception ex) {
            }
            score = doreMidlet.getScore().score;
            System.arraycopy(doreMidlet.getScore().status, 0, status, 0, doreMidlet.getScore().status.length);
            // The task cancels itself and the timer so it runs once; it builds the game canvas
            // from the saved stage in status[0] and the saved score, starts it and shows it.
            timerTask = new TimerTask() {

                public void run() {
                    DoreCanvas doreCanvas = null;
                    this.cancel();
                    timer.cancel();
                    try {
                        doreCanvas = new DoreCanvas(doreMidlet, status[0], score, true, status);
                    } catch (IOException ex) {
                    }
                    doreCanvas.start();
                    doreMidlet.display.setCurrent(doreCanvas);
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            // Runs 1000 ms after the menu closes.
            timer.schedule(timerTask, 1000);
        } else if (playChoice == 2) {
            // New game: resets the stored scores before reloading them, so status receives the
            // reset values.
            try {
                doreMidlet.getScore().reset();
                doreMidlet.getScore().loadScores();
            } catch (Exception ex) {
            }
            score = doreMidlet.getScore().score;
            System.arraycopy(doreMidlet.getScore().status, 0, status, 0, doreMidlet.getScore().status.length);
            timerTask = new TimerTask() {

                public void run() {
                    DoreCanvas doreCanvas = null;
                    this.cancel();
                    timer.cancel();
                    try {
                        // Starts at stage 0 with score 0 and passes false where continuing passes
                        // true.
                        doreCanvas = new DoreCanvas(doreMidlet, 0, 0, false, status);
                    } catch (IOException ex) {
                    }
                    doreCanvas.start();
                    doreMidlet.display.setCurrent(doreCanvas);
                }
            };
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(timerTask, 1000);
        }
    }
}
