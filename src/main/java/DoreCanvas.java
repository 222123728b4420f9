/*
 * Runs one game stage at a time on a background thread and draws it on a full-screen GameCanvas.
 * initMap turns a stage number into a story dialog, a world map (MapDisplay), a tiled level driven
 * by a MainSprite, or a mix of these. run then repaints the scene, the status bar (Format) and
 * either the menu or gamePlay every 70 ms until the stage ends; key callbacks only set flags and
 * fields the loop reads on its next frame. Afterwards it wipes the screen, saves, and either hands
 * over to another screen or reloads and starts a fresh thread. The shared status array keeps
 * progress: index 0 the furthest stage reached, 2 health in halves, 5 an owned-weapon product, 6
 * to 9 ammo.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class DoreCanvas extends GameCanvas implements Runnable, GoldItem {

    /**
     * Asset source sized to the screen; Menu, Format and MapDisplay all load their images through
     * it, so it must exist before any of them is built.
     */
    GameDesign gameDesign;
    LayerManager layerManager;
    TiledLayer tiledLayer;
    /**
     * Copy of the level's tile indices, indexed [row][column]; rebuilt by initTileLayer for each
     * tiled stage and dropped by clean.
     */
    byte[][] matrixMap;
    /**
     * The run loop continues only while the running thread is this one, so setting it to null or
     * to a new thread stops the current loop after its frame.
     */
    private Thread gameThread;
    /**
     * False until the loading screen ends; both key handlers ignore input while it is false.
     */
    private boolean isPlay;
    /**
     * Target frame time in milliseconds; run waits out whatever part of it a frame did not use.
     */
    private long delay = 70;
    DoreMidlet doreMidlet;
    /**
     * Frame counter for the periodic garbage collection in run: it counts 0 to 100 and triggers gc
     * on the next frame, so once every 101 frames.
     */
    int timeGC;
    MainSprite mainSprite;
    /**
     * These five vectors are walked every frame; item, effect and enemy entries are removed once
     * their isDestroy is set, and clean empties all five between stages.
     */
    Vector itemVector = new Vector();
    Vector effectVector = new Vector();
    Vector backgroundVector = new Vector();
    Vector foregroundVector = new Vector();
    Vector enemyVector = new Vector();
    /**
     * Shared dialog box; while isDialog is set it takes over key input and pauses the stage
     * updates in gamePlay.
     */
    DialogForm dialogForm = new DialogForm(this.getWidth(), this.getHeight());
    /**
     * Stage number read by initMap; it advances when a stage is cleared, when a story dialog ends
     * or when the map picks a stage, and the value 30 ends the game in run.
     */
    int curStage;
    long score;
    /**
     * Progress array owned by the caller and changed in place here, then written out by saveStage.
     */
    int status[];
    /**
     * How the current stage ended: 0 still running, 1 lost, 2 cleared, 3 leave from the menu, 4 a
     * stage picked on the map. Values 1 and 2 show the result screen for 4 seconds; 3 and 4 end
     * the loop at once.
     */
    int nextStage;
    /**
     * differ is the status-bar height minus 7, set when Format is built, and is subtracted so
     * panels centre in the area above the bar. getWidth and getHeight cache the full-screen size
     * taken in the constructor.
     */
    int differ, getWidth, getHeight;
    private Sprite completeSprite;
    private Sprite scoreSprite;
    private Sprite cakeSprite;
    private Sprite faceSprite;
    /**
     * Reused timer: start of the loading screen, then the end time of the 120-second clock on
     * stage 11, then the moment a stage ended for the 4-second result screen, then the 5000 ms
     * length of the closing wipe.
     */
    private long timeSchedule;
    /**
     * World-map direction and fire flags; keyPressed sets them only while the map pointer is idle,
     * and MapDisplay clears them once a move is finished or refused.
     */
    boolean upPress;
    boolean downPress;
    boolean firePress;
    boolean leftPress;
    boolean rightPress;
    Menu menu;
    MapDisplay mapDisplay;
    Format format;
    /**
     * isMenu routes keys to menuKeyPress and makes run draw the menu instead of gamePlay;
     * isSubMenu marks that a page chosen from the menu is open.
     */
    boolean isMenu;
    boolean isSubMenu;

    /**
     * Builds the screen for stage, with the score carried in and conti asking to resume at that
     * chapter's map.
     */
    public DoreCanvas(DoreMidlet doreMidlet, int stage, long score, boolean conti, int[] status) throws IOException {
        // Key events are not suppressed, so keyPressed and keyReleased receive them.
        super(false);
        this.setFullScreenMode(true);
        // The size is read after switching to full screen, so every layout below uses the whole
        // display.
        this.getWidth = this.getWidth();
        this.getHeight = this.getHeight();
        this.doreMidlet = doreMidlet;
        curStage = stage;
        this.status = status;
        // status[0] only grows: entering stage 8 with status[0] at 5 raises it to 8, while
        // replaying stage 4 later leaves it at 8.
        if (curStage > status[0]) {
            status[0] = curStage;
        }
        layerManager = new LayerManager();
        gameDesign = new GameDesign(getWidth,getHeight);
        this.score = score;
        // Format must be built before initMap because its constructor sets differ, which the help
        // dialogs and MapDisplay use for centring.
        if (format == null) {
            format = new Format();
        }
        // Continuing restarts at the world-map stage of the current chapter, e.g. curStage 10 maps
        // to 7 and 25 to 22. Only the local stage is changed, so curStage keeps the real stage
        // while initMap loads the map screen.
        if (conti) {
            if (curStage > 22) {
                stage = 22;
            } else if (curStage > 13) {
                stage = 13;
            } else if (curStage > 7) {
                stage = 7;
            } else if (curStage > 3) {
                stage = 3;
            } else {
                stage = 0;
            }
        }
        this.initMap(stage);
        // Menu is built last because its layout also subtracts differ.
        if (menu == null) {
            menu = new Menu();
        }
    }

    /**
     * Loads curStage again after clean has emptied the previous stage; run calls it just before
     * starting a new thread.
     */
    private void initGame() throws IOException {
        layerManager = new LayerManager();
        nextStage = 0;
        this.initMap(this.curStage);
    }

    /**
     * Draws the result screen after a stage ends. The first call with completeSprite null only
     * builds sprites and draws nothing; later calls advance and paint them, so each result screen
     * starts with one frame without it. A clear (nextStage 2) shows an animation plus counters, a
     * loss (nextStage 1) only an animation.
     */
    private void drawComplete(Graphics g) throws IOException {
        if (nextStage == 2) {
            if (completeSprite == null) {
                Image image = gameDesign.getComplete();
                // The clear image holds three frames stacked vertically, so each frame is a third
                // of its height; it is centred horizontally, 20 px from the top.
                completeSprite = new Sprite(image, image.getWidth(), image.getHeight() / 3);
                completeSprite.setPosition((getWidth / 2) - (image.getWidth() / 2), 20);
                //init face
                faceSprite = new Sprite(gameDesign.getFace());
                // Face, cake and score icons form a column 25 px apart under the banner; the
                // numbers drawn later are positioned from these icons.
                faceSprite.setPosition(completeSprite.getX() + 10, completeSprite.getY() + 30);
                //init cake
                cakeSprite = new Sprite(gameDesign.getCake());
                cakeSprite.setPosition(faceSprite.getX(), faceSprite.getY() + 25);
                //init score
                scoreSprite = new Sprite(gameDesign.getScore());
                scoreSprite.setPosition(faceSprite.getX(), cakeSprite.getY() + 25);
            } else {
                // nextFrame wraps at the end of the sequence, so the animation loops for the 4
                // seconds run keeps this screen up.
                completeSprite.nextFrame();
                completeSprite.paint(g);
                faceSprite.paint(g);
                cakeSprite.paint(g);
                scoreSprite.paint(g);

                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.setColor(0xFFFFFF);
                g.drawString("x", faceSprite.getX() + 20, faceSprite.getY(), Graphics.LEFT | Graphics.TOP);
                g.drawString("x", faceSprite.getX() + 20, cakeSprite.getY(), Graphics.LEFT | Graphics.TOP);
                g.setColor(0xFF0000);
                // mainSprite is still set here, because clean only runs after the frame loop
                // exits.
                g.drawString("" + status[1], faceSprite.getX() + 50, faceSprite.getY() - 2, Graphics.LEFT | Graphics.TOP);
                g.drawString("" + status[3], faceSprite.getX() + 50, cakeSprite.getY() - 2, Graphics.LEFT | Graphics.TOP);
                g.drawString("" + mainSprite.score, scoreSprite.getX() + 50, scoreSprite.getY() - 2, Graphics.LEFT | Graphics.TOP);
            }
        } else if (nextStage == 1) {
            if (completeSprite == null) {
                Image image = gameDesign.getDie();
                // The loss image has five vertically stacked frames and sits centred, lifted by
                // differ so it stays above the status bar.
                completeSprite = new Sprite(image, image.getWidth(), image.getHeight() / 5);
                completeSprite.setPosition((getWidth / 2) - (image.getWidth() / 2), (getHeight / 2) - differ);
            } else {
                completeSprite.nextFrame();
                completeSprite.paint(g);
            }
        }
    }

    /**
     * Copies every cell of the stage's TiledLayer into matrixMap. getCell takes column then row,
     * which is why matrixMap[i][j] reads getCell(j, i); a map of 20 columns and 10 rows gives a 10
     * by 20 array.
     */
    private void initTileLayer(MapCreate mapCreate) throws IOException {
        tiledLayer = mapCreate.getMap();
        int tiledLayerWidth = tiledLayer.getColumns();
        int tiledLayerHeight = tiledLayer.getRows();
        matrixMap = new byte[tiledLayerHeight][tiledLayerWidth];
        for (int i = 0; i < tiledLayerHeight; i++) {
            for (int j = 0; j < tiledLayerWidth; j++) {
                matrixMap[i][j] = (byte) tiledLayer.getCell(j, i);
            }
        }
    }

    /**
     * Sets up the screen for a stage. Stages 0, 1, 2, 10, 12, 17, 20, 21 and 26 to 29 only set a
     * story dialog, leaving mainSprite and mapDisplay null so keyPressed advances when the dialog
     * ends. Stages 3, 7, 13 and 22 build the world map, stage 3 with an intro dialog. The others
     * build a tiled level and a MainSprite, some with a help dialog first. Any other number sets
     * nothing.
     */
    private void initMap(int stage) throws IOException {
        MapCreate mapCreate;
        StageScene sceneCreate = null;
        switch (stage) {
            case 0:
                // Story dialogs here pass getHeight - 75 (or - 80) and a last argument of 0; help
                // text passes (getHeight - differ) / 2 and 3, which keeps it clear of the status
                // bar.
                dialogForm.setStr("\\ 3101 Các cậu xem, đây là chiếc móng của khủng long bạo chúa. "
                        + "\\ 3101 Cái móng này có tuổi hàng triệu năm rồi.\\ 3101 Bố tớ được người ta tặng khi còn ở bên Mĩ.\\ 2111 Đâu đâu cho tớ xem với nào.\\ 5302 Thật khó tin, cái móng này có tuổi cả triệu năm rồi ư?\\ 2112 Xong chưa Chaien, cho tớ xem với.\\ 5102 Tới lượt cậu này Xuka.\\ 4002 Thật là tuyệt vời, cứ nhìn chiếc móng này và tưởng tượng..."
                        + "\\ 4102 cảm giác cứ như thời kì khủng long đang ở trước mắt mình vậy.\\ 2112 Nào, nào tới lượt tớ chứ.\\ 3102 Thôi, để tớ cất đi vậy. Dốt như Nôbita có xem cũng không hiểu đâu. \\ 2212 Có mỗi cái móng bé tẹo mà cũng bày đặt làm phách."
                        + "\\ 2212 Cứ chờ đấy tớ sẽ đào hẳn một con khủng long cơ.\\ 3102 Này làm được thì hãy nói nhé!\\ 2312 Các cậu cứ đợi mà xem.\\ 3002 Không làm được thì bọn tớ sẽ bắt cậu ăn mì bằng lỗ mũi đấy!\\ 0000 ...Nôbita chạy đến ngọn núi sau trường học..."
                        + "\\ 2003 Trong sách có nói đa số hóa thạch nằm ở địa tầng viễn cổ..."
                        + "\\ 2203 Mà địa tầng viễn cổ thường lộ ra ở sườn dốc và vách núi.\\ 2303 Theo trực giác của mình thì nó phải ở đây, mà sao mãi không thấy nhỉ?\\ 0000 Này xuống đây ngay!"
                        + "\\ 2010 Ối, ối, cháu xuống ngay ạ.\\ 0004 Bác cứ thắc mắc từ sáng, tại sao lại có đá rơi xuống nền nhà?\\ 2014 Dạ cháu xin lỗi bác, cháu cũng đang thấy chán,cháu đi ngay đây ạ."
                        + "\\ 0004 Không phải cháu cứ đi là được đâu, bây giờ bác phạt cháu đào cho bác cái hố chôn rác.\\ 2014 Ơ dạ, cháu sẽ đào ạ.\\ 2205 Ôi chán quá, mình đến để đào khủng long cơ mà.\\ 2205 Ai ngờ bây giờ lại phải đào hố chôn rác. Biết vậy mình ở nhà cho nó khỏe.\\ 0000 ...Cạch..."
                        + "\\ 2010 Ơ cái gì đây? \\ 2000 ... \\ 2106 Trời ơi một quả trứng khủng long hóa thạch.\\ 0000 ...\\ 0000 ... ...\\ 2007 Đôrêmon cậu xem này, đây đúng là trứng khủng long rồi.\\ 2007 Tớ sẽ ấp cho nó nở ra.\\ 2007 Lúc đó Xêkô sẽ biết tay tớ.\\ 0000 ........... 2 tuần sau .......\\ 1008 Nôbita ,chúng ta không thể để Pisu ở đây mãi được đâu.\\ 1008 Phải đưa Pisu về thời đại của nó thôi.\\ 1008 Ở đây sớm muộn gì nó cũng gặp nguy hiểm."
                        + "\\ 2018 Cậu nói đúng, nhưng tớ muốn Pisu lớn thêm 1 chút nữa.", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 1:
                dialogForm.setStr("\\ 0000 ....... 1 tháng sau .......\\ 2009 Đôrêmon, cậu đưa bọn tớ về quá khứ nhé.\\ 2009 Tớ muốn cho Xêkô thấy tớ không hề nói dối.\\ 1319 Nhưng gặp Pisu rồi, liệu cậu có đành lòng không?\\ 3119 Đi mà Đôrêmon, tớ muốn xem con khủng long của Nôbita thế nào?\\ 5109 Nếu Nôbita lại nói dối thì tớ sẽ binh cho cậu ta một trận.\\ 1009 Ơ,vậy chúng ta lên đường thôi!\\ 2109 Đi thôi tớ thấy nhớ Pisu lắm rồi.\\ 1500 Hỏng bét rồi!\\ 2200 Chuyện gì xảy ra vậy Đôrêmon?\\ 14010 Máy bị quá tải rồi, tất cả bám thật chắc vào, rơi là tiêu tùng đấy.\\ 23110 Cậu làm ăn kiểu gì thế hả Đôrêmon?!"
                        + "\\ 0000 Ui da! Đau quá...", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 2:
                dialogForm.setStr("\\ 1300 Nôbita, cậu ở đâu rồi.\\ 1300 Xuka, Xêkô, Chaien, các cậu lên tiếng đi chứ.\\ 1300 Chẳng lẽ họ bị thất lạc rồi sao?!"
                        + "\\ 1300 ... \\ 1400 Không, mình phải đi tìm mọi người cho bằng được!", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 3:
                dialogForm.setStr("\\ 0000 Cỗ máy thời gian gặp trục trặc khiến nhóm bạn bị lạc mất nhau."
                        + "\\ 0000 Hiện trong túi thần kì chỉ còn lại một vài bảo bối.\\ 0000 Bạn hãy giúp chú mèo ú tìm lại các bạn nào.\\ 0000 Vào mục hướng dẫn để xem tác dụng của từng loại bảo bối.\\ 0000 Để đổi vũ khí bấm phím số 7 hoặc 9.", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
                mapDisplay = new MapDisplay();
                break;
            case 4:
                // Each tiled stage loads its map into tiledLayer and matrixMap before creating the
                // MainSprite for this canvas.
                mapCreate = new MapCreate1();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 168);
                sceneCreate = new Stage1(mainSprite);
                break;
            case 5:
                mapCreate = new MapCreate2();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 168);
                sceneCreate = new Stage2(mainSprite);
                break;
            case 6:
                mapCreate = new MapCreate3();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 192);
                sceneCreate = new Stage3(mainSprite);
                break;
            case 7:
                mapDisplay = new MapDisplay();
                break;
            case 8:
                // Stage 8 opens with a help dialog; while it shows, gamePlay skips mainAction, so
                // the level waits.
                dialogForm.setStr("\\ 0000 HELP: Bắn vào ngọn đèn để tạo ra cây cầu bằng ánh sáng.", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
                mapCreate = new MapCreate5();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 72, 120);
                sceneCreate = new Stage5(mainSprite);
                break;
            case 9:
                mapCreate = new MapCreate6();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 120);
                sceneCreate = new Stage6(mainSprite);
                break;
            case 10:
                dialogForm.setStr("\\ 2000 Chúng ta đi tiếp nào, có lẽ Chaien và Xêkô đang sốt ruột lắm."
                        + "\\ 1200 Đúng vậy, tớ đã biết được tọa độ của bọn họ rồi."
                        + "\\ 4210 Khoan đã, các cậu có nghe thấy tiếng gì không?"
                        + "\\ 1400 Ừ, đúng là có tiếng động lạ!"
                        + "\\ 15012 Trời ơi, một con khủng long bạo chúa!"
                        + "\\ 23112 Làm sao bây giờ Đôrêmon?"
                        + "\\ 42112 Cậu còn bánh thuần chủng không Đôrêmon?"
                        + "\\ 15012 Tớ đang tìm đây, nó ở đâu rồi nhỉ!"
                        + "\\ 22012  Cứ bình tĩnh nào, đừng cuống lên như vậy.", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 11:
                // Stage 11 is the timed stage: gamePlay counts down from timeSchedule and clears
                // the stage when the clock reaches 0.
                dialogForm.setStr("\\ 0000 HELP: Tránh va chạm với đám khủng long đang hoảng loạn."
                        + "\\ 0000 Sử dụng phím trái phải để xem hướng bắn. "
                        + "\\ 0000 Cố gắng cầm cự cho đến khi đồng hồ về mức 0. ", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
                mapCreate = new MapCreate7();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 0, 168);
                sceneCreate = new Stage7(mainSprite);
                break;
            case 12:
                dialogForm.setStr("\\ 2200 Phù, thoát rồi..." + "\\ 1210 Chúng ta lên đường thôi, Nôbita, Xuka.", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 13:
                mapDisplay = new MapDisplay();
                break;
            case 14:
                mapCreate = new MapCreate9();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 48, 168);
                sceneCreate = new Stage9(mainSprite);
                break;
            case 15:
                mapCreate = new MapCreate10();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 48, 168);
                sceneCreate = new Stage10(mainSprite);
                break;
            case 16:
                mapCreate = new MapCreate11();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 48, 1320);
                sceneCreate = new Stage11(mainSprite);
                break;
            case 17:
                dialogForm.setStr("\\ 12013 May quá, tất cả mọi người đều an toàn."
                        + "\\ 51013 Sao cỗ máy của cậu giở chứng nửa chừng vậy Đôrêmon?"
                        + "\\ 51013 Tí nữa thì tớ chui vào bụng khủng long rồi."
                        + "\\ 32113 Chaien to xác vậy mà nhát như cáy ấy!"
                        + "\\ 32113 Cậu mà không đến kịp chắc cậu ta tè ra quần rồi."
                        + "\\ 52013 Cậu nói cái gì, tớ cho ăn đấm bây giờ!"
                        + "\\ 34113 Ối ối, tớ xin lỗi, tha cho tớ."
                        + "\\ 40013 Các cậu đừng đánh nhau nữa."
                        + "\\ 41013 Cũng đã lâu rồi nhóm chúng mình không có cuộc phiêu lưu thú vị như vậy."
                        + "\\ 20013 Xuka nói đúng đấy, đám khủng long rất hung dữ nhưng cũng có con rất dễ thương\\ 20013 Mai chúng ta sẽ đi thăm Pisu rồi trở về nhà nhé."
                        + "\\ 10013 Đúng vậy, các cậu nghỉ ngơi đi, mai chúng ta sẽ bay sớm!", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 18:
                mapCreate = new MapCreate12();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 48, 168);
                sceneCreate = new Stage12(mainSprite);
                break;
            case 19:
                mapCreate = new MapCreate13();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 48, 168);
                sceneCreate = new Stage13(mainSprite);
                break;
            case 20:
                dialogForm.setStr("\\ 6010 Ồ, xin hân hạnh chào đám nhóc chúng bây."
                        + "\\ 14014 Ông là ai, tại sao lại chặn đường chúng tôi?"
                        + "\\ 60114 Xin tự giới thiệu, ta là đại ca băng buôn lậu áo đen."
                        + "\\ 14014 Cái gì, ngươi là trùm băng áo đen"
                        + "\\ 23015 Băng áo đen là cái gì vậy Đôrêmon?"
                        + "\\ 14015 Đó là một băng nhóm bị truy nhã xuyên thế kỉ."
                        + "\\ 14015 Bọn chúng chuyên trở về quá khứ săn bắt đám khủng long để đem bán."
                        + "\\ 14015 Hành động của bọn chúng là đáng lên án, vì nó làm ảnh hưởng tới hệ sinh thái."
                        + "\\ 14015 Đám khủng long bị tiêu diệt, môi trường sống cũng bị hủy hoại theo."
                        + "\\ 14015 Thậm chí cả loài người chúng ta cũng không thể tồn tại nổi vì sự ảnh hưởng này."
                        + "\\ 60115 Con chồn này nói quá rồi, chúng ta chỉ giết có vài trăm con thôi mà."
                        + "\\ 60115 Vài trăm thì ảnh hưởng gì tới vài triệu chứ?"
                        + "\\ 60115 Nhưng thôi, ta có chuyện cần thương lượng với các ngươi đây."
                        + "\\ 60115 Ta biết các ngươi có nuôi một con khủng long cổ dài tên là Pisu. "
                        + "\\ 60115 Cho nên ta đặc biệt tới để hỏi mua nó."
                        + "\\ 23015 Cái gì? Ông muốn mua Pisu ư, không đời nào tôi giao Pisu cho các người!"
                        + "\\ 60115 Ha ha, ta chỉ hỏi cho có lệ vậy thôi,chúng ta đã bắt nó rồi!"
                        + "\\ 60115 Ta có lòng trả công cho các  ngươi vì đã chăm sóc nó thôi."
                        + "\\ 60115 Thôi, ta đi đây đám nhóc con, ta khuyên các ngươi nên cút sớm đi.", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 21:
                dialogForm.setStr("\\ 2300 Đôrêmon, chúng ta phải đi giải cứu Pisu. Không thể để Pisu ở chỗ bọn chúng được!"
                        + "\\ 1400 Đúng vậy, tớ có tín hiệu của Pisu rồi, ta sẽ tới tận sào huyệt của bọn áo đen."
                        + "\\ 3300 Các cậu bị điên à, tốt nhất chúng ta phải trở về nhà càng sớm càng tốt chứ."
                        + "\\ 3400 Bọn áo đen ấy rất nguy hiểm, các cậu sẽ bị bọn chúng giết mất!"
                        + "\\ 4200 Tớ sẽ đi cùng Đôrêmon, tớ sẽ đi cứu Pisu"
                        + "\\ 3300 Cả cậu nữa sao Xuka, cậu làm như vậy là tự sát đấy!"
                        + "\\ 4200 Tớ biết, nhưng chúng ta không thể ích kỉ như vậy được."
                        + "\\ 4200 Thầy giáo vẫn dạy chúng ta phải biết hi sinh vì bạn bè mà."
                        + "\\ 3300 Chaien, cậu nói gì đi chứ!" + "\\ 0000 ...."
                        + "\\ 5400 Tớ cũng sẽ đi giải cứu Pisu. Việc làm của bọn áo đen là không thể tha thứ được. "
                        + "\\ 5400 Cho dù chết tớ cũng ngăn cản bọn chúng! "
                        + "\\ 3300 ..." + "\\ 3400 Thôi được rồi, vì tình bạn tớ sẽ đi cùng các cậu."
                        + "\\ 3400 Chứ có ở đây thì tớ cũng chẳng biết làm gì."
                        + "\\ 2100 Ôi, cám ơn các cậu!"
                        + "\\ 1400 Các cậu chuẩn bị tinh thần chiến đấu, chúng ta lên đường ngay bây giờ!", getWidth / 2 - 64, getHeight - 75, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 22:
                mapDisplay = new MapDisplay();
                break;
            case 23:
                mapCreate = new MapCreate14();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 96);
                sceneCreate = new Stage14(mainSprite);
                break;
            case 24:
                mapCreate = new MapCreate15();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 0, 0);
                sceneCreate = new Stage15(mainSprite);
                break;
            case 25:
                dialogForm.setStr("\\ 6010 Hê hê, khá khen cho đám nhóc ngu xuẩn chúng mày!"
                        + "\\ 6010 Chúng mày dám đến đây chịu chết thì tao cũng sẵn lòng thôi."
                        + "\\ 1400 Còn lâu, chúng tôi đến để giải cứu Pisu. Các ông nhanh thả Pisu ra?"
                        + "\\ 6010 Thử hỏi viên đạn này của ta trước đã. Chúng mày có bảo bối gì cứ giở hết ra đi!",
                        getWidth / 2 - 64, getHeight - 80, 0xFF0000FF, 0xFF3C94FF, 3);
                // Stage 25 builds its scene here instead of through a StageScene: one background
                // using the night image and one Boss in enemyVector, both updated every frame by
                // run and gamePlay.
                mapCreate = new MapCreate16();
                initTileLayer(mapCreate);
                mainSprite = new MainSprite(this, 24, 192);
                backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getNightBG(), 0, this.getHeight, 0, 0, 0));
                enemyVector.addElement(new Boss(mainSprite, 120, 192));
                break;
            case 26:
                dialogForm.setStr("\\ 6000 Bọn ranh con, hãy đợi đấy, tao sẽ không tha cho chúng mày đâu!\\ 0000 ẦM! ẦM!...."
                        + "\\ 60017 Chuyện gì xảy ra thế này?"
                        + "\\ 00017 Đại ca, bọn cảnh sát thời gian đã bao vây căn cứ của chúng ta rồi!"
                        + "\\ 60017 Chết rồi chúng mày, chạy nhanh lên không tù mọt gông bây giờ?"
                        + "\\ 00017 Không kịp rồi, đại ca ơi, căn cứ sắp sập rồi."
                        + "\\ 00016 Đội cảnh sát tuần tra thời gian đây, băng nhóm áo đen các ngươi đã bị bắt!"
                        + "\\ 00016 Hành động quay ngược thời gian săn bắt khủng long và phá hoại môi trường của các ngươi..."
                        + "\\ 00016 ... ảnh hưởng nghiêm trọng đến sự sinh tồn của nhân loại."
                        + "\\ 00016 Chúng tôi đã có đủ bằng chứng để đưa các ngươi ra tòa án vũ trụ."
                        + "\\ 6000 Còn lâu chúng tao mới bó tay chịu trói, chúng bay đâu xông lên."
                        + "\\ 0000 ...." + "\\ 0000 ...."
                        + "\\ 60018 Dạ, bọn em biết lỗi rồi à, bọn em xin đầu hàng. Xin các anh nhẹ tay cho em!"
                        + "\\ 00018 Hành động ngoan cố chỉ khiến các ngươi chịu tội nặng thêm mà thôi."
                        + "\\ 2000 Bọn áo đen đã bị bắt rồi, còn Pisu sao không có ở đây. Pisu, Pisu , mày ở đâu!"
                        + "\\ 1210 Bình tĩnh nào Nôbita, có lẽ nhân lúc hỗn loạn Pisu đã thoát ra biển rồi."
                        + "\\ 2300 Híc, Pisu ơi.",
                        getWidth / 2 - 64, getHeight - 80, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 27:
                dialogForm.setStr("\\ 2100 Đôrêmon, cậu lại mà xem quả trứng nở rồi này!"
                        + "\\ 10119 Cũng may cho cậu đây không phải là loài khủng long ăn thịt đấy."
                        + "\\ 12119 Con khủng long này là loài ăn cỏ hiền lành, cậu đặt tên cho nó đi chứ!"
                        + "\\ 20019 Hi hi, tớ sẽ đặt tên cho nó là Pisu. Pisu, lại đây nào."
                        + "\\ 70100 Pi, pi..."
                        + "\\ 0000 ..."
                        + "\\ 20020 Ôi, mệt quá, Pisu chơi bóng giỏi thật đấy!"
                        + "\\ 10120 Đúng vậy đấy, nó nghịch ngợm như vậy mới khỏe mạnh được."
                        + "\\ 0000 ..."
                        + "\\ 20021 Tội nghiệp mày quá Pisu, nhà tao không còn chỗ chứa nổi mày."
                        + "\\ 20021 Mấy hôm nữa tao và Đôrêmon sẽ đưa mày về quá khứ, nơi đó mới thực sự là nhà mày."
                        + "\\ 71121 Ót, pi, ót, pi, pi..."
                        + "\\ 2000  Pisu, từ bây giờ mày sẽ sống ở đây, hãy sống cho tốt và quên tao đi nhé..."
                        + "\\ 70122 Pi, pi! "
                        + "\\ 23022 Tao đã bảo mày đừng đi theo tao nữa mà, tao sẽ không quay lại nữa đâu."
                        + "\\ 70122 Pi!"
                        + "\\ 22022 Mày có cút đi không thì bảo, không tao binh cho mày một trận bây giờ!"
                        + "\\ 23023 Híc,tạm biệt Pisu, tao sẽ nhớ mày lắm!",
                        getWidth / 2 - 64, getHeight - 80, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 28:
                dialogForm.setStr("\\ 4300 Nhìn kìa Nôbita!"
                        + "\\ 21024 Pisu, pisu lại đây, tao ở đây cơ mà!"
                        + "\\ 70024 Pi,pi..."
                        + "\\ 20025 Ôi Pisu, tao nhớ mày quá."
                        + "\\ 20025 Lại đây Pisu, lại đây nào ."
                        + "\\ 20026 Các cậu xem tớ không hề nói dối nhé. Nào Pisu, chào các anh chị đi."
                        + "\\ 71026 Pi,pi..."
                        + "\\ 30026 Đúng vậy, tớ xin lỗi vì đã nghi ngờ cậu!"
                        + "\\ 50026 Cậu cho tớ xin lỗi nhé, Nôbita."
                        + "\\ 41026 Cả tớ nữa, tớ cũng đã nghĩ là cậu nói dối."
                        + "\\ 31026 Nôbita cậu cho tớ cưỡi Pisu thử xem nhé."
                        + "\\ 20026 Tất nhiên rồi, các cậu lên đây nào.",
                        getWidth / 2 - 64, getHeight - 80, 0xFF0000FF, 0xFF000000, 0);
                break;
            case 29:
                dialogForm.setStr("\\ 00027 Đội cảnh sát tuần tra thời gian liên bang rất cảm ơn các bạn nhỏ! "
                        + "\\ 00027 Các bạn đã giúp chúng tôi tìm ra dấu vết của băng nhóm tội ác áo đen."
                        + "\\ 00027 Bây giờ đám khủng long đã được sống yên ổn."
                        + "\\ 00027 Chúng tôi sẽ chăm sóc cho con khủng long của các bạn."
                        + "\\ 00027 Và đảm bảo môi trường ở đây phát triển theo đúng quy luật tự nhiên."
                        + "\\ 0000 ..."
                        + "\\ 10029 Nôbita, đến giờ chúng ta phải về nhà rồi."
                        + "\\ 20029 Đúng vậy, từ giờ Pisu sẽ được sống hạnh phúc hơn."
                        + "\\ 70029 Pi,pi..."
                        + "\\ 41028 Đừng khóc nữa mà Nôbita!"
                        + "\\ 20028 Híc, tớ có khóc đâu. Chúng ta nhanh về nhà thôi Đôrêmon."
                        + "\\ 50028 Đúng thế, tớ đói bụng lắm rồi."
                        + "\\ 30028 Cậu lúc nào cũng chỉ nghĩ đến ăn uống thôi, Chaien."
                        + "\\ 12028 Chuyến phiêu lưu của chúng ta kết thúc rồi, về nhà thôi các bạn ơi.",
                        getWidth / 2 - 64, getHeight - 80, 0xFF0000FF, 0xFF000000, 0);
                break;
            default:
                break;
        }
    }

    public void start() {
        gameThread = new Thread(this);
        gameThread.start();
    }

    private void gamePlay(Graphics g) {
        if (mapDisplay != null) {
            mapDisplay.mapAction(g);
        }
        // An open dialog freezes the stage: mainAction and the item and enemy loops are skipped
        // until keyPressed closes it.
        if (dialogForm.isDialog) {
            dialogForm.action(g, 128, 60);
            if (mainSprite != null) {
                if (mainSprite.askBuy > 0) {//purchase prompt: no skip option
                    Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                } else {
                    Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                    Designer.drawString(g, "Bỏ Qua", 0, 100, 3, getWidth - 50, getHeight - 15);
                }
            } else {
                Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                Designer.drawString(g, "Bỏ Qua", 0, 100, 3, getWidth - 50, getHeight - 15);
            }
        } else if (mainSprite != null) {
            mainSprite.mainAction();
            if (curStage == 11) {
                // Seconds left on the stage 11 clock, truncated: timeSchedule was set 120000 ms
                // ahead when loading ended, so 45500 ms remaining shows 45.
                long secondsLeft = (timeSchedule - System.currentTimeMillis()) / 1000;
                if (secondsLeft <= 0) {//time is up: stage cleared
                    // Handled like a normal clear: the score is kept, curStage moves on and
                    // timeSchedule restarts so the result screen gets its 4 seconds.
                    score = mainSprite.score;
                    nextStage = 2;
                    curStage++;
                    if (curStage > status[0]) {
                        status[0] = curStage;
                    }
                    timeSchedule = System.currentTimeMillis();
                }
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(0x0000FF);
                g.drawString("LỰC BẮN ", getWidth / 2 + 20, getHeight - differ - 5, Graphics.BASELINE | Graphics.RIGHT);
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.setColor(0xFF0000);
                g.drawString("TIME:" + secondsLeft, getWidth / 2, 24, Graphics.BOTTOM | Graphics.HCENTER);
                // Beside the label goes preTimeFire times 10; the green bar grows with timeFire
                // above the sprite, its y shifted by viewPortY into screen coordinates.
                g.drawString("" + (mainSprite.preTimeFire * 10), getWidth / 2 + 20, getHeight - differ - 5, Graphics.BASELINE | Graphics.LEFT);
                if (mainSprite != null) {
                    g.setColor(0x00FF00);
                    g.fillRect(mainSprite.sprite.getX() + 24, mainSprite.sprite.getY() - 10 - mainSprite.viewPortY, mainSprite.timeFire, 10);
                }
            }
            // Removing at i and then decrementing i keeps the loop from skipping the element that
            // slides into that slot; the sprite also leaves layerManager so it is no longer
            // painted.
            for (int i = 0; i < itemVector.size(); i++) {//items
                Item item = (Item) itemVector.elementAt(i);
                item.action(g, mainSprite);
                if (item.isDestroy) {
                    item.sprite.setVisible(false);
                    layerManager.remove(item.sprite);
                    itemVector.removeElementAt(i);
                    i--;
                }
            }
            for (int i = 0; i < enemyVector.size(); i++) {//enemies
                Enemy enemy = (Enemy) enemyVector.elementAt(i);
                // Enemies update without the Graphics; their sprites are drawn through
                // layerManager in run.
                enemy.action(mainSprite);
                if (enemy.isDestroy) {
                    enemy.sprite.setVisible(false);
                    layerManager.remove(enemy.sprite);
                    enemyVector.removeElementAt(i);
                    i--;
                }
            }
            // MainSprite signals the end: 1 means a loss and keeps curStage so the same stage
            // reloads, any other positive value clears it and moves on. Either way timeSchedule
            // starts the 4-second result screen.
            if (mainSprite.nextStage > 0) {
                score = mainSprite.score;
                if (mainSprite.nextStage == 1) {//defeat
                    nextStage = 1;
                } else {
                    nextStage = 2;
                    curStage++;
                    if (curStage > status[0]) {
                        status[0] = curStage;
                    }
                }
                timeSchedule = System.currentTimeMillis();
            }
        }
    }

    /**
     * Body of the game thread. Shows a 3.5-second loading screen, runs the frame loop until
     * nextStage ends it or gameThread changes, tears the stage down, plays a 5-second closing
     * wipe, saves, and picks the next screen. When another stage follows it reloads and starts a
     * new thread, and this one returns.
     */
    public void run() {
        Graphics g = getGraphics();
        Thread currentThread = Thread.currentThread();
        //LOADING
        timeSchedule = System.currentTimeMillis();
        int load = 0, timeLoad = 0;
        // The loading loop redraws without pausing; load steps once every 10 iterations and wraps
        // at 10, giving a 0 to 9 counter that is passed to Designer.drawString.
        while ((System.currentTimeMillis() - timeSchedule) <= 3500) {
            g.setColor(0x000000);
            g.fillRect(0, 0, getWidth, getHeight);
            if (++timeLoad >= 10) {
                load++;
                timeLoad = 0;
            }
            Designer.drawString(g, "Loading . . . ", 0, load, (byte) 1, false, true, 1, 0, (getHeight / 2) - 10, getWidth - 20, getHeight);
            if (load >= 10) {
                load = 0;
            }
            flushGraphics();
        }
        // From here keys are accepted, and the stage 11 clock gets its 120 seconds counted from
        // the end of loading.
        isPlay = true;
        timeSchedule = 120000 + System.currentTimeMillis();
        while (currentThread == gameThread) {
            long startTime = System.currentTimeMillis();
            // Nothing is drawn while the canvas is hidden, but the frame timing below still runs.
            if (this.isShown() && isPlay) {
                g.setColor(0x000000);
                g.fillRect(0, 0, getWidth, getHeight);
                // Paint order sets the layering: backgrounds, then layerManager's tiles and
                // sprites at the origin, then foregrounds, effects, the status bar, and last the
                // menu or dialog on top.
                if (backgroundVector != null) {
                    for (int i = 0; i < backgroundVector.size(); i++) {
                        SceneCreate background = (SceneCreate) backgroundVector.elementAt(i);
                        background.action(g, mainSprite);
                    }
                }
                layerManager.paint(g, 0, 0);
                if (foregroundVector != null) {
                    for (int i = 0; i < foregroundVector.size(); i++) {
                        SceneCreate foreground = (SceneCreate) foregroundVector.elementAt(i);
                        foreground.action(g, mainSprite);
                    }
                }
                for (int i = 0; i < effectVector.size(); i++) {//effect
                    Effect effect = (Effect) effectVector.elementAt(i);
                    effect.action(g, mainSprite);
                    if (effect.isDestroy) {
                        effectVector.removeElementAt(i);
                        i--;
                    }
                }
                // This colour fills the bottom bar that formatAction draws on screens with neither
                // map nor MainSprite.
                g.setColor(0x1070D2);
                try {
                    format.formatAction(g);
                } catch (IOException ex) {
                }
                // While nextStage is 0 the stage is live; an open menu replaces gamePlay, so the
                // stage does not update while the menu shows.
                if (nextStage == 0) {
                    if (isMenu) {
                        if (menu != null) {
                            try {
                                menu.action(g);
                                if (dialogForm.isDialog) {
                                    dialogForm.action(g, 128, 60);
                                    if (mainSprite != null) {
                                        if (mainSprite.askBuy > 0) {//purchase prompt: no skip option
                                            Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                                        } else {
                                            Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                                            Designer.drawString(g, "Bỏ Qua", 0, 100, 3, getWidth - 50, getHeight - 15);
                                        }
                                    } else {
                                        Designer.drawString(g, "OK", 0, 100, 3, (getWidth / 2) - 10, getHeight - 15);
                                        Designer.drawString(g, "Bỏ Qua", 0, 100, 3, getWidth - 50, getHeight - 15);
                                    }
                                }
                            } catch (IOException ex) {
                            }
                        }
                    } else {
                        gamePlay(g);
                    }
                } else {
                    // Results stay up for 4 seconds after timeSchedule. Values 3 and 4 fail the
                    // nextStage < 3 test and leave the loop on the same frame.
                    if (nextStage < 3 && (System.currentTimeMillis() - timeSchedule) < 4000) {
                        try {
                            drawComplete(g);
                        } catch (IOException ex) {
                        }
                    } else {
                        break;
                    }
                }
                // Forces gc once every 101 frames, roughly every 7 seconds at 70 ms a frame.
                if (timeGC < 100) {
                    timeGC++;
                } else {
                    timeGC = 0;
                    Runtime.getRuntime().gc();
                }
                flushGraphics();
            }

            // Frame pacing: a frame that took 25 ms waits 45 ms on this object's monitor; a frame
            // at or over 70 ms only yields.
            long timeTake = System.currentTimeMillis() - startTime;
            if (delay > timeTake) {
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
        // clean nulls gameThread, so keyPressed and keyReleased ignore input during the wipe and
        // the reload.
        clean();

        //closing transition
        timeSchedule = 5000;
        // Closing wipe: every 50 ms (5000 / 100) both black bars grow by getHeight() / 200 + 2
        // pixels, one from the top and one from the bottom. On a 320-pixel screen that is 3 px per
        // step, so the bars cross mid-screen well before the 5 seconds end.
        long firstTimeSet = System.currentTimeMillis();
        int wipeHeight = 0, time = 1;
        while ((System.currentTimeMillis() - firstTimeSet) < timeSchedule) {
            long timeLoading = System.currentTimeMillis() - firstTimeSet;
            if (timeLoading >= ((timeSchedule / 100) * time)) {
                wipeHeight += (getHeight() / 200) + 2;
                time++;
            }
            g.setColor(0x000000);
            g.fillRect(0, getHeight - wipeHeight, getWidth, wipeHeight);
            g.fillRect(0, 0, getWidth, wipeHeight);
            flushGraphics();
            Runtime.getRuntime().gc();
        }
        // clean has already dropped mainSprite, so saveStage stores the score copied into
        // this.score when the stage ended.
        saveStage();
        Runtime.getRuntime().gc();
        // A loss or reaching stage 30 goes to GameOver with the final score, after changeScreen
        // drops this canvas's references.
        if (nextStage == 1 || curStage == 30) {//exit game
            try {
                changeScreen();
                GameOver gameOver = new GameOver(doreMidlet, score);
                gameOver.start();
                doreMidlet.display.setCurrent(gameOver);
            } catch (IOException ex) {
            }
        } else if (nextStage == 3) {//exit to sunnetCanvas
            // Menu exit: references are dropped before the next screen is built and made current.
            changeScreen();
            Runtime.getRuntime().gc();
            SunnetCanvas sunnetCanvas = new SunnetCanvas(doreMidlet);
            doreMidlet.display.setCurrent(sunnetCanvas);
        } else {
            // Any other outcome (a clear, the end of a story dialog, or a stage picked on the map)
            // reloads curStage on this canvas and starts a new thread; this thread then returns.
            try {
                initGame();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            start();
        }
    }

    /**
     * Handles keys while the menu is open. With a page open, only the shop page (curMenu 2) reacts
     * to moves and fire, and -201 returns to the main list; on the main list, up and down move the
     * pointer with wrap-around and fire opens a page or leaves the game.
     */
    private void menuKeyPress(int gameAction) {
        if (isSubMenu) {
            if (menu.curMenu == 2) {//Item shop Menu
                switch (gameAction) {
                    case 204:
                    case 223:
                        // The shop cursor wraps: left from item 0 lands on the last of the six
                        // notes, item 5.
                        if (menu.curShop > 0) {
                            menu.curShop--;
                        } else {
                            menu.curShop = menu.shopNote.length - 1;
                        }
                        break;

                    // Up and down are accepted but do nothing on the shop page.
                    case 202:
                    case 208:
                    case 221:
                    case 222:
                        break;

                    case 205:
                    case 225:
                        // Fire starts a SendMessageItem on its own thread with this canvas as its
                        // GoldItem, so the key handler returns without waiting for it.
                        SendMessageItem sendMI = new SendMessageItem("QQTT DOREMINI", "6511", this);
                        new Thread(sendMI).start();
                        break;
                    case 206:
                    case 224:
                        if (menu.curShop < menu.shopNote.length - 1) {
                            menu.curShop++;
                        } else {
                            menu.curShop = 0;
                        }
                        break;

                    default:
                        break;
                }
            }
            // Flips isSubMenu, which is true here, back to false and shows the main list again.
            if (gameAction == -201) {
                isSubMenu = !isSubMenu;
                menu.curMenu = 0;
            }
        } else {
            switch (gameAction) {
                case -201:
                    // On each toggle during a stage, if status[1] is at or below 0, MainSprite's
                    // nextStage is set to 1 so gamePlay ends the stage as a loss on a later frame.
                    isMenu = !isMenu;
                    if (mainSprite != null && status[1] <= 0) {
                        mainSprite.nextStage = 1;
                    }
                    break;

                case 202:
                case 221:
                    // The pointer wraps over the three menu entries; up from 0 goes to 2, down
                    // from 2 goes to 0.
                    if (menu.curPointer > 0) {
                        menu.curPointer--;
                    } else {
                        menu.curPointer = menu.menuImage.length - 1;
                    }
                    break;

                case 208:
                case 222:
                    if (menu.curPointer < menu.menuImage.length - 1) {
                        menu.curPointer++;
                    } else {
                        menu.curPointer = 0;
                    }
                    break;

                case 205:
                case 225:
                    // Entries 0 and 1 open pages 1 and 2; the last entry sets nextStage 3, which
                    // run turns into leaving the game screen.
                    isSubMenu = true;
                    if (menu.curPointer < menu.menuImage.length - 1) {
                        menu.curMenu = menu.curPointer + 1;
                    } else {//over game;
                        nextStage = 3;
                    }
                    break;
            }
        }
    }

    /**
     * Maps the raw key through KeyCodeAdapter and dispatches by priority: an open dialog takes it
     * first, then the open menu, then -201 opening the menu, then the world map, then the
     * MainSprite. Input is dropped before the thread starts, during loading and after clean.
     */
    protected void keyPressed(int keyCode) {
        if (gameThread == null) {
            return;
        }
        if (!isPlay) {
            return;
        }
        int gameAction = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
        if (dialogForm.isDialog) {
            switch (gameAction) {
                // Skip closes the whole dialog unless a purchase prompt is showing. On story-only
                // screens, with neither MainSprite nor map, closing it advances curStage and nulls
                // gameThread, so run moves on to the next stage.
                case -202:
                    if (mainSprite != null) {
                        if (mainSprite.askBuy > 0) {//purchase prompt cannot be skipped
                            return;
                        }
                    }
                    dialogForm.isDialog = false;
                    if (mainSprite == null && mapDisplay == null) {
                        curStage++;
                        if (curStage > status[0]) {
                            status[0] = curStage;
                        }
                        gameThread = null;
                    }
                    break;

                case 205:
                case 225:
                    if (mainSprite != null) {
                        // On the last line of a purchase prompt, fire opens the shop page only
                        // once the full text is shown, handing askBuy to the menu as the item to
                        // blink and clearing askBuy; before that the key does nothing.
                        if (mainSprite.askBuy > 0 && dialogForm.curStrId == dialogForm.subStr.length - 1) {
                            //purchase prompt confirmed: open the shop
                            if (dialogForm.fullText) {
                                isMenu = true;
                                menu.curMenu = 2;
                                isSubMenu = true;
                                dialogForm.isDialog = false;
                                menu.isFlash = mainSprite.askBuy;
                                mainSprite.askBuy = 0;
                            }
                            return;
                        }
                    }
                    // Otherwise fire steps to the next line; if that closes the dialog on a
                    // story-only screen, the stage ends just as with skip.
                    dialogForm.nextText();
                    if (!dialogForm.isDialog && mainSprite == null && mapDisplay == null) {
                        curStage++;
                        if (curStage > status[0]) {
                            status[0] = curStage;
                        }
                        gameThread = null;
                    }
                    break;
            }
            return;
        }
        // While the menu is open it takes all input.
        if (isMenu) {
            menuKeyPress(gameAction);
            return;
        } else if (gameAction == -201) {
            isMenu = !isMenu;
            return;
        }
        // World-map input is taken only while the pointer is not moving, so one move finishes
        // before the next starts; left and right also flip the pointer sprite to face that way.
        if (mapDisplay != null && !mapDisplay.moving) {
            switch (gameAction) {
                case 206:
                case 224:
                    mapDisplay.pointer.setTransform(Sprite.TRANS_NONE);
                    rightPress = true;
                    break;

                case 204:
                case 223:
                    mapDisplay.pointer.setTransform(Sprite.TRANS_MIRROR);
                    leftPress = true;
                    break;

                case 202:
                case 221:
                    upPress = true;
                    break;

                case 208:
                case 222:
                    downPress = true;
                    break;

                case 205:
                case 225:
                    firePress = true;
                    break;
            }
        } else if (mainSprite != null) {
            // Gameplay keys set MainSprite flags that mainAction reads; 203 and 201 press up
            // together with right or with left.
            switch (gameAction) {
                case 206:
                case 224:
                    mainSprite.rightPress = true;
                    break;

                case 204:
                case 223:
                    mainSprite.leftPress = true;
                    break;

                case 202:
                case 221:
                    mainSprite.upPress = true;
                    break;

                case 208:
                case 222:
                    mainSprite.downPress = true;
                    break;

                case 205:
                case 225:
                    mainSprite.firePress = true;
                    break;

                case -202:
                    mainSprite.softRightPress = true;
                    break;
                case 203:
                    mainSprite.upPress = true;
                    mainSprite.rightPress = true;
                    break;
                case 201:
                    mainSprite.upPress = true;
                    mainSprite.leftPress = true;
                    break;
                case 200:
                    mainSprite.key0Press = true;
                    break;
                case 207:
                    mainSprite.key7Press = true;
                    break;
                case 209:
                    mainSprite.key9Press = true;
                    break;
            }
        }
    }

    /**
     * Clears the MainSprite flags set in keyPressed. softRightPress and key0Press have no release
     * case here, and the map flags are cleared by MapDisplay instead.
     */
    protected void keyReleased(int keyCode) {
        if (gameThread == null) {
            return;
        }
        if (!isPlay) {
            return;
        }
        if (mainSprite == null) {
            return;
        }
        int gameAction = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
        switch (gameAction) {
            case 206:
            case 224:
                mainSprite.rightPress = false;
                break;

            case 204:
            case 223:
                mainSprite.leftPress = false;
                break;

            case 202:
            case 221:
                mainSprite.upPress = false;
                break;

            case 208:
            case 222:
                mainSprite.downPress = false;
                break;

            case 205:
            case 225:
                mainSprite.firePress = false;
                break;
            case 203:
                mainSprite.upPress = false;
                mainSprite.rightPress = false;
                break;
            case 201:
                mainSprite.upPress = false;
                mainSprite.leftPress = false;
                break;
            case 207:
                mainSprite.key7Press = false;
                break;
            case 209:
                mainSprite.key9Press = false;
                break;
        }
    }

    /**
     * Drops this canvas's references before another screen replaces it. Unlike clean it sets the
     * vectors and dialogForm to null, so this canvas cannot run a stage afterwards.
     */
    private void changeScreen() {
        gameDesign = null;
        if (layerManager != null) {
            layerManager = null;
        }
        itemVector = null;
        effectVector = null;
        backgroundVector = null;
        foregroundVector = null;
        enemyVector = null;
        dialogForm = null;
        if (this.menu != null) {
            this.menu = null;
        }
        if (format != null) {
            format = null;
        }
    }

    /**
     * Tears down the finished stage while keeping the vectors for reuse: it empties them, nulls
     * gameThread, layerManager and the stage objects, and clears completeSprite so drawComplete
     * rebuilds the result screen next time.
     */
    private void clean() {
        if (gameThread != null) {
            gameThread = null;
        }
        this.layerManager = null;
        this.itemVector.removeAllElements();
        this.effectVector.removeAllElements();
        this.backgroundVector.removeAllElements();
        this.foregroundVector.removeAllElements();
        this.enemyVector.removeAllElements();
        // tiledLayer and matrixMap belong only to tiled stages, which are the ones with a
        // MainSprite.
        if (mainSprite != null) {
            this.tiledLayer = null;
            this.matrixMap = null;
            this.mainSprite = null;
        }
        if (mapDisplay != null) {
            mapDisplay = null;
        }
        if (completeSprite != null) {
            completeSprite = null;
            if (nextStage == 2) {
                faceSprite = null;
                cakeSprite = null;
                scoreSprite = null;
            }
        }
        Runtime.getRuntime().gc();
    }

    /**
     * Saves the score and the status array through the midlet's score store; any exception is
     * swallowed, so a failed save does not stop the screen change.
     */
    private void saveStage() {
        if (mainSprite != null) {
            score = mainSprite.score;
        }
        try {
            doreMidlet.getScore().saveStage(score, status);
        } catch (Exception ex) {
        }
    }

    /**
     * GoldItem callback that applies the shop item under menu.curShop and shows a confirmation
     * dialog. Items 0 to 3 are weapons with ammo in status[6] to status[9]; item 4 raises
     * status[2] by one, item 5 adds 2 to status[1] and sets status[2] to 6.
     */
    public void setGold() {
        if (menu.curShop <= 3) {//weapon++;
            // status[5] is a product of weaponCode primes, so divisibility tells whether a weapon
            // is owned. With status[5] = 2 and item 1 (code 11), 2 % 11 is 2, so status[5] becomes
            // 22 and status[7] gains 5; buying item 0 then gives 22 % 2 = 0 and only adds ammo.
            if (status[5] % menu.weaponCode[menu.curShop] != 0) {
                status[5] *= menu.weaponCode[menu.curShop];
                status[menu.curShop + 6] += 5;
                dialogForm.setStr("\\ 0000 HELP: Mua bảo bối thành công!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
            } else {
                status[menu.curShop + 6] += 5;
                dialogForm.setStr("\\ 0000 HELP: Mua đạn thành công!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
            }
        } else {//mua mang
            if (menu.curShop == 4) {
                // Health is capped at 6, which Format draws as three heart slots of two each.
                if (status[2] < 6) {
                    status[2]++;
                }
            } else {
                status[1] += 2;
                status[2] = 6;
            }
            dialogForm.setStr("\\ 0000 HELP: Mua bảo bối thành công!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
        }
    }

    /**
     * Pause menu drawn over the game. curMenu picks the page (0 main list, 1 the second image, 2
     * the shop), curPointer the main-list entry and curShop the shop item 0 to 5; isFlash, when
     * above 0, is a 1-based shop item to blink.
     */
    private final class Menu {

        //prime per weapon; status[5] holds the product of the codes already bought
        private final int[] weaponCode = {2, 11, 19, 37};
        int curMenu;
        int curPointer;
        int curShop;
        Image[] menuImage;
        int[] menuDx;
        int[] menuDy;
        Image pointer;
        String[] shopNote;
        Image itemImage;
        int itemDx, itemDy;
        Sprite itemIcon, flashItem;
        int isFlash, flashSeq;

        public Menu() throws IOException {
            menuImage = new Image[3];
            menuDx = new int[menuImage.length];
            menuDy = new int[menuImage.length];
            shopNote = new String[6];
            menuImage[0] = gameDesign.getMenuMain();
            menuImage[1] = gameDesign.getMenu2();
            menuImage[2] = gameDesign.getMenu3();
            pointer = gameDesign.getFace();
            for (int i = 0; i < menuImage.length; i++) {
                // Each menu image is centred in the area above the status bar.
                menuDx[i] = (getWidth - menuImage[i].getWidth()) / 2;
                menuDy[i] = (getHeight - differ - menuImage[i].getHeight()) / 2;
            }
            Image image = gameDesign.getItemIcon();
            // itemImage is the top 16-pixel row of the icon sheet; itemIcon cuts the same sheet
            // into 16 by 16 frames.
            itemImage = Image.createImage(image, 0, 0, image.getWidth(), 16, Sprite.TRANS_NONE);
            itemDx = ((menuImage[2].getWidth() - itemImage.getWidth()) / 2) + menuDx[2];
            itemDy = menuDy[2] + 30;
            itemIcon = new Sprite(image, 16, 16);
            itemIcon.setPosition(itemDx, itemDy);
            itemIcon.setFrame(curShop + 5);
            flashItem = new Sprite(gameDesign.getItemFlash(), 16, 16);
            flashItem.setPosition(itemDx, itemDy);

            shopNote[0] = "Bình xịt giúp cây mọc lên rất nhanh. Giá 5000VND.";
            shopNote[1] = "Bé bự thần công có sức công phá cực mạnh. Giá 5000VND.";
            shopNote[2] = "Quạt ba tiêu tạo ra cơn lốc xoáy mạnh. Giá 5000VND.";
            shopNote[3] = "Đèn pin làm đông cứng mọi chuyển động. Giá 5000VND.";
            shopNote[4] = "Kẹo trái tim hồi phục sức khỏe. Giá 5000VND.";
            shopNote[5] = "Hộp cứu thương hồi sức và thêm 2 mạng. Giá 5000VND.";
        }

        public void action(Graphics g) throws IOException {
            if (curMenu == 0) {//main menu
                g.drawImage(menuImage[0], menuDx[0], menuDy[0], Graphics.TOP | Graphics.LEFT);
                // The pointer sits 25 px lower per entry, so entry 2 is drawn at menuDy[0] + 70.
                g.drawImage(pointer, menuDx[0] + 10, menuDy[0] + 20 + (curPointer * 25), Graphics.TOP | Graphics.LEFT);
            } else if (curMenu == 1) {
                g.drawImage(menuImage[curMenu], menuDx[curMenu], menuDy[curMenu], Graphics.TOP | Graphics.LEFT);
            } else if (curMenu == 2) {//item menu
                g.drawImage(menuImage[curMenu], menuDx[curMenu], menuDy[curMenu], Graphics.TOP | Graphics.LEFT);
                g.drawImage(itemImage, itemDx, itemDy, 0);
                // The highlight moves 16 px per item along the row and uses frame curShop + 6 of
                // the icon sheet.
                itemIcon.setPosition(itemDx + (curShop * 16), itemDy);
                itemIcon.setFrame(curShop + 6);
                itemIcon.paint(g);
                // Blinks the item from askBuy when the cursor is elsewhere: flashSeq goes 1 then 2
                // and paints only on 2, so the overlay shows every other frame.
                if (isFlash > 0 && curShop != (isFlash - 1)) {
                    flashSeq++;
                    if (flashSeq == 2) {
                        flashSeq = 0;
                        flashItem.setFrame(isFlash - 1);
                        flashItem.setPosition(itemDx + ((isFlash - 1) * 16), itemDy);
                        flashItem.paint(g);
                    }
                }
                Designer.drawString(g, shopNote[curShop], 0, 100, (byte) 0, false, true, 5, menuDx[curMenu] + 10, itemDy + 20, menuImage[curMenu].getWidth() - 20, 70);
                // Clears the canvas firePress while the shop shows with no dialog open, so a
                // pending press cannot act on the map after the menu closes.
                if (firePress && !dialogForm.isDialog) {
                    firePress = false;
                }
            }
        }
    }

    /**
     * Status bar along the bottom edge: frame image, face, weapon icon, counters, keys and hearts.
     * Positions are scaled from a 240-pixel-wide layout, e.g. x = 210 * getWidth / 240 puts the
     * weapon icon at 154 on a 176-pixel screen.
     */
    public class Format {

        private Sprite face;
        private Sprite weaIcon;
        private Sprite format;

        public Format() throws IOException {
            format = new Sprite(gameDesign.getFormat());
            face = new Sprite(gameDesign.getFace());
            weaIcon = new Sprite(gameDesign.getWeaIcon(), 18, 18);
            // differ is the bar height minus 7, the amount other screens subtract to stay above
            // the bar.
            differ = format.getHeight() - 7;

            format.setPosition((getWidth - format.getWidth()) / 2, getHeight - format.getHeight());
            face.setPosition((5 * getWidth / 240), format.getY() + (10 * getWidth / 240));
            weaIcon.setPosition((210 * getWidth / 240), format.getY() + (30 * getWidth / 240));
        }

        /**
         * Draws the numbers and small icons onto the bar. Key slots at index keyCount and above
         * advance to their second frame, so keyCount -1 on the map advances all three. Key and
         * heart sprites are built anew on each call.
         */
        private void formatObject(Graphics g, int keyCount, int[] status) throws IOException {
            //Face
            Designer.drawString(g, "" + status[1], 0, 100, 1, face.getX() + face.getWidth(), face.getY() + (face.getHeight() / 2));
            //WeaIcon
            if (mainSprite != null) {
                if (mainSprite.subWeapon > 1) {
                    // Sub-weapons 2 to 5 show their ammo from status[6] to status[9].
                    Designer.drawString(g, "" + status[mainSprite.subWeapon + 4], 0, 100, 1, weaIcon.getX() + (10 * getWidth / 240), weaIcon.getY() + (10 * getHeight / 320));
                }
            }
            //Key
            for (int i = 0; i < 3; i++) {
                Sprite key = new Sprite(gameDesign.getKey(), 13, 13);
                key.setPosition((110 + (i * 18)) * getWidth / 240, format.getY() + (20 * getWidth / 240));
                if (i >= keyCount) {
                    key.nextFrame();
                }
                key.paint(g);
            }
            for (int i = 0; i < 3; i++) {
                Sprite heart = new Sprite(gameDesign.getHeart(), 8, 8);
                heart.setPosition((50 + ((i % 3) * 12)) * getWidth / 240, format.getY() + (20 * getWidth / 240));
                // status[2] counts two per heart slot. With 3, slot 0 keeps frame 0, slot 1 (equal
                // to 3 / 2) advances to frame 1 and stays since 3 is odd, and slot 2 is set to
                // frame 2. With 4, slots 0 and 1 keep frame 0 and slot 2 advances twice to frame
                // 2.
                if (i >= (status[2] / 2)) {
                    if (i > (status[2] / 2)) {
                        heart.setFrame(2);
                    } else {
                        heart.nextFrame();
                        if (status[2] % 2 == 0) {
                            heart.nextFrame();
                        }
                    }
                }
                heart.paint(g);
            }
        }

        /**
         * Screens with neither map nor MainSprite get a plain bar with a MENU label, filled in
         * whatever colour run set before the call. Map and stage screens draw the full bar, the
         * map with weapon frame 1 and every key slot advanced.
         */
        public void formatAction(Graphics g) throws IOException {
            if (mapDisplay == null && mainSprite == null) {
                g.fillRect(0, getHeight - 15, getWidth, 20);
                byte[] b = new byte[4];
                // The label is converted by Designer.toBytesIndex into a 4-byte buffer, sized for
                // the four letters, before drawing.
                Designer.toBytesIndex("MENU", b);
                Designer.drawString(g, b, 0, 100, 3, 10, getHeight - 15);
            }
            if (mapDisplay != null) {
                mapDisplay.drawMap(g);
                weaIcon.setFrame(1);
                format.paint(g);
                face.paint(g);
                weaIcon.paint(g);
                formatObject(g, -1, status);
            } else if (mainSprite != null) {
                weaIcon.setFrame(mainSprite.subWeapon - 1);
                format.paint(g);
                face.paint(g);
                weaIcon.paint(g);
                formatObject(g, mainSprite.key, status);
            }
        }
    }

    /**
     * World map between stages. Five nodes form a path 0, right to 1, up to 2, left to 3, up to 4;
     * index is the node under the pointer and limIndex the furthest node it may move forward to,
     * both taken from status[0]. The pointer glides 6 px a frame and moving blocks new input until
     * it arrives.
     */
    class MapDisplay {

        int mapDx, mapDy;
        Image map;
        TiledLayer tiledLayer;
        Sprite pointer;
        boolean moving;
        int index;
        int limIndex;
        int[] dx;
        int[] dy;

        MapDisplay() {
            dx = new int[5];
            dy = new int[5];
            try {
                // Node coordinates are offsets into the map image, which is centred above the
                // status bar. Image load failures are caught here.
                map = Image.createImage("/Scene/map.png");
                mapDx = (getWidth - map.getWidth()) / 2;
                mapDy = (getHeight - differ - map.getHeight()) / 2;
                dx[0] = mapDx + 50;
                dy[0] = mapDy + 90;
                dx[1] = mapDx + 105;
                dy[1] = dy[0];
                dx[2] = dx[1];
                dy[2] = mapDy + 45;
                dx[3] = mapDx + 20;
                dy[3] = dy[2];
                dx[4] = dx[3];
                dy[4] = mapDy + 5;
                tiledLayer = gameDesign.getMorningBG2();
                Image image = Image.createImage("/Character/doreMoving.png");
                pointer = new Sprite(image, 26, 26);
                // The eight-entry sequence repeats frames 0, 1 and 3; drawMap steps it once per
                // frame.
                pointer.setFrameSequence(new int[]{0, 0, 1, 1, 2, 0, 3, 3});
            } catch (IOException ex) {
            }
            pointerPosition();
            // Reference pixel at the centre of the 26 by 26 frame.
            pointer.defineReferencePixel(13, 13);
        }

        /**
         * Places the pointer by the furthest stage reached. Each band maps to one node, and
         * reaching exactly that band's map stage (7, 13 or 22) unlocks the next node: status[0] =
         * 13 gives index 2 and limIndex 3, status[0] = 10 gives 2 and 2. At 30 or above nothing is
         * set.
         */
        private void pointerPosition() {
            if (status[0] <= 3) {
                pointer.setPosition(dx[0], dy[0]);
                index = 0;
                limIndex = 0;
            } else if (status[0] <= 7) {
                pointer.setPosition(dx[1], dy[1]);
                index = 1;
                limIndex = index;
                if (status[0] == 7) {
                    limIndex++;
                }
            } else if (status[0] <= 13) {
                pointer.setPosition(dx[2], dy[2]);
                index = 2;
                limIndex = index;
                if (status[0] == 13) {
                    limIndex++;
                }
            } else if (status[0] <= 22) {
                pointer.setPosition(dx[3], dy[3]);
                index = 3;
                limIndex = index;
                if (status[0] == 22) {
                    limIndex++;
                }
            } else if (status[0] < 30) {
                pointer.setPosition(dx[4], dy[4]);
                index = 4;
                limIndex = index;
            }
        }

        /**
         * Moves one step per frame along the path. Forward moves (up from 1 or 3, left from 2)
         * need limIndex above index; down moves, right from 3 and right from 0 only need limIndex
         * >= index. A flag that fits no move is cleared at once; on arrival the pointer snaps onto
         * the node and the flag and moving are cleared.
         */
        private void moving() {
            if (leftPress) {
                if (index == 2 && limIndex > index) {//moving to LEFT
                    moving = true;
                    if (pointer.getX() > dx[3]) {
                        // A 6 px step may pass the target by up to 5 px; the snap on the next
                        // frame puts the pointer exactly on the node.
                        pointer.move(-6, 0);
                    } else {
                        index = 3;
                        moving = false;
                        leftPress = false;
                        pointer.setPosition(dx[3], dy[2]);
                    }
                } else {
                    leftPress = false;
                }
            } else if (upPress) {
                if ((index == 1 && limIndex > index) || (index == 3 && limIndex > index)) {//moving to UP
                    moving = true;
                    if (index == 1) {//No.1 to No.2
                        if (pointer.getY() > dy[2]) {
                            pointer.move(0, -6);
                        } else {
                            index = 2;
                            moving = false;
                            upPress = false;
                            pointer.setPosition(dx[1], dy[2]);
                        }
                    } else {//No.3 to No.4
                        if (pointer.getY() > dy[4]) {
                            pointer.move(0, -6);
                        } else {
                            index = 4;
                            moving = false;
                            upPress = false;
                            pointer.setPosition(dx[3], dy[4]);
                        }
                    }
                } else {
                    upPress = false;
                }
            } else if (downPress) {
                if ((index == 2 && limIndex >= index) || (index == 4 && limIndex >= index)) {//moving to DOWN
                    moving = true;
                    if (index == 2) {//No.2 to No.1
                        if (pointer.getY() < dy[0]) {
                            pointer.move(0, 6);
                        } else {
                            index = 1;
                            moving = false;
                            downPress = false;
                            pointer.setPosition(dx[1], dy[0]);
                        }
                    } else {//No.4 to No.3
                        if (pointer.getY() < dy[2]) {
                            pointer.move(0, 6);
                        } else {
                            index = 3;
                            moving = false;
                            downPress = false;
                            pointer.setPosition(dx[3], dy[2]);
                        }
                    }
                } else {
                    downPress = false;
                }
            } else if (rightPress) {
                if ((index == 3 && limIndex >= index) || (index == 0 && limIndex >= index)) {//moving to RIGHT
                    moving = true;
                    if (index == 0) {//No.0 to No.1
                        if (pointer.getX() < dx[1]) {
                            pointer.move(6, 0);
                        } else {
                            index = 1;
                            moving = false;
                            rightPress = false;
                            pointer.setPosition(dx[1], dy[0]);
                        }
                    } else {//No.3 to No.2
                        if (pointer.getX() < dx[1]) {
                            pointer.move(6, 0);
                        } else {
                            index = 2;
                            moving = false;
                            rightPress = false;
                            pointer.setPosition(dx[1], dy[2]);
                        }
                    }
                } else {
                    rightPress = false;
                }
            }
        }

        public void drawMap(Graphics g) {
            // Background layer first, then the map image, then the pointer on top, its walk cycle
            // advanced once per draw.
            tiledLayer.paint(g);
            pointer.nextFrame();
            g.drawImage(map, mapDx, mapDy, Graphics.TOP | Graphics.LEFT);
            pointer.paint(g);
        }

        /**
         * Runs each frame from gamePlay. On fire, node 0 does nothing and a status[1] at or below
         * 0 shows a shop hint; otherwise nextStage 4 ends the loop and curStage is set to the
         * stage run should load.
         */
        public void mapAction(Graphics g) {
            moving();
            if (firePress) {
                firePress = false;
                if (index == 0) {
                    return;
                }
                if (status[1] <= 0) {
                    dialogForm.setStr("\\ 0000 HELP: Số mạng của nhân vật đã dùng hết."
                            + "Bạn có thể vào mục cửa hàng để mua tiếp!",
                            getWidth / 2 - 64, (getHeight - differ) / 2, 0xFF0000FF, 0xFF3C94FF, 3);
                    return;
                }
                nextStage = 4;
                // On the furthest node, a map stage (7, 13 or 22) goes on to the stage after it,
                // while any other curStage stays as is; resuming at stage 10 shows map 7 with
                // status[0] at 10, and picking node 2 replays 10.
                if (index == limIndex) {
                    if (curStage == 7 || curStage == 13 || curStage == 22) {
                        curStage++;
                    }
                    return;
                }
                // Earlier nodes restart the first playable stage of their chapter: node 1 gives 4,
                // node 2 gives 8, node 3 gives 14, node 4 gives 23.
                if (index == 1) {
                    curStage = 4;
                } else if (index == 2) {
                    curStage = 8;
                } else if (index == 3) {
                    curStage = 14;
                } else if (index == 4) {
                    curStage = 23;
                }
            }

        }
    }
}
