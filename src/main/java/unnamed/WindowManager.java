/*
 * Canvas that draws a set of PanelView windows with beveled frames over a flat background, plus a
 * small pop-up menu in the bottom-right corner, and routes pointer and key input to them.
 * selectedIndex marks the top window: it is drawn last, gets all input, and its frame is the only
 * one tested by zoneAt. A pointer press goes first to the open menu, then to the window's
 * pressEvent, and only then to zoneAt, which picks a drag, a button action or a focus change.
 * During a drag, pointerDragged updates only the outline fields and pointerReleased copies them
 * into the window. paint keeps an offscreen desktopBuffer and redraws it except while dragging or
 * while the menu is shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WindowManager extends Canvas {
    /**
     * Windows other than the top one are drawn in this vector's order, and focus changes search it
     * from the end.
     */
    public Vector windows = new Vector();  // PanelView objects
    /**
     * Index of the top window, or -1 when there are none. Most handlers return early on -1. Only
     * the window at this index has active set to true.
     */
    public int selectedIndex = -1;

    /**
     * Drawn at the top-left of every title bar when loaded. It stays null if loading failed.
     */
    public Image cpIcon = null;

    // buttons
    public Image buttonMinimizedIcon = null;
    /**
     * The three button-strip images are chosen by layoutMode 0, 1 and 2 in drawWindow and drawn 52
     * px wide at the right of the title bar, where zoneAt finds the buttons.
     */
    public Image buttonNormalIcon = null;

    public Image buttonMaximizedIcon = null;


    /**
     * Anchored at the screen's bottom-right corner. A pointer release inside the 16 x 16 px corner
     * opens the menu.
     */
    public Image menuIcon = null;
    /**
     * True from a press on a frame zone until the next release. While true, paint shows the cached
     * buffer plus an outline instead of redrawing the windows.
     */
    public boolean dragging = false;
    public boolean menuOpen = false;
    /**
     * While true, pointer and key input drive the menu and no window events are sent.
     */
    public boolean menuVisible = false;
    public String[] menuItems = {"Open", "Close", "Exit"};
    /**
     * Set once in the constructor from the default font's metrics.
     */
    public int menuWidth;
    public int menuHeight;
    public int menuItemHeight;

    /**
     * Index into menuItems of the highlighted row, or -1 for none.
     */
    public int menuHighlight = -1;

    /**
     * Outline rectangle in screen coordinates. dragWidth and dragHeight hold content size, the
     * same measure as pw.width and pw.height, so the frame adds 8 and 27 when drawn.
     */
    public int dragX;
    public int dragY;
    public int dragWidth;
    public int dragHeight;
    /**
     * Holds the zone constant that zoneAt returned at the press. pointerDragged uses it to decide
     * which outline fields move.
     */
    public int dragMode;
    /**
     * Screen point of the press that started the drag. Every drag step is measured from here
     * against the window's unchanged geometry, not from the previous step.
     */
    public int pressX;
    public int pressY;

    // drag zones
    public final int zoneTitle = 0;
    public final int zoneLeft = 1;
    public final int zoneRight = 2;
    public final int zoneTop = 3;
    public final int zoneBottom = 4;

    public final int zoneBottomRight = 5;
    public final int zoneBottomLeft = 6;
    public final int zoneTopRight = 7;
    public final int zoneTopLeft = 8;

    /**
     * Button zones act at once on press instead of starting a drag.
     */
    public final int zoneMinButton = 9;
    public final int zoneMaxButton = 10;
    public final int zoneCloseButton = 11;

    /**
     * Content area of the window. zoneAt returns -1 for points outside the frame and for frame
     * parts that are not interactive.
     */
    public final int zoneBody = 12;

    // drawing
    public Image desktopBuffer = null;

    /**
     * Fills the whole screen behind the windows on every full desktop draw.
     */
    public int backgroundColor = ColorUtils.pack( 0, 128, 128 );

    // active window title bar
    public int activeTitleColor = ColorUtils.pack( 0, 0, 128 );

    // window border colors
    public int lightBorderColor = ColorUtils.pack( 223, 223, 223 );
    /**
     * Bevel colors for drawWindow: light and content colors go on the top and left edges, dark and
     * shadow colors on the bottom and right, and the face color fills the frame.
     */
    public int contentColor = ColorUtils.pack( 255, 255, 255 );
    public int faceColor =  ColorUtils.pack( 192, 192, 192 );
    public int shadowColor = ColorUtils.pack( 128, 128, 128 );
    public int darkBorderColor = ColorUtils.pack( 0, 0, 0 );

    /**
     * All five images load in one try block. The first one that fails leaves itself and every
     * image after it null, and construction continues.
     */
    public WindowManager() {
        try {
        this.cpIcon = Image.createImage("/icons/cp.png");
        this.buttonMinimizedIcon = Image.createImage("/icons/buts.png");
        this.buttonNormalIcon = Image.createImage("/icons/butn.png");
        this.buttonMaximizedIcon = Image.createImage("/icons/butx.png");
        this.menuIcon = Image.createImage("/icons/menu.png");
        } catch (Exception e) {
            System.out.println("Could not load Images." );
        }

        // The menu is as wide as its widest item in the default font plus 5 px. Its height is one
        // font line per item plus 4 px. Example: with 3 items and a 14 px font, menuHeight is 3 *
        // 14 + 4 = 46.
        Font f = Font.getDefaultFont();
        this.menuWidth = 0;
        for (int i = 0; i < this.menuItems.length; i++) {
            int w = f.stringWidth(this.menuItems[i]);
            if (w > this.menuWidth) {
                this.menuWidth = w;
            } // endif
        } // endf a
        this.menuWidth += 5;
        this.menuItemHeight = f.getHeight();
        this.menuHeight = this.menuItems.length * this.menuItemHeight + 4;
    } // endf m

    /**
     * Deactivates the old top window first, so active stays true for the new top window only.
     */
    public void addWindow(PanelView w) {
        if (this.selectedIndex >= 0) {
            ((PanelView) this.windows.elementAt(this.selectedIndex)).active = false;
        }
        this.windows.addElement(w);
        // The new window is appended, so it becomes both the last element and the top window.
        this.selectedIndex = this.windows.size() - 1;
        if (this.selectedIndex >= 0) {
            ((PanelView) this.windows.elementAt(this.selectedIndex)).active = true;
        }
        repaint();
    } // endf m

    /**
     * The next top window is whichever is last in the vector, not necessarily the one that was top
     * before the removed window. With an empty vector, selectedIndex ends at -1.
     */
    public void removeTopWindow() {
        if (this.selectedIndex >= 0) {
            this.windows.removeElementAt(this.selectedIndex);
        }
        this.selectedIndex = this.windows.size() - 1;
        if (this.selectedIndex >= 0) {
            ((PanelView) this.windows.elementAt(this.selectedIndex)).active = true;
        }
        repaint();
    } // endf m

    /**
     * Returns null when there are no windows or when the top window is minimized (layoutMode 2).
     * The result is otherwise the PanelView itself.
     */
    public Object getActiveWindow() {
        if (this.selectedIndex < 0) {
            return null;
        } else {
            // minimized windows are not active
            if (
                ((PanelView) this.windows.elementAt(this.selectedIndex)).layoutMode ==
                2
            ) {
                return null;
            } // endif
            return this.windows.elementAt(this.selectedIndex);
        } // endif
    } // endf m

    /**
     * With no windows, only the background, the menu icon and, if open, the menu are drawn, and
     * the buffer is left untouched.
     */
    public void paint(Graphics g) {
        if (this.selectedIndex < 0) {
            g.setColor(this.backgroundColor);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(this.menuIcon, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
            if (this.menuVisible) {
                drawMenu(g);
            }
            return;
        } // endif

        // Maximized windows are resized on every paint, before any drawing, to full screen width
        // and screen height minus 19.
        for (int i = 0; i < this.windows.size(); i++) {
            PanelView w = (PanelView) this.windows.elementAt(i);
            // maximized windows fill the screen
            if (w.layoutMode == 1) {
                w.width = getWidth();
                w.height = getHeight() - 19;
            }
        }
        Image offscreen = this.desktopBuffer;

        // The first paint with windows allocates the buffer at the current screen size and draws
        // the full desktop into it. Error is caught too, so a failed allocation leaves offscreen
        // null and falls through to the message below.
        if (offscreen == null) {
            try {
                offscreen = Image.createImage(getWidth(), getHeight());
                drawDesktop(offscreen.getGraphics());
                g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
                this.desktopBuffer = offscreen;
                return;
            } catch (Exception e) {
            } catch (Error e) {
            }
        }
        if (offscreen == null) {
            AppState.showEditor();
            AppState.stdout.println( "Not enough memory to show desktop." );
            return;
        }
        // While dragging, the buffer is shown as it was, so the windows stay frozen and only the
        // outline moves. The outline adds the frame's 8 and 27 px like drawWindow.
        if (this.dragging) {
            g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xc0c0c0);
            g.drawRect(this.dragX, this.dragY, this.dragWidth + 8, this.dragHeight + 27);
     g.drawImage(this.menuIcon, getWidth(), getHeight(), Graphics.BOTTOM|Graphics.RIGHT);
        } else {
            // With the menu open, the last desktop image is reused and only the menu is drawn over
            // it. In every other case the desktop is redrawn into the buffer first.
            if (this.menuVisible) {
                g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
                drawMenu(g);
            } else {
                drawDesktop(offscreen.getGraphics());
                g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
            } // endif
        } // endif
    } // endf m

    /**
     * Hit test matching drawMenu's layout. The left and right edges are exclusive, and rows start
     * 2 px below the menu top. Example: screen height 320, menuHeight 46, item height 14 gives my
     * = 276. y = 300 gives (300 - 276) / 14 = 1, which is Close, while y = 319 gives 3, which is
     * past the items, so the result is -1.
     */
    public int menuItemAt(int x, int y) {
        int mx = getWidth() - this.menuWidth - 20;
        int my = getHeight() - this.menuHeight + 2;

        if (x > mx && x < mx + this.menuWidth && y >= my) {
            int idx = (y - my) / this.menuItemHeight;
            if (idx >= 0 && idx < this.menuItems.length) {
                return idx;
            }
        }

        return -1;
    } // endf m

    public void drawMenu(Graphics g) {
        g.setColor(200, 200, 200);
        // The box sits flush with the bottom edge, with its right side 20 px in from the screen
        // edge, leaving room for the menu icon.
        g.fillRect(getWidth() - this.menuWidth - 20, getHeight() - this.menuHeight, this.menuWidth, this.menuHeight);

        if (this.menuHighlight >= 0) {
            g.setColor(150, 150, 255);
            // Uses the same row formula as menuItemAt, so the highlighted band lines up with the
            // hit test.
            g.fillRect(getWidth() - this.menuWidth - 20, getHeight() - this.menuHeight + 2 + this.menuItemHeight * this.menuHighlight, this.menuWidth, this.menuItemHeight);
        } // endif

        g.setColor(0, 0, 0);
        g.drawRect(getWidth() - this.menuWidth - 20, getHeight() - this.menuHeight, this.menuWidth, this.menuHeight);
        for (int i = 0; i < this.menuItems.length; i++) {
            g.drawString(this.menuItems[i], getWidth() - this.menuWidth - 20 + 3, getHeight() - this.menuHeight + 2 + this.menuItemHeight * i, Graphics.TOP | Graphics.LEFT);
        } // endf a
    } // endf m

    /**
     * Expects selectedIndex to be valid. paint calls it only after checking for windows.
     */
    public void drawDesktop(Graphics g) {
        g.setColor(this.backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());

        // A maximized top window is drawn alone, since it fills the screen and would cover the
        // others anyway.
        if (
            ((PanelView) this.windows.elementAt(this.selectedIndex)).layoutMode !=
            1
        ) {
            // draw all not top windows
            for (int i = 0; i < this.windows.size(); i++) {
                if (i != this.selectedIndex) {
                    drawWindow((PanelView) this.windows.elementAt(i), g);
                }
            }
        }
        // draw top window
        drawWindow((PanelView) this.windows.elementAt(this.selectedIndex), g);

     g.drawImage(this.menuIcon, getWidth(), getHeight(), Graphics.BOTTOM|Graphics.RIGHT);

    } // endf m

    // borders not included
    public void drawWindow(PanelView pw, Graphics g) {
        // The frame is 8 px wider and 27 px taller than the content: a 4 px border on each side,
        // plus an 18 px title bar and a 1 px gap above the content.
        int windowWidth = pw.width + 8;
        int windowHeight = pw.height + 27;

        g.setColor(this.lightBorderColor);
        g.drawLine(pw.x, pw.y, pw.x + windowWidth - 1, pw.y);
        g.drawLine(pw.x, pw.y, pw.x, pw.y + windowHeight - 1);

        g.setColor(this.darkBorderColor);
        g.drawLine(pw.x + windowWidth - 1, pw.y, pw.x + windowWidth - 1, pw.y + windowHeight - 1);
        g.drawLine(pw.x, pw.y + windowHeight - 1, pw.x + windowWidth - 1, pw.y + windowHeight - 1);

        g.setColor(this.contentColor);
        g.drawLine(pw.x + 1, pw.y + 1, pw.x + windowWidth - 2, pw.y + 1);
        g.drawLine(pw.x + 1, pw.y + 1, pw.x + 1, pw.y + windowHeight - 2);

        g.setColor(this.shadowColor);
        g.drawLine(pw.x + windowWidth - 2, pw.y + 1, pw.x + windowWidth - 2, pw.y + windowHeight - 2);
        g.drawLine(pw.x + 1, pw.y + windowHeight - 2, pw.x + windowWidth - 2, pw.y + windowHeight - 2);

        g.setColor(this.faceColor);

        g.fillRect(pw.x + 2, pw.y + 2, windowWidth - 4, windowHeight - 4);
        // The title bar is shaded for every window except the top one, whose active flag is true.
        if (!pw.active) {
            g.setColor(this.shadowColor);
        } else {
            g.setColor(this.activeTitleColor);
        }
        // The title bar is inset 4 px from the frame edge and is 18 px high, so the content starts
        // at y + 23.
        g.fillRect(pw.x + 4, pw.y + 4, windowWidth - 8, 18);

        if (this.cpIcon != null) {
            g.drawImage(this.cpIcon, pw.x + 4, pw.y + 4, Graphics.TOP | Graphics.LEFT);
        }

        Image but = null;

        // Any layoutMode other than 0, 1 or 2 draws no buttons.
        switch (pw.layoutMode) {
        case 0:      but = this.buttonNormalIcon; break;  // normal
        case 1:      but = this.buttonMaximizedIcon; break;   // maximized
        case 2:      but = this.buttonMinimizedIcon; break;       // minimized
        }

        g.setColor(this.contentColor);
        g.fillRect(pw.x + 4, pw.y + 4 + 18 + 1, pw.width, pw.height);
        if (but != null) {
            // The strip's left edge is windowWidth - 56, the same origin zoneAt uses for its ix.
            g.drawImage(but, pw.x + windowWidth - 52 - 4, pw.y + 4, Graphics.TOP | Graphics.LEFT);
        }

        if (!pw.active) {
            g.setColor(0x000000);
        } else {
            g.setColor(0xFFFFFF);
        }
        // The clip is in absolute coordinates and stops 50 px short of the content width, so the
        // title text does not run under the buttons. The text starts 24 px in, past the 16 px
        // icon.
        g.setClip(pw.x, pw.y, pw.width - 50, 30);
        g.drawString(pw.text, pw.x + 4 + 16 + 4, pw.y + 2, Graphics.TOP | Graphics.LEFT);

        g.setColor(this.darkBorderColor);
        // Translating to the content origin lets pw.paint draw in content-local coordinates,
        // clipped to its own width and height. Minimized windows keep their frame but get no
        // content paint.
        g.translate(pw.x + 4, pw.y + 18 + 4 + 1);
        g.setClip(0, 0, pw.width, pw.height);

        if (pw.layoutMode != 2) {
            pw.paint(g);
        }
        // Undoing the translation and resetting the clip to the full screen must happen before the
        // next window is drawn, or that window would be offset and clipped to this one's content.
        g.translate(-(pw.x + 4), -(pw.y + 18 + 4 + 1));
        g.setClip(0, 0, getWidth(), getHeight());
    } // endf m

    /**
     * Open does nothing unless AppState.fileBrowser is set. Close removes the top window, and Exit
     * switches to the editor. Any other string is ignored.
     */
    public void handleMenuCommand(String cmd) {
        if (cmd.equals("Open")) {
            if (AppState.fileBrowser != null) {
                AppState.fileBrowser.refresh();
                AppState.display.setCurrent(AppState.fileBrowser);
            }
        } else if (cmd.equals("Close")) {
            removeTopWindow();
            repaint();
        } else if (cmd.equals("Exit")) {
            AppState.showEditor();
        } //endif
    } // endf m

    /**
     * During a drag only the outline fields change. Otherwise the point goes to the window's
     * dragEvent in content-local coordinates.
     */
    public void pointerDragged(int x, int y) {
        if (this.menuVisible) {
            return;
        }
        if (this.selectedIndex < 0) {
            return;
        }
        PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
        if (this.dragging) {
            switch (this.dragMode) {
            // Dragging a left or top edge moves the origin and changes the size the opposite way,
            // so the far edge stays put. Example: pw.x 40, width 100, press at 40, pointer at 30
            // gives dragX 30 and dragWidth 110. Right and bottom edges change only the size.
            case zoneTitle:
                this.dragX = pw.x + x - this.pressX;
                this.dragY = pw.y + y - this.pressY;
                break;

            case zoneTopLeft:
                this.dragX = pw.x + x - this.pressX;
                this.dragY = pw.y + y - this.pressY;
                this.dragWidth = pw.width + this.pressX - x;
                this.dragHeight = pw.height + this.pressY - y;
                break;

            case zoneTopRight:
                this.dragWidth = pw.width + x - this.pressX;
                this.dragY = pw.y + y - this.pressY;
                this.dragHeight = pw.height + this.pressY - y;
                break;

            case zoneBottomLeft:
                this.dragX = pw.x + x - this.pressX;
                this.dragWidth = pw.width + this.pressX - x;
                this.dragHeight = pw.height + y - this.pressY;
                break;

            case zoneBottomRight:
                this.dragWidth = pw.width + x - this.pressX;
                this.dragHeight = pw.height + y - this.pressY;
                break;

            case zoneTop:
                this.dragY = pw.y + y - this.pressY;
                this.dragHeight = pw.height + this.pressY - y;
                break;
            case zoneBottom:
                this.dragHeight = pw.height + y - this.pressY;
                break;

            case zoneLeft:
                this.dragX = pw.x + x - this.pressX;
                this.dragWidth = pw.width + this.pressX - x;
                break;
            case zoneRight:
                this.dragWidth = pw.width + x - this.pressX;
                break;
            }
            repaint();
        } else {
            // Converts to content-local coordinates by subtracting the frame border, title bar and
            // gap: x - 4 and y - 23 relative to the window.
            Event event = pw.dragEvent(x - pw.x - 4, y - pw.y - 18 - 4 - 1);
            if (event != null) {
                pw.handleEvent(event);
            } // endif
        } // endif
    } // endf m

    /**
     * A command runs only when the release lands on the item that the press highlighted. A release
     * on another item just clears the highlight and leaves the menu open, and a release outside
     * the menu closes it.
     */
    public void pointerReleased(int x, int y) {
        if (this.menuVisible) {
            int item = menuItemAt(x, y);
            if (item >= 0) {
                if (item == this.menuHighlight) {
                    handleMenuCommand(this.menuItems[item]);
                    this.menuHighlight = -1;
                    this.menuVisible = false;
                } else {
                    this.menuHighlight = -1;
                }
            }
            else {
                this.menuHighlight = -1;
                this.menuVisible = false;
            }
            repaint();
            return;
        } else {
            // The corner check runs before any window handling, so a release there opens the menu
            // and the top window receives no releaseEvent.
            if (!this.dragging && x >= getWidth() - 16 && y >= getHeight() - 16) {
                this.menuHighlight = -1;
                this.menuVisible = true;
                repaint();
                return;
            }
        } // endif
        if (this.selectedIndex < 0) {
            return;
        }
        PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);

        // Commits the outline, floored at 50x40 as the # key does, so an edge dragged past the
        // opposite one leaves no negative size.
        if (this.dragging) {
            pw.x = this.dragX;
            pw.y = this.dragY;
            pw.width = Math.max(this.dragWidth, 50);
            pw.height = Math.max(this.dragHeight, 40);
            this.dragging = false;
            repaint();
        } else {
            // Same content-local conversion as in pointerDragged.
            Event event = pw.releaseEvent(x - pw.x - 4, y - pw.y - 18 - 4 - 1);
            if (event != null) {
                pw.handleEvent(event);
            } //endif
        } // endif
    } // endf m

    /**
     * While the menu is open, a press only moves the highlight, to -1 outside the items.
     * pointerReleased decides whether the command runs.
     */
    public void pointerPressed(int x, int y) {
        if (this.menuVisible) {
            int item = menuItemAt(x, y);
            if (item != this.menuHighlight) {
                this.menuHighlight = item;
                repaint();
            }
            return;
        }
        if (this.selectedIndex < 0) {
            return;
        }
        PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
        // The window gets first claim on a press. If it returns an Event, no frame zone is tested.
        Event event = pw.pressEvent(x - pw.x - 4, y - pw.y - 18 - 4 - 1);
        if (event != null) {
            pw.handleEvent(event);
            return;
        }

        this.dragMode = zoneAt(x, y);

        // Every edge, corner and title zone starts a drag: the press point and the window's
        // current geometry are saved as the starting outline.
        switch (this.dragMode) {
        case zoneTitle:
        case zoneTopLeft:
        case zoneTopRight:
        case zoneBottomLeft:
        case zoneBottomRight:
        case zoneTop:
        case zoneBottom:
        case zoneLeft:
        case zoneRight:
            this.pressX = x;
            this.pressY = y;

            this.dragX = pw.x;
            this.dragY = pw.y;
            this.dragWidth = pw.width;
            this.dragHeight = pw.height;
            this.dragging = true;
            repaint();
            return;

        // The minimize button acts by layout mode: normal calls dockBottom(true), maximized calls
        // dockBottom(false), and minimized calls restore.
        case zoneMinButton: {
            switch (pw.layoutMode) {
                case 0:      pw.dockBottom(true); break;
                case 1:      pw.dockBottom(false); break;
                case 2:      pw.restore(); break;
            }
            return; }
        // The maximize button acts by layout mode: normal calls maximize(true), maximized calls
        // restore, and minimized calls maximize(false).
        case zoneMaxButton: {
            switch (pw.layoutMode) {
                case 0:      pw.maximize(true); break;
                case 1:      pw.restore(); break;
                case 2:      pw.maximize(false); break;
            }
            return; }
        case zoneCloseButton: {
            // Close only sends the window an Event with id 2. The window is not removed from the
            // vector here.
            Event ev = new Event();
            ev.id = 2;
            pw.handleEvent(ev);
            return; }
        // Reached for zoneBody and for -1. A press anywhere inside the top window's frame changes
        // nothing. Otherwise the vector is searched from its end, skipping the top window, and the
        // first window containing the point becomes top.
        default: {
            if (isPointInWindow(x, y, pw)) {
                return;
            }

            // bring the topmost window under the pointer to front
            for (int i = this.windows.size() - 1; i >= 0; i--) {
                if (i == this.selectedIndex) {
                    continue;
                }
                PanelView npw = (PanelView) this.windows.elementAt(i);
                if (isPointInWindow(x, y, npw)) {
                    pw.active = false;
                    npw.active = true;
                    this.selectedIndex = i;
                    repaint();
                    return;
                }
            }
            return; }
        } // endswitch
    } // endf m

    /**
     * Lays minimized windows side by side from x = 0, in vector order, each step advancing by
     * pw.getWidth() + 8. Only pw.x is set.
     */
    public void arrangeDockedWindows() {
        int x = 0;
        int y = getHeight() - 23;
        for (int i = 0; i < this.windows.size(); i++) {
            PanelView pw = (PanelView) this.windows.elementAt(i);
            if (pw.layoutMode == 2) {
                pw.x = x;
       x += pw.getWidth() + 8;
            }
        }
    } // endf m

    /**
     * Tests the whole frame, including borders and title bar. The left and top edges are
     * inclusive, the right and bottom exclusive.
     */
    public boolean isPointInWindow(int x, int y, PanelView pw) {
        return (
            x >= pw.x &&
            x < pw.x + pw.width + 8 &&
            y >= pw.y &&
            y < pw.y + pw.height + 27
        );
    } // endf m

    /**
     * The order of tests matters. The content body is tested first, then the three buttons in any
     * layout mode, and then, for normal windows only, the 10 px corners, the 4 px edges and
     * finally the title bar. Example: content width 100 gives windowWidth 108 and button origin
     * 52, so the close button covers local x 86 to 101.
     */
    public int zoneAt(int x, int y) {
        if (this.selectedIndex < 0) {
            return -1;
        }

        PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);

        int windowWidth = pw.width + 8;
        int windowHeight = pw.height + 27;

        if (
            x < pw.x ||
            x >= pw.x + windowWidth ||
            y < pw.y ||
            y >= pw.y + windowHeight
        ) {
            return -1;
        }

        x -= pw.x;
        y -= pw.y;

        // The body spans local x from 4 to windowWidth - 5 and y from 23 to windowHeight - 5, so y
        // = 23 is body and never title.
        if (x >= 4 && x < windowWidth - 4 && y >= 23 && y < windowHeight - 4) {
            return zoneBody;
        }

        // Button cells are 16 px wide with a 2 px gap before the third. Example: min covers ix 0
        // to 15, max 16 to 31, close 34 to 49. All use iy 2 to 15.
        int ix = x - (windowWidth - 52 - 4);
        int iy = y - 4;

        if (ix >= 0 && ix < 16 && iy >= 2 && iy < 16) {
            return zoneMinButton;
        }
        if (ix >= 16 && ix < 2 * 16 && iy >= 2 && iy < 16) {
            return zoneMaxButton;
        }
        if (ix >= 2 * 16 + 2 && ix < 3 * 16 + 2 && iy >= 2 && iy < 16) {
            return zoneCloseButton;
        }

        // only normal windows can be moved or resized
        if (pw.layoutMode != 0) {
            return -1;
        }

        // The corner squares are tested before the edges, so a point within 10 px of two sides
        // resizes both.
        if (x < 10 && y < 10) return zoneTopLeft;
        if (x < 10 && y > windowHeight - 10) return zoneBottomLeft;
        if (x > windowWidth - 10 && y > windowHeight - 10) return zoneBottomRight;
        if (x > windowWidth - 10 && y < 10) return zoneTopRight;

        if (x < 4) return zoneLeft;
        if (x >= windowWidth - 4) return zoneRight;
        if (y < 4) return zoneTop;
        if (y >= windowHeight - 4) return zoneBottom;
        // Remaining points up to y = 23 lie in the title bar. Points that reach here in a normal
        // window but match no test, such as the button gaps, return -1.
        if (y <= 23) return zoneTitle;

        return -1;
    } // endf m

    public void keyPressed(int keyCode) {
        switch (keyCode) {
        // Key 7 moves a normal window 10 px right. Once the new x passes the screen width minus
        // 10, it wraps to -width + 10, so only the window's right edge shows at the left. Example:
        // width 100 gives x = -90.
        case Canvas.KEY_NUM7: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
            if (pw.layoutMode == 0) {
                int x = pw.x + 10;
                if (x > getWidth() - 10) {
                    x = -pw.width + 10;
                }
                pw.x = x;
                repaint();
            } //endif
            return; }
        // Key 9 moves a normal window 10 px down, wrapping to -height + 10 the same way.
        case Canvas.KEY_NUM9: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
            if (pw.layoutMode == 0) {
                int y = pw.y + 10;
                if (y > getHeight() - 10) {
                    y = -pw.height + 10;
                }
                pw.y = y;
                repaint();
            } //endif
            return; }
        // Key 3 steps the layout: normal calls maximize(true), maximized calls dockBottom(false),
        // and minimized calls restore.
        case Canvas.KEY_NUM3: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
            switch (pw.layoutMode) {
                case 0:      pw.maximize(true); break;
                case 1:      pw.dockBottom(false); break;
                case 2:      pw.restore(); break;
            }
            return; }
        // The # key shrinks a normal window by 10 px each way, down to a floor of 50 x 40.
        case Canvas.KEY_POUND: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
            if (pw.layoutMode == 0) {
                int width = pw.width - 10;
                if (width < 50) {
                    width = 50;
                }
                int height = pw.height - 10;
                if (height < 40) {
                    height = 40;
                }
                pw.width = width;
                pw.height = height;
                repaint();
            } //endif
            return; }
        // The * key grows a normal window by 10 px each way with no upper limit. Other layout
        // modes ignore it.
        case Canvas.KEY_STAR: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
            switch (pw.layoutMode) {
            case 0: {
                pw.width += 10;
                pw.height += 10;
                repaint();
                } break;
            }
            return; }
        case Canvas.KEY_NUM2:
        case Canvas.KEY_NUM4:
        case Canvas.KEY_NUM5:
        case Canvas.KEY_NUM6:
        case Canvas.KEY_NUM8: {
            if (this.selectedIndex < 0) {
                return;
            }
            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);

            // The digit key code is passed through in key, with id set to 3.
            Event ev = new Event();
            ev.id = 3;
            ev.key = keyCode;
            pw.handleEvent(ev);
            return; }
        case Canvas.KEY_NUM0: {
            // The previous index is computed before the guard below, but it is used only after the
            // guard passes. Focus steps backwards through the vector and wraps from 0 to the last
            // window. Example: with 3 windows and top 0, window 2 becomes top.
            int previous = this.selectedIndex == 0 ? this.windows.size() - 1 : this.selectedIndex - 1;
            if (this.selectedIndex < 0 || this.windows.size() <= 1) {
                return;
            }
            ((PanelView) this.windows.elementAt(this.selectedIndex)).active = false;
            ((PanelView) this.windows.elementAt(previous)).active = true;
            this.selectedIndex = previous;

            repaint();
            return; }
        case Canvas.KEY_NUM1: {
            // Key 1 toggles the menu. Opening it highlights the first item, so UP, DOWN and FIRE
            // can be used at once.
            if (this.menuVisible) {
                this.menuHighlight = -1;
                this.menuVisible = false;
            } else {
                this.menuHighlight = 0;
                this.menuVisible = true;
            }
            repaint();
            return; }
        default: {
            // While the menu is open, the navigation keys wrap around and no key reaches a window.
            // Example: after a pointer left the highlight at -1, UP gives -2, which wraps to the
            // last item, while DOWN gives 0.
            if (this.menuVisible) {
                int gameAction = 0;
                // getGameAction can throw IllegalArgumentException for an invalid key code, and
                // the key is then ignored.
                try {
                   gameAction = getGameAction(keyCode);
                } catch (Exception e) {
                   return;
                } //endtry
                switch (gameAction) {
                case UP: {
                    int item = this.menuHighlight - 1;
                    if (item < 0) {
                        item = this.menuItems.length - 1;
                    }
                    this.menuHighlight = item;
                    repaint();
                    return; }
                case DOWN: {
                    int item = this.menuHighlight + 1;
                    if (item >= this.menuItems.length) {
                        item = 0;
                    }
                    this.menuHighlight = item;
                    repaint();
                    return; }
                case FIRE: {
                    if (this.menuHighlight >= 0) {
                        handleMenuCommand(this.menuItems[this.menuHighlight]);
                        this.menuHighlight = -1;
                        this.menuVisible = false;
                        repaint();
                    }
                    return; }
                } //endswitch
                return;
            }
            if (this.selectedIndex < 0) {
                return;
            }

            PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);

            int gameAction = 0;
            try {
               gameAction = getGameAction(keyCode);
            } catch (Exception e) {
               return;
            } //endtry
            // Each game action is sent with a fixed key value. Keys without a game action are
            // dropped.
            switch (gameAction) {
            case UP: {
                // A key press is sent as id 3. keyReleased sends the same key values with id
                // 11.
                Event ev = new Event();
                ev.id = 3;
                ev.key = 11;
                pw.handleEvent(ev);
                return; }
            case DOWN: {
                Event ev = new Event();
                ev.id = 3;
                ev.key = 12;
                pw.handleEvent(ev);
                return; }
            case LEFT: {
                Event ev = new Event();
                ev.id = 3;
                ev.key = 5;
                pw.handleEvent(ev);
                return; }
            case RIGHT: {
                Event ev = new Event();
                ev.id = 3;
                ev.key = 4;
                pw.handleEvent(ev);
                return; }
            case FIRE: {
                Event ev = new Event();
                ev.id = 3;
                ev.key = 13;
                pw.handleEvent(ev);
                return; }
            } //endswitch
            } // enddefault
        } //endswitch

    } // endf m

    /**
     * Mirrors the game-action half of keyPressed with id 11. Releases are ignored while the menu
     * is open.
     */
    public void keyReleased(int keyCode) {
        if (this.menuVisible) {
            return;
        }
        if (this.selectedIndex < 0) {
            return;
        }

        PanelView pw = (PanelView) this.windows.elementAt(this.selectedIndex);
        int gameAction = 0;
        try {
           gameAction = getGameAction(keyCode);
        } catch (Exception e) {
           return;
        } //endtry

        switch (gameAction) {
        case UP: {
            Event ev = new Event();
            ev.id = 11;
            ev.key = 11;
            pw.handleEvent(ev);
            return; }
        case DOWN: {
            Event ev = new Event();
            ev.id = 11;
            ev.key = 12;
            pw.handleEvent(ev);
            return; }
        case LEFT: {
            Event ev = new Event();
            ev.id = 11;
            ev.key = 5;
            pw.handleEvent(ev);
            return; }
        case RIGHT: {
            Event ev = new Event();
            ev.id = 11;
            ev.key = 4;
            pw.handleEvent(ev);
            return; }
        case FIRE: {
            Event ev = new Event();
            ev.id = 11;
            ev.key = 13;
            pw.handleEvent(ev);
            return; }
        } //endswitch
    } // endf m

} // endc WindowManager
