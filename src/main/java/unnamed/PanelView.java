package unnamed;

import javax.microedition.lcdui.Font;

// A panel shown on the desktop; it can be maximized,
// docked at the bottom of the screen or restored to its saved bounds.

public class PanelView extends Container {

public String text = "";             // Text to show in label
public boolean active = true;
public int layoutMode = 0;           // 0 floating, 1 maximized, 2 docked at the bottom

public int savedX, savedY;
public int savedWidth, savedHeight;

public void refresh() {
	AppState.desktop.repaint();
	}

public PanelView() {
	width = 200; height = 140;
    x = 20;  y = 15;
    layoutManager = new BorderLayoutManager();
	}

public void setText(String s) {
	text = s;
	refresh();
	}

public boolean handleEvent(Event ev) {
    return true;
    }


public void show() {
	AppState.desktop.addWindow(this);
	AppState.showDesktop();
	}

/**
 * Only a user-initiated call saves the current bounds, so restore() goes back to the last
 * user-chosen bounds, not to an earlier maximized or docked layout.
 */
public void maximize(boolean userOverride) {
    if (userOverride) {
		savedX = x;     savedY = y;
		savedWidth = width;  savedHeight = height;
		}
    x = -4;   y = -4;
    width = AppState.desktop.getWidth();
    height = AppState.desktop.getHeight() - 19;
	layoutMode = 1;
    AppState.desktop.arrangeDockedWindows();
    refresh();
    }

public void dockBottom(boolean userOverride) {
    if (userOverride) {
		savedX = x;     savedY = y;
		savedWidth = width;  savedHeight = height;
		}
    x = 0;  y = AppState.desktop.getHeight() - 23;
    // Wide enough for the text plus 75 pixels, capped at the screen width; e.g. 120-pixel text on
    // a 176-pixel screen gives 176, not 195.
    width =
	  Math.min(Font.getDefaultFont().stringWidth(text) + 75,
		AppState.desktop.getWidth());
    height = 23;
	layoutMode = 2;
    AppState.desktop.arrangeDockedWindows();
    refresh();
    }

/**
 * If no bounds were ever saved, all four fields are still 0 and the panel collapses to an empty
 * rectangle at the origin.
 */
public void restore() {
    x = savedX;  y = savedY;
    width = savedWidth;  height = savedHeight;
	layoutMode = 0;
    AppState.desktop.arrangeDockedWindows();
    refresh();
    }

}
