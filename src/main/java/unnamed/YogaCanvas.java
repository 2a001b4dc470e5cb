/*
 * Runs a full-screen yoga guide as a small state machine in which the static screen id picks both
 * what paint draws and how keyPressed reacts. keyPressed moves selection indices, swaps shared
 * static content (contentText, title, yogaTitles, yogaList, stepImages) and the screen id, then
 * calls repaint so paint renders the new state. Menu screens draw a highlighted list with arrow
 * hints, the text screen word-wraps and scrolls a string, and the steps screen shows one image per
 * step loaded by loadStepImages. Moving past the first or last entry hands focus to the top or
 * bottom ad through AdManager, where select opens that ad. Every paint ends by painting the ads,
 * and startTimer schedules an ad task once.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import obbeZa.DisplayHolder;
import obbeZa.EngineConfig;
import obbeZa.EngineMidlet;

public final class YogaCanvas extends Canvas{

        /**
         * Screen ids held in screen and previousScreen; 0 is the startup value meaning no screen
         * chosen yet. paint has no case for HELP_INFO_SCREEN or ABOUT_SECOND_SCREEN, so those draw
         * only the ads, while keyPressed still handles keys for them.
         */
        private static final byte MAIN_MENU_SCREEN = 1;
        private static final byte INTRO_MENU_SCREEN = 2;
        private static final byte LEARN_YOGA_CATEGORY_SCREEN = 3;
        private static final byte VIEW_RECENT_YOGA_SCREEN = 4;
        private static final byte HELP_INFO_SCREEN = 5;
        private static final byte ABOUT_SCREEN = 6;
        private static final byte ABOUT_SECOND_SCREEN = 7;
        private static final byte TEXT_SCREEN = 8;
        private static final byte SHOW_HISTORY_SCREEN = 9;
        private static final byte VIEW_STEPS_SCREEN = 11;
        private static final byte LIST_YOGA_POSES_SCREEN = 12;

        // top of the scrolling text area
        private static final int TEXT_START_Y = 55;

        /**
         * Static and created at most once by startTimer, so one ad schedule is shared by every
         * canvas instance.
         */
        private static Timer timer;
        /**
         * Top of the next menu row; each menu paint resets it and adds 20 per row, so no value
         * carries from one frame to the next.
         */
        private int itemY = 37;
        /**
         * Moved by 30 per menu step in keyPressed and reset to 35 when a selection reaches the top
         * or a screen is left.
         */
        private int cursorY = 35;
        /**
         * Static current screen id that paint and keyPressed both switch on; the constructor sets
         * it to TEXT_SCREEN, and the paint branches for VIEW_RECENT_YOGA_SCREEN and ABOUT_SCREEN
         * reset it to MAIN_MENU_SCREEN.
         */
        private static byte screen = 0;
        /**
         * Screen to return to from the text and about screens; it stays 0 until the first
         * navigation, and TEXT_SCREEN reads 0 as the opening blurb, showing a Continue key that
         * leads to the main menu.
         */
        private static byte previousScreen = 0;
        /**
         * Selection indices for the menus; besides 0..length-1 they can hold -1 (focus moved up
         * onto the top ad) or length (focus moved down onto the bottom ad), and select then opens
         * that ad instead of an entry.
         */
        private int mainMenuIndex = 0;
        private int introMenuIndex = 0;
        private int aboutScrollIndex = 0;
        private int categoryIndex = 0;
        private int historyIndex = 0;
        /**
         * Index into stepImages, kept between 0 and stepImages.length-1 by the step keys and reset
         * to 0 when the steps screen is left.
         */
        private int stepIndex =  0;
        /**
         * Index into the pose list of the chosen category; loadStepImages also turns it into the
         * one-based pose number in the image file names.
         */
        private int yogaIndex = 0;
        private static Image smallIcon, arrowUpImage, arrowDownImage, arrowRightImage, arrowLeftImage;
        /**
         * One image per step of the selected pose, replaced on each call to loadStepImages; slots
         * after a failed load stay null.
         */
        private static Image[] stepImages;
        /**
         * Text wrapped and drawn by TEXT_SCREEN; keyPressed swaps in help, overview, types or
         * history text before switching there.
         */
        private static String contentText = "";
        /**
         * Set together with yogaList when a category is chosen: yogaTitles feeds the steps-screen
         * heading and the list bounds in keyPressed, yogaList the rows drawn by drawYogaList, so
         * both arrays must have the same length.
         */
        private static String[] yogaTitles;
        private static String[] yogaList;
        private static String title = "";
        private AppController controller;
        private int textX = 5;
        /**
         * Top of the wrapped text block; each scroll step moves it by lineHeight+1, and the clip
         * in paint hides lines pushed above TEXT_START_Y.
         */
        private int textY = TEXT_START_Y;
        /**
         * Medium-font height captured on each TEXT_SCREEN paint; keyPressed uses it for scroll
         * steps, which works because the canvas opens on TEXT_SCREEN and paints before any key
         * arrives.
         */
        private int lineHeight;
        /**
         * Horizontal centre of the selected long title, which drifts as scrollTick advances; reset
         * to half the width whenever a selection or screen changes so the title starts centred.
         */
        private int scrollX = getWidth() / 2;
        /**
         * Marquee frame counter running 1..180: ticks 1-60 move scrollX right by 2 and ticks
         * 61-180 move it left by 2, then both reset, so one cycle goes 120 pixels right of centre
         * and ends 120 pixels left of it.
         */
        private int scrollTick = 0 ;
        /**
         * Line count of the last wrapped text, kept static so keyPressed can bound scrolling with
         * it.
         */
        private static int lineCount=0;
        /**
         * Number of lines scrolled, stored as 0 or a negative count; scrolling down stops at
         * -(lineCount-3).
         */
        private static int scrollOffset=0;
        /**
         * Changed by the up and down keys on the steps screen: down raises it to at most 1, up
         * from 0 jumps to -1 and otherwise lowers it by one.
         */
        private byte stepDirection = 0 ;

        /**
         * Builds the canvas in full-screen mode and opens on the intro text screen with the app
         * title; previousScreen is still 0 there, so the soft key reads Continue. Loads the header
         * icon and the arrow images used by every screen.
         */
        public YogaCanvas(AppController controller){

            super();

            // Full-screen mode makes getWidth and getHeight cover the whole display, which the
            // soft-key bar at getHeight()-18 and the arrow hints at getHeight()-10 rely on.
            super.setFullScreenMode(true);

            System.out.println(" Helllllllllloooooooooooooooooooooooo");

            // initialize UI
            Layout.screenWidth = getWidth();
            getHeight();

            mainMenuIndex = 0;
           
            // scrollOffset and textY start at the top so the blurb is drawn from its first line.
            screen = TEXT_SCREEN;
            contentText = YogaText.introBlurb ;
            title = YogaText.appTitle ;
            scrollOffset=0;
            Resources.boldMediumFont.getHeight();
            textY = TEXT_START_Y;

            // All images share one try block, so the first load that throws leaves that image and
            // every later one null; paint draws these images on its screens, so all of them must
            // load.
            try{
             	smallIcon = Image.createImage( "/yoga_small_icon.png");
             	Image.createImage("/engine/about_migital.png");
                arrowDownImage = Image.createImage("/arrow_down.png");
                arrowUpImage = Image.createImage("/arrow_up.png");
                arrowLeftImage = Image.createImage("/arrow_left.png");
                arrowRightImage = Image.createImage("/arrow_right.png");
            }catch(Exception e){
              e.printStackTrace() ;
            }

            // Main menu item 2 uses this controller's menu and display fields; the controller
            // passed to the constructor is not kept.
            this.controller = new AppController();
        }

    /**
     * Runs when the display size changes: Flags.enabled becomes true for any nonzero width and
     * picks the soft-key layout in drawSoftKeys, and Layout.screenWidth is refreshed because the
     * text wrapper measures lines against it before the repaint.
     */
    public final void sizeChanged(int w, int h) {
        
        if (0!=getWidth()){
            Flags.enabled=true;
        }else{
            Flags.enabled=false;
        }
        getHeight();
        Layout.screenWidth = getWidth();
        this.repaint();
    }

  /**
   * Fills stepImages for the pose at yogaIndex in category categoryIndex: the folder comes from
   * the category (0 common, 1 adult, 2 kids, 3 seniors, 4 women), the count from
   * Timings.stepCounts, and files are named Yoga<pose>Step<n>.png with both numbers one-based.
   * Category 2, yogaIndex 3 with 4 steps loads /kids_yoga/Yoga4Step1.png through
   * /kids_yoga/Yoga4Step4.png. keyPressed calls it only with a real pose index, not the -1 or
   * length ad positions.
   */
  private void loadStepImages()
  {
     int  yId = yogaIndex+1 ;
     String yogaType = "";
     if( categoryIndex==0)
     yogaType="/common_yoga";
     if( categoryIndex==1)
     yogaType= "/adult_yoga" ;
     if( categoryIndex==2)
     yogaType="/kids_yoga" ;
     if( categoryIndex==3)
     yogaType="/seniors_yoga" ;
     if( categoryIndex==4)
     yogaType="/women_yoga" ;
     int stepsCount =Timings.stepCounts[categoryIndex][yogaIndex] ;

     // The array is sized before any load, so a failing file leaves its own slot and all later
     // slots null while earlier steps stay loaded.
     stepImages = new Image[stepsCount] ;
     
     try{
         for( int i=1 ; i<=stepsCount ; i++)
         {
             stepImages[i-1]= Image.createImage( yogaType+"/Yoga"+yId+"Step"+i+".png");
         }
     }
     catch( Exception ex )
     {
            System.out.println("Exception in loaging yoga Images");
            ex.printStackTrace();
     }

    }     

    /**
     * Draws the current screen through the switch, then has AdManager load and paint the top and
     * bottom ads last so they sit over the screen content.
     */
    public final void paint(Graphics g) {
    	switch (screen) {
    		// Menu rows start at y 37 plus AdManager.bottomHeight and sit 20 pixels apart,
    		// centred, with the selected row yellow and the others white.
    		case MAIN_MENU_SCREEN:{
                    drawHeader(g);
                    g.setColor(255,255,255);
                    g.setColor(0,200,145);
                    // IMPORTANT: Don't forget to reset the cursor
                    itemY = 37;

                    for (int i = 0; i < YogaText.mainMenu.length; i++) {
                        // Set color and draw the menu item
                        // If we have the cursor...
                        if (i==mainMenuIndex){
                            g.setColor(255, 255, 0);
                        }else {
                           g.setColor(255, 255, 255);
                        }
                       g.setFont(Resources.boldSmallFont);
                       g.drawString(YogaText.mainMenu[i], getWidth()/2,
                         itemY+AdManager.bottomHeight , Graphics.TOP|Graphics.HCENTER);
                        // Calculate the next item position
                        itemY += 20;
                    }
                   drawSoftKeys(g, YogaText.selectLabel, "", YogaText.exitLabel);
                    // Arrow hints: only down on the first item, only up on the last, both
                    // otherwise, with the down arrow shifted left by the up arrow's width plus 2.
                    // At the ad positions -1 and length neither end test matches, so with 5 items
                    // and index 5 both arrows are drawn.
                    if(mainMenuIndex==0)
                        g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
                    else if(mainMenuIndex==YogaText.mainMenu.length-1)
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    else                    
                    {
                        g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    }
    		    break;
                }
    		// Same row layout and arrow rule as the main menu, with a Back label on the right soft
    		// key.
    		case INTRO_MENU_SCREEN:{
                    drawHeader(g);
                    g.setColor(255,255,255);
                    g.setColor(0,200,145);

                    // IMPORTANT: Don't forget to reset the cursor
                    itemY = 37;

                    for (int i = 0; i < YogaText.introMenu.length; i++) {
                        // Set color and draw the menu item
                        // If we have the cursor...
                        if ( i==introMenuIndex ){
                            g.setColor(255, 255, 0);
                        } else{
                            g.setColor(255, 255, 255);
                        }
                        g.setFont(Resources.boldSmallFont);
                        g.drawString(YogaText.introMenu[i], getWidth()/2,
                        				itemY+AdManager.bottomHeight , Graphics.TOP|Graphics.HCENTER);
                        // Calculate the next item position

                        itemY += 20;
                    }

                    
                    drawSoftKeys(g, YogaText.selectLabel, "", YogaText.backLabel);
                    if(introMenuIndex==0)
                        g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
                    else if(introMenuIndex==YogaText.introMenu.length-1)
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    else                    
                    {
                        g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    }
    		    break;
                }
    		// Category list drawn like the main menu, followed by one extra label beside its last
    		// row.
    		case LEARN_YOGA_CATEGORY_SCREEN:{
                    drawHeader(g);

                    g.setColor(255,255,255);
                    g.setColor(0,200,145);

                    // IMPORTANT: Don't forget to reset the cursor
                    itemY =37;

                    for (int i = 0; i < YogaText.learnMenu.length; i++) {
                        // Set color and draw the menu item
                        // If we have the cursor...
                        if  (   i==categoryIndex ){
                            g.setColor(255, 255, 0);
                        } else{
                            g.setColor(255, 255, 255);
                        }
                        g.setFont(Resources.boldSmallFont);
                        g.drawString(YogaText.learnMenu[i], getWidth()/2,
                        				itemY+AdManager.bottomHeight , Graphics.TOP|Graphics.HCENTER);
                        // Calculate the next item position

                        itemY += 20;
                    }

                    //Draw pregnant menu item
                    g.setFont(Resources.boldMediumFont);
                    // Anchor 0 means top-left, so the label starts 20 pixels right of centre at
                    // itemY-12, which is 8 pixels below where the last row would sit without the
                    // bottomHeight shift, because itemY has already moved 20 past that row.
                    g.drawString(YogaText.pregnantLabel, getWidth()/2+20,
                    				itemY-12 , 0);



                    drawSoftKeys(g, YogaText.selectLabel, "", YogaText.backLabel);
                    if(categoryIndex==0)
                        g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
                    else if(categoryIndex==YogaText.learnMenu.length-1)
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    else                    
                    {
                        g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    }

                    break;

                }
            // These two screens draw nothing; paint only sets screen back to MAIN_MENU_SCREEN, so
            // this frame shows the ads alone and the main menu appears on the next repaint.
            case VIEW_RECENT_YOGA_SCREEN:{
                screen = MAIN_MENU_SCREEN;
                break;
            }
    		case ABOUT_SCREEN:{
    		    screen = MAIN_MENU_SCREEN;
                break;
            }
    		// Draws the title under the header at y 26, then the wrapped contentText inside a clip
    		// that starts at TEXT_START_Y and is getHeight()-106 tall, so scrolled lines outside
    		// the box are hidden.
    		case TEXT_SCREEN:{
                    drawHeader(g);
                    g.setFont(Resources.boldSmallFont);
                    g.setColor(255, 255, 255);
                    g.drawString(title, getWidth()/2, 26 , Graphics.TOP|Graphics.HCENTER);
                    g.setClip(textX-2,TEXT_START_Y,
                    getWidth(),getHeight()-106);

                    g.setFont(Resources.mediumFont);
                    this.lineHeight = g.getFont().getHeight();
                    String txt = contentText;
                    int anchor=0;
                    // Lines must fit within maxRight, five pixels short of Layout.screenWidth; on
                    // a 240-pixel screen that is 235.
                    int x = textX,y = textY, maxRight = Layout.screenWidth-5;
                    g.setFont(Resources.mediumFont);
                    String[] lines = null;
                    int fontHeight = g.getFont().getHeight();
                    Font stringFont = g.getFont();
                    // wrap the text unless it already has line breaks and '|' and fits the width
                    if(txt.indexOf('\n') == -1 || txt.indexOf("|") == -1 ||
                        stringFont.stringWidth(txt) >= maxRight){
                        Vector strs = new Vector(8);
                        StringBuffer lineBuf = new StringBuffer();
                        int i = 0;
                        int len = txt.length();
                        // Walks the text one character at a time: '\n' and '\t' both end the
                        // current line and are dropped, and every other character is appended
                        // after a width check.
                        while(i < len) {
                            char c = txt.charAt(i++);
                            switch(c){
                                case '\n':{
                                    strs.addElement(lineBuf.toString());
                                    lineBuf.delete(0, lineBuf.length());
                                }break;
                                case '\t':{
                                    strs.addElement(lineBuf.toString());
                                    lineBuf.delete(0, lineBuf.length());
                                }break;
                                default:{
                                    // The projected width adds a 25-pixel margin to the buffer
                                    // plus the new character, so with a 235 limit a line breaks
                                    // once its text would pass 210 pixels.
                                    int nextUp = stringFont.stringWidth(lineBuf.toString())
                                                    +stringFont.charWidth(c)+25;
                                // Scans back from the end of the buffer for a space, newline,
                                // period, tab, comma or colon; cix-- keeps that character at the
                                // end of the emitted line and carries the partial word over. With
                                // "Stretch your arms" the scan stops at the space (cix 5, then 4),
                                // emits "Stretch your " and keeps "arms". With no such character
                                // the scan stops at index 0 and only the first character is
                                // emitted.
                                if(nextUp > maxRight){
                                    // step back to the last word boundary
                                    int cix = 0;
                                    StringBuffer wordBuf = new StringBuffer();
                                    do{
                                        cix ++;
                                    }while(    ' '  != (lineBuf.charAt(lineBuf.length()-cix))

                                            && '\n' != (lineBuf.charAt(lineBuf.length()-cix))
                                            && '.'  != (lineBuf.charAt(lineBuf.length()-cix))
                                            && '\t' != (lineBuf.charAt(lineBuf.length()-cix))
                                            && ','  != (lineBuf.charAt(lineBuf.length()-cix))
                                            && ':'  != (lineBuf.charAt(lineBuf.length()-cix))
                                            && lineBuf.length()-cix > 0);

                                    cix--;
                                    char[] tmpbuf = new char[lineBuf.length()-
                                                                    cix];
                                    lineBuf.getChars(0,lineBuf.length()-
                                    cix,tmpbuf,0);
                                    wordBuf.append(tmpbuf);
                                    strs.addElement(wordBuf.toString());
                                    lineBuf.delete(0,lineBuf.length()-cix);
                                }
                                    lineBuf.append(c);
                                }
                            }
                        }
                        // Flushes the last partial line, which has no terminating newline.
                        if(lineBuf.length() > 0){
                            strs.addElement(lineBuf.toString());
                            lineBuf.delete(0, lineBuf.length());
                        }

                        lines = VectorUtil.toStringArray(strs);
                    }else {
                        lines = new String[1];
                        lines[0] = txt;
                    }

                    // Each line is advanced fontHeight+1 before drawing, so the first line's top
                    // sits one line below textY; with a 15-pixel font and textY 55 the lines start
                    // at 71, 87 and 103.
                    int startY = y;
                    // Stored for keyPressed, which allows at most lineCount-3 scroll steps.
                    lineCount =lines.length;
                    for(int i = 0;i < lines.length;i ++){
                        startY += (fontHeight+1);
                        g.setColor( 255 , 255 , 255) ;
                        g.drawString( lines[i] ,x,startY,anchor );
                    }
                    // The clip is reset so the soft keys, arrows and ads can draw outside the text
                    // box.
                    g.setClip(0, 0, getWidth(), getHeight());
                    if(previousScreen==0){
                    	 g.setFont(Resources.boldMediumFont);
                        this.drawSoftKeys(g, "", "", YogaText.continueLabel);
                    }
                    else{
                        g.setFont(Resources.boldMediumFont);
                        this.drawSoftKeys(g, "", "", YogaText.backLabel);
                    }
                    // Down arrow only at the top, up arrow only at the deepest offset, both in
                    // between; with 10 lines the up-only state is scrollOffset -7.
                    if(scrollOffset==0)
                        g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
                    else if(scrollOffset==-(lineCount-3))
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    else                    
                    {
                        g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    }

                    break;
                }
    		// History topics list, drawn with the same row layout and arrow rule as the main menu.
    		case SHOW_HISTORY_SCREEN:{
                    drawHeader(g);
                    g.setColor(255,255,255);
                    g.setColor(0,200,145);
                    // IMPORTANT: Don't forget to reset the cursor
                    itemY = 37;

                    for (int i = 0; i < YogaText.historyMenu.length; i++) {
                        // Set color and draw the menu item
                        // If we have the cursor...
                        if  (   i== historyIndex ){
                            g.setColor(255, 255, 0);
                        } else{
                            g.setColor(255, 255, 255);
                        }
                        g.setFont(Resources.boldSmallFont);
                        g.drawString(YogaText.historyMenu[i], getWidth()/2,
                        				itemY+AdManager.bottomHeight , Graphics.TOP|Graphics.HCENTER);
                        // Calculate the next item position
                        itemY += 20;
                    }
                    drawSoftKeys(g, YogaText.selectLabel, "", YogaText.backLabel);
                    if(historyIndex==0)
                        g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
                    else if(historyIndex==YogaText.historyMenu.length-1)
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    else                    
                    {
                        g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
                        g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
                    }

                    break;
                }
    		// Fills the area below the 25-pixel header white and centres the current step image on
    		// the screen.
    		case VIEW_STEPS_SCREEN:{
                    drawHeader(g);
                    g.setColor( 255,255 ,255) ;
                    g.fillRect(0,25,getWidth(),getHeight()-25);

                    
        	    	g.setFont(Resources.boldMediumFont);
                    
                    g.drawImage( stepImages[stepIndex] , getWidth()/2 , getHeight()/2 , Graphics.VCENTER|Graphics.HCENTER) ;

					g.setColor(0, 0, 0);
                    g.setFont(Resources.boldMediumFont);
                    
                    // the pose title is shown only in portrait; long titles scroll back and forth
                    if (getWidth()<getHeight())
                    {
                    	// Titles over 25 characters use the marquee: each paint advances
                    	// scrollTick, then sleeps 50 ms and requests another repaint, so the title
                    	// keeps moving at roughly 20 frames per second while this screen is shown.
                    	if((yogaTitles[this.yogaIndex]).length()>25){
                            scrollTick++;
                            if (scrollTick<=60)
                                scrollX+=2;
                            else if ((scrollTick>60)&&(scrollTick<=180))
                                scrollX-=2;
                            g.drawString(yogaTitles[this.yogaIndex], this.scrollX, 26+AdManager.bottomHeight, Graphics.TOP|Graphics.HCENTER);
                            if (scrollTick>180){
                                scrollTick=0;
                                scrollX = getWidth()/2;
                            }
                            try{
                                Thread.sleep(50);
                                this.repaint();
                            }catch(Exception e){e.printStackTrace();}
	                	}else{
                            g.drawString(yogaTitles[this.yogaIndex], (getWidth()-yogaTitles[this.yogaIndex].length())/2, 26+AdManager.bottomHeight, Graphics.TOP|Graphics.HCENTER);
	                	}
					}

                    g.setColor(255,255,255);
                    g.setFont(Resources.boldMediumFont);

                    drawSoftKeys(g, "", "", YogaText.backLabel);
                    // The arrow row sits one pixel above the bottom edge, measured with the left
                    // arrow's height.
                    int iconHight = arrowLeftImage.getHeight() ;
                    
                    // A single-step pose shows no arrow; the first step shows the left arrow
                    // image, the last step the right arrow image, middle steps both, 8 pixels
                    // either side of centre. Key -4 moves to the next step and -3 to the previous
                    // one.
                    if(stepIndex==0 && stepImages.length==1)
                    {}
                    else if(stepIndex==0)                    
                        g.drawImage(arrowLeftImage, getWidth()/2, getHeight()-iconHight-1, 0);
                    else if(stepIndex==stepImages.length-1)
                        g.drawImage(arrowRightImage, getWidth()/2, getHeight()-iconHight-1, 0);
                    else                    
                    {
                        g.drawImage(arrowRightImage, getWidth()/2-(8), getHeight()-iconHight-1, 0);
                        g.drawImage(arrowLeftImage, getWidth()/2+(8), getHeight()-iconHight-1, 0);
                    }
                    break;
                }
    		case LIST_YOGA_POSES_SCREEN:
                    this.drawYogaList(g);
                    break;
                default: {
                    break;
                }
            }
            // Runs after every branch, including the two that only redirect to the main menu.
            AdManager.loadStaticAds(this.getWidth(), this.getHeight(), 0, this.getHeight());
            AdManager.paintTop(g);
            AdManager.paintBottom(g);
    }

    /**
     * Paints the screen background and the 25-pixel title bar: the whole canvas is filled purple
     * first, which clears the previous frame, then the pink bar, the app name right of the small
     * icon, and the icon at (1,1). It leaves the colour black, so callers set their own colour
     * before drawing.
     */
    private void drawHeader(Graphics g)
    {
                g.setColor(133, 22, 233);
                g.fillRect(0,0,getWidth(),getHeight());
                g.setColor(233, 22, 159);
                g.fillRect(0, 0, getWidth(), 25);
                g.setColor(255, 255, 255);
        	g.setFont(Resources.boldMediumFont);
                g.drawString(YogaText.appName, smallIcon.getWidth()+2,2,0);
                g.drawImage(smallIcon, 1,1,0);
                g.setColor( 0,0,0  ) ;


    }

    /**
     * Draws the pose list for the chosen category. Screens taller than 222 pixels show every entry
     * in the medium bold font; shorter ones show a window of seven entries in the small bold font
     * starting at firstVisibleIndex. The first row starts at y 23 in landscape and 34 in portrait.
     */
    private void drawYogaList(Graphics g)
    {
        drawHeader(g);
        g.setColor(255, 255, 255);
        g.setColor(0,200,145);
        if(getWidth()>getHeight())
        itemY = 23;
        else
        itemY=34;
        // first visible entry when only 7 rows fit on the screen
        int firstVisibleIndex = yogaList.length - yogaIndex;
        // yogaIndex 7, 8 and 9 start the window at 1, 2 and 3 so the selection sits on the seventh
        // row; indices 0 to 6, or lists of 7 or fewer, start at 0; above 9 the start stays at
        // length minus yogaIndex, e.g. 2 for index 10 in a 12-entry list.
        if(yogaList.length>7 && yogaIndex>6)
        {
            if(yogaIndex==7)
                firstVisibleIndex=1;
            else if(yogaIndex==8)
                firstVisibleIndex=2;
            else if(yogaIndex==9)
                firstVisibleIndex = 3;
        }
        else
            firstVisibleIndex = 0;
        // Rows here sit at itemY plus half of AdManager.bottomHeight plus 17, and a selected entry
        // longer than 25 characters scrolls with the shared marquee.
        if(getHeight()>222)
        {
            for (int i = 0; i < yogaList.length; i++) {
                // Set color and draw the menu item
                g.setFont(Resources.boldMediumFont);
                if (  i==yogaIndex ){
                    g.setColor(255, 255, 0);
                    if(yogaList[i].length()>25){
                        scrollTick++;
                        if (scrollTick<=60)
                            scrollX+=2;
                        else if ((scrollTick>60)&&(scrollTick<=180))
                            scrollX-=2;
                        g.drawString(yogaList[i], scrollX, itemY+(AdManager.bottomHeight/2)+17, Graphics.TOP|Graphics.HCENTER);
                        if (scrollTick>180){
                            scrollTick=0;
                            scrollX = getWidth()/2;
                        }
                    }else
                    g.drawString(yogaList[i], getWidth()/2, itemY+(AdManager.bottomHeight/2)+17, Graphics.TOP|Graphics.HCENTER);
                }else {
                    g.setColor(255, 255, 255);
                    g.drawString(yogaList[i], getWidth()/2, itemY+(AdManager.bottomHeight/2)+17, Graphics.TOP|Graphics.HCENTER);
                }

                // Calculate the next item position
                itemY += 20;
            }
            }
        else
        {
                // The window reads yogaList[firstVisibleIndex] through
                // yogaList[firstVisibleIndex+6], so the list must have at least
                // firstVisibleIndex+7 entries. Selected entries longer than 30 characters scroll;
                // the marquee advances once per paint, and this method schedules no repaints of
                // its own.
                for (int i = firstVisibleIndex; i < firstVisibleIndex+7; i++) {
                // Set color and draw the menu item
                g.setFont(Resources.boldSmallFont);
                if (  i==yogaIndex ){
                    g.setColor(255, 255, 0);
                    if(yogaList[i].length()>30){
                        scrollTick++;
                        if (scrollTick<=60)
                            scrollX+=2;
                        else if ((scrollTick>60)&&(scrollTick<=180))
                            scrollX-=2;
                        g.drawString(yogaList[i], scrollX, itemY, Graphics.TOP|Graphics.HCENTER);
                        if (scrollTick>180){
                            scrollTick=0;
                            scrollX = getWidth()/2;
                        }
                    }else
                    g.drawString(yogaList[i], getWidth()/2, itemY, Graphics.TOP|Graphics.HCENTER);
                }else {
                    g.setColor(255, 255, 255);
                    g.drawString(yogaList[i], getWidth()/2, itemY, Graphics.TOP|Graphics.HCENTER);
                }

                // Calculate the next item position
                itemY += 20;
            }
        }
        drawSoftKeys(g, YogaText.selectLabel, "", YogaText.backLabel);
        // Same arrow rule as the menus, measured against yogaList.length.
        if(yogaIndex==0)
            g.drawImage(arrowDownImage, getWidth()/2, getHeight()-10, 0);
        else if(yogaIndex==yogaList.length-1)
            g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
        else                    
        {
            g.drawImage(arrowDownImage, getWidth()/2-(arrowUpImage.getWidth()+2), getHeight()-10, 0);
            g.drawImage(arrowUpImage, getWidth()/2, getHeight()-10, 0);
        }

    }

    /**
     * Paints the 18-pixel soft-key bar and its labels, skipping any empty label. With
     * Flags.enabled false, the left, right and middle labels sit at bottom left, bottom right and
     * bottom centre. With it true, the left label is drawn at bottom right and the right label at
     * top right, and the middle label is not drawn.
     */
    private void drawSoftKeys(Graphics g,String left,String middle, String right)
    {
        g.setColor(233, 22, 159);

        g.fillRect(0, getHeight()-18, getWidth(), 18);
        g.setColor( 0 );
        g.setFont(Resources.boldMediumFont);
        if (!Flags.enabled){
            if(!left.equals("")){
                    g.setColor(255,255,255);
                    g.drawString(left, 0,
                    getHeight(), Graphics.BOTTOM|Graphics.LEFT );}
            if(!right.equals("")){
                g.setColor(255, 255, 255);
                g.drawString(right, getWidth(), getHeight(), Graphics.BOTTOM|Graphics.RIGHT
                );
            }
            if(!middle.equals("")){
                    g.setColor(255,255,255);
                    g.drawString(middle, getWidth()/2, getHeight(),Graphics.BOTTOM|Graphics.HCENTER);
            }

		}else{
                    if(!left.equals("")){
                        g.setColor(255,255,255);
                        g.drawString(left, getWidth(), getHeight(),Graphics.BOTTOM|Graphics.RIGHT);
                    }
                    if(!right.equals("")){
                        g.setColor(255,255,255);
                        g.drawString(right, getWidth(), 0,Graphics.TOP|Graphics.RIGHT);
                    }

		}

    }

    /**
     * Handles each key for the current screen by changing indices, content and the screen id, then
     * always calls repaint so paint shows the result.
     */
    public final void keyPressed(int keyCode) {
        // any key other than select removes the ad highlight
        if(keyCode != -5
		   && keyCode != KEY_NUM5)
        {
        	// Clearing happens before the per-screen code, so a boundary move in the same press
        	// can highlight an ad again, while select keys leave a highlight in place so it can be
        	// opened.
        	AdManager.setBottomHighlight(false);
        	AdManager.setTopHighlight(false);
        }
    	switch( screen ) {
            case MAIN_MENU_SCREEN:{
                switch(keyCode){
                // The -7 key on the main menu exits: destroyApp and then notifyDestroyed on the
                // midlet, ignoring any exception.
                case -7:{
                    try
                    {
                    	System.out.println("APPLICATION IS DESTROYING--------------1");
                    	AppController.midletInstance.destroyApp(true);
                    	System.out.println("APPLICATION IS DESTROYING--------------2");
                    	AppController.midletInstance.notifyDestroyed();
                    	System.out.println("APPLICATION IS DESTROYING--------------3");
        			}catch(Exception e){}
                    break;
                }
                case -6:
                case -5:
                case KEY_NUM5:{
                    // Keys -6, -5 and KEY_NUM5 act on the selection: 0 opens the intro menu, 1 the
                    // category list, 2 hands the display to the engine's screen, 3 shows the help
                    // text, 4 the about screen. At the ad positions -1 and length no case matches,
                    // and only the ad code below runs.
                    switch (mainMenuIndex){
                    	case  0:{
                            screen = INTRO_MENU_SCREEN;
                            introMenuIndex = 0;
                            break;
                        }
                    	case  1:{
                            previousScreen = screen;
                            screen = LEARN_YOGA_CATEGORY_SCREEN;
                            categoryIndex = 0;
                            break;
                        }
                    	case  2:{
                            previousScreen = screen;
                            // With returnMode 1 the engine main screen is shown with
                            // controller.menu, otherwise the engine is marked inactive; the
                            // display then switches to the screen held in DisplayHolder, and only
                            // after that is controller.menu stored as the new current screen.
                            if(controller!=null){
                                if(EngineConfig.returnMode==1)
                                    EngineMidlet.showMainScreen(controller.menu);
                                else
                                    EngineConfig.active = false;
                                controller.display.setCurrent(DisplayHolder
                                    .currentScreen);
                                DisplayHolder.currentScreen = controller.menu;
                            }
                            aboutScrollIndex = 0;
                            break;
                        }
                    	case  3:{
                            previousScreen = screen;
                            contentText = YogaText.appHelpText;
                            title="Help";
                            screen = TEXT_SCREEN;
                            scrollOffset=0;
                            textY = TEXT_START_Y;
                            break;
                        }
                        case  4:{
                            previousScreen = screen;
                            screen = ABOUT_SCREEN;
                            EngineMidlet.showDisplayable(this);
                            break;
                        }
                    }
                    // The top-ad highlight is checked before the bottom one, so at most one ad
                    // opens per press.
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                }
                // Down past the last item moves to the ad position length and highlights the
                // bottom ad when there is one; further presses stay there. With 5 items, index 3
                // goes to 4 and 4 goes to 5 with the bottom ad highlighted; up from 5 returns to
                // 4.
                case -2:{
                    if(mainMenuIndex>=YogaText.mainMenu.length-1){
                        mainMenuIndex = YogaText.mainMenu.length;
                        if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                            AdManager.setTopHighlight(false);
                            AdManager.setBottomHighlight(true);
                        }
                        break;
                    }
                    mainMenuIndex++;
                    cursorY += 30;
                    break;
                }
                // Up past the first item moves to -1 and highlights the top ad; pressing down from
                // -1 clears the highlight at the top of this method and returns to index 0.
                case -1:{
                    if(mainMenuIndex<=0){
                        mainMenuIndex = -1;
                        cursorY = 35;
                        if(AdManager.hasTopAd && !AdManager.topHighlighted){
                            AdManager.setTopHighlight(true);
                            AdManager.setBottomHighlight(false);
                        }
                        break;
                    }
                    mainMenuIndex--;
                    cursorY -= 30;
                    break;
                }
                }


                break;

            }
            // Intro menu: -7 goes back to the main menu at its first item; select opens the
            // overview text (0), the history list (1) or the types text (2), and up and down
            // follow the main menu's ad rule.
            case INTRO_MENU_SCREEN:{
                System.out.println("intr---------xxxxxxxxxxxxxxxxxxx------------------------------------ menu");
                switch(keyCode){
        		case -7:{
                    screen=MAIN_MENU_SCREEN;
                    cursorY = 35;
                    mainMenuIndex = 0;
                    break;
                }
                case -6:
                case -5:
                case KEY_NUM5:{
                    switch (introMenuIndex){
                    	case  0:{
                            previousScreen = screen;
                            contentText = YogaText.yogaOverview;
                            title=YogaText.introMenu[0];
                            screen = TEXT_SCREEN;
                            scrollOffset=0;
                            textY = TEXT_START_Y;
                            break;
                        }
                    	case  1:{
                            // previousScreen is left unchanged here because the history list's
                            // back key goes straight to INTRO_MENU_SCREEN.
                            screen = SHOW_HISTORY_SCREEN;
                            historyIndex = 0;
                            break;
                        }
                    	case  2:{
                            previousScreen = screen ;
                            contentText=YogaText.yogaTypesText;
                            title=YogaText.introMenu[2];
                            screen = TEXT_SCREEN;
                            scrollOffset=0;
                            textY = TEXT_START_Y;
                            break;
                        }
                    }
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                }
                case -2:{
                    if(introMenuIndex>=YogaText.introMenu.length-1){
                        introMenuIndex = YogaText.introMenu.length;
                        if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                            AdManager.setTopHighlight(false);
                            AdManager.setBottomHighlight(true);
                        }
                        break;
                    }
                    introMenuIndex++;
                    cursorY += 30;
                    break;
                }
                case -1:{
                    if(introMenuIndex<=0){
                        introMenuIndex = -1;
                        cursorY = 35;
                        if(AdManager.hasTopAd && !AdManager.topHighlighted){
                            AdManager.setTopHighlight(true);
                            AdManager.setBottomHighlight(false);
                        }
                        break;
                    }
                    introMenuIndex--;
                    cursorY -= 30;
                    break;
                }
                }


                break;

            }
            case LEARN_YOGA_CATEGORY_SCREEN:{
                switch(keyCode){
                // Back returns to the main menu without resetting categoryIndex.
                case -7:
                	screen=MAIN_MENU_SCREEN;
                break;
                case -6:
                case -5:
                    // past the first or last item the select key opens the highlighted ad
                    if(categoryIndex == -1 || categoryIndex == YogaText.learnMenu.length){
                        if(AdManager.topHighlighted)
                            AdManager.openTopAd();
                        else if(AdManager.bottomHighlighted)
                            AdManager.openBottomAd();
                        break;
                    }
                    // Each category installs its matching title and list arrays; loadStepImages
                    // later picks the image folder from the same categoryIndex. Resetting scrollX,
                    // scrollTick and yogaIndex starts the pose list at its first entry with a
                    // centred title.
                    switch (categoryIndex){
                    	case  0:{
                            yogaTitles = YogaText.commonYogaTitles;
                            yogaList = YogaText.commonYogaList;
                            break;
                        }
                    	case  1:{
                            yogaTitles = YogaText.adultYogaTitles;
                            yogaList = YogaText.adultYogaList;
                            break;
                        }
                        case 2:{
                            yogaTitles = YogaText.kidsYogaTitles;
                            yogaList = YogaText.kidsYogaList;
                            break;
                        }
                        case 3:{
                            yogaTitles = YogaText.seniorsYogaTitles;
                            yogaList = YogaText.seniorsYogaList;
                            break;
                        }
                        case  4:{
                            yogaTitles = YogaText.womenYogaTitles;
                            yogaList = YogaText.womenYogaList;
                            break;
                        }
                    }
                    scrollX = getWidth()/2;
                    scrollTick = 0;
                    yogaIndex = 0;
                    previousScreen = screen;
                    screen = LIST_YOGA_POSES_SCREEN;
                    break;
                case -2: {
                    if(categoryIndex>=YogaText.learnMenu.length-1){
                        categoryIndex = YogaText.learnMenu.length;
                        if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                            AdManager.setTopHighlight(false);
                            AdManager.setBottomHighlight(true);
                        }
                        break;
                    }
                    categoryIndex++;
                    cursorY += 30;
                	break;
                }
                case -1:{
                    if(categoryIndex<=0){
                        categoryIndex = -1;
                        cursorY = 35;
                        if(AdManager.hasTopAd && !AdManager.topHighlighted){
                            AdManager.setTopHighlight(true);
                            AdManager.setBottomHighlight(false);
                        }
                        break;
                    }
                    categoryIndex--;
                    cursorY -= 30;
                	break;
                }
                }


                break;

            }
            case VIEW_RECENT_YOGA_SCREEN:{
                // -7 returns to the main menu, while -4 and -3 move aboutScrollIndex within 0..4.
                switch(keyCode){
                case -7:
                    screen = MAIN_MENU_SCREEN;
                    break;
                case -4:
                    aboutScrollIndex++;
                    if(aboutScrollIndex>4)
                        aboutScrollIndex = 4;
                    break;
                case -3:
                    aboutScrollIndex--;
                    if(aboutScrollIndex<=0)
                        aboutScrollIndex = 0;
                    break;
                }


                break;

            }
            case HELP_INFO_SCREEN:{
                System.out.println("in HELP-------AppConstants.HELP5");
                // Any key on this screen, including -7, returns to the main menu.
                switch(keyCode){
                case -7:
                    break;
                default:
                    System.out.println("in HELP key press");
                    break;
                }
                screen = MAIN_MENU_SCREEN;
                break;
            }
            case ABOUT_SCREEN:{
                System.out.println("------------------------------------about---------1");
                // The two about screens toggle with -6, and -7 returns to previousScreen, which
                // main menu item 4 sets to MAIN_MENU_SCREEN.
                switch(keyCode){
                case -7:
                    screen = previousScreen;
                    cursorY = 35;
                    repaint();
                    break;
                case -6:
                    screen = ABOUT_SECOND_SCREEN;
                    break;
                }
                break;
            }
            case ABOUT_SECOND_SCREEN:{
                System.out.println("------------------------------------about---------2");
                switch(keyCode){
                case -7:
                    screen = previousScreen;
                    cursorY = 35;
                    repaint();
                    break;
                case -6:
                    screen = ABOUT_SCREEN;
                    break;
                }
                break;
            }
            case TEXT_SCREEN:{
                // -7 returns to previousScreen, or to the main menu when it is 0 as after the
                // opening blurb; select only opens a highlighted ad.
                switch(keyCode){
                case -7:
                    if(previousScreen==0)
                        screen = MAIN_MENU_SCREEN;
                    else
                        screen = previousScreen;
                    scrollTick = 0;
                    scrollX = getWidth()/2;
                    break;
                case -5:
                case KEY_NUM5:
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                // Scrolling down moves textY up by one line until scrollOffset reaches
                // -(lineCount-3); 10 lines allow 7 presses. With 3 or fewer lines the first press
                // sets scrollOffset to 3-lineCount, 0 or positive, without moving the text. Each
                // press also highlights the bottom ad if one exists.
                case -2:
                    if(scrollOffset<=-(lineCount-3))
                        scrollOffset = -(lineCount-3);
                    else{
                        textY -= lineHeight+1;
                        scrollOffset--;
                    }
                    if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                        AdManager.setTopHighlight(false);
                        AdManager.setBottomHighlight(true);
                    }
                    break;
                // Scrolling up undoes one step while scrollOffset is negative and otherwise clamps
                // it to 0; each press also highlights the top ad if there is one.
                case -1:
                    if(scrollOffset<0){
                        scrollOffset++;
                        textY += lineHeight+1;
                    }else
                        scrollOffset = 0;
                    if(AdManager.hasTopAd && !AdManager.topHighlighted){
                        AdManager.setTopHighlight(true);
                        AdManager.setBottomHighlight(false);
                    }
                    break;
                }
                break;
            }
            case SHOW_HISTORY_SCREEN:{
                switch(keyCode){
                case -7:{
                    screen=INTRO_MENU_SCREEN;
                    historyIndex=0;
                    break;
                }
                case -6:
                case -5:
                case KEY_NUM5:
                    // A real topic opens historyTexts at the same index with its menu entry as
                    // title, and previousScreen becomes the history list so back returns here; at
                    // the ad positions control falls through to the ad code.
                    if(historyIndex != -1 && historyIndex != YogaText.historyMenu.length){
                        contentText = YogaText.historyTexts[historyIndex];
                        title = YogaText.historyMenu[historyIndex];
                        previousScreen = screen;
                        screen = TEXT_SCREEN;
                        scrollOffset = 0;
                        textY = TEXT_START_Y;
                        System.out.println("History Index :------------------ " + historyIndex);
                        break;
                    }
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                case -2:
                    if(historyIndex>=YogaText.historyMenu.length-1){
                        historyIndex = YogaText.historyMenu.length;
                        if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                            AdManager.setTopHighlight(false);
                            AdManager.setBottomHighlight(true);
                        }
                        break;
                    }
                    historyIndex++;
                    cursorY += 30;
                    break;
                case -1:
                    if(historyIndex<=0){
                        historyIndex = -1;
                        cursorY = 35;
                        if(AdManager.hasTopAd && !AdManager.topHighlighted){
                            AdManager.setTopHighlight(true);
                            AdManager.setBottomHighlight(false);
                        }
                        break;
                    }
                    historyIndex--;
                    cursorY -= 30;
                    break;
                }


                break;

            }
            case VIEW_STEPS_SCREEN:{
                // -7 returns to the pose list at step 0 with a centred title, while -4 and -3 step
                // forward and back, clamped to the loaded images.
                switch(keyCode){
                case -7:
                    screen = LIST_YOGA_POSES_SCREEN;
                    stepIndex = 0;
                    scrollTick = 0;
                    scrollX = getWidth()/2;
                    break;
                case -5:
                case KEY_NUM5:
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                case -4:
                    stepIndex++;
                    if(stepIndex > stepImages.length-1)
                        stepIndex = stepImages.length-1;
                    break;
                case -3:
                    stepIndex--;
                    if(stepIndex <= 0)
                        stepIndex = 0;
                    break;
                // Down and up also move the ad highlight to the bottom or top ad when one is
                // present.
                case -2:
                    System.out.println("Yoga------------------downkey----------------------- steps--1");
                    if(this.stepDirection == 1)
                        this.stepDirection = 1;
                    else
                        this.stepDirection++;
                    if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                        AdManager.setTopHighlight(false);
                        AdManager.setBottomHighlight(true);
                    }
                    break;
                case -1:
                    System.out.println("Yoga------------------upkey----------------------- steps--1");
                    if(this.stepDirection == 0)
                        this.stepDirection = -1;
                    else
                        this.stepDirection--;
                    if(AdManager.hasTopAd && !AdManager.topHighlighted){
                        AdManager.setTopHighlight(true);
                        AdManager.setBottomHighlight(false);
                    }
                    break;
                }


                break;

            }
            case LIST_YOGA_POSES_SCREEN:{
                switch(keyCode){
                // Back returns to the category list and resets yogaIndex, keeping the category
                // selection.
                case -7:
                    yogaIndex = 0;
                    screen = LEARN_YOGA_CATEGORY_SCREEN;
                    break;
                case -6:
                case -5:
                    System.out.println("lllllllllllllllllllll");
                    // The bounds use yogaTitles.length while the rows come from yogaList, which
                    // matches because both are set per category. A real pose loads its images
                    // before the screen changes, so the steps screen paints the images of the pose
                    // just chosen.
                    if(yogaIndex != -1 && yogaIndex != yogaTitles.length){
                	    this.loadStepImages();
                        screen=VIEW_STEPS_SCREEN;
                        scrollTick = 0;
                        scrollX = getWidth()/2;
                        break;
                    }
                    if(AdManager.topHighlighted){
                    	AdManager.openTopAd();
                    	break;
                    }
                    if(AdManager.bottomHighlighted)
                        AdManager.openBottomAd();
                    break;
                case -2:
                    // Marquee state is reset before moving so the new selection starts centred;
                    // boundary handling matches the other menus, with yogaTitles.length as the
                    // bottom ad position.
                    scrollX = getWidth()/2;
                    scrollTick = 0;
                    System.out.println(" From Yoga Name Menu----------------downkey---yoga_index           " + yogaIndex);
                    if(yogaIndex>=yogaTitles.length-1){
                        yogaIndex = yogaTitles.length;
                        if(AdManager.hasBottomAd() && !AdManager.bottomHighlighted){
                            AdManager.setTopHighlight(false);
                            AdManager.setBottomHighlight(true);
                        }
                        break;
                    }
                    yogaIndex++;
                    cursorY += 30;
                    break;
                case -1:
                    scrollX = getWidth()/2;
                    scrollTick = 0;
                    if(yogaIndex<=0){
                        yogaIndex = -1;
                        cursorY = 35;
                        if(AdManager.hasTopAd && !AdManager.topHighlighted){
                            AdManager.setTopHighlight(true);
                            AdManager.setBottomHighlight(false);
                        }
                        break;
                    }
                    yogaIndex--;
                    cursorY -= 30;
                    break;
                }


                break;

            }
        }
        // Every key, including ones no screen handles, triggers a repaint.
        repaint();
    }

    /**
     * Starts the ad refresh timer once: the first call creates the Timer and runs AdTimerTask
     * after 500 ms and then every 30000 ms; later calls find timer already set and only print.
     */
    public static void startTimer(){

        System.out.println("start timer -------------------------------- start timer in main canvas") ;
        if(timer == null) {
            timer = new Timer() ;
            timer.schedule( new AdTimerTask() , 500
                                                , 30000 ) ;
        }
        System.out.println("start timer 5") ;

    }
}
